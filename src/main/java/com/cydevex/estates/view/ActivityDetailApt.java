/*
 * Shows the detail page of one apartment listing, identified by the apt_id intent extra. onCreate
 * posts a JSON request; the OkHttp callback parses the reply on a background thread and hands an
 * AptInfoResponse to handler_net on the main thread. handler_net fills the image banner, price,
 * facts, facility grids, up to three agent cards, the house type list and an embedded Google map.
 * The response is kept in aptInfoResponse, and the click handlers, share dialog, chat, calls and
 * the house type overlays hosted in fr_ all read it, so none of them may run before the load
 * succeeds. Sharing downloads the first image on a worker thread and opens the dialog through
 * mHandler; overlay fragments are created once, kept in fragments and switched with show and hide
 * transactions.
 */
package com.cydevex.estates.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.home.HouseSupportAdapter;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.house.HouseNewHouseTypePicAdapter4;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.request.member.ShareReportRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.eventclick.ThirdIMClickParams;
import com.cydevex.estates.response.house.AptInfoResponse;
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
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.dvlpmt.AptFloorTypeFragment;
import com.cydevex.estates.view.dvlpmt.AptFloorTypeMoreFragment;
import com.cydevex.estates.view.dvlpmt.AptHouseTypeFragment;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks, the BaseNetView reload hook, two BaiduMap callbacks
 * and the Google Maps ready callback. The Google map is the one set up by showMap once data has
 * arrived.
 */
