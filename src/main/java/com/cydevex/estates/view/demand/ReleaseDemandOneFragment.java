/*
 * Lets the user pick one budget range from a grid and writes it into the request passed in through
 * the fragment arguments. initView reads the request and picks a title and a price-list source
 * from the request type (sell, rent or dev), the house type and the stored site key. It then
 * builds the grid adapter and preselects any option whose min and max match a price already in the
 * request. Item clicks keep the chosen range in minPrice and maxPrice. The next-step button copies
 * that range into the request fields that fit the type, then hands the same request object to the
 * hosting activity through next1.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.PricesAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.configgson.ConfigPricesGson;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.DBaseLayFragment;

import java.util.List;

/**
 * 第一步
 */
public class ReleaseDemandOneFragment extends DBaseLayFragment {
    /**
     * Set from getActivity() in initView, so it is null until the view has been set up.
     */
    private Context mContext;
    @BindView(R.id.tv_steps1_title1)
    TextView tv_steps1_title1;         //预算
    @BindView(R.id.rv_steps1_1)
    RecyclerView rv_steps1_1;
    /**
     * Filled only by the AppConfig success callbacks in initView; the adapter and the preselection
     * loop both read it after the branch that chose the callback.
     */
    private List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> priceData;
    private PricesAdapter priceAdapter;
    /**
     * "0" in both minPrice and maxPrice means no range has been chosen yet; onMultiClick will not
     * advance while both are still "0".
     */
    private String minPrice = "0";
    private String maxPrice = "0";
    /**
     * The same object is read in initView, updated in onMultiClick and then passed to the
     * activity's next1.
     */
    private ReleaseDemandRquest releaseDemandRquest;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext = getActivity();

        // Requires a Serializable under "data" in the arguments; a missing bundle or a null value
        // fails with a NullPointerException on the getType checks just below.
        releaseDemandRquest = (ReleaseDemandRquest) getArguments().getSerializable("data");

