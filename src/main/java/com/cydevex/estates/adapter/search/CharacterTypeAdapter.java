/*
 * Shows a list of ConfigHouseTypeReponse.DataBean tags as a multi-select list, highlighting each
 * row whose flag in the static isSelected map is true. The constructor stores the list and a
 * comma-separated default and calls init, which rebuilds isSelected with one entry per index.
 * onBindViewHolder reads those flags for colour and background, and getChooses collects the
 * checked items. Taps are only passed on to the registered OnItemClickLitener, and nothing in this
 * class flips a flag.
 */
package com.cydevex.estates.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.response.index.ConfigHouseTypeReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CharacterTypeAdapter extends BaseRecyclerAdapter<List<ConfigHouseTypeReponse.DataBean>, CharacterTypeAdapterViewHolder> {

    List<ConfigHouseTypeReponse.DataBean> listData;
    public Context mContext = null;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Static, so all instances share one map and each construction replaces it; building a second
     * adapter resets the first one's selection.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private String defaultFeature = "";//tag默认选择

    public int selectPostion = 0;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * notifyDataSetChanged rebinds every row, though onBindViewHolder draws from isSelected, not
     * from this index; only getCurrentItem reads it.
     */
    public void setSelectPostion(int position) {
        this.selectPostion = position;
        notifyDataSetChanged();
    }

    public List<ConfigHouseTypeReponse.DataBean> getlistData() {
        return listData;
    }

    /**
     * Walks keys 0 to size-1, relying on init having put a key for every index. For names [a,b,c]
     * and the default "b,c", the map is {0:false,1:true,2:true} and this returns the b and c
     * items.
     */
    public List<ConfigHouseTypeReponse.DataBean> getChooses() {
        List<ConfigHouseTypeReponse.DataBean> dates = new ArrayList<>();
        int size = isSelected.keySet().size();
        for (int i = 0; i < size; i++) {
            if (isSelected.get(i)) {//等于true
                dates.add(listData.get(i));
            }
        }
        return dates;
    }

    public ConfigHouseTypeReponse.DataBean getCurrentItem() {
        return listData.get(selectPostion);
    }

    public CharacterTypeAdapter(Context context, List<ConfigHouseTypeReponse.DataBean> datas, String defaultFeature) {
        super(context);
        mContext = context;
        listData = datas;
        this.defaultFeature = defaultFeature;
        // datas must be non-null, because size() is called on it before init runs.
        LogUtil.i("适配器接收数据长度=" + datas.size());
        init();
    }

    /**
     * defaultFeature must not be null. Any non-empty value is split on commas: "a,b" selects the
     * items named a and b, a single name such as "a" selects the item named a, while "" selects
     * the last item.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        String arry[] = null;
        if (!defaultFeature.equals("")) {
            arry = defaultFeature.split(",");
        }
        if (arry != null) {
            for (int i = 0; i < listData.size(); i++) {
                // Matches on getName, while the row text shows getValue.
                if (Arrays.asList(arry).contains(listData.get(i).getName())) {
                    isSelected.put(i, true);
                } else {
                    isSelected.put(i, false);
                }
            }
        } else {
            for (int i = 0; i < listData.size(); i++) {
                isSelected.put(i, false);
            }
            LogUtil.i("defaultFeature.equals(\"\")");
            // 没有默认值时选中最后一项
            if (defaultFeature.equals("") && listData.size() > 0) {
                isSelected.put(listData.size() - 1, true);
            }
        }
    }

    @Override
    public CharacterTypeAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_morecondition_charact, viewGroup, false);
        return new CharacterTypeAdapterViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final CharacterTypeAdapterViewHolder mChooseAreaLeftAdapterViewHolder, final int position) {

        // bind installs the holder's own listener first; the setOnClickListener below replaces it,
        // so only the adapter's listener runs.
        mChooseAreaLeftAdapterViewHolder.bind(position, listData.get(position));

        if (mChooseAreaLeftAdapterViewHolder instanceof CharacterTypeAdapterViewHolder) {
            ConfigHouseTypeReponse.DataBean model = listData.get(position);
            mChooseAreaLeftAdapterViewHolder.text_area_name.setText(model.getValue());
            // Unboxing the stored Boolean assumes listData has not grown since init; a missing
            // index yields null.
            mChooseAreaLeftAdapterViewHolder.itemView.setSelected(isSelected.get(position));
            if (isSelected.get(position)) {//选择选中
                mChooseAreaLeftAdapterViewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_default));
                mChooseAreaLeftAdapterViewHolder.layout_item_view.setBackgroundResource(R.drawable.item_price_select);
            } else {
                mChooseAreaLeftAdapterViewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
                mChooseAreaLeftAdapterViewHolder.layout_item_view.setBackgroundResource(R.drawable.item_price_style);

            }
            mChooseAreaLeftAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current position, not the one captured at
                    // bind time; setOnItemClickLitener must be called before the first tap.
                    mOnItemClickLitener.onItemClick(mChooseAreaLeftAdapterViewHolder.itemView, mChooseAreaLeftAdapterViewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
