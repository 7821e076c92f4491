/*
 * Shows search results in a RecyclerView in one of two modes chosen by the TYPE string:
 * "dealtype_house" shows new developments from the development list, and any other value shows
 * rent or sale listings from the search list. A caller first picks the data and mode with one of
 * the two setters, then the RecyclerView asks for the count and creates every row holder from the
 * current TYPE. Each bind fills the row from its data bean and the image domain held in the app
 * config that is parsed from preferences. Star taps and row taps go back to the caller through the
 * HouseItemOnClick listener, together with the item id and adapter position.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelpmentListResponse;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.util.ImageLoaderUtils;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter class serves both result lists: TYPE selects both the list that is read and the row
 * layout that is inflated.
 */
public class SearchHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext = null;
    /**
     * Rent and sale list, read whenever TYPE is anything other than "dealtype_house"; the setter
     * keeps the caller's list by reference.
     */
    List<GetSearchResponse.DataBean> listRentSoalData;//租售
    /**
     * New development list, read only when TYPE equals "dealtype_house".
     */
    List<DevelpmentListResponse.DataBean> listHouseNewData;//新房
    /**
     * Mode key shared by getItemCount, onCreateViewHolder and the price switch in
     * onBindViewHolder; it must be set through a setter before the RecyclerView asks for the item
     * count, because it is dereferenced without a null check.
     */
    public String TYPE;
    /**
     * Stored by setSelectPostion; the row binding in this class does not read it.
     */
    public int selectPostion = 0;
    /**
     * Optional; every click path checks it for null, so taps do nothing until a listener is set.
     */
    private HouseItemOnClick itemOnClick;
    /**
     * Parsed app config whose image domain is prefixed to every image path; it can be null when
     * the stored config is missing or fails to parse.
     */
    private AppConfigGson mAppConfigResposne;


    /**
     * Replaces any earlier listener; it takes effect for taps made after the call, because the row
     * click handlers read the field at tap time.
     */
    public void setHouseItemListener(HouseItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Callbacks that receive the item id together with its adapter position.
     */
    public interface HouseItemOnClick {
        /**
         * Star tap; rent or sale rows pass the listing id, and new development rows pass the
         * development id.
         */
        void followOnClick(int id, int position);

        /**
         * Row tap on a rent or sale listing.
         */
        void detailOnClick(int id, int position);

        /**
         * Row tap on a new development; it receives getId(), not the development id that the star
         * tap sends.
         */
        void detailNewHouseOnClick(int id, int position);
    }

    /**
     * Parses the stored config JSON right away so that binding can build image URLs; both setters
     * parse it again while it is still null.
     */
    public SearchHouseAdapter(Context context) {
        this.mContext = context;
        String config = PreferenceManager.getInstance().getAppConfig();
        mAppConfigResposne = new Gson().fromJson(config, AppConfigGson.class);
    }

    /**
     * Returns the mode key last set by either setter.
     */
    public String getCURRENTTYPE() {
        return TYPE;
    }


    /**
     * Switches to rent or sale mode; it does not notify the RecyclerView, so the caller must
     * trigger a refresh afterwards. The log call reads data.size(), so data must not be null.
     */
    public void setListRentSoalData(List<GetSearchResponse.DataBean> data, String TYPE) {
        this.listRentSoalData = new ArrayList<>();
        this.listRentSoalData = data;
        this.TYPE = TYPE;
        if (mAppConfigResposne == null) {
            String config = PreferenceManager.getInstance().getAppConfig();
            mAppConfigResposne = new Gson().fromJson(config, AppConfigGson.class);
        }
        LogUtil.i("适配器接收数据长度=" + data.size());
    }

    public List<GetSearchResponse.DataBean> getListRentSoalData() {
        return listRentSoalData;
    }

    /**
     * Switches to new development mode and keeps the list by reference; like the other setter, it
     * does not notify the RecyclerView.
     */
    public void setHouseNewData(List<DevelpmentListResponse.DataBean> data, String TYPE) {

        this.listHouseNewData = data;
        this.TYPE = TYPE;
        if (mAppConfigResposne == null) {
            String config = PreferenceManager.getInstance().getAppConfig();
            mAppConfigResposne = new Gson().fromJson(config, AppConfigGson.class);
        }
    }

    public List<DevelpmentListResponse.DataBean> getHouseNewData() {
        return listHouseNewData;
    }

    /**
     * Stores the selection and redraws every row through notifyDataSetChanged.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list TYPE selects, so that list must already be set for
        // the current mode.
        if (TYPE.equals("dealtype_house")) {
            return listHouseNewData.size();
        } else {
            return listRentSoalData.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is logged but does not drive anything: getItemViewType is not overridden, and
        // the layout is picked from TYPE at creation time.
        LogUtil.i("viewType======" + viewType);
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The holder class made here decides which branch of onBindViewHolder runs for the row.
        if (TYPE.equals("dealtype_house")) {
            // 新房
            View view = layoutInflater.inflate(R.layout.item_house_new, viewGroup, false);
            holder = new SearchHouseNewAdapterHolder(mContext, view);
        } else {
            // 租售
            View view = layoutInflater.inflate(R.layout.item_house_search_result, viewGroup, false);
            holder = new SearchHouseAdapterHolder(mContext, view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //在此写入数据刷新逻辑
        if (holder instanceof SearchHouseAdapterHolder) {
            // holder中的点击事件
            final SearchHouseAdapterHolder mSearchHouseAdapterHolder = (SearchHouseAdapterHolder) holder;
            // The data bean is read from the rent or sale list at the adapter position; both click
            // handlers below capture it.
            final GetSearchResponse.DataBean mDataBean = listRentSoalData.get(position);
            LogUtil.i("-----mDataBean.getConfig_type_name_1()=" + mDataBean.getConfig_type_name_1());
            // Stores the position and bean in the holder and registers the holder as the row click
            // listener, so a row tap reports this bean's id.
            mSearchHouseAdapterHolder.bind(position, mDataBean);
            LogUtil.i("name=" + mDataBean.getHouse_name() + ";id=" + mDataBean.getId());
            String imgurl = "";
            // The URL is the config image domain, then the first image path, then a fixed size
            // suffix; an empty image list gives the domain plus the suffix. For example, domain D
            // and paths [P1, P2] give D + P1 + suffix.
            if (mDataBean.getImage_src() != null && mAppConfigResposne != null) {
                if (mDataBean.getImage_src().size() > 0) {
                    for (String url : mDataBean.getImage_src()) {
                        LogUtil.i("position-" + position + ";" + mAppConfigResposne.getData().getImg_domain_name() + url);
                    }
                    imgurl = mAppConfigResposne.getData().getImg_domain_name() + mDataBean.getImage_src().get(0) + "!auto_uandroid_only_ys_50";
                } else {
                    imgurl = mAppConfigResposne.getData().getImg_domain_name() + "!auto_uandroid_only_ys_50";
                }
            } else {
                // A null image list or a missing config passes an empty URL to the loader.
                imgurl = "";
            }

            // The loader receives the URL built above, including the empty string from the
            // fallback branch.
            ImageLoaderUtils.showAllListHousePic(mContext, mSearchHouseAdapterHolder.img_searchresult_house, imgurl);
            // 地址
            mSearchHouseAdapterHolder.text_item_searchhouse_address.setText(mDataBean.getHouse_name());
            // 收藏
            if (mDataBean.getIs_follow() == 1) {
                mSearchHouseAdapterHolder.img_house_search_like.setImageResource(R.mipmap.img_star_select);
            } else {
                mSearchHouseAdapterHolder.img_house_search_like.setImageResource(R.mipmap.img_star_default);
            }
            // -----------车位
            String parkingNumValue = mDataBean.getPark() <= 0 ? "0" : "" + mDataBean.getPark();
            mSearchHouseAdapterHolder.text_item_parking_number.setText(parkingNumValue);
            // -----------浴室
            String washerNumValue = mDataBean.getShower_room_number() + "";
            mSearchHouseAdapterHolder.text_item_washer_number.setText(washerNumValue);

            // -----------卧室
            String bedNumValue = mDataBean.getBed_room_number() + "";
            mSearchHouseAdapterHolder.text_item_bed_number.setText(bedNumValue);

            // -----------面积
            mSearchHouseAdapterHolder.text_item_search_area.setText(mDataBean.getArea() + mContext.getString(R.string.str_area_square));

            //---------楼层
            if (!mDataBean.getFloor_all().equals("")) {
                mSearchHouseAdapterHolder.text_item_floor_number.setText(mDataBean.getFloor_all());
            } else {
                mSearchHouseAdapterHolder.text_item_floor_number.setText("0");
            }
            //---------位置信息
            if (mDataBean.getHouse_location().equals("")) {
                mSearchHouseAdapterHolder.text_location.setVisibility(View.GONE);
            } else {
                mSearchHouseAdapterHolder.text_location.setText(mDataBean.getHouse_location());
                mSearchHouseAdapterHolder.text_location.setVisibility(View.VISIBLE);
            }

            LogUtil.i("--------%%%%" + mDataBean.getNegotiable());
            //---------价格
            mSearchHouseAdapterHolder.priceLayout.setVisibility(View.VISIBLE);
            mSearchHouseAdapterHolder.landPrice.setVisibility(View.GONE);
            // 区分洽谈和显示价格
            if (mDataBean.getNegotiable() == 1) {
                // 价格待议
                mSearchHouseAdapterHolder.text_item_house_price_value.setText(mContext.getString(R.string.houseresource_negotiable));
                mSearchHouseAdapterHolder.text_money_unit.setVisibility(View.GONE);
                // For a negotiable item, the four detail counts are hidden only when the first
                // config type is "housetype_land" and are shown for every other type.
                if (mDataBean.getConfig_type_name_1().equals("housetype_land")) {
                    mSearchHouseAdapterHolder.text_item_parking_number.setVisibility(View.GONE);
                    mSearchHouseAdapterHolder.text_item_washer_number.setVisibility(View.GONE);
                    mSearchHouseAdapterHolder.text_item_bed_number.setVisibility(View.GONE);
                    mSearchHouseAdapterHolder.text_item_floor_number.setVisibility(View.GONE);
                } else {
                    mSearchHouseAdapterHolder.text_item_parking_number.setVisibility(View.VISIBLE);
                    mSearchHouseAdapterHolder.text_item_washer_number.setVisibility(View.VISIBLE);
                    mSearchHouseAdapterHolder.text_item_bed_number.setVisibility(View.VISIBLE);
                    mSearchHouseAdapterHolder.text_item_floor_number.setVisibility(View.VISIBLE);
                }
            } else {
                mSearchHouseAdapterHolder.text_money_unit.setVisibility(View.VISIBLE);
                // 组装价格
                switch (TYPE) {
                    case "dealtype_land":
                        unShowInfos(mSearchHouseAdapterHolder);
                        // A land price is shown only when the unit price string is not empty;
                        // otherwise the whole price block is hidden.
                        if (!TextUtils.isEmpty(mDataBean.getUnit_price())) {
                            mSearchHouseAdapterHolder.priceLayout.setVisibility(View.VISIBLE);
                            mSearchHouseAdapterHolder.text_money_unit.setText(mDataBean.getCurrency_price_sold_price().getEnd());
                            mSearchHouseAdapterHolder.text_item_house_price_value.setText(mDataBean.getCurrency_price_sold_price().getStart() + mDataBean.getCurrency_price_sold_price().getMid());
                        } else {
                            mSearchHouseAdapterHolder.priceLayout.setVisibility(View.GONE);
                        }

                        // 土地总价
                        if (TextUtils.isEmpty(mDataBean.getSold_price() + "") || "0".equals(mDataBean.getSold_price())) {
                            mSearchHouseAdapterHolder.landPrice.setVisibility(View.GONE);
                        } else if (mDataBean.getConfig_type_name_2().equals("dealtype_used")) {
                            String priceString = mContext.getString(R.string.str_price_total) + StringUtils.addSpaceStr(1) + "$" + StringUtils.addSpaceStr(1) + mDataBean.getSold_price();
                            mSearchHouseAdapterHolder.landPrice.setText(priceString);
                            mSearchHouseAdapterHolder.landPrice.setVisibility(View.VISIBLE);
                        } else {
                            mSearchHouseAdapterHolder.landPrice.setVisibility(View.GONE);
                        }
                        break;
                    // Buy mode and the default case bind the price the same way and show the four
                    // detail counts again, in case a recycled row had them hidden.
                    case "dealtype_buy":
                        mSearchHouseAdapterHolder.text_money_unit.setText(mDataBean.getCurrency_price_sold_price().getEnd());
                        mSearchHouseAdapterHolder.text_item_house_price_value.setText(mDataBean.getCurrency_price_sold_price().getStart() + mDataBean.getCurrency_price_sold_price().getMid());
                        showInfos(mSearchHouseAdapterHolder);
                        break;
                    default:
                        mSearchHouseAdapterHolder.text_money_unit.setText(mDataBean.getCurrency_price_sold_price().getEnd());
                        mSearchHouseAdapterHolder.text_item_house_price_value.setText(mDataBean.getCurrency_price_sold_price().getStart() + mDataBean.getCurrency_price_sold_price().getMid());
                        showInfos(mSearchHouseAdapterHolder);
                        break;
                }
            }


            //--------------------标签
            if (mDataBean.getFeature() != null) {
                // Old tag views are removed first, because a recycled row still holds the tags of
                // the item it showed before.
                mSearchHouseAdapterHolder.anl_tags.removeAllViews();
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 2, 0, 2);

                List<String> housetags = mDataBean.getFeature();
                final int size = housetags.size();
                // An empty feature list hides the tag area; a null list hides it in the else
                // branch further down.
                if (size == 0) {
                    mSearchHouseAdapterHolder.anl_tags.setVisibility(View.GONE);
                } else {
                    mSearchHouseAdapterHolder.anl_tags.setVisibility(View.VISIBLE);

                    // Each feature string becomes a new TextView with white 11sp text, padding and
                    // a rounded background, added in list order.
                    for (int i = 0; i < size; i++) {
                        TextView tempTextView = new TextView(mContext);
                        tempTextView.setTextColor(0xffffffff);
                        tempTextView.setTextSize(11);
                        tempTextView.setPadding(14, 12, 14, 12);
                        tempTextView.setBackgroundResource(R.drawable.item_housedetail_service_style);
                        tempTextView.setText(housetags.get(i));
                        mSearchHouseAdapterHolder.anl_tags.addView(tempTextView);
                    }

                }
            } else {
                mSearchHouseAdapterHolder.anl_tags.setVisibility(View.GONE);
            }

            // ---------------------收藏点击

            mSearchHouseAdapterHolder.img_house_search_like.setOnClickListener(new View.OnClickListener() {
                // The listener is set again on every bind, so the tap reports the id and position
                // of the item bound most recently.
                @Override
                public void onClick(View v) {
                    // Sends the listing id for this row; updating the item and refreshing it is
                    // left to the caller.
                    if (itemOnClick != null) {
                        itemOnClick.followOnClick(mDataBean.getId(), position);
                    }
                }
            });


        } else if (holder instanceof SearchHouseNewAdapterHolder) {
            // 新房
            final SearchHouseNewAdapterHolder mSearchHouseNewAdapterHolder = (SearchHouseNewAdapterHolder) holder;
            // The data bean comes from the development list at the same position.
            final DevelpmentListResponse.DataBean mDataBean = listHouseNewData.get(position);
            // holder中的点击事件
            mSearchHouseNewAdapterHolder.bind(position, mDataBean);
            // 楼盘头图
            String imgurl = "";
            // Without a config there is no domain, so the loader gets an empty URL. With a config,
            // a null or empty face image list gives the domain plus the suffix, and otherwise the
            // first face image path is used.
            if (mAppConfigResposne == null) {
                imgurl = "";
            } else if (mDataBean.getFace_img() != null) {
                if (mDataBean.getFace_img().size() > 0) {
                    imgurl = mAppConfigResposne.getData().getImg_domain_name() + mDataBean.getFace_img().get(0) + "!auto_uandroid_only_ys_50";
                    LogUtil.i("SearchHouseNewAdapterHolder imgurl=" + imgurl);
                } else {
                    imgurl = mAppConfigResposne.getData().getImg_domain_name() + "!auto_uandroid_only_ys_50";
                }
            } else {
                imgurl = mAppConfigResposne.getData().getImg_domain_name() + "!auto_uandroid_only_ys_50";
            }

            ImageLoaderUtils.showAllListHousePic(mContext, mSearchHouseNewAdapterHolder.img_house_new_head, imgurl);

            // 收藏
            if (mDataBean.getIsFollow() == 1) {
                mSearchHouseNewAdapterHolder.img_star_house_new_star.setImageResource(R.mipmap.img_star_select);
            } else {
                mSearchHouseNewAdapterHolder.img_star_house_new_star.setImageResource(R.mipmap.img_star_default);
            }

            // 处理价格
            if (mDataBean.getSold_price() == 0) {
                // 价格待议
                mSearchHouseNewAdapterHolder.text_price_house_new.setText(mContext.getString(R.string.houseresource_sale_wait));
                // A sold price of 0 shows the "sale wait" text and hides the unit.
                mSearchHouseNewAdapterHolder.text_price_house_new_unit.setVisibility(View.GONE);
            } else {
                // 价格
                mSearchHouseNewAdapterHolder.text_price_house_new.setText("$" + mDataBean.getSold_price());
                // Any other price shows as "$" followed by the number, such as "$1200", with a
                // unit label made from two resource strings joined by a space.
                mSearchHouseNewAdapterHolder.text_price_house_new_unit.setVisibility(View.VISIBLE);

                mSearchHouseNewAdapterHolder.text_price_house_new_unit.setText(mContext.getString(R.string.detail_house_new_square_meter) + " " + mContext.getString(R.string.str_square_up));
            }

            // 楼盘名字
            mSearchHouseNewAdapterHolder.text_house_new_name.setText(mDataBean.getDevelopment_name());

            // ----------楼盘特色

            if (mDataBean.getCharacteristics() != null) {
                // The same clearing and building steps as for the listing tags, but the text comes
                // from the feature field of each characteristics entry.
                mSearchHouseNewAdapterHolder.anl_tags_development_house_new.removeAllViews();
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 2, 0, 2);

                List<DevelpmentListResponse.DataBean.CharacteristicsBean> housetags = mDataBean.getCharacteristics();
                final int size = housetags.size();
                if (size == 0) {
                    mSearchHouseNewAdapterHolder.anl_tags_development_house_new.setVisibility(View.GONE);
                } else {
                    mSearchHouseNewAdapterHolder.anl_tags_development_house_new.setVisibility(View.VISIBLE);

                    for (int i = 0; i < size; i++) {
                        TextView tempTextView = new TextView(mContext);
                        tempTextView.setTextColor(0xffffffff);
                        tempTextView.setTextSize(11);
                        tempTextView.setPadding(14, 12, 14, 12);
                        tempTextView.setBackgroundResource(R.drawable.item_housedetail_service_style);
                        tempTextView.setText(housetags.get(i).getFeature());
                        // An entry whose feature is null still creates a TextView, but that view
                        // is not added; with entries [a, null, b], only a and b appear.
                        if (housetags.get(i).getFeature() != null)
                            mSearchHouseNewAdapterHolder.anl_tags_development_house_new.addView(tempTextView);
                    }

                }
            } else {
                mSearchHouseNewAdapterHolder.anl_tags_development_house_new.setVisibility(View.GONE);
            }

            // ----------------点击事件
            // 收藏
            mSearchHouseNewAdapterHolder.img_star_house_new_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClick != null) {
                        // Sends the development id, whereas a row tap on the same item sends
                        // getId().
                        itemOnClick.followOnClick(mDataBean.getDevelopment_id(), position);
                    }
                }
            });


        }
    }

    /**
     * Hides the parking, bath, bed and floor views; land rows use this.
     */
    private void unShowInfos(SearchHouseAdapterHolder mSearchHouseAdapterHolder) {
        mSearchHouseAdapterHolder.text_item_parking_number.setVisibility(View.GONE);
        mSearchHouseAdapterHolder.text_item_washer_number.setVisibility(View.GONE);
        mSearchHouseAdapterHolder.text_item_bed_number.setVisibility(View.GONE);
        mSearchHouseAdapterHolder.text_item_floor_number.setVisibility(View.GONE);
    }

    /**
     * Shows the same four views again; buy rows and the default case use this.
     */
    private void showInfos(SearchHouseAdapterHolder mSearchHouseAdapterHolder) {
        mSearchHouseAdapterHolder.text_item_parking_number.setVisibility(View.VISIBLE);
        mSearchHouseAdapterHolder.text_item_washer_number.setVisibility(View.VISIBLE);
        mSearchHouseAdapterHolder.text_item_bed_number.setVisibility(View.VISIBLE);
        mSearchHouseAdapterHolder.text_item_floor_number.setVisibility(View.VISIBLE);
    }


//=======================================================================
// 租售二手Holder

    class SearchHouseAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The bean and position come from the last bind call and are read when the row is tapped.
         */
        GetSearchResponse.DataBean mDataBean;
        int position;

        Context mContext = null;
        View itemview = null;
        // 租售
        ImageView img_house_search_like;
        ImageView img_searchresult_house;
        TextView text_money_unit;
        TextView text_item_house_price_value;
        TextView text_item_searchhouse_address;
        // ----------车位
        TextView text_item_parking_number;

        // ----------浴室
        TextView text_item_washer_number;

        // ----------卧室
        TextView text_item_bed_number;
        // ---------楼层
        TextView text_item_floor_number;
        // ---------面积
        TextView text_item_search_area;
        // ---------标签
        AutoNewLineLayout anl_tags;
        LinearLayout layout_item_view;
        // -------bottom view
        LinearLayout layout_bottom_bash_bed_parking;
        TextView text_location;
        //---------土地总价
        TextView landPrice;
        LinearLayout priceLayout;


        /**
         * Looks up every view in the inflated row once, so that binding does not search the view
         * tree again; the ids must exist in the rent or sale row layout.
         */
        public SearchHouseAdapterHolder(Context context, View itemView) {
            super(itemView);
            this.itemview = itemView;
            this.mContext = context;

            // 租售找房UI初始化

            img_house_search_like = (ImageView) itemview.findViewById(R.id.img_house_search_like);
            img_searchresult_house = (ImageView) itemview.findViewById(R.id.img_searchresult_house);
            text_money_unit = (TextView) itemview.findViewById(R.id.text_money_unit);
            text_item_house_price_value = (TextView) itemview.findViewById(R.id.text_item_house_price_value);
            text_item_searchhouse_address = (TextView) itemview.findViewById(R.id.text_item_searchhouse_address);

            text_item_parking_number = (TextView) itemview.findViewById(R.id.text_item_parking_number);
            text_item_washer_number = (TextView) itemview.findViewById(R.id.text_item_washer_number);
            text_item_bed_number = (TextView) itemview.findViewById(R.id.text_item_bed_number);
            text_item_floor_number = (TextView) itemview.findViewById(R.id.text_item_floor_number);

            text_item_search_area = (TextView) itemview.findViewById(R.id.text_item_search_area);
            anl_tags = (AutoNewLineLayout) itemview.findViewById(R.id.anl_tags);

            layout_item_view = (LinearLayout) itemview.findViewById(R.id.layout_item_view);

            layout_bottom_bash_bed_parking = (LinearLayout) itemview.findViewById(R.id.layout_bottom_bash_bed_parking);

            text_location = (TextView) itemview.findViewById(R.id.location_text);

            landPrice = (TextView)itemview.findViewById(R.id.item_search_land_total_price);
            priceLayout = (LinearLayout) itemview.findViewById(R.id.price_layout);
        }

        /**
         * Must run on every bind, because the holder is reused for other positions and onClick
         * reads the stored bean.
         */
        public void bind(int position, GetSearchResponse.DataBean temp) {
            this.position = position;
            mDataBean = temp;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the listing id from the last bind. If the row is tapped before any bind has
            // run, mDataBean is null.
            if (itemOnClick != null) {
                itemOnClick.detailOnClick(mDataBean.getId(), position);
            }
        }

    }
