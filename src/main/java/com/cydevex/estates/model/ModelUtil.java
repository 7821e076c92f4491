/*
 * Builds the AreaModel option lists used by filter pickers: fixed lists for areas, rooms, open
 * times and statuses, and price lists from AppConfig data or stored apartment data. Range keys
 * take the form "min,max", where 0 means no bound and "0,0" means no filter; some lists use single
 * codes instead. Most price-list builders create an empty list, give AppConfig a callback that
 * appends to it, and return that same list at once, so it is complete on return only if AppConfig
 * calls back synchronously. The price-label builders share the static currency field, which
 * callbacks overwrite and which is read right after each request.
 */
package com.cydevex.estates.model;

import android.content.Context;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.ConfigBasicDataGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.cydevex.estates.gson.configgson.ConfigCurrentcyPriceGson;
import com.cydevex.estates.response.AptBaseDataResponse;
import com.cydevex.estates.util.dutils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理多个数据类型共有的数据模型
 */

@SuppressWarnings("All")
public class ModelUtil {

    /**
     * Currency unit shared by priceName and priceName2. It starts empty and keeps the last unit
     * any callback matched, carrying it across calls without synchronization.
     */
    static String currency = "";

    /**
     * 初始化一个结构
     *
     * @param key
     * @param name
     * @return
     */
    private static AreaModel getModel(String key, String name) {
        return new AreaModel(key, name);
    }

    /**
     * 获取租金 面积
     *
     * @param minPrice
     * @param maxPrice
     * @return
     */
    public static AreaModel getAreaModel(Context mContext, int minPrice, int maxPrice) {
        AreaModel mAreaModel;
        // Both bounds at zero or below, including negatives, collapse to the "0,0" placeholder
        // labeled with the area-size title.
        if (minPrice <= 0 && maxPrice <= 0) {
            mAreaModel = new AreaModel("0,0", mContext.getString(R.string.str_area_size));
        } else {
            String key = minPrice + "," + maxPrice;
            // Example: (100, 200) gives key "100,200" and label "100㎡ - 200㎡"; (0, 100) is not
            // collapsed because max is positive, giving "0㎡ - 100㎡".
            String name = minPrice + "㎡ - " + (maxPrice == 0 ? mContext.getString(R.string.chooseprice_unlimited) : String.valueOf(maxPrice)) + "㎡";
            mAreaModel = new AreaModel(key, name);
        }
        return mAreaModel;
    }

    /**
     * Like getAreaModel, but the no-filter entry gets the unlimited label and an open upper bound
     * is shown as "N㎡+".
     */
    public static AreaModel getAreaModel2(Context mContext, int minPrice, int maxPrice) {
        AreaModel mAreaModel;
        if (minPrice <= 0 && maxPrice <= 0) {
            mAreaModel = new AreaModel("0,0", mContext.getString(R.string.chooseprice_unlimited));
        } else if (minPrice > 0 && maxPrice <= 0) {
            String key = minPrice + "," + maxPrice;
            String name = minPrice + "㎡+";
            mAreaModel = new AreaModel(key, name);
        } else {
            String key = minPrice + "," + maxPrice;
            // Example: (50, 80) gives "50-80㎡" with no spaces around the dash, unlike
            // getAreaModel.
            String name = minPrice + "-" + (maxPrice == 0 ? mContext.getString(R.string.chooseprice_unlimited) : String.valueOf(maxPrice)) + "㎡";
            mAreaModel = new AreaModel(key, name);
        }
        return mAreaModel;
    }

    /**
     * 获取单价 租售通用
     *
     * @param startPrice
     * @param endPrice
     * @return
     */
    public static AreaModel getPriceModel(Context mContext, int startPrice, int endPrice) {
        // Zero or negative on both ends gives the price-title placeholder; otherwise the label
        // comes from priceName and depends on when its currency callback runs.
        if (startPrice <= 0 && endPrice <= 0) {
            return new AreaModel("0,0", mContext.getString(R.string.str_price));
        } else {
            return new AreaModel(startPrice + "," + endPrice, priceName(mContext, startPrice, endPrice));
        }

    }

