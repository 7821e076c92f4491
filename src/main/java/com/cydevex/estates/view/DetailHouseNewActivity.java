/*
 * Shows one property listing, either a house or a plot of land, fetched by id from the server, and
 * lets the user follow it, share it, contact its agent or open related screens. onCreate reads the
 * launch extras in initView, then getHouseInfoData posts the request; its success callback patches
 * the JSON text, parses it into houseDetailResponse and passes it to showDetailLand or
 * showDetailHouse, which fill the banner, facts, map, agent block and related-listing lists. Most
 * later actions (onClick, the share dialog, the chat path) read houseDetailResponse, so they rely
 * on that load having succeeded. Shared state includes search_type and land_type (taken from
 * extras, then overwritten from the response), mDataList (banner entries that the share poster
 * reuses) and bitmap (the share thumbnail). Disposables from the detail, share-report and follow
 * requests are cancelled in onDestroy.
 */
package com.cydevex.estates.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.home.HouseSupportAdapter;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.request.houseresource.GetHouseInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.request.member.ShareReportRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.PromotionsResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.eventclick.ThirdIMClickParams;
import com.cydevex.estates.response.house.HouseDetailResponse;
import com.cydevex.estates.response.houseresource.HouseInfoResponse;
import com.cydevex.estates.util.BitmapUtils;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.QRCodeUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.ui.PromotionsActivity;
import com.cydevex.estates.view.ui.QuizDialogActivity;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.MobSDK;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The Google map is created in showMap and filled through onMapReady. The Baidu callbacks
 * onMapLoaded and onMyLocationClick act only through mBaiduMap. Permission callbacks come from the
 * microphone request made before chat. reLoadData is the retry hook of BaseNetView and has an
 * empty body.
 */
