/*
 * Loads one property listing from the house/info endpoint and fills a scrolling detail screen with
 * it: a media banner of photos plus video and VR covers, price and attribute rows, amenity grids,
 * an agent contact bar, a map pin and a list of recommended listings. onCreate binds the views,
 * initView reads the intent, and getHouseInfoData posts the request; on a status 200 reply the
 * parsed HouseInfoBean is kept in a field, and showInfo, loadBanner and showMap build the screen
 * from it, so most click handlers read that field directly. One onClick method checks the stored
 * app config and the login state, then favourites, shares through a bottom dialog, starts a chat,
 * calls, messages or opens the map screen. Back navigation goes through resultData so the caller
 * receives the final favourite state, and each request's Disposable is collected and cancelled in
 * onDestroy next to the MapView lifecycle calls.
 */
package com.cydevex.estates.view.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.home.HouseSupportAdapter2;
import com.cydevex.estates.adapter.home.HouseSupportAdapter3;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.bean.HouseInfoBean;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.request.houseresource.GetHouseInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.house.HouseDetailResponse;
import com.cydevex.estates.util.BitmapUtils;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.QRCodeUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2Top10Radius;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopLeftRadius;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRadius;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRightRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityComplaint;
import com.cydevex.estates.view.ActivityEnquiry;
import com.cydevex.estates.view.ActivityHouseDetailMap2;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.DvlBigImagePagerActivity;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 新房详情的界面
 */