    private static String priceName(Context mContext, int minPrice, int maxPrice) {





        // Site "znz" reads currencies from getConfigCurrency and others from getNewBasicData. Both
        // callbacks keep the unit whose value matches the current currency, and the last match
        // wins.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            AppConfig.getInstance().getConfigCurrency(new AppConfig.ConfigCurrencyGsonCallBack() {
                @Override
                public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> configCurrencyGsonsResult) {
                    for (ConfigCurrencyGson.DataBean.CurrencySupportBean currencySupportBean : configCurrencyGsonsResult) {
                        if (currencySupportBean.getValue().equals(PreferenceManager.getInstance().getCurrentCurrency())) {
                            currency = currencySupportBean.getUnit();
                        }
                    }
                }
            });
        } else {
            AppConfig.getInstance().getNewBasicData(new AppConfig.ConfigCurrencyGsonCallBack() {
                @Override
                public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> configCurrencyGsons) {
                    for (ConfigCurrencyGson.DataBean.CurrencySupportBean currencySupportBean : configCurrencyGsons) {
                        if (currencySupportBean.getValue().equals(PreferenceManager.getInstance().getCurrentCurrency())) {
                            currency = currencySupportBean.getUnit();
                        }
                    }
                }
            });
        }


        // currency is read right after the request; if the callback has not run yet, the label
        // uses the unit left by an earlier call, or an empty string. Example with unit "$": (100,
        // 500) gives "$100 - $500", and (100, 0) gives "$100 - " followed by the unlimited text.
        String maxStr = maxPrice == 0 ? mContext.getString(R.string.chooseprice_unlimited) : currency + String.valueOf(maxPrice);
        return currency + minPrice + " - " + maxStr;
    }

    /**
     * Float variant that asks getConfigCurrency whatever the site. Floats print with a decimal, so
     * 100f appears as "100.0".
     */
    public static String priceName2(Context mContext, float minPrice, float maxPrice) {


        AppConfig.getInstance().getConfigCurrency(new AppConfig.ConfigCurrencyGsonCallBack() {
            @Override
            public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> configCurrencyGsonsResult) {
                for (ConfigCurrencyGson.DataBean.CurrencySupportBean currencySupportBean : configCurrencyGsonsResult) {

                    if (currencySupportBean.getValue().equals(PreferenceManager.getInstance().getCurrentCurrency())) {
                        currency = currencySupportBean.getUnit();

                    }
                }
            }
        });
        String maxStr = maxPrice == 0 ? mContext.getString(R.string.chooseprice_unlimited) : currency + String.valueOf(maxPrice);
        // The both-zero check runs after the currency request, so that request is still made; (0,
        // 0) returns the price title. Negative bounds are not collapsed here, unlike
        // getPriceModel.
        if (minPrice == 0 && maxPrice == 0) {
            return mContext.getString(R.string.str_price);
        }
        return currency + minPrice + " - " + maxStr;
    }

    /**
     * 获取总价（以千为单位显示）
     *
     * @param startPrice
     * @param endPrice
     * @return
     */
    public static AreaModel getTotalPriceModel(Context mContext, int startPrice, int endPrice) {
        AreaModel totalPriceModel;
        if (startPrice <= 0 && endPrice <= 0) {
            String name = mContext.getString(R.string.str_price);
            totalPriceModel = new AreaModel("0,0", name);
        } else {
            String key = startPrice + "," + endPrice;
            // Drops the last three digits to show thousands: 150000 becomes 150. Values of three
            // digits or fewer, such as 0 or 999, are kept unchanged.
            int nameStart = String.valueOf(startPrice).length() > 3 ? Integer.parseInt(String.valueOf(startPrice).substring(0, String.valueOf(startPrice).length() - 3)) : startPrice;
            int nameEnd = String.valueOf(endPrice).length() > 3 ? Integer.parseInt(String.valueOf(endPrice).substring(0, String.valueOf(endPrice).length() - 3)) : endPrice;
            String name = totalPriceName(mContext, nameStart, nameEnd);
            totalPriceModel = new AreaModel(key, name);
        }
        return totalPriceModel;
    }

    private static String totalPriceName(Context mContext, int minPrice, int maxPrice) {
        String maxStr = maxPrice == 0 ? "+" : "$" + String.valueOf(maxPrice);
        // Example: (50, 100) gives "$50 - $100k"; with an open max, (400, 0) gives "$400 - +k".
        return "$" + minPrice + " - " + maxStr + "k";
    }

    /**
     * 获取租赁价格
     */
    public static List<AreaModel> initRentPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Filled from currency_price.rent.price. Each key is "min,max" and each label is the
        // server's show_value.
        AppConfig.getInstance().getConfigCurrencyPrice(new AppConfig.ConfigCurrencyPriceGsonCallBack() {
            @Override
            public void success(ConfigCurrentcyPriceGson configCurrencyGsonsResult) {
                for (ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.RentBean.PriceBeanX priceBeanX : configCurrencyGsonsResult.getData().getCurrency_price().getRent().getPrice()) {

                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }


            }
        });

        return priceDatas;
    }

    /**
     * 获取租赁价格
     */
    public static List<AreaModel> initRentNewPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Same callback-filled pattern, reading rent options from the price-support data's
        // get_$2() list.
        AppConfig.getInstance().getNewBasicPriceSupportData(new AppConfig.ConfigPriceSupportGsonCallBack() {
            @Override
            public void success(ConfigBasicDataGson.DataBean.PriceSupportBean priceSupport) {
                for (ConfigBasicDataGson.DataBean.PriceSupportBean._$1Bean rentSupportBean : priceSupport.get_$2()) {
                    priceDatas.add(new AreaModel(rentSupportBean.getMin() + "," + rentSupportBean.getMax(), rentSupportBean.getShow_value()));
                }


            }
        });


        return priceDatas;
    }


    /**
     * 获取购买价格
     */
    public static List<AreaModel> initBuyPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();
        // Filled from currency_price.buy.price in the same "min,max" and show_value form.
        AppConfig.getInstance().getConfigCurrencyPrice(new AppConfig.ConfigCurrencyPriceGsonCallBack() {
            @Override
            public void success(ConfigCurrentcyPriceGson configCurrencyGsonsResult) {
                for (ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.BuyBean.PriceBeanXX priceBeanX : configCurrencyGsonsResult.getData().getCurrency_price().getBuy().getPrice()) {
                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }
            }
        });

        return priceDatas;
    }

    public static List<AreaModel> initAptPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();
        // Parses the apartment data stored in preferences synchronously, so unlike the
        // callback-filled lists this one is complete when returned.
        AptBaseDataResponse aptBaseData = GsonUtil.gsonToBean(PreferenceManager.getInstance().getAptData(), AptBaseDataResponse.class);
        for (AptBaseDataResponse.DataDTO.CurrencyPriceDTO priceBeanX : aptBaseData.getData().getCurrencyPrice()) {
            priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShowValue()));
        }

        return priceDatas;
    }

    /**
     * 获取开发地价格
     */
    public static List<AreaModel> initDvlmptPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Filled from currency_price.dev.total_price, not a price list.
        AppConfig.getInstance().getConfigCurrencyPrice(new AppConfig.ConfigCurrencyPriceGsonCallBack() {
            @Override
            public void success(ConfigCurrentcyPriceGson configCurrencyGsonsResult) {
                for (ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.DevBean.TotalPriceBean priceBeanX : configCurrencyGsonsResult.getData().getCurrency_price().getDev().getTotal_price()) {
                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }
            }
        });



        return priceDatas;
    }

    /**
     * 获取开发地价格
     */
    public static List<AreaModel> initDvlmptNewPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Reads the price-support data's get_$1() list.
        AppConfig.getInstance().getNewBasicPriceSupportData(new AppConfig.ConfigPriceSupportGsonCallBack() {
            @Override
            public void success(ConfigBasicDataGson.DataBean.PriceSupportBean priceSupport) {
                for (ConfigBasicDataGson.DataBean.PriceSupportBean._$1Bean priceBeanX : priceSupport.get_$1()) {
                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }
            }
        });

        return priceDatas;
    }


    /**
     * 获取购买新价格
     */
    public static List<AreaModel> initBuyNewPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Reads the price-support data's get_$3() list.
        AppConfig.getInstance().getNewBasicPriceSupportData(new AppConfig.ConfigPriceSupportGsonCallBack() {
            @Override
            public void success(ConfigBasicDataGson.DataBean.PriceSupportBean priceSupport) {
                for (ConfigBasicDataGson.DataBean.PriceSupportBean._$1Bean priceBeanX : priceSupport.get_$3()) {
                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }
            }
        });

        return priceDatas;
    }

    /**
     * 获取实勘地出租价格
     */
    public static List<AreaModel> initLandRentPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Filled from currency_price.land_rent.price.
        AppConfig.getInstance().getConfigCurrencyPrice(new AppConfig.ConfigCurrencyPriceGsonCallBack() {
            @Override
            public void success(ConfigCurrentcyPriceGson configCurrencyGsonsResult) {
                for (ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.LandRentBean.PriceBeanXXX priceBeanX : configCurrencyGsonsResult.getData().getCurrency_price().getLand_rent().getPrice()) {
                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }
            }
        });

        return priceDatas;
    }

    /**
     * 获取实勘地出售价格
     */
    public static List<AreaModel> initLandSellPrice(Context mContext) {
        List<AreaModel> priceDatas = new ArrayList<>();


        // Filled from currency_price.land_buy.price.
        AppConfig.getInstance().getConfigCurrencyPrice(new AppConfig.ConfigCurrencyPriceGsonCallBack() {
            @Override
            public void success(ConfigCurrentcyPriceGson configCurrencyGsonsResult) {
                for (ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.LandBuyBean.PriceBeanXXXX priceBeanX : configCurrencyGsonsResult.getData().getCurrency_price().getLand_buy().getPrice()) {
                    priceDatas.add(new AreaModel(priceBeanX.getMin() + "," + priceBeanX.getMax(), priceBeanX.getShow_value()));
                }
            }
        });

        return priceDatas;
    }

    /**
     * 开发地的状态
     *
     * @param mContext
     * @return
     */
    public static List<AreaModel> initDvlmptStatus(Context mContext) {
        List<AreaModel> devStatus = new ArrayList<>();
        // Status codes "1" to "3" are single-value keys, not "min,max" ranges.
        devStatus.add(getModel("1", mContext.getString(R.string.str_devlmp_for_sale)));
        devStatus.add(getModel("2", mContext.getString(R.string.str_devlmp_for_pending)));
        devStatus.add(getModel("3", mContext.getString(R.string.str_devlmp_for_sale_out)));
        return devStatus;
    }

    /**
     * 实勘地面积
     *
     * @param mContext
     * @return
     */
    public static List<AreaModel> initLandArea(Context mContext) {
        List<AreaModel> landAreas = new ArrayList<>();
        // Six bounded ranges from 0 to 5000. The first, (0, 100), stays a real range because max
        // is positive, so this list has no no-filter entry.
        landAreas.add(getAreaModel(mContext, 0, 100));
        landAreas.add(getAreaModel(mContext, 100, 200));
        landAreas.add(getAreaModel(mContext, 200, 500));
        landAreas.add(getAreaModel(mContext, 500, 1000));
        landAreas.add(getAreaModel(mContext, 1000, 2000));
        landAreas.add(getAreaModel(mContext, 2000, 5000));
        return landAreas;
    }

    /**
     * 获取租赁面积
     *
     * @param mContext
     */
    public static List<AreaModel> initRentArea(Context mContext) {
        List<AreaModel> rentAreas = new ArrayList<>();
        // The first entry, (0, 0), is the unlimited option with key "0,0"; the last, (200, 0), is
        // the open-ended "200㎡+".
        rentAreas.add(getAreaModel2(mContext, 0, 0));
        rentAreas.add(getAreaModel2(mContext, 0, 50));
        rentAreas.add(getAreaModel2(mContext, 50, 80));
        rentAreas.add(getAreaModel2(mContext, 80, 100));
        rentAreas.add(getAreaModel2(mContext, 100, 120));
        rentAreas.add(getAreaModel2(mContext, 120, 150));
        rentAreas.add(getAreaModel2(mContext, 150, 200));
        rentAreas.add(getAreaModel2(mContext, 200, 0));
        return rentAreas;
    }

    public static List<AreaModel> initRoomData(Context mContext) {
        List<AreaModel> roomDatas = new ArrayList<>();
        // Key "0,0" means no room filter and "20,0" an open upper bound; the "5,10" and "10,20"
        // ranges share the value 10.
        roomDatas.add(new AreaModel("0,0", mContext.getString(R.string.morcondition_unlimited)));
        roomDatas.add(new AreaModel("1,1", "1"));
        roomDatas.add(new AreaModel("2,2", "2"));
        roomDatas.add(new AreaModel("3,3", "3"));
        roomDatas.add(new AreaModel("4,4", "4"));
        roomDatas.add(new AreaModel("5,10", "5-10"));
        roomDatas.add(new AreaModel("10,20", "10-20"));
        roomDatas.add(new AreaModel("20,0", "20+"));
        return roomDatas;
    }

    public static List<AreaModel> initOpenTime(Context mContext) {
        List<AreaModel> openTimeData = new ArrayList<>();
        // Keys "1" to "6" are codes paired with localized labels.
        openTimeData.add(new AreaModel("1", mContext.getString(R.string.str_opentime_1)));
        openTimeData.add(new AreaModel("2", mContext.getString(R.string.str_opentime_2)));
        openTimeData.add(new AreaModel("3", mContext.getString(R.string.str_opentime_3)));
        openTimeData.add(new AreaModel("4", mContext.getString(R.string.str_opentime_4)));
        openTimeData.add(new AreaModel("5", mContext.getString(R.string.str_opentime_5)));
        openTimeData.add(new AreaModel("6", mContext.getString(R.string.str_opentime_6)));
        return openTimeData;
    }


    public static List<AreaModel> initRoomData2(Context mContext) {
        List<AreaModel> roomDatas = new ArrayList<>();
        roomDatas.add(new AreaModel("1", "1"));
        roomDatas.add(new AreaModel("2", "2"));
        roomDatas.add(new AreaModel("3", "3"));
        roomDatas.add(new AreaModel("4", "4"));
        roomDatas.add(new AreaModel("5", "5"));
        // Key "6" is labeled "6+", so callers receive only the lower number.
        roomDatas.add(new AreaModel("6", "6+"));
        return roomDatas;
    }

    public static List<AreaModel> initRoomorBathData(Context mContext) {
        List<AreaModel> roomorBathData = new ArrayList<>();
        roomorBathData.add(new AreaModel("1", "1"));
        roomorBathData.add(new AreaModel("2", "2"));
        roomorBathData.add(new AreaModel("3", "3"));
        roomorBathData.add(new AreaModel("4", "4"));
        // The unlimited option uses an empty key and comes last, unlike initRoomData, which puts
        // "0,0" first.
        roomorBathData.add(new AreaModel("", mContext.getString(R.string.home_page_header_unlimited)));
        return roomorBathData;
    }

    /**
     * 获取开发地总价
     * @return
     */
    public static List<AreaModel> initDvlTotalPrice(Context mContext) {
        List<AreaModel> totalPrices = new ArrayList<>();
        // Each range goes through getTotalPriceModel: (50000, 100000) keeps key "50000,100000" and
        // shows "$50 - $100k", and the final (400000, 0) shows "$400 - +k".
        totalPrices.add(getTotalPriceModel(mContext, 0, 50000));
        totalPrices.add(getTotalPriceModel(mContext, 50000, 100000));
        totalPrices.add(getTotalPriceModel(mContext, 100000, 150000));
        totalPrices.add(getTotalPriceModel(mContext, 150000, 200000));
        totalPrices.add(getTotalPriceModel(mContext, 200000, 300000));
        totalPrices.add(getTotalPriceModel(mContext, 300000, 400000));
        totalPrices.add(getTotalPriceModel(mContext, 400000, 0));
        return totalPrices;
    }

}