public class DetailHouseNewActivity extends OtherBaseActivity implements EasyPermissions.PermissionCallbacks, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMyLocationClickListener, BaseNetView.ReLoadDataListener, OnMapReadyCallback {
    /**
     * Top media carousel. loadBanner feeds it mDataList, and its page listener switches iv_icon,
     * the three media tabs and tv_number as pages settle.
     */
    @BindView(R.id.banner_newhousedetail_top)
    FlyBanner banner_newhousedetail_top;
    /**
     * Chip row under the banner. For land it gets one sale-or-rent chip; for both kinds it gets a
     * hot chip when is_optimal is 1; for houses it also gets one chip per feature string. Views
     * are only added here, never removed.
     */
    @BindView(R.id.anl_characteristics_house_new)
    AutoNewLineLayout anl_characteristics_house_new;
    /**
     * Unit part of the headline price, taken from the end field of the price triple; left
     * unchanged when the price is negotiable.
     */
    @BindView(R.id.tv_house_ouse_new_detail_unit)
    TextView tv_house_ouse_new_detail_unit;
    @BindView(R.id.tv_house_ouse_detail_price)
    TextView tv_house_ouse_detail_price;
    /**
     * Second price line. Land fills it with the total price, while showDetailHouse hides it.
     */
    @BindView(R.id.tv_house_ouse_detail_price2)
    TextView tv_house_ouse_detail_price2;
    @BindView(R.id.tv_house_ousedetail_name)
    TextView tv_house_ousedetail_name;
    @BindView(R.id.tv_house_ousedetail_time)
    TextView tv_house_ousedetail_time;
    /**
     * Facility grid, used only for houses; showDetailLand hides it.
     */
    @BindView(R.id.layout_housedetail_support)
    LinearLayout layout_housedetail_support;
    /**
     * Suggested-use list, used only for land; showDetailHouse hides it.
     */
    @BindView(R.id.layout_housedetail_suggest)
    LinearLayout layout_housedetail_suggest;
    @BindView(R.id.recycler_suggest)
    RecyclerView recycler_suggest;
    @BindView(R.id.recycler_support)
    RecyclerView recycler_support;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Play or VR overlay icon on the banner. It shows only while a video or VR entry is the
     * settled page.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.layout_map_up_newhouse)
    LinearLayout layout_map_up_newhouse;
    /**
     * Banner counter in the form current/total, for example 2/7. It is hidden when the banner has
     * no entries.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Overflow button that starts the share flow. Both show methods set its icon and hide it when
     * the viewer is the listing's own agent.
     */
    @BindView(R.id.img_title_right_share)
    ImageView img_title_right_share;

    /**
     * The VR, video and image tabs are made visible in loadBanner only when VR or video entries
     * exist. The page listener then highlights the tab that matches the current entry.
     */
    @BindView(R.id.tv_vr)
    TextView tv_vr;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_image)
    TextView tv_image;

    /**
     * Agent extras block: contact and viewing counts plus language flags. It is hidden when the
     * listing is not published by an agent.
     */
    @BindView(R.id.lin_agent_more)
    LinearLayout lin_agent_more;

    @BindView(R.id.lin_contact_person)
    LinearLayout lin_contact_person;

    /**
     * The agent avatar, name and company are each written to two copies, the header card and the
     * bottom contact card.
     */
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;

    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_agent_name2)
    TextView tv_agent_name2;

    @BindView(R.id.tv_agent_type)
    TextView tv_agent_type;
    @BindView(R.id.tv_agent_type2)
    TextView tv_agent_type2;

    @BindView(R.id.tv_agent_time)
    TextView tv_agent_time;

    @BindView(R.id.item_best)
    ImageView item_best;
    @BindView(R.id.item_recommend)
    ImageView item_recommend;
    @BindView(R.id.item_attest)
    ImageView item_attest;

    @BindView(R.id.tv_agent_contactnum)
    TextView tv_agent_contactnum;
    @BindView(R.id.tv_agent_checkoutnum)
    TextView tv_agent_checkoutnum;

    @BindView(R.id.item_chinese_img)
    ImageView item_chinese_img;

    @BindView(R.id.item_usa_img)
    ImageView item_usa_img;
    @BindView(R.id.item_cambodia_img)
    ImageView item_cambodia_img;


    /**
     * House fact table. showDetailHouse shows it and hides lin_base_land; showDetailLand does the
     * reverse.
     */
    @BindView(R.id.lin_base_house)
    LinearLayout lin_base_house;
    /**
     * tv_house_1 always shows the house id. tv_house_2 to tv_house_8 go through
     * showOrHideAndSetValue, so an empty value hides the matching lin_house row.
     */
    @BindView(R.id.tv_house_1)
    TextView tv_house_1;
    @BindView(R.id.tv_house_2)
    TextView tv_house_2;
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

    /**
     * lin_land_2 to lin_land_12 are land fact rows, each hidden when its value is empty.
     * lin_land_1 holds the id and is never hidden here.
     */
    @BindView(R.id.lin_land_12)
    LinearLayout lin_land_12;
    /**
     * Compact rent summary row (size, bathrooms, bedrooms), shown only for some rental house
     * types.
     */
    @BindView(R.id.lin_rent1)
    LinearLayout lin_rent1;

    @BindView(R.id.lin_introduction)
    LinearLayout lin_introduction;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_introduction_title)
    TextView tv_introduction_title;
    @BindView(R.id.tv_introduction_more)
    TextView tv_introduction_more;
    @BindView(R.id.lin_land_1)
    LinearLayout lin_land_1;
    @BindView(R.id.lin_land_2)
    LinearLayout lin_land_2;
    @BindView(R.id.lin_land_3)
    LinearLayout lin_land_3;
    @BindView(R.id.lin_land_4)
    LinearLayout lin_land_4;
    @BindView(R.id.lin_land_5)
    LinearLayout lin_land_5;
    @BindView(R.id.lin_land_6)
    LinearLayout lin_land_6;
    @BindView(R.id.lin_land_10)
    LinearLayout lin_land_10;
    @BindView(R.id.lin_land_11)
    LinearLayout lin_land_11;

    @BindView(R.id.lin_base_land)
    LinearLayout lin_base_land;
    @BindView(R.id.lin_land_7)
    LinearLayout lin_land_7;
    @BindView(R.id.lin_land_8)
    LinearLayout lin_land_8;
    @BindView(R.id.lin_land_9)
    LinearLayout lin_land_9;

    /**
     * Rent fee block with payment terms, monthly payment, deposit and minimum lease. It is shown
     * only when search_type is dealtype_rent.
     */
    @BindView(R.id.lin_fee)
    LinearLayout lin_fee;
    @BindView(R.id.tv_p1)
    TextView tv_p1;
    @BindView(R.id.tv_p2)
    TextView tv_p2;
    @BindView(R.id.tv_p3)
    TextView tv_p3;
    @BindView(R.id.tv_p4)
    TextView tv_p4;
    /**
     * 地图
     */
    @BindView(R.id.tv_mapaddress)
    TextView tv_mapaddress;
    /**
     * Map section title. The land path sets its text; the house path keeps the layout default.
     */
    @BindView(R.id.tv_map_titile)
    TextView tv_map_titile;
    /**
     * Whole map section. It is hidden unless the listing has coordinates, the configured country
     * code is not CN, and Google Play services report SUCCESS.
     */
    @BindView(R.id.map_linear)
    LinearLayout mapLinear;
    /**
     * Row of nearby-place shortcuts (tv_pu1 to tv_pu6). Houses show it; land hides it and shows
     * tv_mapaddress instead.
     */
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;

    /**
     * Loading-state view. The status codes set here are 0 at start, 5 after a success callback, 2
     * on no data, 3 on failure and 4 on a JSON or request exception.
     */
    @BindView(R.id.detail_base_net_view)
    BaseNetView netView;
    /**
     * tv_land_1 always shows the land id. The others are filled by showOrHideAndSetValue from the
     * matching basic-data fields.
     */
    @BindView(R.id.tv_land_1)
    TextView tv_land_1;
    @BindView(R.id.tv_land_2)
    TextView tv_land_2;
    @BindView(R.id.tv_land_3)
    TextView tv_land_3;
    @BindView(R.id.tv_land_4)
    TextView tv_land_4;
    @BindView(R.id.tv_land_5)
    TextView tv_land_5;
    @BindView(R.id.tv_land_6)
    TextView tv_land_6;
    @BindView(R.id.tv_land_10)
    TextView tv_land_10;
    @BindView(R.id.tv_land_11)
    TextView tv_land_11;
    @BindView(R.id.tv_land_12)
    TextView tv_land_12;

    @BindView(R.id.tv_land_7)
    TextView tv_land_7;
    @BindView(R.id.tv_land_8)
    TextView tv_land_8;
    @BindView(R.id.tv_land_9)
    TextView tv_land_9;

    /**
     * Similar-price and nearby listing sections. Each is shown only when its list from the
     * response is non-empty, and both are hidden for the viewer's own listing.
     */
    @BindView(R.id.lin_sim)
    LinearLayout lin_sim;
    @BindView(R.id.lin_near)
    LinearLayout lin_near;
    @BindView(R.id.tv_near_title)
    TextView tv_near_title;
    @BindView(R.id.recyclerview_near)
    RecyclerView recyclerview_near;
    @BindView(R.id.recyclerview_similar)
    RecyclerView recyclerview_similar;

    /**
     * Real-listing badge, shown when true_authen is 2. It uses the Chinese image when the app
     * language is cn and the English one otherwise.
     */
    @BindView(R.id.rel_real_house)
    RelativeLayout rel_real_house;
    @BindView(R.id.iv_real_house)
    ImageView iv_real_house;

    @BindView(R.id.lin_whatsapp)
    LinearLayout lin_whatsapp;

    @BindView(R.id.lin_telegram)
    LinearLayout lin_telegram;

    /**
     * Container for the Telegram and WhatsApp buttons. It is hidden when the agent has neither
     * handle.
     */
    @BindView(R.id.lin_third_im)
    LinearLayout lin_third_im;


    /**
     * Bottom contact bar, hidden when the viewer is the listing's own agent.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;

    /**
     * Rent summary values. Each is written only when its value is positive or non-empty, so the
     * layout's default text stays otherwise.
     */
    @BindView(R.id.tv_sizenum)
    TextView tv_sizenum;
    @BindView(R.id.tv_bathnum)
    TextView tv_bathroom;
    @BindView(R.id.tv_roomnum)
    TextView tv_roomnum;

    /**
     * Promotion icon. getPromotions loads the first promotion's image into it and gives it a click
     * handler.
     */
    @BindView(R.id.iv_act)
    ImageView iv_act;

    /**
     * Filled from the config callback in getHouseType. It stays null until that callback runs.
     */
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    /**
     * Share thumbnail written by the download thread in returnBitMap and read by the share dialog.
     * When it is null, the dialog handlers replace it with the app logo.
     */
    private Bitmap bitmap;

    /**
     * Ask-a-question button. Its arrow points up while QuizDialogActivity is open, and
     * onActivityResult turns it back down.
     */
    @BindView(R.id.iv_quiz)
    TextView ivQuzi;

    /**
     * Latest promotions reply, kept so the icon's click handler can read the first entry's id,
     * title and join status.
     */
    private PromotionsResponse promotionsResponse;


    MapFragment mMapFragment;

    /**
     * Zoom state used only by onMapLoaded.
     */
    MapStatus mMapStatus;

    BaiduMap mBaiduMap;

    //百度地图自带聚合
    private ClusterManager<MyItem> mClusterManager;

    /**
     * Banner entries built in loadBanner in this order: VR items, then videos, then pictures. Each
     * ImageItem field carries a different meaning: path is the image URL, width is the source item
     * id, height is the kind code (3 VR, 2 video, 1 picture), and mimeType is the link for VR and
     * video.
     */
    private List<ImageItem> mDataList;

    /**
     * Listing id from the launch intent. It is sent in the detail, promotion, share-report and
     * follow requests.
     */
    private String houseId;

    /**
     * Preview flag from the intent, 0 when absent, passed through to the detail request.
     */
    private int preview;
    private int houseStatus;

    //租售性质 -地皮
    private String land_type;
    //房源类型
    private String search_type = "";


    /**
     * Parsed detail. It is null until the first successful load, and most click handlers read it
     * without a null check.
     */
    private HouseDetailResponse houseDetailResponse;
    /**
     * Disposables collected from the detail, share-report and follow requests, cancelled together
     * in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Listing position, set only when both latitude and longitude are non-zero. It gates the map
     * section, intentMap and onMapReady.
     */
    private LatLng currentLng = null;


    /**
     * Request code declared for the location permission request.
     */
    protected static final int REQUEST_FINE_LOCATION_ACCESS_PERMISSION = 102;
    private static final String PERMISSION_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    /**
     * Kept from onCreate so showMap can pass it to MapView.onCreate later, after the detail has
     * loaded.
     */
    Bundle savedInstanceState;
    /**
     * Share link built in onClick. It is also copied by the link option, encoded into the poster
     * QR code and sent as content in shareReport.
     */
    String urlShare = "";
    /**
     * str_houseName and str_firstImage are filled when sharing starts.
     */
    String str_houseName = "";
    String str_firstImage = "";
    String title, text;
    /**
     * Comma-separated ids of the listings visited along the similar and nearby chain, for example
     * 12,34. It is sent as no_show_ids and extended by one id each time a related listing is
     * opened.
     */
    private String no_optimal_house_ids = "";

    /**
     * Set to true once a chat conversation has been started from this screen.
     */
    private boolean isIM = false;//点击了IM
    /**
     * True after "generate picture" has switched the share dialog to poster mode. The next share
     * target then sends the poster image instead of a web page, and every exit path resets it to
     * false.
     */
    private boolean isPic = false;//是否点击生成图片
    /**
     * Google MapView created lazily in showMap. The lifecycle methods forward to it only when it
     * is non-null.
     */
    private MapView mapView;


    /**
     * setContentView and ButterKnife.bind run before super.onCreate, so the bound fields (netView
     * here) are ready when they are used right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_house_new);
        // Stored for showMap, which runs only after the detail request returns.
        this.savedInstanceState = savedInstanceState;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Status 0 is set before the request starts. getHouseInfoData's callbacks later move it to
        // 5, 2, 3 or 4.
        netView.setStatue(0);
        // initView must run before getHouseInfoData, because it fills houseId, preview and
        // no_optimal_house_ids, which the request reads.
        initView();
        getHouseInfoData();
    }

    private void initView() {
        // Default house title. It is replaced by the land title when land_type arrives in the
        // intent or is derived from the response.
        text_title_middle.setText(getString(R.string.housedetail_title));
        Intent intent = getIntent();
        if (intent != null) {
            // Push extras default to 0. Only is_push equal to 1 sends the push-click report.
            int is_push = intent.getIntExtra("is push", 0);
            int push_content_id = intent.getIntExtra("push content id", 0);
            int push_id = intent.getIntExtra("push id", 0);
            if (1 == is_push) {
                IMClickParams.setPushClickPost(this, push_content_id, is_push, push_id);
            }
            // The remaining extras may be absent. houseId and search_type can then be null, and
            // houseStatus defaults to 1.
            houseId = intent.getStringExtra("houseId");
            preview = intent.getIntExtra("preview", 0);
            houseStatus = intent.getIntExtra("house status", 1);
            // Stores the "data" extra in the base-class field isBundleData. getExtras() is read
            // directly, so an intent without extras would fail here.
            isBundleData = getIntent().getExtras().getString("data");
            String no_optimal_houseId = getIntent().getStringExtra("no_optimal_house_ids");
            // Ids carried over from the screen that opened this one are appended to the field,
            // which starts empty.
            if (no_optimal_houseId != null && !no_optimal_houseId.isEmpty()) {
                no_optimal_house_ids += no_optimal_houseId;
            }

            // search_type and land_type from the intent are provisional. The success callback of
            // the detail request overwrites search_type every time, and overwrites land_type only
            // for land listings.
            search_type = intent.getStringExtra("search_type");
            land_type = intent.getStringExtra("land_type");
            if (land_type != null && !land_type.isEmpty()) {
                //这里只用land_type值
                String title = getString(R.string.landdetail_title);
                text_title_middle.setText(title);
            }
        }
    }

    /**
     * 获取房源详情
     */
    private void getHouseInfoData() {
        // The token comes from preferences and may be empty for a logged-out user. no_show_ids
        // carries the chain of previously visited related listings.
        GetHouseInfoRequest request = new GetHouseInfoRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setHouse_id(houseId);
        request.setPreview(preview);
        request.setNo_show_ids(no_optimal_house_ids);
        // The result is handled in the EasyCallBack below on whatever thread MyEasyHttp delivers
        // it. The disposable is kept so that onDestroy can cancel the request.
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.getHouseInfo2)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is checked as raw JSON first. If "data" is missing, only
                            // the status is set and nothing is shown; if "data" is not an object,
                            // getJSONObject throws and the status becomes 4.
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("data") && jsonObject.getJSONObject("data") != null) {
                                // These text rewrites run before Gson parsing and make empty
                                // values match the shapes HouseDetailResponse expects: an empty
                                // maps_lat_lng string becomes an empty array, an empty
                                // show_price_year array becomes an object, and an empty
                                // currency_price_price_arr array becomes an object whose four
                                // price entries each have empty start, mid and end. With that last
                                // rewrite, later getStart().isEmpty() checks find empty strings
                                // and show the negotiable text.
                                s = s.replace("\"maps_lat_lng\":\"\"", "\"maps_lat_lng\":[]");
                                s = s.replace("\"show_price_year\":[]", "\"show_price_year\":{}");
                                s = s.replace("\"currency_price_price_arr\":[]", "\"currency_price_price_arr\":{\"show_price\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"},\"show_price_year\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"},\"show_price_total\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"},\"show_price_per_square\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"}}");

                                houseDetailResponse = new Gson().fromJson(s, HouseDetailResponse.class);

                                // A land listing sets search_type to housetype_land and sets
                                // land_type to buy when type 2 is dealtype_used, otherwise rent.
                                // Any other listing takes search_type from config_type_name_2 and
                                // keeps land_type from the intent.
                                if (houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land")) {
                                    search_type = "housetype_land";
                                    if (houseDetailResponse.getData().getBasic_data().getConfig_type_name_2().equals("dealtype_used")) {
                                        land_type = "buy";
                                    } else {
                                        //出租
                                        land_type = "rent";
                                    }
                                } else {
                                    search_type = houseDetailResponse.getData().getBasic_data().getConfig_type_name_2();
                                }

                                // Maps the PhoneClickParams type to the promotion type: 5 and 6
                                // give 4, 7 gives 3, 8 gives 2, and anything else keeps 0. For
                                // example, type 7 sends type 3 to getPromotions.
                                int type = PhoneClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                                        houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());
                                int im_type = 0;
                                switch (type) {
                                    case 5:
                                        im_type = 4;
                                        break;
                                    case 6:
                                        im_type = 4;
                                        break;
                                    case 7:
                                        im_type = 3;
                                        break;
                                    case 8:
                                        im_type = 2;
                                        break;
                                }
                                //请求促销活动
                                getPromotions(im_type);
                                // A non-empty land_type selects the land layout. This can come
                                // from the intent even when the response is for a house.
                                if (land_type != null && !land_type.isEmpty()) {
                                    //地皮
                                    String title = getString(R.string.landdetail_title);
                                    text_title_middle.setText(title);
                                    showDetailLand(houseDetailResponse);
                                } else {
                                    //房屋
                                    showDetailHouse(houseDetailResponse);
                                }
                                // complaint_valid_msg must be non-null. A non-empty message opens
                                // an alert whose only button just closes it.
                                if (!houseDetailResponse.getData().getComplaint_valid_msg().isEmpty()) {
                                    //投诉提示不为空则弹出提示
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle(getString(R.string.myrelease_housedelete_notice));
                                    builder.setMessage(houseDetailResponse.getData().getComplaint_valid_msg());
                                    builder.setPositiveButton(getString(R.string.str_housing_p5), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int indx) {
                                        }
                                    });
                                    builder.show();
                                }
                            }
                            // Reached after the data branch and also when "data" is absent, so the
                            // status is 5 in both cases.
                            netView.setStatue(5);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            netView.setStatue(4);
                        }
                    }

                    @Override
                    public void noDataSuccess(String s) {
                        // noDataSuccess, onFail and onExceptionError only set the status codes 2,
                        // 3 and 4. The page keeps its empty layout.
                        netView.setStatue(2);
                    }

                    @Override
                    public void onFail(Exception e) {
                        netView.setStatue(3);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        netView.setStatue(4);
                    }
                });
        disposables.add(disposable);

    }

    /**
     * 显示地皮的详情
     */
    private void showDetailLand(HouseDetailResponse houseDetailResponse) {
        // Land layout setup. Both show methods start the same way: they set the share icon, show
        // the follow and share buttons, load the banner and draw the follow star from is_follow,
        // where 1 means followed.
        img_title_right_share.setImageDrawable(mContext.getDrawable(R.mipmap.icon_p_more));
        img_title_right.setVisibility(View.VISIBLE);
        img_title_right_share.setVisibility(View.VISIBLE);
        loadBanner(houseDetailResponse);
        if (houseDetailResponse.getData().getBasic_data().getIs_follow() == 1) {
            img_title_right.setImageResource(R.mipmap.img_star_select);
        } else {
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }

        lin_base_house.setVisibility(View.GONE);

        lin_base_land.setVisibility(View.VISIBLE);
        HouseDetailResponse.DataBean.BasicDataBean basicDataBean = houseDetailResponse.getData().getBasic_data();

        tv_house_ousedetail_name.setText(basicDataBean.getShow_house_name());
        // The time label gets a colon after the title only when the app language is cn. For
        // example, title + ":" + show_time in Chinese, and title + show_time otherwise.
        tv_house_ousedetail_time.setText(new StringBuilder().append(getString(R.string.str_timetitle)).append(PreferenceManager.getInstance().getAppLanguage().equals("cn") ? ":" : "").append(basicDataBean.getShow_time()).toString());

        // Land prices use the per-square triple. An empty start shows the negotiable text and
        // leaves the second line and the unit untouched; otherwise the headline is "start mid",
        // the unit is the end field, and the total line is the total label, a colon, start, a
        // space, mid and end.
        if (basicDataBean.getCurrency_price_price_arr().getShow_price_per_square().getStart().isEmpty()) {
            tv_house_ouse_detail_price.setText(getString(R.string.houseresource_negotiable));
        } else {
            tv_house_ouse_detail_price.setText(basicDataBean.getCurrency_price_price_arr().getShow_price_per_square().getStart() + " " + basicDataBean.getCurrency_price_price_arr().getShow_price_per_square().getMid());
            tv_house_ouse_detail_price2.setText(getString(R.string.str_price_total) + ":" + basicDataBean.getCurrency_price_price_arr().getShow_price_total().getStart() + " " + basicDataBean.getCurrency_price_price_arr().getShow_price_total().getMid() + basicDataBean.getCurrency_price_price_arr().getShow_price_total().getEnd());

            tv_house_ouse_new_detail_unit.setText(basicDataBean.getCurrency_price_price_arr().getShow_price_per_square().getEnd());
        }
        // Sale-or-rent chip built in code: land_type rent gives the rent text on the green
        // background, and any other value gives the sale text on the main colour. land_type is
        // non-null here because this method runs only when it is non-empty.
        TextView btnSP = new TextView(mContext);
        btnSP.setTextSize(11);
        btnSP.setPadding(10, 8, 10, 8);
        btnSP.setTextColor(Color.parseColor("#FFFFFF"));
        if (land_type.equals("rent")) {//租房
            btnSP.setText(R.string.detail_store_houses_rent);
            btnSP.setBackgroundResource(R.color.color_53b564);
        } else {
            btnSP.setText(R.string.detail_store_houses_sole);
            btnSP.setBackgroundResource(R.color.style_color_main);
        }
        anl_characteristics_house_new.addView(btnSP);

        // The hot chip is added after the sale/rent chip, so the chip order is deal type, then
        // hot.
        if (basicDataBean.getIs_optimal() == 1) {
            TextView is_optimal_tv = new TextView(mContext);
            is_optimal_tv.setTextSize(11);
            is_optimal_tv.setPadding(10, 8, 10, 8);
            is_optimal_tv.setTextColor(Color.parseColor("#FFFFFF"));
            is_optimal_tv.setText(R.string.str_hot);
            is_optimal_tv.setBackgroundResource(R.color.colorPrimary);
            anl_characteristics_house_new.addView(is_optimal_tv);
        }
        // Every value passed to showOrHideAndSetValue must be non-null, because the helper calls
        // isEmpty on it.
        tv_land_1.setText(String.valueOf(basicDataBean.getHouse_id()));
        showOrHideAndSetValue(lin_land_2, tv_land_2, basicDataBean.getShow_area());
        showOrHideAndSetValue(lin_land_3, tv_land_3, basicDataBean.getProperty());
        showOrHideAndSetValue(lin_land_4, tv_land_4, basicDataBean.getShow_nature());
        showOrHideAndSetValue(lin_land_5, tv_land_5, basicDataBean.getShow_holder());
        showOrHideAndSetValue(lin_land_6, tv_land_6, basicDataBean.getShow_obtain_basis());

        showOrHideAndSetValue(lin_land_7, tv_land_7, basicDataBean.getShow_is_mortgage());
        showOrHideAndSetValue(lin_land_8, tv_land_8, basicDataBean.getShow_legal_use());
        showOrHideAndSetValue(lin_land_9, tv_land_9, basicDataBean.getIssue_date());

        showOrHideAndSetValue(lin_land_10, tv_land_10, basicDataBean.getMap_number());
        showOrHideAndSetValue(lin_land_11, tv_land_11, basicDataBean.getCertificate_number());
        showOrHideAndSetValue(lin_land_12, tv_land_12, basicDataBean.getHouse_numer());


        // The plain address is set first and later replaced by the styled address when the map
        // section is shown.
        tv_address.setText(basicDataBean.getShow_address());
        layout_housedetail_support.setVisibility(View.GONE);
        // The suggested-use list uses a vertical linear layout. A null or empty list hides the
        // section, and getSuggestAdapter never returns null here because the list is already known
        // to be non-null.
        if (basicDataBean.getSuggested_use_arr() != null && basicDataBean.getSuggested_use_arr().size() > 0) {
            layout_housedetail_suggest.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recycler_suggest.setLayoutManager(linearLayoutManager);
            DBaseRecyclerAdapter Adapter = getSuggestAdapter(basicDataBean.getSuggested_use_arr());
            recycler_suggest.setAdapter(Adapter);
        } else {
            layout_housedetail_suggest.setVisibility(View.GONE);
        }

        // Expand check: right after setText, the layout may not exist yet. In that case getLayout
        // returns null and the "more" button keeps its current visibility. If the last line is
        // ellipsized, the text was cut and the button is shown.
        tv_introduction_title.setText(R.string.str_land_about);
        tv_introduction.setText(basicDataBean.getShow_info());
        Layout l = tv_introduction.getLayout();
        if (l != null) {
            int lines = l.getLineCount();
            if (lines > 0) {
                if (l.getEllipsisCount(lines - 1) > 0) {
                    tv_introduction_more.setVisibility(View.VISIBLE);
                } else {
                    tv_introduction_more.setVisibility(View.GONE);
                }
            }
        }
        // show_info must be non-null. An empty description hides the whole introduction block.
        if (basicDataBean.getShow_info().isEmpty()) {
            lin_introduction.setVisibility(View.GONE);
        } else {
            lin_introduction.setVisibility(View.VISIBLE);
        }

        // A latitude or longitude of exactly 0 counts as missing, so currentLng stays null and the
        // map section is hidden.
        if (basicDataBean.getMaps_lat() != 0.0f && basicDataBean.getMaps_lng() != 0.0f) {
            currentLng = new LatLng(basicDataBean.getMaps_lat(), basicDataBean.getMaps_lng());
        }
        //谷歌地图国内不可用
        String app = PreferenceManager.getInstance().getAppConfig();
        // The app config JSON from preferences supplies the country code. Three conditions hide
        // the map: no coordinates, country code CN, or Google Play services not returning SUCCESS.
        AppConfigGson mAppConfigResposne = new Gson().fromJson(app, AppConfigGson.class);
        int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        if (currentLng == null || mAppConfigResposne.getCountryCode().equals("CN") || isAvailable != ConnectionResult.SUCCESS) {
            mapLinear.setVisibility(View.GONE);
        } else {
            // The land map shows the address line instead of the nearby-place shortcuts, and uses
            // the land location title.
            hsv.setVisibility(View.GONE);
            tv_mapaddress.setVisibility(View.VISIBLE);
            tv_map_titile.setText(R.string.str_location_landtitle);
            tv_mapaddress.setText(basicDataBean.getShow_address());
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_surrounding);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

            // The address becomes address + "#" + label. The "#" at index address.length() is
            // covered by the icon span at 0.8 size, and the label is coloured from the next index
            // to the end. For an address "ABC" this gives an icon at index 3 and colour from 4 to
            // the end.
            String see = getString(R.string.str_position);
            String smgStr = basicDataBean.getShow_address() + "#" + see;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_416695));
            SpannableString spannableString = new SpannableString(smgStr);
            spannableString.setSpan(colorSpan, basicDataBean.getShow_address().length() + 1, smgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span, basicDataBean.getShow_address().length(), (basicDataBean.getShow_address().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), basicDataBean.getShow_address().length(), (basicDataBean.getShow_address().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_address.setText(spannableString);
            // Creates and starts the Google MapView. It runs only after currentLng is set, which
            // onMapReady needs.
            showMap();
        }

        // The agent block is skipped when agent data is null. The similar and nearby lists below
        // are still built in that case.
        HouseDetailResponse.DataBean.AgentDataBean agentDataBean = houseDetailResponse.getData().getAgent_data();
        if (agentDataBean != null) {
            GlideUtils.loadAgentImg(mContext, agentDataBean.getImg(), item_agent_avatar);
            GlideUtils.loadAgentImg(mContext, agentDataBean.getImg(), item_agent_avatar2);
            tv_agent_name.setText(agentDataBean.getName());
            tv_agent_name2.setText(agentDataBean.getName());
            tv_agent_type.setText(agentDataBean.getShow_company());
            tv_agent_type2.setText(agentDataBean.getShow_company());
            // Activity status: type 1 puts a green dot before the activity text and after the
            // second name copy; any other type uses an orange dot.
            tv_agent_time.setText(agentDataBean.getShow_active_arr().getShow());
            if (agentDataBean.getShow_active_arr().getType() == 1) {
                tv_agent_time.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_green5_point), null, null, null);
                tv_agent_name2.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.shape_green5_point), null);
            } else {
                tv_agent_time.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_orange5_point), null, null, null);
                tv_agent_name2.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.shape_orange5_point), null);
            }

            // The flag-to-badge mapping crosses names: recommend drives item_attest, and
            // is_authenticate drives item_recommend.
            if (agentDataBean.getRecommend() > 0) {
                item_attest.setVisibility(View.VISIBLE);
            } else {
                item_attest.setVisibility(View.GONE);
            }
            if (agentDataBean.getIs_optimal() > 0) {
                item_best.setVisibility(View.VISIBLE);
            } else {
                item_best.setVisibility(View.GONE);
            }
            if (agentDataBean.getIs_authenticate() > 0) {
                item_recommend.setVisibility(View.VISIBLE);
            } else {
                item_recommend.setVisibility(View.GONE);
            }
            // is_type must be non-null. Agent listings show counts and language flags, where each
            // flag is visible when TestArray.useLoop returns true for its code (cn, en, kh). Other
            // publishers hide the whole extras block.
            if (basicDataBean.getIs_type().equals("agent")) {
                tv_agent_contactnum.setText(agentDataBean.getShow_statistics_data_m_contact_num());
                tv_agent_checkoutnum.setText(agentDataBean.getShow_statistics_data_m_look_demand_num());

                if (TestArray.useLoop(agentDataBean.getLanguage(), "cn")) {
                    item_chinese_img.setVisibility(View.VISIBLE);
                } else {
                    item_chinese_img.setVisibility(View.GONE);
                }

                if (TestArray.useLoop(agentDataBean.getLanguage(), "en")) {
                    item_usa_img.setVisibility(View.VISIBLE);
                } else {
                    item_usa_img.setVisibility(View.GONE);
                }

                if (TestArray.useLoop(agentDataBean.getLanguage(), "kh")) {
                    item_cambodia_img.setVisibility(View.VISIBLE);
                } else {
                    item_cambodia_img.setVisibility(View.GONE);
                }
            } else {
                //个人 不显示更多信息
                lin_agent_more.setVisibility(View.GONE);
            }

            // Own-listing check: if the stored user's rongcloud id equals the agent's, follow,
            // share, related lists, contact card and bottom bar are hidden. The method then
            // returns early, so the related-listing adapters are never built.
            String userInfo = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson mGson = new Gson().fromJson(userInfo, UserInfoGson.class);
            if (mGson != null && agentDataBean.getRongcloud().equals(mGson.getData().getRongcloud())) {
                img_title_right.setVisibility(View.INVISIBLE);
                img_title_right_share.setVisibility(View.INVISIBLE);
                lin_sim.setVisibility(View.GONE);
                lin_near.setVisibility(View.GONE);
                lin_contact_person.setVisibility(View.GONE);
                lin_bottom.setVisibility(View.GONE);
                return;
            } else {
                // Telegram and WhatsApp handles must be non-null. The third-party row appears when
                // either handle is non-empty, and each button matches its own handle.
                if (agentDataBean.getTelegram().isEmpty() && agentDataBean.getWhatsapp().isEmpty()) {
                    lin_third_im.setVisibility(View.GONE);
                } else {
                    lin_third_im.setVisibility(View.VISIBLE);
                    if (!agentDataBean.getTelegram().isEmpty()) {
                        lin_telegram.setVisibility(View.VISIBLE);
                    } else {
                        lin_telegram.setVisibility(View.GONE);
                    }

                    if (!agentDataBean.getWhatsapp().isEmpty()) {
                        lin_whatsapp.setVisibility(View.VISIBLE);
                    } else {
                        lin_whatsapp.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Similar-price listings of land use getLandAdapter rows. A null or empty list hides the
        // section.
        if (houseDetailResponse.getData().getHouse_price_nearby() == null || houseDetailResponse.getData().getHouse_price_nearby().size() <= 0) {
            lin_sim.setVisibility(View.GONE);
        } else {
            lin_sim.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview_similar.setLayoutManager(linearLayoutManager);
            DBaseRecyclerAdapter Adapter = getLandAdapter(houseDetailResponse.getData().getHouse_price_nearby());
            recyclerview_similar.setAdapter(Adapter);
            // Tapping a related row opens a new instance of this screen with the same search_type
            // and land_type. It appends the current id to the visited chain: an empty chain plus
            // id 12 gives "12", and chain "12" plus id 34 gives "12,34".
            Adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseDetailResponse.DataBean.HousePriceNearbyBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HouseDetailResponse.DataBean.HousePriceNearbyBean housePriceNearbyBean, int position) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", search_type);
                    intent.putExtra("land_type", land_type);
                    intent.putExtra("houseId", String.valueOf(housePriceNearbyBean.getId()));
                    String no_optimal_houseId = (no_optimal_house_ids.isEmpty() ? (houseDetailResponse.getData().getBasic_data().getHouse_id() + "") : (no_optimal_house_ids + "," + houseDetailResponse.getData().getBasic_data().getHouse_id()));
                    intent.putExtra("no_optimal_house_ids", no_optimal_houseId);
                    startActivity(intent);
                }
            });

        }

        if (houseDetailResponse.getData().getHouse_nearby() == null || houseDetailResponse.getData().getHouse_nearby().size() <= 0) {
            lin_near.setVisibility(View.GONE);
        } else {
            lin_near.setVisibility(View.VISIBLE);
            tv_near_title.setText(R.string.str_nearbyland_title);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview_near.setLayoutManager(linearLayoutManager);
            DBaseRecyclerAdapter Adapter = getLandAdapter(houseDetailResponse.getData().getHouse_nearby());
            recyclerview_near.setAdapter(Adapter);
            Adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseDetailResponse.DataBean.HousePriceNearbyBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HouseDetailResponse.DataBean.HousePriceNearbyBean housePriceNearbyBean, int position) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", search_type);
                    intent.putExtra("land_type", land_type);
                    intent.putExtra("houseId", String.valueOf(housePriceNearbyBean.getId()));
                    String no_optimal_houseId = (no_optimal_house_ids.isEmpty() ? (houseDetailResponse.getData().getBasic_data().getHouse_id() + "") : (no_optimal_house_ids + "," + houseDetailResponse.getData().getBasic_data().getHouse_id()));
                    intent.putExtra("no_optimal_house_ids", no_optimal_houseId);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Builds mDataList from the VR, video and picture groups, then wires the banner. The
     * img_domain_name from AppConfig is the prefix for relative image paths.
     */
    private void loadBanner(HouseDetailResponse response) {
        /*加载banner*/
        String app = AppConfig.getInstance().getAppConfig();
        AppConfigGson mAppConfigResposne = new Gson().fromJson(app, AppConfigGson.class);
        // img_arr must be non-null, because its size is read below without a check.
        List<HouseDetailResponse.DataBean.BasicDataBean.ImgArrBean> imgArrBeans = response.getData().getBasic_data().getImg_arr();
        HouseDetailResponse.DataBean.BasicDataBean basicDataBeans = response.getData().getBasic_data();
        // A new list is made on each call, so the share poster and the click handlers always see
        // the banner of the latest load.
        mDataList = new ArrayList<>();

        if (basicDataBeans.getList_vrsee() != null && basicDataBeans.getList_vrsee().size() > 0) {
            for (int i = 0; i < basicDataBeans.getList_vrsee().size(); i++) {
                ImageItem mImageItem = new ImageItem();

                // Path rule: a face image containing neither "https:" nor "http:" is treated as
                // relative and gets the image domain in front; anything else is used as is. For
                // example, img/1.jpg becomes the domain followed by img/1.jpg.
                mImageItem.path = (StringUtils.countStr(basicDataBeans.getList_vrsee().get(i).getFace_img(), "https:") < 1 &&
                        StringUtils.countStr(basicDataBeans.getList_vrsee().get(i).getFace_img(), "http:") < 1) ?
                        (mAppConfigResposne.getData().getImg_domain_name() + basicDataBeans.getList_vrsee().get(i).getFace_img()) : (basicDataBeans.getList_vrsee().get(i).getFace_img());
                mImageItem.width = basicDataBeans.getList_vrsee().get(i).getId() ;//缩略图素材#上级素材 id
                // Kind code 3 marks VR. The click and page listeners branch on this value in
                // height.
                mImageItem.height = 3 ;
                mImageItem.mimeType = basicDataBeans.getList_vrsee().get(i).getLink_url();//vr资源url
                Log.i("-------", "-------path=" + mImageItem.path);
                mDataList.add(mImageItem);
            }
            tv_vr.setVisibility(View.VISIBLE);
            tv_image.setVisibility(View.VISIBLE);
        }

        // Video entries follow VR entries, with kind code 2 and the playable link in mimeType.
        if (basicDataBeans.getList_vedio() != null && basicDataBeans.getList_vedio().size() > 0) {
            for (int i = 0; i < basicDataBeans.getList_vedio().size(); i++) {
                ImageItem mImageItem = new ImageItem();

                mImageItem.path = (StringUtils.countStr(basicDataBeans.getList_vedio().get(i).getFace_img(), "https:") < 1 &&
                        StringUtils.countStr(basicDataBeans.getList_vedio().get(i).getFace_img(), "http:") < 1) ?
                        (mAppConfigResposne.getData().getImg_domain_name() + basicDataBeans.getList_vedio().get(i).getFace_img()) : (basicDataBeans.getList_vedio().get(i).getFace_img());
                mImageItem.width = basicDataBeans.getList_vedio().get(i).getId() ;//缩略图素材#上级素材 id
                mImageItem.height = 2 ;
                mImageItem.mimeType = basicDataBeans.getList_vedio().get(i).getLink_url();//mp4视频播放地址
                Log.i("-------", "-------path=" + mImageItem.path);
                mDataList.add(mImageItem);
            }
            tv_video.setVisibility(View.VISIBLE);
            tv_image.setVisibility(View.VISIBLE);
        }

        // Only when at least one picture group exists are the banner images, listeners and counter
        // set. With VR or video entries but no picture group, the banner is left without content.
        if (imgArrBeans.size() > 0) {
            for (int i = 0; i < imgArrBeans.size(); i++) {
                List<HouseDetailResponse.DataBean.BasicDataBean.ImgArrBean.ChildrenBean> ch = imgArrBeans.get(i).getChildren();
                // Each picture group's children must be non-null. Every child becomes a kind 1
                // entry whose width holds the child id.
                for (int j = 0; j < ch.size(); j++) {
                    ImageItem mImageItem = new ImageItem();

                    mImageItem.path = (StringUtils.countStr(ch.get(j).getShow_src(), "https:") < 1 &&
                            StringUtils.countStr(ch.get(j).getShow_src(), "http:") < 1) ?
                            (mAppConfigResposne.getData().getImg_domain_name() + ch.get(j).getShow_src()) : (ch.get(j).getShow_src());
                    mImageItem.width = ch.get(j).getId();//缩略图素材#上级素材 id
                    mImageItem.height = 1;
                    Log.i("-------", "-------path=" + mImageItem.path);
                    mDataList.add(mImageItem);
                }
            }

            banner_newhousedetail_top.setImagesUrl(mDataList);
            // Clicks on a picture open the full gallery, and clicks on video or VR open their link
            // in a web view without a token or title.
            banner_newhousedetail_top.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (1 == mDataList.get(position).height) {
                        List<DevelopmentInfo2Response.DataBean.ImgDataBean> datas = new ArrayList<>();

                        // The gallery groups are rebuilt in banner order: one VR group, one video
                        // group, then one group per img_arr entry. VR and video covers get the
                        // same domain rule; picture children pass show_src as is.
                        if (basicDataBeans.getList_vrsee() != null && basicDataBeans.getList_vrsee().size() > 0) {
                            DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBeanVl = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            imgDataBeanVl.setCount(basicDataBeans.getList_vrsee().size());
                            imgDataBeanVl.setType("vr");
                            imgDataBeanVl.setTypename(getResources().getString(R.string.str_detailvrsee));

                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> chlList = new ArrayList<>();
                            for (int k = 0; k < basicDataBeans.getList_vrsee().size(); k++) {
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX cha = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                cha.setImage_path((StringUtils.countStr(basicDataBeans.getList_vrsee().get(k).getFace_img(), "https:") < 1 &&
                                        StringUtils.countStr(basicDataBeans.getList_vrsee().get(k).getFace_img(), "http:") < 1) ?
                                        (mAppConfigResposne.getData().getImg_domain_name() + basicDataBeans.getList_vrsee().get(k).getFace_img()) : (basicDataBeans.getList_vrsee().get(k).getFace_img()));//封面图
                                cha.setId(basicDataBeans.getList_vrsee().get(k).getId());
                                cha.setLink_url(basicDataBeans.getList_vrsee().get(k).getLink_url());//vr
                                cha.setImg_title(basicDataBeans.getList_vrsee().get(k).getTitle());
                                cha.setType("vr");
                                cha.setTypename(getResources().getString(R.string.str_detailvrsee));
                                cha.setImg_date("");
                                cha.setImg_remark("");
                                chlList.add(cha);
                            }
                            imgDataBeanVl.setChildren(chlList);
                            datas.add(imgDataBeanVl);

                        }

                        if (basicDataBeans.getList_vedio() != null && basicDataBeans.getList_vedio().size() > 0) {
                            DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBeanVl = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            imgDataBeanVl.setCount(basicDataBeans.getList_vedio().size());
                            imgDataBeanVl.setType("video");
                            imgDataBeanVl.setTypename(getResources().getString(R.string.str_detailvideo));

                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> chlList = new ArrayList<>();
                            for (int k = 0; k < basicDataBeans.getList_vedio().size(); k++) {
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX cha = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                cha.setImage_path((StringUtils.countStr(basicDataBeans.getList_vedio().get(k).getFace_img(), "https:") < 1 &&
                                        StringUtils.countStr(basicDataBeans.getList_vedio().get(k).getFace_img(), "http:") < 1) ?
                                        (mAppConfigResposne.getData().getImg_domain_name() + basicDataBeans.getList_vedio().get(k).getFace_img()) : (basicDataBeans.getList_vedio().get(k).getFace_img()));//封面图
                                cha.setId(basicDataBeans.getList_vedio().get(k).getId());
                                cha.setLink_url(basicDataBeans.getList_vedio().get(k).getLink_url());
                                cha.setImg_title(basicDataBeans.getList_vedio().get(k).getTitle());
                                cha.setType("video");
                                cha.setTypename(getResources().getString(R.string.str_detailvideo));
                                cha.setImg_date("");
                                cha.setImg_remark("");
                                chlList.add(cha);
                            }
                            imgDataBeanVl.setChildren(chlList);
                            datas.add(imgDataBeanVl);
                        }

                        for (HouseDetailResponse.DataBean.BasicDataBean.ImgArrBean imgbean : response.getData().getBasic_data().getImg_arr()) {
                            DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBean = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            imgDataBean.setCount(imgbean.getCount());
                            imgDataBean.setTypename(imgbean.getShow_name());
                            imgDataBean.setType(imgbean.getType());

                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> chlList = new ArrayList<>();
                            for (HouseDetailResponse.DataBean.BasicDataBean.ImgArrBean.ChildrenBean ilbean : imgbean.getChildren()) {
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX cha = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                cha.setImg_remark(ilbean.getShow_remark());
                                cha.setId(ilbean.getId());
                                cha.setImg_title(ilbean.getShow_name());
                                cha.setImage_path(ilbean.getShow_src());
                                cha.setImg_date("");
                                cha.setType(imgbean.getType());
                                chlList.add(cha);
                            }
                            imgDataBean.setChildren(chlList);
                            datas.add(imgDataBean);
                        }
                        // The gallery starts at the clicked entry's id from width. The last
                        // argument is 2 when land_type is null or empty and 3 otherwise.
                        DvlBigImagePagerActivity.startImagePagerActivity(mContext, datas, mDataList.get(position).width, land_type == null || land_type.equals("") ? 2 : 3);
                    } else if (2 == mDataList.get(position).height) {
                        //mp4单独处理
                        WebViewIntent.intentUrlNoTokenAndTile(mContext, mDataList.get(position).mimeType, "");
                    } else if (3 == mDataList.get(position).height) {
                        // VR links open the same way as videos.
                        WebViewIntent.intentUrlNoTokenAndTile(mContext, mDataList.get(position).mimeType, "");

                    }
                }
            });

            // Per-page UI is updated in onPageScrolled rather than onPageSelected. Any partial
            // offset hides the icon while dragging, and an offset of exactly 0 means a page has
            // settled.
            banner_newhousedetail_top.setOnPageChangeListener(new FlyBanner.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (positionOffset > 0){
                        fadeOut(iv_icon);
                        iv_icon.setVisibility(View.GONE);
                    }else if (positionOffset == Float.valueOf("0.0")){
                        // The banner position is treated as one past the mDataList index, so
                        // position 1 maps to entry 0. Positions outside 1..size skip the tab
                        // update.
                        int p = position-1 ;
                        if (p >= 0 && p < mDataList.size()) {
                            Log.i("-----", "-----position:" + position + "-----positionOffset:" + positionOffset);
                            // The settled entry's kind picks the icon and tab colours. Pictures
                            // keep auto-play running, while video and VR stop it so the overlay
                            // stays on screen.
                            int type = mDataList.get(p).height;
                            if (1 == type) {//pic
                                fadeOut(iv_icon);
                                iv_icon.setVisibility(View.GONE);
                                tv_vr.setBackgroundResource(R.drawable.shape_t80gray);
                                tv_video.setBackgroundResource(R.drawable.shape_t80gray);
                                tv_image.setBackgroundResource(R.drawable.shape_orange);
                                tv_vr.setTextColor(getResources().getColor(R.color.color_base_1));
                                tv_video.setTextColor(getResources().getColor(R.color.color_base_1));
                                tv_image.setTextColor(getResources().getColor(R.color.white));
                                banner_newhousedetail_top.startAutoPlay();
                            } else if (2 == type) {//mp4
                                fadeIn(iv_icon);
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon.setImageResource(R.mipmap.icon_gray_play);
                                tv_vr.setBackgroundResource(R.drawable.shape_t80gray);
                                tv_video.setBackgroundResource(R.drawable.shape_orange);
                                tv_image.setBackgroundResource(R.drawable.shape_t80gray);
                                tv_vr.setTextColor(getResources().getColor(R.color.color_base_1));
                                tv_video.setTextColor(getResources().getColor(R.color.white));
                                tv_image.setTextColor(getResources().getColor(R.color.color_base_1));
                                banner_newhousedetail_top.stopAutoPlay();
                            } else if (3 == type) {//vrsee
                                fadeIn(iv_icon);
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon.setImageResource(R.mipmap.icon_gray_vr);
                                tv_vr.setBackgroundResource(R.drawable.shape_orange);
                                tv_video.setBackgroundResource(R.drawable.shape_t80gray);
                                tv_image.setBackgroundResource(R.drawable.shape_t80gray);
                                tv_vr.setTextColor(getResources().getColor(R.color.white));
                                tv_video.setTextColor(getResources().getColor(R.color.color_base_1));
                                tv_image.setTextColor(getResources().getColor(R.color.color_base_1));
                                banner_newhousedetail_top.stopAutoPlay();
                            }
                        }
                        // Counter text: position 0 shows size/size and other positions show
                        // themselves. With 5 entries, position 0 shows 5/5 and position 3 shows
                        // 3/5.
                        if (position >= 0 && position <= mDataList.size())
                            tv_number.setText((position == 0 ? mDataList.size() : position) + "/" + mDataList.size());
                    }
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {


                }
            });

            // The initial state comes from entry 0 before any scroll event, and the counter starts
            // at 1/size. An empty list hides the counter.
            if (mDataList.size() > 0) {
                int type = mDataList.get(0).height;
                if (1 == type) {//pic
                    fadeOut(iv_icon);
                    iv_icon.setVisibility(View.GONE);
                    tv_image.setBackgroundResource(R.drawable.shape_t80black);
                    banner_newhousedetail_top.startAutoPlay();
                } else if (2 == type) {//mp4
                    fadeIn(iv_icon);

                    iv_icon.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(R.mipmap.icon_gray_play);
                    tv_video.setBackgroundResource(R.drawable.shape_t80black);

                    banner_newhousedetail_top.stopAutoPlay();
                } else if (3 == type) {//vrsee
                    fadeIn(iv_icon);
                    iv_icon.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(R.mipmap.icon_gray_vr);
                    tv_vr.setBackgroundResource(R.drawable.shape_t80black);
                    banner_newhousedetail_top.stopAutoPlay();
                }
                tv_number.setText("1" + "/" + mDataList.size());
            } else {
                tv_number.setVisibility(View.GONE);
            }
        }
    }

    /**
     * House layout setup. The header steps match showDetailLand; from here on it fills the house
     * fact table, rent blocks, facilities and a house-style map, agent block and lists.
     */
    private void showDetailHouse(HouseDetailResponse houseDetailResponse) {
        img_title_right_share.setImageDrawable(mContext.getDrawable(R.mipmap.icon_p_more));
        img_title_right.setVisibility(View.VISIBLE);
        img_title_right_share.setVisibility(View.VISIBLE);
        loadBanner(houseDetailResponse);
        if (houseDetailResponse.getData().getBasic_data().getIs_follow() == 1) {
            img_title_right.setImageResource(R.mipmap.img_star_select);
        } else {
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }

        HouseDetailResponse.DataBean.BasicDataBean basicDataBean = houseDetailResponse.getData().getBasic_data();
        lin_base_house.setVisibility(View.VISIBLE);
        lin_base_land.setVisibility(View.GONE);

        // true_authen equal to 2 shows the real-listing badge in the current language; any other
        // value hides it.
        if (basicDataBean.getTrue_authen() == 2) {
            rel_real_house.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                //中文
                iv_real_house.setImageResource(R.mipmap.img_rel_house_cn);
            } else {
                iv_real_house.setImageResource(R.mipmap.img_rel_house_en);
            }

        } else {
            rel_real_house.setVisibility(View.GONE);
        }

        tv_house_ousedetail_name.setText(basicDataBean.getShow_house_name());
        // Unlike the land title, the time line here never inserts a colon.
        tv_house_ousedetail_time.setText(new StringBuilder().append(getString(R.string.str_timetitle)).append(basicDataBean.getShow_time()).toString());
        // House prices use show_price2: an empty start shows the negotiable text; otherwise the
        // headline is "start mid" with end as the unit. The second price line is always hidden for
        // houses.
        if (basicDataBean.getCurrency_price_price_arr().getShow_price2().getStart().isEmpty()) {
            tv_house_ouse_detail_price.setText(getString(R.string.houseresource_negotiable));
        } else {
            tv_house_ouse_detail_price.setText(basicDataBean.getCurrency_price_price_arr().getShow_price2().getStart() + " " + basicDataBean.getCurrency_price_price_arr().getShow_price2().getMid());
            tv_house_ouse_new_detail_unit.setText(basicDataBean.getCurrency_price_price_arr().getShow_price2().getEnd());
        }

        tv_house_ouse_detail_price2.setVisibility(View.GONE);
        if (basicDataBean.getIs_optimal() == 1) {
            TextView is_optimal_tv = new TextView(mContext);
            is_optimal_tv.setTextSize(11);
            is_optimal_tv.setPadding(10, 8, 10, 8);
            is_optimal_tv.setTextColor(Color.parseColor("#FFFFFF"));
            is_optimal_tv.setText(R.string.str_hot);
            is_optimal_tv.setBackgroundResource(R.color.colorPrimary);
            anl_characteristics_house_new.addView(is_optimal_tv);
        }

        // The feature list must be non-null. The whole chip row is hidden only when there is
        // neither a hot chip nor any feature.
        for (int i = 0; i < basicDataBean.getFeature().size(); i++) {
            anl_characteristics_house_new.addView(ViewShowUtil.getDefaultTextView(mContext, basicDataBean.getFeature().get(i)));
        }
        if (basicDataBean.getIs_optimal() != 1 && basicDataBean.getFeature().size() <= 0) {
            anl_characteristics_house_new.setVisibility(View.GONE);
        }

        // The rent summary needs four things: search_type dealtype_rent, at least one of area,
        // parking or bedrooms present, and a type that is not warehouse, shophouse, office shop or
        // factory. search_type must be non-null here; it is set from the response before this
        // runs.
        if (search_type.equals("dealtype_rent") && (!basicDataBean.getShow_area().isEmpty() || basicDataBean.getPark() > 0 || basicDataBean.getBed_room_number() > 0) &&
                !houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_rWarehouse") &&
                !houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_shophouse") &&
                !houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_officeshop") &&
                !houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("house_type_factory")
        ) {

            if (basicDataBean.getShow_area() != null && !basicDataBean.getShow_area().isEmpty()) {
                tv_sizenum.setText(basicDataBean.getShow_area());
            }
            //bathroom
            if (basicDataBean.getShower_room_number() > 0) {
                // Bathrooms are not part of the visibility test, so a rental with bedrooms but no
                // bathroom count keeps the layout's default bathroom text.
                tv_bathroom.setText(String.valueOf(basicDataBean.getShower_room_number()));
            }
            //room
            if (basicDataBean.getBed_room_number() > 0) {
                tv_roomnum.setText(String.valueOf(basicDataBean.getBed_room_number()));
            }
            lin_rent1.setVisibility(View.VISIBLE);
        } else {
            lin_rent1.setVisibility(View.GONE);
        }

        // The fee block uses pay, deposit and minimum-month fields. Each fee amount is start + mid
        // + end joined without spaces.
        if (search_type.equals("dealtype_rent")) {
            lin_fee.setVisibility(View.VISIBLE);
            tv_house_ouse_detail_price2.setVisibility(View.GONE);
            tv_p1.setText(basicDataBean.getShow_deposit_pay_times());
            tv_p2.setText(basicDataBean.getCurrency_price_show_pay_show().getStart() + basicDataBean.getCurrency_price_show_pay_show().getMid() + basicDataBean.getCurrency_price_show_pay_show().getEnd());
            tv_p3.setText(basicDataBean.getCurrency_price_show_deposit_show().getStart() + basicDataBean.getCurrency_price_show_deposit_show().getMid() + basicDataBean.getCurrency_price_show_deposit_show().getEnd());
            tv_p4.setText(basicDataBean.getMin_rent_month());
        } else {
            lin_fee.setVisibility(View.GONE);
        }
        // The first row always shows the id. The others are hidden when their value is empty, so
        // every value must be non-null.
        tv_house_1.setText(String.valueOf(basicDataBean.getHouse_id()));
        showOrHideAndSetValue(lin_house_2, tv_house_2, basicDataBean.getHouse_type());
        showOrHideAndSetValue(lin_house_3, tv_house_3, basicDataBean.getShow_house());
        showOrHideAndSetValue(lin_house_4, tv_house_4, basicDataBean.getShow_park());
        showOrHideAndSetValue(lin_house_5, tv_house_5, basicDataBean.getShow_area());
        showOrHideAndSetValue(lin_house_6, tv_house_6, basicDataBean.getShow_decoration());

        showOrHideAndSetValue(lin_house_7, tv_house_7, basicDataBean.getShow_floor());
        showOrHideAndSetValue(lin_house_8, tv_house_8, basicDataBean.getProperty());


        tv_address.setText(basicDataBean.getShow_address());
        // For houses the suggested-use section is always hidden, and facilities go in a
        // three-column grid.
        layout_housedetail_suggest.setVisibility(View.GONE);
        if (houseDetailResponse.getData().getBasic_data().getSupport() != null && houseDetailResponse.getData().getBasic_data().getSupport().size() > 0) {
            recycler_support.setHasFixedSize(true);
            recycler_support.setLayoutManager(new GridLayoutManager(mContext, 3));
            recycler_support.setItemAnimator(new DefaultItemAnimator());
            // Support entries are copied into HouseInfoResponse beans (icon and value only),
            // because HouseSupportAdapter takes that type. Nested scrolling is turned off so the
            // grid scrolls with the page.
            List<HouseInfoResponse.DataBean.SupportBean> mDatas = new ArrayList<>();
            for (int i = 0; i < houseDetailResponse.getData().getBasic_data().getSupport().size(); i++) {
                HouseInfoResponse.DataBean.SupportBean bean = new HouseInfoResponse.DataBean.SupportBean();
                bean.setIcon(houseDetailResponse.getData().getBasic_data().getSupport().get(i).getIcon());
                bean.setValue(houseDetailResponse.getData().getBasic_data().getSupport().get(i).getValue());
                mDatas.add(bean);
            }
            HouseSupportAdapter mHouseSupportAdapter = new HouseSupportAdapter(mContext, mDatas);
            recycler_support.setAdapter(mHouseSupportAdapter);
            recycler_support.setNestedScrollingEnabled(false);
        } else {
            layout_housedetail_support.setVisibility(View.GONE);
        }

        // The introduction has the same expand check as the land layout: "more" is shown only when
        // a layout exists and its last line is ellipsized.
        tv_introduction.setText(basicDataBean.getShow_info());

        Layout l = tv_introduction.getLayout();
        if (l != null) {
            int lines = l.getLineCount();
            if (lines > 0) {
                if (l.getEllipsisCount(lines - 1) > 0) {
                    tv_introduction_more.setVisibility(View.VISIBLE);
                } else {
                    tv_introduction_more.setVisibility(View.GONE);
                }
            }
        }

        if (basicDataBean.getShow_info().isEmpty()) {
            lin_introduction.setVisibility(View.GONE);
        } else {
            lin_introduction.setVisibility(View.VISIBLE);
        }

        // The coordinates rule matches the land layout: both values must be non-zero before
        // currentLng is set.
        if (basicDataBean.getMaps_lat() != 0.0f && basicDataBean.getMaps_lng() != 0.0f) {
            currentLng = new LatLng(basicDataBean.getMaps_lat(), basicDataBean.getMaps_lng());
        }
        //谷歌地图国内不可用
        String app = PreferenceManager.getInstance().getAppConfig();
        AppConfigGson mAppConfigResposne = new Gson().fromJson(app, AppConfigGson.class);
        int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);

        // The hide conditions match the land layout. When the map is shown, houses get the
        // nearby-place shortcut row, and the separate address line is hidden.
        if (currentLng == null || mAppConfigResposne.getCountryCode().equals("CN") || isAvailable != ConnectionResult.SUCCESS) {
            mapLinear.setVisibility(View.GONE);
        } else {
            hsv.setVisibility(View.VISIBLE);
            tv_mapaddress.setVisibility(View.GONE);

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_surrounding);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            String see = getString(R.string.str_surrounding);
            // Same span layout as for land, with the surrounding-area label instead of the
            // position label: an icon over the "#" and coloured text after it.
            String smgStr = basicDataBean.getShow_address() + "#" + see;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_416695));
            SpannableString spannableString = new SpannableString(smgStr);
            spannableString.setSpan(colorSpan, basicDataBean.getShow_address().length() + 1, smgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span, basicDataBean.getShow_address().length(), (basicDataBean.getShow_address().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), basicDataBean.getShow_address().length(), (basicDataBean.getShow_address().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_address.setText(spannableString);
            showMap();
        }

        // The agent block mirrors the land version, including the early return on the viewer's own
        // listing, which skips the lists below.
        HouseDetailResponse.DataBean.AgentDataBean agentDataBean = houseDetailResponse.getData().getAgent_data();
        if (agentDataBean != null) {
            GlideUtils.loadAgentImg(mContext, agentDataBean.getImg(), item_agent_avatar);
            GlideUtils.loadAgentImg(mContext, agentDataBean.getImg(), item_agent_avatar2);
            tv_agent_name.setText(agentDataBean.getName());
            tv_agent_name2.setText(agentDataBean.getName());
            tv_agent_type.setText(agentDataBean.getShow_company());
            tv_agent_type2.setText(agentDataBean.getShow_company());
            tv_agent_time.setText(agentDataBean.getShow_active_arr().getShow());
            if (agentDataBean.getShow_active_arr().getType() == 1) {
                tv_agent_time.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_green5_point), null, null, null);
                tv_agent_name2.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.shape_green5_point), null);
            } else {
                tv_agent_time.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_orange5_point), null, null, null);
                tv_agent_name2.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.shape_orange5_point), null);
            }


            if (agentDataBean.getRecommend() > 0) {
                item_attest.setVisibility(View.VISIBLE);
            } else {
                item_attest.setVisibility(View.GONE);
            }
            if (agentDataBean.getIs_optimal() > 0) {
                item_best.setVisibility(View.VISIBLE);
            } else {
                item_best.setVisibility(View.GONE);
            }
            if (agentDataBean.getIs_authenticate() > 0) {
                item_recommend.setVisibility(View.VISIBLE);
            } else {
                item_recommend.setVisibility(View.GONE);
            }
            if (basicDataBean.getIs_type().equals("agent")) {
                tv_agent_contactnum.setText(agentDataBean.getShow_statistics_data_m_contact_num());
                tv_agent_checkoutnum.setText(agentDataBean.getShow_statistics_data_m_look_demand_num());

                //language
                if (TestArray.useLoop(agentDataBean.getLanguage(), "cn")) {
                    item_chinese_img.setVisibility(View.VISIBLE);
                } else {
                    item_chinese_img.setVisibility(View.GONE);
                }

                if (TestArray.useLoop(agentDataBean.getLanguage(), "en")) {
                    item_usa_img.setVisibility(View.VISIBLE);
                } else {
                    item_usa_img.setVisibility(View.GONE);
                }

                if (TestArray.useLoop(agentDataBean.getLanguage(), "kh")) {
                    item_cambodia_img.setVisibility(View.VISIBLE);
                } else {
                    item_cambodia_img.setVisibility(View.GONE);
                }
            } else {
                //个人 不显示更多信息
                lin_agent_more.setVisibility(View.GONE);
            }

            String userInfo = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson mGson = new Gson().fromJson(userInfo, UserInfoGson.class);
            // When the viewer is this agent, the page stops here with the follow, share, related
            // lists, contact card and bottom bar hidden.
            if (mGson != null && agentDataBean.getRongcloud().equals(mGson.getData().getRongcloud())) {
                img_title_right.setVisibility(View.INVISIBLE);
                img_title_right_share.setVisibility(View.INVISIBLE);
                lin_sim.setVisibility(View.GONE);
                lin_near.setVisibility(View.GONE);
                lin_contact_person.setVisibility(View.GONE);
                lin_bottom.setVisibility(View.GONE);
                return;
            } else {
                if (agentDataBean.getTelegram().isEmpty() && agentDataBean.getWhatsapp().isEmpty()) {
                    lin_third_im.setVisibility(View.GONE);
                } else {
                    lin_third_im.setVisibility(View.VISIBLE);
                    if (!agentDataBean.getTelegram().isEmpty()) {
                        lin_telegram.setVisibility(View.VISIBLE);
                    } else {
                        lin_telegram.setVisibility(View.GONE);
                    }

                    if (!agentDataBean.getWhatsapp().isEmpty()) {
                        lin_whatsapp.setVisibility(View.VISIBLE);
                    } else {
                        lin_whatsapp.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Related house lists use getHouseAdapter rows; otherwise the click behaviour is the same
        // as for land, including extending the visited-id chain.
        if (houseDetailResponse.getData().getHouse_price_nearby() == null || houseDetailResponse.getData().getHouse_price_nearby().size() <= 0) {
            lin_sim.setVisibility(View.GONE);
        } else {
            lin_sim.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview_similar.setLayoutManager(linearLayoutManager);
            DBaseRecyclerAdapter Adapter = getHouseAdapter(houseDetailResponse.getData().getHouse_price_nearby());
            recyclerview_similar.setAdapter(Adapter);
            Adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseDetailResponse.DataBean.HousePriceNearbyBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HouseDetailResponse.DataBean.HousePriceNearbyBean housePriceNearbyBean, int position) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", search_type);
                    intent.putExtra("land_type", land_type);
                    intent.putExtra("houseId", String.valueOf(housePriceNearbyBean.getId()));
                    String no_optimal_houseId = (no_optimal_house_ids.isEmpty() ? (houseDetailResponse.getData().getBasic_data().getHouse_id() + "") : (no_optimal_house_ids + "," + houseDetailResponse.getData().getBasic_data().getHouse_id()));
                    intent.putExtra("no_optimal_house_ids", no_optimal_houseId);
                    startActivity(intent);
                }
            });

        }

        if (houseDetailResponse.getData().getHouse_nearby() == null || houseDetailResponse.getData().getHouse_nearby().size() <= 0) {
            lin_near.setVisibility(View.GONE);
        } else {
            lin_near.setVisibility(View.VISIBLE);
            // Only the title distinguishes the nearby section from the land version; both lists
            // reuse recyclerview_near.
            tv_near_title.setText(R.string.str_nearbyhouse_title);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview_near.setLayoutManager(linearLayoutManager);
            DBaseRecyclerAdapter Adapter = getHouseAdapter(houseDetailResponse.getData().getHouse_nearby());
            recyclerview_near.setAdapter(Adapter);
            Adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseDetailResponse.DataBean.HousePriceNearbyBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HouseDetailResponse.DataBean.HousePriceNearbyBean housePriceNearbyBean, int position) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", search_type);
                    intent.putExtra("land_type", land_type);
                    intent.putExtra("houseId", String.valueOf(housePriceNearbyBean.getId()));
                    String no_optimal_houseId = (no_optimal_house_ids.isEmpty() ? (houseDetailResponse.getData().getBasic_data().getHouse_id() + "") : (no_optimal_house_ids + "," + houseDetailResponse.getData().getBasic_data().getHouse_id()));
                    intent.putExtra("no_optimal_house_ids", no_optimal_houseId);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * One ButterKnife handler covers every bound click.
     */
    @OnClick({R.id.iv_tel, R.id.iv_im, R.id.layout_contact_agenter_tel, R.id.layout_contact_agenter_im,
            R.id.layout_map_up_newhouse, R.id.img_title_right, R.id.img_back_left, R.id.img_title_right_share,
            R.id.tv_address, R.id.tv_introduction_more, R.id.tv_pu1, R.id.tv_pu2, R.id.tv_pu3, R.id.tv_pu4,
            R.id.tv_pu5, R.id.tv_pu6, R.id.lin_contact_person, R.id.lin_telegram, R.id.lin_whatsapp, R.id.iv_quiz})
    void onClick(View view) {
        // Every click except back is ignored when the app config string is "" or parses to
        // null or to an object without data.
        if (view.getId() == R.id.img_back_left) {
            // Back is handled before the config checks, so it still works when the app config is
            // missing.
            resultData();
            return;
        }
        String app = AppConfig.getInstance().getAppConfig();
        if (app.equals("")) {
            return;
        }
        // A config string that is not empty but fails to parse as JSON makes Gson throw here; an
        // empty or null-data config just returns.
        AppConfigGson appConfigResposne = new Gson().fromJson(app, AppConfigGson.class);
        if (appConfigResposne == null) {
            return;
        }

        if (appConfigResposne.getData() == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_back_left:
                resultData();
                break;
            case R.id.img_title_right:
                // Follow needs a logged-in user; logged-out users are sent to the login page
                // instead.
                if (isLoggedOut()) {
                    //未登录
                    goLoginPage();
                } else {
                    //已登录
                    setFollowData();
                }
                break;

            case R.id.img_title_right_share:
                // Share link: wap_url + "house_info/" + house id + "?dev=" + dev + "&lang=" + lang
                // + "&share=2". This reads houseDetailResponse before the null check below, so the
                // detail must have loaded.
                BaseRequest baseRequest = new BaseRequest();
                urlShare = appConfigResposne.getData().getWap_url()
                        + "house_info/" + houseDetailResponse.getData().getBasic_data().getHouse_id() + "?dev=" + baseRequest.getDev() + "&lang=" + baseRequest.getLang() + "&share=2";
                LogUtil.i("urlShare==" + urlShare);
                if (houseDetailResponse != null) {
                    str_houseName = houseDetailResponse.getData().getBasic_data().getShow_house_name();
                    // The share title image comes from the first face_img entry, when there is one.
                    if (!houseDetailResponse.getData().getBasic_data().getFace_img().isEmpty()) {
                        str_firstImage = appConfigResposne.getData().getImg_domain_name() + houseDetailResponse.getData().getBasic_data().getFace_img().get(0);
                    }
                }
                // Downloads the first banner item's image (a VR or video cover if those come
                // first) and opens the share dialog once the download ends. With no banner item
                // the dialog opens directly.
                if (!mDataList.isEmpty()) {
                    // The banner's first path may be a VR or video cover. returnBitMap downloads
                    // it on a thread and then posts message 1; an empty banner posts message 1
                    // straight away. Either way the dialog opens from mHandler.
                    returnBitMap(mDataList.get(0).path);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
                break;

            case R.id.iv_im:
            case R.id.layout_contact_agenter_im:

                // Chat needs a login. A user who is this listing's agent gets a toast instead, and
                // otherwise the microphone permission is checked before chat opens.
                if (isLoggedOut()) {
                    //未登录
                    goLoginPage();
                } else {
                    //已登录
                    String userInfo = PreferenceManager.getInstance().getUserInfo();
                    UserInfoGson mGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                    if (mGson != null && houseDetailResponse.getData().getAgent_data().getRongcloud().equals(mGson.getData().getRongcloud())) {
                        ToastUtils.showShort(getString(R.string.str_self_hint));
                        return;
                    }
                    //record mic permission
                    checkMicroPermissionGoChat();
                }
                break;
            case R.id.iv_quiz:
                // The arrow flips up while the quiz screen is open; onActivityResult flips it back
                // down for request 0x803 with result 0x80D.
                ivQuzi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_white_arrow_up), null);
                String value = "";
                // The quiz type mirrors the chat mapping: 5 land_rent, 6 land_buy, 7 buy, 8 rent.
                // Any other type sends an empty string.
                int type = PhoneClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                        houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());
                switch (type) {
                    case 5://land_rent
                        value = "land_rent";
                        break;
                    case 6://land_buy
                        value = "land_buy";

                        break;
                    case 7://house_buy
                        value = "buy";

                        break;
                    case 8://house_rent
                        value = "rent";

                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", value);   //地皮  房屋 buy rent land_rent land_buy
                //set house detail
                bundle.putSerializable("value", this.houseDetailResponse);
                // The whole detail object is passed as a Serializable, so HouseDetailResponse has
                // to stay serializable.
                Intent mIntent = new Intent(this, QuizDialogActivity.class);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, 0x803);
                break;
            case R.id.iv_tel:
            case R.id.layout_contact_agenter_tel:
                // Posts the "clear" event with code 201 before showing the phone sheet; beginChat
                // posts the same event.
                EventBus.getDefault().post(new MessageEvent("clear", 201));
                // Agent data and its telephone list must be non-null. Each entry's dial string is
                // area code + number, for example 855 and 12345 give 85512345, while showtel keeps
                // the display form.
                List<HouseDetailResponse.DataBean.AgentDataBean.TelArrBean> list = houseDetailResponse.getData().getAgent_data().getTelArr();
                List<AllPhoneTelBean> list_phone_all = new ArrayList<>();
                for (HouseDetailResponse.DataBean.AgentDataBean.TelArrBean item : list) {
                    AllPhoneTelBean bean = new AllPhoneTelBean();
                    bean.setArea_code(item.getArea_code());
                    bean.setShowtel(item.getShowtel());
                    bean.setTel(item.getArea_code() + item.getTel());
                    list_phone_all.add(bean);
                }

                // The chosen number arrives in callBack. Logged-in users without an account name
                // or connect phone are sent to binding with request 1070 and no call is made;
                // other logged-in users get a phone-click record first; logged-out users dial
                // without a record.
                BottomDialog.showAddDialog(mContext, "0", list_phone_all, new BottomDialog.CallPhoneBack() {
                    @Override
                    public void callBack(String tel) {
                        /**
                         * 添加打电话打点记录
                         */
                        if (!isLoggedOut()) {
                            // 已登录 未绑定手机号和邮箱时进去绑定
                            String userInfo = PreferenceManager.getInstance().getUserInfo();
                            // Assumes stored user info parses to an object with data, which holds
                            // for a logged-in user.
                            UserInfoGson mGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                            if (mGson.getData().getAccount().isEmpty() && mGson.getData().getConnect_phone().isEmpty()) {
                                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                intent.putExtra("type", 1);
                                startActivityForResult(intent, 1070);
                                return;
                            }
                            int type = PhoneClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                                    houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());
                            PhoneClickParams.setPhoneClickPost(DetailHouseNewActivity.this,
                                    houseDetailResponse.getData().getBasic_data().getHouse_id(),
                                    houseDetailResponse.getData().getBasic_data().getIs_type(),
                                    type, houseDetailResponse.getData().getBasic_data().getAgent_user() + "",
                                    tel);
                        }
                        /**
                         * 拨打电话
                         */
                        call(tel);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                break;
            // The address line and the map header open the map on shortcut index 0. tv_pu1 to
            // tv_pu6 pass indexes 0 to 5 as the map's type extra.
            case R.id.layout_map_up_newhouse:
            case R.id.tv_address:
                intentMap(0);
                break;

            case R.id.tv_pu1:
                intentMap(0);
                break;
            case R.id.tv_pu2:
                intentMap(1);
                break;
            case R.id.tv_pu3:
                intentMap(2);
                break;
            case R.id.tv_pu4:
                intentMap(3);
                break;
            case R.id.tv_pu5:
                intentMap(4);
                break;
            case R.id.tv_pu6:
                intentMap(5);
                break;
            case R.id.tv_introduction_more:
                // A very large max-lines value lifts the collapsed limit, and the "more" button is
                // then removed.
                tv_introduction.setMaxLines(100000);
                tv_introduction_more.setVisibility(View.GONE);
                break;
            case R.id.lin_contact_person:
                // Only agent listings open the agent detail page. Other publishers make this tap
                // do nothing.
                if (houseDetailResponse.getData().getBasic_data().getIs_type().equals("agent")) {
                    Intent intent = new Intent(this, ActivityDetailAgentNew.class);
                    intent.putExtra("agent_id", houseDetailResponse.getData().getAgent_data().getId());
                    startActivity(intent);
                }
                break;
            case R.id.lin_telegram:
                // Opens the agent's Telegram handle, then records a third-party IM click with
                // channel "4", the listing type, agent user, house id and the fixed codes "8" and
                // "64".
                intentTelegram(houseDetailResponse.getData().getAgent_data().getTelegram());

                int type_telegram = PhoneClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                        houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());

                ThirdIMClickParams.setThirdIMClickPost(this, "4", String.valueOf(type_telegram),
                        houseDetailResponse.getData().getBasic_data().getAgent_user() + "",
                        houseDetailResponse.getData().getBasic_data().getHouse_id() + "", "8", "64");

                break;
            case R.id.lin_whatsapp:
                // The WhatsApp path works the same way, with channel "3" and code "63".
                intentWhatsapp(houseDetailResponse.getData().getAgent_data().getWhatsapp());

                int type_whatsapp = PhoneClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                        houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());

                ThirdIMClickParams.setThirdIMClickPost(this, "3", String.valueOf(type_whatsapp),
                        houseDetailResponse.getData().getBasic_data().getAgent_user() + "",
                        houseDetailResponse.getData().getBasic_data().getHouse_id() + "",
                        "8", "63");
                break;
            default:
                break;
        }
    }

    /**
     * Returns is_follow to the caller with result code 24 so a list can update its star; before
     * the detail loads, no result is set. It finishes through backFinish in both cases.
     */
    private void resultData() {
        if (houseDetailResponse != null) {
            Intent intent = new Intent();

            intent.putExtra("isLike", houseDetailResponse.getData().getBasic_data().getIs_follow());
            setResult(24, intent);
        }
        backFinish();
    }

    /**
     * finish
     */
    private void backFinish() {
        // Any non-null "intent new task" extra restarts ActivityMain in a new, cleared task
        // instead of just finishing; this covers entry points that leave no screen behind this
        // one.
        if (getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Chat opens directly only when the microphone permission is already granted. Otherwise
     * permission is requested with code 112, and a later grant only shows a toast through
     * onPermissionsGranted, so the user taps chat again.
     */
    private void checkMicroPermissionGoChat() {
        //请求开启这个权限
        if (!PermissionManager.checkPermission(this, Constant.PERMS_RECORD_AUDIO)) {
            PermissionManager.requestPermission(this, getString(R.string.notice_microphone_info),
                    112, Constant.PERMS_RECORD_AUDIO);
        } else {
            goChat();
        }
    }

    /**
     * 联系人员
     * 点击经济人（IM 聊天）信息
     */

    private void goChat() {
        // An empty RONG_CONNECT_ID means the IM connection is not set up yet: initRongCloud
        // connects first and beginChat runs from its success callback.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat();
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String s) {
                    beginChat();
                }

            });
        }
    }

    //begin chat
    private void beginChat() {
        // Returns quietly when the detail or its agent is missing, so a chat tap before loading
        // does nothing here.
        if (houseDetailResponse.getData() == null || houseDetailResponse.getData().getAgent_data() == null) {
            return;
        }

        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson mGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        // Users without an account name or connect phone are sent to the binding screen (request
        // 1070) instead of chatting, the same gate as the phone and follow paths.
        if (mGson.getData().getAccount().isEmpty() && mGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        // IMClickParams.getType computes its own type for the IM click record, separate from the
        // PhoneClickParams type used for the chat bundle below.
        int type = IMClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());
        IMClickParams.setIMClickPost(this, houseDetailResponse.getData().getBasic_data().getHouse_id(),
                houseDetailResponse.getData().getBasic_data().getIs_type() + "", houseDetailResponse.getData().getBasic_data().getAgent_user() + "", type);


        String value = "";
        // Types 5 and 6 count as land: they choose the land name for the chat card, and value
        // becomes land_rent or land_buy; 7 and 8 give buy and rent.
        int config_type = PhoneClickParams.getType(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                houseDetailResponse.getData().getBasic_data().getConfig_type_name_2());
        switch (config_type) {
            case 5://land_rent
                value = "land_rent";
                break;
            case 6://land_buy
                value = "land_buy";

                break;
            case 7://house_buy
                value = "buy";

                break;
            case 8://house_rent
                value = "rent";

                break;
        }

        // 聊天页面对应的名称
        Bundle bundle = constationBundle(houseDetailResponse.getData().getBasic_data().getConfig_type_name_1(),
                houseDetailResponse.getData().getBasic_data().getHouse_id() + "", houseDetailResponse,
                (config_type == 5 || config_type == 6) ? getString(R.string.str_rong_land) : getString(R.string.str_rong_house),
                value);
        // Opens a private conversation keyed by the agent's rongcloud id and shown under the
        // agent's name; constationBundle supplies the listing card data.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, houseDetailResponse.getData().getAgent_data().getRongcloud(),
                houseDetailResponse.getData().getAgent_data().getName(), bundle);
        isIM = true;
        EventBus.getDefault().post(new MessageEvent("clear", 201));
    }

    private void intentMap(int current) {
        // Without coordinates the map screen is not opened. The detail must already be loaded,
        // because its basic data is read below.
        if (currentLng == null) {
            return;
        }
        // Land listings open ActivityHouseDetailMap and houses open ActivityHouseDetailMap2. Both
        // get the same extras: name, shortcut index as type, coordinates and address.
        if (land_type != null && !land_type.isEmpty()) {
            //地皮 地图
            Intent intent = new Intent(mContext, ActivityHouseDetailMap.class);
            intent.putExtra("houseName", houseDetailResponse.getData().getBasic_data().getShow_house_name());
            intent.putExtra("type", current);
            intent.putExtra("lat", houseDetailResponse.getData().getBasic_data().getMaps_lat());
            intent.putExtra("lng", houseDetailResponse.getData().getBasic_data().getMaps_lng());
            intent.putExtra("name", houseDetailResponse.getData().getBasic_data().getShow_house_name());
            intent.putExtra("address", houseDetailResponse.getData().getBasic_data().getShow_address());
            DetailHouseNewActivity.this.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ActivityHouseDetailMap2.class);
            intent.putExtra("houseName", houseDetailResponse.getData().getBasic_data().getShow_house_name());
            intent.putExtra("type", current);
            intent.putExtra("lat", houseDetailResponse.getData().getBasic_data().getMaps_lat());
            intent.putExtra("lng", houseDetailResponse.getData().getBasic_data().getMaps_lng());
            intent.putExtra("name", houseDetailResponse.getData().getBasic_data().getShow_house_name());
            intent.putExtra("address", houseDetailResponse.getData().getBasic_data().getShow_address());
            DetailHouseNewActivity.this.startActivity(intent);
        }
    }

    /**
     * 分享信息打点
     */

    private void shareReport(int type) {
        // Records one share. share_type is fixed at "1", and type carries the target code chosen
        // in the dialog (1 WeChat, 2 Moments, 3 Facebook, 13 Weibo, 14 WhatsApp); every reply is
        // ignored.
        ShareReportRequest request = new ShareReportRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setShare_id(houseId);
        request.setShare_type("1");
        request.setType(String.valueOf(type));
        request.setContent(urlShare);
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.share)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {


                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void noDataSuccess(String s) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable);
    }

    private void getPromotions(int type) {
        Map<String, Object> map = new HashMap<>();
        // Promotion query built as a map: os 2, the promotion type derived in getHouseInfoData,
        // the listing id, the token, and both need_info flags set to 0.
        map.put("os", 2);
        map.put("type", type);
        map.put("id", houseId);
        map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        map.put("need_info_arr", 0);
        map.put("need_info", 0);
        MyEasyHttp.create(this)
                .addUrl("promotions/getPromotions")
                .addPostBean(map)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String s) {
                        // Only the first promotion is used. A null reply, an empty list or a
                        // missing icon URL leaves the icon untouched with no click handler.
                        promotionsResponse = new Gson().fromJson(s, PromotionsResponse.class);
                        if (promotionsResponse == null || promotionsResponse.getData() == null || promotionsResponse.getData().size() <= 0 ||
                                promotionsResponse.getData().get(0).getIcon_img() == null || promotionsResponse.getData().get(0).getIcon_img().isEmpty()) {
                            return;
                        }
                        GlideUtils.loadHttpImg(mContext, promotionsResponse.getData().get(0).getIcon_img(), iv_act);
                        iv_act.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent promotionIntent = new Intent(mContext, PromotionsActivity.class);
                                // The click carries the first promotion's id, join status, title
                                // and success text, plus this listing's id as source_id; the
                                // result returns under request 1080.
                                promotionIntent.putExtra("id", String.valueOf(promotionsResponse.getData().get(0).getId()));
                                promotionIntent.putExtra("status", promotionsResponse.getData().get(0).getIs_join());
                                promotionIntent.putExtra("type", type);
                                promotionIntent.putExtra("title", promotionsResponse.getData().get(0).getTitle());
                                promotionIntent.putExtra("source_id", String.valueOf(houseId));
                                promotionIntent.putExtra("success_alert_content", promotionsResponse.getData().get(0).getSuccess_alert_content());
                                startActivityForResult(promotionIntent, 1080);
                            }
                        });
                    }

                    @Override
                    public void noDataSuccess(String s) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    /**
     * 下载首图后弹出分享框
     */
    public Bitmap returnBitMap(final String url) {
        // Downloads the share thumbnail with a fresh OkHttpClient on a new thread. Success and
        // failure both post message 1, so the share dialog opens in either case, and on failure
        // bitmap keeps its previous value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();

                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();

                    Response response = client.newCall(request).execute();
                    InputStream input = response.body().byteStream();
                    // Decodes the body stream into the shared field; decodeStream gives null for
                    // data that is not an image, and the dialog then falls back to the app logo.
                    bitmap = BitmapFactory.decodeStream(input);
                    response.close();
                    mHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(1);
                }
            }
        }).start();
        // Returns the field as it is when the thread starts; the share flow reads the field
        // itself, not this return value.
        return bitmap;
    }

    /**
     * Created during activity construction on the main thread, so messages from the download
     * thread are handled on the UI thread. Message 1 is the only one that opens the share dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showShareDialog();
            }
        }
    };

    private void showShareDialog() {

        // Default share copy by deal type: dealtype_used uses the buy strings, dealtype_rent the
        // rent strings, and anything else, including housetype_land, the land strings. The title
        // is the listing name followed by the suffix.
        if ("dealtype_used".equals(search_type)) {
            text = getString(R.string.str_share_buy_des);
            title = houseDetailResponse.getData().getBasic_data().getShow_house_name() + getString(R.string.str_share_buy_title);
        } else if ("dealtype_rent".equals(search_type)) {
            text = getString(R.string.str_share_rent_des);
            title = houseDetailResponse.getData().getBasic_data().getShow_house_name() + getString(R.string.str_share_rent_title);
        } else {
            text = getString(R.string.str_share_land_des);
            title = houseDetailResponse.getData().getBasic_data().getShow_house_name() + getString(R.string.str_share_land_title);
        }

        // seo标题和描述不为空时优先使用
        if (houseDetailResponse.getData().getSeo() != null && houseDetailResponse.getData().getSeo().getTile() != null && !houseDetailResponse.getData().getSeo().getTile().isEmpty()) {
            // A non-empty SEO title and description replace the defaults one at a time, so either
            // can apply without the other.
            title = houseDetailResponse.getData().getSeo().getTile();
        }

        if (houseDetailResponse.getData().getSeo() != null && houseDetailResponse.getData().getSeo().getDescription() != null && !houseDetailResponse.getData().getSeo().getDescription().isEmpty()) {
            text = houseDetailResponse.getData().getSeo().getDescription();
        }

        // Bottom sheet dialog built from dialog_share_house. One listener serves every option, and
        // the window is set full-width at the bottom after the listeners are attached.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_house, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In poster mode (isPic) each target shares the rendered lin_s view as an image;
                // otherwise it shares a web page with title, text, urlShare and the thumbnail,
                // which is the downloaded bitmap or else the app logo.
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        //"微信好友";
                        Platform.ShareParams shareParams = new Platform.ShareParams();


                        if (isPic) {
                            shareParams.setShareType(Platform.SHARE_IMAGE);
                            // The poster image is captured from the lin_s view in the dialog,
                            // which the "generate picture" option has filled.
                            shareParams.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                shareParams.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                shareParams.setImageData(bitmap);
                                isPic = false;
                            }
                            shareParams.setText(text);
                            shareParams.setTitle(title);
                            shareParams.setUrl(urlShare);
                        }

                        // Each share is followed by a report with the target's code, and the
                        // dialog is closed.
                        MobSDK.isAuth();
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.share(shareParams);
                        shareReport(1);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixinfriend:
                        //"微信朋友圈";
                        Platform.ShareParams mWShareParams_moment = new Platform.ShareParams();

                        if (isPic) {
                            mWShareParams_moment.setShareType(Platform.SHARE_IMAGE);
                            mWShareParams_moment.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            mWShareParams_moment.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                mWShareParams_moment.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                mWShareParams_moment.setImageData(bitmap);
                                isPic = false;
                            }
                            mWShareParams_moment.setText(text);
                            mWShareParams_moment.setTitle(title);
                            mWShareParams_moment.setUrl(urlShare);
                        }

                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoments.share(mWShareParams_moment);
                        shareReport(2);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_facebook:
                        //"Facebook";
                        Platform.ShareParams shareParams1 = new Platform.ShareParams();

                        if (isPic) {
                            shareParams1.setShareType(Platform.SHARE_IMAGE);
                            shareParams1.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            shareParams1.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                shareParams1.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                shareParams1.setImageData(bitmap);
                                isPic = false;
                            }
                            shareParams1.setText(text);
                            shareParams1.setTitle(title);
                            shareParams1.setUrl(urlShare);
                        }

                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.share(shareParams1);
                        shareReport(3);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weibo:
                        //"微博";
                        Platform.ShareParams shareParams2 = new Platform.ShareParams();

                        if (isPic) {
                            shareParams2.setShareType(Platform.SHARE_IMAGE);
                            shareParams2.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            shareParams2.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                shareParams2.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                shareParams2.setImageData(bitmap);
                                isPic = false;
                            }

                            // For Weibo the web-page share puts "title url" into both text and
                            // title instead of a separate URL field.
                            shareParams2.setText(title + " " + urlShare);
                            shareParams2.setTitle(title + " " + urlShare);
                        }

                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.share(shareParams2);
                        shareReport(13);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_whatsapp:
                        //"whatsapp";
                        Platform.ShareParams shareParams3 = new Platform.ShareParams();

                        if (isPic) {
                            shareParams3.setShareType(Platform.SHARE_IMAGE);
                            shareParams3.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            // The WhatsApp poster is also written to a file by returnFile, which
                            // later shares it again with an image path from its background thread.
                            returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)), shareParams3, "whatsapp");
                            isPic = false;
                        } else {
                            shareParams3.setShareType(Platform.SHARE_WEBPAGE);
                            // The WhatsApp web-page share takes its image from the banner's first
                            // view, cast to BitmapDrawable, and only when the banner has entries.
                            if (mDataList != null && mDataList.size() > 0) {
                                shareParams3.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());

                            }
                            shareParams3.setText(title + " " + urlShare);
                            shareParams3.setTitle(title + " " + urlShare);
                        }

                        Platform whattsapp = ShareSDK.getPlatform(WhatsApp.NAME);
                        whattsapp.share(shareParams3);
                        shareReport(14);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_link:
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies urlShare as plain text with the label "Label" and shows a toast;
                        // the dialog closes and poster mode is cleared.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", urlShare));
                        ToastUtil.showToast(mContext, getString(R.string.str_copy_success));
                        isPic = false;
                        dialog.dismiss();
                        break;
                    // Switches the dialog to poster mode: it hides the option row and divider,
                    // shows the poster scroll area, dims the background, turns the labels white
                    // and fills the poster from the detail. The next share target then sends this
                    // poster.
                    case R.id.view_generate_picture:
                        //生成分享图片
                        if (houseDetailResponse != null) {
                            isPic = true;
                            view.findViewById(R.id.lin_2).setVisibility(View.GONE);
                            view.findViewById(R.id.line).setVisibility(View.GONE);
                            view.findViewById(R.id.sc).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.lin).setBackgroundColor(getResources().getColor(R.color.black_t50));
                            ((TextView) view.findViewById(R.id.text_share_cancel)).setTextColor(getResources().getColor(R.color.white));


                            ((TextView) view.findViewById(R.id.tv_wechat)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_wechatmoments)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_facebook)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_weibo)).setTextColor(getResources().getColor(R.color.white));
                            ((TextView) view.findViewById(R.id.tv_whatsapp)).setTextColor(getResources().getColor(R.color.white));


                            //房屋编号
                            ((TextView) view.findViewById(R.id.tv_id)).setText("ID:" + houseDetailResponse.getData().getBasic_data().getHouse_id());
                            //图片
                            if (!houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land")) {
                                // Picture tiles for houses: 4 or more entries fill four tiles; 3
                                // fill three and make the fourth invisible so its space stays; 2
                                // fill two and remove tiles 3 and 4; 1 uses the single large
                                // item_img; 0 removes all four tiles.
                                if (mDataList.size() >= 4) {
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(0).path, (GlideFrameLayout2) view.findViewById(R.id.item_img1));
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(1).path, (GlideFrameLayout2) view.findViewById(R.id.item_img2));
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(2).path, (GlideFrameLayout2) view.findViewById(R.id.item_img3));
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(3).path, (GlideFrameLayout2) view.findViewById(R.id.item_img4));
                                } else if (mDataList.size() == 3) {
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(0).path, (GlideFrameLayout2) view.findViewById(R.id.item_img1));
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(1).path, (GlideFrameLayout2) view.findViewById(R.id.item_img2));
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(2).path, (GlideFrameLayout2) view.findViewById(R.id.item_img3));
                                    view.findViewById(R.id.item_img4).setVisibility(View.INVISIBLE);
                                } else if (mDataList.size() == 2) {
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(0).path, (GlideFrameLayout2) view.findViewById(R.id.item_img1));
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(1).path, (GlideFrameLayout2) view.findViewById(R.id.item_img2));

                                    view.findViewById(R.id.item_img4).setVisibility(View.GONE);
                                    view.findViewById(R.id.item_img3).setVisibility(View.GONE);
                                } else if (mDataList.size() == 1) {
                                    view.findViewById(R.id.item_img).setVisibility(View.VISIBLE);
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(0).path, (GlideFrameLayout2) view.findViewById(R.id.item_img));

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
                            } else {
                                // Land posters always use the single large image with the first
                                // banner entry, or no image when the banner is empty.
                                if (mDataList.size() > 0) {
                                    view.findViewById(R.id.item_img).setVisibility(View.VISIBLE);
                                    GlideUtils.loadTargetImg0(mContext, mDataList.get(0).path, (GlideFrameLayout2) view.findViewById(R.id.item_img));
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
                            }
                            //主标题
                            ((TextView) view.findViewById(R.id.tv_title)).setText(houseDetailResponse.getData().getBasic_data().getShow_house_name());

                            //价格
                            if (land_type != null && !land_type.isEmpty()) {
                                ((TextView) view.findViewById(R.id.tv_price)).setText(houseDetailResponse.getData().getBasic_data().getCurrency_price_price_arr().getShow_price_total().getStart()
                                        + houseDetailResponse.getData().getBasic_data().getCurrency_price_price_arr().getShow_price_total().getMid());
                                //考虑币种元
                                ((TextView) view.findViewById(R.id.tv_price_unit)).setText(houseDetailResponse.getData().getBasic_data().getCurrency_price_price_arr().getShow_price_total().getEnd());
                            } else {
                                ((TextView) view.findViewById(R.id.tv_price)).setText(houseDetailResponse.getData().getBasic_data().getCurrency_price_price_arr().getShow_price2().getStart()
                                        + houseDetailResponse.getData().getBasic_data().getCurrency_price_price_arr().getShow_price2().getMid());
                                //考虑币种元
                                ((TextView) view.findViewById(R.id.tv_price_unit)).setText(houseDetailResponse.getData().getBasic_data().getCurrency_price_price_arr().getShow_price2().getEnd());
                            }
                            //交付 || 批准号
                            String str = "";
                            // Poster summary line: house type, then a middle-dot separator with
                            // the area unless it is empty or "-", then another with show_house.
                            // For example, "Villa", "200" and "3" give "Villa・200・3". Only the
                            // non-empty parts are added.
                            if (houseDetailResponse.getData().getBasic_data().getHouse_type() != null && !houseDetailResponse.getData().getBasic_data().getHouse_type().isEmpty()) {
                                str += houseDetailResponse.getData().getBasic_data().getHouse_type();
                                //标题交付
                                if (!houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land")) {
                                    ((TextView) view.findViewById(R.id.tv_delivery)).setText(houseDetailResponse.getData().getBasic_data().getHouse_type());
                                }
                            }
                            //size
                            if (houseDetailResponse.getData().getBasic_data().getShow_area() != null && !houseDetailResponse.getData().getBasic_data().getShow_area().isEmpty() && !houseDetailResponse.getData().getBasic_data().getShow_area().equals("-")) {
                                str += ("\u30fb" + houseDetailResponse.getData().getBasic_data().getShow_area());
                                ((TextView) view.findViewById(R.id.tv_area)).setText(houseDetailResponse.getData().getBasic_data().getShow_area());
                            }
                            //bedroom
                            if (houseDetailResponse.getData().getBasic_data().getShow_house() != null && !houseDetailResponse.getData().getBasic_data().getShow_house().isEmpty()) {
                                str += ("\u30fb" + houseDetailResponse.getData().getBasic_data().getShow_house());
                                // For houses the bedroom cell shows the numeric bedroom count plus
                                // its label, not the show_house text used in the summary line.
                                if (!houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land")) {
                                    ((TextView) view.findViewById(R.id.tv_bedroom)).setText(houseDetailResponse.getData().getBasic_data().getBed_room_number() + getResources().getString(R.string.morcondition_bedroom));
                                }
                            }
                            //地皮
                            if (houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land")) {
                                ((TextView) view.findViewById(R.id.tv_t1)).setText(getString(R.string.str_land_property));
                                ((TextView) view.findViewById(R.id.tv_t2)).setText(getString(R.string.str_land1_title));

                                // Land posters relabel the two cells as property and land-nature
                                // fields. property and show_nature must be non-null, and empty
                                // values leave the layout text.
                                if (!houseDetailResponse.getData().getBasic_data().getProperty().isEmpty()) {
                                    ((TextView) view.findViewById(R.id.tv_delivery)).setText(houseDetailResponse.getData().getBasic_data().getProperty());
                                }

                                if (!houseDetailResponse.getData().getBasic_data().getShow_nature().isEmpty()) {
                                    ((TextView) view.findViewById(R.id.tv_bedroom)).setText(houseDetailResponse.getData().getBasic_data().getShow_nature());
                                }

                            }

                            ((TextView) view.findViewById(R.id.tv_describe)).setText(str);
                            ((TextView) view.findViewById(R.id.tv_address)).setText(houseDetailResponse.getData().getBasic_data().getShow_address());
                            //二维码
                            Bitmap bmp = QRCodeUtil.QRCode(mContext, urlShare, 200, 200);
                            ((ImageView) view.findViewById(R.id.iv_qr)).setImageBitmap(bmp);
                        }
                        break;
                    // The complaint screen gets type 3 for land and 2 for houses. The listing's
                    // house id and name go in the agent_id and agent_name extras.
                    case R.id.view_complaint:
                        Intent intent = new Intent(mContext, ActivityComplaint.class);
                        intent.putExtra("type", houseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land") ? 3 : 2);
                        intent.putExtra("agent_id", houseDetailResponse.getData().getBasic_data().getHouse_id() + "");
                        intent.putExtra("agent_name", houseDetailResponse.getData().getBasic_data().getShow_house_name());
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    // Cancel and a tap on the background both close the dialog and clear poster
                    // mode.
                    case R.id.text_share_cancel:
                    case R.id.rel:
                        isPic = false;
                        dialog.dismiss();
                        break;
                }
            }
        };

        RelativeLayout variableLayout = view.findViewById(R.id.view_share_weixin);
        RelativeLayout weixinfriendLayout = view.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout facebookLayout = view.findViewById(R.id.view_share_facebook);
        RelativeLayout weiboLayout = view.findViewById(R.id.view_share_weibo);
        RelativeLayout whatsappLayout = view.findViewById(R.id.view_share_whatsapp);
        RelativeLayout linkLayout = view.findViewById(R.id.view_share_link);
        RelativeLayout rel_generate = view.findViewById(R.id.view_generate_picture);
        RelativeLayout rel_complaint = view.findViewById(R.id.view_complaint);
        RelativeLayout rel = view.findViewById(R.id.rel);
        TextView cancelTextView = view.findViewById(R.id.text_share_cancel);

        variableLayout.setOnClickListener(listener);
        weixinfriendLayout.setOnClickListener(listener);
        facebookLayout.setOnClickListener(listener);
        weiboLayout.setOnClickListener(listener);
        whatsappLayout.setOnClickListener(listener);
        linkLayout.setOnClickListener(listener);
        cancelTextView.setOnClickListener(listener);
        rel_generate.setOnClickListener(listener);
        rel_complaint.setOnClickListener(listener);
        rel.setOnClickListener(listener);

        // The decor padding is removed and the width set to match the parent so the sheet spans
        // the screen at the bottom.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * 将图片写入文件后分享
     */
    public void returnFile(final Bitmap bitmap, final Platform.ShareParams shareParams, final String type) {
        try {
            new OkHttpClient();
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // The target is a file in the external storage root whose name is the current
            // millisecond count followed by "jpg".
            final File file = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "jpg");

            // Compression and file writing run on a new thread; sharing goes back to the UI thread
            // through runOnUiThread after the file is closed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // JPEG quality 100. The bytes are then copied from memory to the file in
                        // 100 KB chunks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        file.getParentFile().mkdirs();
                        file.createNewFile();

                        final FileOutputStream fout = new FileOutputStream(file);
                        final InputStream in = new ByteArrayInputStream(baos.toByteArray());
                        byte b[] = new byte[1024 * 100];
                        int j = 0;
                        while ((j = in.read(b)) != -1) {
                            fout.write(b, 0, j);
                        }

                        fout.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareParams.setImagePath(file.getPath());
                                // type picks the platform: "whatsapp" or "instagram". Any other
                                // value writes the file but shares nothing.
                                if (type.equals("whatsapp")) {
                                    Platform whatsapp = ShareSDK.getPlatform(WhatsApp.NAME);
                                    whatsapp.share(shareParams);
                                } else if (type.equals("instagram")) {
                                    Platform instagram = ShareSDK.getPlatform(Instagram.NAME);
                                    instagram.share(shareParams);
                                }
                            }
                        });

                    } catch (Exception ex) {
                        ex.printStackTrace();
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
     * 关注/取消关注
     */
    private void setFollowData() {
        // Same binding gate as chat and phone calls: without an account name or connect phone the
        // binding screen opens under request 1070 and no follow request is sent.
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson mGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        if (mGson.getData().getAccount().isEmpty() && mGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        SetFollowRequest request = new SetFollowRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setResource_id(houseId);
        // The follow type is search_type, except land listings, which send dealtype_rent in place
        // of housetype_land.
        request.setType(search_type.equals("housetype_land") ? "dealtype_rent" : search_type);
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.setFollow)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String s) {
                        // The request does not say the new state, so success just flips the local
                        // is_follow between 0 and 1 and redraws the star; resultData later reports
                        // the flipped value. A failed request changes nothing.
                        if (houseDetailResponse.getData().getBasic_data().getIs_follow() == 1) {
                            houseDetailResponse.getData().getBasic_data().setIs_follow(0);
                            img_title_right.setImageResource(R.mipmap.img_star_default);
                        } else {
                            houseDetailResponse.getData().getBasic_data().setIs_follow(1);
                            img_title_right.setImageResource(R.mipmap.img_star_select);
                        }
                    }

                    @Override
                    public void noDataSuccess(String s) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * 地皮详情--推荐地皮
     */
    protected DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean> getLandAdapter(List<HouseDetailResponse.DataBean.HousePriceNearbyBean> list_near) {
        // Row adapter for related land listings; a null list gives a null adapter. Rows use
        // item_house, with the area text in the type slot and price as start + mid plus end as the
        // unit.
        if (list_near == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean>(this, list_near, R.layout.item_house) {

            @Override
            public void convert(DBaseRecyclerHolder holder, HouseDetailResponse.DataBean.HousePriceNearbyBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, bean.getShow_house_name());
                holder.setText(R.id.item_house_area_text, bean.getShow_address());
                holder.setText(R.id.item_house_type_text, bean.getShow_area());
                holder.setText(R.id.item_house_price_text, bean.getCurrency_price_show_price().getStart() + bean.getCurrency_price_show_price().getMid());
                holder.setText(R.id.item_house_price_type_text, bean.getCurrency_price_show_price().getEnd());
                // Ad label "AD" when is_adv is 1 and an empty label otherwise, using
                // ViewShowUtil's label style 3.
                ViewShowUtil.setLabel(mContext, bean.getIs_adv() == 1 ? "AD" : "", 3, (TextView) holder.getView(R.id.item_label_text));

                GlideUtils.loadTargetImg(mContext, bean.getShow_face_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                // Each bind clears both tag containers before adding, because the holders are
                // recycled. Every tag goes into both the collapsed one-line layout and the
                // expanded wrapping layout.
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();

                int mWidth = 0;
                if (bean.getSuggested_use_show_arr() != null) {
                    for (int i = 0; i < bean.getSuggested_use_show_arr().size(); i++) {
                        ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext,
                                bean.getSuggested_use_show_arr().get(i).getValue()));
                        ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext,
                                bean.getSuggested_use_show_arr().get(i).getValue()));
                        // A third copy of each tag is measured with unbounded specs, and the
                        // widths are summed so the total natural width of all tags can be compared
                        // with the row width.
                        TextView tv = ViewShowUtil.getDefaultTextView(mContext, bean.getSuggested_use_show_arr().get(i).getValue());
                        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        mWidth += tv.getMeasuredWidth();
                    }

                }

                // With no suggested uses, the tag row and its toggle are hidden.
                if (bean.getSuggested_use_show_arr() != null && bean.getSuggested_use_show_arr().size() > 0) {
                    holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.lin).setVisibility(View.GONE);
                    holder.getView(R.id.rel_more).setVisibility(View.GONE);
                }


                int finalMWidth = mWidth;
                // The comparison waits for layout, when the row width is known, and the listener
                // removes itself after the first call. If the tags' total width is larger, for
                // example 420 px of tags in a 300 px row, the expand arrow shows; otherwise it is
                // invisible but keeps its space.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                        if (finalMWidth > holder.getView(R.id.lin).getWidth()) {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // isfold 1 shows the expanded tags with the up arrow, and 0 shows the single line
                // with the down arrow. Other values leave the views as they were.
                if (bean.getIsfold() == 1) {
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                } else if (bean.getIsfold() == 0) {
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fold state changes only while the arrow is visible, so rows whose
                        // tags fit never expand. The full rebind from notifyDataSetChanged then
                        // applies the new state.
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                            if (bean.getIsfold() == 0) {
                                bean.setIsfold(1);
                            } else {
                                bean.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                //remark_text
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);

                // The media badge prefers video over VR: status_vedio above 0 shows the play icon,
                // else status_vrsee above 0 shows the VR icon, else no badge.
                if (bean.getStatus_vedio() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                } else if (bean.getStatus_vrsee() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                } else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * 公共方法 用于房屋详情
     */

    protected DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean> getHouseAdapter(List<HouseDetailResponse.DataBean.HousePriceNearbyBean> datas) {
        // Row adapter for related house listings; a null list gives a null adapter. The type line
        // comes from getHouseTypeText, price is "start mid" with end as the unit, and the tag row
        // holds the labels described below.
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<HouseDetailResponse.DataBean.HousePriceNearbyBean>(this, datas, R.layout.item_house) {

            @Override
            public void convert(DBaseRecyclerHolder holder, HouseDetailResponse.DataBean.HousePriceNearbyBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, bean.getShow_house_name());
                //地址
                holder.setText(R.id.item_house_area_text, bean.getShow_address());
                // Bedroom count and area are truncated to whole numbers before joining, so an area
                // of 85.7 shows as 85.
                holder.setText(R.id.item_house_type_text, getHouseTypeText(bean.getShow_house_type(), (int) bean.getBed_room_number(), String.valueOf((int) bean.getArea())));
                holder.setText(R.id.item_house_price_text, bean.getCurrency_price_show_price().getStart() + " " + bean.getCurrency_price_show_price().getMid());
                holder.setText(R.id.item_house_price_type_text, bean.getCurrency_price_show_price().getEnd());
                // The ad label works the same way as in land rows.
                ViewShowUtil.setLabel(mContext, bean.getIs_adv() == 1 ? "AD" : "", 3,
                        (TextView) holder.getView(R.id.item_label_text));
                GlideUtils.loadTargetImg(mContext, bean.getShow_face_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();

                int totalWidth = 0;
                // Tag order in house rows: real-listing badge, deposit and payment label (both
                // "1"), label_ids_arr, then characteristics. totalWidth sums their unconstrained
                // widths for the arrow check. label_ids_arr must be non-null for the loop.
                if (bean.getTrue_authen() != null && "2".equals(bean.getTrue_authen())) {
                    //real
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRealProperty(mContext));
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRealProperty(mContext));
                    TextView tv2 = ViewShowUtil.getRealProperty(mContext);
                    tv2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    totalWidth = totalWidth+tv2.getMeasuredWidth();
                }
                //象征性标签
                if (bean.getDeposit() != null && ("1").equals(bean.getDeposit()) && bean.getPay_times() != null && ("1").equals(bean.getPay_times())) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRBLabelTextView(mContext, getString(R.string.str_deposit_one_pay_on)));
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRBLabelTextView(mContext, getString(R.string.str_deposit_one_pay_on)));
                    TextView tv = ViewShowUtil.getRBLabelTextView(mContext, getString(R.string.str_deposit_one_pay_on));
                    tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    totalWidth = totalWidth+tv.getMeasuredWidth();
                }
                for (int i = 0; i < bean.getLabel_ids_arr().size(); i++) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRBLabelTextView(mContext, bean.getLabel_ids_arr().get(i).getValue()));
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRBLabelTextView(mContext, bean.getLabel_ids_arr().get(i).getValue()));
                    TextView tv = ViewShowUtil.getRBLabelTextView(mContext, bean.getLabel_ids_arr().get(i).getValue());
                    tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    totalWidth = totalWidth+tv.getMeasuredWidth();
                }

                // Characteristics are optional: null skips them, while label_ids_arr above is read
                // without a check.
                if (bean.getCharacteristics_arr() != null) {
                    for (int i = 0; i < bean.getCharacteristics_arr().size(); i++) {
                        ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext, bean.getCharacteristics_arr().get(i).getValue()));
                        ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext, bean.getCharacteristics_arr().get(i).getValue()));
                        TextView tv = ViewShowUtil.getDefaultTextView(mContext, bean.getCharacteristics_arr().get(i).getValue());
                        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        totalWidth = totalWidth+tv.getMeasuredWidth();
                    }
                }

                /**
                 * 展示和隐藏
                 */
                if ((bean.getTrue_authen() != null && "2".equals(bean.getTrue_authen()) || (bean.getDeposit() != null && "1".equals(bean.getDeposit())))
                        || bean.getCharacteristics_arr() != null && bean.getCharacteristics_arr().size() > 0 ||
                        (bean.getLabel_ids_arr() != null && bean.getLabel_ids_arr().size() > 0)) {
                    // The row is visible when there is a real-listing badge, a deposit value of
                    // "1" (pay_times is not checked here), any characteristic or any label.
                    // Otherwise the row and toggle are hidden.
                    holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.lin).setVisibility(View.GONE);
                    holder.getView(R.id.rel_more).setVisibility(View.GONE);
                }

                // The width check after layout and the fold toggle work the same way as in land
                // rows.
                int finalTotalWidth = totalWidth;
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                        if (finalTotalWidth > holder.getView(R.id.lin).getWidth()) {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });


                if (bean.getIsfold() == 1) {
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                } else if (bean.getIsfold() == 0) {
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                            if (bean.getIsfold() == 0) {
                                bean.setIsfold(1);
                            } else {
                                bean.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // House rows never show the remark line.
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);

            }
        };
    }

    /**
     * 建议用途列表
     */

    private DBaseRecyclerAdapter<String> getSuggestAdapter(List<String> suggested_use_arr) {
        // Plain text list for suggested uses, one string per item_suggest row. A null list gives a
        // null adapter.
        if (suggested_use_arr == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<String>(this, suggested_use_arr, R.layout.item_suggest) {

            @Override
            public void convert(DBaseRecyclerHolder holder, String bean, int position, boolean isScrolling) {
                holder.setText(R.id.tv, bean);
            }
        };
    }

    /**
     * 当值为空时不显示，相反则显示
     *
     * @param hide_or_show
     * @param text
     * @param value
     */

    private void showOrHideAndSetValue(View hide_or_show, TextView text, String value) {
        // value must be non-null. An empty string hides the whole row; anything else shows the row
        // and sets the text.
        if (value.isEmpty()) {
            hide_or_show.setVisibility(View.GONE);
        } else {
            hide_or_show.setVisibility(View.VISIBLE);
            text.setText(value);
        }
    }

    /**
     * 显示地图
     */

    private void showMap() {
        // Creates the map on demand after the detail loads. Because MapView lifecycle calls are
        // manual, onCreate and onResume are forwarded here, and the activity callbacks forward the
        // rest.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // Initialization errors are only printed; the availability check below still decides
        // whether the map is requested.
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Play services are checked again with the older API. A failure shows the system error
        // dialog instead of loading the map, and success requests the map asynchronously with
        // onMapReady as the callback.
        int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (isAvailable != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(isAvailable, this, 0).show();
        } else {
            mapView.getMapAsync(this);
        }
    }

    /**
     * Label helper: 0 hides the view; 1 shows the recommend text on a green background; any other
     * non-zero value shows the view with empty text.
     */
    protected void setLabel(int i, TextView textView) {
        String str = "";
        if (i == 0) {
            //不显示标签
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        switch (i) {
            case 1:
                str = getString(R.string.str_recommend);
                textView.setBackground(getDrawable(R.drawable.bg_label_green));
                break;
        }

        textView.setText(str);
    }

    /**
     * 拼接元素
     */
    protected String getHouseTypeText(String house_type, int room, String area) {
        // Joins type, bedrooms and area with a separator made of a space, the vertical-space
        // string and a space. A null type counts as empty, 0 bedrooms drop the bedroom part, and
        // an area of "0" drops the area part.
        String spaceText = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        if (TextUtils.isEmpty(house_type)) house_type = "";
        String mRoom;
        String mArea;
        if (room == 0) mRoom = "";
        else mRoom = room + getString(R.string.home_page_header_bed);

        if (area.equals("0")) mArea = "";
        else mArea = area + getString(R.string.str_area_square);

        // Parts are joined in the order type, bedrooms, area, skipping empty ones. For example,
        // ("", 3, "120") gives the bedroom text, separator and area text; ("Villa", 0, "0") gives
        // "Villa"; all empty gives "".
        if (house_type.equals("")) {
            if (mRoom.equals("")) {
                house_type = mArea;
            } else if (mArea.equals("")) {
                house_type = mRoom;
            } else {
                house_type = mRoom + spaceText + mArea;
            }
        } else {
            if (mRoom.equals("")) {
                if (!mArea.equals(""))
                    house_type = house_type + spaceText + mArea;
            } else {
                if (mArea.equals(""))
                    house_type = house_type + spaceText + mRoom;
                else
                    house_type = house_type + spaceText + mRoom + spaceText + mArea;
            }
        }
        return house_type;
    }


    /**
     * Asks AppConfig for config data and keeps the house types from the callback. The return value
     * is whatever houseDatas holds once the call returns, or a new empty list while it is still
     * null.
     */
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetype, List<ConfigSupportGson.DataBean.GetSupportBean> getSupport, List<ConfigPropertyGson.DataBean.PropertyBean> property, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertype, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovation_condition, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> ChildrenBeanXX) {
                houseDatas = housetype;
            }
        });
        if (houseDatas == null) {
            return new ArrayList<>();
        }
        return houseDatas;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Converts the stored Baidu-model coordinate to a Google LatLng, adds a marker titled with
        // the listing name and address, and centres the camera there at the map's default zoom.
        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(currentLng.latitude, currentLng.longitude);
        googleMap.addMarker(new MarkerOptions().position(latLng)
                .title(houseDetailResponse.getData().getBasic_data().getShow_house_name()).snippet(houseDetailResponse.getData().getBasic_data().getShow_address())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }


    /**
     * Baidu map load callback. It zooms to level 13 through mBaiduMap.
     */
    @Override
    public void onMapLoaded() {
        //地图加载完成回调
        mMapStatus = new MapStatus.Builder()
                .zoom(13)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }




    /**
     * Returning false leaves the default handling of a my-location tap in place.
     */
    @Override
    public boolean onMyLocationClick() {
        //我的位置按钮点击事件监听
        return false;
    }

    /**
     * 实现点聚合MyItem类----实现信息窗口显示所需的各种值
     */
    public class MyItem implements ClusterItem {

        /**
         * Fixed position given at construction. houseId defaults to 0 until setHouseId is called.
         */
        private final LatLng mPosition;
        private int houseId;

        /**
         * Cluster entry for the Baidu ClusterManager. Every item uses the same location icon.
         */
        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction);
        }

    }

    /**
     * Permission grants only show a toast, and denials do nothing; neither continues the chat
     * flow.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        ToastUtil.showToast(getApplicationContext(), "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    /**
     * Fades in only views that are not visible yet. Visible views return at once with no
     * animation, so repeated calls during scrolling do not restart it.
     */
    public static void fadeIn(final View view, float startAlpha, float endAlpha, long duration) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * The standard fade-in: 0 to 1 alpha over 400 ms, and the view is enabled again afterwards.
     */
    public static void fadeIn(View view) {
        fadeIn(view, 0.00f, 1.00f, 400);
        view.setEnabled(true);
    }

    /**
     * Disables the view and starts a 400 ms fade to 0, then sets GONE straight away; views that
     * are not visible are left alone.
     */
    public static void fadeOut(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        AlphaAnimation animation = new AlphaAnimation(1.00f, 0.00f);
        animation.setDuration(400);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * MapView needs these lifecycle calls forwarded. mapView stays null until showMap runs, hence
     * the checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * The map pauses before super.onPause.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    /**
     * Pending detail, share-report and follow requests are cancelled before the map is destroyed;
     * the location layer is turned off only if a Baidu map was set.
     */
    @Override
    protected void onDestroy() {
        MyEasyHttp.cancelDisposable(disposables);
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mBaiduMap != null) {
            //关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }

    /**
     * The BaseNetView retry hook has an empty body, so a reload tap does not repeat
     * getHouseInfoData.
     */
    @Override
    public void reLoadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the quiz screen's return (request 0x803 with result 0x80D) restores the down arrow;
        // other results leave the icon as it is.
        if (requestCode == 0x803 && resultCode == 0x80D) {
            ivQuzi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_white_arrow_down), null);
        }
    }
}