public class DetailHouseNew2Activity extends OtherBaseActivity implements EasyPermissions.PermissionCallbacks,
        BaiduMap.OnMapLoadedCallback, BaiduMap.OnMyLocationClickListener, BaseNetView.ReLoadDataListener {

    /**
     * Share icon in the title bar; showInfo sets its image and shows it once data has loaded, and
     * a click builds urlShare and opens the share dialog.
     */
    @BindView(R.id.img_title_right_share)
    ImageView img_title_right_share;
    /**
     * Status overlay driven only by setStatue: 0 is set in onCreate before the request, then 5, 4,
     * 3 or 2 depending on which callback of the house/info request runs; this activity is also its
     * ReLoadDataListener.
     */
    @BindView(R.id.detail_base_net_view)
    BaseNetView netView;
    /**
     * Top media carousel fed from mDataList by loadBanner. The handlers treat its page positions
     * as one-based against the list, so page p shows mDataList index p - 1 and setPostion(i + 1)
     * jumps to index i.
     */
    @BindView(R.id.banner_newhousedetail_top)
    FlyBanner banner_newhousedetail_top;
    /**
     * Page counter shown as "current/total", set to "1/n" when the banner loads and rewritten each
     * time a swipe settles.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Banner entries reuse ImageItem fields: path is the picture to display, height is the media
     * kind read by every click and swipe handler, mimeType is the image type name for photos or
     * the link to open for video and VR, and width records the list size at the moment a video or
     * VR entry was inserted.
     */
    private List<ImageItem> mDataList;    //轮播图片
    /**
     * tv_image, tv_video and tv_vr act as tabs over the banner; the selected tab gets the
     * shape_orange_c23 background and the other two shape_t, both when a tab is clicked and when a
     * swipe settles.
     */
    @BindView(R.id.tv_image)
    TextView tv_image;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_vr)
    TextView tv_vr;
    /**
     * Overlay play or VR icon; it fades in when the settled page is a video or VR entry and fades
     * out for photos or while a swipe is in progress.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    /**
     * Made visible together with the map block in showInfo when the listing has coordinates.
     */
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;

    @BindView(R.id.tv_introduction_title)
    TextView tv_introduction_title;
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_agent_type)
    TextView tv_agent_type;
    /**
     * Hidden in showInfo when the agent has no WhatsApp id; its click composes a prefilled
     * message.
     */
    @BindView(R.id.layout_contact_agenter_whatsapp)
    TextView layout_contact_agenter_whatsapp;
    /**
     * Hidden in showInfo when the agent has no chat id or the stored IM switch is not "1"; its
     * click goes through the microphone permission check before chatting.
     */
    @BindView(R.id.layout_contact_agenter_im)
    TextView layout_contact_agenter_im;
    /**
     * tv_sizenum, tv_bathroom and tv_roomnum keep their layout text unless the listing reports a
     * non-empty area or counts above zero.
     */
    @BindView(R.id.tv_sizenum)
    TextView tv_sizenum;
    @BindView(R.id.tv_bathnum)
    TextView tv_bathroom;
    @BindView(R.id.tv_roomnum)
    TextView tv_roomnum;
    /**
     * Shows start and mid of show_price_arr in an order that depends on the selected currency; the
     * unit text goes to tv_house_ouse_new_detail_unit.
     */
    @BindView(R.id.tv_house_ouse_detail_price)
    TextView tv_house_ouse_detail_price;
    @BindView(R.id.tv_house_ouse_detail_price2)
    TextView tv_house_ouse_detail_price2;
    @BindView(R.id.tv_house_ouse_new_detail_unit)
    TextView tv_house_ouse_new_detail_unit;
    @BindView(R.id.tv_house_ousedetail_name)
    TextView tv_house_ousedetail_name;
    @BindView(R.id.tv_house_ousedetail_time)
    TextView tv_house_ousedetail_time;
    @BindView(R.id.tv_house_address)
    TextView tv_house_address;
    @BindView(R.id.tv_house_post_title)
    TextView tv_house_post_title;
    @BindView(R.id.tv_house_post)
    TextView tv_house_post;
    @BindView(R.id.tv_house_1)
    TextView tv_house_1;
    @BindView(R.id.tv_house_2)
    TextView tv_house_2;
    @BindView(R.id.tv_house_10)
    TextView tv_house_10;
    @BindView(R.id.tv_house_3)
    TextView tv_house_3;
    @BindView(R.id.tv_house_4)
    TextView tv_house_4;
    @BindView(R.id.tv_house_5)
    TextView tv_house_5;
    @BindView(R.id.tv_house_6)
    TextView tv_house_6;
    @BindView(R.id.tv_house_7)
    TextView tv_house_7;
    @BindView(R.id.tv_house_8)
    TextView tv_house_8;
    @BindView(R.id.tv_house_9)
    TextView tv_house_9;
    /**
     * Each lin_house_N row wraps the matching tv_house_N value; showOrHideAndSetValue hides the
     * row when its value is null or empty and otherwise shows it with the text.
     */
    @BindView(R.id.lin_house_10)
    LinearLayout lin_house_10;
    @BindView(R.id.lin_house_1)
    LinearLayout lin_house_1;
    @BindView(R.id.lin_house_2)
    LinearLayout lin_house_2;
    @BindView(R.id.lin_house_3)
    LinearLayout lin_house_3;
    @BindView(R.id.lin_house_4)
    LinearLayout lin_house_4;
    @BindView(R.id.lin_house_5)
    LinearLayout lin_house_5;
    @BindView(R.id.lin_house_6)
    LinearLayout lin_house_6;
    @BindView(R.id.lin_house_7)
    LinearLayout lin_house_7;
    @BindView(R.id.lin_house_8)
    LinearLayout lin_house_8;
    @BindView(R.id.lin_house_9)
    LinearLayout lin_house_9;
    @BindView(R.id.lin_house_address)
    LinearLayout lin_house_address;
    @BindView(R.id.lin_house_post)
    LinearLayout lin_house_post;
    @BindView(R.id.lin_payment_plan)
    LinearLayout lin_payment_plan;
    /**
     * Listing description; tv_introduction_more is shown only when the laid-out text ends in an
     * ellipsis, and clicking it lifts the line limit.
     */
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_introduction_more)
    TextView tv_introduction_more;
    @BindView(R.id.tv_payment_plan)
    TextView tv_payment_plan;
    @BindView(R.id.tv_mapaddress)
    TextView tv_mapaddress;
    /**
     * Amenity block hidden when the listing has no support items; recycler_support inside it
     * renders them in a two-column grid.
     */
    @BindView(R.id.layout_housedetail_support)
    LinearLayout layout_housedetail_support;
    @BindView(R.id.tv_support_more)
    TextView tv_support_more;
    @BindView(R.id.recycler_support)
    RecyclerView recycler_support;
    /**
     * Facility block hidden when the listing has no feature items; recycler_facilities inside it
     * renders them the same way as the amenities.
     */
    @BindView(R.id.layout_housedetail_suggest)
    LinearLayout layout_housedetail_suggest;
    @BindView(R.id.tv_facilities_more)
    TextView tv_facilities_more;
    @BindView(R.id.recycler_facilities)
    RecyclerView recycler_facilities;
    @BindView(R.id.recyclerview_similar)
    RecyclerView recyclerview_similar;
    /**
     * Container for the map; shown only when showInfo finds non-zero latitude and longitude.
     */
    @BindView(R.id.map_linear)
    LinearLayout mapLinear;
    /**
     * Baidu MapView; onResume, onPause and onDestroy of this activity forward to it, as that view
     * requires.
     */
    @BindView(R.id.mapview_housedetail_newhouse)
    MapView mapview_housedetail_newhouse;
    @BindView(R.id.layout_map_up_newhouse)
    LinearLayout layout_map_up_newhouse;
    @BindView(R.id.tv_map_titile)
    TextView tv_map_titile;
    @BindView(R.id.anl_characteristics_house_new)
    AutoNewLineLayout anl_characteristics_house_new;
    /**
     * Quiz button; its trailing arrow is switched to the up icon when the quiz screen opens and
     * back to the down icon when that screen returns result 2061.
     */
    @BindView(R.id.iv_quiz)
    TextView ivQuzi;
    /**
     * Agent contact bar, hidden when the listing has no member info or the member has no nickname.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    /**
     * Recommended listings block, shown only when recommend_data has at least one entry.
     */
    @BindView(R.id.lin_sim)
    LinearLayout lin_sim;
    @BindView(R.id.lin_base_house)
    LinearLayout lin_base_house;
    /**
     * Intent extra "preview" (default 0), passed unchanged to the house/info request.
     */
    private int preview;
    /**
     * Parsed response; null until the first status 200 reply. resultData and the generate-picture
     * action check it for null, while most other handlers read it directly.
     */
    private HouseInfoBean houseInfoBean;
    String str_houseName = "";
    String str_firstImage = "";
    /**
     * Built in onClick when the share icon is pressed and read later by the dialog's share,
     * copy-link and QR-code actions.
     */
    String urlShare = "";
    /**
     * text and title are assigned by showShareDialog and read by the share actions of that dialog.
     */
    String text;
    String title;
    /**
     * Set to true once beginChat has started a conversation.
     */
    private boolean isIM = false;
    /**
     * Switches the dialog's share actions from a web page card to the rendered image of lin_s; the
     * generate-picture option sets it and several share and cancel paths reset it.
     */
    private boolean isPic = false;
    private static final String PERMISSION_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Map controller taken from the MapView in showMap; listeners for touch, load, location click
     * and clustering are attached there.
     */
    BaiduMap mBaiduMap;
    MapStatus mMapStatus;
    /**
     * Receives the map's status-change and marker-click events; showMap clears it and adds one
     * MyItem at the listing's position.
     */
    private ClusterManager<MyItem> mClusterManager;

    /**
     * 定位权限的请求码
     */
    protected static final int REQUEST_FINE_LOCATION_ACCESS_PERMISSION = 102;
    /**
     * Intent extra "house status" with a default of 1.
     */
    private int houseStatus; //房源的状态
    /**
     * Filled by the config callback in getHouseType and returned from there.
     */
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;//房间和厅等基本情况
    /**
     * Starts from the intent extra (it may be null), then is replaced by deal_type from the
     * response; the value "dealtype_rent" selects the rent path and rent codes wherever it is
     * compared.
     */
    private String search_type = "";//房产交易类型
    /**
     * Every request's Disposable is added here; onDestroy cancels them all so no callback updates
     * views after the screen is gone.
     */
    private List<Disposable> disposables = new ArrayList<>();
    @BindView(R.id.lin_house_info)
    LinearLayout lin_house_info;
    /**
     * Country code read from the stored app config in onCreate; the recommended-list adapter
     * compares it with "CN" to choose between the domestic and foreign video.
     */
    private String countryCode;
    /**
     * Image type table filled by the config callback in the banner click handler; the photo
     * grouping loop looks up type titles in it.
     */
    List<ConfigNewDataGson.DataBean.ImagetypeBean> imagetypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so anything the
        // base class does during its onCreate can already use the bound views.
        setContentView(R.layout.activity_detail_house_new2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Puts the overlay in its starting state before any request is made.
        netView.setStatue(0);
        // countryCode has to be read here, before the request, because the adapter built in
        // showInfo compares against it when it binds rows.
        countryCode = new Gson().fromJson(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class).getCountryCode();
        // initView must run first: it sets houseId, preview and no_optimal_house_ids, which
        // getHouseInfoData puts into the request.
        initView();
        getHouseInfoData();
    }

    private void initView() {
        // The title is set to the house detail text first and replaced below with the land detail
        // text when a land_type extra is present.
        text_title_middle.setText(getString(R.string.housedetail_title));
        Intent intent = getIntent();
        if (intent != null) {
            // All three push extras default to 0, so an intent without them skips the push click
            // report.
            int push_type = intent.getIntExtra("is push", 0);
            int push_content_id = intent.getIntExtra("push content id", 0);
            int push_id = intent.getIntExtra("push id", 0);
            if (1 == push_type) {//如果是推送进入
                //调取推送接口
                IMClickParams.setPushClickPost(this, push_content_id, 1, push_id);
            }
            // houseId stays null when the extra is missing; the request, the share link and the
            // enquiry text all use this value rather than the uuid from the response.
            houseId = intent.getStringExtra("houseId");
            preview = intent.getIntExtra("preview", 0);
            // Defaults to 1 when the caller passes no status.
            houseStatus = intent.getIntExtra("house status", 1);
            isBundleData = getIntent().getExtras().getString("data");
            String no_optimal_house_ids_temp = getIntent().getStringExtra("no_optimal_house_ids");
            // The field starts as "" and initView runs once, so after this append it holds exactly
            // the extra from the previous screen, for example "" + "12,34" gives "12,34".
            if (no_optimal_house_ids_temp != null && !no_optimal_house_ids_temp.isEmpty()) {//如果有没有继续优选的房源id
                no_optimal_house_ids+=no_optimal_house_ids_temp;//记录优选房源id
            }
            search_type = intent.getStringExtra("search_type");
            //如果土地类型不为空，显示土地详情标题
            String land_type_str = intent.getStringExtra("land_type");
            // Stored even when null; only a non-empty value changes the title below.
            land_type = land_type_str;
            if (land_type_str != null && !land_type_str.isEmpty()) {
                text_title_middle.setText(getString(R.string.landdetail_title));
            }
        }
    }

    //房源id
    private String houseId;
    private String land_type;

    //房源信息
    private void getHouseInfoData() {
        // Posts the listing request; the reply drives the overlay state and, on status 200, the
        // whole screen through showInfo.
        GetHouseInfoRequest request = new GetHouseInfoRequest();
        // Uses the stored token or "" when none is saved.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setId(houseId);
        request.setPreview(preview);
        // Ids handed down by the previous screen keep listings already shown there out of the
        // recommendations in this reply.
        request.setNo_show_ids(no_optimal_house_ids);//防止推荐的重复的房源显示，如果上个页面传下来不为空，继续传续
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "house/info")
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String str_result) {
                        //房源信息
                        try {
                            // The reply is parsed twice: first as a generic response to read the
                            // status, then as HouseInfoBean only when the status is 200.
                            CompassResponse response = new Gson().fromJson(str_result, CompassResponse.class);
                            if (response.getStatus() == 200) {
                                houseInfoBean = new Gson().fromJson(str_result, HouseInfoBean.class);
                                // The response's deal type replaces whatever search_type came with
                                // the intent, so the share, call and chat codes follow the listing
                                // itself.
                                search_type = houseInfoBean.getData().getDeal_type();
                                // showInfo runs inside the try, so an exception thrown while
                                // filling the views also ends in the catch and sets state 4 rather
                                // than 5.
                                showInfo(houseInfoBean);
                                netView.setStatue(5);
                            } else {
                                netView.setStatue(4);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            netView.setStatue(4);
                        }

                    }

                    @Override
                    public void noDataSuccess(String str_success) {
                        // The request succeeded with no data; the overlay gets state 2.
                        netView.setStatue(2);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        //异常
                        netView.setStatue(4);
                    }

                    // Transport failure gives state 3, distinct from the state 4 used for
                    // exceptions and non-200 replies.
                    @Override
                    public void onFail(Exception e) {
                        //失败
                        netView.setStatue(3);
                    }
                });
        // Kept so onDestroy can cancel the request if the screen closes first.
        disposables.add(disposable);
    }

    /**
     * Fills every section from the reply; sections with no data are hidden rather than left with
     * layout defaults, except the attribute counters which keep their defaults.
     */
    private void showInfo(HouseInfoBean houseInfoBean) {
        //显示内容
        img_title_right_share.setImageDrawable(mContext.getDrawable(R.mipmap.icon_p_more));
        // The favourite star and the share icon are shown only once data exists, because their
        // handlers need houseInfoBean.
        img_title_right.setVisibility(View.VISIBLE);
        img_title_right_share.setVisibility(View.VISIBLE);
        // is_follow 1 selects the filled star; any other value shows the empty one. setFollowData
        // flips this value after a successful toggle.
        if (houseInfoBean.getData().getIs_follow() == 1) {
            img_title_right.setImageResource(R.mipmap.img_star_select);
        } else {
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }
        //房源信息轮播
        loadBanner(houseInfoBean);
        tv_house_ousedetail_name.setText(houseInfoBean.getData().getTitle());
        String selectCurrency = PreferenceManager.getInstance().getCurrentCurrency();
        // Currency "3" or "6" puts mid before start; for any other currency start comes first.
        // With start "A" and mid "B", the text is "BA" for currency 3 and "AB" otherwise.
        tv_house_ouse_detail_price.setText(("3".equals(selectCurrency) || "6".equals(selectCurrency)
                ? houseInfoBean.getData().getShow_price_arr().getMid() + houseInfoBean.getData().getShow_price_arr().getStart()
                : houseInfoBean.getData().getShow_price_arr().getStart() + houseInfoBean.getData().getShow_price_arr().getMid()));
        tv_house_ouse_new_detail_unit.setText(houseInfoBean.getData().getShow_price_arr().getEnd());
        // The area row text comes from area_str, but the decision to fill it depends on area being
        // non-empty.
        if (houseInfoBean.getData().getArea() != null && !houseInfoBean.getData().getArea().isEmpty()) {
            tv_sizenum.setText(houseInfoBean.getData().getArea_str());
        }
        // Bathroom and bedroom counts of 0 or less leave the layout text unchanged.
        if (houseInfoBean.getData().getBathroom() > 0) {
            tv_bathroom.setText(String.valueOf(houseInfoBean.getData().getBathroom()));
        }
        if (houseInfoBean.getData().getBedroom() > 0) {
            tv_roomnum.setText(String.valueOf(houseInfoBean.getData().getBedroom()));
        }
        tv_house_1.setText(String.valueOf(houseInfoBean.getData().getId()));
        //详细地址
        String addressStr = "";
        // With address "A" and postal code "P" the row reads "A·P"; with no postal code it reads
        // "A"; with an empty address the string stays empty and showOrHideAndSetValue hides the
        // row even when a postal code exists.
        if (!houseInfoBean.getData().getAddress().isEmpty()) {
            if (!houseInfoBean.getData().getPostal_code().isEmpty()) {
                addressStr = houseInfoBean.getData().getAddress() + "·" + houseInfoBean.getData().getPostal_code();
            } else {
                addressStr = houseInfoBean.getData().getAddress();
            }
        }
        showOrHideAndSetValue(lin_house_address, tv_house_address, addressStr);
        //所在区域
        if (!PreferenceManager.getInstance().getSiteKey().equals("sin")) {
            // Sites other than "sin" show province, city and district joined by single spaces
            // under the area title; the "sin" site shows postal_area with the layout's own title.
            tv_house_post_title.setText(getString(R.string.str_house_area));
            showOrHideAndSetValue(lin_house_post, tv_house_post, houseInfoBean.getData().getProvince_str() + " " + houseInfoBean.getData().getCity_str() + " " + houseInfoBean.getData().getDistrict_str());
        } else {
            showOrHideAndSetValue(lin_house_post, tv_house_post, houseInfoBean.getData().getPostal_area());
        }
        //房源类型
        showOrHideAndSetValue(lin_house_2, tv_house_2, "");
        //户型
        showOrHideAndSetValue(lin_house_3, tv_house_3, houseInfoBean.getData().getHouse_type_str());
        //装修情况
        showOrHideAndSetValue(lin_house_4, tv_house_4, houseInfoBean.getData().getDecoration_str());
        //屋龄
        showOrHideAndSetValue(lin_house_5, tv_house_5, "");
        //楼层
        showOrHideAndSetValue(lin_house_6, tv_house_6, houseInfoBean.getData().getFloor());
        //占地面积
        showOrHideAndSetValue(lin_house_7, tv_house_7, "");
        //建筑面积
        showOrHideAndSetValue(lin_house_8, tv_house_8, "");
        //车位
        showOrHideAndSetValue(lin_house_9, tv_house_9, "");
        //租期
        showOrHideAndSetValue(lin_house_10, tv_house_10, houseInfoBean.getData().getLease_term());

        //判断是否显示地图
        if (houseInfoBean.getData().getLongitude() != 0 && houseInfoBean.getData().getLatitude() != 0) {
            // LatLng takes latitude first, then longitude. A value of exactly 0 on either axis is
            // treated as no coordinates and leaves currentLng null.
            currentLng = new LatLng(houseInfoBean.getData().getLatitude(), houseInfoBean.getData().getLongitude());
        }
        // currentLng is only ever assigned above, so the map block shows exactly when both
        // coordinates are non-zero.
        if (currentLng != null) {
            hsv.setVisibility(View.VISIBLE);
            mapLinear.setVisibility(View.VISIBLE);
            showMap();
        } else {
            mapLinear.setVisibility(View.GONE);
        }

        //房源配套
        if (houseInfoBean.getData().getSupport_arr() != null && houseInfoBean.getData().getSupport_arr().size() > 0) {
            if (houseInfoBean.getData().getSupport_arr().size() > 4) {
                tv_support_more.setVisibility(View.GONE);
            } else {
                tv_support_more.setVisibility(View.GONE);
            }
            // Fixed size, a two-column grid and disabled nested scrolling let the outer scroll
            // view move the page while the grid lays out every row at once.
            recycler_support.setHasFixedSize(true);
            recycler_support.setLayoutManager(new GridLayoutManager(mContext, 2));
            recycler_support.setItemAnimator(new DefaultItemAnimator());
            // The grid is bound to support_array, while the presence check above reads
            // support_arr; the "more" click later rebinds the grid with HouseSupportAdapter2 over
            // support_arr.
            HouseSupportAdapter3 adapter = new HouseSupportAdapter3(DetailHouseNew2Activity.this.mContext, houseInfoBean.getData().getSupport_array());
            recycler_support.setAdapter(adapter);
            recycler_support.setNestedScrollingEnabled(false);
        } else {
            layout_housedetail_support.setVisibility(View.GONE);
        }
        //房源设施
        if (houseInfoBean.getData().getFeature_arr() != null && houseInfoBean.getData().getFeature_arr().size() > 0) {
            if (houseInfoBean.getData().getFeature_arr().size() > 4) {
                tv_facilities_more.setVisibility(View.GONE);
            } else {
                tv_facilities_more.setVisibility(View.GONE);
            }
            recycler_facilities.setHasFixedSize(true);
            recycler_facilities.setLayoutManager(new GridLayoutManager(mContext, 2));
            recycler_facilities.setItemAnimator(new DefaultItemAnimator());
            // Same setup as the amenity grid, using feature_array here and feature_arr for the
            // presence check and the "more" click.
            HouseSupportAdapter3 adapter = new HouseSupportAdapter3(DetailHouseNew2Activity.this.mContext, houseInfoBean.getData().getFeature_array());
            recycler_facilities.setAdapter(adapter);
            recycler_facilities.setNestedScrollingEnabled(false);
        } else {
            layout_housedetail_suggest.setVisibility(View.GONE);
        }
        //房源介绍
        tv_introduction.setText(houseInfoBean.getData().getInfo());
        // getLayout returns null until the TextView has been laid out once, so on a first bind the
        // "more" button keeps its layout visibility.
        Layout layout = tv_introduction.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    tv_introduction_more.setVisibility(View.VISIBLE);
                } else {
                    tv_introduction_more.setVisibility(View.GONE);
                }
            }
        }
        // An empty description hides the whole block, whatever the check above decided for the
        // button.
        if (houseInfoBean.getData().getInfo().isEmpty()) {//如果是空，则整个隐藏起来
            lin_house_info.setVisibility(View.GONE);
        }
        //付款方式
        showOrHideAndSetValue(lin_payment_plan, tv_payment_plan, "");
        //经纪人信息
        //是否有代理人信息
        if (houseInfoBean.getData().getMember_info() != null && houseInfoBean.getData().getMember_info().getNickname() != null) {
            //代理人头像
            GlideUtils.loadAgentImg(mContext, houseInfoBean.getData().getMember_info().getHeadimg(), item_agent_avatar);
            //代理人名称
            tv_agent_name.setText(houseInfoBean.getData().getMember_info().getNickname());
            //经纪人执照号
            if (PreferenceManager.getInstance().getSiteKey().equals("sin")) {
                // The "sin" site shows the agent's certificate code under the name; other sites
                // show the company name.
                tv_agent_type.setText(houseInfoBean.getData().getMember_info().getCert_code());
            } else {
                tv_agent_type.setText(houseInfoBean.getData().getMember_info().getCompany_name());
            }
            //如果whastappid为空，隐藏whastapp图标
            if (houseInfoBean.getData().getMember_info().getWhatsapp() == null || houseInfoBean.getData().getMember_info().getWhatsapp().isEmpty()) {
                layout_contact_agenter_whatsapp.setVisibility(View.GONE);
            }
            //如果融云接口信息为空，隐藏即时聊天的按钮
            if (houseInfoBean.getData().getMember_info().getRongcloud() == null || houseInfoBean.getData().getMember_info().getRongcloud().isEmpty() || !PreferenceManager.getInstance().getImIsEnable().equals("1")) {
                layout_contact_agenter_im.setVisibility(View.GONE);
            }
        } else {
            //否则隐藏
            lin_bottom.setVisibility(View.GONE);
        }

        //是否有相关的推荐房源
        if (houseInfoBean.getData().getRecommend_data() != null && houseInfoBean.getData().getRecommend_data().size() > 0) {
            // Each recommended row opens this same activity again for the tapped listing.
            lin_sim.setVisibility(View.VISIBLE);
            //类似房源的RecyclerView设置
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            recyclerview_similar.setLayoutManager(linearLayoutManager);
            // getHouseAdapter2 returns null only for a null list, which the size check above
            // already excludes.
            DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> houseAdapter2 = getHouseAdapter2(houseInfoBean.getData().getRecommend_data());
            recyclerview_similar.setAdapter(houseAdapter2);
            houseAdapter2.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {

                @Override
                public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean bean, int position) {
                    // Only houseId is passed, so the new screen uses default values for preview,
                    // status and push extras.
                    Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                    intent.putExtra("houseId", bean.getUuid());
                    startActivity(intent);
                }
            });
        } else {
            lin_sim.setVisibility(View.GONE);
        }

        //判断是否弹出悬浮提示框
        if (!houseInfoBean.getData().getComplaint_valid_msg().isEmpty()) {
            //弹出弹框
            AlertDialog.Builder iv_key_builder = new AlertDialog.Builder(mContext);
            // Shown when the reply carries a complaint message; the confirm button only closes the
            // dialog.
            iv_key_builder.setTitle(getString(R.string.myrelease_housedelete_notice));
            iv_key_builder.setMessage(houseInfoBean.getData().getComplaint_valid_msg());
            iv_key_builder.setPositiveButton(getString(R.string.str_housing_p5), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确认
                }
            });
            iv_key_builder.show();
        }
    }


    private void loadBanner(HouseInfoBean houseInfoBean) {
        //配置数据
        String config = AppConfig.getInstance().getAppConfig();
        // The stored config supplies the image domain prefix and the country code that chooses
        // between domestic and foreign video.
        AppConfigGson mAppConfigResposne = new Gson().fromJson(config, AppConfigGson.class);
        //加载时轮播图片
        List<HouseInfoBean.DataBean.HouseImgBean> house_img = houseInfoBean.getData().getHouse_img();
        // Rebuilt from scratch each time, so a second call does not keep old entries.
        mDataList = new ArrayList<>();
        if (house_img.size() > 0) {
            for (int i = 0; i < house_img.size(); i++) {
                ImageItem item = new ImageItem();
                // A source containing neither "https:" nor "http:" (countStr below 1 for both) is
                // treated as relative and gets the image domain prefix, so "img/1.jpg" becomes the
                // domain followed by "img/1.jpg"; a source containing either is used as is.
                item.path = StringUtils.countStr(house_img.get(i).getImage_src(), "https:") < 1 && StringUtils.countStr(house_img.get(i).getImage_src(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + house_img.get(i).getImage_src() : house_img.get(i).getImage_src();
                item.mimeType = house_img.get(i).getImage_type_name();
                //1图片 2视频 3vr
                item.height = 1;
                Log.i("-------", "-------path=" + item.path);
                mDataList.add(item);
                // The photo tab is hidden while only photos exist and shown again below once a
                // video or VR entry joins the list.
                tv_image.setVisibility(View.GONE);
            }
            //中国区视频加载
            if (houseInfoBean.getData().getVideo_link_url() != null && !houseInfoBean.getData().getVideo_link_url().isEmpty()&&mAppConfigResposne.getCountryCode().equals("CN")) {
                // The domestic video is added only when the config country code is "CN"; the
                // foreign video below is added only when it is not, so at most one video entry
                // exists.
                ImageItem item = new ImageItem();
                item.path = StringUtils.countStr(houseInfoBean.getData().getVideo_face_img(), "https:") < 1 && StringUtils.countStr(houseInfoBean.getData().getVideo_face_img(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + houseInfoBean.getData().getVideo_face_img() : houseInfoBean.getData().getVideo_face_img();
                // width is the list size before insertion; with 5 photos the video entry gets 5.
                item.width = mDataList.size();
                //1图片 2视频 3vr
                item.height = 2;
                item.mimeType = houseInfoBean.getData().getVideo_link_url();
                Log.i("-------", "-------path=" + item.path);
                // Inserted at index 0, so the video precedes the photos.
                mDataList.add(0, item);
                tv_video.setVisibility(View.VISIBLE);
                tv_image.setVisibility(View.VISIBLE);
            }
            //海外视频加载
            if (houseInfoBean.getData().getVideo_link_url_foreign() != null && !houseInfoBean.getData().getVideo_link_url_foreign().isEmpty()&&!mAppConfigResposne.getCountryCode().equals("CN")) {
                ImageItem item = new ImageItem();
                item.path = StringUtils.countStr(houseInfoBean.getData().getVideo_face_img_foreign(), "https:") < 1 && StringUtils.countStr(houseInfoBean.getData().getVideo_face_img_foreign(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + houseInfoBean.getData().getVideo_face_img_foreign() : houseInfoBean.getData().getVideo_face_img_foreign();
                item.width = mDataList.size();
                //1图片 2视频 3vr
                item.height = 2;
                item.mimeType = houseInfoBean.getData().getVideo_link_url_foreign();
                Log.i("-------", "-------path=" + item.path);
                mDataList.add(0, item);
                tv_video.setVisibility(View.VISIBLE);
                tv_image.setVisibility(View.VISIBLE);
            }
            //vr加载
            if (houseInfoBean.getData().getVr_link_url() != null && !houseInfoBean.getData().getVr_link_url().isEmpty()) {
                ImageItem item = new ImageItem();
                item.path = StringUtils.countStr(houseInfoBean.getData().getVr_face_img(), "https:") < 1 && StringUtils.countStr(houseInfoBean.getData().getVr_face_img(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + houseInfoBean.getData().getVr_face_img() : houseInfoBean.getData().getVr_face_img();
                item.width = mDataList.size();
                //1图片 2视频 3vr
                item.height = 3;
                item.mimeType = houseInfoBean.getData().getVr_link_url();
                Log.i("-------", "-------path=" + item.path);
                // VR is inserted at index 0 last, so the final order is VR, video, photos. With 5
                // photos and a video, VR gets width 6 and the list becomes VR, video, photo 1 to
                // 5.
                mDataList.add(0, item);
                tv_vr.setVisibility(View.VISIBLE);
                tv_image.setVisibility(View.VISIBLE);
            }
            // The listeners below read mDataList when they fire, so they see the list built here.
            banner_newhousedetail_top.setImagesUrl(mDataList);
            banner_newhousedetail_top.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //跳转到大图界面
                    //1图片 2视频 3vr
                    if (1 == mDataList.get(position).height) {
                        // For a photo, the gallery data is rebuilt on each click from the
                        // listing's images plus the video and VR entries, then passed to the
                        // full-screen viewer.
                        List<DevelopmentInfo2Response.DataBean.ImgDataBean> img_all_data = new ArrayList<>();
                        //请求配置接口获取新房房源图片类型相关数据
                        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                            // The callback stores the image type table in imagetypes; the grouping
                            // loop below reads that field as it stands when the loop runs.
                            @Override
                            public void success(ConfigNewDataGson mConfigNewDataGson) {
                                //房源类型
                                imagetypes = mConfigNewDataGson.getData().getImagetype();
                            }
                        });
                        // A new group starts when no group exists yet or the last group's type
                        // differs from this image's type, so consecutive images of one type share
                        // a group; images A, A, B give groups A and B.
                        for (HouseInfoBean.DataBean.HouseImgBean itemChildren : houseInfoBean.getData().getHouse_img()) {
                            if (img_all_data.size() == 0 || img_all_data.size() > 0 && !img_all_data.get(img_all_data.size() - 1).getType().equals(itemChildren.getImage_type_name())) {
                                DevelopmentInfo2Response.DataBean.ImgDataBean img_data = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                                //新房类别
                                img_data.setType(itemChildren.getImage_type_name());
                                //只有找到对应类型名称时才加入分组
                                for (ConfigNewDataGson.DataBean.ImagetypeBean itemType : imagetypes) {
                                    // A group is added only when its type uuid is found in
                                    // imagetypes, and it takes that entry's title as its display
                                    // name; an image whose type is not found creates no group.
                                    if (itemChildren.getImage_type_name().equals(itemType.getUuid())) {
                                        img_data.setTypename(itemType.getTitle());
                                        img_all_data.add(img_data);
                                        break;
                                    }
                                }
                            }
                        }
                        // Each group then collects every listing image whose type equals the
                        // group's type and stores the list and its count.
                        for (int i = 0; i < img_all_data.size(); i++) {
                            DevelopmentInfo2Response.DataBean.ImgDataBean item_img = img_all_data.get(i);
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> children = new ArrayList<>();
                            for (int j = 0; j < houseInfoBean.getData().getHouse_img().size(); j++) {
                                HouseInfoBean.DataBean.HouseImgBean item_children = houseInfoBean.getData().getHouse_img().get(j);
                                if (item_children.getImage_type_name().equals(item_img.getType())) {
                                    DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX children_img = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                    // The child id is the digits of i followed by the digits of j;
                                    // group 1 with image 3 gives "13", or 13, and group 0 with
                                    // image 3 gives "03", or 3.
                                    children_img.setId(Integer.parseInt(String.valueOf(i) + String.valueOf(j)));
                                    children_img.setImg_title(item_img.getTypename());
                                    children_img.setImage_path(item_children.getImage_src());
                                    children_img.setImg_date("");
                                    children_img.setType(item_img.getType());
                                    children_img.setImg_remark("");
                                    children.add(children_img);
                                }
                            }
                            // Count always equals the number of children collected for the group.
                            img_all_data.get(i).setChildren(children);
                            img_all_data.get(i).setCount(children.size());
                        }
                        //视频放第一个
                        if (houseInfoBean.getData().getVideo_link_url() != null && !houseInfoBean.getData().getVideo_link_url().isEmpty() && mAppConfigResposne.getCountryCode().equals("CN")) {
                            // The video group holds one child and goes to index 0 ahead of the
                            // photo groups; the country rule matches the one used for the banner.
                            DevelopmentInfo2Response.DataBean.ImgDataBean video_img = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            video_img.setCount(1);
                            //新房类别
                            video_img.setType("video");
                            video_img.setTypename(getResources().getString(R.string.str_detailvideo));
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> video_children = new ArrayList<>();
                            DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX video_children_img = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                            video_children_img.setImage_path(StringUtils.countStr(houseInfoBean.getData().getVideo_face_img(), "https:") < 1 && StringUtils.countStr(houseInfoBean.getData().getVideo_face_img(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + houseInfoBean.getData().getVideo_face_img() : houseInfoBean.getData().getVideo_face_img());
                            // The id is the current group count followed by 9; with 2 photo groups
                            // the video child gets 29.
                            video_children_img.setId(Integer.parseInt(String.valueOf(img_all_data.size()) + String.valueOf(9)));
                            video_children_img.setLink_url(houseInfoBean.getData().getVideo_link_url());
                            video_children_img.setImg_title(getResources().getString(R.string.str_detailvideo));
                            video_children_img.setType("video");
                            video_children_img.setTypename(getResources().getString(R.string.str_detailvideo));
                            video_children_img.setImg_date("");
                            video_children_img.setImg_remark("");
                            video_children.add(video_children_img);
                            video_img.setChildren(video_children);
                            img_all_data.add(0, video_img);
                        } else if (houseInfoBean.getData().getVideo_link_url_foreign() != null && !houseInfoBean.getData().getVideo_link_url_foreign().isEmpty()&&!mAppConfigResposne.getCountryCode().equals("CN")) {
                            // Same layout as the domestic video group, built from the foreign
                            // video fields when the country code is not "CN".
                            DevelopmentInfo2Response.DataBean.ImgDataBean video_img = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            video_img.setCount(1);
                            //新房类别
                            video_img.setType("video");
                            video_img.setTypename(getResources().getString(R.string.str_detailvideo));
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> video_children = new ArrayList<>();
                            DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX video_children_img = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                            video_children_img.setImage_path(StringUtils.countStr(houseInfoBean.getData().getVideo_face_img_foreign(), "https:") < 1 && StringUtils.countStr(houseInfoBean.getData().getVideo_face_img_foreign(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + houseInfoBean.getData().getVideo_face_img_foreign() : houseInfoBean.getData().getVideo_face_img_foreign());
                            video_children_img.setId(Integer.parseInt(String.valueOf(img_all_data.size()) + String.valueOf(9)));
                            video_children_img.setLink_url(houseInfoBean.getData().getVideo_link_url_foreign());
                            video_children_img.setImg_title(getResources().getString(R.string.str_detailvideo));
                            video_children_img.setType("video");
                            video_children_img.setTypename(getResources().getString(R.string.str_detailvideo));
                            video_children_img.setImg_date("");
                            video_children_img.setImg_remark("");
                            video_children.add(video_children_img);
                            video_img.setChildren(video_children);
                            img_all_data.add(0, video_img);
                        }
                        //vr放第一个
                        if (houseInfoBean.getData().getVr_link_url() != null && !houseInfoBean.getData().getVr_link_url().isEmpty()) {
                            // The VR group is inserted at index 0 after the video, so the viewer
                            // receives VR, video, then the photo groups; with 2 photo groups and a
                            // video the VR child id is 39.
                            DevelopmentInfo2Response.DataBean.ImgDataBean video_img = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            video_img.setCount(1);
                            //新房类别
                            video_img.setType("vr");
                            video_img.setTypename(getResources().getString(R.string.str_detailvrsee));
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> vr_children = new ArrayList<>();
                            DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX vr_children_img = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                            vr_children_img.setImage_path(StringUtils.countStr(houseInfoBean.getData().getVr_face_img(), "https:") < 1 && StringUtils.countStr(houseInfoBean.getData().getVr_face_img(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + houseInfoBean.getData().getVr_face_img() : houseInfoBean.getData().getVr_face_img());
                            vr_children_img.setId(Integer.parseInt(String.valueOf(img_all_data.size()) + String.valueOf(9)));
                            vr_children_img.setLink_url(houseInfoBean.getData().getVr_link_url());
                            vr_children_img.setImg_title(getResources().getString(R.string.str_detailvrsee));
                            vr_children_img.setType("vr");
                            vr_children_img.setTypename(getResources().getString(R.string.str_detailvrsee));
                            vr_children_img.setImg_date("");
                            vr_children_img.setImg_remark("");
                            vr_children.add(vr_children_img);
                            video_img.setChildren(vr_children);
                            img_all_data.add(0, video_img);
                        }
                        // The clicked entry's width and the constant 2 go to the viewer together
                        // with the grouped data.
                        DvlBigImagePagerActivity.startImagePagerActivity(mContext, img_all_data, mDataList.get(position).width, 2);
                    } else if (2 == mDataList.get(position).height) {
                        //视频页
                        WebViewIntent.intentUrlNoTokenAndTile(mContext, mDataList.get(position).mimeType, "");
                    } else if (3 == mDataList.get(position).height) {
                        //vr页面显示
                        WebViewIntent.intentUrlNoTokenAndTile(mContext, mDataList.get(position).mimeType, "");
                    }
                }
            });
            // Only onPageScrolled does work; the selected and state callbacks are empty.
            banner_newhousedetail_top.setOnPageChangeListener(new FlyBanner.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Any offset above zero means a swipe is in progress, so the overlay icon is
                    // hidden until the page settles.
                    if (positionOffset > 0.0) {
                        //隐藏视频
                        fadeOut(iv_icon);
                        iv_icon.setVisibility(View.GONE);
                    } else if (positionOffset == Float.valueOf("0.0")) {
                        // A settled offset of exactly 0 maps position p to index p - 1; the bounds
                        // check skips position 0 and positions past the list.
                        if ((position - 1 >= 0) && (position - 1 < mDataList.size())) {
                            Log.i("-----", "-----position:" + position + "-----positionOffset:" + positionOffset);
                            //1图片 2视频 3vr
                            if (1 == mDataList.get(position - 1).height) {
                                //隐藏视频
                                fadeOut(iv_icon);
                                iv_icon.setVisibility(View.GONE);
                                tv_vr.setBackgroundResource(R.drawable.shape_t);
                                tv_video.setBackgroundResource(R.drawable.shape_t);
                                tv_image.setBackgroundResource(R.drawable.shape_orange_c23);
                                // Autoplay runs only while a photo is showing; video and VR pages
                                // stop it so the user can tap the overlay.
                                banner_newhousedetail_top.startAutoPlay();
                            } else if (2 == mDataList.get(position - 1).height) {
                                //显示视频
                                fadeIn(iv_icon);
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon.setImageResource(R.mipmap.icon_video_n1);
                                tv_vr.setBackgroundResource(R.drawable.shape_t);
                                tv_video.setBackgroundResource(R.drawable.shape_orange_c23);
                                tv_image.setBackgroundResource(R.drawable.shape_t);
                                banner_newhousedetail_top.stopAutoPlay();
                            } else if (3 == mDataList.get(position - 1).height) {
                                //显示vr
                                fadeIn(iv_icon);
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon.setImageResource(R.mipmap.icon_vr_n1);
                                tv_vr.setBackgroundResource(R.drawable.shape_orange_c23);
                                tv_video.setBackgroundResource(R.drawable.shape_t);
                                tv_image.setBackgroundResource(R.drawable.shape_t);
                                banner_newhousedetail_top.stopAutoPlay();
                            }
                        }
                        // Position 0 is shown as the last page; with 3 entries, position 0 reads
                        // "3/3" and position 2 reads "2/3".
                        if (position >= 0 && position <= mDataList.size()) {
                            tv_number.setText((position == 0 ? mDataList.size() : position) + "/" + mDataList.size());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Sets the overlay and tab state for the first entry before any swipe, matching what
            // onPageScrolled does for a settled page.
            if (mDataList.size() > 0) {
                int itemType = mDataList.get(0).height;
                //1图片 2视频 3vr
                if (1 == itemType) {
                    //隐藏视频
                    fadeOut(iv_icon);
                    iv_icon.setVisibility(View.GONE);
                    tv_image.setBackgroundResource(R.drawable.shape_t);
                    banner_newhousedetail_top.startAutoPlay();
                } else if (2 == itemType) {
                    //显示视频
                    fadeIn(iv_icon);
                    iv_icon.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(R.mipmap.icon_gray_play);
                    tv_video.setBackgroundResource(R.drawable.shape_t);
                    banner_newhousedetail_top.stopAutoPlay();
                } else if (3 == itemType) {
                    //显示vr
                    fadeIn(iv_icon);
                    iv_icon.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(R.mipmap.icon_gray_vr);
                    tv_vr.setBackgroundResource(R.drawable.shape_t);
                    banner_newhousedetail_top.stopAutoPlay();
                }
                // The counter starts at 1 of the full list size, for example "1/7" for VR, video
                // and 5 photos.
                tv_number.setText("1/" + mDataList.size());
            } else {
                tv_number.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves every bound click; the back arrow is handled before the config checks so
     * it works even without a stored config.
     */
    @OnClick({R.id.img_back_left, R.id.iv_quiz, R.id.tv_introduction_more, R.id.img_title_right, R.id.img_title_right_share,
            R.id.tv_support_more, R.id.tv_facilities_more, R.id.layout_contact_agenter_im, R.id.layout_contact_agenter_whatsapp,
            R.id.layout_contact_agenter_tel, R.id.layout_enquiry, R.id.tv_vr, R.id.tv_video, R.id.tv_image
            , R.id.tv_pu1, R.id.tv_pu2, R.id.tv_pu3, R.id.tv_pu4, R.id.tv_pu5, R.id.layout_map_up_newhouse, R.id.tv_pu6})
    void onClick(View view) {
        // When the app config string is empty, or parses without data, every click handled here
        // except the back arrow is ignored.
        if (view.getId() == R.id.img_back_left) {
            // resultData returns the favourite state to the caller before finishing.
            resultData();
            return;
        }
        // Parsing the stored config on each click lets the phone-login rule below follow the
        // latest stored value.
        String config = AppConfig.getInstance().getAppConfig();
        if (config.equals("")) {
            return;
        }
        AppConfigGson mAppConfigResposne = new Gson().fromJson(config, AppConfigGson.class);//将配置初始化
        if (mAppConfigResposne == null) {
            return;
        }
        if (mAppConfigResposne.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back_left:
                //返回
                resultData();
                break;
            // Favouriting needs a logged-in user; setFollowData then also needs a bound email or
            // phone.
            case R.id.img_title_right:
                //收藏
                if (isLoggedOut()) {
                    //需要登录
                    goLoginPage();
                    return;
                }
                // The request toggles the favourite on the server; the star icon changes only
                // after that request succeeds.
                setFollowData();
                break;
            case R.id.img_title_right_share:
                //分享
                if (isLoggedOut()) {
                    //需要登录
                    goLoginPage();
                    return;
                }
                BaseRequest baseRequest = new BaseRequest();
                // Only "dealtype_rent" picks the rent path; any other deal type uses the buy path.
                // For houseId "abc", language "en" and currency "1" on a sale listing, the result
                // is the wap base followed by
                // "buy/buy_detail?id=abc&lang=en&currency=1&share_type=2". The id is the houseId
                // from the intent, not the uuid from the response.
                urlShare = PreferenceManager.getInstance().getWapApiUrl() + (search_type.equals("dealtype_rent") ? "rent/rent_detail" : "buy/buy_detail") + "?id=" + houseId
                        + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency()
                        + "&share_type=" + "2";
                // The link is logged and then read by the share dialog's actions.
                LogUtil.i("urlShare==" + urlShare);
                showShareDialog();
                break;

            case R.id.iv_im:
            case R.id.layout_contact_agenter_im:
                //聊天
                if (isLoggedOut()) {
                    //需要登录
                    goLoginPage();
                    return;
                }
                // Chat needs the record-audio permission before it starts.
                checkMicroPermissionGoChat();
                break;
            case R.id.iv_tel:
            case R.id.layout_contact_agenter_tel:
                // The clear event is posted before the login check, so it goes out even when the
                // user is sent to log in.
                EventBus.getDefault().post(new MessageEvent("clear", 201));
                //查看电话是否需要登录
                if ((mAppConfigResposne.getData().getShowPhoneNeedLogin().equals("1") && isLoggedOut())) {
                    //需要登录
                    goLoginPage();
                    return;
                }

                //拨打电话
                List<HouseInfoBean.DataBean.MemberInfoBean.TelBean> tels = houseInfoBean.getData().getMember_info().getTel();
                // Each phone entry is turned into a dial string of area code followed by number,
                // so area code "A" with number "N" gives "AN", while showtel keeps the display
                // form.
                List<AllPhoneTelBean> tellist = new ArrayList<>();
                for (HouseInfoBean.DataBean.MemberInfoBean.TelBean item : tels) {
                    AllPhoneTelBean bean = new AllPhoneTelBean();
                    bean.setArea_code(item.getArea_code());
                    bean.setShowtel(item.getShowtel());
                    bean.setTel(item.getArea_code() + item.getTel());
                    tellist.add(bean);
                }
                // The bottom dialog lists the numbers and calls back with the chosen string.
                BottomDialog.showAddDialog(mContext, "0", tellist, new BottomDialog.CallPhoneBack() {
                    @Override
                    public void callBack(String str) {
                        String str_info = PreferenceManager.getInstance().getUserInfo();
                        UserInfoGson userInfoBean = new Gson().fromJson(str_info, UserInfoGson.class);
                        // A user with neither an account nor a connected phone is sent to bind
                        // one, using request code 1070, and no call is placed.
                        if (userInfoBean.getData().getAccount().isEmpty() && userInfoBean.getData().getConnect_phone().isEmpty()) {
                            Intent intent1 = new Intent(mContext, ActivityBindEmailOrPhone.class);
                            intent1.putExtra("type", 1);
                            startActivityForResult(intent1, 1070);
                            return;
                        }
                        // The click report uses "8" for rent listings and "7" for any other deal
                        // type.
                        PhoneClickParams.setPhoneClickPost2(DetailHouseNew2Activity.this, houseInfoBean.getData().getUuid(), "",
                                DetailHouseNew2Activity.this.search_type.equals("dealtype_rent") ? "8" : "7",
                                houseInfoBean.getData().getMember_info().getId(), "8", "55");
                        // The chosen string from the dialog is handed to call.
                        call(str);
                    }

                    @Override
                    public void cancle() {

                    }
                });

                break;
            case R.id.layout_contact_agenter_whatsapp:
                //whatsapp
                if (isLoggedOut()) {
                    //需要登录
                    goLoginPage();
                    return;
                }
                // The greeting uses the agent's nickname and first phone entry's display form, so
                // nickname "N" and phone "S" give "Hi N S,i am interested in: ".
                String strone = "Hi " + houseInfoBean.getData().getMember_info().getNickname() + " " + houseInfoBean.getData().getMember_info().getTel().get(0).getShowtel() + "," + "i am interested in: ";
                // The body appends house type, title, bedroom and bathroom counts with their
                // labels, then the same wap link as the share button.
                String str = strone + houseInfoBean.getData().getHouse_type_str() + "-" + houseInfoBean.getData().getTitle() + "-" + houseInfoBean.getData().getBedroom() + getString(R.string.morcondition_bedroom) + " " + houseInfoBean.getData().getBathroom() + getString(R.string.morcondition_bathroom)
                        + "-" + PreferenceManager.getInstance().getWapApiUrl() +
                        (search_type.equals("dealtype_rent") ? "rent/rent_detail" : "buy/buy_detail") + "?id=" + houseId
                        + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency()
                        + "&share_type=" + "2";
                // Opens WhatsApp for the agent's id with the prepared text, then reports the click
                // with the same rent or other code pair as the phone report.
                intentWhatsapp(houseInfoBean.getData().getMember_info().getWhatsapp(), str);
                PhoneClickParams.setWhatsappClickPost2(this, houseInfoBean.getData().getUuid(),
                        "", search_type.equals("dealtype_rent") ? "8" : "7", houseInfoBean.getData().getMember_info().getId(), "8", "63");
                break;
            case R.id.layout_enquiry:
                //发送描述信息
                if (isLoggedOut()) {
                    //需要登录
                    goLoginPage();
                    return;
                }
                // Enquiry needs a logged-in user and sends the enquiry form a prefilled
                // description.
                Intent intent = new Intent(mContext, ActivityEnquiry.class);
                String str_one = "Hi " + houseInfoBean.getData().getMember_info().getNickname() + " " + houseInfoBean.getData().getMember_info().getTel().get(0).getShowtel() + "," + "i am interested in: ";
                // Same greeting and body as the WhatsApp text, but the link is built on
                // getWebApiUrl instead of getWapApiUrl.
                String description = str_one + houseInfoBean.getData().getHouse_type_str() + "-" + houseInfoBean.getData().getTitle() + "-" + houseInfoBean.getData().getBedroom() + getString(R.string.morcondition_bedroom) + " " + houseInfoBean.getData().getBathroom() + getString(R.string.morcondition_bathroom)
                        + "-" + PreferenceManager.getInstance().getWebApiUrl() +
                        (search_type.equals("dealtype_rent") ? "rent/rent_detail" : "buy/buy_detail") + "?id=" + houseId
                        + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency()
                        + "&share_type=" + "2";
                intent.putExtra("province", houseInfoBean.getData().getProvince());//省、州
                intent.putExtra("city", houseInfoBean.getData().getProvince());//城、县镇
                intent.putExtra("district", houseInfoBean.getData().getDistrict());//地区、区
                intent.putExtra("description", description);//描述
                // Rent listings send "rent"; every other deal type sends "sell".
                intent.putExtra("type", search_type.equals("dealtype_rent") ? "rent" : "sell");//租赁和新房对应的类型的参数
                startActivity(intent);
                break;
            case R.id.tv_support_more:
                // The "more" button rebinds the grid with HouseSupportAdapter2 over support_arr
                // and then hides itself.
                recycler_support.setHasFixedSize(true);
                recycler_support.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler_support.setItemAnimator(new DefaultItemAnimator());
                HouseSupportAdapter2 adapter = new HouseSupportAdapter2(DetailHouseNew2Activity.this.mContext, houseInfoBean.getData().getSupport_arr());
                recycler_support.setAdapter(adapter);
                recycler_support.setNestedScrollingEnabled(false);
                tv_support_more.setVisibility(View.GONE);
                break;
            case R.id.tv_facilities_more:
                // Same swap as for amenities, over feature_arr.
                recycler_facilities.setHasFixedSize(true);
                recycler_facilities.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler_facilities.setItemAnimator(new DefaultItemAnimator());
                HouseSupportAdapter2 adapter2 = new HouseSupportAdapter2(DetailHouseNew2Activity.this.mContext, houseInfoBean.getData().getFeature_arr());
                recycler_facilities.setAdapter(adapter2);
                recycler_facilities.setNestedScrollingEnabled(false);
                tv_facilities_more.setVisibility(View.GONE);
                break;
            case R.id.tv_introduction_more:
                // A very large line limit shows the whole description; the button hides because it
                // cannot be used twice.
                tv_introduction.setMaxLines(100000);
                tv_introduction_more.setVisibility(View.GONE);
                break;
            case R.id.tv_vr:
                // VR is first in mDataList when present, so jumping to page 1 shows it; no jump
                // happens when the current page is already VR.
                tv_vr.setBackgroundResource(R.drawable.shape_orange_c23);
                tv_video.setBackgroundResource(R.drawable.shape_t);
                tv_image.setBackgroundResource(R.drawable.shape_t);
                if (mDataList.get(banner_newhousedetail_top.getCurrentPostion() - 1).height != 3) {
                    banner_newhousedetail_top.setPostion(1);
                }
                break;
            case R.id.tv_image:
                tv_vr.setBackgroundResource(R.drawable.shape_t);
                tv_video.setBackgroundResource(R.drawable.shape_t);
                tv_image.setBackgroundResource(R.drawable.shape_orange_c23);
                // Finds the first photo entry and jumps to it; in a list VR, video, photo the
                // photo is index 2, so page 3 is selected.
                if (mDataList.get(banner_newhousedetail_top.getCurrentPostion() - 1).height != 1) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).height == 1) {
                            banner_newhousedetail_top.setPostion(i + 1);
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_video:
                tv_vr.setBackgroundResource(R.drawable.shape_t);
                tv_video.setBackgroundResource(R.drawable.shape_orange_c23);
                tv_image.setBackgroundResource(R.drawable.shape_t);
                // Finds the first video entry and jumps to its one-based page.
                if (mDataList.get(banner_newhousedetail_top.getCurrentPostion() - 1).height != 2) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).height == 2) {
                            banner_newhousedetail_top.setPostion(i + 1);
                            break;
                        }
                    }
                }
                break;
            case R.id.iv_quiz:
                //问卷调查
                ivQuzi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_white_arrow_up), null);
                // The quiz screen gets "rent" for rent listings and "buy" for any other, plus the
                // whole listing as a Serializable; onActivityResult resets the arrow when it
                // returns 2061.
                Bundle bundle = new Bundle();
                bundle.putString("type", houseInfoBean.getData().getDeal_type().equals("dealtype_rent") ? "rent" : "buy");
                bundle.putSerializable("house serializable", houseInfoBean);
                Intent dialogQuiz = new Intent(DetailHouseNew2Activity.this, QuizDialogActivity.class);
                dialogQuiz.putExtras(bundle);
                startActivityForResult(dialogQuiz, 2051);
                break;
            // The six tv_pu buttons pass map types 0 to 5 in order, and the map header passes 0 as
            // well.
            case R.id.tv_pu1:
                //小区
                intentMap(0);
                break;
            case R.id.tv_pu2:
                //地铁
                intentMap(1);
                break;
            case R.id.tv_pu3:
                //公交
                intentMap(2);
                break;
            case R.id.tv_pu4:
                //机场
                intentMap(3);
                break;
            case R.id.tv_pu5:
                //医院
                intentMap(4);
                break;
            case R.id.tv_pu6:
                //收费站
                intentMap(5);
                break;
            case R.id.layout_map_up_newhouse:
                intentMap(0);
                break;

            default:
                break;
        }
    }

    /**
     * Ids not to repeat among recommendations, appended from the previous screen in initView and
     * sent with the house/info request.
     */
    private String no_optimal_house_ids = "";

    /**
     * 返回的时候把收藏状态回传
     */
    private void resultData() {
        // Result code 24 with isLike carries the favourite state, possibly changed on this screen,
        // back to the caller.
        if (houseInfoBean != null) {
            Intent intent = new Intent();
            // Result code 24 with isLike is set only after the house info has loaded; before that
            // the screen closes with no result.
            intent.putExtra("isLike", houseInfoBean.getData().getIs_follow());
            setResult(24, intent);
        }
        backFinish();
    }

    /**
     * 返回的时候回到需要的位置
     */
    private void backFinish() {
        // When the intent carries a non-null "intent new task" extra, the main screen is opened
        // instead of simply finishing.
        if (getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
            Intent mainintent = new Intent(this, ActivityMain.class);
            // NEW_TASK with CLEAR_TASK clears the existing task, so the main screen becomes the
            // only one on the back stack.
            mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainintent);
        } else {
            finish();
        }
    }

    /**
     * Request code 112 asks for record-audio with an explanatory message; when it is already
     * granted, the chat starts at once.
     */
    private void checkMicroPermissionGoChat() {
        //判断权限，再判断rongcloud token，如果都有及时进行聊天
        if (!PermissionManager.checkPermission(DetailHouseNew2Activity.this, Constant.PERMS_RECORD_AUDIO)) {
            /** 记录未授权的权限 */
            PermissionManager.requestPermission(DetailHouseNew2Activity.this, getString(R.string.notice_microphone_info), 112, Constant.PERMS_RECORD_AUDIO);
        } else {
            //跳入聊天
            goChat();
        }
    }

    /**
     * 进行聊天
     */
    private void goChat() {
        //判断rongcloud token是否有值
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {//有值
            //直接跳入经纪人连接
            beginChat();
        } else {//没值
            //重新获取rongcloudtoken
            initRongCloud(new RongConnectCallBack() {
                // Runs once the chat connection has been set up again, then continues the same way
                // as when an id already exists.
                @Override
                public void successBack(String id) {
                    beginChat();
                }
            });
        }
    }


    //进行im聊天
    private void beginChat() {
        // Returns without action when the listing or its agent is missing.
        if (houseInfoBean.getData() == null || houseInfoBean.getData().getMember_info() == null) {
            return;
        }
        String str_info = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoBean = new Gson().fromJson(str_info, UserInfoGson.class);
        // Same binding rule as favourites and calls: without account or phone the user is sent to
        // bind one with request code 1070.
        if (userInfoBean.getData().getAccount().isEmpty() && userInfoBean.getData().getConnect_phone().isEmpty()) {
            Intent intent1 = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent1.putExtra("type", 1);
            startActivityForResult(intent1, 1070);
            return;
        }
        // The chat click report uses "1" for rent and "2" for other deal types, unlike the "8" and
        // "7" of the phone report.
        IMClickParams.setIMClickPost2(DetailHouseNew2Activity.this, houseInfoBean.getData().getUuid(), "",
                search_type.equals("dealtype_rent") ? "1" : "2", houseInfoBean.getData().getMember_info().getId(), "8", "55");

        // A type of 2 labels the conversation card "buy"; any other value labels it "rent".
        int houseState = IMClickParams.getType("", houseInfoBean.getData().getDeal_type());
        Bundle constationBundle = constationBundle(houseInfoBean.getData().getDeal_type(), houseInfoBean.getData().getId() + "", houseInfoBean,
                getString(R.string.str_rong_house), (2 == houseState ? "buy" : "rent"));
        // Opens a private conversation with the agent's chat id and nickname and attaches the
        // listing card bundle.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, houseInfoBean.getData().getMember_info().getRongcloud(), houseInfoBean.getData().getMember_info().getNickname(), constationBundle);
        isIM = true;
        EventBus.getDefault().post(new MessageEvent("clear", 201));
    }

    /**
     * 去地图
     *
     * @param type
     */
    private void intentMap(int type) {
        // Returns without action when the listing has no coordinates, matching the hidden map
        // block.
        if (currentLng == null) {
            return;
        }
        Intent intent = new Intent(mContext, ActivityHouseDetailMap2.class);
        // Latitude and longitude are sent from the listing data, and the address is province, city
        // and district joined without separators.
        intent.putExtra("houseName", houseInfoBean.getData().getTitle());
        intent.putExtra("type", type);
        intent.putExtra("lat", houseInfoBean.getData().getLatitude());
        intent.putExtra("lng", houseInfoBean.getData().getLongitude());
        intent.putExtra("name", houseInfoBean.getData().getTitle());
        intent.putExtra("address", houseInfoBean.getData().getProvince_str() + houseInfoBean.getData().getCity_str() + houseInfoBean.getData().getDistrict_str());
        startActivity(intent);
    }

    private void shareReport(int type) {
    }

    /**
     * Builds and shows the bottom share sheet; its listener reads urlShare, text, title and isPic
     * when each option is clicked.
     */
    private void showShareDialog() {
        // Every deal type sets title and text, with the same values for used, rent and any other
        // deal type.
        if ("dealtype_used".equals(search_type)) {
            text = "";
            title = houseInfoBean.getData().getTitle();
        } else if ("dealtype_rent".equals(search_type)) {
            text = "";
            title = houseInfoBean.getData().getTitle();
        } else {
            text = "";
            title = houseInfoBean.getData().getTitle();
        }
        // Inflated without a parent because the dialog supplies its own window.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_house2, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        // One listener serves all options, each choosing by view id; the generate-picture option
        // changes the sheet in place and leaves it open.
        View.OnClickListener shareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Tapping the backdrop or cancel clears isPic before closing.
                    case R.id.rel:
                    case R.id.text_share_cancel:
                        //取消
                        isPic = false;
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixin:
                        //微信
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        // With isPic set, the rendered card from lin_s is shared as an image;
                        // otherwise a web page card with the banner's first picture, text, title
                        // and link is shared.
                        if (isPic) {
                            shareParams.setShareType(Platform.SHARE_IMAGE);
                            Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                            shareParams.setImageData(bitmap);
                            isPic = false;
                        } else {
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                // The thumbnail is the drawable of banner page 0, read as a
                                // BitmapDrawable.
                                shareParams.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            shareParams.setText(text);
                            shareParams.setTitle(title);
                            shareParams.setUrl(urlShare);
                        }
                        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                        weixin.share(shareParams);
                        shareReport(1);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixinfriend:
                        //微信朋友圈
                        Platform.ShareParams shareParams1 = new Platform.ShareParams();
                        if (isPic) {
                            shareParams1.setShareType(Platform.SHARE_IMAGE);
                            Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                            shareParams1.setImageData(bitmap);
                        } else {
                            shareParams1.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                shareParams1.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                                isPic = false;
                            }
                            shareParams1.setText(text);
                            shareParams1.setTitle(title);
                            shareParams1.setUrl(urlShare);
                        }
                        Platform weixin1 = ShareSDK.getPlatform(WechatMoments.NAME);
                        weixin1.share(shareParams1);
                        shareReport(2);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_facebook:
                        //Facebook
                        Platform.ShareParams shareParams2 = new Platform.ShareParams();
                        if (isPic) {
                            shareParams2.setShareType(Platform.SHARE_IMAGE);
                            Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                            shareParams2.setImageData(bitmap);
                        } else {
                            shareParams2.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                shareParams2.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                                isPic = false;
                            }
                            shareParams2.setText(text);
                            shareParams2.setTitle(title);
                            shareParams2.setUrl(urlShare);
                        }
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.share(shareParams2);
                        shareReport(3);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weibo:
                        //微博
                        Platform.ShareParams shareParams3 = new Platform.ShareParams();
                        if (isPic) {
                            shareParams3.setShareType(Platform.SHARE_IMAGE);
                            Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                            shareParams3.setImageData(bitmap);
                            isPic = false;
                        } else {
                            shareParams3.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                shareParams3.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            // Weibo gets the title and link joined by a space as both text and
                            // title, with no separate URL.
                            shareParams3.setText(title + " " + urlShare);
                            shareParams3.setTitle(title + " " + urlShare);
                        }
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.share(shareParams3);
                        shareReport(13);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_whatsapp:
                        //whatsapp
                        Platform.ShareParams shareParams4 = new Platform.ShareParams();
                        if (isPic) {
                            shareParams4.setShareType(Platform.SHARE_IMAGE);
                            Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                            shareParams4.setImageData(bitmap);
                            // For WhatsApp the card image is also written to a file by returnFile,
                            // which shares it again from the file path once writing is done.
                            returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)), shareParams4, "whatsapp");
                            isPic = false;
                        } else {
                            shareParams4.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                shareParams4.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            // WhatsApp also receives the title and link joined by a space as both
                            // text and title.
                            shareParams4.setText(title + " " + urlShare);
                            shareParams4.setTitle(title + " " + urlShare);
                        }
                        Platform whatsApp = ShareSDK.getPlatform(WhatsApp.NAME);
                        whatsApp.share(shareParams4);
                        shareReport(14);
                        dialog.dismiss();
                        break;
                    // Copies only the share link, under the label "Label", and confirms with a
                    // toast.
                    case R.id.view_share_link:
                        //copy
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", urlShare));
                        ToastUtil.showToast(mContext, getString(R.string.str_copy_success));
                        isPic = false;
                        dialog.dismiss();
                        break;
                    // Opens the complaint form with type 2, passing the house id and title under
                    // the agent_id and agent_name keys.
                    case R.id.view_complaint:
                        Intent intent = new Intent(mContext, ActivityComplaint.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("agent_id", houseInfoBean.getData().getId() + "");
                        intent.putExtra("agent_name", houseInfoBean.getData().getTitle());
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    // Turns the sheet into a preview card: it hides the normal option rows, shows
                    // the scroll area and fills it, and sets isPic so the next platform click
                    // shares that card as an image.
                    case R.id.view_generate_picture:
                        //生成图片进行分享
                        if (houseInfoBean != null) {
                            isPic = true;
                            view.findViewById(R.id.lin_2).setVisibility(View.GONE);
                            view.findViewById(R.id.line).setVisibility(View.GONE);
                            view.findViewById(R.id.sc).setVisibility(View.VISIBLE);
                            // The half-transparent black backdrop and white labels make the
                            // options readable over the card.
                            view.findViewById(R.id.lin).setBackgroundColor(getResources().getColor(R.color.black_t50));
                            ((TextView) view.findViewById(R.id.text_share_cancel)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_wechat)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_wechatmoments)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_facebook)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_weibo)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_whatsapp)).setTextColor(getResources().getColor(R.color.white));
                            //id
                            ((TextView) view.findViewById(R.id.tv_id)).setText("ID:" + houseInfoBean.getData().getId());
                            //图片滚动填充
                            if (mDataList.size() >= 4) {
                                // The first up to four banner entries fill the card's image slots;
                                // with 4 or more, four slots are used, with 3 the fourth slot is
                                // made invisible, with 2 the third and fourth are removed.
                                GlideUtils.loadTargetImg4(mContext, mDataList.get(0).path, (GlideFrameLayout2TopLeftRadius) view.findViewById(R.id.item_img1));
                                GlideUtils.loadTargetImg5(mContext, mDataList.get(1).path, (GlideFrameLayout2TopRightRadius) view.findViewById(R.id.item_img2));
                                GlideUtils.loadTargetImg0(mContext, mDataList.get(2).path, (GlideFrameLayout2) view.findViewById(R.id.item_img3));
                                GlideUtils.loadTargetImg0(mContext, mDataList.get(3).path, (GlideFrameLayout2) view.findViewById(R.id.item_img4));
                            } else if (mDataList.size() == 3) {
                                GlideUtils.loadTargetImg4(mContext, mDataList.get(0).path, (GlideFrameLayout2TopLeftRadius) view.findViewById(R.id.item_img1));
                                GlideUtils.loadTargetImg5(mContext, mDataList.get(1).path, (GlideFrameLayout2TopRightRadius) view.findViewById(R.id.item_img2));
                                GlideUtils.loadTargetImg0(mContext, mDataList.get(2).path, (GlideFrameLayout2) view.findViewById(R.id.item_img3));
                                view.findViewById(R.id.item_img4).setVisibility(View.INVISIBLE);
                            } else if (mDataList.size() == 2) {
                                GlideUtils.loadTargetImg4(mContext, mDataList.get(0).path, (GlideFrameLayout2TopLeftRadius) view.findViewById(R.id.item_img1));
                                GlideUtils.loadTargetImg5(mContext, mDataList.get(1).path, (GlideFrameLayout2TopRightRadius) view.findViewById(R.id.item_img2));
                                view.findViewById(R.id.item_img4).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img3).setVisibility(View.GONE);
                            } else if (mDataList.size() == 1) {
                                // A single entry uses the separate wide slot and removes the four
                                // small ones; an empty list removes all four.
                                view.findViewById(R.id.item_img).setVisibility(View.VISIBLE);
                                GlideUtils.loadTargetImg2(mContext, mDataList.get(0).path, (GlideFrameLayout2TopRadius) view.findViewById(R.id.item_img));
                                view.findViewById(R.id.item_img4).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img3).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img2).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img1).setVisibility(View.GONE);
                            } else {
                                view.findViewById(R.id.item_img4).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img3).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img2).setVisibility(View.GONE);
                                view.findViewById(R.id.item_img1).setVisibility(View.GONE);
                            }
                            // Price uses the same currency rule as the main screen, and a 200 by
                            // 200 QR code of urlShare is drawn onto iv_qr at the end.
                            String currency = PreferenceManager.getInstance().getCurrentCurrency();
                            //标题
                            ((TextView) view.findViewById(R.id.tv_title)).setText(houseInfoBean.getData().getTitle());
                            //价格
                            ((TextView) view.findViewById(R.id.tv_price)).setText(("3".equals(currency) || "6".equals(currency)) ? "" + houseInfoBean.getData().getShow_price_arr().getMid() + houseInfoBean.getData().getShow_price_arr().getStart() : "" + houseInfoBean.getData().getShow_price_arr().getStart() + houseInfoBean.getData().getShow_price_arr().getMid());
                            //价格单位
                            ((TextView) view.findViewById(R.id.tv_price_unit)).setText(houseInfoBean.getData().getShow_price_arr().getEnd());
                            //描述
                            String describeText = "";
                            // The describe line joins type, area and room counts with "・"; type
                            // "T", area 80, 2 bedrooms and 1 bathroom give "T・80" plus the size
                            // label, then "・2" plus the room label, three spaces, "1" and the bath
                            // label.
                            if (houseInfoBean.getData().getHouse_type_str() != null && !houseInfoBean.getData().getHouse_type_str().isEmpty()) {
                                describeText = describeText + houseInfoBean.getData().getHouse_type_str();
                            }
                            describeText = describeText + "・" + houseInfoBean.getData().getArea() + getString(R.string.str_sizetitle2);
                            describeText = describeText + "・" + houseInfoBean.getData().getBedroom() + getString(R.string.str_roomtitle) + "   " + houseInfoBean.getData().getBathroom() + getString(R.string.str_bathtitle);
                            ((TextView) view.findViewById(R.id.tv_describe)).setText(describeText);
                            //地址
                            ((TextView) view.findViewById(R.id.tv_address)).setText(houseInfoBean.getData().getProvince_str() + houseInfoBean.getData().getCity_str() + houseInfoBean.getData().getDistrict_str());
                            //二维码
                            Bitmap bitmap1 = QRCodeUtil.QRCode(mContext, urlShare, 200, 200);
                            ((ImageView) view.findViewById(R.id.iv_qr)).setImageBitmap(bitmap1);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Every option row, the backdrop and the cancel text share the one listener.
        RelativeLayout view_wechat = view.findViewById(R.id.view_share_weixin);
        RelativeLayout view_wechat_friend = view.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout view_facebook = view.findViewById(R.id.view_share_facebook);
        RelativeLayout view_weibo = view.findViewById(R.id.view_share_weibo);
        RelativeLayout view_whatsapp = view.findViewById(R.id.view_share_whatsapp);
        RelativeLayout view_link = view.findViewById(R.id.view_share_link);
        RelativeLayout view_gereratePicture = view.findViewById(R.id.view_generate_picture);
        RelativeLayout view_complaint = view.findViewById(R.id.view_complaint);
        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.rel);
        TextView share_cancel = view.findViewById(R.id.text_share_cancel);
        view_wechat.setOnClickListener(shareClickListener);
        view_wechat_friend.setOnClickListener(shareClickListener);
        view_facebook.setOnClickListener(shareClickListener);
        view_weibo.setOnClickListener(shareClickListener);
        view_whatsapp.setOnClickListener(shareClickListener);
        view_link.setOnClickListener(shareClickListener);
        view_complaint.setOnClickListener(shareClickListener);
        rel.setOnClickListener(shareClickListener);
        share_cancel.setOnClickListener(shareClickListener);
        view_gereratePicture.setOnClickListener(shareClickListener);
        // Zero decor padding, full width and bottom gravity make the sheet span the screen's
        // bottom edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Writes the bitmap as a JPEG file on a background thread, then on the UI thread sets the file
     * path on msg and shares to WhatsApp or Instagram according to shareType; any other shareType
     * only writes the file.
     */
    public void returnFile(Bitmap bmp, Platform.ShareParams msg, String shareType) {
        try {
            OkHttpClient httpClient = new OkHttpClient();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The file sits in external storage and is named by the current time in milliseconds
            // followed directly by "jpg", for example "12345jpg".
            File file = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "jpg");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Quality 100 keeps the full JPEG quality; the compressed bytes are then
                        // copied to the file through a 102400-byte buffer.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                        FileOutputStream fos;
                        fos = new FileOutputStream(file);
                        InputStream is = new ByteArrayInputStream(baos.toByteArray());
                        byte[] b = new byte[1024 * 100];
                        int len = 0;
                        while ((len = is.read(b)) != -1) {
                            fos.write(b, 0, len);
                        }
                        fos.close();
                        // The share call is posted back to the UI thread, and the path is set only
                        // after the file has been closed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                msg.setImagePath(file.getPath());
                                if (shareType.equals("whatsapp")) {
                                    Platform whatsApp = ShareSDK.getPlatform(WhatsApp.NAME);
                                    whatsApp.share(msg);
                                } else if (shareType.equals("instagram")) {
                                    Platform instagram = ShareSDK.getPlatform(Instagram.NAME);
                                    instagram.share(msg);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Failures are only printed; the posted UI runnables are empty, so no
                        // message reaches the user.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }


            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    /**
     * 切换收藏状态
     */
    private void setFollowData() {
        // Users without a bound account or phone are sent to the bind screen with request code
        // 1070 and no request is made.
        String str_info = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoBean = new Gson().fromJson(str_info, UserInfoGson.class);
        if (userInfoBean.getData().getAccount().isEmpty() && userInfoBean.getData().getConnect_phone().isEmpty()) {
            Intent intent1 = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent1.putExtra("type", 1);
            startActivityForResult(intent1, 1070);
            return;
        }
        SetFollowRequest httpRequest = new SetFollowRequest();
        httpRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        httpRequest.setUuid(houseInfoBean.getData().getUuid());
        // The uuid from the reply, not the intent's houseId, identifies the listing, and type "2"
        // goes with it.
        httpRequest.setType("2");
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "follow/set_follow")
                .addPostBean(httpRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String str_result) {
                        // Flips the local is_follow and the star on success; resultData later
                        // returns this flipped value. Other callbacks leave both unchanged.
                        if (houseInfoBean.getData().getIs_follow() == 1) {
                            houseInfoBean.getData().setIs_follow(0);
                            img_title_right.setImageResource(R.mipmap.img_star_default);
                        } else {
                            houseInfoBean.getData().setIs_follow(1);
                            img_title_right.setImageResource(R.mipmap.img_star_select);
                        }
                    }

                    @Override
                    public void noDataSuccess(String str_success) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        //异常
                    }

                    @Override
                    public void onFail(Exception e) {
                        //失败
                    }
                });
        disposables.add(disposable);
    }


    /**
     * Builds an adapter for nearby price rows using item_house; it returns null for a null list.
     */
    protected DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean> getLandAdapter(List<HouseDetailResponse.DataBean.HousePriceNearbyBean> listData) {
        if (listData == null) {
            return null;
        }
        DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean> adapter = new DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean>(this,
                listData, R.layout.item_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseDetailResponse.DataBean.HousePriceNearbyBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getShow_house_name());
                holder.setText(R.id.item_house_area_text, item.getShow_address());
                holder.setText(R.id.item_house_type_text, item.getShow_area());
                // Nearby rows always put start before mid, without the currency-based swap used
                // elsewhere.
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_show_price().getStart() + item.getCurrency_price_show_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_show_price().getEnd());
                ViewShowUtil.setLabel(mContext, item.getRecommend(), (TextView) holder.getView(R.id.item_label_text));
                //房源图片
                GlideUtils.loadTargetImg(mContext, item.getShow_face_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                if (!TextUtils.isEmpty(item.getShow_time())) {
                    holder.getView(R.id.item_time_text).setVisibility(View.GONE);
                    holder.setText(R.id.item_time_text, item.getShow_time());
                } else {
                    holder.getView(R.id.item_time_text).setVisibility(View.GONE);
                }
                //初始化显示字体的内容
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                // Both tag containers are cleared and refilled on each bind so recycled holders do
                // not keep the previous row's tags.
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();
                // total sums the unconstrained measured widths of one extra tag view per value, so
                // it is the width the tags would need on one line.
                int total = 0;
                //添加数据
                if (item.getSuggested_use_show_arr() != null) {
                    for (int i = 0; i < item.getSuggested_use_show_arr().size(); i++) {
                        ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext, item.getSuggested_use_show_arr().get(i).getValue()));
                        ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext, item.getSuggested_use_show_arr().get(i).getValue()));
                        TextView textview = ViewShowUtil.getDefaultTextView(mContext, item.getSuggested_use_show_arr().get(i).getValue());
                        // An UNSPECIFIED spec with size 0 lets each tag measure to its natural
                        // width.
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        textview.measure(w, h);
                        total += textview.getMeasuredWidth();
                    }
                }
                //如果有数据显示，没有数据隐藏
                if (item.getSuggested_use_show_arr() != null && item.getSuggested_use_show_arr().size() > 0) {
                    holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.lin).setVisibility(View.GONE);
                    holder.getView(R.id.rel_more).setVisibility(View.GONE);
                }
                int finalTotal = total;
                // The container's width is known only after layout, so the comparison waits for
                // the global layout callback and removes itself after one run.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //移除监听,防止出现重复运算的问题
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //在此获取控件的高、宽
                        Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                        // The expand arrow is shown only when the tags are wider than the
                        // container; with tags totalling 500 px in a 400 px row it is visible.
                        if (finalTotal > holder.getView(R.id.lin).getWidth()) {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }

                    }
                });
                //判断是显示全部还是显示部分数据
                if (item.getIsfold() == 1) {
                    //隐藏
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                } else if (item.getIsfold() == 0) {
                    //显示
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }
                //添加点击事件显示下拉列表
                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fold state toggles only while the arrow is visible;
                        // notifyDataSetChanged rebinds the rows so the other container is shown.
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                            if (item.getIsfold() == 0) {
                                item.setIsfold(1);
                            } else {
                                item.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                //如果有视频或vr显示对应图标
                if (item.getStatus_vedio() > 0) {
                    // Video takes precedence over VR: a row with both shows only the play icon.
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                } else  if (item.getStatus_vrsee() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
            }
        };
        return adapter;
    }

    //类似房源
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter2(List<HouseListNewGson.DataBeanX.DataBean> listData) {
        // Builds the adapter for recommended rows using item_house_2ln; it returns null for a null
        // list.
        if (listData == null) {
            return null;
        }
        DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> adapter = new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(this, listData, R.layout.item_house_2ln) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListNewGson.DataBeanX.DataBean item, int position, boolean isScrolling) {
                //标题
                holder.setText(R.id.item_house_title, item.getTitle());
                //房间
                holder.setText(R.id.item_house_bedroom, String.valueOf(item.getBedroom()));
                holder.setText(R.id.item_house_bathroom, String.valueOf(item.getBathroom()));
                holder.setText(R.id.item_house_area, item.getArea_str());
                // Bedroom and bathroom values and their separator views are hidden when a count is
                // 0 or less.
                if (item.getBedroom() > 0) {
                    holder.getView(R.id.v_lin1).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_house_bedroom)).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.v_lin1).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.item_house_bedroom)).setVisibility(View.GONE);
                }
                if (item.getBathroom() > 0) {
                    holder.getView(R.id.v_lin2).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_house_bathroom)).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.v_lin2).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.item_house_bathroom)).setVisibility(View.GONE);
                }
                //地址
                holder.setText(R.id.item_house_address, PreferenceManager.getInstance().getSiteKey().equals("sin") ? (item.getPostal_area().isEmpty() ? "" + item.getAddress().trim() : item.getPostal_area() + " " + item.getAddress().trim()) : item.getProvince_str() + " " + item.getCity() + " " + item.getDistrict_str() + " " + item.getAddress().trim());
                //如果地址为空，隐藏address,如果为空，显示
                if (((TextView) holder.getView(R.id.item_house_address)).getText().toString().isEmpty()) {
                    // On the "sin" site the address is postal_area and the trimmed address, or the
                    // trimmed address alone when postal_area is empty; other sites join province,
                    // city, district and address with spaces. The view is hidden when the
                    // resulting text is empty.
                    holder.getView(R.id.item_house_address).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_house_address).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.item_house_type, item.getHouse_type_str());
                //设置价格
                String selectCurrency = PreferenceManager.getInstance().getCurrentCurrency();
                // Same currency rule as the main price: "3" or "6" puts mid before start.
                holder.setText(R.id.item_house_price, selectCurrency.equals("3") || selectCurrency.equals("6") ? item.getShow_price_arr().getMid() + item.getShow_price_arr().getStart() : item.getShow_price_arr().getStart() + item.getShow_price_arr().getMid());
                holder.setText(R.id.item_house_price_unit, item.getShow_price_arr().getEnd());
                //图片
                if (item.getVr_link_url() != null && item.getVr_link_url() != null && !item.getVr_link_url().isEmpty()) {
                    // Cover choice runs in order: VR cover, then the domestic video when
                    // countryCode is "CN", then the foreign video when it is not, then the plain
                    // face image with the icon hidden.
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(mContext, item.getVr_face_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                } else if (item.getVideo_link_url() != null && !item.getVideo_link_url().isEmpty()&&countryCode.equals("CN")) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(mContext, item.getVideo_face_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                }
                else if (item.getVideo_link_url_foreign() != null && !item.getVideo_link_url_foreign().isEmpty()&&!countryCode.equals("CN")) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(mContext, item.getVideo_face_img_foreign(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                }
                else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                    GlideUtils.loadTargetImg22(mContext, item.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                }
            }
        };
        return adapter;
    }


    /**
     * 拼接户型、卧室、浴室和面积的文字
     *
     * @param type
     * @param room
     * @param bath
     * @param area
     * @return
     */
    protected String getHouseTypeText2(String type, int room, int bath, String area) {
        // Joins type, room, bath and area with a spaced vertical separator, skipping any empty
        // part; counts of 0 are dropped, so type "T", 2 rooms, 0 baths and area "80" give T,
        // separator, the room text, separator, 80.
        String temp = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String typeStr = "";
        if (room == 0) {
            typeStr = "";
        } else {
            typeStr = room + getString(R.string.home_page_header_bed);
        }
        String str;
        if (bath == 0) {
            str = "";
        } else {
            str = bath + getString(R.string.morcondition_bathroom);
        }
        String text = "";
        if (!"".equals(type)) {
            text += type;
        }
        if (!"".equals(typeStr)) {
            text += temp + typeStr;
        }
        if (!"".equals(str)) {
            text += temp + str;
        }
        if (!"".equals(area)) {
            text += temp + area;
        }
        return text;
    }

    /**
     * 显示和隐藏自动填充
     *
     * @param v
     * @param textView
     * @param val
     */
    private void showOrHideAndSetValue(View v, TextView textView, String val) {
        // Null and empty values both hide the whole row; otherwise the row is shown and the text
        // set.
        if (val == null || val.isEmpty()) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            textView.setText(val);
        }
    }

    /**
     * Listing position, set in showInfo only for non-zero coordinates; showMap and intentMap read
     * it.
     */
    private LatLng currentLng = null;

    /**
     * 加载地图相关的内容
     */
    private void showMap() {
        //设置mapview的大小
        mapview_housedetail_newhouse.setMinimumHeight(DisplayUtil.getScreenWidth() - DisplayUtil.getScreenWidth() / 3);
        //防止出现触摸事件冲突
        mBaiduMap = mapview_housedetail_newhouse.getMap();
        // Above, the map's minimum height is the screen width minus a third of it, so 1080 px
        // gives 720 px. The touch listener blocks parent interception while a gesture is in
        // progress and releases it on ACTION_UP, so dragging the map does not scroll the page.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapview_housedetail_newhouse.requestDisallowInterceptTouchEvent(false);
                } else {
                    mapview_housedetail_newhouse.requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.i("----------进入地图详情！");
                }
            }
        });
        // This activity receives the load and my-location click callbacks; the cluster manager
        // receives status changes and marker clicks.
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMyLocationClickListener(this);
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        //添加标志
        mBaiduMap.clear();
        // Clearing the map and the cluster items first keeps a second call from leaving an older
        // marker.
        mClusterManager.clearItems();
        if (currentLng != null) {
            // The map first animates to the listing at zoom 13.
            mMapStatus = new MapStatus.Builder()
                    .target(currentLng)
                    .zoom(13f)
                    .build();
            //设置地图状态
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            //添加覆盖物
            List<MyItem> items = new ArrayList<>();
            // A single cluster item marks the listing position.
            MyItem item1 = new MyItem(currentLng);
            items.add(item1);
            mClusterManager.addItems(items);
            //开始设置动画
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // One second later the map zooms on to level 15 around the same point.
                    mMapStatus = new MapStatus.Builder()
                            .target(currentLng)
                            .zoom(15f)
                            .build();
                    //设置地图状态
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                }
            }, 1000);
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMyLocationClick() {
        return false;
    }


    /**
     * 每个Marker点，包含Marker点坐标以及图标
     */
    public class MyItem implements ClusterItem {
        /**
         * Position is fixed at construction; getBitmapDescriptor builds a descriptor from the
         * icon_s_laction image each time it is called.
         */
        private final LatLng mPosition;
        private int houseId;

        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction);
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }
    }

    /**
     * 显示分类
     *
     * @param label 是否显示其他
     * @param textView
     */
    protected void setLabel(int label, TextView textView) {
        // Label 0 hides the view; 1 shows the recommend text on a green background; any other
        // non-zero value shows the view with empty text.
        if (label == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        String tip = "";
        if (label == 1) {
            tip = getString(R.string.str_recommend);
            textView.setBackground(getDrawable(R.drawable.bg_label_green));
        }
        textView.setText(tip);
    }

    /**
     * 拼接户型、卧室和面积的文字
     *
     * @param type
     * @param room
     * @param area
     * @return
     */
    protected String getHouseTypeText(String type, int room, String area) {
        // Joins type, room text and area text with a spaced vertical separator, skipping empty
        // parts: type "T", 2 rooms and area "80" give T, separator, the room text, separator, then
        // 80 with the square unit. An area of "0" is dropped.
        String temp = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        String roomText = "";
        if (room == 0) {
            roomText = "";
        } else {
            roomText = room + getString(R.string.home_page_header_bed);
        }
        String areaText = "";
        if (area.equals("0")) {
            areaText = "";
        } else {
            areaText = area + getString(R.string.str_area_square);
        }
        String text = "";
        if (type.equals("")) {
            if (roomText.equals("")) {
                text = areaText;
            } else if (areaText.equals("")) {
                text = roomText;
            } else {
                text = roomText + temp + areaText;
            }
        } else {
            if (roomText.equals("")) {
                if (areaText.equals("")) {
                    text = type;
                } else {
                    text = type + temp + areaText;
                }
            } else if (areaText.equals("")) {
                text = type + temp + roomText;
            } else {
                text = type + temp + roomText + temp + areaText;
            }
        }
        return text;
    }


    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        // The callback stores the config's house types in houseDatas; the method returns the field
        // as it stands after getConfigData returns, or a new empty list while it is still null.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> data, List<ConfigSupportGson.DataBean.GetSupportBean> propertys, List<ConfigPropertyGson.DataBean.PropertyBean> suggesteduse, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> house_feature_suggesteduse, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovation_suggesteduse, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> all_city_data) {
                houseDatas = data;
            }
        });
        if (houseDatas == null) {
            return new ArrayList<ConfigHouseTypeGson.DataBean.HousetypeBean>();
        }
        return houseDatas;
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Shows the same fixed toast for any granted request code, including the 112 microphone
        // request.
        ToastUtil.showToast(getApplicationContext(), "用户授权成功");
        LogUtil.i("--------");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }


    @Override
    public void reLoadData() {
    }

    /**
     * 淡入显示
     *
     * @param targetView
     * @param startAlpha
     * @param endAlpha
     * @param duration   动画时长
     */
    public static void fadeIn(final View targetView, float startAlpha, float endAlpha, long duration) {

        // Returns at once for a view that is already visible, so repeated calls do not restart the
        // animation.
        if (targetView.getVisibility() == View.VISIBLE) {
            return;
        }

        targetView.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);

        alphaAnimation.setDuration(duration);
        targetView.startAnimation(alphaAnimation);
    }

    public static void fadeIn(final View targetView) {
        // Fades from 0 to 1 over 400 ms and enables the view for taps.
        fadeIn(targetView, 0, 1, 400);
        targetView.setEnabled(true);
    }

    /**
     * 淡出隐藏
     *
     * @param targetView
     */
    public static void fadeOut(final View targetView) {

        // Returns at once for a view that is not visible; otherwise the view is disabled, the
        // alpha animation starts and the view is set to GONE straight away.
        if (targetView.getVisibility() != View.VISIBLE) {
            return;
        }
        targetView.setEnabled(false);
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(400);
        targetView.startAnimation(alphaAnimation);
        targetView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after the activity resumes and, in onPause, before it pauses, as the MapView
        // expects.
        mapview_housedetail_newhouse.onResume();
    }

    @Override
    public void onPause() {
        mapview_housedetail_newhouse.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the map and the activity are torn down, so their callbacks
        // cannot reach destroyed views.
        MyEasyHttp.cancelDisposable(disposables);
        mapview_housedetail_newhouse.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through resultData, which sets the same isLike result as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultData();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2051 is the quiz screen; result 2061 turns the arrow back down after the quiz
        // opened with it pointing up.
        if (requestCode == 2051 && resultCode == 2061) {
            ivQuzi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_white_arrow_down), null);
        }
    }
}
