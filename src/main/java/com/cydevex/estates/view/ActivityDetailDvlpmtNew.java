/*
 * Shows the detail page of one property development: it posts the development id to the
 * "development/info" endpoint, rewrites and parses the JSON into a DvlInfoBean, and hands it to
 * the main thread through handler_net, where showInfo fills the banner, prices, info rows, map,
 * house-type list, feature grids, payment plan, agent bar and similar-development list. Most click
 * handlers, the share dialog, the follow toggle and the chat start read the shared dvlInfoBean
 * field, so they depend on that first response having arrived. Secondary panels (floor types,
 * house types, more house types) are fragments kept in the fragments list and swapped inside the
 * fr_ container by hideOthersFragment. Leaving the page through the back button, the back key or
 * the title back icon goes through resultData, which reports the current follow state to the
 * caller before finishing.
 */
package com.cydevex.estates.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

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
import com.cydevex.estates.adapter.PayPlanAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.home.HouseSupportAdapter4;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.house.HouseNewHouseTypePicAdapter3;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.util.BitmapUtils;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.QRCodeUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2Top10Radius;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.dvlpmt.FloorTypeMoreNewFragment;
import com.cydevex.estates.view.dvlpmt.FloorTypeNewFragment;
import com.cydevex.estates.view.dvlpmt.HouseTypeFragmentNew;
import com.cydevex.estates.view.dvlpmt.InfoFragment;
import com.cydevex.estates.view.dvlpmt.NewsFragment;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides being the screen itself, the activity is its own permission callback, Baidu map-loaded
 * and my-location listener, and the reload listener of the BaseNetView, whose retry leads to
 * reLoadData and a fresh detail request.
 */