//=======================================================================
// 新房Holder

    class SearchHouseNewAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Holder for new development rows; it is created only while TYPE is "dealtype_house".
         */
        Context mContext = null;
        int position;
        DevelpmentListResponse.DataBean mDataBean;

        View itemview = null;

        // 新盘收藏
        ImageView img_star_house_new_star;
        // 新盘楼盘图片
        ImageView img_house_new_head;
        // 楼盘价格
        TextView text_price_house_new;
        // 楼盘价格单位
        TextView text_price_house_new_unit;
        // 楼盘名字
        TextView text_house_new_name;
        // item
        LinearLayout layout_item_view;
        // 特色
        AutoNewLineLayout anl_tags_development_house_new;

        /**
         * Looks up the views of the new development row layout once, when the holder is created.
         */
        public SearchHouseNewAdapterHolder(Context context, View itemView) {
            super(itemView);
            this.itemview = itemView;
            this.mContext = context;
            // 新盘收藏和图片
            img_star_house_new_star = (ImageView) itemview.findViewById(R.id.img_star_house_new_star);
            img_house_new_head = (ImageView) itemview.findViewById(R.id.img_house_new_head);
            // 新盘价格
            text_price_house_new = (TextView) itemview.findViewById(R.id.text_price_house_new);
            text_price_house_new_unit = (TextView) itemview.findViewById(R.id.text_price_house_new_unit);
            text_house_new_name = (TextView) itemview.findViewById(R.id.text_house_new_name);
            layout_item_view = (LinearLayout) itemview.findViewById(R.id.layout_item_view);
            anl_tags_development_house_new = (AutoNewLineLayout) itemview.findViewById(R.id.anl_tags_development_house_new);
        }

        /**
         * Stores the position and bean for the row tap and sets this holder as the click listener
         * on the item view.
         */
        public void bind(int position, DevelpmentListResponse.DataBean temp) {
            this.position = position;
            mDataBean = temp;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps go to detailNewHouseOnClick with getId(); the star tap is handled
            // separately in onBindViewHolder and sends the development id.
            if (itemOnClick != null) {
                itemOnClick.detailNewHouseOnClick(mDataBean.getId(), position);
            }
        }

    }

}
