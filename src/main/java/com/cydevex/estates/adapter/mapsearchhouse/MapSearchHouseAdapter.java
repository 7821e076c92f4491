/*
 * Feeds the map search results list, showing one kind of listing at a time: rental or sale houses,
 * new developments, land or apartments. Each setter stores its list, records the kind in TYPE and
 * redraws. getItemViewType returns TYPE for every position, so onCreateViewHolder uses one holder
 * class and layout for the whole list. getItemCount reads the size of the list matching TYPE, and
 * onBindViewHolder picks the list by the holder's class, so each setter must be called with the
 * type constant that matches its list. The remaining helpers build price, unit, type and
 * percentage strings from raw listing fields and string resources.
 */
package com.cydevex.estates.adapter.mapsearchhouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.utils.glideu.GlideUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 地图找房列表适配器
 */
public class MapSearchHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * House type config entries cached by the AppConfig callback in getHouseType and searched by
     * getHouseTypeText.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    List<HouseListGson.DataBean> listHouseData;//房产
    List<GetSearchResponse.DataBean> listHouseData2;//土地
    List<ApartmentsListGson.DataDTOX.DataDTO> listHouseData3;//公寓
    List<DevlmpListGson.DataBean> listNewHouseData;//新开发
    public Context mContext = null;
    public int selectPostion = 0;

    public MapSearchHouseAdapter(Context context) {
        super();
        mContext = context;
    }

    public MapSearchHouseAdapter(Context context, int enterPager) {
        super();
        mContext = context;
        this.enterPager = enterPager;
    }


    /**
     * Current listing kind, returned as the view type of every row and compared with the constants
     * below in getItemCount. Its start value 0 matches none of them, so a fresh adapter reports
     * zero items.
     */
    public int TYPE = 0;
    public int HOUSE = 1;
    public int HOUSENEW = 2;
    public int LAND = 3;
    public int APT = 5;

    public void setListHouseData(List<HouseListGson.DataBean> beans, int type) {
        TYPE = type;
        listHouseData = beans;
        notifyDataSetChanged();
    }

    public void setListHouseData2(List<GetSearchResponse.DataBean> beans, int type) {
        TYPE = type;
        listHouseData2 = beans;
        notifyDataSetChanged();
    }

    /**
     * setListHouseData3 and setAptData both store into listHouseData3; they differ only by name.
     */
    public void setListHouseData3(List<ApartmentsListGson.DataDTOX.DataDTO> beans, int type) {
        TYPE = type;
        listHouseData3 = beans;
        notifyDataSetChanged();
    }

    public List<HouseListGson.DataBean> getListHouseData() {
        return listHouseData;
    }

    public List<GetSearchResponse.DataBean> getListHouseData2() {
        return listHouseData2;
    }
    public List<ApartmentsListGson.DataDTOX.DataDTO> getListHouseData3() {
        return listHouseData3;
    }

    public void setHouseNewData(List<DevlmpListGson.DataBean> beans, int type) {
        TYPE = type;
        listNewHouseData = beans;
        notifyDataSetChanged();
    }
    public void setAptData(List<ApartmentsListGson.DataDTOX.DataDTO> beans, int type) {
        TYPE = type;
        listHouseData3 = beans;
        notifyDataSetChanged();
    }

    public List<DevlmpListGson.DataBean> getHouseNewData() {
        return listNewHouseData;
    }

    /**
     * Redraws the whole list rather than only the old and new selected rows.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rental or sale houses and land share the item_house layout but get different holder
        // classes, which is how onBindViewHolder tells them apart. Every holder receives
        // enterPager.
        LogUtil.i("viewType======" + viewType);
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (HOUSE == viewType) {//租房
            View view = inflater.inflate(R.layout.item_house, parent, false);
            holder = new MapSearchRentBuyHouseAdapterViewHolder(mContext, view, enterPager);
        } else if (HOUSENEW == viewType) {//新房
            View view = inflater.inflate(R.layout.item_devlmp, parent, false);
            holder = new MapSearchNewHouseViewHolder(mContext, view, enterPager);
        } else if (LAND == viewType) {//土地
            View view = inflater.inflate(R.layout.item_house, parent, false);
            holder = new MapSearchLandViewHolder(mContext, view, enterPager);

        }
else if (APT == viewType) {//公寓
    View view = inflater.inflate(R.layout.item_apr, parent, false);
    holder = new MapSearchAptViewHolder(mContext, view, enterPager);

}
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        // Dispatches on the holder's class rather than on TYPE and indexes position1 into the list
        // of that kind, so that list must hold at least getItemCount entries. Views are hidden or
        // overwritten on each bind because holders are recycled and would otherwise keep state
        // from an earlier row.
        if (holder instanceof MapSearchRentBuyHouseAdapterViewHolder) {//租房
            MapSearchRentBuyHouseAdapterViewHolder hh = (MapSearchRentBuyHouseAdapterViewHolder) holder;
            HouseListGson.DataBean mData = listHouseData.get(position1);
            hh.bind(position1,mData);
            hh.item_house_title_text.setText(mData.getHouse_name());
            hh.item_house_area_text.setText(mData.getHouse_location());
            hh.item_house_type_text.setText(getHouseTypeText(mData.getConfig_type_name_1(), mData.getBed_room_number(), mData.getArea()));

            // A price is shown only when the price object exists and its mid part is non-empty.
            // For example, start "$", mid "1,200" and an end unit give "$1,200" in the price view
            // and the unit in the type view. Otherwise the negotiable string is shown.
            if (mData.getCurrency_price_sold_price() != null && !mData.getCurrency_price_sold_price().getMid().isEmpty()) { // 待商议
                hh.item_house_price_text.setText(mData.getCurrency_price_sold_price().getStart() + mData.getCurrency_price_sold_price().getMid());
                hh.item_house_price_type_text.setText(mData.getCurrency_price_sold_price().getEnd());

            } else {
                hh.item_house_price_text.setText(R.string.houseresource_negotiable);
            }

            // setLabel hides the tag for recommend 0 and shows the recommend text for 1.
            setLabel(mData.getRecommend(), hh.item_label_text);

            GlideUtils.loadTargetImg(mContext, mData.getFace_img(), hh.item_house_img);

            // Both branches hide the time view; the text is only set when a show time exists.
            if (!TextUtils.isEmpty(mData.getShow_time())) {
                hh.item_time_text.setVisibility(View.GONE);
                hh.item_time_text.setText(mData.getShow_time());
            } else {
                hh.item_time_text.setVisibility(View.GONE);
            }
            hh.lin1.setVisibility(View.GONE);
            hh.item_feature_text.setVisibility(View.GONE);
            hh.item_house_remark.setVisibility(View.GONE);


        }

        else if (holder instanceof MapSearchNewHouseViewHolder) {//新房
            DevlmpListGson.DataBean mData = listNewHouseData.get(position1);

            MapSearchNewHouseViewHolder hhnew = (MapSearchNewHouseViewHolder) holder;
            hhnew.bind(position1,mData);
            hhnew.item_devlmp_title_text.setText(mData.getDevelopment_name());
            hhnew.item_devlmp_area_text.setText(mData.getDevelopment_location());
            hhnew.item_devlmp_year_text.setText(yearUp(mData.getYears_recent_gain()));
            hhnew.item_return_text.setText(returnUp(mData.getRent_return()));
            // Same price rule as for houses, but the fallback is the pending string.
            if (mData.getCurrency_price_sold_price() != null && !mData.getCurrency_price_sold_price().getMid().isEmpty()) { // 待商议
                hhnew.item_devlmp_price_text.setText(mData.getCurrency_price_sold_price().getStart() + mData.getCurrency_price_sold_price().getMid());
                hhnew.item_devlmp_price_type_text.setText(mData.getCurrency_price_sold_price().getEnd());

            } else {
                hhnew.item_devlmp_price_text.setText(R.string.str_pending);

            }
            ViewShowUtil.setLabel(mContext, mData.getMain_tag(), mData.getMain_tag_color(), hhnew.item_devlmp_label_text);
            // getFace_img() is a list here and only its first entry is loaded, so each development
            // needs at least one image.
            GlideUtils.loadTargetImg(mContext, mData.getFace_img().get(0), hhnew.item_devlmp_img);

            hhnew.item_devlmp_feature_text.setVisibility(View.VISIBLE);
            // Clears tags left by an earlier row before the sold-status label and one default text
            // view per characteristic are appended.
            hhnew.item_devlmp_feature_text.removeAllViews();
            // The sold-status label is added only when the two-argument lookup returns a view. The
            // view actually added comes from a separate four-argument call that also takes the
            // open and delivery times.
            if (ViewShowUtil.getLabelTextView(mContext, mData.getSold_status()) != null) {
                hhnew.item_devlmp_feature_text.addView(ViewShowUtil.getLabelTextView(mContext, mData.getSold_status(), mData.getOpen_time(), mData.getDelivery_time()));
            }
            for (int i = 0; i < mData.getCharacteristics().size(); i++) {
                hhnew.item_devlmp_feature_text.addView(ViewShowUtil.getDefaultTextView(mContext, mData.getCharacteristics().get(i).getFeature()));
            }


        } else if( holder instanceof MapSearchLandViewHolder){
            GetSearchResponse.DataBean mDataLand = listHouseData2.get(position1);
            MapSearchLandViewHolder hh = (MapSearchLandViewHolder) holder;
            GetSearchResponse.DataBean mData = listHouseData2.get(position1);
            hh.bind(position1,mData);

            hh.item_house_title_text.setText(mData.getHouse_name());
            hh.item_house_area_text.setText(mData.getHouse_location());
            // Starts with the land area text. When the sold price is "" or "0", nothing else is
            // added. Otherwise a padded vertical separator follows, then the total price built
            // from the start, mid and end of the sold price object.
            hh.item_house_type_text.setText(ViewShowUtil.getLandAreaText(mContext, mData.getProperty_name(), mData.getArea()) + (mData.getSold_price().equals("") || mData.getSold_price().equals("0") ? "" : (StringUtils.addSpaceStr(1) + mContext.getString(R.string.str_vertical_space)) + StringUtils.addSpaceStr(1) + ViewShowUtil.getLandTotalPrice(mContext, mData.getCurrency_price_sold_price().getStart()+mData.getCurrency_price_sold_price().getMid()+mData.getCurrency_price_sold_price().getEnd())));
            // The price views show the unit price, start plus mid with end as the unit, while
            // item_land_total_price shows the raw sold price.
            hh.item_house_price_text.setText(mData.getCurrency_price_unit_price().getStart()+mData.getCurrency_price_unit_price().getMid());
            hh.item_house_price_type_text.setText(mData.getCurrency_price_unit_price().getEnd());
            ViewShowUtil.setLabel(mContext, mData.getRecommend(), hh.item_label_text);
            GlideUtils.loadTargetImg(mContext, mData.getFace_img(), hh.item_house_img);
            hh.item_land_total_price.setText(ViewShowUtil.getLandTotalPrice(mContext, String.valueOf(mData.getSold_price())));
            if (!TextUtils.isEmpty(mData.getShow_time())) {
                hh.item_time_text.setVisibility(View.GONE);
                hh.item_time_text.setText(mData.getShow_time());
            } else {
                hh.item_time_text.setVisibility(View.GONE);
            }

            hh.item_feature_text.setVisibility(View.GONE);
            hh.item_house_remark.setVisibility(View.GONE);
            hh.lin1.setVisibility(View.GONE);
        }
        else  if( holder instanceof MapSearchAptViewHolder) {//公寓
            ApartmentsListGson.DataDTOX.DataDTO mData = listHouseData3.get(position1);
            MapSearchAptViewHolder hh = (MapSearchAptViewHolder) holder;
            hh.bind(position1,mData);
            hh.item_house_title_text.setText(mData.getTitle());
            // Location is the province, city and area names joined by "-", for example A-B-C.
            hh.item_house_area_text.setText(mData.getProvinceName() + "-" + mData.getCityName() + "-" + mData.getAreaName());
            //格式要求: 1/1/2/
            String bedroomAll = "";
            for (ApartmentsListGson.DataDTOX.DataDTO.HouseTypeDTO bean : mData.getHouseType()) {
                if (!bedroomAll.contains(bean.getBedroom() + "/")) {
                    bedroomAll = bedroomAll + bean.getBedroom() + "/";
                }
            }
            // Combines getBedroomAll plus the bedroom string with getAcreage. For example,
            // bedroomAll "1/2/" and acreage "80" give "1/2/" plus the bedroom label plus " | 80".
            // Either part is left out when empty, and the text is empty when both are.
            if (mData.getBedroomAll().isEmpty()) {
                if (mData.getAcreage().isEmpty()) {
                    hh.item_house_type_text.setText("");
                } else {
                    hh.item_house_type_text.setText(mData.getAcreage());
                }
            } else {
                if (mData.getAcreage().isEmpty()) {
                    hh.item_house_type_text.setText(mData.getBedroomAll() + mContext.getString(R.string.releasedemand_str_bedroom));
                } else {
                    hh.item_house_type_text.setText(mData.getBedroomAll() + mContext.getString(R.string.releasedemand_str_bedroom) + " | " + mData.getAcreage());
                }
            }

            // An empty price shows the negotiable string and clears the unit view so a recycled
            // row keeps no earlier unit. Otherwise start and mid are joined by a space, and end
            // goes in the unit view.
            if (mData.getPrice().isEmpty()) {
                hh.item_house_price_text.setText(mContext.getString(R.string.houseresource_negotiable));
                hh.item_house_price_type_text.setText("");
            } else {
                hh.item_house_price_text.setText(mData.getPriceArr().getStart() + " " + mData.getPriceArr().getMid());
                hh.item_house_price_type_text.setText(mData.getPriceArr().getEnd());
            }

            // Only the first apartment image is loaded, so the image list must not be empty.
            GlideUtils.loadTargetImg(mContext, mData.getApartmentImage().get(0).getImageSrc(), hh.item_house_img);
            hh.lin1.setVisibility(View.GONE);
            hh.item_house_remark.setVisibility(View.GONE);
        }
    }

    /**
     * Recommend 0 hides the label and 1 shows the recommend string on a green background. Any
     * other value leaves the label visible with empty text and its background unchanged.
     */
    protected void setLabel(int recommend, TextView item_label_text) {
        if (recommend == 0) {
            item_label_text.setVisibility(View.GONE);
        } else {
            item_label_text.setVisibility(View.VISIBLE);
        }
        String str = "";
        switch (recommend) {

            case 1://推介
                str = mContext.getString(R.string.str_recommend);
                item_label_text.setBackground(mContext.getDrawable(R.drawable.bg_label_green));
                break;
        }
        item_label_text.setText(str);
    }

    /**
     * 后台显示
     */
    protected String getPrice(int isFaceToFace, String dealTypeName, String houseTypeName, String price, String unitPrice) {

        // Only isFaceToFace 0 can yield a price. A used land listing with a unit price uses
        // unitPrice; every other case uses price. Either value goes through Float.parseFloat,
        // which throws on non-numeric text, and must be above 0. Example: "dealtype_used",
        // "housetype_land" and unitPrice "12.5" give "$" plus the pad plus "12.5". Every other
        // case, including a zero value, falls back to the negotiable string.
        if (isFaceToFace == 0) {
            if (unitPrice != null && dealTypeName.equals("dealtype_used") && houseTypeName.equals("housetype_land")) {
                float unitP = Float.parseFloat(unitPrice);
                if (unitP > 0) {
                    return "$" + StringUtils.addSpaceStr(1) + unitPrice;
                }
            } else {
                float priceF = Float.parseFloat(price);
                if (priceF > 0) {
                    return "$" + StringUtils.addSpaceStr(1) + price;
                }
            }
        }
        return mContext.getString(R.string.houseresource_negotiable);
    }

    protected String getUnitType(int isFaceToFace, String dealTypeName, String houseTypeName, String price, String unitPrice) {

        // Follows the same field choice as getPrice to return a unit. Rent with price above 0
        // gives the per-month string. Used land with a unit price above 0 gives the square unit.
        // Other used listings with price above 0 give houseresource_each_stite. Anything else,
        // including isFaceToFace not 0, returns an empty string.
        boolean rent = false;
        boolean soldStite = false;
        rent = dealTypeName.equals("dealtype_rent");
        soldStite = dealTypeName.equals("dealtype_used");
        if (isFaceToFace == 0) {
            if (rent) {
                float priceF = Float.parseFloat(price);
                if (priceF > 0) {
                    return mContext.getString(R.string.detail_house_each_mounth);
                }
            } else if (soldStite) {
                if (unitPrice != null && houseTypeName.equals("housetype_land")) {
                    float unitP = Float.parseFloat(unitPrice);
                    if (unitP > 0) {
                        return mContext.getString(R.string.str_square);
                    }
                } else {
                    float priceF = Float.parseFloat(price);
                    if (priceF > 0) {
                        return mContext.getString(R.string.houseresource_each_stite);
                    }
                }
            }
        }
        return "";
    }


    protected String getHouseTypeText(String houseTypeName, int bedRoom, String houseArea) {

        String averageMargin = StringUtils.addSpaceStr(1) + mContext.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String type = "";
        // Takes the value of the config entry whose name equals houseTypeName as the type label.
        // The else branch resets type on each non-match, so type ends non-empty only when the loop
        // breaks on a match.
        for (ConfigHouseTypeGson.DataBean.HousetypeBean data : getHouseType()) {
            if (data.getName().equals(houseTypeName) && !TextUtils.isEmpty(data.getName())) {
                type = data.getValue();
                break;
            } else {
                type = "";
            }
        }
        // A bedroom count of 0 or an area of "0" drops that part. The remaining parts are joined
        // by averageMargin. For example, type "Villa", bedRoom 3 and area "120" give Villa,
        // margin, 3 plus the bed string, margin, 120 plus the area unit. With no type and no
        // bedroom, only the area text remains, and it may be empty.
        String bedroom = bedRoom == 0 ? "" : (bedRoom + mContext.getString(R.string.home_page_header_bed));
        String houseAreaText = houseArea.equals("0") ? "" : houseArea + mContext.getString(R.string.str_area_square);
        if (type.equals("")) {
            if (bedroom.equals("")) {
                //只有面积
                type = houseAreaText;
            } else {
                //bedroom有值，houseTypeName无值
                type = bedroom + (houseAreaText.equals("") ? "" : averageMargin) + (houseAreaText.equals("") ? "" : houseAreaText);
            }
        } else {
            if (bedroom.equals("")) {
                //bedroom无值，houseTypeName有值
                type = type + (houseAreaText.equals("") ? "" : (averageMargin + houseAreaText));
            } else {
                //bedroom有值，houseTypeName有值
                type = type + averageMargin + bedroom + (houseAreaText.equals("") ? "" : (averageMargin + houseAreaText));
            }
        }
        return type;
    }

    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        // Requests config data from AppConfig and stores the house type list when success runs.
        // The method returns whatever houseDatas holds right after the request: if the callback
        // has not run yet, that is an earlier result or an empty list, and getHouseTypeText then
        // finds no type.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas, List<ConfigSupportGson.DataBean.GetSupportBean> support, List<ConfigPropertyGson.DataBean.PropertyBean> property, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> haracterType, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationCondition, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCity) {
                MapSearchHouseAdapter.this.houseDatas = houseDatas;
            }
        });
        if (houseDatas == null) {
            return new ArrayList<>();
        } else {
            return houseDatas;
        }
    }

    private String yearUp(String gain) {
        // Builds the price increase label, a colon and a pad, then gain plus "%", so "5" gives
        // label: 5%. A null or empty gain gives the pending string instead.
        String str = mContext.getString(R.string.str_price_increase) + ":" + StringUtils.addSpaceStr(1);
        return TextUtils.isEmpty(gain) ? str + mContext.getString(R.string.str_pending) : str + gain + "%";
    }

    public String returnUp(String up) {
        // Same rule as yearUp, with the rental income label.
        String str = mContext.getString(R.string.str_rental_income) + ":" + StringUtils.addSpaceStr(1);
        return TextUtils.isEmpty(up) ? str + mContext.getString(R.string.str_pending) : str + up + "%";
    }
    public String getDevPri(String price) {

        // Any price other than exactly "0" gets a "$" prefix and pad; "0" gives the negotiable
        // string.
        if (!price.equals("0")) {
            return "$" + StringUtils.addSpaceStr(1) + price;
        }
        return mContext.getString(R.string.houseresource_negotiable);
    }

    public String getDevlmpPrice(String price, String type) {

        // Price "0" gives no unit. Types "4" and "5" use houseresource_each_stite and every other
        // type uses the square unit. Types "1" and "4" then append str_square_up after a space, so
        // type "4" gives each_stite, a space, then square_up.
        if (price.equals("0")) {
            return "";
        }
        String str = "";
        if (!type.equals("4") && !type.equals("5")) {
            str = mContext.getString(R.string.str_square);
        } else {
            str = mContext.getString(R.string.houseresource_each_stite);
        }
        if (type.equals("1") || type.equals("4")) {
            str += " " + mContext.getString(R.string.str_square_up);
        }

        return str;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list for the current TYPE; TYPE 0 or any value without a branch
        // gives 0. The matching list must already be set, because its size is read without a null
        // check.
        int size = 0;
        if (TYPE == HOUSE) {
            size = listHouseData.size();
        } else if (TYPE == HOUSENEW) {
            size = listNewHouseData.size();
        } else if (TYPE == LAND) {
            size = listHouseData2.size();
        }
        else if (TYPE == APT) {
            size = listHouseData3.size();
        }
        return size;
    }

    //进入页面
    int enterPager = 0;


}
