package com.cydevex.estates.view.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.gson.CompanyListGson;
import com.cydevex.estates.gson.HomeFiveAgentGson;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.cydevex.estates.gson.configgson.ConfigDevlpTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigcompanyTypeGson;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2Top10Radius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so concrete screens subclass it and call the protected factories; the popup builders
 * and sort lists only create objects, and showing them is left to the caller.
 */
public abstract class BaseHouseAdapterActivity extends BaseViewStringActivity {
    /**
     * Holds the activity itself so code inside the anonymous adapters and callbacks, where this
     * would mean the adapter or listener, can still pass an activity context to Glide and
     * ViewShowUtil.
     */
    private Context context = this;
    /**
     * Country code from the stored app config; the house and project adapters compare it with "CN"
     * to choose between the domestic and the foreign video cover.
     */
    private String countryCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored config JSON is parsed once per creation after the base setup has run, so a
        // stored config must be present and a config saved later is picked up only when the
        // activity is created again.
        countryCode =  new Gson().fromJson(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class).getCountryCode();
    }

    /**
     * Returns null for a null list, so the caller must check before attaching; an empty list gives
     * a working adapter with no rows. Rows use item_house_2ln and are filled by convert below each
     * time a holder is bound.
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter2(List<HouseListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // convert runs for every bound row, and the counts, address, badge and cover are all set
        // on each call because holders are reused between items.
        return new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(this, datas, R.layout.item_house_2ln) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListNewGson.DataBeanX.DataBean item, int position,  boolean isScrolling) {
                // Bedroom and bathroom counts are written first and then hidden with their
                // dividers when not above zero; for example 3 bedrooms and 0 bathrooms leave "3"
                // and v_lin1 visible while the bathroom number and v_lin2 go GONE.
                holder.setText(R.id.item_house_title, item.getTitle());
                //户型
                holder.setText(R.id.item_house_bedroom, String.valueOf(item.getBedroom()));
                holder.setText(R.id.item_house_bathroom, String.valueOf(item.getBathroom()));
                holder.setText(R.id.item_house_area, item.getArea_str());
                if (item.getBedroom()>0){
                    holder.getView(R.id.v_lin1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_house_bedroom).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.v_lin1).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_bedroom).setVisibility(View.GONE);
                }
                if (item.getBathroom()>0){
                    holder.getView(R.id.v_lin2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_house_bathroom).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.v_lin2).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_bathroom).setVisibility(View.GONE);
                }
                //地址显示
                String siteKey = PreferenceManager.getInstance().getSiteKey();
                // On the "sin" site the line is postal area then trimmed address, or the address
                // alone when the postal area is empty, e.g. "P" and " A " give "P A". Other sites
                // join province, city, district and address with single spaces, so that text is
                // never empty and the row below stays visible.
                holder.setText(R.id.item_house_address, siteKey.equals("sin") ?
                                (item.getPostal_area().isEmpty() ? item.getAddress().trim() + "" : item.getPostal_area() + " " + item.getAddress().trim()) :
                                item.getProvince_str() + " " + item.getCity() + " " + item.getDistrict_str() + " " + item.getAddress().trim());
                // Visibility is decided from the text just set on the view rather than from the
                // item, so both site formats share one check.
                if (((TextView) holder.getView(R.id.item_house_address)).getText().toString().isEmpty()) {
                    holder.getView(R.id.item_house_address).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_house_address).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.item_house_type,item.getHouse_type_str());
                //货币单位适配
                String currentCurrency = PreferenceManager.getInstance().getCurrentCurrency();
                //货币3和6时位置反转
                holder.setText(R.id.item_house_price, (currentCurrency.equals("3") || currentCurrency.equals("6")) ? item.getShow_price_arr().getMid() + item.getShow_price_arr().getStart() : item.getShow_price_arr().getStart() + item.getShow_price_arr().getMid());
                // The price above puts mid before start with no space for currencies "3" and "6"
                // and start before mid otherwise, e.g. start "A" and mid "100" give "100A" or
                // "A100"; the end part always goes into the separate unit view.
                holder.setText(R.id.item_house_price_unit,item.getShow_price_arr().getEnd());
                // Media badge priority: a VR link wins, then the domestic video when countryCode
                // is "CN", then the foreign video when it is not, else no badge. The chosen branch
                // also decides which cover image is loaded, e.g. no VR link, a domestic link and
                // countryCode "US" skip to the foreign check and, with no foreign link, load the
                // plain face image.
                if(item.getVr_link_url() !=null && !item.getVr_link_url().isEmpty()){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(context,item.getVr_face_img(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                }else {
                    // The domestic and foreign checks are split by countryCode, so at most one of
                    // the two video branches can apply to a row.
                    if (item.getVideo_link_url() !=null && !item.getVideo_link_url().isEmpty() && countryCode.equals("CN")){
                        holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                        GlideUtils.loadTargetImg22(context,item.getVideo_face_img(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                    }else {
                        if (item.getVideo_link_url_foreign() !=null && !item.getVideo_link_url_foreign().isEmpty() && !countryCode.equals("CN")){
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(context,item.getVideo_face_img_foreign(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                        }else {
                            // Hiding the badge here matters because a recycled row may still show
                            // the icon set for an earlier item.
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                            GlideUtils.loadTargetImg22(context,item.getFace_img(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                        }
                    }
                }
            }
        };
    }
    /**
     * Binds rows with the same layout and the same steps as getHouseAdapter2, so any change to
     * that row format has to be made in both methods to keep the screens alike.
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter2l(List<HouseListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(this, datas, R.layout.item_house_2ln) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListNewGson.DataBeanX.DataBean item, int position,  boolean isScrolling) {
                holder.setText(R.id.item_house_title, item.getTitle());
                //户型
                holder.setText(R.id.item_house_bedroom, String.valueOf(item.getBedroom()));
                holder.setText(R.id.item_house_bathroom, String.valueOf(item.getBathroom()));
                holder.setText(R.id.item_house_area, item.getArea_str());
                if (item.getBedroom()>0){
                    holder.getView(R.id.v_lin1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_house_bedroom).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.v_lin1).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_bedroom).setVisibility(View.GONE);
                }
                if (item.getBathroom()>0){
                    holder.getView(R.id.v_lin2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_house_bathroom).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.v_lin2).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_bathroom).setVisibility(View.GONE);
                }
                //地址显示
                String siteKey = PreferenceManager.getInstance().getSiteKey();
                holder.setText(R.id.item_house_address, siteKey.equals("sin") ?
                        (item.getPostal_area().isEmpty() ? item.getAddress().trim() + "" : item.getPostal_area() + " " + item.getAddress().trim()) :
                        item.getProvince_str() + " " + item.getCity() + " " + item.getDistrict_str() + " " + item.getAddress().trim());
                if (((TextView) holder.getView(R.id.item_house_address)).getText().toString().isEmpty()) {
                    holder.getView(R.id.item_house_address).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_house_address).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.item_house_type,item.getHouse_type_str());
                //货币单位适配
                String currentCurrency = PreferenceManager.getInstance().getCurrentCurrency();
                //货币3和6时位置反转
                holder.setText(R.id.item_house_price, (currentCurrency.equals("3") || currentCurrency.equals("6")) ? item.getShow_price_arr().getMid() + item.getShow_price_arr().getStart() : item.getShow_price_arr().getStart() + item.getShow_price_arr().getMid());
                holder.setText(R.id.item_house_price_unit,item.getShow_price_arr().getEnd());
                if(item.getVr_link_url() !=null && !item.getVr_link_url().isEmpty()){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(context,item.getVr_face_img(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                }else {
                    if (item.getVideo_link_url() !=null && !item.getVideo_link_url().isEmpty() && countryCode.equals("CN")){
                        holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                        GlideUtils.loadTargetImg22(context,item.getVideo_face_img(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                    }else {
                        if (item.getVideo_link_url_foreign() !=null && !item.getVideo_link_url_foreign().isEmpty() && !countryCode.equals("CN")){
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(context,item.getVideo_face_img_foreign(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                        }else {
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                            GlideUtils.loadTargetImg22(context,item.getFace_img(),(GlideFrameLayout2Top10Radius)holder.getView(R.id.item_house_img));
                        }
                    }
                }
            }
        };
    }
    //普通房源
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> getHouseAdapter(List<HouseListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Plain house rows on item_house_n2 show name, location, a type line built by
        // getHouseTypeText from the type name, bedroom count and area, a price and the face image.
        return new DBaseRecyclerAdapter<HouseListGson.DataBean>(this, datas, R.layout.item_house_n2) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListGson.DataBean item, int position,boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                holder.setText(R.id.item_house_type_text,getHouseTypeText(item.getConfig_type_name_1(),item.getBed_room_number(),item.getArea()));
                // An empty mid part means no price: the negotiable string is shown and the unit
                // view is cleared so a recycled row keeps no old unit. Otherwise start and mid are
                // joined by a space, e.g. "A" and "500" give "A 500", with the end part as the
                // unit.
                if (item.getCurrency_price_sold_price().getMid().isEmpty()){
                    holder.setText(R.id.item_house_price_text,getString(R.string.houseresource_negotiable));
                    holder.setText(R.id.item_house_price_type_text, "");
                }else {
                    holder.setText(R.id.item_house_price_text,item.getCurrency_price_sold_price().getStart() + " " + item.getCurrency_price_sold_price().getMid());
                    holder.setText(R.id.item_house_price_type_text,item.getCurrency_price_sold_price().getEnd());
                }
                GlideUtils.loadTargetImg(context,item.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));
                // The feature, extra-feature and remark views are hidden for every plain house
                // row.
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
            }
        };
    }
    //普通房源 2
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> getHouseAdapterN(List<HouseListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Same row filling as getHouseAdapter but on item_house_l, plus a bottom bar with phone
        // and chat buttons for the listing's member.
        return new DBaseRecyclerAdapter<HouseListGson.DataBean>(this, datas, R.layout.item_house_l) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                holder.setText(R.id.item_house_type_text,getHouseTypeText(item.getConfig_type_name_1(),item.getBed_room_number(),item.getArea()));
                if (item.getCurrency_price_sold_price().getMid().isEmpty()){
                    holder.setText(R.id.item_house_price_text,getString(R.string.houseresource_negotiable));
                    holder.setText(R.id.item_house_price_type_text, "");
                }else {
                    holder.setText(R.id.item_house_price_text,item.getCurrency_price_sold_price().getStart() + " " + item.getCurrency_price_sold_price().getMid());
                    holder.setText(R.id.item_house_price_type_text,item.getCurrency_price_sold_price().getEnd());
                }
                GlideUtils.loadTargetImg(context,item.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                // The bar shows only when member info exists, has at least one phone and has a
                // non-empty rongcloud id; both buttons live in lin_bottom, so one condition
                // governs both. The listeners are set again on every bind so they always refer to
                // the current item.
                if(item.getMemberInfo()!=null&&item.getMemberInfo().getTel() != null&&item.getMemberInfo().getTel().size()>0 && !item.getMemberInfo().getRongcloud().isEmpty()) {
                    holder.getView(R.id.lin_bottom).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.getView(R.id.devlmp_phone_num_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The phone list is rebuilt on every click from the member's numbers.
                            // The dial string is area code then number with nothing between, e.g.
                            // "12" and "345" give "12345", while showtel keeps the display form.
                            List<HouseListGson.DataBean.MemberInfoDTO.TelDTO> tel = item.getMemberInfo().getTel();
                            if (tel.size() > 0) {
                                List<AllPhoneTelBean> phoneList = new ArrayList<>();
                                for (HouseListGson.DataBean.MemberInfoDTO.TelDTO telDTO : tel) {
                                    AllPhoneTelBean bean = new AllPhoneTelBean();
                                    bean.setArea_code(telDTO.getAreaCode());
                                    bean.setShowtel(telDTO.getShowtel());
                                    bean.setTel(telDTO.getAreaCode() + telDTO.getTel());
                                    phoneList.add(bean);
                                }
                                // The chooser hands the selected number back through callBack; the
                                // string "3" is passed through as given.
                                BottomDialog.showAddDialog(BaseHouseAdapterActivity.this,
                                        "3", phoneList, new BottomDialog.CallPhoneBack() {
                                            @Override
                                            public void callBack(String phone) {
                                                // The bind check and click post run only when
                                                // isLoggedOut() returns false. call(phone) runs in both
                                                // cases.
                                                if (isLoggedOut()){
                                                }else {
                                                    String userInfo = PreferenceManager.getInstance().getUserInfo();
                                                    UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
                                                    // When the stored user has neither an account nor a
                                                    // connect phone, the bind page opens with type 1 and
                                                    // request code 1070, and the return skips both the
                                                    // click post and the call.
                                                    if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
                                                        Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
                                                        intent.putExtra("type", 1);
                                                        startActivityForResult(intent, 1070);
                                                        return;
                                                    }
                                                    // The click type comes from the two config type
                                                    // names; the post carries the listing id, its
                                                    // is_type, the member id as text and the chosen
                                                    // number, and is sent before dialing starts.
                                                    int clickType = PhoneClickParams.getType(item.getConfig_type_name_1(), item.getConfig_type_name_2());
                                                    PhoneClickParams.setPhoneClickPost(BaseHouseAdapterActivity.this
                                                            , item.getId(), item.getIs_type(), clickType, item.getMemberInfo().getIdX() + "", phone);
                                                }
                                                call(phone);
                                            }

                                            @Override
                                            public void cancle() {

                                            }
                                        });
                            }
                        }
                    });
                    ((LinearLayout) holder.getView(R.id.devlmp_chat_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When isLoggedOut() returns true the login page opens instead of the
                            // chat.
                            if (isLoggedOut()){
                                goLoginPage();
                            }else {
                                String userInfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
                                // Chatting with oneself is blocked: when the member's rongcloud id
                                // equals the logged-in user's, only a toast is shown.
                                if (info!=null&&item.getMemberInfo().getRongcloud().equals(info.getData().getRongcloud())){
                                    ToastUtils.showShort(getString(R.string.str_self_hint));
                                }else {
                                    // Chat needs microphone permission; a denied request ends the
                                    // flow with nothing shown.
                                    PermissionManager.microphonePermission(BaseHouseAdapterActivity.this, new PermissionManager.PermissionCallBack() {
                                        @Override
                                        public void success() {
                                            // A non-empty Constant.RONG_CONNECT_ID means a
                                            // connection already exists and the chat starts at
                                            // once; otherwise initRongCloud connects first and
                                            // beginChat runs from its success callback. Overload
                                            // resolution on the item type selects beginChat for
                                            // HouseListGson.DataBean.
                                            if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                                                //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                                beginChat(item);
                                            }else {
                                                initRongCloud(new RongConnectCallBack() {
                                                    @Override
                                                    public void successBack(String value) {
                                                        //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                                        beginChat(item);
                                                    }
                                                });
                                            }
                                        }
                                        @Override
                                        public void fail(List<String> permissons) {
                                        }
                                    });
                                }
                            }
                        }
                    });
                }else {
                    // Without contact data the whole bar is GONE, so a recycled row does not keep
                    // the previous item's buttons.
                    holder.getView(R.id.lin_bottom).setVisibility(View.GONE);
                }
            }
        };
    }

    //公寓适配器
    protected DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> getAprAdapter(List<ApartmentsListGson.DataDTOX.DataDTO> datas) {
        if (datas == null) {
            return null;
        }
        // Apartment rows on item_apr show title, a province-city-area line joined with hyphens, a
        // type line, price, the first image, contact buttons and a rental status mark; a null list
        // gives a null adapter.
        return new DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO>(this,datas,R.layout.item_apr) {
            @Override
            public void convert(DBaseRecyclerHolder holder, ApartmentsListGson.DataDTOX.DataDTO item, int position,boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getTitle());
                holder.setText(R.id.item_house_area_text, item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAreaName());
                String str = "";
                for (ApartmentsListGson.DataDTOX.DataDTO.HouseTypeDTO houseTypeDTO : item.getHouseType()) {//遍历详情中的户型
                    if(!str.contains(houseTypeDTO.getBedroom()+"/")){
                        str=str+houseTypeDTO.getBedroom()+"/";
                    }
                }
                // Type line cases: bedroom count plus the bedroom label, the acreage alone, both
                // joined by " | ", or empty; e.g. "2", label L and "80" give "2L | 80", and only
                // "80" gives "80".
                if (item.getBedroomAll().isEmpty()){
                    if (item.getAcreage().isEmpty()){
                        holder.setText(R.id.item_house_type_text, "");
                    }else {
                        holder.setText(R.id.item_house_type_text, item.getAcreage());
                    }
                }else {
                    if (item.getAcreage().isEmpty()){
                        holder.setText(R.id.item_house_type_text, item.getBedroomAll()+getString(R.string.releasedemand_str_bedroom));
                    }else {
                        holder.setText(R.id.item_house_type_text, item.getBedroomAll()+getString(R.string.releasedemand_str_bedroom)+" | "+item.getAcreage());
                    }
                }
                // Whether a price exists is judged from getPrice, while the shown parts come from
                // getPriceArr: start and mid joined by a space, end as the unit.
                if (item.getPrice().isEmpty()) {
                    holder.setText(R.id.item_house_price_text, getString(R.string.houseresource_negotiable));
                    holder.setText(R.id.item_house_price_type_text, "");
                } else {
                    holder.setText(R.id.item_house_price_text, item.getPriceArr().getStart() + " " + item.getPriceArr().getMid());
                    holder.setText(R.id.item_house_price_type_text, item.getPriceArr().getEnd());
                }
                // The cover is the first apartment image, so each item is expected to carry at
                // least one.
                GlideUtils.loadTargetImg(context,item.getApartmentImage().get(0).getImageSrc(),(GlideFrameLayout) holder.getView(R.id.item_house_img));
                // Unlike the plain house rows, the feature views stay visible on apartment rows.
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                // The phone button shows when the first recommended agent has at least one number;
                // otherwise it is INVISIBLE, keeping its space so the chat button does not shift.
                // A non-null agent list is read at index 0, so it is expected to hold an entry.
                if(item.getRecommendAgentArr() != null&& item.getRecommendAgentArr().get(0).getTel() != null&&item.getRecommendAgentArr().get(0).getTel().size()>0) {
                    holder.getView(R.id.devlmp_phone_num_layout).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.getView(R.id.devlmp_phone_num_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same phone-list building as the house rows, drawn from the first
                            // recommended agent's numbers.
                            List<ApartmentsListGson.DataDTOX.DataDTO.RecommendAgentArrDTO.TelDTO> tel = item.getRecommendAgentArr().get(0).getTel();
                            if (tel.size() > 0) {
                                List<AllPhoneTelBean> phoneList = new ArrayList<>();
                                for (ApartmentsListGson.DataDTOX.DataDTO.RecommendAgentArrDTO.TelDTO telDTO : tel) {
                                    AllPhoneTelBean bean = new AllPhoneTelBean();
                                    bean.setArea_code(telDTO.getAreaCode());
                                    bean.setShowtel(telDTO.getShowtel());
                                    bean.setTel(telDTO.getAreaCode() + telDTO.getTel());
                                    phoneList.add(bean);
                                }
                                BottomDialog.showAddDialog(BaseHouseAdapterActivity.this,
                                        "3", phoneList, new BottomDialog.CallPhoneBack() {
                                            @Override
                                            public void callBack(String phone) {
                                                // The bind check and click post run only when
                                                // isLoggedOut() returns false. The call is placed in
                                                // both cases.
                                                if (isLoggedOut()){
                                                }else {
                                                    String userInfo = PreferenceManager.getInstance().getUserInfo();
                                                    UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
                                                    if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
                                                        Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
                                                        intent.putExtra("type", 1);
                                                        startActivityForResult(intent, 1070);
                                                        return;
                                                    }
                                                    // Apartment posts use an empty type string, the
                                                    // fixed code 57 and the first agent's id instead of
                                                    // a type derived from config names.
                                                    PhoneClickParams.setPhoneClickPost(BaseHouseAdapterActivity.this
                                                            , item.getId(), "", 57, item.getRecommendAgentArr().get(0).getId()+"", phone);
                                                }
                                                call(phone);
                                            }
                                            @Override
                                            public void cancle() {

                                            }
                                        });
                            }
                        }
                    });
                }else {
                    holder.getView(R.id.devlmp_phone_num_layout).setVisibility(View.INVISIBLE);
                }
                // A null or empty agent list, or an empty rongcloud id on the first recommended
                // agent, makes the chat entry INVISIBLE.
                if (item.getRecommendAgentArr() != null && !item.getRecommendAgentArr().isEmpty() && item.getRecommendAgentArr().get(0).getRongcloud() != null && !item.getRecommendAgentArr().get(0).getRongcloud().isEmpty()) {
                    holder.getView(R.id.devlmp_chat_layout).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.getView(R.id.devlmp_chat_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Apartment chat has no login branch before the microphone request;
                            // the bind check is done inside beginChat for apartment items.
                            PermissionManager.microphonePermission(BaseHouseAdapterActivity.this, new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                                        //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                        beginChat(item);
                                    }else {
                                        initRongCloud(new RongConnectCallBack() {
                                            @Override
                                            public void successBack(String value) {
                                                //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                                beginChat(item);
                                            }
                                        });
                                    }
                                }
                                @Override
                                public void fail(List<String> permissons) {
                                }
                            });
                        }
                    });
                }else {
                    holder.getView(R.id.devlmp_chat_layout).setVisibility(View.INVISIBLE);
                }
                //租售状态为2时显示状态标记
                if (item.getRentalStatus()==2){
                    holder.getView(R.id.item_removed_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_removed, item.getRentalStatusStr());
                }else {
                    holder.getView(R.id.item_removed_layout).setVisibility(View.GONE);
                    // The status text is cleared too, so a recycled row that had a mark carries no
                    // stale text.
                    holder.setText(R.id.tv_removed, "");
                }
            }
        };
    }
    //IM
    private void beginChat(ApartmentsListGson.DataDTOX.DataDTO item) {
        // The IM click is posted first, before the bind check, so it is recorded even when the
        // bind page opens instead of the chat; the land, house and project overloads post only
        // after that check.
        IMClickParams.setIMClickPost(BaseHouseAdapterActivity.this, item.getId(), "", item.getRecommendAgentArr().get(0).getId()+"", 57);
        if (item != null) {
            // 单聊
            String userInfo = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
            // Same bind rule as the row callbacks: no account and no connect phone opens the bind
            // page with request code 1070 and the chat is not started.
            if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
                Intent intent = new Intent(context, ActivityBindEmailOrPhone.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1070);
                return;
            }
            // The conversation bundle is built from the apartment id as text, the item and the
            // apartment label, and the chat goes to the first recommended agent by rongcloud id
            // with their nickname as title.
            Bundle bundle = constationBundle(String.valueOf(item.getId()), item, getString(R.string.str_rong_apt));
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                    item.getRecommendAgentArr().get(0).getRongcloud(), item.getRecommendAgentArr().get(0).getNickname(), bundle);
        }
    }

    //IM
    private void beginChat(String targetId,String name) {
        RongIM.getInstance().startConversation(BaseHouseAdapterActivity.this, Conversation.ConversationType.PRIVATE,targetId, name);
    }

    //IM
    private void beginChat(HouseListNewGson.DataBeanX.DataBean item) {
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
        if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
            Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        IMClickParams.setIMClickPost2(BaseHouseAdapterActivity.this, item.getUuid(), "" , item.getDeal_type().equals("dealtype_rent") ? "1" : "2", item.getMember_info().getId(), "8", "55");
        int type = IMClickParams.getType("", item.getDeal_type());
        String houseType = type == 2 ? "buy" : "rent";
        Bundle bundle = constationBundle(item.getDeal_type(), item.getId()+"", item, getString(R.string.str_rong_house), houseType);
        RongIM.getInstance().startConversation(BaseHouseAdapterActivity.this, Conversation.ConversationType.PRIVATE,
                item.getMember_info().getRongcloud(), item.getMember_info().getNickname(), bundle);
    }

    //楼盘适配器
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> getDevlmpAdapter(List<DevlmpListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Project rows on item_devlmp show name, region, recent gain, rental value, price, a main
        // tag, the first face image, feature chips with a fold arrow, a discount strip and a media
        // badge; a null list gives a null adapter.
        return new DBaseRecyclerAdapter<DevlmpListGson.DataBean>(this,datas,R.layout.item_devlmp) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_devlmp_title_text, item.getDevelopment_name());
                holder.setText(R.id.item_devlmp_area_text, item.getShow_country_province());
                holder.setText(R.id.item_devlmp_year_text, yearUp(item.getYears_recent_gain()));
                // The rental value line is the label text, a colon, then start, mid and end glued
                // without spaces, e.g. "A", "300" and "/m" give "label:A300/m"; an empty mid shows
                // "-".
                holder.setText(R.id.item_return_text, getString(R.string.str_rental_value) + ":" + (item.getCurrency_price_rent_income_month().getMid().isEmpty()
                        ? "-" :item.getCurrency_price_rent_income_month().getStart() +item.getCurrency_price_rent_income_month().getMid() + item.getCurrency_price_rent_income_month().getEnd()));
                // The price object and its mid are both checked for null; any of those absent or
                // an empty mid shows the pending string and clears the unit.
                if (item.getCurrency_price_sold_price() == null || item.getCurrency_price_sold_price().getMid() == null || item.getCurrency_price_sold_price().getMid().isEmpty()) {
                    holder.setText(R.id.item_devlmp_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_devlmp_price_type_text, "");
                } else {
                    holder.setText(R.id.item_devlmp_price_text, item.getCurrency_price_sold_price().getStart() + " " +item.getCurrency_price_sold_price().getMid());
                    holder.setText(R.id.item_devlmp_price_type_text, item.getCurrency_price_sold_price().getEnd());
                }
                //标签
                ViewShowUtil.setLabel(context, item.getMain_tag(), item.getMain_tag_color(), (TextView) holder.getView(R.id.item_devlmp_label_text));
                // The first face image is the cover, so the list is expected to hold at least one.
                GlideUtils.loadTargetImg(context,item.getFace_img().get(0),(GlideFrameLayout) holder.getView(R.id.item_devlmp_img));
                // Both containers are made visible and then emptied before refilling, because
                // holders are reused and chips from earlier items would otherwise pile up. The
                // fold logic further down hides one of them again.
                holder.getView(R.id.item_devlmp_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_devlmp_feature_more_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).removeAllViews();
                ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).removeAllViews();
                // count sums the natural widths of every chip, each built a third time only for
                // measuring so it matches the ones added; e.g. chips of 60, 80 and 90 px give 230,
                // compared later with the width of lin.
                int count = 0;
                // The sold-status chip is added only when ViewShowUtil returns a label for that
                // status, and its width seeds count.
                if (ViewShowUtil.getLabelTextView(context, item.getSold_status()) != null) {
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getLabelTextView(context, item.getSold_status(), item.getOpen_time(), item.getDelivery_time()));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getLabelTextView(context, item.getSold_status(), item.getOpen_time(), item.getDelivery_time()));
                    TextView measuredChip = ViewShowUtil.getLabelTextView(context, item.getSold_status(), item.getOpen_time(), item.getDelivery_time());
                    // UNSPECIFIED specs let the chip measure at its full natural width with no
                    // parent limit.
                    measuredChip.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
                    count = measuredChip.getMeasuredWidth();
                }
                for (int j = 0; j < item.getProperties_types_arr().size(); j++) {
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getPropertiesTypeTextView(context,item.getProperties_types_arr().get(j)));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getPropertiesTypeTextView(context, item.getProperties_types_arr().get(j)));
                    TextView measuredChip = ViewShowUtil.getPropertiesTypeTextView(context,item.getProperties_types_arr().get(j));
                    measuredChip.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
                    int w = measuredChip.getMeasuredWidth();
                    count = count+w;
                }
                for (int i = 0; i < item.getCharacteristics().size(); i++) {
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getDefaultTextView(context, item.getCharacteristics().get(i).getFeature()));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(context, item.getCharacteristics().get(i).getFeature()));
                    TextView measuredChip = ViewShowUtil.getDefaultTextView(context, item.getCharacteristics().get(i).getFeature());
                    measuredChip.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
                    int w = measuredChip.getMeasuredWidth();
                    count = count+w;
                }
                List<DevlmpListGson.DataBean.DiscountBean> discounts=item.getDiscount();
                int finalCount = count;
                Log.i("----------","---------"+finalCount+"--------");
                // The width of lin is known only after layout, so the arrow is decided in a global
                // layout listener that removes itself on its first call; since one is added on
                // every bind, this keeps them from piling up. The arrow shows when there is a
                // discount or the chips are wider than lin, e.g. 230 against 200; otherwise it is
                // INVISIBLE and keeps its space.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        (holder.getView(R.id.lin)).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+(holder.getView(R.id.lin).getWidth()));
                        if ((discounts != null && discounts.size()>0) || finalCount >(holder.getView(R.id.lin).getWidth())){
                        ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });
                //优惠
                if (discounts!=null && discounts.size()>0){
                    ((TextView)holder.getView(R.id.tv_discount)).setText(discounts.get(0).getTitle());
                    ((LinearLayout)holder.getView(R.id.lin_discount)).setVisibility(View.VISIBLE);
                    // The strip shows the first discount's title, and only the language values
                    // "kh", "en" and "cn" pick a discount icon.
                    String appLanguage = PreferenceManager.getInstance().getAppLanguage();
                    if (appLanguage.equals("kh")){
                        ((ImageView)holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_km);
                    }else if (appLanguage.equals("en")){
                        ((ImageView)holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_en);
                    }else if (appLanguage.equals("cn")){
                        ((ImageView)holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_cn);
                    }
                    ((LinearLayout)holder.getView(R.id.lin_discount)).setVisibility(View.VISIBLE);
                }else {
                    ((LinearLayout)holder.getView(R.id.lin_discount)).setVisibility(View.GONE);
                }
                // The fold state lives on the data item, so it survives recycling. With 1 the full
                // container and the up icon show; with 0 the compact container shows, or neither
                // container when a discount exists.
                if (item.getIsfold()==1){
                    ((ImageView)holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (item.getIsfold()==0){
                    ((ImageView)holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.GONE);
                    if (discounts!=null && discounts.size()>0){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    }else {
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.VISIBLE);
                    }
                }
                ((RelativeLayout)holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle flips only while the arrow is visible, so rows whose chips
                        // fit and that have no discount cannot be unfolded. notifyDataSetChanged
                        // then rebinds every row and convert applies the new state.
                        if (((ImageView)holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE){
                            if(item.getIsfold()==0){
                                item.setIsfold(1);
                            }else{
                                item.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // Badge: video only gives the play icon; any VR, with or without video, gives the
                // VR icon; e.g. video 1 and VR 0 give play, video 1 and VR 1 give VR.
                if(item.getStatus_vedio()>0 || item.getStatus_vrsee()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    if(item.getStatus_vedio()>0 && item.getStatus_vrsee() == 0){//只有视频图
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                    }else {                                                     //是vr主图或只有vr
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                    }
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
            }
        };
    }

    //楼盘适配器 L
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> getDevlmpAdapterl(List<DevlmpListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Compact project rows on item_devlmp_l show a type line, price, tag, cover, a sold-status
        // mark, a media badge and a contact bar; a null list gives a null adapter.
        return new DBaseRecyclerAdapter<DevlmpListGson.DataBean>(this,datas,R.layout.item_devlmp_l) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_devlmp_title_text, item.getDevelopment_name());
                holder.setText(R.id.item_devlmp_area_text, item.getShow_country_province());
                // Each property type is followed by a space, and "| " plus the bedroom text is
                // appended when that text is non-empty, e.g. ["Condo","Villa"] and "2-3" give
                // "Condo Villa | 2-3", while an empty bedroom text leaves "Condo Villa ".
                String properties = "";
                for (String s : item.getProperties_types_arr()) {
                    properties = properties + s + " ";
                }
                holder.setText(R.id.item_devlmp_year_text, item.getBedroom_show().isEmpty()?properties:properties + "| " + item.getBedroom_show());
                if (item.getCurrency_price_sold_price() == null || item.getCurrency_price_sold_price().getMid() == null || item.getCurrency_price_sold_price().getMid().isEmpty()) {
                    holder.setText(R.id.item_devlmp_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_devlmp_price_type_text, "");
                } else {
                    holder.setText(R.id.item_devlmp_price_text, item.getCurrency_price_sold_price().getStart() + " " +item.getCurrency_price_sold_price().getMid());
                    holder.setText(R.id.item_devlmp_price_type_text, item.getCurrency_price_sold_price().getEnd());
                }
                //标签
                ViewShowUtil.setLabel(context, item.getMain_tag(), item.getMain_tag_color(), (TextView) holder.getView(R.id.item_devlmp_label_text));
                GlideUtils.loadTargetImg(context,item.getFace_img().get(0),(GlideFrameLayout) holder.getView(R.id.item_devlmp_img));
                holder.getView(R.id.item_devlmp_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_devlmp_feature_more_text).setVisibility(View.VISIBLE);
                //售卖状态为3时显示状态标记
                if (item.getSold_status() == 3) {
                    holder.getView(R.id.item_shelf_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_shelf, item.getShow_sold_status());
                } else {
                    holder.getView(R.id.item_shelf_layout).setVisibility(View.GONE);
                }
                // Same badge rule as the full project row: video alone gives play, any VR gives
                // the VR icon.
                if(item.getStatus_vedio()>0 || item.getStatus_vrsee()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    if(item.getStatus_vedio()>0 && item.getStatus_vrsee() == 0){//只有视频图
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                    }else {                                                     //是vr主图或只有vr
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                    }
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
                // The bar needs a consultation entry and at least one number in arrPhone; the chat
                // and phone buttons both belong to lin_bottom.
                if(item.getImPhoneArr() != null&& item.getImPhoneArr().getConsultation() !=null&&item.getImPhoneArr().getArrPhone().size()>0) {
                    holder.getView(R.id.lin_bottom).setVisibility(View.VISIBLE);

                    ((LinearLayout) holder.getView(R.id.devlmp_phone_num_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<DevlmpListGson.DataBean.ImPhoneArrDTO.ArrPhoneDTO> tel = item.getImPhoneArr().getArrPhone();
                            if (tel.size() > 0) {
                                List<AllPhoneTelBean> phoneList = new ArrayList<>();
                                for (DevlmpListGson.DataBean.ImPhoneArrDTO.ArrPhoneDTO telDTO : tel) {
                                    AllPhoneTelBean bean = new AllPhoneTelBean();
                                    bean.setArea_code(telDTO.getAreaCode());
                                    bean.setShowtel(telDTO.getShowtel());
                                    bean.setTel(telDTO.getAreaCode() + telDTO.getTel());
                                    phoneList.add(bean);
                                }
                                BottomDialog.showAddDialog(BaseHouseAdapterActivity.this,
                                        "3", phoneList, new BottomDialog.CallPhoneBack() {
                                            @Override
                                            public void callBack(String phone) {
                                                // The bind check and click post run only when
                                                // isLoggedOut() returns false. The call is placed in
                                                // both cases.
                                                if (isLoggedOut()){
                                                }else {
                                                    String userInfo = PreferenceManager.getInstance().getUserInfo();
                                                    UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
                                                    if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
                                                        Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
                                                        intent.putExtra("type", 1);
                                                        startActivityForResult(intent, 1070);
                                                        return;
                                                    }
                                                    // Project posts use the development id, an empty
                                                    // type string, the fixed code 4 and the consultation
                                                    // id.
                                                    PhoneClickParams.setPhoneClickPost(BaseHouseAdapterActivity.this, item.getDevelopment_id(), "", 4, item.getImPhoneArr().getConsultation().getIdX() + "", phone);
                                                }
                                                call(phone);
                                            }
                                            @Override
                                            public void cancle() {
                                            }
                                        });
                            }
                        }
                    });
                    ((LinearLayout) holder.getView(R.id.devlmp_chat_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When isLoggedOut() returns true the login page opens instead of the
                            // chat.
                            if (isLoggedOut()){
                                goLoginPage();
                            }else {
                                // Project chat has no self-chat check; after the permission the
                                // Rong connection is ensured as in the house rows, and beginChat
                                // for DevlmpListGson items runs.
                                PermissionManager.microphonePermission(BaseHouseAdapterActivity.this, new PermissionManager.PermissionCallBack() {
                                    @Override
                                    public void success() {
                                        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                                            //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                            beginChat(item);
                                        }else {
                                            initRongCloud(new RongConnectCallBack() {
                                                @Override
                                                public void successBack(String value) {
                                                    //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                                    beginChat(item);
                                                }
                                            });
                                        }
                                    }
                                    @Override
                                    public void fail(List<String> permissons) {
                                    }
                                });
                            }
                        }
                    });
                }else {
                    holder.getView(R.id.lin_bottom).setVisibility(View.GONE);
                }
            }
        };
    }

    //IM
    private void beginChat(LandListGson.DataBean item) {
        // Land chat: the bind check comes first, so no IM click is posted when the bind page
        // opens.
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
        if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
            Intent intent = new Intent(this, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        // The type from the two config names selects the bundle's house type: 5 land_rent, 6
        // land_buy, 7 buy, 8 rent, anything else empty. Types 5 and 6 also select the land label,
        // others the house label; e.g. type 6 gives "land_buy" with the land label.
        int type = IMClickParams.getType(item.getConfig_type_name_1(),item.getConfig_type_name_2());
        IMClickParams.setIMClickPost(this, item.getId(), "" + item.getIs_type(), item.getMemberInfo().getIdX() + "", type);
        String houseType = "";
        switch (type) {
            case 5:
                houseType = "land_rent";
                break;
            case 6:
                houseType = "land_buy";
                break;
            case 7:
                houseType = "buy";
                break;
            case 8:
                houseType = "rent";
                break;
        }
        Bundle bundle = constationBundle(item.getConfig_type_name_1(), item.getId()+"", item, type == 5 || type == 6 ? getString(R.string.str_rong_land) : getString(R.string.str_rong_house), houseType);
        RongIM.getInstance().startConversation(BaseHouseAdapterActivity.this, Conversation.ConversationType.PRIVATE,
                item.getMemberInfo().getRongcloud(), item.getMemberInfo().getNickname(), bundle);
    }

    //IM
    private void beginChat(HouseListGson.DataBean item) {
        // Same steps as the land overload, applied to a plain house item: bind check, type-derived
        // IM post, house-type mapping, then the private conversation with the member.
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
        if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
            Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        int type = IMClickParams.getType(item.getConfig_type_name_1(), item.getConfig_type_name_2());
        IMClickParams.setIMClickPost(BaseHouseAdapterActivity.this, item.getId(), "" + item.getIs_type(), item.getMemberInfo().getIdX() + "", type);
        String houseType = "";
        switch (type) {
            case 5:
                houseType = "land_rent";
                break;
            case 6:
                houseType = "land_buy";
                break;
            case 7:
                houseType = "buy";
                break;
            case 8:
                houseType = "rent";
                break;
        }
        Bundle bundle = constationBundle(item.getConfig_type_name_1(), item.getId()+"", item, type == 5 || type == 6 ? getString(R.string.str_rong_land) : getString(R.string.str_rong_house), houseType);
        RongIM.getInstance().startConversation(BaseHouseAdapterActivity.this, Conversation.ConversationType.PRIVATE,
                item.getMemberInfo().getRongcloud(), item.getMemberInfo().getNickname(), bundle);
    }
    //IM
    private void beginChat(DevlmpListGson.DataBean item) {
        // Project chat: after the bind check the post carries the development id, the
        // consultation's types, its id and the fixed code 58, and the conversation targets the
        // consultation's rongcloud id; the bundle uses "dealtype_newhouse" and "development".
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
        if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
            Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        IMClickParams.setIMClickPost(BaseHouseAdapterActivity.this, item.getDevelopment_id(), "" +  item.getImPhoneArr().getConsultation().getTypes(), item.getImPhoneArr().getConsultation().getIdX() + "", 58);
        Bundle bundle = constationBundle("dealtype_newhouse", item.getDevelopment_id()+"",item, getString(R.string.str_rong_devlmpt), "development");
        RongIM.getInstance().startConversation(BaseHouseAdapterActivity.this, Conversation.ConversationType.PRIVATE,
                item.getImPhoneArr().getConsultation().getRongcloud(), item.getImPhoneArr().getConsultation().getNickname(), bundle);
    }

    //唤起拨号程序
    public void call(String phone) {
        final String mPhone = phone;
        // ACTION_CALL places the call directly rather than opening the dialer and needs the
        // call-phone permission, so dialing happens only in the success callback; a denied request
        // leaves nothing to do.
        PermissionManager.callPhonePermission(this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // The number becomes a tel: URI, e.g. "12345" gives "tel:12345"; the row callers
                // pass the joined area code and number.
                intent.setData(Uri.parse("tel:" + mPhone));
                startActivity(intent);
            }
            @Override
            public void fail(List<String> permissons) {
            }
        });
    }

    //项目列表适配器------------------------------------------------------------------------
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter2(List<DevlmpListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // New-format project rows on item_devlmp_2 show name, a bedroom and area line, address,
        // cover, total price and foldable feature chips; a null list gives a null adapter.
        return new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(this,datas,R.layout.item_devlmp_2) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListNewGson.DataBeanX.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_devlmp_title_text, item.getShow_development_name());
                // Only the area shows when the bedroom text equals "", else bedroom and area are
                // joined by " | ", e.g. "2-3" and "80" give "2-3 | 80".
                holder.setText(R.id.item_devlmp_area_text, "".equals(item.getShow_bedroom())?item.getShow_area():item.getShow_bedroom() + " | " + item.getShow_area());
                holder.setText(R.id.item_devlmp_year_text, item.getShow_address());
                GlideUtils.loadTargetImgOther(context,item.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_devlmp_img));
                // An empty total-price mid shows the pending string and clears the unit view.
                if (item.getShow_total_price_arr().getMid().isEmpty()) {
                    holder.setText(R.id.item_devlmp_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_devlmp_price_type_text, "");
                } else {
                    //货币3和6时位置反转
                    holder.setText(R.id.item_devlmp_price_text, (PreferenceManager.getInstance().getCurrentCurrency().equals("3") ||
                            PreferenceManager.getInstance().getCurrentCurrency().equals("6")) ? item.getShow_total_price_arr().getMid() + item.getShow_total_price_arr().getStart(): item.getShow_total_price_arr().getStart() + " " + item.getShow_total_price_arr().getMid());
                    // For currencies "3" and "6" the start part is shown after the amount with no
                    // space. Otherwise the price is "start mid". The unit is always end. For
                    // example, start "A", mid "100" and end "B" give "100A" or "A 100", with
                    // unit "B".
                    holder.setText(R.id.item_devlmp_price_type_text, item.getShow_total_price_arr().getEnd());
                }
                //特征
                ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).removeAllViews();
                ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).removeAllViews();
                // count here sums only the feature chips' natural widths, each measured on a third
                // copy of the chip.
                int count = 0;
                for (int i = 0; i < item.getDev_feature_arr().size(); i++) {
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getDefaultTextView(context, item.getDev_feature_arr().get(i)));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(context, item.getDev_feature_arr().get(i)));
                    TextView measuredChip = ViewShowUtil.getDefaultTextView(context, item.getDev_feature_arr().get(i));
                    measuredChip.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
                    int w = measuredChip.getMeasuredWidth();
                    count=count+w;
                }
                Log.i("----------","---------"+count+"--------");
                int finalCount = count;
                // Same one-shot layout listener as getDevlmpAdapter, but with no discount check,
                // so only the chip width against lin decides the arrow.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        (holder.getView(R.id.lin)).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+(holder.getView(R.id.lin).getWidth()));
                        if (finalCount >(holder.getView(R.id.lin).getWidth())){
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // Fold state 1 shows the full container with the up icon, and 0 shows the compact
                // container with the down icon.
                if (item.getIsfold()==1){
                    ((ImageView)holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (item.getIsfold()==0){
                    ((ImageView)holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.VISIBLE);
                }
                ((RelativeLayout)holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the full project row: flip only while the arrow is
                        // visible, then rebind every row.
                        if (((ImageView)holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE){
                            if(item.getIsfold()==0){
                                item.setIsfold(1);
                            }else{
                                item.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }
    //项目列表适配器 L------------------------------------------------------------------------
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter2l(List<DevlmpListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Detailed project rows on item_devlmp_2ln show a cover with a media badge, name, a type
        // line, address, price and a unit-price and area line; a null list gives a null adapter.
        return new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(this,datas,R.layout.item_devlmp_2ln) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListNewGson.DataBeanX.DataBean item, int position,  boolean isScrolling) {
                //主图
                GlideUtils.loadTargetImg22(context,item.getFace_img(),(GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                // The face image was just loaded and this chain may replace it with a media cover.
                // Order: VR when flagged and its list has an entry, then the China video when
                // countryCode is "CN", then the abroad video when it is not, else no badge and the
                // face image again.
                if (item.getStatus_vrsee() > 0 && item.getArr_vrsee().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(context, item.getArr_vrsee().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else {
                    if (item.getStatus_vedio_china() > 0 && countryCode.equals("CN") && item.getArr_vedio().getChina().size() > 0) {
                        holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                        GlideUtils.loadTargetImg22(context, item.getArr_vedio().getChina().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                    } else {
                        if (item.getStatus_vedio_abroad() > 0 && !countryCode.equals("CN") && item.getArr_vedio().getAbroad().size() > 0) {
                            holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                            GlideUtils.loadTargetImg22(context, item.getArr_vedio().getAbroad().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        } else {
                            holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                            GlideUtils.loadTargetImg22(context, item.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                        }
                    }
                }
                holder.setText(R.id.item_devlmp_title_text, item.getShow_development_name());//项目名
                // Type line from the first dev type, the property text and the delivery time. " |
                // " comes before the property and " | TOP " before the delivery time only when
                // something precedes them, e.g. "Condo", "" and "D" give "Condo | TOP D", while
                // only "D" gives "D".
                String houseType = "";
                if (item.getDev_type_arr() != null && item.getDev_type_arr().size() > 0) {
                    houseType = houseType + item.getDev_type_arr().get(0);
                }
                if (!item.getShow_property().isEmpty()) {
                    if (!houseType.isEmpty()) {
                        houseType = houseType + " | ";
                    }
                    houseType = houseType + item.getShow_property();
                }
                if (!item.getShow_delivery_time().isEmpty()) {
                    if (!houseType.isEmpty()) {
                        houseType = houseType + " | TOP ";
                    }
                    houseType = houseType + item.getShow_delivery_time();
                }
                holder.setText(R.id.item_devlmp_type, houseType);//项目类型
                // Same address rule as the house rows, using the show_ fields.
                String siteKey = PreferenceManager.getInstance().getSiteKey();
                holder.setText(R.id.item_devlmp_address, siteKey.equals("sin") ?
                                (item.getPostal_area().isEmpty() ? item.getShow_address().trim() + "" : item.getPostal_area() + " " + item.getShow_address().trim()) :
                                item.getShow_province() + " " + item.getShow_city() + " " + item.getShow_district() + " " + item.getShow_address().trim());
                // A non-empty sin_show_price wins over the total price and is shown as given.
                if (item.getSin_show_price() != null && !item.getSin_show_price().isEmpty()) {
                    holder.setText(R.id.item_devlmp_price, item.getSin_show_price());//单价
                } else {
                    // Total price order: for currencies "3" and "6" mid, a space, end then start,
                    // e.g. "100 BA"; otherwise start, a space, mid then end, e.g. "A 100B", for
                    // start "A", mid "100" and end "B". An empty mid shows the pending string.
                    if (item.getShow_total_price_arr().getMid().isEmpty()) {
                        holder.setText(R.id.item_devlmp_price, getString(R.string.str_pending));
                    } else {
                        //货币3和6时位置反转
                        holder.setText(R.id.item_devlmp_price, (PreferenceManager.getInstance().getCurrentCurrency().equals("3") ||
                                PreferenceManager.getInstance().getCurrentCurrency().equals("6")) ? item.getShow_total_price_arr().getMid() + " " + item.getShow_total_price_arr().getEnd() + item.getShow_total_price_arr().getStart(): item.getShow_total_price_arr().getStart() + " " + item.getShow_total_price_arr().getMid() + item.getShow_total_price_arr().getEnd());
                    }
                }
                //单价|面积
                if (!item.getShow_area().isEmpty() || (item.getSin_show_unit_price() != null && !item.getSin_show_unit_price().isEmpty())) {
                    // The unit price and area are joined with " | " when both exist. For example,
                    // "U" and "80" give "U | 80". The row is then made visible and filled.
                    String unitArea = "";
                    if (item.getSin_show_unit_price() != null && !item.getSin_show_unit_price().isEmpty()) {
                        unitArea = unitArea + item.getSin_show_unit_price();
                    }
                    if (!item.getShow_area().isEmpty()) {
                        if (!unitArea.isEmpty()) {
                            unitArea = unitArea + " | ";
                        }
                        unitArea = unitArea + item.getShow_area();
                    }
                    holder.getView(R.id.item_devlmp_area).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_devlmp_area, unitArea);
                }else {
                    // The row is GONE only when both the unit price and the area are empty.
                    holder.getView(R.id.item_devlmp_area).setVisibility(View.GONE);
                }
            }
        };
    }

    //IM
    private void beginChat(DevlmpListNewGson.DataBeanX.DataBean item) {
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
        if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
            Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        IMClickParams.setIMClickPost2(BaseHouseAdapterActivity.this, item.getUuid(), "", "8", item.getConsultation().get(0).getIdX(), "10", "55");
        Bundle bundle = constationBundle("dealtype_newhouse", item.getUuid(), item, getString(R.string.str_rong_devlmpt), "development");
        RongIM.getInstance().startConversation(BaseHouseAdapterActivity.this, Conversation.ConversationType.PRIVATE,
                item.getConsultation().get(0).getRongcloud(), item.getConsultation().get(0).getNickname(), bundle);
    }
    //----------------------------------------------------------------------------------------------
    //土地适配器 L
    protected DBaseRecyclerAdapter<LandListGson.DataBean> getLandAdapterl(List<LandListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Land rows on item_house_nl show name, location, an area-and-total line, unit price,
        // cover, a media badge and the member contact bar; a null list gives a null adapter.
        return new DBaseRecyclerAdapter<LandListGson.DataBean>(this, datas, R.layout.item_house_nl) {
            @Override
            public void convert(DBaseRecyclerHolder holder, LandListGson.DataBean item, int position,boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                // The type line is the land area text, plus a spaced vertical separator and the
                // total price only when the sold price is neither "" nor "0"; the total is start,
                // mid and end joined without spaces and passed to getLandTotalPrice.
                holder.setText(R.id.item_house_type_text, new StringBuilder()
                        .append(ViewShowUtil.getLandAreaText(context, item.getProperty_name(), item.getArea()))
                        .append(!item.getSold_price().equals("") && !item.getSold_price().equals("0") ? StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1) + ViewShowUtil.getLandTotalPrice(context, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid() + item.getCurrency_price_sold_price().getEnd()) : "").toString());
                // The main price on land rows is the unit price, start and mid joined by a space
                // with end as the unit.
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_unit_price().getStart() + " " + item.getCurrency_price_unit_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_unit_price().getEnd());
                GlideUtils.loadTargetImg(context,item.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                // Land badge: video wins over VR, e.g. video 1 and VR 1 give the play icon, the
                // reverse of the project rows.
                if(item.getStatus_vedio()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                }else if(item.getStatus_vrsee()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
                // Same contact gate and handlers as getHouseAdapterN; the land item's member info
                // uses the house list's telephone type, and the chat ends in beginChat for
                // LandListGson items.
                if(item.getMemberInfo()!=null&&item.getMemberInfo().getTel() != null&&item.getMemberInfo().getTel().size()>0 && !item.getMemberInfo().getRongcloud().isEmpty()) {
                    holder.getView(R.id.lin_bottom).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.getView(R.id.devlmp_phone_num_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<HouseListGson.DataBean.MemberInfoDTO.TelDTO> tel = item.getMemberInfo().getTel();
                            if (tel.size() > 0) {
                                List<AllPhoneTelBean> phoneList = new ArrayList<>();
                                for (HouseListGson.DataBean.MemberInfoDTO.TelDTO telDTO : tel) {
                                    AllPhoneTelBean bean = new AllPhoneTelBean();
                                    bean.setArea_code(telDTO.getAreaCode());
                                    bean.setShowtel(telDTO.getShowtel());
                                    bean.setTel(telDTO.getAreaCode() + telDTO.getTel());
                                    phoneList.add(bean);
                                }
                                BottomDialog.showAddDialog(BaseHouseAdapterActivity.this,
                                        "3", phoneList, new BottomDialog.CallPhoneBack() {
                                            @Override
                                            public void callBack(String phone) {
                                                // The bind check and click post run only when
                                                // isLoggedOut() returns false. The call is placed in
                                                // both cases.
                                                if (isLoggedOut()){
                                                }else {
                                                    String userInfo = PreferenceManager.getInstance().getUserInfo();
                                                    UserInfoGson info = new Gson().fromJson(userInfo, UserInfoGson.class);
                                                    if ((info.getData().getAccount().isEmpty() && info.getData().getConnect_phone().isEmpty())) {
                                                        Intent intent = new Intent(BaseHouseAdapterActivity.this, ActivityBindEmailOrPhone.class);
                                                        intent.putExtra("type", 1);
                                                        startActivityForResult(intent, 1070);
                                                        return;
                                                    }
                                                    int clickType = PhoneClickParams.getType(item.getConfig_type_name_1(), item.getConfig_type_name_2());
                                                    PhoneClickParams.setPhoneClickPost(BaseHouseAdapterActivity.this
                                                            , item.getId(), item.getIs_type(), clickType, item.getMemberInfo().getIdX() + "", phone);
                                                }
                                                call(phone);
                                            }

                                            @Override
                                            public void cancle() {

                                            }
                                        });
                            }
                        }
                    });
                    ((LinearLayout) holder.getView(R.id.devlmp_chat_layout)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When isLoggedOut() returns true the login page opens instead of the
                            // chat.
                            if (isLoggedOut()){
                                goLoginPage();
                            }else {
                                PermissionManager.microphonePermission(BaseHouseAdapterActivity.this, new PermissionManager.PermissionCallBack() {
                                    @Override
                                    public void success() {
                                        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                                            //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                            beginChat(item);
                                        }else {
                                            initRongCloud(new RongConnectCallBack() {
                                                @Override
                                                public void successBack(String value) {
                                                    //房源IM消耗  房源id，房源类型，顾问id，来源类型码，租售id
                                                    beginChat(item);
                                                }
                                            });
                                        }
                                    }
                                    @Override
                                    public void fail(List<String> permissons) {
                                    }
                                });
                            }
                        }
                    });
                }else {
                    holder.getView(R.id.lin_bottom).setVisibility(View.GONE);
                }
            }
        };
    }
    //土地适配器
    protected DBaseRecyclerAdapter<LandListGson.DataBean> getLandAdapter(List<LandListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // Same row filling as getLandAdapterl but on item_house_n2 and without the contact bar.
        return new DBaseRecyclerAdapter<LandListGson.DataBean>(this, datas, R.layout.item_house_n2) {
            @Override
            public void convert(DBaseRecyclerHolder holder, LandListGson.DataBean item, int position,boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                holder.setText(R.id.item_house_type_text, new StringBuilder()
                        .append(ViewShowUtil.getLandAreaText(context, item.getProperty_name(), item.getArea()))
                        .append(!item.getSold_price().equals("") && !item.getSold_price().equals("0") ? StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1) + ViewShowUtil.getLandTotalPrice(context, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid() + item.getCurrency_price_sold_price().getEnd()) : "").toString());
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_unit_price().getStart() + " " + item.getCurrency_price_unit_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_unit_price().getEnd());
                GlideUtils.loadTargetImg(context,item.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                if(item.getStatus_vedio()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                }else if(item.getStatus_vrsee()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
            }
        };
    }

    //顾问适配器
    protected DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> getAgentAdater(List<HomeFiveAgentGson.DataBean> datas) {
        // Agent rows on item_agent; unlike the property factories there is no null check, and the
        // list goes to the adapter as given. The avatar is read from the captured list by position
        // rather than from item.
        return new DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean>(this, datas, R.layout.item_agent) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeFiveAgentGson.DataBean item, int position, boolean isScrolling) {
                //头像
                GlideUtils.loadAgentImg(context, datas.get(position).getHeadimg(), (ImageView) holder.getView(R.id.item_agent_avatar));
                //姓名
                holder.setText(R.id.item_agent_nick_name, item.getNickname());
                //标签
                if (item.getService_area_show() != null) {
                    // Service areas are joined with "/" and no trailing slash, e.g. ["A","B","C"]
                    // give "A/B/C".
                    String markStr = "";
                    for (int i = 0; i < item.getService_area_show().size(); i++) {
                        markStr = markStr + item.getService_area_show().get(i) + ((i < item.getService_area_show().size() - 1) ? "/" : "");
                    }
                    holder.setText(R.id.item_agent_mark, markStr);
                }
                //活动状态
                if (item.getShow_active_type() == 1) {
                    ((TextView)holder.getView(R.id.tv_agent_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_green5_point), null, null, null);
                } else {
                    ((TextView)holder.getView(R.id.tv_agent_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_orange5_point), null, null, null);
                }
                //租金
                holder.setText(R.id.item_rent_num, item.getRent_num() + "");
                //租售
                holder.setText(R.id.item_used_num, item.getUsed_num() + "");
                //土地
                holder.setText(R.id.item_land_num, item.getLand_num() + "");
                //语言
                if (item.getLanguage().size() > 0) {
                    // With any language the row shows and each flag follows whether
                    // TestArray.useLoop finds "cn", "en" or "kh" in the list; an empty list makes
                    // the row INVISIBLE so it keeps its space.
                    holder.getView(R.id.item_language_linear).setVisibility(View.VISIBLE);
                    if (TestArray.useLoop(item.getLanguage(), "cn")) {
                        holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);
                    }
                    if (TestArray.useLoop(item.getLanguage(), "en")) {
                        holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_usa_img).setVisibility(View.GONE);
                    }
                    if (TestArray.useLoop(item.getLanguage(), "kh")) {
                        holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_language_linear).setVisibility(View.INVISIBLE);
                }
                //认证显示
                if (item.getLabel_show_arr().size() > 0) {
                    // Label codes "1", "2" and "3" toggle item_attest, item_best and
                    // item_recommend; an empty list hides all three.
                    if (TestArray.useLoop(item.getLabel_show_arr(), "1")) {
                        holder.getView(R.id.item_attest).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_attest).setVisibility(View.GONE);
                    }
                    if (TestArray.useLoop(item.getLabel_show_arr(), "2")) {
                        holder.getView(R.id.item_best).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_best).setVisibility(View.GONE);
                    }
                    if (TestArray.useLoop(item.getLabel_show_arr(), "3")) {
                        holder.getView(R.id.item_recommend).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_recommend).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_recommend).setVisibility(View.GONE);
                    holder.getView(R.id.item_best).setVisibility(View.GONE);
                    holder.getView(R.id.item_attest).setVisibility(View.GONE);
                }
                //时间显示
                holder.setText(R.id.item_time, item.getLogin_time());
            }
        };
    }

    //门店
    protected DBaseRecyclerAdapter<CompanyListGson.DataBean> getCompanyAdater(List<CompanyListGson.DataBean> datas) {
        // Company rows on item_company, also without a null check. The address falls back to the
        // no-data string when it equals "", and the house totals and agent total are shown as the
        // strings they arrive as.
        return new DBaseRecyclerAdapter<CompanyListGson.DataBean>(this, datas, R.layout.item_company) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CompanyListGson.DataBean item, int position,boolean isScrolling) {
                //头像
                GlideUtils.loadHttpImg(context, datas.get(position).getImg_show(), (ImageView) holder.getView(R.id.item_company_avatar));
                //姓名
                holder.setText(R.id.item_company_name, item.getName_show());
                //地址
                holder.setText(R.id.item_address, "".equals(item.getAddress_show()) ? getString(R.string.housedetail_newhouse_nodata) : item.getAddress_show());
                //租金
                holder.setText(R.id.item_rent_num, item.getGetHouseTotal().getRentHouseTotal());
                //租售
                holder.setText(R.id.item_used_num, item.getGetHouseTotal().getUsedHouseTotal());
                //土地
                holder.setText(R.id.item_land_num, item.getGetHouseTotal().getLandHouseTotal());
                //顾问
                holder.setText(R.id.item_agent_num, item.getGetAgentTotal());
                //认证显示
                if (item.getLabel_show_arr()!=null&&item.getLabel_show_arr().size() > 0) {
                    // Here the label list is checked for null as well before the same "1", "2",
                    // "3" badge mapping as the agent rows.
                    if (TestArray.useLoop(item.getLabel_show_arr(), "1")) {
                        holder.getView(R.id.item_attest).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_attest).setVisibility(View.GONE);
                    }
                    if (TestArray.useLoop(item.getLabel_show_arr(), "2")) {
                        holder.getView(R.id.item_best).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_best).setVisibility(View.GONE);
                    }
                    if (TestArray.useLoop(item.getLabel_show_arr(), "3")) {
                        holder.getView(R.id.item_recommend).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_recommend).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_recommend).setVisibility(View.GONE);
                    holder.getView(R.id.item_best).setVisibility(View.GONE);
                    holder.getView(R.id.item_attest).setVisibility(View.GONE);
                }
                //时间
                holder.setText(R.id.item_time, item.getCreate_time_show());
            }
        };
    }
    //-----------------------------------------------------------------------------------------------------------------------
    //单位
    String unit = "";

    private String priceName(String min, String max) {
        // Requests the currency list and stores the unit of the entry whose value matches the
        // current currency; the label below is built from whatever unit the field holds when it
        // runs, since the request reports through a callback.
        AppConfig.getInstance().getNewBasicData(new AppConfig.ConfigCurrencyGsonCallBack() {
            @Override
            public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> datas) {
                for (ConfigCurrencyGson.DataBean.CurrencySupportBean data : datas) {
                    if (data.getValue().equals(PreferenceManager.getInstance().getCurrentCurrency())) {
                        unit = data.getUnit();
                    }
                }
            }
        });

        // Both "0" means unlimited; a non-zero min with max "0" means min and up, e.g. unit "U"
        // and "100" give "U100" plus the up string; anything else is a range, including min "0",
        // e.g. "0" and "500" give "U0 - U500".
        if (min.equals("0") && max.equals("0")) {
            return getString(R.string.morcondition_unlimited);
        } else if (!min.equals("0") && max.equals("0")) {
            return unit + min + getString(R.string.userdemand_up);
        } else {
            return unit + min + " - " + unit + max;
        }
    }

    private String areaName(String min, String max) {
        if (min.equals("0") && max.equals("0")) {
            return getString(R.string.morcondition_unlimited);
        } else if (!min.equals("0") && max.equals("0")) {
            return "㎡" + min + getString(R.string.userdemand_up);
        } else {
            return "㎡" + min + " - " + "㎡" + max;
        }
    }

    /**
     * Wraps a key and a display name in an AreaModel for the filter lists and popups.
     */
    private AreaModel getModel(String key, String name) {
        return new AreaModel(key, name);
    }

    /**
     * Builds a sort entry from two keys and a display name; every sort factory below puts the
     * default entry, with both keys empty, first.
     */
    private SortModel getSortModel(String keyT, String keyA, String name) {
        return new SortModel(keyT, keyA, name);
    }

    //公寓排序
    protected List<SortModel> initAptSort() {
        // Apartment sort offers default, price and popularity, each with its own pair of keys.
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        datas.add(getSortModel("p2", "p1", getString(R.string.str_price_sort)));
        datas.add(getSortModel("v2", "v1", getString(R.string.str_popularity_sort)));
        return datas;
    }
    //房源排序
    protected List<SortModel> initHouseSort() {
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        datas.add(getSortModel("fstd", "fsta", getString(R.string.str_release_time_sort)));
        datas.add(getSortModel("soa", "sod", getString(R.string.str_price_sort)));
        datas.add(getSortModel("ao", "ad", getString(R.string.str_area_sort)));
        datas.add(getSortModel("td", "ta", getString(R.string.str_time_sort)));
        return datas;
    }
    //（租售）土地排序
    protected List<SortModel> initLandSort() {
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        datas.add(getSortModel("fstd", "fsta", getString(R.string.str_release_time_sort)));
        datas.add(getSortModel("ua", "ud", getString(R.string.str_price_sort)));
        datas.add(getSortModel("ao", "ad", getString(R.string.str_area_sort)));
        datas.add(getSortModel("td", "ta", getString(R.string.str_time_sort)));
        return datas;
    }
    //项目排序
    protected List<SortModel> initDevlmpSort() {
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        // Project sort keys are order clauses passed as plain text; the price pair lists DESC
        // first while the other pairs list ASC first.
        datas.add(getSortModel("a.min_total_price DESC", "a.min_total_price ASC", getString(R.string.str_price_sort)));
        datas.add(getSortModel("a.open_time ASC", "a.open_time DESC", getString(R.string.str_open_time)));
        datas.add(getSortModel("a.rent_return ASC", "a.rent_return DESC", getString(R.string.str_rent_return)));
        datas.add(getSortModel("a.years_recent_gain ASC", "a.years_recent_gain DESC", getString(R.string.str_recent_gain)));
        return datas;
    }
    //项目排序
    protected List<SortModel> initDevlmpNewSort() {
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        // The newer project list offers only default and price, with keys "1" and "2".
        datas.add(getSortModel("1", "2", getString(R.string.str_price_sort)));
        return datas;
    }
    //顾问排序
    protected List<SortModel> initAgentSort() {
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        // Agent sort pairs end in asc and desc, while the company pairs below end in a and d.
        datas.add(getSortModel("house0asc", "house0desc", getString(R.string.str_house_num_sort)));
        datas.add(getSortModel("att0asc", "att0desc", getString(R.string.str_attention_num_sort)));
        datas.add(getSortModel("time0asc", "time0desc", getString(R.string.str_active_sort)));
        return datas;
    }
    //门店排序
    protected List<SortModel> initCompanySort() {
        List<SortModel> datas = new ArrayList<>();
        datas.add(getSortModel("", "", getString(R.string.search_result_orde_defalut)));
        datas.add(getSortModel("house0a", "house0d", getString(R.string.str_house_num_sort)));
        datas.add(getSortModel("people0a", "people0d", getString(R.string.str_person_sort)));
        datas.add(getSortModel("cre0a", "cre0d", getString(R.string.str_join_time_sort)));
        return datas;
    }

    //租售
    protected List<AreaModel> initRentOrSell() {
        List<AreaModel> datas = new ArrayList<>();
        // The keys are deal type strings of the same form the chat code compares against, such as
        // "dealtype_rent".
        datas.add(getModel("dealtype_rent", getString(R.string.detail_store_houses_rent)));
        datas.add(getModel("dealtype_used", getString(R.string.detail_store_houses_sole)));
        return datas;
    }

    //租赁条件
    protected List<String> initRentType() {
        // Filter tab titles in display order; initRentType and initBuyType build the same four
        // titles.
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_area));
        datas.add(getString(R.string.str_type));
        datas.add(getString(R.string.str_price));
        datas.add(getString(R.string.house_search_result_more));
        return datas;
    }

    //买卖条件
    protected List<String> initBuyType() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_area));
        datas.add(getString(R.string.str_type));
        datas.add(getString(R.string.str_price));
        datas.add(getString(R.string.house_search_result_more));
        return datas;
    }
    //公寓条件
    protected List<String> initAprType() {
        // Apartment tabs swap type and more for features and bedroom.
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_area));
        datas.add(getString(R.string.housetypedata_charact));
        datas.add(getString(R.string.str_price));
        datas.add(getString(R.string.releasedemand_str_bedroom));
        return datas;
    }

    //项目搜索条件
    protected List<String> initDevType() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_area));
        datas.add(getString(R.string.str_price));
        datas.add(getString(R.string.str_type));
        datas.add(getString(R.string.house_search_result_more));
        return datas;
    }
    //项目搜索条件
    protected List<String> initDevNewType() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_type));
        datas.add(getString(R.string.str_price_total));
        datas.add(getString(R.string.str_house_type));
        datas.add(getString(R.string.house_search_result_more));
        return datas;
    }
    //租金搜索条件
    protected List<String> initRentNewType() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_type));
        datas.add(getString(R.string.str_rent_price));
        datas.add(getString(R.string.str_house_type));
        datas.add(getString(R.string.house_search_result_more));
        return datas;
    }
    //土地搜索条件
    protected List<String> initLandType() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_area));
        datas.add(getString(R.string.detail_store_houses_sole));
        datas.add(getString(R.string.str_price));
        datas.add(getString(R.string.str_area_size));
        return datas;
    }

    //顾问搜索条件
    protected List<String> initAgentType() {
        List<String> datas = new ArrayList<>();
        // Both the ASCII and the full-width colon are removed, so the tab title carries neither.
        datas.add(getString(R.string.detail_store_service_area_point).replaceAll(":", "").replaceAll("：", ""));
        datas.add(getString(R.string.detail_store_service_type).replaceAll(":", "").replaceAll("：", ""));
        datas.add(getString(R.string.detail_store_service_language));
        return datas;
    }
    //门店搜索条件
    protected List<String> initCompanyType() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.detail_store_service_area_point).replaceAll(":", "").replaceAll("：", ""));
        datas.add(getString(R.string.detail_store_service_type).replaceAll(":", "").replaceAll("：", ""));
        return datas;
    }

    //顾问搜索服务
    protected List<AreaModel> initAgentF() {
        List<AreaModel> datas = new ArrayList<>();
        datas.add(getModel("1", getString(R.string.detail_store_houses_rent)));
        datas.add(getModel("2", getString(R.string.detail_store_houses_sole)));
        datas.add(getModel("3", getString(R.string.userdemand_land_rental)));
        datas.add(getModel("4", getString(R.string.userdemand_land_sale)));
        return datas;
    }
    //门店搜索服务
    protected List<AreaModel> initCompnayF() {
        List<AreaModel> datas = new ArrayList<>();
        datas.add(getModel("1", getString(R.string.str_recommend)));
        datas.add(getModel("2", getString(R.string.str_preferred)));
        datas.add(getModel("3", getString(R.string.str_authenticate)));
        return datas;
    }

    //语言
    protected List<AreaModel> initLanguage() {
        List<AreaModel> datas = new ArrayList<>();
        // Keys are comma-joined language codes and "" stands for unlimited; e.g. key "kh,en" pairs
        // with the two language names joined by a comma.
        datas.add(getModel("", getString(R.string.morcondition_unlimited)));
        datas.add(getModel("kh", getString(R.string.str_kh)));
        datas.add(getModel("en", getString(R.string.str_en)));
        datas.add(getModel("cn", getString(R.string.str_cn)));
        datas.add(getModel("kh,en", getString(R.string.str_kh) + "," + getString(R.string.str_en)));
        datas.add(getModel("en,cn", getString(R.string.str_en) + "," + getString(R.string.str_cn)));
        datas.add(getModel("kh,cn", getString(R.string.str_kh) + "," + getString(R.string.str_cn)));
        datas.add(getModel("kh,en,cn", getString(R.string.str_kh) + "," + getString(R.string.str_en) + "," + getString(R.string.str_cn)));
        return datas;
    }

    /**
     * Builds a price popup offering preset ranges in a single-select list plus typed min and max
     * fields. The left button clears, the right button confirms a preset or a typed range, and
     * closing reports the adapter through callBack.dismiss.
     */
    protected ConditionPopup initBasePricePopup(String min, String max, int selectSingle, List<AreaModel> datas,
                                                PopupSingleCallBack callBack) {
        ConditionSelectAdapter priceAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                // Reports whether the clicked position differs from the adapter's selected
                // position at the moment of the call.
                callBack.onItemClick(getSelectPosition() != position);
            }
        };
        ConditionPopup pricePopup = new ConditionPopup(this, priceAdapter, true);
        pricePopup.setRightEnable(true);
        pricePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                // Clearing reports position -1 with the model for 0 to 0 and empties both fields
                // before closing.
                callBack.selectCallBack(-1, ModelUtil.getPriceModel(context, 0, 0));
                pricePopup.setMinPrice("");
                pricePopup.setMaxPrice("");
                pricePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                AreaModel priceModel;
                // A selected preset is reported with its index and its model from datas.
                if (priceAdapter.getSelectPosition() >= 0) {
                    priceModel = datas.get(priceAdapter.getSelectPosition());
                    callBack.selectCallBack(priceAdapter.getSelectPosition(), priceModel);
                } else {
                    try {
                        // Typed input: max "0" counts as open-ended, otherwise max must be at
                        // least min as floats. A bad order, e.g. min 500 and max 100, shows a
                        // toast and returns before dismiss, so the popup stays open. Text that
                        // fails to parse is logged and the flow goes on.
                        if (pricePopup.getMaxPrice().equals("0") || Float.parseFloat(pricePopup.getMaxPrice()) >= Float.parseFloat(pricePopup.getMinPrice())) {
                        } else {
                            ToastUtils.showShort(getString(R.string.str_input_right_rank));
                            return;
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    String minprice = pricePopup.getMinPrice(); //最小值
                    String maxprice = pricePopup.getMaxPrice(); //最大值
                    priceName(minprice, maxprice);
                    try {
                        // The model needs whole numbers: "100" and "0" give a range from 100 with
                        // no top, while "1.5" passes the float check but fails here, is logged and
                        // is not reported, though the popup still closes.
                        priceModel = ModelUtil.getPriceModel(context, Integer.parseInt(minprice), Integer.parseInt(maxprice));
                        callBack.selectCallBack(-1, priceModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                pricePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(priceAdapter);
            }
        });
        // Restores the previous state: the preset index is set first, and the typed fields are
        // editable only when no preset is selected. They are refilled only when the range is not 0
        // to 0 and no preset index was passed, e.g. min "0" and max "0" leave them blank.
        priceAdapter.setInitSinglePosition(selectSingle);
        pricePopup.setEditEnable(priceAdapter.getSelectPosition() < 0);
        //还原输入
        boolean priceSelected = min.equals("0") && max.equals("0") ? false : true;
        if ((priceSelected && selectSingle < 0)) {
            pricePopup.setMinPrice(min);
            pricePopup.setMaxPrice(max);
        }
        return pricePopup;
    }

    //项目面积
    protected ConditionPopup initAreaSizePopup(String min, String max, int selectSingle, List<AreaModel> datas,
                                               PopupSingleCallBack callBack) {
        //面积
        ConditionSelectAdapter areaAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                callBack.onItemClick(getSelectPosition() != position);
            }
        };
        // Area variant of initBasePricePopup: the four-argument constructor with an extra true
        // flag, area models instead of price models, and the same clear, confirm and restore rules
        // without the priceName call.
        ConditionPopup areaPopup = new ConditionPopup(this, areaAdapter, true, true);
        areaPopup.setRightEnable(true);
        areaPopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, ModelUtil.getAreaModel(context, 0, 0));
                areaPopup.setMinPrice("");
                areaPopup.setMaxPrice("");
                areaPopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                AreaModel areaModel;
                if (areaAdapter.getSelectPosition() >= 0) {
                    areaModel = datas.get(areaAdapter.getSelectPosition());
                    callBack.selectCallBack(areaAdapter.getSelectPosition(), areaModel);
                } else {
                    try {
                        // Max "0" skips the order check; otherwise max must be at least min, else
                        // a toast shows and the popup stays open.
                        if (areaPopup.getMaxPrice().equals("0")) {
                        } else {
                            if (Float.parseFloat(areaPopup.getMaxPrice()) >= Float.parseFloat(areaPopup.getMinPrice())) {
                            } else {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    try {
                        // An integer parsing failure is logged and nothing is reported, but the
                        // popup still closes below.
                        areaModel = ModelUtil.getAreaModel(context, Integer.parseInt(areaPopup.getMinPrice()), Integer.parseInt(areaPopup.getMaxPrice()));
                        callBack.selectCallBack(-1, areaModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                areaPopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(areaAdapter);
            }
        });
        areaAdapter.setInitSinglePosition(selectSingle);
        areaPopup.setEditEnable(areaAdapter.getSelectPosition() < 0);

        //上下限都是0为不限
        boolean priceSelected = min.equals("0") && max.equals("0") ? false : true;
        if (priceSelected && selectSingle < 0) {
            areaPopup.setMinPrice(min);
            areaPopup.setMaxPrice(max);
        }
        return areaPopup;
    }

    /**
     * Same steps as initBasePricePopup, built on ConditionPopup2 and its own SelectCallBack.
     */
    protected ConditionPopup2 initBasePricePopup2(String min, String max, int selectSingle, List<AreaModel> datas,
                                                  PopupSingleCallBack callBack) {
        ConditionSelectAdapter priceAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                callBack.onItemClick(getSelectPosition() != position);
            }
        };
        ConditionPopup2 pricePopup = new ConditionPopup2(this, priceAdapter, true);
        pricePopup.setRightEnable(true);
        pricePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, ModelUtil.getPriceModel(context, 0, 0));
                pricePopup.setMinPrice("");
                pricePopup.setMaxPrice("");
                pricePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                AreaModel priceModel;
                if (priceAdapter.getSelectPosition() >= 0) {
                    priceModel = datas.get(priceAdapter.getSelectPosition());
                    callBack.selectCallBack(priceAdapter.getSelectPosition(), priceModel);
                } else {
                    try {
                        if (pricePopup.getMaxPrice().equals("0") || Float.parseFloat(pricePopup.getMaxPrice()) >= Float.parseFloat(pricePopup.getMinPrice())) {
                        } else {
                            ToastUtils.showShort(getString(R.string.str_input_right_rank));
                            return;
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    String minprice = pricePopup.getMinPrice(); //最小值
                    String maxprice = pricePopup.getMaxPrice(); //最大值
                    priceName(minprice, maxprice);
                    try {
                        priceModel = ModelUtil.getPriceModel(context, Integer.parseInt(minprice), Integer.parseInt(maxprice));
                        callBack.selectCallBack(-1, priceModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                pricePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(priceAdapter);
            }
        });
        priceAdapter.setInitSinglePosition(selectSingle);
        pricePopup.setEditEnable(priceAdapter.getSelectPosition() < 0);
        //还原输入
        boolean priceSelected = min.equals("0") && max.equals("0") ? false : true;
        if ((priceSelected && selectSingle < 0)) {
            pricePopup.setMinPrice(min);
            pricePopup.setMaxPrice(max);
        }
        return pricePopup;
    }

    //项目面积
    protected ConditionPopup2 initAreaSizePopup2(String min, String max, int selectSingle, List<AreaModel> datas,
                                                 PopupSingleCallBack callBack) {
        //面积
        ConditionSelectAdapter areaAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                callBack.onItemClick(getSelectPosition() != position);
            }
        };
        // Same steps as initAreaSizePopup, built on ConditionPopup2 with the same constructor
        // flags.
        ConditionPopup2 areaPopup = new ConditionPopup2(this, areaAdapter, true, true);
        areaPopup.setRightEnable(true);
        areaPopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, ModelUtil.getAreaModel(context, 0, 0));
                areaPopup.setMinPrice("");
                areaPopup.setMaxPrice("");
                areaPopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                AreaModel areaModel;
                if (areaAdapter.getSelectPosition() >= 0) {
                    areaModel = datas.get(areaAdapter.getSelectPosition());
                    callBack.selectCallBack(areaAdapter.getSelectPosition(), areaModel);
                } else {
                    try {
                        if (areaPopup.getMaxPrice().equals("0")) {
                        } else {
                            if (Float.parseFloat(areaPopup.getMaxPrice()) >= Float.parseFloat(areaPopup.getMinPrice())) {
                            } else {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    try {
                        areaModel = ModelUtil.getAreaModel(context, Integer.parseInt(areaPopup.getMinPrice()), Integer.parseInt(areaPopup.getMaxPrice()));
                        callBack.selectCallBack(-1, areaModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                areaPopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(areaAdapter);
            }
        });
        areaAdapter.setInitSinglePosition(selectSingle);
        areaPopup.setEditEnable(areaAdapter.getSelectPosition() < 0);
        //上下限都是0为不限
        boolean priceSelected = min.equals("0") && max.equals("0") ? false : true;
        if (priceSelected && selectSingle < 0) {
            areaPopup.setMinPrice(min);
            areaPopup.setMaxPrice(max);
        }
        return areaPopup;
    }


    /**
     * Builds a single-choice popup with no typed fields. Clearing reports -1 with a model of empty
     * key and checkClearStr as its name; confirming reports the adapter's index and its entry.
     */
    protected ConditionPopup initSinglePopup(int selectSingle, String checkClearStr, List<AreaModel> datas,
                                             PopupSingleCallBack callBack) {
        ConditionSelectAdapter<AreaModel> singleAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                // Unlike the range popups, this reports whether the clicked position equals the
                // selected one.
                callBack.onItemClick(getSelectPosition() == position);
            }
        };
        ConditionPopup singlePopup = new ConditionPopup(this, singleAdapter, false);
        singlePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, getModel("", checkClearStr));
                singlePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                // The entry is read at the selected index, so confirming relies on a selection
                // existing.
                callBack.selectCallBack(singleAdapter.getSelectPosition(), datas.get(singleAdapter.getSelectPosition()));
                singlePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(singleAdapter);
            }
        });
        singleAdapter.setInitSinglePosition(selectSingle);
        // The right button starts enabled only when the adapter has a selected position after
        // setInitSinglePosition.
        singlePopup.setRightEnable(singleAdapter.getSelectPosition() >= 0);
        return singlePopup;
    }

    /**
     * Same steps as initSinglePopup, on the same popup type.
     */
    protected ConditionPopup initSinglePopup2(int selectSingle, String checkClearStr, List<AreaModel> datas,
                                              PopupSingleCallBack callBack) {
        ConditionSelectAdapter<AreaModel> singleAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                callBack.onItemClick(getSelectPosition() == position);
            }
        };
        ConditionPopup singlePopup = new ConditionPopup(this, singleAdapter, false);
        singlePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, getModel("", checkClearStr));
                singlePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                callBack.selectCallBack(singleAdapter.getSelectPosition(), datas.get(singleAdapter.getSelectPosition()));
                singlePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(singleAdapter);
            }
        });
        singleAdapter.setInitSinglePosition(selectSingle);
        singlePopup.setRightEnable(singleAdapter.getSelectPosition() >= 0);
        return singlePopup;
    }

    /**
     * Same single-choice flow on ConditionPopup2, with setVisibleLimitText(0) applied before the
     * listeners are attached.
     */
    protected ConditionPopup2 initSinglePopup22(int selectSingle, String checkClearStr, List<AreaModel> datas,
                                                PopupSingleCallBack callBack) {
        ConditionSelectAdapter<AreaModel> singleAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                callBack.onItemClick(getSelectPosition() == position);
            }
        };
        ConditionPopup2 singlePopup = new ConditionPopup2(this, singleAdapter, false);
        singlePopup.setVisibleLimitText(0);
        singlePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, getModel("", checkClearStr));
                singlePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                callBack.selectCallBack(singleAdapter.getSelectPosition(), datas.get(singleAdapter.getSelectPosition()));
                singlePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(singleAdapter);
            }
        });
        singleAdapter.setInitSinglePosition(selectSingle);
        singlePopup.setRightEnable(singleAdapter.getSelectPosition() >= 0);
        return singlePopup;
    }

    //项目类型
    protected List<AreaModel> getDevTypeModel() {
        // Each AreaModel takes its key from the type's getName and its display name from getValue.
        List<AreaModel> datas = new ArrayList<>();
        List<ConfigDevlpTypeGson.DataBean.DevTypeBean> configDevlpTypeGsons = getDevType();
        for (ConfigDevlpTypeGson.DataBean.DevTypeBean data : configDevlpTypeGsons) {
            datas.add(getModel(data.getName(), data.getValue()));
        }
        return datas;
    }

    //项目搜索
    protected List<AreaModel> getDevTypeModelN() {
        // Keys are the housetype uuids and names the titles; getDevTypeModelN2 does the same for
        // the dev types.
        List<AreaModel> datas = new ArrayList<>();
        List<ConfigNewDataGson.DataBean.HousetypeBean> configDevlpTypeGsons = getDevTypeN();
        for (ConfigNewDataGson.DataBean.HousetypeBean data : configDevlpTypeGsons) {
            datas.add(getModel(data.getUuid(), data.getTitle()));
        }
        return datas;
    }

    //项目搜索-2
    protected List<AreaModel> getDevTypeModelN2() {
        List<AreaModel> datas = new ArrayList<>();
        List<ConfigNewDataGson.DataBean.DevTypeBean> configDevlpTypeGsons = getDevTypeN2();
        for (ConfigNewDataGson.DataBean.DevTypeBean data : configDevlpTypeGsons) {
            datas.add(getModel(data.getUuid(), data.getTitle()));
        }
        return datas;
    }

    protected ConditionSelectAdapter getSelectAdapter(List<AreaModel> datas, ItemCallBack callBack) {
        // Multi-select adapter, per the false flag. Each click rebuilds comma-joined keys and
        // names from all currently selected entries and strips the trailing comma; e.g. keys "k1"
        // and "k2" with names "A" and "B" give "k1,k2" and "A,B" with select true, and no
        // selection gives select false.
        return new ConditionSelectAdapter<AreaModel>(this, datas, false) {
            @Override
            protected void onBindView(TextView textView, AreaModel s, int position) {
                textView.setText(s.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectDatas, AreaModel selectData, int position) {
                String keys = "";
                String names = "";
                for (AreaModel data : selectDatas) {
                    keys += data.getAreaKey() + ",";
                    names += data.getAreaName() + ",";
                }
                keys = StringUtils.removeLastSt(keys, ",");
                names = StringUtils.removeLastSt(names, ",");
                callBack.onItemClick(selectDatas.size() > 0, keys, names);
            }
        };
    }

    /**
     * Receives whether anything is selected and the joined keys and names from getSelectAdapter.
     */
    public interface ItemCallBack {
        void onItemClick(boolean select, String keys, String names);
    }

    /**
     * Wraps an adapter in a ConditionPopup: the left button reports false, the right button
     * reports whether the adapter has any selected data, both then close it, and closing hands the
     * adapter to callBack.dismiss.
     */
    protected ConditionPopup getTypePopup(ConditionSelectAdapter adapter, SelectCallBack callBack) {
        ConditionPopup typePopup = new ConditionPopup(this, adapter, false);
        typePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(false);
                typePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                callBack.selectCallBack(adapter.getSelectData().size() > 0);
                typePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(adapter);
            }
        });
        return typePopup;
    }

    /**
     * Same steps as getTypePopup on ConditionPopup2, with setVisibleLimitText(0).
     */
    protected ConditionPopup2 getTypePopup2(ConditionSelectAdapter adapter, SelectCallBack callBack) {
        ConditionPopup2 typePopup = new ConditionPopup2(this, adapter, false);
        typePopup.setVisibleLimitText(0);
        typePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(false);
                typePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                callBack.selectCallBack(adapter.getSelectData().size() > 0);
                typePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(adapter);
            }
        });
        return typePopup;
    }

    //类型回显
    public void initTypeSelect(ConditionPopup typePopup, ConditionSelectAdapter typeAdapter, List<AreaModel> datas, String keys) {
        // Restores a multi-selection from a comma-joined key string: everything is unselected and
        // confirm disabled, then each non-empty key marks the first entry with that key and
        // enables confirm. Keys with no match are ignored and null keys leave nothing selected.
        // Because keys are split on commas, "kh,en" marks the "kh" and "en" entries, not a
        // combined "kh,en" entry.
        if (typeAdapter != null) {
            typeAdapter.initSelected(false);
            typePopup.setRightEnable(false);
            if (keys != null) {
                for (String type : keys.split(",")) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (!TextUtils.isEmpty(type) && datas.get(i).getAreaKey().equals(type)) {
                            typeAdapter.initSelected(i, true);
                            typePopup.setRightEnable(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    //类型回显
    protected void initTypeSelect3(ConditionPopup typePopup, ConditionSelectAdapter typeAdapter, List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> datas, String keys) {
        // Same restore, matching each key against the company type's getName instead of an area
        // key.
        if (typeAdapter != null) {
            typeAdapter.initSelected(false);
            typePopup.setRightEnable(false);
            if (keys != null) {
                for (String type : keys.split(",")) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (!TextUtils.isEmpty(type) && datas.get(i).getName().equals(type)) {
                            typeAdapter.initSelected(i, true);
                            typePopup.setRightEnable(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    //类型回显
    protected void initTypeSelect(ConditionPopup2 typePopup, ConditionSelectAdapter typeAdapter, List<AreaModel> datas, String keys) {
        // ConditionPopup2 version of initTypeSelect with the same matching rules.
        if (typeAdapter != null) {
            typeAdapter.initSelected(false);
            typePopup.setRightEnable(false);
            if (keys != null) {
                for (String type : keys.split(",")) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (!TextUtils.isEmpty(type) && datas.get(i).getAreaKey().equals(type)) {
                            typeAdapter.initSelected(i, true);
                            typePopup.setRightEnable(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for the type popups: select tells whether the confirmed choice holds any entries,
     * and dismiss receives the adapter when the popup closes.
     */
    public interface SelectCallBack {
        void selectCallBack(boolean select);

        void dismiss(ConditionSelectAdapter adapter);
    }

    /**
     * Wraps a SortPopup over the sort entries and attaches the caller's callback; the overload
     * below also passes an initial selected index.
     */
    protected SortPopup initSortSelect(List<SortModel> datas, SortPopup.SortPopupCallBack callBack) {
        SortPopup sortPopup = new SortPopup(this, datas);
        sortPopup.setOnClickListener(callBack);
        return sortPopup;
    }

    protected SortPopup initSortSelect(List<SortModel> datas, int selectSingle, SortPopup.SortPopupCallBack callBack) {
        SortPopup sortPopup = new SortPopup(this, datas, selectSingle);
        sortPopup.setOnClickListener(callBack);
        return sortPopup;
    }

    /**
     * Callback for the range and single-choice popups: onItemClick gets the comparison each
     * builder makes, selectCallBack gets the chosen index, or -1 for a cleared or typed value,
     * with its model, and dismiss gets the adapter.
     */
    public interface PopupSingleCallBack {
        void onItemClick(boolean isSelected);

        void selectCallBack(int position, AreaModel data);

        void dismiss(ConditionSelectAdapter adapter);
    }
}
