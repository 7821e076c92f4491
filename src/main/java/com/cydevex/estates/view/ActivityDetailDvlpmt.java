/*
 * Fetches one development and renders it into a scrolling page, with overlay fragments for deeper
 * views. onCreate binds views, reads the id, wires lists and listeners, then fires the request.
 * The reply is patched as text and parsed on the UI thread; when its status is 1 it is kept in
 * response, and showInfo fills each section and caches basic_data in basic. netView shows 0 while
 * loading, 3 on network failure, 4 for a rejected or unrenderable reply and 5 once rendered. Until
 * response is set, onClick handles only back, and onBackPressed closes any open overlay first.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.house.HouseNewHouseTypePicAdapter2;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.development.DevelopmentInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.development.AlertCBean;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.dvlpmt.FloorTypeFragment;
import com.cydevex.estates.view.dvlpmt.FloorTypeMoreFragment;
import com.cydevex.estates.view.dvlpmt.HouseTypeFragment;
import com.cydevex.estates.view.dvlpmt.InfoFragment;
import com.cydevex.estates.view.dvlpmt.NewsFragment;
import com.cydevex.estates.view.ui.DvlpmtSDialogActivity;
import com.cydevex.estates.view.ui.QuizDialogActivity;
import com.cydevex.estates.widget.CircularStatisticsView.DiscView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail of a development on the old API (development/developmentInfo2): gallery, prices and
 * yields, base data, consultants with call / chat / Telegram / WhatsApp, discounts, features,
 * house types, news, similar developments, a mortgage calculator and nearby places. Floor plans,
 * house types, the introduction and the news list open as the view/dvlpmt fragments over fr_.
 * Extras: "developerment_id" (int), optional "is push"/"push content id"/"push id",
 * "intent new task", and "data"="1" with an "intent model" for the demand dialog.
 */
public class ActivityDetailDvlpmt extends OtherBaseActivity implements BaseNetView.ReLoadDataListener {
    // Views, bound by ActivityDetailDvlpmt_ViewBinding.
    RelativeLayout layout_title_all;
    /**
     * Holds the overlay fragments; it is gone at start and again whenever hideFragment leaves no
     * overlay visible.
     */
    FrameLayout fr_;
    FlyBanner banner_newhousedetail_top;
    NestedScrollView scrollview_newhouse_detail;
    BaseNetView netView;
    AutoNewLineLayout anl_characteristics_house_new;
    DiscView disc;
    EmptyLinearLayout emptyLayout;
    EditText et_price, et_deposit, et_loan_term, et_rate;
    RadioGroup rg;
    RadioButton rb_1, rb_2, rb_3, rb_4, rb_5, rb_6;
    View v_lin1, v_lin2, v_lin3;
    RoundedImageView item_agent_avatar, item_agent_avatar2, item_agent_avatar3, item_agent_avatarb;
    ImageView img_title_right_share, iv_icon, iv_read, iv_act, iv_location, iv_location_back;
    RecyclerView recycler_house_new_feature, recyclerview_similar_homes, recyclerview_news, recycler_housetype_pic, recyclerview;
    LinearLayout lin_sim, lin_house_type_fee_year, lin_alias, lin_dvlpmt_open, lin_delivery_time, lin_at_1, lin_at_2, lin_at_3,
            lin_agent2, lin_agent3, lin_property_news, lin_description, lin_read, lin_discount_title,
            layout_detail_newhouse_characteristics, layout_detail_newhouse_support, layout_detail_newhouse_typepic,
            layout_detail_newhouse_phone, mapLinear, chatLayout, lin_third_im1, lin_third_im2, lin_third_im3,
            lin_telegram, lin_whatsapp, lin_telegram2, lin_whatsapp2, lin_telegram3, lin_whatsapp3;
    TextView text_house_new_detail_name, text_house_new_detail_address, text_house_detail_price, text_house_detail_price2,
            text_house_new_detail_unit, text_rent_income, text_years_recent_gain, text_first_pay_ratio, text_first_pay_ratio_title,
            text_house_type_fee_year, text_housenew_detail_developation_name, text_housenew_detail_developation_alias,
            text_housenew_detail_developation_property_type, text_dvlpmt_open, text_housenew_detail_developation_delivery_date,
            text_housenew_detail_developation_delivery_rights, text_housenew_detail_developation_renovation_condition,
            text_housenew_detail_developation_value, text_housenew_detail_developation_address, tv_name, tv_des, tv_time,
            tv_dvlpmt_intr, tv_name2, tv_des2, tv_time2, tv_name3, tv_des3, tv_time3, tv_agent_nameb, tv_agent_typeb,
            tv_vr, tv_video, tv_image, tv_number, tv_read_name, tv_read_description, tv_deposit, tv_price2, tv_currency1,
            tv_currency2, tv_interest, tv_repayment, tv_tatal, tv_d_title1, tv_d_content1, tv_d_title2, tv_d_content2,
            tv_discount_title, text_housenew_detail_developation, text_housenew_detail_hx, text_housenew_detail_hx_value,
            text_housenew_detail_finish_time, text_housenew_detail_finish_time_value, text_housenew_detail_structure,
            text_housenew_detail_structure_value, text_housenew_detail_floor, text_housenew_detail_floor_value,
            text_housenew_detail_parking, text_housenew_detail_parking_value, tv_news, tv_floor, text_description_detail_title,
            text_description_detail_infos_house_new, text_description_detail_info_more, ivQuzi;