public class ActivityDetailApt extends OtherBaseActivity implements EasyPermissions.PermissionCallbacks,
        BaseNetView.ReLoadDataListener,BaiduMap.OnMapLoadedCallback, BaiduMap.OnMyLocationClickListener, OnMapReadyCallback {

    /**
     * Load status view: set to 0 in onCreate, 3 when the request fails, 4 when the reply is
     * rejected or cannot be parsed, and 5 once data is being shown.
     */
    @BindView(R.id.detail_house_new_base_net)
    BaseNetView netView;
    @BindView(R.id.scrollview_newhouse_detail)
    NestedScrollView scrollview_newhouse_detail;

    @BindView(R.id.img_title_right_share)
    ImageView img_title_right_share;

    /**
     * Container that hideOthersFragment adds the overlay fragments into; each overlay method makes
     * it visible before its transaction.
     */
    @BindView(R.id.fr_)
    FrameLayout fr_;

    /**
     * Fed with mDataList. Its click and page listeners read each ImageItem's width as a 1-based
     * image index and its height as a marker, not as pixel sizes.
     */
    @BindView(R.id.banner_newhousedetail_top)
    FlyBanner banner_newhousedetail_top;
    @BindView(R.id.text_house_new_detail_name)
    TextView text_name;//楼盘名称
    @BindView(R.id.tv_price)
    TextView tv_price;//价格起
    @BindView(R.id.tv_zj)
    TextView tv_zj;//总价起
    @BindView(R.id.tv_unit)
    TextView tv_unit;//价格单位
    @BindView(R.id.anl_characteristics_house_new)
    AutoNewLineLayout anl_characteristics;//标签
    /**
     * Filled by the banner page listener as current/total, for example 2/3.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;//数量
    @BindView(R.id.tv_kfs)
    TextView tv_kfs;//开发商
    @BindView(R.id.tv_ldzs)
    TextView tv_ldzs;//楼栋总数
    @BindView(R.id.tv_zfys)
    TextView tv_zfys;//住房数
    @BindView(R.id.tv_floor)
    TextView tv_floor;//总层数
    @BindView(R.id.tv_jznd)
    TextView tv_jznd;//建造年代
    @BindView(R.id.tv_payway)
    TextView tv_payway;//支付方式
    @BindView(R.id.tv_fyhx)
    TextView tv_fyhx;//房源户型
    @BindView(R.id.tv_fymj)
    TextView tv_fymj;//房源面积
    @BindView(R.id.tv_zxqk)
    TextView tv_zxqk;//装修情况
    @BindView(R.id.tv_zq)
    TextView tv_zq;//最短租期
    @BindView(R.id.tv_gyjs)
    TextView tv_gyjs;//公寓介绍
    @BindView(R.id.tv_yhhd)
    TextView tv_yhhd;//优惠活动

    /**
     * lin_agent is shown when the first agent qualifies; lin_agent2 and lin_agent3 are shown when
     * the list holds two or three entries.
     */
    @BindView(R.id.lin_agent)
    LinearLayout lin_agent;
    @BindView(R.id.lin_agent2)
    LinearLayout lin_agent2;
    @BindView(R.id.lin_agent3)
    LinearLayout lin_agent3;
    /**
     * Chosen by app language: lin_at_1 alone when the language is "cn", otherwise lin_at_2 and
     * lin_at_3 together.
     */
    @BindView(R.id.lin_at_1)
    LinearLayout lin_at_1;
    @BindView(R.id.lin_at_2)
    LinearLayout lin_at_2;
    @BindView(R.id.lin_at_3)
    LinearLayout lin_at_3;

    /**
     * Both grids use three columns of HouseSupportAdapter items built from the response's facility
     * list and service list.
     */
    @BindView(R.id.recycler_support)
    RecyclerView recycler_support;
    @BindView(R.id.recycler_wyfw)
    RecyclerView recycler_wyfw;

    /**
     * Each section is hidden when its list in the response is null or empty.
     */
    @BindView(R.id.layout_housedetail_support)
    LinearLayout layout_housedetail_support;
    @BindView(R.id.layout_housedetail_wyfw)
    LinearLayout layout_housedetail_wyfw;

    /**
     * A click opens the full map screen with type 0, the same as tv_pu1.
     */
    @BindView(R.id.layout_map_up_newhouse)
    LinearLayout layout_map_up_newhouse;
    @BindView(R.id.tv_mapaddress)
    TextView tv_mapaddress;
    @BindView(R.id.tv_map_titile)
    TextView tv_map_titile;
    /**
     * Made visible together with tv_mapaddress only when the embedded map is shown.
     */
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;

    @BindView(R.id.lin_kfs)
    LinearLayout lin_kfs;//开发商

    @BindView(R.id.lin_zfys)
    LinearLayout lin_zfys;//住房数
    @BindView(R.id.lin_ldzs)
    LinearLayout lin_ldzs;//楼栋总数
    @BindView(R.id.lin_floor)
    LinearLayout lin_floor;//总层数
    @BindView(R.id.lin_jznd)
    LinearLayout lin_jznd;//建造年代
    @BindView(R.id.lin_payway)
    LinearLayout lin_payway;//支付方式
    @BindView(R.id.lin_zxqk)
    LinearLayout lin_zxqk;//装修情况
    @BindView(R.id.lin_yhhd)
    LinearLayout lin_yhhd;//优惠活动

    /**
     * Shown, with the count placed in tv_floor_title, only when the house type list is non-null
     * and non-empty.
     */
    @BindView(R.id.layout_detail_newhouse_typepic)
    LinearLayout layout_detail_newhouse_typepic;//房源户型大模块
    @BindView(R.id.recycler_housetype_pic)
    RecyclerView recycler_housetype_pic;//户型图列表

    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;//经纪人头像
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;//经纪人头像
    @BindView(R.id.item_agent_avatar3)
    RoundedImageView item_agent_avatar3;//经纪人头像

    @BindView(R.id.tv_name)
    TextView tv_name;//经纪人名字
    @BindView(R.id.tv_name2)
    TextView tv_name2;//经纪人名字
    @BindView(R.id.tv_name3)
    TextView tv_name3;//经纪人名字
    @BindView(R.id.tv_agent_time1)
    TextView tv_time;//经纪人公司
    @BindView(R.id.tv_agent_time2)
    TextView tv_time2;//经纪人公司
    @BindView(R.id.tv_agent_time3)
    TextView tv_time3;//经纪人公司

    @BindView(R.id.tv_des)
    TextView tv_des;//经纪人描述
    @BindView(R.id.tv_des2)
    TextView tv_des2;//经纪人描述
    @BindView(R.id.tv_des3)
    TextView tv_des3;//经纪人描述

    @BindView(R.id.v_lin1)
    View v_lin1;
    @BindView(R.id.v_lin2)
    View v_lin2;
    @BindView(R.id.v_lin3)
    View v_lin3;

    /**
     * Per-agent third-party contact rows. Each Telegram or WhatsApp row is shown only when that
     * agent's handle is a non-empty string.
     */
    @BindView(R.id.lin_third_im1)
    LinearLayout lin_third_im1;
    @BindView(R.id.lin_third_im2)
    LinearLayout lin_third_im2;
    @BindView(R.id.lin_third_im3)
    LinearLayout lin_third_im3;
    @BindView(R.id.lin_telegram)
    LinearLayout lin_telegram;
    @BindView(R.id.lin_telegram2)
    LinearLayout lin_telegram2;
    @BindView(R.id.lin_telegram3)
    LinearLayout lin_telegram3;
    @BindView(R.id.lin_whatsapp)
    LinearLayout lin_whatsapp;
    @BindView(R.id.lin_whatsapp2)
    LinearLayout lin_whatsapp2;
    @BindView(R.id.lin_whatsapp3)
    LinearLayout lin_whatsapp3;

    /**
     * Bottom bar copy of the first agent's avatar, name and company, filled from agent 0 together
     * with the first card.
     */
    @BindView(R.id.item_agent_avatarb)
    RoundedImageView item_agent_avatarb;//经纪人头像
    @BindView(R.id.tv_agent_nameb)
    TextView tv_agent_nameb;//经纪人名字
    @BindView(R.id.tv_agent_typeb)
    TextView tv_agent_typeb;//经纪人公司

    /**
     * Hidden in onCreate and shown only when the first agent has a non-empty Rongcloud id and at
     * least one phone.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;

    /**
     * Shows the house type heading followed by the count in brackets, for example "Heading(4)".
     */
    @BindView(R.id.tv_floor_title)
    TextView tv_floor_title;

    /**
     * The activity itself, set in onCreate; used inside anonymous callbacks where a Context is
     * needed.
     */
    private Context mContext;
    /**
     * Banner items built from the apartment images. It stays null when the response has no images,
     * which the share and poster code check for.
     */
    private List<ImageItem> mDataList;
    private FragmentManager fragmentManager;
    /**
     * Overlay fragments, each created on first use and reused afterwards; all of them are tracked
     * in fragments so showing one hides the others.
     */
    private AptHouseTypeFragment houseTypeFragment;
    private AptFloorTypeFragment floorTypeFragment;
    private AptFloorTypeMoreFragment floorTypeMoreFragment;
    /**
     * Reassigned for every show or hide transaction; each transaction is committed in the method
     * that began it.
     */
    private FragmentTransaction transition;
    /**
     * Each overlay fragment is appended here before hideOthersFragment runs with is_add true, so
     * that later switches show or hide it.
     */
    private List<Fragment> fragments;
    /**
     * Set only by handler_net after a successful load and null until then; most methods below
     * dereference it without a check.
     */
    private AptInfoResponse aptInfoResponse;
    /**
     * Read from the apt_id extra, 0 when the extra is absent, and sent as the request id.
     */
    private int apt_id;

    /**
     * Kept from onCreate because showMap runs only after the data arrives and must pass this
     * bundle to MapView.onCreate.
     */
    Bundle savedInstanceState;

    /**
     * Adapter for the horizontal house type list; created only when the response has house types.
     */
    private HouseNewHouseTypePicAdapter4 houseNewHouseTypePicAdapter4;
    /**
     * The layout is set and bound before super.onCreate; the title bar fields used afterwards are
     * inherited from the base activity. Views are prepared for the empty state, then the single
     * load starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_apt);
        this.savedInstanceState = savedInstanceState;
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        // Status 0 before the request starts; reload requests from the status view go to
        // reLoadData.
        netView.setStatue(0);
        netView.setReLoadDataListener(this);
        text_title_middle.setText(getString(R.string.str_apt_deatil));
        text_title_right.setVisibility(View.INVISIBLE);
        img_title_right.setVisibility(View.INVISIBLE);
        // The bottom contact bar stays hidden unless handler_net finds a qualifying first agent.
        lin_bottom.setVisibility(View.GONE);
        // A missing extra yields 0, which is still sent as the id.
        apt_id=getIntent().getIntExtra("apt_id",0);
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // The only call that loads data, so the page is filled once per activity instance.
        getAptDetail();
    }

    /**
     * Posts {id, get_seo: 1, token} as JSON to the apartment info endpoint. The token is the
     * stored USERTOKEN_CURRENT preference, empty when unset. OkHttp calls back on a background
     * thread, so view changes go through runOnUiThread and the parsed result goes through
     * handler_net.
     */
    private void getAptDetail(){
        Map<String, Object> params = new HashMap<>();
        params.put("id",apt_id);
        params.put("get_seo",1);
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.aptInfo, new Gson().toJson(params), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure only changes the status view, to 3; no retry is made here.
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
                    // The body can be read only once, so it is kept as a string and parsed twice:
                    // first into CompassResponse for the status field, then into the full
                    // AptInfoResponse.
                    String body = response.body().string();
                    CompassResponse baseModel = new Gson().fromJson(body, CompassResponse.class);
                    // Status 1 counts as success; any other value shows status 4.
                    if (baseModel.getStatus() == 1) {
                        AptInfoResponse bean = new Gson().fromJson(body, AptInfoResponse.class);
                        // what = 1 is the only message value handler_net acts on; obj carries the
                        // parsed response.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = bean;
                        handler_net.sendMessage(message);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                netView.setStatue(4);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing, such as a null body or JSON that
                    // does not match the classes, ends in status 4.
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
     * Created in a field initializer on the main thread, so handleMessage runs there. Returning
     * false lets the Handler's own handleMessage run afterwards, which for a plain Handler does
     * nothing.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                // Status 5 and the scroll view are shown first, before any field is filled from
                // the response.
                netView.setStatue(5);//数据显示
                scrollview_newhouse_detail.setVisibility(View.VISIBLE);
                aptInfoResponse = (AptInfoResponse) message.obj;
                // The app config supplies the image domain used below and the country code that
                // gates the embedded map.
                String appConfig = AppConfig.getInstance().getAppConfig();
                AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
                // With no images, mDataList keeps its earlier value, which is null on the first
                // load.
                if (aptInfoResponse.getData().getApartmentImage().size() > 0) {
                    mDataList = new ArrayList<>();
                    for (int i = 0; i < aptInfoResponse.getData()
                            .getApartmentImage().size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = StringUtils.countStr(aptInfoResponse.getData()
                                .getApartmentImage().get(i).getImageSrc(), "https:") < 1 && StringUtils.countStr(aptInfoResponse.getData()
                                .getApartmentImage().get(i).getImageSrc(), "http:") < 1 ? appConfigGson.getData().getImg_domain_name() + aptInfoResponse.getData()
                                .getApartmentImage().get(i).getImageSrc() : aptInfoResponse.getData()
                                .getApartmentImage().get(i).getImageSrc();
                        // width holds the 1-based image index, and the same number is written back
                        // as the image id so the big image pager can locate it: the third image
                        // gets width 3 and id 3.
                        imageItem.width = i + 1;
                        aptInfoResponse.getData()
                                .getApartmentImage().get(i).setId(imageItem.width);
                        // height 1 marks an apartment image; the click and page listeners act only
                        // on items with this marker.
                        imageItem.height = 1;
                        Log.i("-------", "-------path=" + imageItem.path);
                        mDataList.add(imageItem);
                    }
                }
                banner_newhousedetail_top.setImagesUrl(mDataList);
                banner_newhousedetail_top.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Builds one group per entry of getImageType, collecting images whose type
                        // name equals that group's type. Empty groups are dropped and the pager
                        // opens at the clicked image's id. Example: types A and B with images
                        // a1(A), b1(B), a2(A) give ids 1, 2 and 3 and groups A{1,3} and B{2};
                        // clicking position 1 opens id 2.
                        if (1 == mDataList.get(position).height) {
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean> data2 = new ArrayList<>();
                            for (AptInfoResponse.DataDTO.ImageTypeDTO  imageTypeDTO: aptInfoResponse.getData().getImageType()) {
                                DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBean = new DevelopmentInfo2Response.DataBean.ImgDataBean();
                                imgDataBean.setType(imageTypeDTO.getName());
                                imgDataBean.setTypename(imageTypeDTO.getValue());
                                List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> childrenBeanXList = new ArrayList<>();
                                for (AptInfoResponse.DataDTO.ApartmentImageDTO apartmentImageDTO : aptInfoResponse.getData()
                                        .getApartmentImage()) {
                                    // Matching is by exact string equality between the image's
                                    // type name and the type's name.
                                    if (apartmentImageDTO.getImageTypeName().equals(imgDataBean.getType())) {
                                        DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX childrenBeanX = new DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX();
                                        childrenBeanX.setDevelopment_id(apartmentImageDTO.getApartmentId());
                                        childrenBeanX.setImage_path(apartmentImageDTO.getImageSrc());
                                        childrenBeanX.setId(apartmentImageDTO.getId());
                                        // Remark, title and date are set to empty strings; none of
                                        // them is taken from the apartment image.
                                        childrenBeanX.setImg_remark("");
                                        childrenBeanX.setType(imageTypeDTO.getName());
                                        childrenBeanX.setTypename(imageTypeDTO.getValue());
                                        childrenBeanX.setImg_title("");
                                        childrenBeanX.setImg_date("");
                                        childrenBeanXList.add(childrenBeanX);
                                    }
                                }
                                imgDataBean.setChildren(childrenBeanXList);
                                // The count equals the number of matched images, so an unused type
                                // ends with count 0 and is filtered out below.
                                imgDataBean.setCount(childrenBeanXList.size());
                                data2.add(imgDataBean);
                            }
                            // Only groups with at least one image reach the pager.
                            List<DevelopmentInfo2Response.DataBean.ImgDataBean> dataBeans = new ArrayList<>();
                            for (DevelopmentInfo2Response.DataBean.ImgDataBean imgDataBean : data2) {
                                if (imgDataBean.getChildren() != null && imgDataBean.getChildren().size() > 0) {
                                    dataBeans.add(imgDataBean);
                                }
                            }
                            DvlBigImagePagerActivity.startImagePagerActivity(mContext,
                                    dataBeans, mDataList.get(position).width, 1);
                        }
                    }
                });
                banner_newhousedetail_top.setOnPageChangeListener(new FlyBanner.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Nothing happens while a swipe is in progress; only a settled page, with
                        // offset exactly 0, updates autoplay and the counter.
                        if (positionOffset > 0) {
                        } else if (positionOffset == Float.valueOf("0.0")) {
                            // When the page before the settled position is an apartment image,
                            // autoplay is started again.
                            if (position - 1 >= 0 && position - 1 < mDataList.size()) {
                                Log.i("-----", "-----position:" + position + "-----positionOffset:" + positionOffset);
                                if (1 == mDataList.get(position - 1).height) {
                                    banner_newhousedetail_top.startAutoPlay();
                                }
                            }
                            // The counter shows total/total at position 0 and position/total
                            // otherwise. With 3 images: position 0 gives 3/3, position 2 gives
                            // 2/3, and position 3, allowed by the <= check, gives 3/3.
                            if (position >= 0 && position <= mDataList.size()) {
                                tv_number.setText((position == 0 ? mDataList.size() : position) + "/" + mDataList.size());
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // The share icon appears only after data loads, because sharing reads
                // aptInfoResponse.
                img_title_right_share.setVisibility(View.VISIBLE);
                text_name.setText(aptInfoResponse.getData().getTitle());

                // Each label becomes a default text view appended to the wrapping layout; earlier
                // children are not cleared, which is fine because the load runs once.
                for (int i = 0; i < aptInfoResponse.getData().getLabelName().size(); i++) {
                    anl_characteristics.addView(ViewShowUtil.getDefaultTextView(mContext, aptInfoResponse.getData().getLabelName().get(i)));
                }
                // A price is shown only when getPriceArr exists and its mid part is non-empty;
                // otherwise both price views show the negotiable text and the unit is blank.
                // Example: start "S", mid "M" and end "E" give tv_price "S M", tv_unit "E" and
                // tv_zj "S ME".
                if (aptInfoResponse.getData().getPriceArr() != null && !aptInfoResponse.getData().getPriceArr().getMid().isEmpty()) {
                    tv_price.setText(aptInfoResponse.getData().getPriceArr().getStart() + " " + aptInfoResponse.getData().getPriceArr().getMid());
                    tv_unit.setText(aptInfoResponse.getData().getPriceArr().getEnd());
                    tv_zj.setText(aptInfoResponse.getData().getPriceArr().getStart() + " " + aptInfoResponse.getData().getPriceArr().getMid() + aptInfoResponse.getData().getPriceArr().getEnd());
                }else {
                    tv_price.setText(getString(R.string.houseresource_negotiable));
                    tv_unit.setText("");
                    tv_zj.setText(getString(R.string.houseresource_negotiable));
                }
                // The owner name is set with no check, and no visibility rule for lin_kfs exists
                // on this page.
                tv_kfs.setText(aptInfoResponse.getData().getOwnerName());
                // Counts are turned into text with + "", so a null Integer would read "null". The
                // rows below are shown only for a non-null value above 0, which hides that case.
                tv_ldzs.setText(aptInfoResponse.getData().getBuildings() + "");
                tv_zfys.setText(aptInfoResponse.getData().getCountHouse() + "");
                tv_floor.setText(aptInfoResponse.getData().getCountFloor() + "");
                tv_jznd.setText(aptInfoResponse.getData().getConstructionTime());
                if (aptInfoResponse.getData().getBuildings() != null && aptInfoResponse.getData().getBuildings() > 0) {
                    lin_ldzs.setVisibility(View.VISIBLE);
                } else {
                    lin_ldzs.setVisibility(View.GONE);
                }
                if (aptInfoResponse.getData().getCountHouse() != null && aptInfoResponse.getData().getCountHouse() > 0) {
                    lin_zfys.setVisibility(View.VISIBLE);
                } else {
                    lin_zfys.setVisibility(View.GONE);
                }
                if (aptInfoResponse.getData().getCountFloor() != null && aptInfoResponse.getData().getCountFloor() > 0) {
                    lin_floor.setVisibility(View.VISIBLE);
                } else {
                    lin_floor.setVisibility(View.GONE);
                }
                // The construction time row is shown only for a non-null, non-empty string.
                if (aptInfoResponse.getData().getConstructionTime() != null && !aptInfoResponse.getData().getConstructionTime().isEmpty()) {
                    lin_jznd.setVisibility(View.VISIBLE);
                } else {
                    lin_jznd.setVisibility(View.GONE);
                }

                // Payment text is written only when it is shown, unlike the counts above.
                if (aptInfoResponse.getData().getPaymentStr() != null && !aptInfoResponse.getData().getPaymentStr().isEmpty()) {
                    tv_payway.setText(aptInfoResponse.getData().getPaymentStr());
                    lin_payway.setVisibility(View.VISIBLE);
                } else {
                    lin_payway.setVisibility(View.GONE);
                }
                // Bedroom text is the raw getBedroomAll value followed by the bedroom suffix
                // string.
                tv_fyhx.setText(aptInfoResponse.getData().getBedroomAll() + getString(R.string.releasedemand_str_bedroom));
                // Only the first decoration entry is displayed; an empty list hides the row.
                if (aptInfoResponse.getData().getDecoration().size() > 0) {
                    lin_zxqk.setVisibility(View.VISIBLE);
                    tv_zxqk.setText(aptInfoResponse.getData().getDecoration().get(0).getValue());
                } else {
                    lin_zxqk.setVisibility(View.GONE);
                }
                // The acreage string is shown as received, with no unit appended here.
                tv_fymj.setText(aptInfoResponse.getData().getAcreage());
                // The shortest cycle is converted to a string and placed into the
                // str_apt_otherinfo6 format, so a value of 3 fills its placeholder with "3".
                tv_zq.setText(String.format(getString(R.string.str_apt_otherinfo6), aptInfoResponse.getData().getShortestCycle() + ""));
                tv_gyjs.setText(aptInfoResponse.getData().getInfo());
                tv_yhhd.setText(aptInfoResponse.getData().getActivity());

                //优惠活动
                if (aptInfoResponse.getData().getActivity() != null && !aptInfoResponse.getData().getActivity().isEmpty()) {
                    // Row and text are hidden together when the activity text is null or empty;
                    // the text itself was set just above in either case.
                    lin_yhhd.setVisibility(View.VISIBLE);
                    tv_yhhd.setVisibility(View.VISIBLE);
                } else {
                    lin_yhhd.setVisibility(View.GONE);
                    tv_yhhd.setVisibility(View.GONE);
                }

                //配套设施
                if (aptInfoResponse.getData().getSupportFacilities() != null && aptInfoResponse.getData().getSupportFacilities().size() > 0) {
                    // Nested scrolling is turned off below, so the outer NestedScrollView handles
                    // scrolling over the grid.
                    recycler_support.setHasFixedSize(true);
                    recycler_support.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recycler_support.setItemAnimator(new DefaultItemAnimator());
                    // Each facility is copied into the house page's SupportBean, keeping only icon
                    // and value, so that HouseSupportAdapter can be used unchanged.
                    List<HouseInfoResponse.DataBean.SupportBean> supportBeans = new ArrayList<>();
                    for (int i = 0; i < aptInfoResponse.getData().getSupportFacilities().size(); i++) {
                        HouseInfoResponse.DataBean.SupportBean supportBean = new HouseInfoResponse.DataBean.SupportBean();
                        supportBean.setIcon(aptInfoResponse.getData().getSupportFacilities().get(i).getIcon());
                        supportBean.setValue(aptInfoResponse.getData().getSupportFacilities().get(i).getValue());
                        supportBeans.add(supportBean);
                    }

                    // A new adapter is made per load; the list it holds is local and is not kept
                    // anywhere else.
                    HouseSupportAdapter houseSupportAdapter = new HouseSupportAdapter(mContext, supportBeans);
                    recycler_support.setAdapter(houseSupportAdapter);
                    recycler_support.setNestedScrollingEnabled(false);
                } else {
                    layout_housedetail_support.setVisibility(View.GONE);
                }
                //物业服务
                if (aptInfoResponse.getData().getCommercialService() != null && aptInfoResponse.getData().getCommercialService().size() > 0) {
                    // The service grid uses the same three-column setup and the same copying as
                    // the facility grid.
                    recycler_wyfw.setHasFixedSize(true);
                    recycler_wyfw.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recycler_wyfw.setItemAnimator(new DefaultItemAnimator());
                    List<HouseInfoResponse.DataBean.SupportBean> supportBeans = new ArrayList<>();
                    for (int i = 0; i < aptInfoResponse.getData().getCommercialService().size(); i++) {
                        HouseInfoResponse.DataBean.SupportBean supportBean = new HouseInfoResponse.DataBean.SupportBean();
                        supportBean.setIcon(aptInfoResponse.getData().getCommercialService().get(i).getIcon());
                        supportBean.setValue(aptInfoResponse.getData().getCommercialService().get(i).getValue());
                        supportBeans.add(supportBean);
                    }

                    HouseSupportAdapter houseSupportAdapter = new HouseSupportAdapter(mContext, supportBeans);
                    recycler_wyfw.setAdapter(houseSupportAdapter);
                    recycler_wyfw.setNestedScrollingEnabled(false);
                } else {
                    layout_housedetail_wyfw.setVisibility(View.GONE);
                }

                // The whole agent section depends on the first agent alone: the list must be
                // non-null and non-empty, its first entry non-null, with a non-empty Rongcloud id
                // and at least one phone. Agents after the third are never shown.
                if(aptInfoResponse.getData().getAgentList()!=null && aptInfoResponse.getData().getAgentList().size()>0&&aptInfoResponse.getData().getAgentList().get(0)!=null&&!aptInfoResponse.getData().getAgentList().get(0).getRongcloud().isEmpty()&&aptInfoResponse.getData().getAgentList().get(0).getTel().size()>0) {
                    lin_bottom.setVisibility(View.VISIBLE);
                    lin_agent.setVisibility(View.VISIBLE);
                    // Language "cn" shows one action row; any other language shows the other two.
                    if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                        lin_at_1.setVisibility(View.VISIBLE);
                        lin_at_2.setVisibility(View.GONE);
                        lin_at_3.setVisibility(View.GONE);
                    } else {
                        lin_at_1.setVisibility(View.GONE);
                        lin_at_2.setVisibility(View.VISIBLE);
                        lin_at_3.setVisibility(View.VISIBLE);
                    }
                    // Always true once the outer check has passed; fills both the first card and
                    // the bottom bar from agent 0.
                    if(aptInfoResponse.getData().getAgentList().size()>=1){
                        tv_name.setText(aptInfoResponse.getData().getAgentList().get(0).getNickname());
                        tv_time.setText(aptInfoResponse.getData().getAgentList().get(0).getCompanyName());
                        // The same head image is loaded twice, once into the card avatar and once
                        // into the bottom bar avatar.
                        GlideUtils.loadAgentImg(mContext, aptInfoResponse.getData().getAgentList().get(0).getHeadimg(), item_agent_avatar);
                        tv_agent_nameb.setText(aptInfoResponse.getData().getAgentList().get(0).getNickname());
                        tv_agent_typeb.setText(aptInfoResponse.getData().getAgentList().get(0).getCompanyName());
                        GlideUtils.loadAgentImg(mContext, aptInfoResponse.getData().getAgentList().get(0).getHeadimg(), item_agent_avatarb);

                        // Contact rows follow the agent's handles: an empty Telegram or WhatsApp
                        // string hides the matching row.
                        lin_third_im1.setVisibility(View.VISIBLE);
                        if(!aptInfoResponse.getData().getAgentList().get(0).getTelegram().isEmpty()){
                            lin_telegram.setVisibility(View.VISIBLE);
                        }else{
                            lin_telegram.setVisibility(View.GONE);
                        }

                        if(!aptInfoResponse.getData().getAgentList().get(0).getWhatsapp().isEmpty()){
                            lin_whatsapp.setVisibility(View.VISIBLE);
                        }else{
                            lin_whatsapp.setVisibility(View.GONE);
                        }
                    }

                    // The second card, with its divider and contact rows, is shown only for two or
                    // more agents.
                    if(aptInfoResponse.getData().getAgentList().size()>=2){
                        lin_agent2.setVisibility(View.VISIBLE);
                        tv_name2.setText(aptInfoResponse.getData().getAgentList().get(1).getNickname());
                        tv_time2.setText(aptInfoResponse.getData().getAgentList().get(1).getCompanyName());
                        GlideUtils.loadAgentImg(mContext, aptInfoResponse.getData().getAgentList().get(1).getHeadimg(), item_agent_avatar2);
                        v_lin2.setVisibility(View.VISIBLE);
                        lin_third_im2.setVisibility(View.VISIBLE);
                        if(!aptInfoResponse.getData().getAgentList().get(1).getTelegram().isEmpty()){
                            lin_telegram2.setVisibility(View.VISIBLE);
                        }else{
                            lin_telegram2.setVisibility(View.GONE);
                        }

                        if(!aptInfoResponse.getData().getAgentList().get(1).getWhatsapp().isEmpty()){
                            lin_whatsapp2.setVisibility(View.VISIBLE);
                        }else{
                            lin_whatsapp2.setVisibility(View.GONE);
                        }

                    }
                    // The third card; lin_agent2 is made visible again, which it already is
                    // whenever this branch runs.
                    if(aptInfoResponse.getData().getAgentList().size()>=3){
                        lin_agent3.setVisibility(View.VISIBLE);
                        lin_agent2.setVisibility(View.VISIBLE);
                        tv_name3.setText(aptInfoResponse.getData().getAgentList().get(2).getNickname());
                        tv_time3.setText(aptInfoResponse.getData().getAgentList().get(2).getCompanyName());
                        GlideUtils.loadAgentImg(mContext, aptInfoResponse.getData().getAgentList().get(2).getHeadimg(), item_agent_avatar3);
                        v_lin3.setVisibility(View.VISIBLE);
                        lin_third_im3.setVisibility(View.VISIBLE);
                        if(!aptInfoResponse.getData().getAgentList().get(2).getTelegram().isEmpty()){
                            lin_telegram3.setVisibility(View.VISIBLE);
                        }else{
                            lin_telegram3.setVisibility(View.GONE);
                        }
                        if(!aptInfoResponse.getData().getAgentList().get(2).getWhatsapp().isEmpty()){
                            lin_whatsapp3.setVisibility(View.VISIBLE);
                        }else{
                            lin_whatsapp3.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // Without a qualifying first agent, both the bottom bar and the agent section
                    // are hidden, whatever later agents exist.
                    lin_bottom.setVisibility(View.GONE);
                    lin_agent.setVisibility(View.GONE);
                }
                //户型图
                if (aptInfoResponse.getData().getHouseType() != null && aptInfoResponse.getData().getHouseType().size() > 0) {
                    // Horizontal list of house types; its total is shown in the section title.
                    recycler_housetype_pic.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycler_housetype_pic.setLayoutManager(linearLayoutManager);
                    recycler_housetype_pic.setItemAnimator(new DefaultItemAnimator());
                    tv_floor_title.setText(getString(R.string.detail_house_new_development_floor_type) + "(" + aptInfoResponse.getData().getHouseType().size() + ")");
                    layout_detail_newhouse_typepic.setVisibility(View.VISIBLE);
                    // The adapter receives the response's own house type list; showHouseType and
                    // showHouseMore index into that same list.
                    houseNewHouseTypePicAdapter4 = new HouseNewHouseTypePicAdapter4(mContext, aptInfoResponse.getData().getHouseType());
                    recycler_housetype_pic.setAdapter(houseNewHouseTypePicAdapter4);
                    recycler_housetype_pic.setNestedScrollingEnabled(false);
                } else {
                    layout_detail_newhouse_typepic.setVisibility(View.GONE);
                }
                // A coordinate of exactly 0 on either axis leaves currentLng null, which hides the
                // map section and makes intentMap do nothing.
                if(aptInfoResponse.getData().getLatitude()!=0&&aptInfoResponse.getData().getLongitude()!=0){
                    currentLng = new LatLng(aptInfoResponse.getData().getLatitude(), aptInfoResponse.getData().getLongitude());
                }
                // isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS, when Play
                // services can be used.
                int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
                // The embedded map needs all three: a coordinate, a country code other than "CN",
                // and usable Play services. Example: country "HK" with services present shows the
                // map; country "CN" always hides it.
                if (currentLng != null&&!appConfigGson.getCountryCode().equals("CN")&&code==0) {
                    hsv.setVisibility(View.VISIBLE);
                    tv_mapaddress.setVisibility(View.VISIBLE);
                    tv_map_titile.setText(R.string.str_location_landtitle);
                    // The address joins province, city, area and street with hyphens, for example
                    // "P-C-A-Street 1".
                    tv_mapaddress.setText(aptInfoResponse.getData().getProvinceName()+"-"+aptInfoResponse.getData().getCityName()+"-"+aptInfoResponse.getData().getAreaName()+"-"+aptInfoResponse.getData().getAddress());
                    showMap();
                } else {
                    // Hiding mapLinear removes the whole map section.
                    mapLinear.setVisibility(View.GONE);
                }
            }
            return false;
        }
    });
    /**
     * Built in a field initializer on the main thread, so a message sent from returnBitMap's
     * worker thread opens the share dialog on the main thread. Message 1 is the only value
     * handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //分享
                showShareDialog();
            }
        }
    };

    /**
     * Whole map section, hidden when the map cannot be shown.
     */
    @BindView(R.id.map_linear)
    LinearLayout mapLinear;
    /**
     * Apartment coordinate, set in handler_net only when both latitude and longitude are non-zero;
     * onMapReady and intentMap depend on it.
     */
    private LatLng currentLng = null;
    /**
     * Null until showMap runs; the lifecycle methods forward to it only after that.
     */
    private MapView mapView;

    /**
     * MapView onCreate and the first onResume are forwarded by hand here; later pause, resume and
     * destroy follow the activity callbacks.
     * onCreate uses the state saved in onCreate, and onResume follows at once so the map draws
     * immediately.
     */
    private void showMap() {
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // Initializer failures are only printed; the availability check below still decides
        // whether the map is requested.
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e){
            e.printStackTrace();
        }

        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // When services are unavailable, the library error dialog is shown with request code 0 and
        // no map is requested, so onMapReady never runs.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dia = GooglePlayServicesUtil.getErrorDialog(code, this, 0);
            dia.show();
        } else {
            // The map arrives later through onMapReady.
            mapView.getMapAsync(this);
        }
    }

    /**
     * Adds a marker at the apartment location and moves the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // currentLng is non-null here because showMap is called only after it was set. The
        // marker's title is the apartment title and its snippet is the street address.
        LatLng location = new LatLng(currentLng.latitude, currentLng.longitude);
        googleMap.addMarker(new MarkerOptions().position(location).title(aptInfoResponse.getData().getTitle()).snippet(aptInfoResponse.getData().getAddress()).icon(
               BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction) ));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
    }

    /**
     * Opens the house type overlay for the house type whose id equals dml_id. If several match,
     * the last one wins. If none match, typeIndex stays 0 and the first house type is shown, so the list
     * must not be empty.
     */
    public void showHouseType(int house_id, int dml_id, int is_luoce) {
        // fr_ is made visible before the transaction so the overlay has a visible container.
        fr_.setVisibility(View.VISIBLE);
        int typeIndex = 0;
        for (int i = 0; i < aptInfoResponse.getData().getHouseType().size(); i++) {
            if (dml_id == aptInfoResponse.getData().getHouseType().get(i).getId()) {
                typeIndex = i;
            }
        }
        // The first call adds the fragment to fr_; later calls only replace its arguments and show
        // it again. Both bundles hold the same entries: the whole data, the selected house type
        // under "d_d", the apartment id, and a fixed 0 for "positon" and "house_type_id".
        if (houseTypeFragment == null) {
            houseTypeFragment = new AptHouseTypeFragment();
            fragments.add(houseTypeFragment);
            Bundle bundle = new Bundle();
            // 传递参数(数据)
            bundle.putSerializable("data", aptInfoResponse.getData());
            bundle.putSerializable("d_d", aptInfoResponse.getData().getHouseType().get(typeIndex));
            bundle.putInt("positon", 0);
            bundle.putInt("development_id", aptInfoResponse.getData().getId());
            bundle.putInt("house_type_id", 0);
            houseTypeFragment.setArguments(bundle);
            // The fragment was appended to fragments just above, so hideOthersFragment shows it
            // and hides the others.
            hideOthersFragment(houseTypeFragment, true);
        } else {
            Bundle bundle = new Bundle();
            // 传递参数(数据)
            bundle.putSerializable("data", aptInfoResponse.getData());
            bundle.putSerializable("d_d", aptInfoResponse.getData().getHouseType().get(typeIndex));
            bundle.putInt("positon", 0);
            bundle.putInt("development_id", aptInfoResponse.getData().getId());
            bundle.putInt("house_type_id", 0);
            houseTypeFragment.setArguments(bundle);
            hideOthersFragment(houseTypeFragment, false);
        }
    }

    /**
     * Hides one overlay with the open transition and the pop animations; fr_ itself and the other
     * fragments are left as they are.
     */
    public void hideFragment(Fragment fragment) {
        transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transition.setCustomAnimations(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        transition.hide(fragment);
        transition.commit();
    }

    /**
     * Creates the floor type overlay with an empty bundle on first use. Whichever of this method
     * or the tv_floor_type_more click creates floorTypeFragment first decides its arguments,
     * because later calls only show it.
     */
    public void showFloorType() {
        fr_.setVisibility(View.VISIBLE);
        if (floorTypeFragment == null) {
            floorTypeFragment = new AptFloorTypeFragment();
            fragments.add(floorTypeFragment);
            Bundle bundle = new Bundle();
            floorTypeFragment.setArguments(bundle);
            hideOthersFragment(floorTypeFragment, true);
        } else {
            hideOthersFragment(floorTypeFragment, false);
        }
    }

    /**
     * 切换隐藏和现实的fragment
     *
     * @param showFragment
     */
    private void hideOthersFragment(Fragment showFragment, boolean is_add) {
        // Fade transition; when is_add is true, the fragment is added to fr_ in the same commit
        // that shows it.
        transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (is_add) {
            transition.add(R.id.fr_, showFragment);
        }
        // Shows the target and hides every other tracked fragment. The target must already be in
        // fragments, which each caller ensures by appending it before the first call.
        for (Fragment fragment : fragments) {
            if (showFragment.equals(fragment)) {
                transition.show(fragment);
            } else {
                transition.hide(fragment);
            }
        }
        transition.commit();
    }

    @Override
    public void reLoadData() {

    }

    /**
     * Opens the more-house-types overlay for the given position in the full house type list;
     * position must be a valid index into that list.
     */
    public void showHouseMore(int position, int house_type_id) {
        showHouseTypeMore(position, aptInfoResponse.getData().getHouseType());
    }

    /**
     * First use stores the list, the whole data under "dvlddata", the position and the id of the
     * house type at that position. Later calls replace the arguments with a bundle that has no
     * "dvlddata" entry, then show the existing fragment.
     */
    private void showHouseTypeMore(int position, List<AptInfoResponse.DataDTO.HouseTypeDTO> houseType) {
        fr_.setVisibility(View.VISIBLE);
        if (floorTypeMoreFragment == null) {
            floorTypeMoreFragment = new AptFloorTypeMoreFragment();
            fragments.add(floorTypeMoreFragment);
            Bundle bundle = new Bundle();
            // 传递参数(数据)
            bundle.putSerializable("data", (Serializable) aptInfoResponse.getData().getHouseType());
            bundle.putSerializable("dvlddata", aptInfoResponse.getData());
            bundle.putInt("positon", position);
            bundle.putInt("development_id", aptInfoResponse.getData().getId());
            // Example: position 2 sends the id of the third house type.
            bundle.putInt("house_type_id", houseType.get(position).getId());
            floorTypeMoreFragment.setArguments(bundle);
            hideOthersFragment(floorTypeMoreFragment, true);
        } else {
            Bundle bundle = new Bundle();
            // 传递参数(数据)
            bundle.putSerializable("data", (Serializable) aptInfoResponse.getData().getHouseType());
            bundle.putInt("positon", position);
            bundle.putInt("development_id", aptInfoResponse.getData().getId());
            bundle.putInt("house_type_id", houseType.get(position).getId());
            floorTypeMoreFragment.setArguments(bundle);
            hideOthersFragment(floorTypeMoreFragment, false);
        }
    }

    /**
     * ButterKnife routes every listed id here. The handlers below read aptInfoResponse and agent
     * entries by fixed index 0, 1 or 2, so the matching data must exist whenever its button can be
     * tapped.
     */
    @OnClick({R.id.layout_map_up_newhouse, R.id.img_back_left, R.id.img_title_right_share, R.id.tv_floor_type_more,
            R.id.lin_telegram,R.id.lin_telegram2,R.id.lin_telegram3,
            R.id.lin_whatsapp,R.id.lin_whatsapp2,R.id.lin_whatsapp3,R.id.tv_pu1,R.id.tv_pu2,R.id.tv_pu3,R.id.tv_pu4
            ,R.id.tv_pu5,R.id.tv_pu6,
            R.id.devlmp_chat_layout, R.id.devlmp_phone_num_layout,R.id.iv_tel2,R.id.iv_tel3
            ,R.id.iv_im,R.id.iv_tel,R.id.iv_im2,R.id.iv_im3
    })
    void onClick(View view) {
        String appConfig = AppConfig.getInstance().getAppConfig();
        // Every button handled here, except back, does nothing until the app config has been
        // loaded and parsed with data.
        if (view.getId() == R.id.img_back_left) {
            // Back is handled before the config check, so it works even when the config is empty.
            finish();
            return;
        }
        if (appConfig.equals("")) {
            return;
        }
        // The config is parsed on every click rather than cached.
        AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        if (appConfigGson == null) {
            return;
        }
        if (appConfigGson.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_im:
            case R.id.devlmp_chat_layout:
                // isLoggedOut() returning true sends the user to the login page. Chat opens only when
                // it returns false, and only after the microphone permission is granted.
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    // Chat starts only from the success callback; a denied permission leaves the
                    // page unchanged.
                    PermissionManager.microphonePermission(this, new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(0);
                        }

                        @Override
                        public void fail(List<String> list) {

                        }
                    });

                }
                break;
            // Same flow as the first agent's chat button, opening chat with agent 1.
            case R.id.iv_im2:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(this, new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(1);
                        }

                        @Override
                        public void fail(List<String> list) {

                        }
                    });

                }
                break;
            // Same flow again, opening chat with agent 2.
            case R.id.iv_im3:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(this, new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(2);
                        }

                        @Override
                        public void fail(List<String> list) {

                        }
                    });

                }
                break;
            case R.id.devlmp_phone_num_layout:
            case R.id.iv_tel:
                // Posts MessageEvent("clear", 201) on EventBus before the phone list opens; only
                // the first agent's phone buttons post it.
                EventBus.getDefault().post(new MessageEvent("clear", 201));
                List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> tel =aptInfoResponse.getData().getAgentList().get(0).getTel();
                // Each phone becomes a dialog entry whose dialled number is the area code followed
                // by the number: area "86" with "123" gives "86123".
                if (tel.size() > 0) {
                    List<AllPhoneTelBean> allPhoneTelBeanList = new ArrayList<>();
                    for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX tel2 : tel) {
                        AllPhoneTelBean allPhoneTelBean = new AllPhoneTelBean();
                        allPhoneTelBean.setArea_code(tel2.getAreaCode());
                        allPhoneTelBean.setShowtel(tel2.getShowtel());
                        allPhoneTelBean.setTel(tel2.getAreaCode() + tel2.getTel());
                        allPhoneTelBeanList.add(allPhoneTelBean);
                    }
                    // The dialog passes the chosen number to callBack; cancel does nothing.
                    BottomDialog.showAddDialog(mContext, "3", allPhoneTelBeanList, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            // With isLoggedOut() false, an account with neither account name nor
                            // connect phone is sent to bind one, using request code 1070, and no
                            // call is placed. Otherwise the click is reported first and then the
                            // number is called.
                            if (!isLoggedOut()) {
                                String userInfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                                if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                    return;
                                }
                                // Reports the click with the apartment id, agent 0's id and the
                                // chosen number before dialling.
                                PhoneClickParams.setPhoneClickPost(ActivityDetailApt.this, aptInfoResponse.getData().getId(), "", 54, aptInfoResponse.getData().getAgentList().get(0).getId() + "", phone);
                            }
                            call(phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;
            case R.id.img_title_right_share:
                BaseRequest baseRequest = new BaseRequest();
                // Example: wap_url "W/", id 15 and lang "en" give
                // "W/apartment/detail/id/15?lang=en&share=2".
                urlShare = appConfigGson.getData().getWap_url() + "apartment/detail/id/" + aptInfoResponse.getData().getId() + "?lang=" + baseRequest.getLang() + "&share=2";
                LogUtil.i("urlShare==" + urlShare);
                // Title and url are stored in fields that the share dialog, the poster and
                // shareReport read later.
                str_houseName = aptInfoResponse.getData().getTitle();
                // With at least one banner image, returnBitMap downloads the first image and
                // opens the share dialog when it finishes; otherwise the dialog opens at once.
                if (mDataList != null && aptInfoResponse.getData().getApartmentImage().size() > 0) {
                    // The raw image source is kept, while the download uses the banner path, which
                    // already has the image domain prefixed. mDataList was built from the same
                    // images, so index 0 exists.
                    str_firstImage = aptInfoResponse.getData().getApartmentImage().get(0).getImageSrc();
                    returnBitMap(mDataList.get(0).path);
                } else {
                    // Without images, the dialog opens at once and the thumbnail falls back to the
                    // app logo.
                    mHandler.sendEmptyMessage(1);
                }
                break;
            // Opens the agent's Telegram handle, then reports the click; the Telegram and WhatsApp
            // cases differ only in agent index and the fixed codes passed.
            case R.id.lin_telegram:
                intentTelegram(aptInfoResponse.getData().getAgentList().get(0).getTelegram());
                ThirdIMClickParams.setThirdIMClickPost(this, "4", "54", String.valueOf(aptInfoResponse.getData().getAgentList().get(0).getId()), String.valueOf(aptInfoResponse.getData().getId()), "71", "64");
                break;
            case R.id.lin_telegram2:
                intentTelegram(aptInfoResponse.getData().getAgentList().get(1).getTelegram());
                ThirdIMClickParams.setThirdIMClickPost(this, "4", "54", String.valueOf(aptInfoResponse.getData().getAgentList().get(1).getId()), String.valueOf(aptInfoResponse.getData().getId()), "71", "64");
                break;
            case R.id.lin_telegram3:
                intentTelegram(aptInfoResponse.getData().getAgentList().get(2).getTelegram());
                ThirdIMClickParams.setThirdIMClickPost(this, "4", "54", String.valueOf(aptInfoResponse.getData().getAgentList().get(2).getId()), String.valueOf(aptInfoResponse.getData().getId()), "71", "64");
                break;
            case R.id.lin_whatsapp:
                intentWhatsapp(aptInfoResponse.getData().getAgentList().get(0).getWhatsapp());
                ThirdIMClickParams.setThirdIMClickPost(this, "3", "54", String.valueOf(aptInfoResponse.getData().getAgentList().get(0).getId()), String.valueOf(aptInfoResponse.getData().getId()), "71", "63");
                break;
            case R.id.lin_whatsapp2:
                intentWhatsapp(aptInfoResponse.getData().getAgentList().get(1).getWhatsapp());
                ThirdIMClickParams.setThirdIMClickPost(this, "3", "54", String.valueOf(aptInfoResponse.getData().getAgentList().get(1).getId()), String.valueOf(aptInfoResponse.getData().getId()), "71", "63");
                break;
            case R.id.lin_whatsapp3:
                intentWhatsapp(aptInfoResponse.getData().getAgentList().get(2).getWhatsapp());
                ThirdIMClickParams.setThirdIMClickPost(this, "3", "54", String.valueOf(aptInfoResponse.getData().getAgentList().get(2).getId()), String.valueOf(aptInfoResponse.getData().getId()), "71", "63");
                break;
            // The six tv_pu buttons open the map screen with types 0 to 5.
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
            // When this click creates floorTypeFragment, it passes the whole response under
            // "data"; if showFloorType created it first, the fragment keeps that empty bundle.
            case R.id.tv_floor_type_more:
                fr_.setVisibility(View.VISIBLE);
                if (floorTypeFragment == null) {
                    floorTypeFragment = new AptFloorTypeFragment();
                    fragments.add(floorTypeFragment);
                    Bundle bundle = new Bundle();
                    // 传递参数(数据)
                    bundle.putSerializable("data", aptInfoResponse);
                    floorTypeFragment.setArguments(bundle);
                    hideOthersFragment(floorTypeFragment, true);
                } else {
                    hideOthersFragment(floorTypeFragment, false);
                }
                break;
            case R.id.layout_map_up_newhouse:
                intentMap(0);
                break;
            case R.id.img_back_left:
                finish();
                break;
            // Second agent's phone flow, the same as the first but without the EventBus post.
            case R.id.iv_tel2:
                List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> tel2 =aptInfoResponse.getData().getAgentList().get(1).getTel();
                if (tel2.size() > 0) {
                    List<AllPhoneTelBean> allPhoneTelBeanList2 = new ArrayList<>();
                    for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX tel2X : tel2) {
                        AllPhoneTelBean allPhoneTelBean2 = new AllPhoneTelBean();
                        allPhoneTelBean2.setArea_code(tel2X.getAreaCode());
                        allPhoneTelBean2.setShowtel(tel2X.getShowtel());
                        allPhoneTelBean2.setTel(tel2X.getAreaCode() + tel2X.getTel());
                        allPhoneTelBeanList2.add(allPhoneTelBean2);
                    }
                    BottomDialog.showAddDialog(mContext, "3", allPhoneTelBeanList2, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            if (!isLoggedOut()) {
                                String userInfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                                if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                    return;
                                }
                                PhoneClickParams.setPhoneClickPost(ActivityDetailApt.this, aptInfoResponse.getData().getId(), "", 54, aptInfoResponse.getData().getAgentList().get(1).getId() + "", phone);
                            }
                            call(phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });

                }
                break;
            case R.id.iv_tel3:
                List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> tel3 =aptInfoResponse.getData().getAgentList().get(2).getTel();
                if (tel3.size() > 0) {
                    List<AllPhoneTelBean> allPhoneTelBeanList3 = new ArrayList<>();
                    for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX tel3X : tel3) {
                        AllPhoneTelBean allPhoneTelBean3 = new AllPhoneTelBean();
                        allPhoneTelBean3.setArea_code(tel3X.getAreaCode());
                        allPhoneTelBean3.setShowtel(tel3X.getShowtel());
                        allPhoneTelBean3.setTel(tel3X.getAreaCode() + tel3X.getTel());
                        allPhoneTelBeanList3.add(allPhoneTelBean3);
                    }
                    BottomDialog.showAddDialog(mContext, "3", allPhoneTelBeanList3, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            // For the third agent, the binding check runs whether or not isLoggedOut()
                            // is true, and the call is placed before the click is reported.
                            String userInfo = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                            if (userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                intent.putExtra("type", 1);
                                startActivityForResult(intent, 1070);
                                return;
                            }
                            call(phone);
                            PhoneClickParams.setPhoneClickPost(ActivityDetailApt.this, aptInfoResponse.getData().getId(), "", 54, aptInfoResponse.getData().getAgentList().get(2).getId() + "", phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Set when the share button is pressed and read by the share dialog, the poster QR code and
     * shareReport.
     */
    private String urlShare = "";
    private String str_houseName = "";
    private String str_firstImage = "";

    /**
     * Downloads url with a new OkHttpClient on a new thread and stores the decoded image in the
     * bitmap field. The method returns at once with whatever bitmap held before the thread
     * started, so the result reaches the share dialog through the field. Message 1 is sent whether
     * the download succeeds or fails.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = null;
                try {
                    request = new Request.Builder()
                            .url(url)
                            .build();
                    Response response = client.newCall(request).execute();
                    try {
                        // decodeStream returns null for data it cannot decode, leaving bitmap null
                        // so the dialog falls back to the app logo.
                        InputStream is = response.body().byteStream();
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        // The response is closed even when decoding throws.
                        response.close();
                    }
                    mHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The dialog must be shown on the main thread
                    mHandler.sendEmptyMessage(1);
                }
            }
        }).start();

        return bitmap;
    }

    /**
     * Does nothing without a coordinate. Otherwise starts the map screen with the title under both
     * houseName and name, the type, the raw latitude and longitude, and the address.
     */
    private void intentMap(int type) {
        if (currentLng == null) {
            return;
        }
        Intent intent = new Intent(mContext, ActivityHouseDetailMap2.class);
        intent.putExtra("houseName", aptInfoResponse.getData().getTitle());
        intent.putExtra("type", type);
        intent.putExtra("lat", aptInfoResponse.getData().getLatitude());
        intent.putExtra("lng", aptInfoResponse.getData().getLongitude());
        intent.putExtra("name", aptInfoResponse.getData().getTitle());
        intent.putExtra("address", aptInfoResponse.getData().getAddress());
        startActivity(intent);
    }

    /**
     * True while the share dialog is in poster mode, where share buttons send a snapshot of lin_s
     * instead of a web page. The WeChat, Weibo, WhatsApp, copy-link and cancel branches set it
     * back to false.
     */
    private boolean isPic = false;

    /**
     * Builds a full-width share dialog anchored at the bottom. Title and text default to the
     * apartment title and the rent share string, and are replaced by the SEO getTile and
     * description values when those are non-empty. One listener serves every button; inside it,
     * view is this dialog's root.
     */
    private void showShareDialog() {
        String shareText = getString(R.string.str_share_rent_des);
        String shareTitle = aptInfoResponse.getData().getTitle();

        if(aptInfoResponse.getData().getSeo() != null&&aptInfoResponse.getData().getSeo().getTile() != null&&!aptInfoResponse.getData().getSeo().getTile().isEmpty()){
            shareTitle = aptInfoResponse.getData().getSeo().getTile();
        }
        if(aptInfoResponse.getData().getSeo() != null&&aptInfoResponse.getData().getSeo().getDescription() != null&&!aptInfoResponse.getData().getSeo().getDescription().isEmpty()){
            shareText = aptInfoResponse.getData().getSeo().getDescription();
        }
        View view = LayoutInflater.from(ActivityDetailApt.this).inflate(R.layout.dialog_share_house, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        // Copies held for use inside the anonymous listener.
        String finalShareTitle = shareTitle;
        String finalShareText = shareText;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        // 分享微信联系人
                        Platform.ShareParams weixinParams = new Platform.ShareParams();
                        // Picture mode shares a bitmap drawn from the lin_s poster. Web page mode
                        // shares the downloaded thumbnail, or the app logo when there is none,
                        // with text, title and url.
                        if (isPic) {
                            weixinParams.setShareType(Platform.SHARE_IMAGE);
                            weixinParams.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            weixinParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                weixinParams.setImageData(bitmap);
                            } else {
                                // The logo is stored into the null field, so later shares reuse
                                // it.
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                weixinParams.setImageData(bitmap);
                            }
                            weixinParams.setText(finalShareText);
                            weixinParams.setTitle(finalShareTitle);
                            weixinParams.setUrl(urlShare);
                        }
                        // WeChat shares are not passed to shareReport.
                        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                        weixin.share(weixinParams);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_facebook:
                        // 分享facebook
                        Platform.ShareParams facebookParams = new Platform.ShareParams();
                        if (isPic) {
                            facebookParams.setShareType(Platform.SHARE_IMAGE);
                            facebookParams.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                        } else {
                            facebookParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                facebookParams.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                facebookParams.setImageData(bitmap);
                            }
                            facebookParams.setText(finalShareText);
                            facebookParams.setTitle(finalShareTitle);
                            facebookParams.setUrl(urlShare);
                        }
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.share(facebookParams);
                        // Facebook is reported with platform 3 after share is called.
                        shareReport(3);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weibo:
                        // 分享微博
                        Platform.ShareParams weiboParams = new Platform.ShareParams();
                        if (isPic) {
                            weiboParams.setShareType(Platform.SHARE_IMAGE);
                            weiboParams.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            isPic = false;
                        } else {
                            weiboParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                weiboParams.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                weiboParams.setImageData(bitmap);
                            }
                            // Weibo gets title and url joined by a space as both text and title,
                            // with no separate url: title "T" gives "T " + urlShare.
                            weiboParams.setText(finalShareTitle + " " + urlShare);
                            weiboParams.setTitle(finalShareTitle + " " + urlShare);
                        }
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.share(weiboParams);
                        shareReport(13);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_whatsapp:
                        // 分享whatsapp
                        Platform.ShareParams whatsParams = new Platform.ShareParams();
                        if (isPic) {
                            whatsParams.setShareType(Platform.SHARE_IMAGE);
                            whatsParams.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                            // In picture mode the snapshot is also written to a file; returnFile
                            // then shares again through WhatsApp with the file path once writing
                            // finishes.
                            returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)), whatsParams, "whatsapp");
                            isPic = false;
                        } else {
                            whatsParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                whatsParams.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                whatsParams.setImageData(bitmap);
                            }
                            whatsParams.setText(finalShareTitle + " " + urlShare);
                            whatsParams.setTitle(finalShareTitle + " " + urlShare);
                        }
                        Platform whatsapp = ShareSDK.getPlatform(WhatsApp.NAME);
                        whatsapp.share(whatsParams);
                        shareReport(14);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_weixinfriend:
                        // 分享微信朋友圈
                        Platform.ShareParams weixinFriendParams = new Platform.ShareParams();
                        if (isPic) {
                            weixinFriendParams.setShareType(Platform.SHARE_IMAGE);
                            weixinFriendParams.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                        } else {
                            weixinFriendParams.setShareType(Platform.SHARE_WEBPAGE);
                            if (bitmap != null) {
                                weixinFriendParams.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo_compass);
                                weixinFriendParams.setImageData(bitmap);
                            }
                            weixinFriendParams.setText(finalShareText);
                            weixinFriendParams.setTitle(finalShareTitle);
                            weixinFriendParams.setUrl(urlShare);
                        }
                        Platform weixinFriend = ShareSDK.getPlatform(WechatMoments.NAME);
                        weixinFriend.share(weixinFriendParams);
                        // Moments is reported with platform 2.
                        shareReport(2);
                        dialog.dismiss();
                        break;
                    case R.id.view_share_link:
                        // 复制链接
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies urlShare as plain text with the clip label "Label".
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", urlShare));
                        ToastUtil.showToast(mContext, getString(R.string.str_copy_success));
                        isPic = false;
                        dialog.dismiss();
                        break;
                    case R.id.view_generate_picture:
                        // 生成图片当前页面
                        if (aptInfoResponse == null) {
                            return;
                        }
                        // Switches the dialog into poster mode in place: the action rows and
                        // divider are hidden, the poster scroll is shown, the background is
                        // darkened and the labels turn white.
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
                        ((TextView) view.findViewById(R.id.tv_id)).setText("ID:" + aptInfoResponse.getData().getId());

                        // The poster shows only the first banner image; the other four image slots
                        // are hidden in both branches.
                        if (mDataList != null && mDataList.size() > 0) {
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
                        ((TextView) view.findViewById(R.id.tv_title)).setText(aptInfoResponse.getData().getTitle());
                        ((TextView) view.findViewById(R.id.tv_price)).setText(aptInfoResponse.getData().getPriceArr().getStart() + " " + aptInfoResponse.getData().getPriceArr().getMid());
                        ((TextView) view.findViewById(R.id.tv_price_unit)).setText(aptInfoResponse.getData().getPriceArr().getEnd());
                        // The description starts from the apartment label and gains each non-empty
                        // part after "・": label "Apt", bedrooms "2" with suffix "BR" and area
                        // "50m²" give "Apt・2BR・50m²".
                        String houseDefault = getString(R.string.userdemand_apartment);
                        if (aptInfoResponse.getData().getBedroomAll() != null && !aptInfoResponse.getData().getBedroomAll().isEmpty()) {
                            houseDefault = houseDefault + "・" + aptInfoResponse.getData().getBedroomAll() + getString(R.string.releasedemand_str_bedroom);
                            ((TextView) view.findViewById(R.id.tv_bedroom)).setText(aptInfoResponse.getData().getBedroomAll() + getString(R.string.releasedemand_str_bedroom));
                        }
                        if (aptInfoResponse.getData().getAcreage() != null && !aptInfoResponse.getData().getAcreage().isEmpty()) {
                            houseDefault = houseDefault + "・" + aptInfoResponse.getData().getAcreage();
                            ((TextView) view.findViewById(R.id.tv_area)).setText(aptInfoResponse.getData().getAcreage());
                        }

                        ((TextView) view.findViewById(R.id.tv_delivery)).setText(getString(R.string.userdemand_apartment));
                        ((TextView) view.findViewById(R.id.tv_describe)).setText(houseDefault);

                        ((TextView) view.findViewById(R.id.tv_address)).setText(aptInfoResponse.getData().getProvinceName() + "-" + aptInfoResponse.getData().getCityName() + "-" + aptInfoResponse.getData().getAreaName() + "-" + aptInfoResponse.getData().getAddress());
                        // A local bitmap: the 200×200 QR code of urlShare does not replace the
                        // bitmap field used for web page shares.
                        Bitmap bitmap = QRCodeUtil.QRCode(mContext, urlShare, 200, 200);
                        ((ImageView) view.findViewById(R.id.iv_qr)).setImageBitmap(bitmap);
                        break;
                    case R.id.rel:
                    // Tapping the outer area or cancel leaves poster mode and closes the dialog.
                    case R.id.text_share_cancel:
                        // 取消
                        isPic = false;
                        dialog.dismiss();
                        break;
                }
            }
        };

        RelativeLayout shareWechat = (RelativeLayout) view.findViewById(R.id.view_share_weixin);
        RelativeLayout shareWechatMoments = (RelativeLayout) view.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout shareFacebook = (RelativeLayout) view.findViewById(R.id.view_share_facebook);
        RelativeLayout shareWeibo = (RelativeLayout) view.findViewById(R.id.view_share_weibo);
        RelativeLayout shareWhatsApp = (RelativeLayout) view.findViewById(R.id.view_share_whatsapp);
        RelativeLayout shareLink = (RelativeLayout) view.findViewById(R.id.view_share_link);
        RelativeLayout shareImages = (RelativeLayout) view.findViewById(R.id.view_generate_picture);
        // The complaint entry is hidden and gets no listener.
        RelativeLayout shareFriend = (RelativeLayout) view.findViewById(R.id.view_complaint);

        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.rel);
        TextView shareCancel = (TextView) view.findViewById(R.id.text_share_cancel);
        shareWechat.setOnClickListener(onClickListener);
        shareWechatMoments.setOnClickListener(onClickListener);
        shareFacebook.setOnClickListener(onClickListener);
        shareWeibo.setOnClickListener(onClickListener);
        shareWhatsApp.setOnClickListener(onClickListener);
        shareLink.setOnClickListener(onClickListener);
        shareCancel.setOnClickListener(onClickListener);
        shareImages.setOnClickListener(onClickListener);
        shareFriend.setVisibility(View.GONE);
        rel.setOnClickListener(onClickListener);
        // 设置显示位置
        Window window = dialog.getWindow();
        // Zero decor padding, match-parent width and bottom gravity make the dialog a full-width
        // bottom sheet.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Share thumbnail: written by returnBitMap's worker thread, and set to the app logo when it is
     * null at share time.
     */
    private Bitmap bitmap;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 分享上报统计
     *
     * @param type 分享平台ID(2:微信朋友圈; 3:Facebook; 13:微博; 14:WhatsApp)
     */
    private void shareReport(int type) {
        ShareReportRequest request = new ShareReportRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setShare_id(String.valueOf(aptInfoResponse.getData().getId()));
        request.setShare_type("6");//公寓
        // The platform id from the caller is sent as a string, for example 13 becomes "13".
        request.setType(String.valueOf(type));
        request.setContent(urlShare);
        // The request's disposable is kept so that onDestroy can cancel it; all four result
        // callbacks are empty, so the outcome is never shown to the user.
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.share)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception ex) {

                    }

                    @Override
                    public void onFail(Exception ex) {

                    }

                    @Override
                    public void onSuccess(String result) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * Filled by shareReport and disposed in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded only after showMap has created the map; the first resume after creation is
        // done in showMap itself.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The map is paused before the activity's own onPause.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed first, then each share report that is not yet disposed is cancelled
        // and the list emptied.
        if (mapView != null) {
            mapView.onDestroy();
        }
        for (Disposable d : disposables) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a time-named file in external storage on a new
     * thread, then shares the file path on the main thread. Type "whatsapp" or "instagram" picks
     * the platform; any other type writes the file and shares nothing. Errors are only printed.
     */
    public void returnFile(Bitmap bitmap, Platform.ShareParams shareParams, String type) {
        try {
            new OkHttpClient();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The file name is the current milliseconds followed by "jpg", placed directly under
            // the external storage root.
            final File file = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "jpg");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Compression runs on the worker thread into the in-memory stream, which
                        // is then copied to the file in 100 KB chunks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        //这里要使用IO流把Bitmap 给存到手机上
                        file.getParentFile().mkdirs();  //输出流默认是不创建文件夹的，所以我们要手动创建
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                        byte[] buffer = new byte[1024 * 100];
                        int hasRead;
                        while ((hasRead = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, hasRead);
                        }
                        fileOutputStream.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The path is set and sharing starts on the main thread, after the
                                // file stream has been closed.
                                shareParams.setImagePath(file.getPath());
                                if (type.equals("whatsapp")) {
                                    Platform whatsapp = ShareSDK.getPlatform(WhatsApp.NAME);
                                    whatsapp.share(shareParams);
                                } else if (type.equals("instagram")) {
                                    Platform instagram = ShareSDK.getPlatform(Instagram.NAME);
                                    instagram.share(shareParams);
                                }
                            }
                        });
                    } catch (Exception e) {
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
     * Opens a private Rongcloud conversation with agent i after checking the account. With neither
     * account name nor connect phone, the user is sent to bind one with request code 1070 and no
     * chat opens. The bundle is built from the apartment id, the response and the str_rong_apt
     * string, and the click is reported after the conversation starts.
     */
    private void goChat(int i) {
        AptInfoResponse.DataDTO.AgentListDTO agentList=aptInfoResponse.getData().getAgentList().get(i);
        if (aptInfoResponse == null) {
            return;
        }
        if(agentList==null){
            return;
        }
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        Bundle bundle = constationBundle(aptInfoResponse.getData().getId() + "", aptInfoResponse, getString(R.string.str_rong_apt));
        //开始咨询
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, aptInfoResponse.getData().getAgentList().get(i).getRongcloud(), aptInfoResponse.getData().getAgentList().get(i).getNickname(), bundle);
        IMClickParams.setIMClickPost(this, aptInfoResponse.getData().getId(), "", aptInfoResponse.getData().getAgentList().get(i).getId() + "", 54);
    }


    /**
     * Baidu map status built in onMapLoaded.
     */
    MapStatus mMapStatus;

    //    显示地图信息相当于一个view可以给他叠加层
    BaiduMap mBaiduMap;
    ClusterManager<MyItem> mClusterManager;

    /**
     * Baidu callback: animates mBaiduMap to a status whose only set value is zoom 13.
     */
    @Override
    public void onMapLoaded() {// 地图加载及标点之后，位置设置到最佳
        // 设置地图的窗口状态 MapStatus包含地图的 缩放级别/ 地图的旋转角度/ 地图的俯仰角度/ 地图的中心点 坐标/ 地图区域范围
        // 通过构建者模式创建一个对象

        mMapStatus = new MapStatus.Builder().zoom(13.0f).build();

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    @Override
    public boolean onMyLocationClick() {
        return false;
    }

    /**
     * Cluster item for the Baidu cluster manager: a fixed position, a settable house id and the
     * same location icon as the Google marker.
     */
    public class MyItem implements ClusterItem {
        private final com.baidu.mapapi.model.LatLng mPosition;
        private int houseId;

        public MyItem(com.baidu.mapapi.model.LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public com.baidu.mapapi.model.LatLng getPosition() {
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
            // A new descriptor is built from the resource on each call.
            return com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction);
        }
    }
}