public class ActivityDetailDvlpmtNew extends OtherBaseActivity implements EasyPermissions.PermissionCallbacks, BaiduMap.OnMapLoadedCallback,
        BaiduMap.OnMyLocationClickListener, BaseNetView.ReLoadDataListener{
    // 权限相关
    private final static String PERMISSION_FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION;
    protected final static int REQUEST_FINE_LOCATION_ACCESS_PERMISSION = 102;

    @BindView(R.id.banner_newhousedetail_top)
    FlyBanner banner_newhousedetail_top;//图集滚动轮播
    @BindView(R.id.devlmp_chat_layout)
    TextView chatLayout;//人下面的聊天
    /**
     * Country code read from the stored app config in onCreate; the similar-development adapter
     * compares it with "CN" to choose between the China and the abroad video covers.
     */
    private String countryCode;
    /**
     * Null until the first successful detail response reaches handler_net case 1; showInfo, the
     * click handlers, the share dialog and resultData all read it from then on, and case 3 flips
     * its follow flag in place.
     */
    private DvlInfoBean dvlInfoBean;
    private FloorTypeNewFragment floorTypeFragment;
    private FloorTypeMoreNewFragment floorTypeMoreFragment;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.fr_)
    FrameLayout fr_;
    private FragmentManager fragmentManager;
    /**
     * Every fragment that has been added to the fr_ container, in the order it was created, so
     * hideOthersFragment can hide all of them except the one being shown.
     */
    private List<Fragment> fragments;
    private HouseTypeFragmentNew houseTypeFragment;
    @BindView(R.id.img_title_right_share)
    ImageView img_title_right_share;
    private InfoFragment infoFragment;
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;
    @BindView(R.id.item_agent_avatar3)
    RoundedImageView item_agent_avatar3;
    @BindView(R.id.item_house_type)
    TextView item_house_type;//状态
    @BindView(R.id.iv_quiz)
    TextView ivQuzi;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_read)
    ImageView iv_read;
    @BindView(R.id.layout_contact_agenter_whatsapp)
    TextView layout_contact_agenter_whatsapp;
    @BindView(R.id.layout_detail_newhouse_feature)
    LinearLayout layout_detail_newhouse_feature;
    @BindView(R.id.devlmp_phone_num_layout)
    TextView layout_detail_newhouse_phone;
    @BindView(R.id.layout_detail_newhouse_service)
    LinearLayout layout_detail_newhouse_service;
    @BindView(R.id.layout_detail_newhouse_support)
    LinearLayout layout_detail_newhouse_support;
    @BindView(R.id.layout_detail_newhouse_typepic)
    LinearLayout layout_detail_newhouse_typepic;
    @BindView(R.id.layout_map_up_newhouse)
    LinearLayout layout_map_up_newhouse;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.lin_11)
    LinearLayout lin_11;
    @BindView(R.id.lin_agent1)
    LinearLayout lin_agent1;
    @BindView(R.id.lin_agent2)
    LinearLayout lin_agent2;
    @BindView(R.id.lin_agent3)
    LinearLayout lin_agent3;
    @BindView(R.id.lin_agent_t)
    LinearLayout lin_agent_t;
    @BindView(R.id.lin_at_1)
    LinearLayout lin_at_1;
    @BindView(R.id.lin_at_2)
    LinearLayout lin_at_2;
    @BindView(R.id.lin_at_3)
    LinearLayout lin_at_3;
    @BindView(R.id.lin_base_info2)
    LinearLayout lin_base_info2;
    @BindView(R.id.lin_base_info3)
    LinearLayout lin_base_info3;
    @BindView(R.id.lin_base_info4)
    LinearLayout lin_base_info4;
    @BindView(R.id.lin_base_info5)
    LinearLayout lin_base_info5;
    @BindView(R.id.lin_base_info6)
    LinearLayout lin_base_info6;
    @BindView(R.id.lin_base_info7)
    LinearLayout lin_base_info7;
    @BindView(R.id.lin_base_info8)
    LinearLayout lin_base_info8;
    @BindView(R.id.lin_base_info9)
    LinearLayout lin_base_info9;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.lin_house_address)
    LinearLayout lin_house_address;
    @BindView(R.id.lin_house_post)
    LinearLayout lin_house_post;
    @BindView(R.id.lin_sim)
    LinearLayout lin_sim;

    //相似楼盘
    private DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> listAdapter;

    // baiduMap
    BaiduMap mBaiduMap;

    //聚合
    private ClusterManager<MyItem> mClusterManager;

    /**
     * Banner items built by showInfo; ImageItem fields are reused as tags: height is the kind (1
     * photo, 2 video, 3 VR), width is the size of the list when a video or VR entry was inserted,
     * and mimeType holds the photo uuid or the video/VR link URL.
     */
    private List<ImageItem> mDataList;
    HouseNewHouseTypePicAdapter3 mHouseNewHouseTypePicAdapter;
    /**
     * Last map status built by showMap; it is replaced when the delayed zoom-in runs a second
     * later.
     */
    MapStatus mMapStatus;
    @BindView(R.id.map_linear)
    LinearLayout mapLinear;
    @BindView(R.id.mapview_housedetail_newhouse)
    MapView mapview_housedetail_newhouse;
    @BindView(R.id.detail_house_new_base_net)
    BaseNetView netView;
    private DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentNewsBean> newsAdapter;
    private NewsFragment newsFragment;
    @BindView(R.id.recycler_house_new_feature)
    RecyclerView recycler_house_new_feature;
    @BindView(R.id.recycler_house_new_service)
    RecyclerView recycler_house_new_service;
    @BindView(R.id.recycler_house_new_support)
    RecyclerView recycler_house_new_support;
    @BindView(R.id.recycler_housetype_pic)
    RecyclerView recycler_housetype_pic;
    @BindView(R.id.recycler_payment_plan)
    RecyclerView recycler_payment_plan;
    @BindView(R.id.recyclerview_similar_homes)
    RecyclerView recyclerview_similar_homes;
    @BindView(R.id.rel_read)
    LinearLayout rel_read;
    @BindView(R.id.scrollview_newhouse_detail)
    NestedScrollView scrollview_newhouse_detail;
    @BindView(R.id.text_house_detail_price)
    TextView text_house_detail_price;
    @BindView(R.id.text_house_detail_price2)
    TextView text_house_detail_price2;
    @BindView(R.id.text_house_detail_price_unit)
    TextView text_house_detail_price_unit;
    @BindView(R.id.text_house_new_detail_intr)
    TextView text_house_new_detail_intr;//楼盘简介
    @BindView(R.id.text_house_new_detail_name)
    TextView text_house_new_detail_name;
    @BindView(R.id.text_housenew_detail_developation_id)
    TextView text_housenew_detail_developation_id;
    @BindView(R.id.text_rent_income)
    TextView text_rent_income;
    @BindView(R.id.text_years_recent_gain)
    TextView text_years_recent_gain;
    private FragmentTransaction transition;
    @BindView(R.id.tv_base_info2)
    TextView tv_base_info2;
    @BindView(R.id.tv_base_info3)
    TextView tv_base_info3;
    @BindView(R.id.tv_base_info4)
    TextView tv_base_info4;
    @BindView(R.id.tv_base_info5)
    TextView tv_base_info5;
    @BindView(R.id.tv_base_info6)
    TextView tv_base_info6;
    @BindView(R.id.tv_base_info7)
    TextView tv_base_info7;
    @BindView(R.id.tv_base_info8)
    TextView tv_base_info8;
    @BindView(R.id.tv_base_info9)
    TextView tv_base_info9;
    @BindView(R.id.tv_data)
    TextView tv_data;//届数
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_feature_more)
    TextView tv_feature_more;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_house_address)
    TextView tv_house_address;
    @BindView(R.id.tv_house_post)
    TextView tv_house_post;
    @BindView(R.id.tv_house_post_title)
    TextView tv_house_post_title;
    @BindView(R.id.tv_image)
    TextView tv_image;
    @BindView(R.id.tv_mapaddress)
    TextView tv_mapaddress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_price)
    TextView tv_price;//价格
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_read_des)
    TextView tv_read_description;
    @BindView(R.id.tv_service_more)
    TextView tv_service_more;
    @BindView(R.id.tv_support_more)
    TextView tv_support_more;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_vr)
    TextView tv_vr;

    /**
     * Starts empty and has the "no_optimal_development_ids" extra appended in onCreate when that
     * extra is present and non-empty.
     */
    private String no_optimal_development_ids = "";
    private String search_type = "";
    private String developerment_id = "";
    boolean isShowAll = false;
    private LatLng currentLng = null;//经纬度
    String urlShare = "";
    String str_houseName = "";
    String str_firstImage = "";
    private int sflag = -1;
    /**
     * Set to true once a private chat with the consultant has been started from this page.
     */
    private boolean isIM = false;
    /**
     * Defaults to 1 and is set to 0 in onCreate when the stored current currency is "2".
     */
    private int moneyUnit = 1;
    private int activityId = 0;
    private int discountId = 0;
    /**
     * True while the share dialog is in picture mode; the next platform tap then shares a rendered
     * bitmap instead of a web page and resets it, and cancel or copy-link also reset it.
     */
    private boolean isPic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the fields before super.onCreate runs, so every
        // @BindView field is already non-null when the base class's onCreate executes.
        setContentView(R.layout.activity_detail_dvlpmt2);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        // The app config is stored as JSON; it is parsed here only to capture the country code
        // used later by the similar-development adapter.
        String appConsg = PreferenceManager.getInstance().getAppConfig();
        AppConfigGson mAppConfigResposne = new Gson().fromJson(appConsg, AppConfigGson.class);
        countryCode = mAppConfigResposne.getCountryCode();
        // The loading view moves through numeric states: 0 here while loading, 3 on a network
        // failure, 4 on a non-200 status or a parse error, and 5 once data arrives in handler_net.
        netView.setStatue(0);
        netView.setReLoadDataListener(this);
        text_title_middle.setText(getString(R.string.housedetail_newhouse_title));
        text_title_right.setVisibility(View.VISIBLE);
        img_title_right.setVisibility(View.VISIBLE);
        chatLayout.setVisibility(View.VISIBLE);
        layout_detail_newhouse_phone.setVisibility(View.VISIBLE);
        // The feature grid gets a two-column layout here, and showInfo and the "more" click set it
        // up again before attaching an adapter.
        recycler_house_new_feature.setHasFixedSize(true);
        recycler_house_new_feature.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler_house_new_feature.setItemAnimator(new DefaultItemAnimator());

        recycler_housetype_pic.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // House-type pictures scroll sideways in a single horizontal row instead of the default
        // vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为水平布局，横向滚动
        recycler_housetype_pic.setLayoutManager(layoutManager);
        recycler_housetype_pic.setItemAnimator(new DefaultItemAnimator());
        // Push-notification extras default to 0 when absent; only when "is push" equals 1 is a
        // push-click report sent, with the content id, the type 2 and the push id.
        int isPush = getIntent().getIntExtra("is push", 0);
        int push_contentId = getIntent().getIntExtra("push content id", 0);
        int push_id = getIntent().getIntExtra("push id", 0);

        if(1 == isPush){
            IMClickParams.setPushClickPost(ActivityDetailDvlpmtNew.this, push_contentId, 2, push_id);
        }
        // This string is sent as "id" when the "edit" extra is 1 and as "uuid" otherwise, so
        // callers must pass the matching kind of identifier.
        developerment_id = getIntent().getStringExtra("developerment_id");
        String s_no_optimal_development_ids = getIntent().getStringExtra("no_optimal_development_ids");
        // Guards against both a missing and an empty extra, so the field keeps its empty starting
        // value in those cases.
        if (s_no_optimal_development_ids != null && !s_no_optimal_development_ids.isEmpty()) {
            no_optimal_development_ids = no_optimal_development_ids + s_no_optimal_development_ids;
        }
        search_type = getIntent().getStringExtra("search_type");
        // Only currency "2" changes moneyUnit; every other value, including an unknown one, leaves
        // it at 1.
        if (PreferenceManager.getInstance().getCurrentCurrency().equals("2")) {
            moneyUnit = 0;
        }
        // Chinese language shows only the lin_at_1 block; any other language hides it and shows
        // lin_at_2 and lin_at_3 instead.
        if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
            lin_at_1.setVisibility(View.VISIBLE);
            lin_at_2.setVisibility(View.GONE);
            lin_at_3.setVisibility(View.GONE);
        } else {
            lin_at_1.setVisibility(View.GONE);
            lin_at_2.setVisibility(View.VISIBLE);
            lin_at_3.setVisibility(View.VISIBLE);
        }
        // The "data" extra is kept in isBundleData, a field that comes from the base activity.
        isBundleData = getIntent().getExtras().getString("data");
        fragmentManager=getSupportFragmentManager();
        fragments=new ArrayList<Fragment>();
        // The detail request is fired before EventBus registration; its result comes back
        // asynchronously through handler_net, so registration order does not affect it.
        getDevelopmentDetail();
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // call from failing.
        if(!EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().register(this);
        }
    }



    /**
     * 获取基本信息
     */
    private void getDevelopmentDetail() {
        // Builds the request body: "id" or "uuid" depending on the "edit" extra, the stored user
        // token (empty when none is stored) and get_pay_plan "1" so payment plans are included.
        Map<String, Object> textParam = new HashMap<>();
        if (getIntent().getIntExtra("edit",0)==1){
            textParam.put("id", developerment_id);
        }else{
            textParam.put("uuid", developerment_id);
        }
        textParam.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        textParam.put("get_pay_plan", "1");
        String json = new Gson().toJson(textParam);
        String strUrl = PreferenceManager.getInstance().getApiUrl() + "development/info";
        // The OkHttp callbacks run on a background thread, so every view change is sent to the
        // main thread through runOnUiThread or handler_net.
        CompassRealOkUtil.doPostJson(strUrl, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getDevelopmentDetail------onFailure");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netView.setStatue(3);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_result = response.body().string();
                    // Empty JSON arrays for these two keys are turned into empty objects so Gson
                    // can map them onto object fields; for example "unit_price_arr":[], becomes
                    // "unit_price_arr":{},. Only an occurrence followed by a comma matches, so one
                    // that closes its object is left as it is.
                    str_result = str_result.replace("\"unit_price_arr\":[],", "\"unit_price_arr\":{},");
                    str_result = str_result.replace("\"show_info_arr\":[],", "\"show_info_arr\":{},");
                    // The same text is parsed twice: first as a generic CompassResponse to read
                    // the status code, then, only on status 200, as the full DvlInfoBean.
                    CompassResponse mResponse = new Gson().fromJson(str_result, CompassResponse.class);
                    if (mResponse.getStatus() == 200) {
                        DvlInfoBean dvlInfoBean = new Gson().fromJson(str_result, DvlInfoBean.class);
                        // Message 1 carries the parsed bean to handler_net, which stores it in the
                        // field and calls showInfo on the main thread.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = dvlInfoBean;
                        handler_net.sendMessage(msg);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                netView.setStatue(4);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            netView.setStatue(4);
                        }
                    });
                }
            }
        });
    }

    /**
     * Umeng share listener that holds the activity through a WeakReference, so a pending share
     * result does not keep the activity alive; mActivity.get() returns null once the activity has
     * been collected.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ActivityDetailDvlpmtNew> mActivity;
        private Context mContxt;

        private CustomShareListener(Context context, ActivityDetailDvlpmtNew activity) {
            mContxt = context;
            mActivity = new WeakReference<ActivityDetailDvlpmtNew>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A Weixin favourite is matched by enum name and gets its own fixed favourite-success
            // toast instead of the generic share-success text.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.showToast(mActivity.get(), "收藏成功");
            } else {
                // The listed platforms are excluded from the success toast; any other platform
                // shows the localized share-success text.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), mContxt.getString(R.string.text_share_success),
                            Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures are reported with a toast for every platform except the same excluded list
            // used for success.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showToast(mActivity.get(), mContxt.getString(R.string.text_share_fail));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel always shows the cancel toast, whatever the platform.
            ToastUtil.showToast(mActivity.get(), mContxt.getString(R.string.text_share_cancel));
        }
    }

    private void showMap() {
        // The minimum map height is two thirds of the screen width; for a 1080-pixel-wide screen
        // it is 1080 - 360 = 720.
        mapview_housedetail_newhouse.setMinimumHeight(DisplayUtil.getScreenWidth() - DisplayUtil.getScreenWidth() / 3);
        mBaiduMap = mapview_housedetail_newhouse.getMap();
        // While a finger is on the map, the map view asks its parents not to intercept touches so
        // the surrounding NestedScrollView does not take over the drag; on ACTION_UP interception
        // is allowed again.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                //如果是拖拽结束，则不需要拦截事件
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapview_housedetail_newhouse.requestDisallowInterceptTouchEvent(false);
                } else {
                    mapview_housedetail_newhouse.requestDisallowInterceptTouchEvent(true);
                }
                if(MotionEvent.ACTION_DOWN == motionEvent.getAction())
                {
                    LogUtil.i("----------进入地图详情！");
                }

            }
        });
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMyLocationClickListener(this);

        //创建ClusterManager
        mClusterManager = new ClusterManager<MyItem>(ActivityDetailDvlpmtNew.this, mBaiduMap);
        //监听地图状态变化
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        //监听标记点击
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        // The map and the cluster items are cleared first, so calling showMap again after a reload
        // does not stack a second marker.
        mBaiduMap.clear();
        mClusterManager.clearItems();
        if (currentLng != null) {
            // The camera first animates to zoom 13 on the development, and a second later it zooms
            // in to 15; the cluster holds a single MyItem at the same point.
            mMapStatus = new MapStatus.Builder().target(currentLng).zoom(13).build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

            List<MyItem> items = new ArrayList<>();
            items.add(new MyItem(currentLng));
            mClusterManager.addItems(items);

            // The delayed runnable reads currentLng when it runs, one second after it was posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMapStatus = new MapStatus.Builder().target(currentLng).zoom(15).build();
                    //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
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
        LogUtil.i("BaiduMap.onMyLocationButtonClick-----------------");
        return false;
    }

    @Override
    public void reLoadData() {
        // Retry from the BaseNetView simply repeats the detail request; the result again flows
        // through handler_net.
        getDevelopmentDetail();
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the main thread and can touch views; returning false marks each
     * message as not fully handled by the callback.
     */
    Handler handler_net = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(mContext, getString(R.string.housedetail_newhouse_getfail));
                    break;
                // After showInfo, case 1 continues into case 2, which only breaks, so nothing else
                // runs.
                case 1:
                    netView.setStatue(5);
                    scrollview_newhouse_detail.setVisibility(View.VISIBLE);
                    dvlInfoBean = (DvlInfoBean) msg.obj;
                    showInfo();
                // Message 2 is sent on follow failures and non-200 follow responses and causes no
                // visible change.
                case 2:
                    break;
                case 3:
                    // The follow flag is flipped locally from its current value rather than read
                    // from the response; for example is_follow 1 becomes 0 and the default star is
                    // shown. resultData later reports this value as "isLike".
                    if (dvlInfoBean.getData().getData().getIs_follow() == 1) {
                        dvlInfoBean.getData().getData().setIs_follow(0);
                        img_title_right.setImageResource(R.mipmap.img_star_default);
                    } else {
                        dvlInfoBean.getData().getData().setIs_follow(1);
                        img_title_right.setImageResource(R.mipmap.img_star_select);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Precondition: dvlInfoBean has been set by handler_net. The banner, its click routing and its
     * page listener are built only when the development has at least one image group.
     */
    private void showInfo() {
        if(dvlInfoBean.getData().getData().getImg_data().size()>0){
            mDataList = new ArrayList<>();
            // The app config is parsed again here for its image domain and country code, which
            // decide path prefixing and which video list is used.
            String appConsg = AppConfig.getInstance().getAppConfig();
            AppConfigGson mAppConfigResposne = new Gson().fromJson(appConsg, AppConfigGson.class);
            for(int i = 0; i<  dvlInfoBean.getData().getData().getImg_data().size(); i++){//每一个DTO  获取到里面的imgBean3
                List<DvlInfoBean.DataBeanXX.DataBean.ImgDataBeanX.ImgDataBean> imgBean3 = dvlInfoBean.getData().getData().getImg_data().get(i).getImg_data();
                for (int m = 0; m < imgBean3.size(); m++) {//每一个imgBean3
                    ImageItem item = new ImageItem();
                    // A path containing neither "https:" nor "http:" is treated as relative and
                    // gets the configured image domain prepended; a path that already contains
                    // either scheme is used unchanged.
                    item.path = StringUtils.countStr(imgBean3.get(m).getImage_path(), "https:") < 1 && StringUtils.countStr(imgBean3.get(m).getImage_path(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + imgBean3.get(m).getImage_path() : imgBean3.get(m).getImage_path();
                    // A photo item keeps its uuid in mimeType and is tagged height 1, which the
                    // click listener and page listener use to recognise it.
                    item.mimeType = imgBean3.get(m).getUuid();
                    item.height = 1;
                    Log.i("-------", "-------path=" + item.path);
                    mDataList.add(item);
                }
            }
            // China videos are used when the country code is "CN" and the China status is
            // positive; otherwise abroad videos are used if their status is positive. Each video
            // goes to index 0 with width set to the current list size, so with 5 photos and videos
            // A, B the list becomes B, A, then the photos, with widths 6 and 5.
            if (dvlInfoBean.getData().getData().getStatusVedioChina() > 0 && mAppConfigResposne.getCountryCode().equals("CN")) {
                for (int i = 0; i < dvlInfoBean.getData().getData().getArrVedio().getChina().size(); i++) {
                    DvlInfoBean.DataBeanXX.DataBean.VVDTO item1 = dvlInfoBean.getData().getData().getArrVedio().getChina().get(i);
                    ImageItem item = new ImageItem();
                    item.path = StringUtils.countStr(item1.getFaceImg(), "https:") < 1 && StringUtils.countStr(item1.getFaceImg(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + item1.getFaceImg() : item1.getFaceImg();
                    item.width = mDataList.size();
                    item.height = 2;
                    item.mimeType = item1.getLinkUrl();
                    Log.i("-------", "-------path=" + item.path);
                    mDataList.add(0, item);
                }
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(R.mipmap.icon_video_n1);
                tv_video.setVisibility(View.VISIBLE);
                tv_image.setVisibility(View.VISIBLE);
            }
            else if(dvlInfoBean.getData().getData().getStatusVedioAbroad()>0 && !mAppConfigResposne.getCountryCode().equals("CN")){
                for (int i = 0; i < dvlInfoBean.getData().getData().getArrVedio().getAbroad().size(); i++) {
                    DvlInfoBean.DataBeanXX.DataBean.VVDTO item1 = dvlInfoBean.getData().getData().getArrVedio().getAbroad().get(i);
                    ImageItem item = new ImageItem();
                    item.path = StringUtils.countStr(item1.getFaceImg(), "https:") < 1 && StringUtils.countStr(item1.getFaceImg(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() +  item1.getFaceImg() :  item1.getFaceImg();
                    item.width = mDataList.size();
                    item.height = 2;
                    item.mimeType = item1.getLinkUrl();
                    Log.i("-------", "-------path=" + item.path);
                    mDataList.add(0, item);
                }
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(R.mipmap.icon_video_n1);
                tv_video.setVisibility(View.VISIBLE);
                tv_image.setVisibility(View.VISIBLE);
            }
            // VR entries are inserted at the front after the videos, so the final banner order is
            // VR (reversed), videos (reversed), photos; tv_vr relies on VR entries coming first.
            if (dvlInfoBean.getData().getData().getStatusVrsee()>0){
                for (int i = 0; i < dvlInfoBean.getData().getData().getArrVrsee().size(); i++) {
                    DvlInfoBean.DataBeanXX.DataBean.VVDTO item1 = dvlInfoBean.getData().getData().getArrVrsee().get(i);
                    ImageItem item = new ImageItem();
                    item.path = StringUtils.countStr(item1.getFaceImg(), "https:") < 1 && StringUtils.countStr(item1.getFaceImg(), "http:") < 1 ? mAppConfigResposne.getData().getImg_domain_name() + item1.getFaceImg() : item1.getFaceImg();
                    item.width = mDataList.size();
                    item.height = 3;
                    item.mimeType = item1.getLinkUrl();
                    Log.i("-------", "-------path=" + item.path);
                    mDataList.add(0, item);
                }
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(R.mipmap.icon_vr_n1);
                tv_vr.setVisibility(View.VISIBLE);
                tv_image.setVisibility(View.VISIBLE);
            }

            banner_newhousedetail_top.setImagesUrl(mDataList);
            banner_newhousedetail_top.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Taps are routed by the height tag: photos open the full gallery, while
                    // videos and VR open their link URL, stored in mimeType, in a web view.
                    if (1 == mDataList.get(position).height) {
                        //大图click
                        List<DevelopmentInfo2Response.DataBean.ImgDataBean> imgDataBeans=new ArrayList<>();
                        for(int i = 0; i<  dvlInfoBean.getData().getData().getImg_data().size(); i++){
                            DvlInfoBean.DataBeanXX.DataBean.ImgDataBeanX imgItem0 = dvlInfoBean.getData().getData().getImg_data().get(i);
                            DevelopmentInfo2Response.DataBean.ImgDataBean itemMY = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            itemMY.setCount(imgItem0.getImg_data_total());
                            itemMY.setTypename(imgItem0.getShow_type_name());
                            itemMY.setType(imgItem0.getType());
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> list=new ArrayList<>();
                            for (int m = 0; m < imgItem0.getImg_data().size(); m++) {//每一个imgBean3
                                DvlInfoBean.DataBeanXX.DataBean.ImgDataBeanX.ImgDataBean imgItem = imgItem0.getImg_data().get(m);
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX itemChild = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                itemChild.setType(imgItem.getType());
                                itemChild.setImg_title("");
                                itemChild.setImage_path(imgItem.getImage_path());
                                // Each child id is the group index and image index concatenated as
                                // text and parsed, so group 1, image 2 gives id 12.
                                itemChild.setId(Integer.parseInt(String.valueOf(i)+String.valueOf(m)));
                                itemChild.setImg_date(itemChild.getImg_date());
                                itemChild.setImg_remark("");
                                list.add(itemChild);
                            }
                            itemMY.setChildren(list);
                            imgDataBeans.add(itemMY);
                        }
                        // Video and VR groups are prepended with the same country rule as the
                        // banner, so the VR group, when present, ends up first in the gallery
                        // list.
                        if(dvlInfoBean.getData().getData().getStatusVedioChina() > 0 && mAppConfigResposne.getCountryCode().equals("CN")){
                            DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBean=new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            imgDataBean.setCount(dvlInfoBean.getData().getData().getStatusVedioChina());
                            imgDataBean.setTypename(getResources().getString(R.string.str_detailvideo));
                            imgDataBean.setType("video");
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> list=new ArrayList<>();
                            for (int i = 0; i < dvlInfoBean.getData().getData().getArrVedio().getChina().size(); i++) {
                                DvlInfoBean.DataBeanXX.DataBean.VVDTO item1 = dvlInfoBean.getData().getData().getArrVedio().getChina().get(i);
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX itemChild = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                itemChild.setLink_url(item1.getLinkUrl());
                                itemChild.setType(imgDataBean.getType());
                                itemChild.setImg_title("");
                                itemChild.setImage_path(item1.getFaceImg());
                                itemChild.setId(item1.getIdX());
                                itemChild.setImg_date("");
                                itemChild.setImg_remark(item1.getContent());
                                list.add(itemChild);
                            }
                            imgDataBean.setChildren(list);
                            imgDataBeans.add(0,imgDataBean);
                        }else if(dvlInfoBean.getData().getData().getStatusVedioAbroad()>0 && !mAppConfigResposne.getCountryCode().equals("CN")){
                            DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBean=new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            imgDataBean.setCount(dvlInfoBean.getData().getData().getStatusVedioAbroad());
                            imgDataBean.setTypename(getResources().getString(R.string.str_detailvideo));
                            imgDataBean.setType("video");
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> list=new ArrayList<>();
                            for (int i = 0; i < dvlInfoBean.getData().getData().getArrVedio().getAbroad().size(); i++) {
                                DvlInfoBean.DataBeanXX.DataBean.VVDTO item1 = dvlInfoBean.getData().getData().getArrVedio().getAbroad().get(i);
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX itemChild = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                itemChild.setLink_url(item1.getLinkUrl());
                                itemChild.setType(imgDataBean.getType());
                                itemChild.setImg_title("");
                                itemChild.setImage_path(item1.getFaceImg());
                                itemChild.setId(item1.getIdX());
                                itemChild.setImg_date("");
                                itemChild.setImg_remark(item1.getContent());
                                list.add(itemChild);
                            }
                            imgDataBean.setChildren(list);
                            imgDataBeans.add(0,imgDataBean);
                        }
                        if (dvlInfoBean.getData().getData().getStatusVrsee()>0){
                            DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBean=new DevelopmentInfo2Response.DataBean.ImgDataBean();
                            imgDataBean.setCount(dvlInfoBean.getData().getData().getStatusVrsee());
                            imgDataBean.setTypename(getResources().getString(R.string.str_detailvrsee));
                            imgDataBean.setType("vr");
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> list=new ArrayList<>();
                            for (int i = 0; i < dvlInfoBean.getData().getData().getArrVrsee().size(); i++) {
                                DvlInfoBean.DataBeanXX.DataBean.VVDTO item1 = dvlInfoBean.getData().getData().getArrVrsee().get(i);
                                DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX itemChild = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                itemChild.setLink_url(item1.getLinkUrl());
                                itemChild.setType(imgDataBean.getType());
                                itemChild.setImg_title("");
                                itemChild.setImage_path(item1.getFaceImg());
                                itemChild.setId(item1.getIdX());
                                itemChild.setImg_date("");
                                itemChild.setImg_remark(item1.getContent());
                                list.add(itemChild);
                            }
                            imgDataBean.setChildren(list);
                            imgDataBeans.add(0,imgDataBean);
                        }
                        // The gallery starts with the grouped data, the tapped item's width tag
                        // and the value 1.
                        DvlBigImagePagerActivity.startImagePagerActivity(mContext, imgDataBeans, mDataList.get(position).width,1);
                    } else if (2 == mDataList.get(position).height) {
                        WebViewIntent.intentUrlNoTokenAndTile(mContext, mDataList.get(position).mimeType,"");
                    } else if (3 == mDataList.get(position).height) {
                        WebViewIntent.intentUrlNoTokenAndTile(mContext, mDataList.get(position).mimeType,"");
                    }
                }
            });

            //轮播图监听
            banner_newhousedetail_top.setOnPageChangeListener(new FlyBanner.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // A positive offset means a swipe is in progress, so the video/VR badge is
                    // faded out and hidden until the page settles.
                    if (positionOffset>0){//0～1 float
                        fadeOut(iv_icon);
                        iv_icon.setVisibility(View.GONE);
                    }else if (positionOffset == Float.valueOf("0.0")){
                        int index = position - 1;
                        if (index >= 0 && index < mDataList.size()) {
                            Log.i("-----","-----position:"+ position +"-----positionOffset:"+ positionOffset);
                            int height = mDataList.get(index).height;
                            // A settled photo highlights the image tab and restarts auto-play; a
                            // settled video or VR item shows its badge, highlights its own tab and
                            // stops auto-play.
                            if (1 == height) {
                                fadeOut(iv_icon);
                                iv_icon.setVisibility(View.GONE);
                                tv_vr.setBackgroundResource(R.drawable.shape_t);
                                tv_video.setBackgroundResource(R.drawable.shape_t);
                                tv_image.setBackgroundResource(R.drawable.shape_orange_c23);
                                banner_newhousedetail_top.startAutoPlay();
                            } else if (2 == height) {
                                fadeIn(iv_icon);
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon.setImageResource(R.mipmap.icon_video_n1);
                                tv_vr.setBackgroundResource(R.drawable.shape_t);
                                tv_video.setBackgroundResource(R.drawable.shape_orange_c23);
                                tv_image.setBackgroundResource(R.drawable.shape_t);
                                banner_newhousedetail_top.stopAutoPlay();
                            } else if (3 == height) {
                                fadeIn(iv_icon);
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon.setImageResource(R.mipmap.icon_vr_n1);
                                tv_vr.setBackgroundResource(R.drawable.shape_orange_c23);
                                tv_video.setBackgroundResource(R.drawable.shape_t);
                                tv_image.setBackgroundResource(R.drawable.shape_t);
                                banner_newhousedetail_top.stopAutoPlay();
                            }
                        }
                        // The counter shows position/size and treats position 0 as the last item;
                        // with 6 items, position 3 shows "3/6" and position 0 shows "6/6".
                        if (position >= 0 && position <= mDataList.size()) {
                            tv_number.setText((position == 0 ? mDataList.size() : position) + "/" + mDataList.size());
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        text_house_new_detail_name.setText(dvlInfoBean.getData().getData().getShow_development_name());
        // The introduction and the sold-status label stay hidden unless the server sends non-empty
        // text.
        if (!dvlInfoBean.getData().getData().getShow_description().isEmpty()) {
            text_house_new_detail_intr.setVisibility(View.VISIBLE);
            text_house_new_detail_intr.setText(dvlInfoBean.getData().getData().getShow_description());
        }
        if (!dvlInfoBean.getData().getData().getShow_sold_status().isEmpty()) {
            item_house_type.setVisibility(View.VISIBLE);
            item_house_type.setText(dvlInfoBean.getData().getData().getShow_sold_status());
        }

        // Down-payment ratio and rental return fall back to "-" when empty.
        text_rent_income.setText(!dvlInfoBean.getData().getData().getShow_first_pay_ratio().isEmpty() ? dvlInfoBean.getData().getData().getShow_first_pay_ratio() : "-");
        text_years_recent_gain.setText(!dvlInfoBean.getData().getData().getShow_rent_return().isEmpty() ? dvlInfoBean.getData().getData().getShow_rent_return() : "-");
        String cutency = PreferenceManager.getInstance().getCurrentCurrency();
        // A non-empty sin_show_price wins; otherwise an empty mid part shows the pending text.
        // With total price parts A, B, C, currencies "3" and "6" show "B C" with unit A, and every
        // other currency shows "A B" with unit C.
        if (dvlInfoBean.getData().getData().getSin_show_price() != null && !dvlInfoBean.getData().getData().getSin_show_price().isEmpty()) {
            text_house_detail_price.setText(dvlInfoBean.getData().getData().getSin_show_price());
        } else {
            if (dvlInfoBean.getData().getData().getShow_total_price_arr().getMid().isEmpty()) {
                text_house_detail_price.setText(getString(R.string.str_pending));
            } else {
                text_house_detail_price.setText(!cutency.equals("3") && !PreferenceManager.getInstance().getCurrentCurrency().equals("6") ? dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + " " + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid() : dvlInfoBean.getData().getData().getShow_total_price_arr().getMid() + " " + dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd());
                text_house_detail_price_unit.setText(!cutency.equals("3") && !PreferenceManager.getInstance().getCurrentCurrency().equals("6") ? dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd() : dvlInfoBean.getData().getData().getShow_total_price_arr().getStart());
            }
        }
        text_housenew_detail_developation_id.setText(String.valueOf(dvlInfoBean.getData().getData().getId()));
        // Each info row is hidden when its value is empty and shown with the text otherwise.
        showOrHideAndSetValue(lin_base_info2,tv_base_info2, dvlInfoBean.getData().getData().getShow_development_name());
        String sTemp = "";
        // Development types are joined with a trailing space, for example ["X", "Y"] gives "X Y ";
        // an empty list yields "" and hides the row.
        for (String strtext : dvlInfoBean.getData().getData().getDev_type_arr()) {
            sTemp = sTemp + strtext + " ";
        }
        showOrHideAndSetValue(lin_base_info3,tv_base_info3,sTemp);
        // sTemp is reset before row 4, so lin_base_info4 is hidden every time showInfo runs.
        sTemp="";
        showOrHideAndSetValue(lin_base_info4,tv_base_info4,sTemp);
        showOrHideAndSetValue(lin_base_info5,tv_base_info5,dvlInfoBean.getData().getData().getShow_developer_name());

        // A non-empty sin_show_unit_price wins; otherwise, with unit price parts A, B, C and a
        // non-empty B, currencies "3" and "6" give "B AC" and all others give "A BC". An empty
        // result hides the second price line.
        String show_unit_price = "";
        if (dvlInfoBean.getData().getData().getSin_show_unit_price() != null && !dvlInfoBean.getData().getData().getSin_show_unit_price().isEmpty()) {
            show_unit_price = dvlInfoBean.getData().getData().getSin_show_unit_price();
        } else {
            if (dvlInfoBean.getData().getData().getShow_unit_price_arr() != null && dvlInfoBean.getData().getData().getShow_unit_price_arr() != null && !dvlInfoBean.getData().getData().getShow_unit_price_arr().getMid().isEmpty()) {
                show_unit_price = (!cutency.equals("3") && !cutency.equals("6") ? dvlInfoBean.getData().getData().getShow_unit_price_arr().getStart() + " " + dvlInfoBean.getData().getData().getShow_unit_price_arr().getMid() : dvlInfoBean.getData().getData().getShow_unit_price_arr().getMid() + " " + dvlInfoBean.getData().getData().getShow_unit_price_arr().getStart()) + dvlInfoBean.getData().getData().getShow_unit_price_arr().getEnd();
            }
        }
        if (show_unit_price.isEmpty()) {
            text_house_detail_price2.setVisibility(View.GONE);
        } else {
            text_house_detail_price2.setText(show_unit_price);
        }
        // Row 6 is given an empty value, so it is hidden every time.
        showOrHideAndSetValue(lin_base_info6,tv_base_info6,"");//不需要
        showOrHideAndSetValue(lin_base_info7,tv_base_info7,dvlInfoBean.getData().getData().getShow_property());
        showOrHideAndSetValue(lin_base_info8,tv_base_info8,dvlInfoBean.getData().getData().getShow_open_time());
        showOrHideAndSetValue(lin_base_info9,tv_base_info9,dvlInfoBean.getData().getData().getShow_delivery_time());
        // The address is trimmed and joined to the postal code with "·" when a postal code exists,
        // for example "1 Main Rd·123456"; without one only the address is shown.
        showOrHideAndSetValue(lin_house_address,tv_house_address,(dvlInfoBean.getData().getData().getShow_address().trim()+(dvlInfoBean.getData().getData().getPostal_code().isEmpty() ? "" : "·"+dvlInfoBean.getData().getData().getPostal_code())));
        // For any site key other than "sin" the row is relabelled as area and shows province, city
        // and district separated by spaces; the "sin" site shows the postal area instead.
        if (!PreferenceManager.getInstance().getSiteKey().equals("sin")) {
            tv_house_post_title.setText(getString(R.string.str_house_area));
            showOrHideAndSetValue(lin_house_post,tv_house_post,dvlInfoBean.getData().getData().getShow_province()+" "+dvlInfoBean.getData().getData().getShow_city()+" "+dvlInfoBean.getData().getData().getShow_district());
        }else{
            showOrHideAndSetValue(lin_house_post,tv_house_post,dvlInfoBean.getData().getData().getPostal_area());
        }
        // Coordinates are used only when both are non-zero, so a development with a latitude or
        // longitude of exactly 0 gets no map and the map block is hidden.
        if (dvlInfoBean.getData().getData().getLongitude() != 0 && dvlInfoBean.getData().getData().getLatitude() != 0) {
            currentLng = new LatLng(dvlInfoBean.getData().getData().getLatitude(), dvlInfoBean.getData().getData().getLongitude());
        }
        if (currentLng != null) {
            showMap();
        } else {
            mapLinear.setVisibility(View.GONE);
        }


        // House types are flattened across all groups; two groups with 3 and 2 children show a
        // count of (5) and feed five items to the horizontal adapter.
        if (dvlInfoBean.getData().getData().getHouse_type_list().size() > 0) {
            List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> housetypedata = new ArrayList<>();
            for (DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean houseTypeListBean : dvlInfoBean.getData().getData().getHouse_type_list()) {
                for (DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean childrenBean : houseTypeListBean.getChildren()) {
                    housetypedata.add(childrenBean);
                }
            }
            tv_floor.setText(getString(R.string.detail_house_new_development_floor_type) + "(" + housetypedata.size() + ")");
            layout_detail_newhouse_typepic.setVisibility(View.VISIBLE);


            mHouseNewHouseTypePicAdapter = new HouseNewHouseTypePicAdapter3(mContext, housetypedata);
            recycler_housetype_pic.setAdapter(mHouseNewHouseTypePicAdapter);

            // Nested scrolling is turned off for the inner lists so they move with the outer
            // NestedScrollView instead of scrolling on their own.
            recycler_housetype_pic.setNestedScrollingEnabled(false);
        } else {
            layout_detail_newhouse_typepic.setVisibility(View.GONE);
        }


        // Whether the feature section is shown depends on dev_feature_arr, but the adapter is
        // filled from the config_dev_feature list; support and service follow the same pattern
        // with their own lists.
        if (dvlInfoBean.getData().getData().getDev_feature_arr() != null && dvlInfoBean.getData().getData().getDev_feature_arr().size() > 0) {
            if (dvlInfoBean.getData().getData().getDev_feature_arr().size() > 4) {
                tv_feature_more.setVisibility(View.GONE);
            } else {
                tv_feature_more.setVisibility(View.GONE);
            }
            recycler_house_new_feature.setHasFixedSize(true);
            recycler_house_new_feature.setLayoutManager(new GridLayoutManager(mContext, 2));
            recycler_house_new_feature.setItemAnimator(new DefaultItemAnimator());
            HouseSupportAdapter4  mHouseFeatureAdapter = new HouseSupportAdapter4(mContext, dvlInfoBean.getData().getData().getConfig_dev_feature());
            recycler_house_new_feature.setAdapter(mHouseFeatureAdapter);

            recycler_house_new_feature.setNestedScrollingEnabled(false);
        } else {
            layout_detail_newhouse_feature.setVisibility(View.GONE);
        }

        if (dvlInfoBean.getData().getData().getDev_support_arr() != null && dvlInfoBean.getData().getData().getDev_support_arr().size() > 0) {
            if (dvlInfoBean.getData().getData().getDev_support_arr().size() > 4) {
                tv_support_more.setVisibility(View.GONE);
            } else {
                tv_support_more.setVisibility(View.GONE);
            }
            recycler_house_new_support.setHasFixedSize(true);
            recycler_house_new_support.setLayoutManager(new GridLayoutManager(mContext, 2));
            recycler_house_new_support.setItemAnimator(new DefaultItemAnimator());
            HouseSupportAdapter4 mHouseSupportAdapter = new HouseSupportAdapter4(mContext, dvlInfoBean.getData().getData().getConfigDevSupport());
            recycler_house_new_support.setAdapter(mHouseSupportAdapter);

            recycler_house_new_support.setNestedScrollingEnabled(false);
        } else {
            layout_detail_newhouse_support.setVisibility(View.GONE);
        }

        if (dvlInfoBean.getData().getData().getDev_service_config_arr() != null && dvlInfoBean.getData().getData().getDev_service_config_arr().size() > 0) {
            if (dvlInfoBean.getData().getData().getDev_service_config_arr().size() > 4) {
                tv_service_more.setVisibility(View.GONE);
            } else {
                tv_service_more.setVisibility(View.GONE);
            }
            recycler_house_new_service.setHasFixedSize(true);
            recycler_house_new_service.setLayoutManager(new GridLayoutManager(mContext, 2));
            recycler_house_new_service.setItemAnimator(new DefaultItemAnimator());
            HouseSupportAdapter4 mHouseServiceAdapter = new HouseSupportAdapter4(mContext, dvlInfoBean.getData().getData().getConfig_dev_service_config());
            recycler_house_new_service.setAdapter(mHouseServiceAdapter);

            recycler_house_new_service.setNestedScrollingEnabled(false);
        } else {
            layout_detail_newhouse_service.setVisibility(View.GONE);
        }



        // Within the payment plan, the date header is hidden when the first plan has an empty
        // date, and the price header is hidden when the first plan's price, or its mid part, is
        // null or empty.
        if (dvlInfoBean.getData().getData().getArr_pay_plan() != null && dvlInfoBean.getData().getData().getArr_pay_plan().size() > 0) {
            lin_11.setVisibility(View.GONE);
            if(dvlInfoBean.getData().getData().getArr_pay_plan().get(0).getPlan_date().isEmpty()){
                tv_data.setVisibility(View.GONE);
            }
            if(dvlInfoBean.getData().getData().getArr_pay_plan().get(0).getShow_pay_price() == null ||
                    dvlInfoBean.getData().getData().getArr_pay_plan().get(0).getShow_pay_price().getMid() == null ||
                    dvlInfoBean.getData().getData().getArr_pay_plan().get(0).getShow_pay_price().getMid().isEmpty()){
                tv_price.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recycler_payment_plan.setLayoutManager(layoutManager);
            PayPlanAdapter mPayPlanAdapter = new PayPlanAdapter(mContext, dvlInfoBean.getData().getData().getArr_pay_plan());
            recycler_payment_plan.setAdapter(mPayPlanAdapter);
        }else{
            lin_11.setVisibility(View.GONE);
        }

        // Only the first consultant is shown; the "sin" site shows the certificate code as the
        // description, the WhatsApp button is hidden without a WhatsApp value, and chat is hidden
        // unless IM is enabled with "1". With no consultant, the agent block, the chat, the bottom
        // bar and the phone button are all hidden.
        if (dvlInfoBean.getData().getDev_agent_data().getConsultation() != null && dvlInfoBean.getData().getDev_agent_data().getConsultation().size() > 0) {
            GlideUtils.loadAgentImg(mContext, dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getHeadimg(), item_agent_avatar);
            tv_name.setText(dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getNickname());
            if (PreferenceManager.getInstance().getSiteKey().equals("sin")) {
                tv_des.setText(dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getCert_code());
            } else {
                tv_des.setText("");
            }
            if (dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getWhatsapp() == null || dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getWhatsapp().isEmpty()) {
                layout_contact_agenter_whatsapp.setVisibility(View.GONE);
            }
            if (!PreferenceManager.getInstance().getImIsEnable().equals("1")) {
                chatLayout.setVisibility(View.GONE);
            }
        } else {
            lin_agent1.setVisibility(View.GONE);
            lin_agent_t.setVisibility(View.GONE);
            chatLayout.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            layout_detail_newhouse_phone.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutSim = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview_similar_homes.setLayoutManager(layoutSim);
        // Similar developments reuse this activity for each tapped item, passing its uuid and the
        // same search type, with request code 1050.
        if (dvlInfoBean.getData().getRecommend_list().getData() != null && dvlInfoBean.getData().getRecommend_list().getData().size() > 0) {
            listAdapter = getDevlmpAdapter2(dvlInfoBean.getData().getRecommend_list().getData());
            recyclerview_similar_homes.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean data, int position) {
                    Intent intent = new Intent(mContext, ActivityDetailDvlpmtNew.class);
                    intent.putExtra("developerment_id", data.getUuid());
                    intent.putExtra("search_type", search_type);
                    startActivityForResult(intent, 1050);
                }
            });
        } else {
            lin_sim.setVisibility(View.GONE);
        }

        // The star and the share icon become visible only after data arrives; the star reflects
        // is_follow, where 1 is selected.
        img_title_right.setVisibility(View.VISIBLE);
        img_title_right_share.setVisibility(View.VISIBLE);
        if (dvlInfoBean.getData().getData().getIs_follow() == 1) {
            img_title_right.setImageResource(R.mipmap.img_star_select);
        } else {
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }
        // The read section is shown only when show_info is non-empty, and it then takes its text
        // from show_info_arr and its image from the first entry of show_info_arr's image paths.
        if (dvlInfoBean.getData().getData().getShow_info() == null || dvlInfoBean.getData().getData().getShow_info().isEmpty()) {
            rel_read.setVisibility(View.GONE);
            tv_read.setVisibility(View.GONE);
        } else {
            rel_read.setVisibility(View.VISIBLE);
            tv_read.setVisibility(View.VISIBLE);
            tv_read_description.setText(dvlInfoBean.getData().getData().getShow_info_arr().getContent());
            GlideUtils.loadHttpImg(mContext,dvlInfoBean.getData().getData().getShow_info_arr().getImg_path().get(0),iv_read);
        }

    }

    @OnClick({R.id.text_rule, R.id.img_back_left, R.id.img_title_right, R.id.layout_map_up_newhouse,
            R.id.devlmp_chat_layout, R.id.devlmp_phone_num_layout, R.id.layout_contact_agenter_whatsapp,
            R.id.tv_feature_more, R.id.tv_support_more, R.id.tv_service_more,R.id.tv_pu1,R.id.tv_pu2,R.id.tv_pu3,R.id.tv_pu4,R.id.tv_pu5
    ,R.id.tv_pu6,R.id.img_title_right_share,R.id.layout_enquiry,R.id.rel_read,R.id.iv_im,R.id.iv_tel,R.id.tv_image,R.id.tv_video,R.id.tv_vr,R.id.tv_floor_type_more})
    void onClick(View v) {
        // Every click is ignored when the stored app config is empty or its data part is missing,
        // since several branches need values from that config.
        String sAppConfig = AppConfig.getInstance().getAppConfig();
        if (sAppConfig.equals("")) {
            return;
        }
        AppConfigGson mAppConfigResposne = new Gson().fromJson(sAppConfig, AppConfigGson.class);
        if (mAppConfigResposne == null) {
            return;
        }
        if (mAppConfigResposne.getData() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_enquiry:
                // When isLoggedOut() returns true, the login page opens instead of the action.
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                Intent intent = new Intent(mContext, ActivityEnquiry.class);
                // The enquiry text reads "Hi <nickname> <first phone>,i am interested in: ", then
                // the types joined by single spaces plus "-", then the name, "-" and a web detail
                // URL with id, language, currency and share=2; types ["X", "Y"] add "X Y-".
                String message = "Hi " + dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getNickname()+" "+dvlInfoBean.getData().getDev_agent_data().getArr_phone().get(0).get(0).getShowtel() + ",i am interested in: ";
                if (dvlInfoBean.getData().getData().getDev_type_arr() != null && dvlInfoBean.getData().getData().getDev_type_arr().size() > 0) {
                    StringBuffer sb_title = new StringBuffer();
                    for (int i = 0; i < dvlInfoBean.getData().getData().getDev_type_arr().size(); i++) {
                        sb_title.append(dvlInfoBean.getData().getData().getDev_type_arr().get(i).toString().trim() + " ");
                    }
                    // The substring drops the trailing space that each append leaves after the
                    // last type.
                    message = message + sb_title.substring(0, sb_title.length() - 1).toString() + "-";
                }
                message = message + dvlInfoBean.getData().getData().getShow_development_name() + "-" + PreferenceManager.getInstance().getWebApiUrl() + "development/dev_detail?id=" + developerment_id + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share=2";
                intent.putExtra("province", dvlInfoBean.getData().getData().getProvince());
                intent.putExtra("city", dvlInfoBean.getData().getData().getProvince());
                intent.putExtra("district", dvlInfoBean.getData().getData().getDistrict());
                intent.putExtra("description", message);
                intent.putExtra("type", "dev");
                startActivity(intent);
                break;
            case R.id.iv_im:
            case R.id.devlmp_chat_layout:
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                // The chat starts only after the microphone permission succeeds; a refusal does
                // nothing.
                PermissionManager.microphonePermission(this, new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        goChat(0);
                    }

                    @Override
                    public void fail(List<String> perms) {

                    }
                });
                break;
            case R.id.iv_tel:
            case R.id.devlmp_phone_num_layout:
                // The "clear" event with code 201 is posted before the login check, so it goes out
                // even when the login page opens instead.
                EventBus.getDefault().post(new MessageEvent("clear", 201));
                // Showing phones requires login unless the config's ShowPhoneNeedLogin is "0".
                if (!mAppConfigResposne.getData().getShowPhoneNeedLogin().equals("0") && isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                // Only the first phone group is offered; each number dials area code plus number
                // as one string, so area code "65" and tel "1234" give "651234".
                List<DvlInfoBean.DataBeanXX.DevAgentDataBean.ArrPhoneBean> dataTel = dvlInfoBean.getData().getDev_agent_data().getArr_phone().get(0);
                if (dataTel.size() > 0) {
                    List<AllPhoneTelBean> data = new ArrayList<>();
                    for (DvlInfoBean.DataBeanXX.DevAgentDataBean.ArrPhoneBean item : dataTel) {
                        AllPhoneTelBean allPhoneTelBean = new AllPhoneTelBean();
                        allPhoneTelBean.setArea_code(item.getArea_code());
                        allPhoneTelBean.setShowtel(item.getShowtel());
                        allPhoneTelBean.setTel(item.getArea_code() + item.getTel());
                        data.add(allPhoneTelBean);
                    }
                    BottomDialog.showAddDialog(mContext, "3", data, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            String userInfo = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                            // A stored user with neither an account nor a connect phone is sent
                            // to bind one first, using request code 1070, and no call is made.
                            if (userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                intent.putExtra("type", 1);
                                startActivityForResult(intent, 1070);
                                return;
                            }
                            // Each call is reported with the development uuid, the consultant id
                            // and the fixed codes "4", "10" and "57" before dialling.
                            PhoneClickParams.setPhoneClickPost2(ActivityDetailDvlpmtNew.this, dvlInfoBean.getData().getData().getUuid(), "", "4", dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getId(), "10", "57");
                            call(phone);
                        }

                        @Override
                        public void cancle() {
                        }
                    });
                }
                break;
            // Each nearby-facility button opens the map page with its own type, tv_pu1 to tv_pu6
            // passing 0 to 5; all of them are ignored when no coordinates were set.
            case R.id.tv_pu1:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 0);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            case R.id.tv_pu2:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            case R.id.tv_pu3:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 2);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            case R.id.tv_pu4:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 3);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            case R.id.tv_pu5:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 4);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            case R.id.tv_pu6:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 5);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            // The title back icon takes the same path as the back key, so it also reports the
            // follow state.
            case R.id.img_back_left:
                resultData();
                break;
            // Following requires login; setFollowData then asks for a bound account or phone
            // before sending the request.
            case R.id.img_title_right:
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                setFollowData();
                break;
            case R.id.img_title_right_share:
                new BaseRequest();
                // The share link is built from the WAP base URL with the development id, language,
                // currency and share=2, and is kept in urlShare for the share dialog and the QR
                // code.
                urlShare = PreferenceManager.getInstance().getWapApiUrl() + "development/dev_detail?id=" + developerment_id + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share=2";
                Log.i("-----", "---------shareurl:" + urlShare);
                str_houseName = dvlInfoBean.getData().getData().getShow_developer_name();
                // mDataList is only built when the development has images, so the first image is
                // only taken when it has an entry.
                if (mDataList != null && mDataList.size() > 0) {
                    // The first banner entry, which may be a VR or video cover because those are
                    // inserted first, provides the share image with the image domain prepended.
                    str_firstImage = mAppConfigResposne.getData().getImg_domain_name() + mDataList.get(0).path;
                }
                showShareDialog();
                break;
            // Each "more" button attaches a fresh adapter over the full configured list and then
            // hides itself.
            case R.id.tv_feature_more:
                recycler_house_new_feature.setHasFixedSize(true);
                recycler_house_new_feature.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler_house_new_feature.setItemAnimator(new DefaultItemAnimator());
                HouseSupportAdapter4 mHouseFeatureAdapter = new HouseSupportAdapter4(mContext, dvlInfoBean.getData().getData().getConfig_dev_feature());
                recycler_house_new_feature.setAdapter(mHouseFeatureAdapter);

                recycler_house_new_feature.setNestedScrollingEnabled(false);
                tv_feature_more.setVisibility(View.GONE);
                break;
            case R.id.tv_support_more:
                recycler_house_new_support.setHasFixedSize(true);
                recycler_house_new_support.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler_house_new_support.setItemAnimator(new DefaultItemAnimator());
                HouseSupportAdapter4 mHouseSupportAdapter = new HouseSupportAdapter4(mContext, dvlInfoBean.getData().getData().getConfigDevSupport());
                recycler_house_new_support.setAdapter(mHouseSupportAdapter);

                recycler_house_new_support.setNestedScrollingEnabled(false);
                tv_support_more.setVisibility(View.GONE);
                break;
            case R.id.tv_service_more:
                recycler_house_new_service.setHasFixedSize(true);
                recycler_house_new_service.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler_house_new_service.setItemAnimator(new DefaultItemAnimator());
                HouseSupportAdapter4 mHouseServiceAdapter = new HouseSupportAdapter4(mContext, dvlInfoBean.getData().getData().getConfig_dev_service_config());
                recycler_house_new_service.setAdapter(mHouseServiceAdapter);

                recycler_house_new_service.setNestedScrollingEnabled(false);
                tv_service_more.setVisibility(View.GONE);
                break;
            case R.id.layout_contact_agenter_whatsapp:
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                // The WhatsApp text has the same shape as the enquiry text but links through
                // getWapApiUrl; after opening WhatsApp, a click report with code "63" is sent.
                message = "Hi " + dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getNickname()+" "+dvlInfoBean.getData().getDev_agent_data().getArr_phone().get(0).get(0).getShowtel() + ",i am interested in: ";
                if (dvlInfoBean.getData().getData().getDev_type_arr() != null && dvlInfoBean.getData().getData().getDev_type_arr().size() > 0) {
                    StringBuffer sb_title = new StringBuffer();
                    for (int i = 0; i < dvlInfoBean.getData().getData().getDev_type_arr().size(); i++) {
                        sb_title.append(dvlInfoBean.getData().getData().getDev_type_arr().get(i).toString().trim() + " ");
                    }
                    message = message + sb_title.substring(0, sb_title.length() - 1).toString() + "-";
                }
                message = message + dvlInfoBean.getData().getData().getShow_development_name() + "-" + PreferenceManager.getInstance().getWapApiUrl() + "development/dev_detail?id=" + developerment_id + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share=2";
                intentWhatsapp(dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getWhatsapp(), message);
                PhoneClickParams.setWhatsappClickPost2(this, dvlInfoBean.getData().getData().getUuid(), "", "4", dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getId(), "10", "63");
                break;
            case R.id.rel_read:
                // The read page URL adds the shared config parameters and the token parameters;
                // its title joins the displayed name and the description with ":".
                final String  readUrl2 = PreferenceManager.getInstance().getWapApiUrl() + "development/to_app?id=" + developerment_id + MyEasyRequest.configParams2() + WebViewIntent.getTokenParams();
                WebViewIntent.intentReadUrl(mContext,readUrl2,text_house_new_detail_name.getText().toString()+":"+dvlInfoBean.getData().getData().getShow_description() ,
                        dvlInfoBean.getData().getData().getShow_info_arr().getContent() , dvlInfoBean.getData().getData().getShow_info_arr().getImg_path().get(0));
                break;
            case R.id.layout_map_up_newhouse:
                if (currentLng == null) {
                    return;
                }
                intent = new Intent(mContext, ActivityHouseDetailMap2.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("type", 0);
                intent.putExtra("lat", dvlInfoBean.getData().getData().getLatitude());
                intent.putExtra("lng", dvlInfoBean.getData().getData().getLongitude());
                intent.putExtra("name", dvlInfoBean.getData().getData().getShow_development_name());
                intent.putExtra("address", dvlInfoBean.getData().getData().getShow_address());
                startActivity(intent);
                break;
            case R.id.tv_floor_type_more:
                showFloorType();
                break;
            // Tapping a tab highlights it and jumps the banner; for VR the jump is to position 1,
            // which is mDataList[0] and so the first VR entry, since VR items are inserted at the
            // front.
            case R.id.tv_vr:
                tv_vr.setBackgroundResource(R.drawable.shape_orange);
                tv_video.setBackgroundResource(R.drawable.shape_t);
                tv_image.setBackgroundResource(R.drawable.shape_t);
                if (3 != mDataList.get(banner_newhousedetail_top.getCurrentPostion() - 1).height) {
                    banner_newhousedetail_top.setPostion(1);
                }
                break;
            case R.id.tv_video:
                tv_vr.setBackgroundResource(R.drawable.shape_t);
                tv_video.setBackgroundResource(R.drawable.shape_orange);
                tv_image.setBackgroundResource(R.drawable.shape_t);
                // For video and image, the first list entry with the wanted tag is found and the
                // banner jumps to that index plus one, matching the position-to-index offset used
                // by the page listener.
                if (2 != mDataList.get(banner_newhousedetail_top.getCurrentPostion() - 1).height) {
                    for (int position = 0; position < mDataList.size(); position++) {
                        if (2 == mDataList.get(position).height) {
                            banner_newhousedetail_top.setPostion(position + 1);
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_image:
                tv_vr.setBackgroundResource(R.drawable.shape_t);
                tv_video.setBackgroundResource(R.drawable.shape_t);
                tv_image.setBackgroundResource(R.drawable.shape_orange);
                if (1 != mDataList.get(banner_newhousedetail_top.getCurrentPostion() - 1).height) {
                    for (int position = 0; position < mDataList.size(); position++) {
                        if (1 == mDataList.get(position).height) {
                            banner_newhousedetail_top.setPostion(position + 1);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Forwards to showHouseTypeMore with the development's uuid added.
     */
    public void showHouseMore(int positon, String id) {
        showHouseTypeMore(positon, id, dvlInfoBean.getData().getData().getUuid());
    }



    /**
     * Starts a private Rong conversation with the first consultant using the mortgage-calculator
     * title in the bundle.
     */
    private void beginChat2() {
        DvlInfoBean.DataBeanXX.DevAgentDataBean data = dvlInfoBean.getData().getDev_agent_data();

        if (dvlInfoBean != null && data != null) {
            Bundle bundle = constationBundle("dealtype_newhouse", "" + dvlInfoBean.getData().getData().getUuid(), dvlInfoBean, getString(R.string.str_mortgage_calculator_im), "development");
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    data.getConsultation().get(0).getRongcloud(), data.getConsultation().get(0).getNickname(), bundle);
            isIM = true;
            EventBus.getDefault().post(new MessageEvent("clear",201));
        }
    }

    /**
     * When a Rong connection id already exists the chat starts directly; otherwise the connection
     * is made first and the chat starts from the success callback.
     */
    private void goChat(int conversationType) {

        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(conversationType);
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String connetid) {
                    beginChat(conversationType);
                }
            });
        }
    }

    /**
     * A user whose stored account and connect phone are both empty is sent to bind one with
     * request code 1070 and no chat starts; otherwise an IM click is reported and a private
     * conversation opens with the first consultant.
     */
    private void beginChat(int conversationType) {
        DvlInfoBean.DataBeanXX.DevAgentDataBean data = dvlInfoBean != null ? dvlInfoBean.getData().getDev_agent_data() : null;

        if (dvlInfoBean != null && data != null) {
            String strUserInfo = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson userInfoGson = new Gson().fromJson(strUserInfo, UserInfoGson.class);
            if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1070);
                return;
            }
            IMClickParams.setIMClickPost2(ActivityDetailDvlpmtNew.this, dvlInfoBean.getData().getData().getUuid(), "", "8", dvlInfoBean.getData().getDev_agent_data().getConsultation().get(0).getId(), "10", "56");
            Bundle bundle = constationBundle("dealtype_newhouse", dvlInfoBean.getData().getData().getUuid(), dvlInfoBean, getString(R.string.str_rong_devlmpt), "development");
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    data.getConsultation().get(0).getRongcloud(), data.getConsultation().get(0).getNickname(), bundle);
            isIM = true;
            EventBus.getDefault().post(new MessageEvent("clear",201));
        }
    }

    /**
     * Same binding rule as the chat; after that it posts the token, the development uuid and type
     * "1" to follow/set_follow. A 200 status sends message 3, which flips the local star; a
     * failure or any other status sends message 2.
     */
    private void setFollowData() {
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        SetFollowRequest mBaseRequest = new SetFollowRequest();
        mBaseRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mBaseRequest.setUuid(dvlInfoBean.getData().getData().getUuid());
        mBaseRequest.setType("1");
        String strUrl = PreferenceManager.getInstance().getApiUrl() + "follow/set_follow";
        String str_request = new Gson().toJson(mBaseRequest);
        LogUtil.i("-----" + strUrl);
        CompassRealOkUtil.doPostJson(strUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
                handler_net.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result=" + str_result);
                CompassResponse mResponse = new Gson().fromJson(str_result, CompassResponse.class);
                if (mResponse.getStatus() == 200) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = mResponse;
                    handler_net.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.obj = str_result;
                    msg.what = 2;
                    handler_net.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Shows a bottom sheet that either shares a web page (title, first banner bitmap and share
     * link) or, after "generate picture", shares a bitmap of the rendered card; the dialog and its
     * view are captured by the click listener.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_dvl2, null);

        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();

        // listen onclick
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.rel:
                    case R.id.text_share_cancel:
                        // Cancel and tapping the outer area leave picture mode and close the
                        // dialog.
                        isPic = false;
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixin:
                        Platform.ShareParams sp = new Platform.ShareParams();
                        if (isPic) {
                            sp.setShareType(Platform.SHARE_IMAGE);
                            // In picture mode the lin_s layout is rendered into a bitmap and
                            // shared as an image, and picture mode is switched off for the next
                            // tap.
                            sp.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            // The web-page thumbnail is taken from the first banner view's
                            // drawable, which is cast to BitmapDrawable, only when the banner list
                            // has entries.
                            if (mDataList != null && mDataList.size() > 0) {
                                sp.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            sp.setText("");
                            // The title joins name, address and the total price parts A, B, C with
                            // no spaces between them, for example "Name | Address | ABC", then the
                            // localized share suffix.
                            sp.setTitle(dvlInfoBean.getData().getData().getShow_development_name() + " | " + getAddress() + " | " + dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid()
                                    + dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd() + ActivityDetailDvlpmtNew.this.getString(R.string.str_share_dev_title));
                            sp.setUrl(urlShare);
                        }
                        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                        wx.share(sp);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixinfriend:

                        Platform.ShareParams sp2 = new Platform.ShareParams();
                        if (isPic) {
                            sp2.setShareType(Platform.SHARE_IMAGE);
                            sp2.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            sp2.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                sp2.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            sp2.setText("");
                            sp2.setTitle(dvlInfoBean.getData().getData().getShow_development_name() + " | " + getAddress() + " | "+ dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid()
                                    + dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd() + ActivityDetailDvlpmtNew.this.getString(R.string.str_share_dev_title));
                            sp2.setUrl(urlShare);
                        }
                        Platform wx2 = ShareSDK.getPlatform(WechatMoments.NAME);
                        wx2.share(sp2);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_facebook:

                        Platform.ShareParams sp3 = new Platform.ShareParams();
                        if (isPic) {
                            sp3.setShareType(Platform.SHARE_IMAGE);
                            sp3.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            sp3.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                sp3.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            sp3.setText("");
                            sp3.setTitle(dvlInfoBean.getData().getData().getShow_development_name() + " | " + getAddress() + " | " + dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid()
                                    + dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd() + ActivityDetailDvlpmtNew.this.getString(R.string.str_share_dev_title));
                            sp3.setUrl(urlShare);
                        }
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.share(sp3);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weibo:
                        Platform.ShareParams sp4 = new Platform.ShareParams();
                        if (isPic) {
                            sp4.setShareType(Platform.SHARE_IMAGE);
                            sp4.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            sp4.setShareType(Platform.SHARE_WEBPAGE);
                            if (mDataList != null && mDataList.size() > 0) {
                                sp4.setImageData(((BitmapDrawable) banner_newhousedetail_top.getPostionView(0).getDrawable()).getBitmap());
                            }
                            // Weibo receives the same composed line with the share URL appended,
                            // as both text and title.
                            sp4.setText(dvlInfoBean.getData().getData().getShow_development_name() + " | " + getAddress() + " | " + dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid()
                                    + dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd() + ActivityDetailDvlpmtNew.this.getString(R.string.str_share_dev_title) + urlShare);
                            sp4.setTitle(dvlInfoBean.getData().getData().getShow_development_name() + " | " + getAddress() + " | " + dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid()
                                    + dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd() + ActivityDetailDvlpmtNew.this.getString(R.string.str_share_dev_title) + urlShare);
                        }
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.share(sp4);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_link:
                        // Copying puts urlShare on the clipboard as plain text with the label
                        // "Label" and then closes the dialog.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", urlShare));
                        ToastUtil.showToast(mContext, getString(R.string.str_copy_success));
                        isPic = false;
                        dialog.dismiss();
                        break;
                    case R.id.view_generate_picture:
                        if (dvlInfoBean != null) {
                            // Generating the picture only switches the dialog into card mode and
                            // fills the card; sharing happens on the next platform tap, which sees
                            // isPic true.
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
                            String sId = String.valueOf(dvlInfoBean.getData().getData().getId());
                            ((TextView) view.findViewById(R.id.tv_id)).setText("ID:" + sId);
                            if (mDataList != null && mDataList.size() > 0) {
                                GlideUtils.loadTargetImg2(mContext, mDataList.get(0).path, (GlideFrameLayout2TopRadius) view.findViewById(R.id.item_img));
                            }
                            ((TextView) view.findViewById(R.id.tv_title)).setText(dvlInfoBean.getData().getData().getShow_development_name());
                            // The card price shows start + mid with end as the unit when mid is
                            // non-empty, otherwise the waiting-for-sale text.
                            if (!dvlInfoBean.getData().getData().getShow_total_price_arr().getMid().isEmpty()) {
                                ((TextView) view.findViewById(R.id.tv_price)).setText(dvlInfoBean.getData().getData().getShow_total_price_arr().getStart() + dvlInfoBean.getData().getData().getShow_total_price_arr().getMid());
                                ((TextView) view.findViewById(R.id.tv_price_unit)).setText(dvlInfoBean.getData().getData().getShow_total_price_arr().getEnd());
                            } else {
                                ((TextView) view.findViewById(R.id.tv_price)).setText(mContext.getString(R.string.houseresource_sale_wait));
                            }
                            // These lines reset the page's own ratio and rental views to the same
                            // values showInfo set.
                            text_rent_income.setText(!dvlInfoBean.getData().getData().getShow_first_pay_ratio().isEmpty() ? dvlInfoBean.getData().getData().getShow_first_pay_ratio() : "-");
                            text_years_recent_gain.setText(!dvlInfoBean.getData().getData().getShow_rent_return().isEmpty() ? dvlInfoBean.getData().getData().getShow_rent_return() : "-");
                            // The card description reads "<ratio label>:<ratio>" plus padding from
                            // StringUtils.addSpaceStr(3) plus "<rental label>:<rent>", using "-"
                            // for an empty value.
                            String sTitle2 = "";
                            if (!dvlInfoBean.getData().getData().getShow_first_pay_ratio().isEmpty()) {
                                sTitle2 = sTitle2 + getString(R.string.str_detailInfo2) + ":" + dvlInfoBean.getData().getData().getShow_first_pay_ratio();
                            } else {
                                sTitle2 = sTitle2 + getString(R.string.str_detailInfo2) + ":-";
                            }
                            if (!dvlInfoBean.getData().getData().getShow_rent_return().isEmpty()) {
                                sTitle2 = sTitle2 + StringUtils.addSpaceStr(3) + getString(R.string.str_annual_rental_income) + ":" + dvlInfoBean.getData().getData().getShow_rent_return();
                            } else {
                                sTitle2 = sTitle2 + StringUtils.addSpaceStr(3) + getString(R.string.str_annual_rental_income) + ":-";
                            }
                            ((TextView) view.findViewById(R.id.tv_describe)).setText(sTitle2);
                            ((TextView) view.findViewById(R.id.tv_address)).setText(dvlInfoBean.getData().getData().getShow_address());
                            // The QR code encodes urlShare at 200 by 200, so urlShare must already
                            // be set by the share-icon click.
                            Bitmap bitMap = QRCodeUtil.QRCode(mContext, urlShare, 200, 200);
                            ImageView dvQrCode = view.findViewById(R.id.iv_qr);
                            dvQrCode.setImageBitmap(bitMap);
                        }
                        break;
                    default:
                        break;
                }
            }

        };
        RelativeLayout weixin = (RelativeLayout) view.findViewById(R.id.view_share_weixin);
        RelativeLayout weixinfriend = (RelativeLayout) view.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout facebook = (RelativeLayout) view.findViewById(R.id.view_share_facebook);
        RelativeLayout weibo = (RelativeLayout) view.findViewById(R.id.view_share_weibo);
        RelativeLayout link = (RelativeLayout) view.findViewById(R.id.view_share_link);
        RelativeLayout picture = (RelativeLayout) view.findViewById(R.id.view_generate_picture);
        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.rel);
        TextView cancel = (TextView) view.findViewById(R.id.text_share_cancel);
        LinearLayout lins = (LinearLayout) view.findViewById(R.id.lin_s);

        weixin.setOnClickListener(onclick);
        weixinfriend.setOnClickListener(onclick);
        facebook.setOnClickListener(onclick);
        weibo.setOnClickListener(onclick);
        link.setOnClickListener(onclick);
        cancel.setOnClickListener(onclick);
        picture.setOnClickListener(onclick);
        rel.setOnClickListener(onclick);

        // set dialog size
        Window window = dialog.getWindow();
        // Zero decor padding, full width and bottom gravity make the dialog a sheet along the
        // bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted permission only shows a fixed toast and logs; a denial does nothing.
        ToastUtil.showToast(getApplicationContext(), "用户授权成功");
        LogUtil.i("--------");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onBackPressed() {
        resultData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The hardware back key is consumed here and goes to resultData, so the "isLike" result is
        // set on this path as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When data has loaded, result code 24 carries "isLike" equal to the current is_follow, which
     * handler_net case 3 may have flipped; before data loads no result is set. Either way the page
     * then closes through backFinish.
     */
    private void resultData() {
        if (dvlInfoBean != null) {
            Intent intent = new Intent();
            intent.putExtra("isLike", dvlInfoBean.getData().getData().getIs_follow());
            setResult(24, intent);
        }
        backFinish();
    }

    private void backFinish() {

        // A non-null "intent new task" extra makes leaving start ActivityMain in a new, cleared
        // task instead of simply finishing, so a page opened from outside the app returns to the
        // main screen.
        Intent intent2 = null;
        if (getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
            intent2 = new Intent(this, ActivityMain.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's resume and pause forwarded to it; on pause the
        // map is paused before super.onPause.
        mapview_housedetail_newhouse.onResume();
    }

    @Override
    public void onPause() {
        mapview_housedetail_newhouse.onPause();
        super.onPause();
    }

    /**
     * Hides one fragment with the pop animations; the commit is applied asynchronously by the
     * FragmentManager.
     */
    public void hideFragment(Fragment fragment) {
        transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transition.setCustomAnimations(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        transition.hide(fragment);
        transition.commit();
    }

    /**
     * Rebuilds the flattened house-type list on each call. On first use it creates the fragment
     * with the full bean and adds it; later calls replace its arguments, without "dvlddata", and
     * only show it.
     */
    public void showHouseTypeMore(int positon, String house_id, String development_id) {
        fr_.setVisibility(View.VISIBLE);
        List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> housetypedata = new ArrayList<>();
        for (DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean houseTypeListBean : dvlInfoBean.getData().getData().getHouse_type_list()) {
            for (DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean childrenBean : houseTypeListBean.getChildren()) {
                housetypedata.add(childrenBean);
            }
        }
        if (floorTypeMoreFragment == null) {
            floorTypeMoreFragment = new FloorTypeMoreNewFragment();
            fragments.add(floorTypeMoreFragment);
            Bundle args = new Bundle();
            args.putSerializable("data", (Serializable) housetypedata);
            args.putSerializable("dvlddata", dvlInfoBean);
            args.putInt("positon", positon);
            args.putString("development_id", development_id);
            args.putString("house_type_id", house_id);
            floorTypeMoreFragment.setArguments(args);

            hideOthersFragment(floorTypeMoreFragment, true);
        } else {
            Bundle args = new Bundle();
            args.putSerializable("data", (Serializable) housetypedata);
            args.putInt("positon", positon);
            args.putString("development_id", development_id);
            args.putString("house_type_id", house_id);

            floorTypeMoreFragment.setArguments(args);
            hideOthersFragment(floorTypeMoreFragment, false);
        }
    }

    /**
     * A new fragment is added to fr_ in the same transaction; then the fragment passed in is shown
     * and every other tracked fragment is hidden, so exactly one tracked fragment stays visible.
     */
    private void hideOthersFragment(Fragment showFragment, boolean add) {
        transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transition.setCustomAnimations(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        if (add) {
            transition.add(R.id.fr_, showFragment);
        }
        for (Fragment fragment : fragments) {
            if (showFragment.equals(fragment)) {
                transition.show(fragment);
            } else {
                transition.hide(fragment);
            }
        }
        transition.commit();

    }


    /**
     * The "flag" argument is set only when the fragment is first created; later calls pass only
     * the uuid and floor uuid.
     */
    public void showHouseType(String uuid, String floor_uuid, int flag) {
        fr_.setVisibility(View.VISIBLE);
        if (houseTypeFragment == null) {
            houseTypeFragment = new HouseTypeFragmentNew();
            fragments.add(houseTypeFragment);

            Bundle args = new Bundle();
            args.putString("uuid", uuid);
            args.putString("floor_uuid", floor_uuid);
            args.putInt("flag", flag);

            houseTypeFragment.setArguments(args);
            hideOthersFragment(houseTypeFragment, true);
        } else {
            Bundle args = new Bundle();
            args.putString("uuid", uuid);
            args.putString("floor_uuid", floor_uuid);
            houseTypeFragment.setArguments(args);
            hideOthersFragment(houseTypeFragment, false);
        }
    }

    /**
     * The floor-type fragment gets the development uuid once; later calls only show the existing
     * instance.
     */
    public void showFloorType() {
        fr_.setVisibility(View.VISIBLE);
        if (floorTypeFragment == null) {

            floorTypeFragment = new FloorTypeNewFragment();
            fragments.add(floorTypeFragment);
            Bundle args = new Bundle();
            args.putString("uuid", dvlInfoBean.getData().getData().getUuid());

            floorTypeFragment.setArguments(args);

            hideOthersFragment(floorTypeFragment, true);
        } else {
            hideOthersFragment(floorTypeFragment, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to UMShareAPI so share flows that return through an activity result
        // can finish; request 2051 with result 2061 also switches ivQuzi to the down-arrow icon.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2051 && resultCode == 2061) {
            ivQuzi.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_white_arrow_down), null);

        }
    }


    @Override
    protected void onDestroy() {
        // Releases the map view and the UMShare instance and unregisters from EventBus, which was
        // registered in onCreate.
        mapview_housedetail_newhouse.onDestroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {//在主线程中接收
        // Only event code 210 is handled: the user info is fetched again, stored, and the Rong
        // token, intention flag and username are saved; the failure callbacks do nothing.
        if(messageEvent.getCode() == 210){
            GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
            getUserInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            MyEasyHttp.create(this).addUrl(BaseService.getUserInfo).addPostBean(getUserInfoRequest).requestPost(new EasyCallBack(){

                @Override
                public void onSuccess(String result) {
                    PreferenceManager.getInstance().setUserInfo(result);
                    UserInfoGson userInfoGson = new Gson().fromJson(result, UserInfoGson.class);
                    String RONGCLOUD_TOKEN = userInfoGson.getData().getRongcloud();
                    String mobile = userInfoGson.getData().getMobile();
                    String email = userInfoGson.getData().getEmail();
                    PreferenceManager.getInstance().setIntention(userInfoGson.getData().getIs_set_intention());
                    PreferenceUtil.commitString("RONGCLOUD_CURRENT", RONGCLOUD_TOKEN);
                    // The saved username is the mobile number unless it is the empty string, in
                    // which case the email is used.
                    PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobile) ? email : mobile);
                    userInfoGson.getData().getRongcloud_token();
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

    }

    /**
     * Does nothing if the view is already visible; otherwise makes it visible and plays an alpha
     * animation from alphaStart to alphaEnd over the given duration.
     */
    public static void fadeIn(final View v, float alphaStart, float alphaEnd, long duration) {

        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(alphaStart, alphaEnd);
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    /**
     * A 400 ms fade from 0 to 1; the view is enabled even when the fade was skipped because it was
     * already visible.
     */
    public static void fadeIn(View v) {
        fadeIn(v, 0.f, 1.f, 400);
        v.setEnabled(true);
    }

    /**
     * Ignores views that are not visible; otherwise disables the view, starts a 400 ms fade to 0
     * and sets it GONE in the same call.
     */
    public static void fadeOut(final View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.setEnabled(false);
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(400);
        v.startAnimation(animation);
        v.setVisibility(View.GONE);
    }

    /**
     * Equal-instalment loan breakdown; the third argument is the annual rate in percent. For
     * 120000 over 12 months at 12, the monthly rate is 0.01, the payment is about 10661.85, the
     * total paid about 127942.2 and the interest about 7942.2.
     */
    public static Double[] calculateEqualPrincipalAndInterest(double repaymentTotal,
                                                           int repaymentMonths, double repaymentAmount) {
        //interest rate computation

        List<Double> list = new ArrayList<Double>();

        // monthly rate from the annual percentage rate
        double monthlyRate = repaymentAmount / 1200.0;

        // The numerator of the annuity formula P·r·(1+r)^n; a rate of 0 makes both this and the
        // denominator below 0, so every result is NaN.
        double repaymentMoney = repaymentTotal * monthlyRate * java.lang.Math.pow(1 + monthlyRate, repaymentMonths);

        // compute the month payment for each data
        repaymentMoney = repaymentMoney / (java.lang.Math.pow(1 + monthlyRate, repaymentMonths) - 1);

        // compute total money of gain
        double repaymentInterest = repaymentMoney * repaymentMonths;

        // compute total interest
        repaymentInterest = repaymentInterest - repaymentTotal;

        // Result order: total paid, principal, total interest, monthly payment, average interest
        // per month, and payment minus average interest; in the example these last two are about
        // 661.85 and 10000.0.
        list.add(repaymentMoney * repaymentMonths);
        list.add(repaymentTotal);
        list.add(repaymentInterest);

        //first month
        list.add(repaymentMoney);
        // each month interet
        list.add(repaymentInterest / repaymentMonths);
        //each month principal
        list.add(repaymentMoney - repaymentInterest / repaymentMonths);

        return list.toArray(new Double[list.size()]);
    }

    private String getAddress() {
        return dvlInfoBean.getData().getData().getShow_address();
    }

    /**
     * An empty text hides the whole row container; any other text shows the row and sets the
     * value.
     */
    private void showOrHideAndSetValue(View viewBg,TextView textView,String text){
        if(text.isEmpty()){
            viewBg.setVisibility(View.GONE);
        }else{
            viewBg.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Returns null for a null list. Each card loads the face image, then may replace it with a VR
     * cover, a China video cover when the country code is "CN", or an abroad video cover
     * otherwise, in that priority, showing the matching badge.
     */
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter2(List<DevlmpListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(this, datas, R.layout.item_devlmp_2ln) {

            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListNewGson.DataBeanX.DataBean data, int position,
                                boolean isScrolling) {
                GlideUtils.loadTargetImg22(ActivityDetailDvlpmtNew.this.mContext, data.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                if (data.getStatus_vrsee() > 0 && data.getArr_vrsee().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(ActivityDetailDvlpmtNew.this.mContext, data.getArr_vrsee().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else if (data.getStatus_vedio_china() > 0 && countryCode.equals("CN") && data.getArr_vedio().getChina().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(ActivityDetailDvlpmtNew.this.mContext, data.getArr_vedio().getChina().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else if (data.getStatus_vedio_abroad() > 0 && !countryCode.equals("CN") && data.getArr_vedio().getAbroad().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(ActivityDetailDvlpmtNew.this.mContext, data.getArr_vedio().getAbroad().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                    GlideUtils.loadTargetImg22(ActivityDetailDvlpmtNew.this.mContext, data.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                }
                holder.setText(R.id.item_devlmp_title_text, data.getShow_development_name());
                // The type line joins the first type, the property and "TOP" plus the delivery
                // time with " | ", for example "T | P | TOP D"; when nothing comes before it, the
                // delivery time appears alone without "TOP".
                String sTemp = "";
                if (data.getDev_type_arr() != null && data.getDev_type_arr().size() > 0) {
                    sTemp = sTemp+data.getDev_type_arr().get(0);
                }
                if (!data.getShow_property().isEmpty()) {
                    if (!sTemp.isEmpty()) {
                        sTemp = sTemp + " | ";
                    }
                    sTemp = sTemp + data.getShow_property();
                }
                if (!data.getShow_delivery_time().isEmpty()) {
                    if (!sTemp.isEmpty()) {
                        sTemp = sTemp + " | TOP ";
                    }
                    sTemp = sTemp + data.getShow_delivery_time();
                }
                holder.setText(R.id.item_devlmp_type, sTemp);
                // On the "sin" site the address is the postal area plus the trimmed address, or
                // just the address when there is no postal area; elsewhere it is province, city,
                // district and address.
                holder.setText(R.id.item_devlmp_address, PreferenceManager.getInstance().getSiteKey().equals("sin") ? (data.getPostal_area().isEmpty() ? "" + data.getShow_address().trim() : data.getPostal_area() + " " + data.getShow_address().trim()) : data.getShow_province() + " " + data.getShow_city() + " " + data.getShow_district() + " " + data.getShow_address().trim());

                if (data.getSin_show_price() != null && !data.getSin_show_price().isEmpty()) {
                    holder.setText(R.id.item_devlmp_price, data.getSin_show_price());
                } else {
                    if (data.getShow_total_price_arr().getMid().isEmpty()) {
                        holder.setText(R.id.item_devlmp_price, ActivityDetailDvlpmtNew.this.getString(R.string.str_pending));
                    } else {
                        // With total price parts A, B, C, currencies "3" and "6" show "B CA" and
                        // every other currency shows "A BC"; an empty mid part shows the pending
                        // text instead.
                        holder.setText(R.id.item_devlmp_price, !PreferenceManager.getInstance().getCurrentCurrency().equals("3") && !PreferenceManager.getInstance().getCurrentCurrency().equals("6") ? data.getShow_total_price_arr().getStart() + " " + data.getShow_total_price_arr().getMid() + data.getShow_total_price_arr().getEnd() : data.getShow_total_price_arr().getMid() + " " + data.getShow_total_price_arr().getEnd() + data.getShow_total_price_arr().getStart());
                    }
                }


                // The area line is hidden only when both the area and sin_show_unit_price are
                // empty; otherwise it shows the unit price, then " | ", then the area, leaving out
                // whichever is empty.
                if (data.getShow_area().isEmpty() && (data.getSin_show_unit_price() == null || data.getSin_show_unit_price().isEmpty())) {
                    ((TextView) holder.getView(R.id.item_devlmp_area)).setVisibility(View.GONE);
                } else {
                    String sTemp2 = "";
                    if (data.getSin_show_unit_price() != null && !data.getSin_show_unit_price().isEmpty()) {
                        sTemp2 = sTemp2 + data.getSin_show_unit_price();
                    }
                    if (!data.getShow_area().isEmpty()) {
                        if (!sTemp2.isEmpty()) {
                            sTemp2 = sTemp2 + " | ";
                        }
                        sTemp2 = sTemp2 + data.getShow_area();
                    }
                    (holder.getView(R.id.item_devlmp_area)).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_devlmp_area, sTemp2);
                }
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void showHouse(int id) {
    }

    /**
     * Cluster item for the development marker: a fixed position given at construction, and a
     * marker icon built from a bundled resource each time getBitmapDescriptor is called.
     */
    public class MyItem implements ClusterItem {
        private int houseId;
        private final LatLng mPosition;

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
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction);
        }
    }

    /**
     * Plain request holder whose not_verify_code defaults to "1"; every other field is left at its
     * default until set.
     */
    public class requerBean {

        private int activity_id;
        private String area_code;
        private int development_id;
        private String from_page_id;
        private String from_type_id;
        private String phone;
        private int source;
        private String token;
        private String not_verify_code = "1";

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getDevelopment_id() {
            return development_id;
        }

        public void setDevelopment_id(int development_id) {
            this.development_id = development_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getNot_verify_code() {
            return not_verify_code;
        }

        public void setNot_verify_code(String not_verify_code) {
            this.not_verify_code = not_verify_code;
        }

        public String getFrom_page_id() {
            return from_page_id;
        }

        public void setFrom_page_id(String from_page_id) {
            this.from_page_id = from_page_id;
        }

        public String getFrom_type_id() {
            return from_type_id;
        }

        public void setFrom_type_id(String from_type_id) {
            this.from_type_id = from_type_id;
        }
    }

}