    /**
     * Null until the first successful load. onClick, share and the overlays rely on it, and a
     * failed reload keeps the previous value.
     */
    private DevelopmentInfo2Response response;
    /**
     * Set in showInfo from response. Consultant, map, phone and share code read it, and a null
     * value makes the map and nearby paths return early.
     */
    private DevelopmentInfo2Response.DataBean.BasicDataBean basic;
    /**
     * Read as a double from the extras and truncated to int, so 12.0 gives 12.
     */
    private int developmentId;
    /**
     * Banner pages in display order, so a page's index here matches the banner's list; bannerItem
     * shows how ImageItem's fields are reused.
     */
    private final List<ImageItem> bannerItems = new ArrayList<>();
    /**
     * Shared with placeAdapter by reference, so loadNearby changes it in place rather than
     * replacing it; it never holds more than five places.
     */
    private final List<ActivityHouseDetailMap2.Place> places = new ArrayList<>();
    private DBaseRecyclerAdapter<ActivityHouseDetailMap2.Place> placeAdapter;
    /**
     * Every overlay added so far, in add order; show, hide and back handling all walk this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Each overlay field stays null until its overlay is first shown, and the same instance is
     * reused after that.
     */
    private InfoFragment infoFragment;
    private NewsFragment newsFragment;
    private FloorTypeFragment floorTypeFragment;
    private HouseTypeFragment houseTypeFragment;
    private FloorTypeMoreFragment floorTypeMoreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings come before super.onCreate, so the bound fields are already filled
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_detail_dvlpmt);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        text_title_middle.setText(getString(R.string.housedetail_newhouse_title));
        img_title_right.setVisibility(View.VISIBLE);
        // Status 0 while the first request runs; the scroll page and the overlay container stay
        // hidden until a reply has been rendered.
        netView.setStatue(0);
        netView.setReLoadDataListener(this);
        scrollview_newhouse_detail.setVisibility(View.GONE);
        fr_.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        developmentId = (int) ActivityHouseDetailMap2.readDouble(extras, "developerment_id");
        // Null extras leave isBundleData null instead of throwing.
        isBundleData = extras == null ? null : extras.getString("data");
        // A screen opened from a push reports the click with the push's ids before any content
        // loads; missing id extras default to 0.
        if (getIntent().getIntExtra("is push", 0) == 1) {
            IMClickParams.setPushClickPost(this, getIntent().getIntExtra("push content id", 0), 2, getIntent().getIntExtra("push id", 0));
        }
        // Chinese shows the single consultant line, the other languages the two-line variant.
        boolean cn = PreferenceManager.getInstance().getAppLanguage().equals("cn");
        lin_at_1.setVisibility(cn ? View.VISIBLE : View.GONE);
        lin_at_2.setVisibility(cn ? View.GONE : View.VISIBLE);
        lin_at_3.setVisibility(cn ? View.GONE : View.VISIBLE);
        // Supports show four per row.
        recycler_house_new_feature.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_housetype_pic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_news.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_similar_homes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the places list itself, so loadNearby only has to refill it and
        // notify.
        placeAdapter = new DBaseRecyclerAdapter<ActivityHouseDetailMap2.Place>(this, places, R.layout.item_nearby_place) {
            @Override
            public void convert(DBaseRecyclerHolder holder, ActivityHouseDetailMap2.Place place, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, place.name);
                holder.setText(R.id.tv_address, place.vicinity);
                holder.setText(R.id.tv_distance, place.distance + "m");
            }
        };
        // Tapping a place opens the map on the current category tab, not on that place.
        placeAdapter.setOnClickListener((parent, view, place, position) -> openMap(nearbyTab()));
        recyclerview.setAdapter(placeAdapter);
        // Switching the category reloads up to five places for it.
        rg.setOnCheckedChangeListener((group, checkedId) -> loadNearby());
        mapLinear.setOnClickListener(v -> openMap(nearbyTab()));
        iv_location.setOnClickListener(v -> openMap(nearbyTab()));
        // The back-to-location icon opens the map on tab 0, while the other entry points use the
        // checked tab.
        iv_location_back.setOnClickListener(v -> openMap(0));
        // One watcher serves all four inputs, so any edit recomputes every result from the current
        // text.
        TextWatcher calculator = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        };
        for (EditText et : new EditText[]{et_price, et_deposit, et_loan_term, et_rate}) {
            et.addTextChangedListener(calculator);
        }
        // Requested last, after every adapter and listener exists, because rendering the reply
        // uses them.
        getDevelopmentDetail();
    }

    /** development/developmentInfo2 {id, token}; the PHP empty-array quirks become objects. */
    private void getDevelopmentDetail() {
        DevelopmentInfoRequest request = new DevelopmentInfoRequest();
        request.setId(developmentId);
        // With no stored token an empty string is sent, and the request still goes out.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.developmentInfo2, new Gson().toJson(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so view changes go through runOnUiThread.
                runOnUiThread(() -> netView.setStatue(3));
            }

            @Override
            public void onResponse(Call call, Response httpResponse) throws IOException {
                // Four keys that can arrive as [] are rewritten to {} before parsing so that Gson
                // can map them to object fields; "show_gain":[] becomes "show_gain":{}. Only that
                // exact compact spelling matches, and a form with spaces is left unchanged.
                String str = httpResponse.body().string()
                        .replace("\"read_development\":[]", "\"read_development\":{}")
                        .replace("\"show_gain\":[]", "\"show_gain\":{}")
                        .replace("\"show_rent_income_month\":[]", "\"show_rent_income_month\":{}")
                        .replace("\"show_low_total_price\":[]", "\"show_low_total_price\":{}");
                runOnUiThread(() -> {
                    try {
                        // The reply is parsed first as the bare envelope, so a reply whose status
                        // is not 1 is turned away before the full model is parsed against shapes
                        // it may not match.
                        if (new Gson().fromJson(str, CompassResponse.class).getStatus() != 1) {
                            netView.setStatue(4);
                            return;
                        }
                        response = new Gson().fromJson(str, DevelopmentInfo2Response.class);
                        // Rendering runs before status 5 and before the page is shown, so an
                        // exception inside showInfo lands in the catch and shows status 4 instead.
                        showInfo();
                        netView.setStatue(5);
                        scrollview_newhouse_detail.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        netView.setStatue(4);
                    }
                });
            }
        });
    }

    @Override
    public void reLoadData() {
        // Retry from the error view: back to status 0 and the same request, and response keeps its
        // old value until a new reply succeeds.
        netView.setStatue(0);
        getDevelopmentDetail();
    }

    private void showInfo() {
        // Needs response set. basic is stored before the section methods run, because they read
        // it.
        DevelopmentInfo2Response.DataBean data = response.getData();
        basic = data.getBasic_data();
        // The star shows isFollow == 1; setFollow flips the same flag locally.
        img_title_right.setImageResource(response.getIsFollow() == 1 ? R.mipmap.img_star_select : R.mipmap.img_star_default);
        showBanner(data);
        text_house_new_detail_name.setText(basic.getShow_development_name());
        text_house_new_detail_address.setText(basic.getShow_address());
        // The currency object's prefix followed by range(); start "100" and end "200" give the
        // prefix and then "100-200".
        text_house_detail_price.setText(basic.getCurrency_price_sold_price().getStart() + range(basic.getShow_new_price_start(), basic.getShow_new_price_end()));
        text_house_detail_price2.setText(getString(R.string.price_all_dollor_unit) + range(basic.getShow_new_price_usd_start(), basic.getShow_new_price_usd_end()));
        // Skipped when show_gain is absent; the four figures then keep the text from the layout.
        if (basic.getShow_gain() != null) {
            text_rent_income.setText(basic.getShow_gain().getShow_rent_income());
            text_years_recent_gain.setText(basic.getShow_gain().getShow_years_recent_gain());
            text_first_pay_ratio.setText(basic.getShow_gain().getShow_first_pay_ratio());
            text_first_pay_ratio_title.setText(basic.getShow_gain().getShow_first_pay_lang());
        }
        // showRow hides the whole row when the value is empty and sets the text either way.
        showRow(lin_house_type_fee_year, text_house_type_fee_year, basic.getShow_house_type_fee_year());
        text_housenew_detail_developation_name.setText(basic.getShow_development_name());
        showRow(lin_alias, text_housenew_detail_developation_alias, basic.getShow_development_alias_name());
        text_housenew_detail_developation_property_type.setText(basic.getShow_property());
        showRow(lin_dvlpmt_open, text_dvlpmt_open, basic.getShow_open_time());
        showRow(lin_delivery_time, text_housenew_detail_developation_delivery_date, basic.getShow_delivery_time());
        text_housenew_detail_developation_delivery_rights.setText(basic.getShow_property_company());
        text_housenew_detail_developation_renovation_condition.setText(basic.getShow_decoration());
        text_housenew_detail_developation_value.setText(basic.getShow_developer());
        text_housenew_detail_developation_address.setText(basic.getShow_address());
        text_housenew_detail_hx_value.setText(basic.getBedroom_show());
        text_housenew_detail_finish_time_value.setText(basic.getShow_delivery_time());
        text_housenew_detail_structure_value.setText(basic.getShow_structure());
        text_housenew_detail_floor_value.setText(basic.getShow_total_floor());
        text_housenew_detail_parking_value.setText(String.valueOf(basic.getShow_parking_num()));
        tv_dvlpmt_intr.setText(basic.getDescription());
        text_description_detail_infos_house_new.setText(basic.getDescription());
        // Each of these section methods hides its own block when its data is empty or missing.
        showAgents();
        showDiscounts(data);
        showFeatures(data);
        showHouseTypes(data);
        showNews(data);
        showRead(data.getRead_development());
        showSimilar(data.getDevelopment_optimal());
        // Setting these fields fires the calculator watcher, and the results stay blank until the
        // term and rate fields also parse.
        et_price.setText(basic.getLow_total_price());
        et_deposit.setText(basic.getFirst_pay_ratio());
        // Nearby places need both coordinates; if either is 0 the map block is hidden and no
        // search is made.
        if (basic.getMaps_lat() != 0 && basic.getMaps_lng() != 0) {
            loadNearby();
        } else {
            mapLinear.setVisibility(View.GONE);
        }
    }

    private static String range(String start, String end) {
        // An empty end, or one equal to start, gives start alone (null becomes ""); otherwise the
        // result is "start-end". So ("5","5") gives "5", ("5","9") gives "5-9" and (null, null)
        // gives "".
        return TextUtils.isEmpty(end) || end.equals(start) ? (start == null ? "" : start) : start + "-" + end;
    }

    private static void showRow(View row, TextView text, String value) {
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        text.setText(value);
    }

    private static String fullPath(String path) {
        // Relative paths get the configured picture base in front, while null and anything
        // starting with "http" pass through unchanged; "a/b.jpg" becomes the base followed by
        // "a/b.jpg".
        return path == null || path.startsWith("http") ? path : AppConfig.getInstance().getConfigPicUrl() + path;
    }

    /**
     * Pictures, then videos (height 2) and VR tours (height 3) in front, as on the new detail;
     * width keeps a picture's child id for the big-image pager.
     */
    private void showBanner(DevelopmentInfo2Response.DataBean data) {
        // Cleared so that a reload does not append to the previous pages.
        bannerItems.clear();
        int pictures = 0;
        for (DevelopmentInfo2Response.DataBean.ImgDataBean group : data.getImg_data()) {
            for (DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX child : group.getChildren()) {
                // Pictures are appended first, in group order; videos and tours are then inserted
                // in front of them.
                bannerItems.add(bannerItem(child.getImage_path(), 1, child.getId(), null));
                pictures++;
            }
        }
        // Tours are inserted after videos, so they end up first: videos v1 and v2 with tour t1
        // give t1, v2, v1, then the pictures.
        addVideos(basic.getList_vedio(), 2, tv_video);
        addVideos(basic.getList_vrsee(), 3, tv_vr);
        // The picture tab shows only when other pages come before the pictures, the only case
        // where jumping to them moves anything.
        tv_image.setVisibility(pictures > 0 && bannerItems.size() > pictures ? View.VISIBLE : View.GONE);
        // The counter shows the server's picture count, not the number of pages.
        tv_number.setText(String.valueOf(data.getImg_data_count()));
        // The play or tour icon shows when the first page is not a picture; its image was set by
        // the last addVideos call that added pages.
        iv_icon.setVisibility(!bannerItems.isEmpty() && bannerItems.get(0).height != 1 ? View.VISIBLE : View.GONE);
        // With no pages the banner gets neither images nor a click listener.
        if (bannerItems.isEmpty()) return;
        banner_newhousedetail_top.setImagesUrl(bannerItems);
        banner_newhousedetail_top.setOnItemClickListener(position -> {
            ImageItem item = bannerItems.get(position);
            // Pictures open the big-image pager at their child id; videos and tours open their
            // link in a web view.
            if (item.height == 1) {
                DvlBigImagePagerActivity.startImagePagerActivity(mContext, data.getImg_data(), item.width, 1);
            } else {
                WebViewIntent.intentUrlNoTokenAndTile(mContext, item.mimeType, "");
            }
        });
    }

    private void addVideos(List<DevelopmentInfo2Response.DataBean.BasicDataBean.ListVedio> list, int kind, View tab) {
        // The tab is hidden for a null or empty list and shown otherwise.
        tab.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list == null || list.isEmpty()) return;
        for (DevelopmentInfo2Response.DataBean.BasicDataBean.ListVedio video : list) {
            // Each entry goes to index 0, so the list lands in reverse order in front of the
            // existing pages.
            bannerItems.add(0, bannerItem(video.getFace_img(), kind, video.getId(), video.getLink_url()));
        }
        // Reached only with a non-empty list; when both kinds are present the tour icon wins
        // because tours are added second.
        iv_icon.setImageResource(kind == 3 ? R.mipmap.icon_vr_n1 : R.mipmap.icon_video_n1);
    }

    private static ImageItem bannerItem(String path, int kind, int id, String link) {
        // The kind goes in height (1 picture, 2 video, 3 tour), the id in width and the link in
        // mimeType, which is null for pictures.
        ImageItem item = new ImageItem();
        item.path = fullPath(path);
        item.height = kind;
        item.width = id;
        item.mimeType = link;
        return item;
    }

    /** Banner position of the first page of one kind (banner positions are one-based). */
    private void jumpBanner(int kind) {
        // The first page of that kind wins, and with none nothing moves. With pages [tour, video,
        // picture], kind 1 sets position 3.
        for (int i = 0; i < bannerItems.size(); i++) {
            if (bannerItems.get(i).height == kind) {
                banner_newhousedetail_top.setPostion(i + 1);
                return;
            }
        }
    }

    private List<DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean> consultants() {
        // Never returns null: a fresh empty list replaces a missing basic or consultant list, so
        // callers can test size and index directly.
        return basic == null || basic.getConsultations() == null ? new ArrayList<>() : basic.getConsultations();
    }

    /** Up to three consultants, each with company, activity, phone, chat, Telegram and WhatsApp. */
    private void showAgents() {
        List<DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean> list = consultants();
        // Parallel arrays indexed by slot 0..2. Slot 0 has no row view, so this method never hides
        // the first row.
        View[] rows = {null, lin_agent2, lin_agent3};
        View[] lines = {v_lin1, v_lin2, v_lin3};
        View[] thirdIm = {lin_third_im1, lin_third_im2, lin_third_im3};
        View[] telegram = {lin_telegram, lin_telegram2, lin_telegram3};
        View[] whatsapp = {lin_whatsapp, lin_whatsapp2, lin_whatsapp3};
        TextView[] names = {tv_name, tv_name2, tv_name3}, des = {tv_des, tv_des2, tv_des3}, times = {tv_time, tv_time2, tv_time3};
        RoundedImageView[] avatars = {item_agent_avatar, item_agent_avatar2, item_agent_avatar3};
        // Walks all three slots so that empty slots get hidden; consultants past the third are not
        // shown.
        for (int i = 0; i < 3; i++) {
            boolean has = i < list.size();
            if (rows[i] != null) rows[i].setVisibility(has ? View.VISIBLE : View.GONE);
            lines[i].setVisibility(has && i < list.size() - 1 ? View.VISIBLE : View.GONE);
            // Messenger links pair with consultants by index; a missing, short or empty entry
            // hides that link.
            boolean tg = has && basic.getTelegram() != null && i < basic.getTelegram().size() && !TextUtils.isEmpty(basic.getTelegram().get(i));
            boolean wa = has && basic.getWhatsapp() != null && i < basic.getWhatsapp().size() && !TextUtils.isEmpty(basic.getWhatsapp().get(i));
            telegram[i].setVisibility(tg ? View.VISIBLE : View.GONE);
            whatsapp[i].setVisibility(wa ? View.VISIBLE : View.GONE);
            // The links' container shows when either link does.
            thirdIm[i].setVisibility(tg || wa ? View.VISIBLE : View.GONE);
            if (!has) continue;
            DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean c = list.get(i);
            names[i].setText(c.getNickname());
            // The company and activity lines are looked up by consultant id in imTelAgentInfo.
            des[i].setText(agentInfo(c.getId(), true));
            times[i].setText(agentInfo(c.getId(), false));
            GlideUtils.loadHttpImg(mContext, c.getHeadimg(), avatars[i]);
        }
        // The bottom bar shows the first consultant's name, company and avatar.
        if (!list.isEmpty()) {
            tv_agent_nameb.setText(list.get(0).getNickname());
            tv_agent_typeb.setText(agentInfo(list.get(0).getId(), true));
            GlideUtils.loadHttpImg(mContext, list.get(0).getHeadimg(), item_agent_avatarb);
        }
        chatLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // The development phone button depends on arr_phone alone, not on the consultants.
        layout_detail_newhouse_phone.setVisibility(basic.getArr_phone() == null || basic.getArr_phone().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The consultant's company (true) or last activity line (false) from imTelAgentInfo. */
    private String agentInfo(int memberId, boolean company) {
        // Linear search by member id, in which the first matching entry wins.
        DevelopmentInfo2Response.DataBean.BasicDataBean.ImTelAgentInfoDTO info = basic.getImTelAgentInfo();
        if (info == null) return "";
        if (company && info.getMemberCompanyData() != null) {
            for (DevelopmentInfo2Response.DataBean.BasicDataBean.ImTelAgentInfoDTO.MemberCompanyDataDTO d : info.getMemberCompanyData()) {
                // A null memberId is skipped; otherwise the Integer is unboxed and compared by
                // value.
                if (d.getMemberId() != null && d.getMemberId() == memberId) return d.getShowCompany();
            }
        } else if (!company && info.getMemberActiveData() != null) {
            for (DevelopmentInfo2Response.DataBean.BasicDataBean.ImTelAgentInfoDTO.MemberActiveDataDTO d : info.getMemberActiveData()) {
                if (d.getMemberId() != null && d.getMemberId() == memberId) return d.getShow();
            }
        }
        // Empty text when the requested list is null or nothing matches.
        return "";
    }

    private void showDiscounts(DevelopmentInfo2Response.DataBean data) {
        List<DevelopmentInfo2Response.DataBean.DiscountBean> discounts = data.getDiscount();
        // A null list counts as no discounts.
        int n = discounts == null ? 0 : discounts.size();
        lin_discount_title.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        TextView[] titles = {tv_d_title1, tv_d_title2}, contents = {tv_d_content1, tv_d_content2};
        // Two fixed slots. Each title's parent view is toggled, so a title must sit directly
        // inside its row.
        for (int i = 0; i < 2; i++) {
            ((View) titles[i].getParent()).setVisibility(i < n ? View.VISIBLE : View.GONE);
            if (i < n) {
                titles[i].setText(discounts.get(i).getTitle());
                contents[i].setText(discounts.get(i).getContent());
            }
        }
        // The header repeats the first discount's title.
        if (n > 0) tv_discount_title.setText(discounts.get(0).getTitle());
        // The activity icon depends on data.activity, separately from the discounts.
        iv_act.setVisibility(data.getActivity() == null || data.getActivity().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Characteristics as tags, supports as an icon grid. */
    private void showFeatures(DevelopmentInfo2Response.DataBean data) {
        // Cleared first so that a reload does not duplicate the tags.
        anl_characteristics_house_new.removeAllViews();
        List<DevelopmentInfo2Response.DataBean.BasicDataBean.ShowCharacteristicsArrBean> tags = basic.getShow_characteristics_arr();
        layout_detail_newhouse_characteristics.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
        if (tags != null) {
            for (DevelopmentInfo2Response.DataBean.BasicDataBean.ShowCharacteristicsArrBean tag : tags) {
                // Inflated against the tag layout for its layout params but not attached, then
                // added by hand.
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_characteristics_tag, anl_characteristics_house_new, false);
                tv.setText(tag.getHouse_config_name());
                anl_characteristics_house_new.addView(tv);
            }
        }
        List<DevelopmentInfo2Response.DataBean.SupportDataBean> supports = data.getSupport_data();
        layout_detail_newhouse_support.setVisibility(supports == null || supports.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty list that is not null still gets an adapter, although the block is hidden.
        if (supports == null) return;
        // Nested scrolling is off so the grid moves with the outer scroll view.
        recycler_house_new_feature.setNestedScrollingEnabled(false);
        recycler_house_new_feature.setAdapter(new DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.SupportDataBean>(this, supports, R.layout.item_house_support) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevelopmentInfo2Response.DataBean.SupportDataBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.tv_support, bean.getValue());
                GlideUtils.loadHttpImg(mContext, bean.getIcon(), (ImageView) holder.getView(R.id.iv_support));
            }
        });
    }

    private List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> allHouseTypes() {
        // Flattens every group's children into a fresh list in group order. showHouseMore passes
        // the same list, so positions refer to this order.
        List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> all = new ArrayList<>();
        if (response.getData().getDevelopment_house_type() != null) {
            for (DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean type : response.getData().getDevelopment_house_type()) {
                all.addAll(type.getChildren());
            }
        }
        return all;
    }

    private void showHouseTypes(DevelopmentInfo2Response.DataBean data) {
        List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> all = allHouseTypes();
        layout_detail_newhouse_typepic.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        // The count comes from the server field, not from the flattened list.
        tv_floor.setText("(" + data.getDevelopment_house_type_count() + ")");
        recycler_housetype_pic.setAdapter(new HouseNewHouseTypePicAdapter2(this, all));
    }

    private void showNews(DevelopmentInfo2Response.DataBean data) {
        List<DevelopmentInfo2Response.DataBean.DevelopmentNewsBean> news = data.getDevelopment_news();
        lin_property_news.setVisibility(news == null || news.isEmpty() ? View.GONE : View.VISIBLE);
        tv_news.setText("(" + data.getDevelopment_news_count() + ")");
        // The count text has already been set, even when the list is null.
        if (news == null) return;
        DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentNewsBean> adapter = new DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentNewsBean>(this, news, R.layout.item_new) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevelopmentInfo2Response.DataBean.DevelopmentNewsBean bean, int position, boolean isScrolling) {
                GlideUtils.loadHttpImg(mContext, bean.getShow_face_img(), (ImageView) holder.getView(R.id.img_new_header));
                holder.setText(R.id.text_news_title, bean.getNews_title());
                holder.setText(R.id.text_news_des, bean.getAbstractX());
                holder.setText(R.id.text_new_from, bean.getDefault_look_num());
                holder.setText(R.id.text_new_creattime, bean.getShow_time());
            }
        };
        // Each news item opens its detail page by id.
        adapter.setOnClickListener((parent, view, bean, position) -> WebViewIntent.intentNewDetail(mContext, bean.getId() + ""));
        recyclerview_news.setNestedScrollingEnabled(false);
        recyclerview_news.setAdapter(adapter);
    }

    private void showRead(DevelopmentInfo2Response.DataBean.ReadDevelopmentBean read) {
        // The read row and the description row both depend only on read_title being non-empty.
        boolean has = read != null && !TextUtils.isEmpty(read.getRead_title());
        lin_read.setVisibility(has ? View.VISIBLE : View.GONE);
        lin_description.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) return;
        tv_read_name.setText(read.getRead_title());
        tv_read_description.setText(read.getRead_abstract());
        GlideUtils.loadHttpImg(mContext, read.getRead_img(), iv_read);
    }

    private void showSimilar(List<DevelopmentInfo2Response.DataBean.DevelopmentOptimalBean> list) {
        lin_sim.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list == null) return;
        DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentOptimalBean> adapter = new DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentOptimalBean>(this, list, R.layout.item_similar_dvlpmt) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevelopmentInfo2Response.DataBean.DevelopmentOptimalBean bean, int position, boolean isScrolling) {
                GlideUtils.loadHttpImg(mContext, bean.getFace_img(), (ImageView) holder.getView(R.id.item_img));
                holder.setText(R.id.item_name, bean.getDevelopment_name());
                holder.setText(R.id.item_address, bean.getAddress());
                holder.setText(R.id.item_price, range(bean.getPrice_show_num_start(), bean.getPrice_show_num_end()));
            }
        };
        // Opens a further instance of this screen for the chosen development, on top of this one.
        adapter.setOnClickListener((parent, view, bean, position) -> {
            Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
            intent.putExtra("developerment_id", bean.getId());
            intent.putExtra("search_type", "dealtype_newhouse");
            startActivity(intent);
        });
        recyclerview_similar_homes.setAdapter(adapter);
    }

    /**
     * Equal monthly instalments: loan = price x (1 - down payment %), r = yearly rate / 1200,
     * n = years x 12, monthly = loan x r(1+r)^n / ((1+r)^n - 1).
     */
    private void calculate() {
        // Any missing or unparsable field aborts the whole calculation, so results appear only
        // when all four fields parse.
        try {
            // Commas are removed so "1,200,000" parses; other stray text throws and blanks the
            // results.
            double price = Double.parseDouble(et_price.getText().toString().replace(",", ""));
            double ratio = Double.parseDouble(et_deposit.getText().toString().replace("%", ""));
            // Years may be fractional and are truncated to whole months; 2.5 gives 30, and 0.05
            // gives 0.
            int months = (int) (Double.parseDouble(et_loan_term.getText().toString()) * 12);
            // A yearly percentage becomes a monthly fraction; 6 gives 0.005.
            double r = Double.parseDouble(et_rate.getText().toString().replace("%", "")) / 1200;
            double deposit = price * ratio / 100, loan = price - deposit;
            // At a zero rate the loan is simply split. Price 120000, deposit 20, term 10 and rate
            // 0 give a 96000 loan over 120 months, which is 800 a month with 0 interest.
            double monthly = r == 0 ? loan / months : loan * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
            // A term of zero months makes the result infinite or NaN, and this exception sends it
            // into the blanking branch.
            if (Double.isNaN(monthly) || Double.isInfinite(monthly)) throw new ArithmeticException("no figure for this term");
            // String.format uses the device locale, so the decimal mark follows it.
            tv_deposit.setText(String.format("%.2f", deposit));
            tv_price2.setText(String.format("%.2f", loan));
            tv_repayment.setText(String.format("%.2f", monthly));
            // Interest is the total repaid minus the loan, and the total is the monthly amount
            // times the number of months.
            tv_interest.setText(String.format("%.2f", monthly * months - loan));
            tv_tatal.setText(String.format("%.2f", monthly * months));
        } catch (NumberFormatException | ArithmeticException e) {
            // Any failure clears all five outputs, so no figures from earlier input remain.
            for (TextView tv : new TextView[]{tv_deposit, tv_price2, tv_repayment, tv_interest, tv_tatal}) {
                tv.setText("");
            }
        }
    }

    /**
     * Maps the checked button to 0..5 in rb_1..rb_6 order. With none checked the group reports -1,
     * which matches nothing, so the result is 0.
     */
    private int nearbyTab() {
        int[] ids = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == rg.getCheckedRadioButtonId()) return i;
        }
        return 0;
    }

    private void loadNearby() {
        // Returns early until the detail has loaded with a latitude, because the category listener
        // can call this before then.
        if (basic == null || basic.getMaps_lat() == 0) return;
        ActivityHouseDetailMap2.loadNearby(this, new LatLng(basic.getMaps_lat(), basic.getMaps_lng()), nearbyTab(), new ActivityHouseDetailMap2.NearbyCallBack() {
            @Override
            public void success(List<ActivityHouseDetailMap2.Place> list) {
                places.clear();
                // Keeps at most the first five results.
                places.addAll(list.subList(0, Math.min(list.size(), 5)));
                placeAdapter.notifyDataSetChanged();
                // The empty view switches between no-data and data depending on whether any place
                // remains.
                emptyLayout.setStatus(places.isEmpty() ? EmptyLinearLayout.NO_DATA : EmptyLinearLayout.DATA);
            }

            @Override
            public void fail() {
                // A failed search clears the list so that places from another category do not stay
                // on screen.
                places.clear();
                placeAdapter.notifyDataSetChanged();
                emptyLayout.setStatus(EmptyLinearLayout.NO_DATA);
            }
        });
    }

    private void openMap(int type) {
        // Same guard as loadNearby: without a loaded latitude the map is not opened.
        if (basic == null || basic.getMaps_lat() == 0) return;
        Intent intent = new Intent(mContext, ActivityHouseDetailMap2.class);
        intent.putExtra("houseName", basic.getShow_development_name());
        // type is the map screen's starting tab index, as returned by nearbyTab.
        intent.putExtra("type", type);
        intent.putExtra("lat", basic.getMaps_lat());
        intent.putExtra("lng", basic.getMaps_lng());
        intent.putExtra("name", basic.getShow_development_name());
        intent.putExtra("address", basic.getShow_address());
        startActivity(intent);
    }

    /**
     * The view binding wires every clickable id to this method. Back works at once, and everything
     * else waits for response.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_left) {
            onBackPressed();
            return;
        }
        if (response == null) return;
        if (id == R.id.img_title_right_share) {
            share();
        } else if (id == R.id.img_title_right) {
            // Following needs a login first, then a bound account; needBind opens the bind screen
            // itself and returns true when it does.
            if (isLoggedOut()) goLoginPage();
            else if (!needBind()) setFollow();
        } else if (id == R.id.text_housenew_detail_developation_address) {
            openMap(0);
        } else if (id == R.id.tv_vr) {
            jumpBanner(3);
        } else if (id == R.id.tv_video) {
            jumpBanner(2);
        } else if (id == R.id.tv_image) {
            jumpBanner(1);
        } else if (id == R.id.lin_read) {
            // The row is visible only when read_development has a title, so its link is read from
            // a loaded object.
            WebViewIntent.intentUrl(mContext, response.getData().getRead_development().getLink_url());
        } else if (id == R.id.tv_news_more) {
            // Overlays are created on first use and reused afterwards, and the returned instance
            // is kept in the field.
            newsFragment = (NewsFragment) showFragment(newsFragment, new NewsFragment(), "id", developmentId);
        } else if (id == R.id.tv_introduction_more) {
            infoFragment = (InfoFragment) showFragment(infoFragment, new InfoFragment(), "data", response);
        } else if (id == R.id.tv_floor_type_more) {
            showFloorType();
        } else if (id == R.id.iv_quiz) {
            Intent intent = new Intent(mContext, QuizDialogActivity.class);
            intent.putExtra("type", "development");
            intent.putExtra("data", response);
            startActivity(intent);
        } else if (id == R.id.lin_agent1 || id == R.id.lin_agent2 || id == R.id.lin_agent3 || id == R.id.item_agent_avatarb) {
            // The slot comes from the clicked view: rows two and three give 1 and 2, while row one
            // and the bottom avatar give 0.
            int i = id == R.id.lin_agent2 ? 1 : id == R.id.lin_agent3 ? 2 : 0;
            if (i < consultants().size()) {
                startActivity(new Intent(mContext, ActivityDetailAgentNew.class).putExtra("agent_id", consultants().get(i).getId()));
            }
        } else if (id == R.id.iv_tel || id == R.id.iv_tel2 || id == R.id.iv_tel3 || id == R.id.devlmp_phone_num_layout) {
            // The bottom phone layout passes development = true, so it offers the development's
            // lines instead of a consultant's.
            callConsultant(id == R.id.iv_tel2 ? 1 : id == R.id.iv_tel3 ? 2 : 0, id == R.id.devlmp_phone_num_layout);
        } else if (id == R.id.iv_im || id == R.id.iv_im2 || id == R.id.iv_im3 || id == R.id.devlmp_chat_layout || id == R.id.tv_im_c) {
            chat(id == R.id.iv_im2 ? 1 : id == R.id.iv_im3 ? 2 : 0);
        } else if (id == R.id.lin_telegram || id == R.id.lin_telegram2 || id == R.id.lin_telegram3) {
            // Reachable only from a visible link, and showAgents shows a link only when this index
            // has a value.
            intentTelegram(basic.getTelegram().get(id == R.id.lin_telegram2 ? 1 : id == R.id.lin_telegram3 ? 2 : 0));
        } else if (id == R.id.lin_whatsapp || id == R.id.lin_whatsapp2 || id == R.id.lin_whatsapp3) {
            intentWhatsapp(basic.getWhatsapp().get(id == R.id.lin_whatsapp2 ? 1 : id == R.id.lin_whatsapp3 ? 2 : 0));
        } else if (id == R.id.tv_receive1 || id == R.id.tv_receive2 || id == R.id.btn_discount) {
            // The discount button and the first receive button map to discount 0, and the second
            // receive button maps to 1.
            receiveDiscount(id == R.id.tv_receive2 ? 1 : 0);
        }
    }

    /** Chat and follow need a bound account or phone first, as on the other detail screens. */
    private boolean needBind() {
        // Reads the stored user as JSON; a null result counts as no bind needed.
        UserInfoGson user = new Gson().fromJson(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
        // An empty account together with an empty connect phone means unbound: the bind screen
        // opens with request code 1070 and the caller stops.
        if (user != null && user.getData().getAccount().isEmpty() && user.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return true;
        }
        return false;
    }

    /** The bottom phone button offers the development's lines; a consultant's button his own. */
    private void callConsultant(int index, boolean development) {
        // Calling needs a login unless the app config's showPhoneNeedLogin is exactly "0".
        if (!"0".equals(AppConfig.getInstance().getAppMain().getData().getShowPhoneNeedLogin()) && isLoggedOut()) {
            goLoginPage();
            return;
        }
        // development picks the development's lines. Otherwise it takes the consultant's list at
        // index, or null when there is none, which makes the method return below.
        List<DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean> phones = development ? basic.getArr_phone()
                : basic.getArr_phones() != null && index < basic.getArr_phones().size() ? basic.getArr_phones().get(index) : null;
        if (phones == null || phones.isEmpty()) return;
        List<AllPhoneTelBean> data = new ArrayList<>();
        for (DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean p : phones) {
            AllPhoneTelBean bean = new AllPhoneTelBean();
            bean.setArea_code(p.getArea_code());
            bean.setShowtel(p.getShowtel());
            // The dialled number is the area code followed by the number; showtel is only
            // displayed.
            bean.setTel(p.getArea_code() + p.getTel());
            data.add(bean);
        }
        // The chosen number goes to call(), and cancelling does nothing.
        BottomDialog.showAddDialog(mContext, "3", data, new BottomDialog.CallPhoneBack() {
            @Override
            public void callBack(String phone) {
                call(phone);
            }

            @Override
            public void cancle() {
            }
        });
    }

    private void chat(int index) {
        if (isLoggedOut()) {
            goLoginPage();
            return;
        }
        // No consultant at index, or a bind still needed, stops here; needBind may already have
        // opened the bind screen.
        if (index >= consultants().size() || needBind()) return;
        // Microphone permission is requested before each chat, and a denial ends silently.
        PermissionManager.microphonePermission(this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                // With no connection id the chat client is connected first, and the conversation
                // starts from its callback.
                if (TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                    initRongCloud(result -> beginChat(index));
                } else {
                    beginChat(index);
                }
            }

            @Override
            public void fail(List<String> denied) {
            }
        });
    }

    private void beginChat(int index) {
        DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean c = consultants().get(index);
        // The bundle carries this development's id and data into the conversation.
        Bundle bundle = constationBundle("dealtype_newhouse", "" + developmentId, response, getString(R.string.str_rong_devlmpt), "development");
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, c.getRongcloud(), c.getNickname(), bundle);
        // Code 201 with "clear" is posted right after the conversation opens, and receivers tell
        // it apart by that code.
        EventBus.getDefault().post(new MessageEvent("clear", 201));
    }

    /**
     * development/appointment registers the interest in a discount; its answer (AlertCBean) is
     * shown by DvlpmtSDialogActivity, which can also open the chat with the first consultant.
     */
    private void receiveDiscount(int index) {
        if (isLoggedOut()) {
            goLoginPage();
            return;
        }
        List<DevelopmentInfo2Response.DataBean.DiscountBean> discounts = response.getData().getDiscount();
        Map<String, Object> params = new HashMap<>();
        params.put("development_id", developmentId);
        // A missing list or an index out of range sends discount_id 0.
        params.put("discount_id", discounts != null && index < discounts.size() ? discounts.get(index).getId() : 0);
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.appointment, new Gson().toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response httpResponse) throws IOException {
                String str = httpResponse.body().string();
                runOnUiThread(() -> {
                    try {
                        // A status other than 1 ends silently; the body is parsed again as
                        // AlertCBean only on success.
                        if (new Gson().fromJson(str, CompassResponse.class).getStatus() != 1) return;
                        Intent intent = new Intent(mContext, DvlpmtSDialogActivity.class);
                        intent.putExtra("data", new Gson().fromJson(str, AlertCBean.class));
                        intent.putExtra("bean", response);
                        intent.putExtra("id", developmentId);
                        // The chat target is the first consultant, and it is left out when there
                        // are none.
                        if (!consultants().isEmpty()) {
                            intent.putExtra("rid", consultants().get(0).getRongcloud());
                            intent.putExtra("name", consultants().get(0).getNickname());
                        }
                        intent.putExtra("quiz", getString(R.string.str_rong_devlmpt));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    private void setFollow() {
        SetFollowRequest request = new SetFollowRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setResource_id(String.valueOf(developmentId));
        request.setType("dealtype_newhouse");
        MyEasyHttp.create(this).addUrl(BaseService.setFollow).addPostBean(request).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                // Only the success callback flips the flag and the star; the other outcomes leave
                // both as they were.
                response.setIsFollow(response.getIsFollow() == 1 ? 0 : 1);
                img_title_right.setImageResource(response.getIsFollow() == 1 ? R.mipmap.img_star_select : R.mipmap.img_star_default);
            }

            @Override
            public void noDataSuccess(String result) {
            }

            @Override
            public void onExceptionError(Exception e) {
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    private void share() {
        // Uses the server's wap_url when it is set; when it is empty, builds a link from the web
        // API base and the id.
        String url = TextUtils.isEmpty(basic.getWap_url()) ? PreferenceManager.getInstance().getWebApiUrl() + "development/detail/dve_pt/" + developmentId : basic.getWap_url();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, basic.getShow_development_name())
                .putExtra(Intent.EXTRA_TEXT, basic.getShow_development_name() + " " + url);
        startActivity(Intent.createChooser(intent, getString(R.string.text_share)));
    }

    // Fragments shown over fr_: the view/dvlpmt fragments call back into the methods below.

    private Fragment showFragment(Fragment current, Fragment created, String key, Object value) {
        // A current instance is reused and keeps the arguments from its first call; the new value
        // is set only on a newly created fragment.
        Fragment fragment = current == null ? created : current;
        Bundle args = new Bundle();
        // Integers go in as int; any other value must be Serializable, or the cast throws.
        if (value instanceof Integer) args.putInt(key, (Integer) value);
        else args.putSerializable(key, (Serializable) value);
        if (current == null) {
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // Only a new fragment is added to fr_; an existing one is just shown again.
        hideOthersFragment(fragment, current == null);
        return fragment;
    }

    private void hideOthersFragment(Fragment show, boolean add) {
        // The container is made visible on every show.
        fr_.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        if (add) transaction.add(R.id.fr_, show);
        // Shows the chosen overlay and hides all the others in the list, so after commit only that
        // one is visible.
        for (Fragment fragment : fragments) {
            if (fragment == show) transaction.show(fragment);
            else transaction.hide(fragment);
        }
        // commit runs later on the main thread, so state checks made right after it may still see
        // the old visibility.
        transaction.commit();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.pop_enter_anim, R.anim.pop_exit_anim).hide(fragment).commit();
        // Runs the hide now so that visibleFragment below already sees it; otherwise fr_ could
        // stay visible with nothing in it.
        getSupportFragmentManager().executePendingTransactions();
        // fr_ collapses only when no overlay is left visible.
        if (visibleFragment() == null) fr_.setVisibility(View.GONE);
    }

    private Fragment visibleFragment() {
        for (Fragment fragment : fragments) {
            // The first overlay in add order that is added and not hidden, or null.
            if (fragment.isAdded() && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    public void showFloorType() {
        // Passes the whole response as the fragment's data, and reuse follows showFragment.
        floorTypeFragment = (FloorTypeFragment) showFragment(floorTypeFragment, new FloorTypeFragment(), "data", response);
    }

    public void showHouseType(int development_id, int house_type_id, int flag) {
        Bundle args = new Bundle();
        args.putInt("development_id", development_id);
        args.putInt("house_type_id", house_type_id);
        args.putInt("flag", flag);
        args.putSerializable("d_d", response);
        boolean add = houseTypeFragment == null;
        if (add) {
            houseTypeFragment = new HouseTypeFragment();
            fragments.add(houseTypeFragment);
        }
        // Unlike showFragment, this rebuilds the arguments on each call, so a reused fragment gets
        // the new ids.
        houseTypeFragment.setArguments(args);
        hideOthersFragment(houseTypeFragment, add);
    }

    public void showHouseMore(int position, int id) {
        Bundle args = new Bundle();
        // Passes the flattened list from allHouseTypes, so position indexes that list.
        args.putSerializable("data", (Serializable) allHouseTypes());
        args.putSerializable("dvlddata", response);
        args.putInt("positon", position);
        args.putInt("development_id", developmentId);
        args.putInt("house_type_id", id);
        boolean add = floorTypeMoreFragment == null;
        if (add) {
            floorTypeMoreFragment = new FloorTypeMoreFragment();
            fragments.add(floorTypeMoreFragment);
        }
        floorTypeMoreFragment.setArguments(args);
        hideOthersFragment(floorTypeMoreFragment, add);
    }

    @Override
    public void onBackPressed() {
        // When an overlay is visible, back closes it and stays on this screen.
        Fragment shown = visibleFragment();
        if (shown != null) {
            hideFragment(shown);
            return;
        }
        if (response != null) {
            // Result code 24 returns the current follow flag as isLike; no result is set when the
            // detail never loaded.
            setResult(24, new Intent().putExtra("isLike", response.getIsFollow()));
        }
        // Opened from a push in a new task: back leads to the main screen.
        if (getIntent().getStringExtra("intent new task") != null) {
            // NEW_TASK together with CLEAR_TASK replaces the task with a fresh main screen before
            // this one finishes.
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
