/*
 * Gives listing screens text builders for house type, price, price unit, a recommendation label
 * and percentage figures, plus lookups into configuration lists held by the AppConfig singleton.
 * Each lookup registers a callback that copies a list from AppConfig into a field, then returns
 * that field, or an empty list while the field is still null. getHouseTypeText runs the house-type
 * lookup to turn a type code into its display value. The other builders only combine their
 * arguments with string resources.
 */
package com.cydevex.estates.view.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigDevlpTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.configgson.ConfigcompanyTypeGson;
import com.cydevex.estates.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewStringActivity extends BaseEventActivity {

    /**
     * Each field caches a list delivered to a config callback. housetypeBeans is written by both
     * getDevTypeN and getHouseTypeN.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    private List<ConfigNewDataGson.DataBean.DevTypeBean> devTypeBean;
    private List<ConfigNewDataGson.DataBean.HousetypeBean> housetypeBeans;
    private List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> companyDatas;
    private List<ConfigPropertyGson.DataBean.PropertyBean> propertyDatas;

    /**
     * 获取户型数据
     */
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        // Of the six lists this callback receives, only the house types are kept. The value
        // returned is whatever the field holds once getConfigData returns.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> data, List<ConfigSupportGson.DataBean.GetSupportBean> support, List<ConfigPropertyGson.DataBean.PropertyBean> property,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> feature, List<ConfigRenovationGson.DataBean.RenovationConditionBean> condition,
                                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCity) {
                houseDatas = data;
            }
        });
        return houseDatas == null ? new ArrayList<>() : houseDatas;
    }


    /**
     * 获取公司成员类型
     */
    protected List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> getCompanyType() {
        // Builds a fresh list on every callback. Each copied bean has name and value swapped, so a
        // source bean with name "a" and value "b" comes out with name "b" and value "a".
        AppConfig.getInstance().getConfigData3(new AppConfig.ConfigCallBack3() {
            @Override
            public void success(List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> companyTypeBean) {
                companyDatas = new ArrayList<>();
                for (ConfigcompanyTypeGson.DataBean.CompanytypeBean bean : companyTypeBean) {
                    ConfigcompanyTypeGson.DataBean.CompanytypeBean programmeBean = new ConfigcompanyTypeGson.DataBean.CompanytypeBean();
                    programmeBean.setName(bean.getValue());
                    programmeBean.setValue(bean.getName());
                    companyDatas.add(programmeBean);
                }
            }
        });
        return companyDatas == null ? new ArrayList<>() : companyDatas;
    }

    private List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeans;

    /**
     * 获取开发商工程
     */
    protected List<ConfigDevlpTypeGson.DataBean.DevTypeBean> getDevType() {
        // Stores the developer type list exactly as delivered; the method's return value follows
        // the same null-to-empty rule as the other getters.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigDevCallBack() {
            @Override
            public void success(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devType) {
                devTypeBeans = devType;
            }
        });
        return devTypeBeans == null ? new ArrayList<>() : devTypeBeans;
    }

    /**
     * 获取物业类型
     */
    protected List<ConfigPropertyGson.DataBean.PropertyBean> getProperty() {
        // Same callback shape as getHouseType, but only the property list is kept.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> data, List<ConfigSupportGson.DataBean.GetSupportBean> support, List<ConfigPropertyGson.DataBean.PropertyBean> property,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> feature, List<ConfigRenovationGson.DataBean.RenovationConditionBean> condition,
                                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCity) {
                propertyDatas = property;
            }
        });
        return propertyDatas == null ? new ArrayList<>() : propertyDatas;
    }

    /**
     * 户型文本
     */
    protected String getHouseTypeText(String housetype, int roomNu, String acreage) {
        // The separator placed between parts is the str_vertical_space resource, padded on each
        // side by StringUtils.addSpaceStr(1).
        String str = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String houseTypeStr = "";//户型文本信息
        //查找户型的名称
        for (ConfigHouseTypeGson.DataBean.HousetypeBean type : getHouseType()) {
            if (housetype.equals(type.getName())) {
                if (!TextUtils.isEmpty(type.getName())) {
                    houseTypeStr = type.getValue();
                    break;
                }
            }
        }
        //房间数量
        String roomNum = roomNu == 0 ? "" : roomNu + getString(R.string.home_page_header_bed);
        //面积
        String areaStr = acreage.equals("0") ? "" : acreage + getString(R.string.str_area_square);
        // Joins only the parts that are non-empty, with the separator between them. Example: type
        // found, 3 rooms and acreage "120" give value + sep + "3" + bed text + sep + "120" + area
        // text. With all three parts empty the result is "".
        if (houseTypeStr.equals("")) {
            if (roomNum.equals("")) {
                houseTypeStr = areaStr;
            } else if (areaStr.equals("")) {
                houseTypeStr = roomNum;
            } else {
                houseTypeStr = roomNum + str + areaStr;
            }
        } else {
            if (roomNum.equals("")) {
                if (!areaStr.equals("")) {
                    houseTypeStr = houseTypeStr + str + areaStr;
                }
            } else if (areaStr.equals("")) {
                houseTypeStr = houseTypeStr + str + roomNum;
            } else {
                houseTypeStr = houseTypeStr + str + roomNum + str + areaStr;
            }
        }
        return houseTypeStr;
    }

    /**
     * 户型文本
     */
    protected String getHouseTypeText2(String housetype, int roomNu, int bathNum, String acreage) {
        String str = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String houseTypeStr = "";//户型文本信息
        //房间
        String roomNum = roomNu == 0 ? "" : roomNu + getString(R.string.home_page_header_bed);
        //卫浴
        String bath = bathNum == 0 ? "" : bathNum + getString(R.string.morcondition_bathroom);

        if (!"".equals(housetype)) {
            houseTypeStr = houseTypeStr + housetype;
        }
        if (!"".equals(roomNum)) {
            houseTypeStr = houseTypeStr + str + roomNum;
        }
        if (!"".equals(bath)) {
            houseTypeStr = houseTypeStr + str + bath;
        }
        if (!"".equals(acreage)) {
            houseTypeStr = houseTypeStr + str + acreage;
        }
        return houseTypeStr;
    }

    /**
     * 价格
     *
     * @param faceToFace    为0时按价格显示，否则显示面议
     * @param deal_type     交易类型
     * @param housetype     户型
     * @param price         总价
     * @param unitMonthRent 单价
     */
    protected String getPrice(int faceToFace, String deal_type, String housetype, String price, String unitMonthRent) {
        // The default is the negotiable text; it is replaced only when faceToFace is 0 and the
        // chosen amount is above zero.
        String priceStr = getString(R.string.houseresource_negotiable);
        if (faceToFace == 0) {
            // A used-sale land listing with a non-null unitMonthRent shows the unit price. If that
            // price is 0 or less, the text stays negotiable and does not fall back to the total
            // price. Example: price "250000" on another listing gives "$" + padding + "250000".
            if (unitMonthRent != null && deal_type.equals("dealtype_used") && housetype.equals("housetype_land")) {
                // Float.parseFloat throws NumberFormatException for text that is not numeric, so
                // price and unitMonthRent must be numeric strings on the paths that parse them.
                if (Float.parseFloat(unitMonthRent) > 0) {
                    priceStr = "$" + StringUtils.addSpaceStr(1) + unitMonthRent;
                }
            } else if (Float.parseFloat(price) > 0) {
                priceStr = "$" + StringUtils.addSpaceStr(1) + price;
            }
        }
        return priceStr;
    }

    /**
     * 价格单位
     *
     * @param faceToFace    为0时按价格显示单位，否则为空
     * @param deal_type     交易类型
     * @param housetype     户型
     * @param price         总价
     * @param unitMonthRent 单价
     */
    protected String getUnitType(int faceToFace, String deal_type, String housetype, String price, String unitMonthRent) {
        // Follows the same branches as getPrice, so a unit appears only next to a real amount.
        // Deal types other than rent and used give "".
        String priceStr = "";
        if (faceToFace == 0) {
            boolean isRent = deal_type.equals("dealtype_rent");
            boolean isSale = deal_type.equals("dealtype_used");
            // Rent gives the per-month unit when price is above zero.
            if (isRent) {
                if (Float.parseFloat(price) > 0) {
                    priceStr = getString(R.string.detail_house_each_mounth);
                } else {
                    priceStr = "";
                }
            } else if (isSale) {
                // A used-sale land listing with a unit price gives the per-square unit. Every
                // other used sale gives the houseresource_each_stite unit, judged on the total
                // price.
                if (unitMonthRent != null && housetype.equals("housetype_land")) {
                    if (Float.parseFloat(unitMonthRent) > 0) {
                        priceStr = getString(R.string.str_square);
                    } else {
                        priceStr = "";
                    }
                } else {
                    if (Float.parseFloat(price) > 0) {
                        priceStr = getString(R.string.houseresource_each_stite);
                    } else {
                        priceStr = "";
                    }
                }
            }
        }
        return priceStr;
    }


    /**
     * 设置label
     */
    protected void setLabel(int tag, TextView tv_label) {
        // A tag of 0 hides the label. Any non-zero tag shows it, but only tag 1 sets the recommend
        // text and the green background; any other value shows empty text.
        String msg = "";
        if (tag == 0) /*非推荐*/ {
            tv_label.setVisibility(View.GONE);
        } else {
            tv_label.setVisibility(View.VISIBLE);
        }
        if (tag == 1) {
            msg = getString(R.string.str_recommend);
            tv_label.setBackground(getDrawable(R.drawable.bg_label_green));
        }
        tv_label.setText(msg);
    }

    /**
     * 年涨幅
     */
    protected String yearUp(String yearup) {
        // Example: "5" gives the increase label + ":" + padding + "5%". A null or empty value
        // shows "-" in place of the number.
        String msg = getString(R.string.str_price_increase) + ":" + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(yearup)) {
            msg += "-";
        } else {
            msg += yearup + "%";
        }
        return msg;
    }

    /**
     * 回报率
     */
    protected String returnUp(String returnup) {
        // Built the same way as yearUp, using the rental income label.
        String msg = getString(R.string.str_rental_income) + ":" + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(returnup)) {
            msg += "-";
        } else {
            msg += returnup + "%";
        }
        return msg;
    }

    /**
     * 价格
     *
     * @param financial_deal 价格，为"0"时显示面议
     */
    public String getDevPri(String financial_deal) {
        // Only the exact string "0" maps to negotiable; any other value, including "", gets the
        // "$" prefix.
        String msg = getString(R.string.houseresource_negotiable);
        if (!financial_deal.equals("0")) {
            msg = "$" + StringUtils.addSpaceStr(1) + financial_deal;
        }
        return msg;
    }


    /**
     * 价格/面积
     *
     * @param price    总价
     * @param deveType 物业类型
     */
    public String getDevlmpPrice(String price, String deveType) {
        /*每平方价格*/
        String devlmpPri = "";
        String str = "";//单位
        // Returns only the unit text, never the price itself, and returns "" when price is exactly
        // "0".
        if (!price.equals("0")) {
            // Types "4" and "5" use the houseresource_each_stite unit, and all other types use the
            // per-square unit. Types "1" and "4" then append str_square_up after a space, so type
            // "4" gives the each_stite text + " " + square_up text.
            if (deveType.equals("4") || deveType.equals("5")) {
                str = getString(R.string.houseresource_each_stite);
            } else {
                str = getString(R.string.str_square);
            }
            if (deveType.equals("1") || deveType.equals("4")) {
                str += " " + getString(R.string.str_square_up);
            }
            devlmpPri = str;
        }
        return devlmpPri;
    }

    /**
     * 物业类型
     */
    protected List<ConfigNewDataGson.DataBean.HousetypeBean> getDevTypeN() {
        // Reads the same housetype list as getHouseTypeN and writes the same field, so the two
        // methods return the same data.
        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
            @Override
            public void success(ConfigNewDataGson configNewDataGson) {
                housetypeBeans = configNewDataGson.getData().getHousetype();
            }
        });
        return housetypeBeans == null ? new ArrayList<>() : housetypeBeans;
    }

    /**
     * 物业类型
     */
    protected List<ConfigNewDataGson.DataBean.DevTypeBean> getDevTypeN2() {
        // Keeps the dev_type list from the new config data in its own field, separate from
        // getDevType's list.
        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
            @Override
            public void success(ConfigNewDataGson configNewDataGson) {
                devTypeBean = configNewDataGson.getData().getDev_type();
            }
        });
        return devTypeBean == null ? new ArrayList<>() : devTypeBean;
    }

    /**
     * 物业类型
     */
    protected List<ConfigNewDataGson.DataBean.HousetypeBean> getHouseTypeN() {
        // Identical to getDevTypeN; both assign housetypeBeans from the new config data.
        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
            @Override
            public void success(ConfigNewDataGson configNewDataGson) {
                housetypeBeans = configNewDataGson.getData().getHousetype();
            }
        });
        return housetypeBeans == null ? new ArrayList<>() : housetypeBeans;
    }
}
