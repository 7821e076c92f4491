/*
 * Fills the FlyBanner pager with one inflated advert card per house bean instead of a plain
 * picture, by overriding getRealCount, createPage and onPageClick. setBean stores the list and
 * rebuilds the pager through initViewPager. Taps go to this class's own listener, which also gets
 * the house id.
 */
package com.cydevex.estates.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopLeftRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Advert banner of the rent and buy lists: one "quality housing" card per house (picture, name,
 * price), looping and auto playing like FlyBanner; a tap reports the item index and the house id.
 */
public class HAdvFlyBanner extends FlyBanner {
    /**
     * Starts empty, so getRealCount is 0 before setBean is called.
     */
    private List<HouseListGson.DataBean> dataBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Separate from FlyBanner's listener of the same name; it is set through this class's
     * setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int id);
    }

    public HAdvFlyBanner(Context context) {
        super(context);
    }

    public HAdvFlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HAdvFlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null list becomes empty, which gives no pages.
     */
    public void setBean(List<HouseListGson.DataBean> beans) {
        dataBeans = beans == null ? new ArrayList<HouseListGson.DataBean>() : beans;
        initViewPager();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getRealCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    protected View createPage(ViewGroup container, int realPosition) {
        HouseListGson.DataBean bean = dataBeans.get(realPosition);
        // Inflated with attachToRoot false because FlyBanner's adapter adds the view to the pager
        // itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_house_adv, container, false);
        GlideFrameLayout2TopLeftRadius img = view.findViewById(R.id.gfl_img);
        ((TextView) view.findViewById(R.id.tv_)).setText(getResources().getString(R.string.str_quality_housing));
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getHouse_name());
        TextView price = view.findViewById(R.id.tv_price);
        GlideUtils.loadTargetImg4(getContext(), bean.getFace_img(), img);
        // An empty middle part means no price yet.
        if (bean.getCurrency_price_sold_price() == null || bean.getCurrency_price_sold_price().getMid() == null
                || bean.getCurrency_price_sold_price().getMid().isEmpty()) {
            price.setText(getResources().getString(R.string.str_pending));
        } else {
            // The price joins start, a space, mid and end: with start "A", mid "100" and end "B"
            // it reads "A 100B". A null start or end prints as "null".
            price.setText(bean.getCurrency_price_sold_price().getStart() + " " + bean.getCurrency_price_sold_price().getMid()
                    + bean.getCurrency_price_sold_price().getEnd());
        }
        return view;
    }

    @Override
    protected void onPageClick(int realPosition) {
        if (mOnItemClickListener != null) {
            // Reports the item index together with the id of that bean, read from the list at tap
            // time.
            mOnItemClickListener.onItemClick(realPosition, dataBeans.get(realPosition).getId());
        }
    }
}
