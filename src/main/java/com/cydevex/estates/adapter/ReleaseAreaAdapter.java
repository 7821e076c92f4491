/*
 * Shows a list of city area choices as text items in a RecyclerView and keeps one selected index.
 * Callers seed the index with setSelectPosition or setSelectPositon, or clear it with clearKey.
 * Each bind marks the text of the row whose position equals that index as selected. A click
 * updates the index first and then reports the position, its bean and a checked flag to the
 * registered SingleCallBack.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;

import java.util.List;

public class ReleaseAreaAdapter extends RecyclerView.Adapter {

    private Context mContext;

    // 所有数据
    private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> datas;

    private SingleCallBack onItemClick;

    public void setOnItemClick(SingleCallBack onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface SingleCallBack {

        void callBack(int position, ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX agentBean, boolean isChecked);
    }

    public ReleaseAreaAdapter(Context context, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    // 获取所有的数据
    public List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> getDatas() {
        return datas;
    }

    // 当前选择的位置
    private int selectPosition;

    // 选中当前的位置
    public void setSelectPosition(int position) {

        this.selectPosition = position;
        notifyDataSetChanged();
    }

    // 清除位置
    public void clearKey() {
        // -1 matches no position, so every row binds unselected. The field itself starts at 0, so
        // the first row shows as selected until this method or a click changes it.
        this.selectPosition = -1;
        notifyDataSetChanged();
    }

    // 获取当前选择的位置
    public int getSelectPosition() {
        return selectPosition;
    }

    // 选中当前的位置
    public void setSelectPositon(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_select, parent, false);
        return new PricesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PricesHolder pricesHolder = ((PricesHolder) holder);
        initBindView(datas.get(position), position,
                pricesHolder.value,
                pricesHolder.itemView);
    }

    // 初始化item
    private void initBindView(final ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX pricesBean, final int position,
                              TextView value, View itemView) {
        // 填充数据
        value.setText(pricesBean.getValue());
        // 设置选中背景
        value.setSelected(selectPosition == position);

        // 设置item监听事件
        itemView.setOnClickListener(v -> {
                    // With no callback registered the click is ignored entirely, including the
                    // selection change. The flag passed below is read from the view before
                    // notifyDataSetChanged has rebound it, so it reflects the state before the
                    // click. Tapping an unselected row reports true; tapping the selected row
                    // reports false while the selection stays on it.
                    if (onItemClick != null) {
                        // 如果是其他，设置不选中
                        if (position == 3 && pricesBean.getName().equals("other")) {
                            // A row named "other" at position 3 clears the selection instead of
                            // taking it, so after that tap no row shows as selected.
                            setSelectPosition(-1);
                        } else {
                            // 设置选中的位置
                            setSelectPosition(position);
                        }

                        // 调用其他的item选择
                        onItemClick.callBack(position, datas.get(position), !value.isSelected());
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PricesHolder extends RecyclerView.ViewHolder {
        TextView value;

        public PricesHolder(View itemView) {
            super(itemView);
            value = ((TextView) itemView.findViewById(R.id.text_price_value));
        }
    }
}