        // Three columns is the default. The non-"znz" branches below replace both the layout
        // manager and the decoration with two-column versions. The decoration is a local, so only
        // the final choice is added, once, after the branches.
        rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 3));
        SpacesItemDecoration decoration = new SpacesItemDecoration(20, 3, true);

        if ("sell".equals(releaseDemandRquest.getType())) {    //买
            // Land is told apart only by the house type "housetype_land"; a null house type falls
            // through to the house branch.
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {   //买土地
                tv_steps1_title1.setText(getString(R.string.releasedemand_steps1_str3));
                AppConfig.getInstance().getConfigLandSellTotalPrice(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                        priceData = data;
                    }
                });


            } else {                                        //买房子
                tv_steps1_title1.setText(getString(R.string.releasedemand_steps1_str3));

                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    AppConfig.getInstance().getConfigSellHousePrice(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                            priceData = data;
                        }
                    });
                } else {
                    rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    decoration = new SpacesItemDecoration(20, 2, true);
                    AppConfig.getInstance().getPriceSupport2Buy(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                            priceData = data;
                        }
                    });
                }


            }
        } else if ("rent".equals(releaseDemandRquest.getType())) {   //租
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {   //租土地
                tv_steps1_title1.setText(getString(R.string.releasedemand_steps1_str9));
                AppConfig.getInstance().getConfigLandRentPrice(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                        priceData = data;
                    }
                });
            } else {                                        //租房子
                tv_steps1_title1.setText(getString(R.string.releasedemand_steps1_str5));
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    AppConfig.getInstance().getConfigRentHousePrice(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                            // The first entry of the rental list is removed before the list is
                            // stored, so that entry is never shown and never matched during
                            // preselection.
                            data.remove(0);
                            priceData = data;
                        }
                    });
                } else {
                    rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    decoration = new SpacesItemDecoration(20, 2, true);
                    AppConfig.getInstance().getPriceSupport2Rent(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                            priceData = data;
                        }
                    });
                }


            }
        } else if ("dev".equals(releaseDemandRquest.getType())) {   //项目
            // The dev type has no land or house split; only the site key decides the price list
            // and the column count.
            tv_steps1_title1.setText(getString(R.string.releasedemand_steps1_str3));

            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                AppConfig.getInstance().getConfigDvlTotalPrice(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                        priceData = data;
                    }
                });
            } else {
                rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 2));
                decoration = new SpacesItemDecoration(20, 2, true);
                AppConfig.getInstance().getPriceSupport2Dvl(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> data) {
                        priceData = data;
                    }
                });
            }

        }

        rv_steps1_1.addItemDecoration(decoration);
        priceAdapter = new PricesAdapter(mContext, priceData);
        rv_steps1_1.setAdapter(priceAdapter);
        // No option is highlighted at first; the loop below may move the selection onto a matching
        // entry.
        priceAdapter.setSelectPosition(-1);
        // The isSelect flag is not consulted, so any click on an item overwrites minPrice and
        // maxPrice with that item's bounds.
        priceAdapter.setOnItemClick(new PricesAdapter.SingleCallBack() {
            @Override
            public void callBack(int position, ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean item, boolean isSelect) {
                minPrice = item.getMin();
                maxPrice = item.getMax();
            }
        });


        //预算设置
        if (!releaseDemandRquest.getPrice().equals("0") ||
                !releaseDemandRquest.getMax_price().equals("0") ||
                !releaseDemandRquest.getMin_total_price().equals("0") ||
                !releaseDemandRquest.getMax_total_price().equals("0")) {
            // Runs only when the request already carries a non-"0" price. An entry matches when
            // either the unit pair (price, max_price) or the total pair (min_total_price,
            // max_total_price) equals its min and max. For example, price "100" and max_price
            // "200" select an entry with min "100" and max "200". There is no break, so if several
            // entries match, the last one wins.
            for (int i = 0; i < priceData.size(); i++) {
                if ((releaseDemandRquest.getPrice().equals(priceData.get(i).getMin()) &&
                        releaseDemandRquest.getMax_price().equals(priceData.get(i).getMax())) ||
                        (releaseDemandRquest.getMin_total_price().equals(priceData.get(i).getMin()) &&
                                releaseDemandRquest.getMax_total_price().equals(priceData.get(i).getMax()))) {
                    priceAdapter.setSelectPosition(i);
                    minPrice = priceData.get(i).getMin();
                    maxPrice = priceData.get(i).getMax();
                }
            }
        }

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_releasedemand_one;
    }

    @Override
    @OnClick({R.id.btn_steps1})
    protected void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.btn_steps1:   //下一步
                // Advances only if at least one bound differs from "0", whether it was set by a
                // click or by preselection; otherwise the click does nothing. The host must be a
                // ReleaseDemandNewActivity, or the cast before next1 throws.
                if (!minPrice.equals("0") || !maxPrice.equals("0")) {
                    if ("sell".equals(releaseDemandRquest.getType())) {    //买
                        if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {   //买土地
                            // Land purchases use the total-price pair and zero the unit pair.
                            // Every other sell or rent case uses the unit pair and zeroes the
                            // totals, so only one pair carries the budget.
                            releaseDemandRquest.setPrice("0");
                            releaseDemandRquest.setMax_price("0");
                            releaseDemandRquest.setMin_total_price(minPrice);
                            releaseDemandRquest.setMax_total_price(maxPrice);
                        } else {                                        //买房子
                            releaseDemandRquest.setPrice(minPrice);
                            releaseDemandRquest.setMax_price(maxPrice);
                            releaseDemandRquest.setMin_total_price("0");
                            releaseDemandRquest.setMax_total_price("0");
                        }
                    } else if ("rent".equals(releaseDemandRquest.getType())) {   //租
                        if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {   //租土地
                            releaseDemandRquest.setPrice(minPrice);
                            releaseDemandRquest.setMax_price(maxPrice);
                            releaseDemandRquest.setMin_total_price("0");
                            releaseDemandRquest.setMax_total_price("0");
                        } else {                                        //租房子
                            releaseDemandRquest.setPrice(minPrice);
                            releaseDemandRquest.setMax_price(maxPrice);
                            releaseDemandRquest.setMin_total_price("0");
                            releaseDemandRquest.setMax_total_price("0");
                        }
                    } else if ("dev".equals(releaseDemandRquest.getType())) {   //项目
                        // For dev the total pair is always set. The unit pair is zeroed for site
                        // key "znz" and otherwise repeats the same range.
                        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                            releaseDemandRquest.setPrice("0");
                            releaseDemandRquest.setMax_price("0");
                        } else {
                            releaseDemandRquest.setPrice(minPrice);
                            releaseDemandRquest.setMax_price(maxPrice);
                        }

                        releaseDemandRquest.setMin_total_price(minPrice);
                        releaseDemandRquest.setMax_total_price(maxPrice);

                    }

                    ((ReleaseDemandNewActivity) getActivity()).next1(releaseDemandRquest);
                }
                break;

        }
    }
}
