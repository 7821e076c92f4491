/*
 * Shows one property listing fetched by id. onCreate reads the launch extras and calls
 * getHouseInfoData, and the agent_id in the response picks either the personal-owner bean or the
 * agent bean for the matching show method to render. The two bean fields and isAgentHouseInfo are
 * the state that later handlers read: follow toggling, sharing, calling, chat, and the three back
 * paths that return the follow flag with result code 24. Call and chat requests pass through
 * runtime permission checks whose grants come back in onPermissionsGranted. After a cancelled
 * phone dialog or a return from chat, a stored counter decides whether to show the demand dialog,
 * and the map, location client and HTTP disposables are released in onDestroy.
 */
package com.cydevex.estates.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.home.HouseSupportAdapter;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.CircleImageView;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.request.houseresource.GetHouseInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.houseresource.HouseInfoPersonalResponse;
import com.cydevex.estates.response.houseresource.HouseInfoResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ShareFileUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @des:房源详情
 */
public class ActivityDetailHouse extends OtherBaseActivity implements EasyPermissions.PermissionCallbacks, BaiduMap.OnMyLocationClickListener, BaseNetView.ReLoadDataListener {

    /**
     * Permission checked and requested in showHouseMapInfo before the house location is drawn.
     */
    private static final String PERMISSION_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Request code passed with the location permission request; onPermissionsGranted matches it to
     * redraw the map after a delay.
     */
    protected static final int REQUEST_FINE_LOCATION_ACCESS_PERMISSION = 0x66;
    @BindView(R.id.banner_housedetail_top)//轮播图
            FlyBanner banner_housedetail_top;
    @BindView(R.id.scroll_house_detail)//详情
            ScrollView scroll_house_detail;
    @BindView(R.id.text_house_detail_infos)//描述
            TextView text_house_detail_infos;
    @BindView(R.id.text_housedetail_price_value)//价钱
            TextView text_housedetail_price_value;
    @BindView(R.id.text_housedetail_price_unit)//价钱单位
            TextView text_housedetail_price_unit;
    @BindView(R.id.house_show_time_text)//发帖时间
            TextView showTimeText;
    @BindView(R.id.text_housedetail_location)
    TextView text_housedetail_location;
    @BindView(R.id.text_housedetail_location_bottom)//位置
            TextView text_housedetail_location_bottom;
    @BindView(R.id.mapview_housedetail)//地图
            MapView mapview_housedetail;
    @BindView(R.id.text_house_username)//用户名
            TextView text_house_username;
    @BindView(R.id.layout_agent_info)//用户信息
            RelativeLayout layout_agent_info;
    @BindView(R.id.text_housedetail_name)//标题
            TextView text_housedetail_name;
    @BindView(R.id.text_housedetail_parking)//车位
            TextView text_housedetail_parking;
    @BindView(R.id.text_housedetail_bedroom_number)//房间数
            TextView text_housedetail_bedroom_number;
    @BindView(R.id.text_housedetail_floor_number)//楼层数
            TextView text_housedetail_floor_number;
    @BindView(R.id.text_housedetail_shower_number)//水房数
            TextView text_housedetail_shower_number;
    @BindView(R.id.text_housedetail_area)//面积
            TextView text_housedetail_area;
    @BindView(R.id.text_showcontent_all)//查看全部
            TextView text_showcontent_all;
    @BindView(R.id.recycler_support)//配套设施
            RecyclerView recycler_support;
    @BindView(R.id.img_title_right_share)//分享
            ImageView img_title_right_share;
    @BindView(R.id.layout_housedetail_description)//描述布局
            LinearLayout layout_housedetail_description;
    @BindView(R.id.anl_tags)//标签
            AutoNewLineLayout anl_tags;
    @BindView(R.id.contact_linear_layout)//联系方式
            LinearLayout contactLinear;
    @BindView(R.id.iv_find)//发布需求的图标
            ImageView ivFind;
    @BindView(R.id.share_layout)//分享布局
            RelativeLayout shareLayout;
    @BindView(R.id.text_housedetail_housetype)//房东或代理标识

            TextView text_housedetail_housetype;

    @BindView(R.id.img_agent_head)//代理或包租人头像
            CircleImageView img_agent_head;
    @BindView(R.id.text_house_detail_company_name)//代理或包租人公司名称
            TextView text_house_detail_company_name;
    @BindView(R.id.layout_house_tags_charact) //房源标签特色的布局
            LinearLayout layout_house_tags_charact;

    @BindView(R.id.layout_map_up_textnotice)//点击地图提示
    TextView layout_map_up_textnotice;

    @BindView(R.id.layout_title_all)//整个标题布局
            RelativeLayout layout_title_all;

    @BindView(R.id.img_icon_right)//一个图标
            ImageView img_icon_right;
    @BindView(R.id.layout_housedetail_support)//配套设施布局
            LinearLayout layout_housedetail_support;

    @BindView(R.id.layout_contact_agenter_im)//立即联系人
            LinearLayout layout_contact_agenter_im;
    @BindView(R.id.layout_contact_agenter_call)//拨打电话
            LinearLayout layout_contact_agenter_call;
    @BindView(R.id.detail_base_net_view)
//加载网络视图
            BaseNetView netView;
    @BindView(R.id.house_number_text)
//房源编号
            TextView numberText;
    @BindView(R.id.map_linear)
//地图布局
            LinearLayout mapLinear;
    /**
     * Read from the "house status" extra, defaulting to 1. Only the values 1 and 2 keep the share,
     * contact and agent areas and the find icon visible; any other value hides or blanks them.
     */
    private int houseStatus;

    /**
     * Expansion state of the description, toggled by the "show all" label; false means the text is
     * clamped to three lines.
     */
    boolean isShowAll = false;
    /**
     * Listing id from the launch intent. The same id is sent in the detail request, in the follow
     * request and in the path of the share link.
     */
    private String houseId = "";
    /**
     * Filled only when the detail response has a non-zero agent_id. Click handlers test it before
     * mDataBeanPersonal, so it takes precedence wherever both are checked.
     */
    private HouseInfoResponse.DataBean mDataBeanInfo = null;
    /**
     * Filled only when the detail response has agent_id 0. Handlers fall back to it when
     * mDataBeanInfo is null.
     */
    private HouseInfoPersonalResponse.DataBean mDataBeanPersonal = null;
    /**
     * Relative image paths from the last rendered bean; each is prefixed with the configured image
     * domain before display.
     */
    private List<String> picUrls = null;

    /**
     * Deal type from the launch intent. It picks the demand type in the find and counter logic and
     * is sent to the follow request, with "dealtype_land" sent as "dealtype_rent".
     */
    private String search_type = "";

    /**
     * Land sub-type from the intent. A non-empty value switches the page title, and "buy" selects
     * demand type 4 instead of 3 for land listings.
     */
    private String land_type = "";

    private String currentPosition = "";//当前列表的位置

    /**
     * True after an agent response and false after a personal one. It decides which bean's follow
     * flag the follow callback flips and the back paths return.
     */
    private boolean isAgentHouseInfo = false;//是否是代理房源

    /**
     * Number handed from call() to checkWritePermission, so that the same number is dialled after
     * the permission grant arrives asynchronously.
     */
    private String currentCallPhone = "";

    /**
     * Set from the intent when the page was opened from an agent's page. The agent card then just
     * closes this page, and the call button uses the agent-only phone list.
     */
    private boolean isAgentDetailInto = false;//是否是代理人详情里面点击的电话或者IM
    /**
     * House coordinates. They are set only when both latitude and longitude are non-zero, and the
     * map is shown only while this is non-null.
     */
    private LatLng currentLng = null;

    BaiduMap mBaiduMap;

    /**
     * At most one live client: showMap releases any previous one before creating another, and
     * onDestroy releases the last.
     */
    private LocationClient mLocationClient;

    private MyLocationListener myLocationListener;

    /**
     * Recreated on each location fix by initBaiduImg and registered as the map's status-change and
     * marker-click listener.
     */
    private ClusterManager<MyItem> mClusterManager;

    /**
     * Built on each share click from the configured wap URL, the house id and device query
     * parameters, then read by the share dialog buttons.
     */
    String urlShare = "";//分享的链接

    String str_houseName = "";//房源名字(用来作为分享时的标题)

    String str_firstImage = "";//房源的首页图片的连接地址(分享时使用)

    /**
     * Every request started here is added so that onDestroy can cancel those still running.
     */
    private List<Disposable> disposables;

    /**
     * Read from the "preview" extra (default 0) and forwarded unchanged in the detail request.
     */
    private int preview;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Layout and view binding happen before the base class onCreate, so the bound views and
        // title widgets exist when the rest of this method touches them.
        setContentView(R.layout.activity_detail_house);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        disposables = new ArrayList<>();
        mContext = this;
        // Records a detail-page view event with the analytics helper.
        UmengEventUtils.showRentHouseDetail(mContext);//友盟统计

        text_title_middle.setText(getString(R.string.housedetail_title));
        // The follow star stays hidden until a show method makes it visible, so it cannot be
        // tapped before any bean exists.
        img_title_right.setVisibility(View.INVISIBLE);
        //图标:房东、代理
        text_housedetail_housetype.setVisibility(View.GONE);
        Intent intent = getIntent();
        if(intent != null){
            // The extras below come from the caller. A missing houseId stays null and is sent as
            // such in the request.
            houseId = intent.getStringExtra("houseId");
            preview = intent.getIntExtra("preview", 0);
            houseStatus = intent.getIntExtra("house status", 1);
            // isBundleData is checked later by the find button: the value "1" makes it forward the
            // caller's "intent model" object to the demand screen.
            isBundleData = getIntent().getExtras().getString("data");
            // Listings whose status is not 1 or 2 get no share, contact or agent card areas.
            if (houseStatus != 1 && houseStatus != 2) {
                shareLayout.setVisibility(View.GONE);
                contactLinear.setVisibility(View.GONE);
                layout_agent_info.setVisibility(View.GONE);
            }

            search_type = intent.getStringExtra("search_type");
            land_type = intent.getStringExtra("land_type");
            if(land_type != null && !land_type.isEmpty()){
                // Land listings reuse this screen and only switch the title text.
                text_title_middle.setText(getString(R.string.landdetail_title));
            }

            LogUtil.i("houseId====" + houseId + ";search_type=" + search_type);

            // The position extra is stored only when present, so the field keeps "" otherwise.
            if(intent.hasExtra("position")){
                currentPosition = intent.getStringExtra("position");
            }

            if(intent.hasExtra("isAgentDetailInto")){
                isAgentDetailInto = intent.getBooleanExtra("isAgentDetailInto", false);
            }
        }

        // Facilities are shown in a three-column grid; the adapter is attached later by the show
        // methods.
        recycler_support.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_support.setItemAnimator(new DefaultItemAnimator());

        String appLanguage  = PreferenceManager.getInstance().getAppLanguage();
        // Chooses the find-icon artwork by app language; a language other than these three keeps
        // the layout's default image.
        if (appLanguage.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (appLanguage.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (appLanguage.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.color.color_transparent));

        // Starts the detail load right away; the reload listener registered next reruns the same
        // request when the user retries from the network view.
        getHouseInfoData();

        netView.setReLoadDataListener(this);

    }


    /**
     * Renders an owner-posted (agent_id 0) listing. It marks the card as landlord, shows the
     * owner's name and display phone, disables the agent card click, and then fills the same
     * sections as the agent version. Here the map is set up only when the image list is non-null.
     */
    private void showDetailPersonalData(final HouseInfoPersonalResponse.DataBean dataBean){
        LogUtil.i("showDetailPersonalData1111111---------");


        String config = AppConfig.getInstance().getAppConfig();

        // Loads the poster's avatar into the round head view.
        GlideUtils.loadAgentImg(this, dataBean.getHeadimg(), img_agent_head);
        text_housedetail_housetype.setText(getString(R.string.housedetail_landlord));
        text_housedetail_housetype.setVisibility(View.VISIBLE);

        // The agent card is made unclickable because owner listings have no second-level detail
        // page.
        layout_agent_info.setClickable(false);//设置其是否可点击(因为房东不能点击进行二级页面)

        text_house_username.setText(dataBean.getMembername());//房东名字


        //房东电话
        text_house_detail_company_name.setText(dataBean.getOwner_phone_show());

        text_housedetail_name.setText(dataBean.getHouse_name());
        text_housedetail_location.setText(dataBean.getHouse_address());
        text_housedetail_location_bottom.setText(dataBean.getHouse_address());


        // Value and unit are computed by the same helper from the same six fields (negotiable
        // flag, both type names, sale price, unit price), so the two texts stay consistent.
        String price = ViewShowUtil.getPrice(this, dataBean.getNegotiable(), dataBean.getConfig_type_name_2(), dataBean.getConfig_type_name_1(), dataBean.getSold_price(), dataBean.getUnit_price());
        String priceUnit = ViewShowUtil.getUnitType(this, dataBean.getNegotiable(), dataBean.getConfig_type_name_2(), dataBean.getConfig_type_name_1(), dataBean.getSold_price(), dataBean.getUnit_price());
        text_housedetail_price_value.setText(price);
        text_housedetail_price_unit.setText(priceUnit);
        showTimeText.setText(dataBean.getShow_time());
        // The serial line is only set when a serial exists; otherwise it keeps its layout text.
        if (!TextUtils.isEmpty(dataBean.getSerial())) {//房源编号
            numberText.setText(getString(R.string.str_number) + dataBean.getSerial());
        }

        //房子显示
        //土地显示
        if(dataBean.getConfig_type_name_1().equals("housetype_land")){//房屋类型中是土地属性
            // Land listings hide all four room/parking counters because they do not apply.
            text_housedetail_parking.setVisibility(View.GONE);
            text_housedetail_bedroom_number.setVisibility(View.GONE);
            text_housedetail_floor_number.setVisibility(View.GONE);
            text_housedetail_shower_number.setVisibility(View.GONE);
        }else{//房子的布局的显示
            text_housedetail_parking.setVisibility(View.VISIBLE);
            text_housedetail_bedroom_number.setVisibility(View.VISIBLE);
            text_housedetail_floor_number.setVisibility(View.VISIBLE);
            text_housedetail_shower_number.setVisibility(View.VISIBLE);
            // Parking and bedrooms hide at 0 or below; floors hide only on an empty string;
            // showers hide only below 0, so a shower count of 0 is shown as "0".
            if(dataBean.getPark() <= 0){
                text_housedetail_parking.setText("0");
                text_housedetail_parking.setVisibility(View.GONE);
            }else{
                text_housedetail_parking.setText(dataBean.getPark() + "");
            }
            if(dataBean.getBed_room_number() <= 0){
                text_housedetail_bedroom_number.setText("0");
                text_housedetail_bedroom_number.setVisibility(View.GONE);
            }else{
                text_housedetail_bedroom_number.setText(dataBean.getBed_room_number() + "");
            }
            if (dataBean.getFloor_all().equals("")) {
                text_housedetail_floor_number.setText("0");
                text_housedetail_floor_number.setVisibility(View.GONE);
            }else {
                text_housedetail_floor_number.setText(dataBean.getFloor_all() + "");
            }
            if(dataBean.getShower_room_number() < 0){
                text_housedetail_shower_number.setText("0");
                text_housedetail_shower_number.setVisibility(View.GONE);
            }else{
                text_housedetail_shower_number.setText(dataBean.getShower_room_number() + "");
            }
        }
        // Area is shown with a square-metre suffix, for example "120" becomes "120㎡", and is
        // hidden when empty.
        if(dataBean.getArea().isEmpty()){
            text_housedetail_area.setVisibility(View.GONE);
        }else{
            text_housedetail_area.setText(dataBean.getArea() + "㎡");
        }


        // The whole description block is hidden for an empty description, which also leaves the
        // "show all" label with nothing to measure.
        if(dataBean.getInfo().equals("")){
            layout_housedetail_description.setVisibility(View.GONE);
        }else{
            layout_housedetail_description.setVisibility(View.VISIBLE);
            text_house_detail_infos.setText(dataBean.getInfo());
        }

        // The chat button appears only when the listing has a chat id, and it is hidden again when
        // that id equals the logged-in user's own id, so users are not offered a chat with
        // themselves.
        if(dataBean.getRongcloud() != null){
            if(!dataBean.getRongcloud().equals("")){
                layout_contact_agenter_im.setVisibility(View.VISIBLE);

                UserInfoGson userInfoGson = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
                if(userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getRongcloud() != null){
                    if(userInfoGson.getData().getRongcloud().equals(dataBean.getRongcloud())){
                        layout_contact_agenter_im.setVisibility(View.GONE);
                    }
                }
            }else{
                layout_contact_agenter_im.setVisibility(View.GONE);
            }
        }else{
            layout_contact_agenter_im.setVisibility(View.GONE);
        }

        // The call button is shown for a non-empty owner phone and hidden for an empty one; a null
        // phone leaves its visibility as it was.
        if(dataBean.getOwner_phone() != null){
            if(!dataBean.getOwner_phone().equals("")){
                layout_contact_agenter_call.setVisibility(View.VISIBLE);
            }else{
                layout_contact_agenter_call.setVisibility(View.GONE);
            }
        }

        // The extra title icon is hidden while the follow star and share icon become visible.
        img_icon_right.setVisibility(View.INVISIBLE);//一个图标不需要显示
        img_title_right.setVisibility(View.VISIBLE);//收藏可点击状态
        img_title_right_share.setVisibility(View.VISIBLE);

        LogUtil.i("%%%%%%=" + dataBean.getIs_follow());
        // A follow flag of 1 shows the filled star; any other value shows the empty star.
        if(dataBean.getIs_follow() == 1){//是否收藏
            img_title_right.setImageResource(R.mipmap.img_star_select);
        }else{
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }

        //描述超过3行时显示查看全部
        text_house_detail_infos.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so the text view has a real width; measuring earlier would see
                // width 0.
                if (isOverThreeLines()) {
                    text_showcontent_all.setVisibility(View.VISIBLE);
                } else {
                    text_showcontent_all.setVisibility(View.GONE);
                }
            }
        });

        // Each click flips between expanded and three-line views and swaps the label text to
        // match.
        text_showcontent_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isShowAll){
                    text_showcontent_all.setText(ActivityDetailHouse.this.getString(R.string.housedetail_info_close));
                    // 10000 lines works as no limit. The collapsed value of 3 matches the
                    // threshold in isOverThreeLines().
                    text_house_detail_infos.setMaxLines(10000);
                    isShowAll = true;
                }else{
                    text_showcontent_all.setText(ActivityDetailHouse.this.getString(R.string.housedetail_info_showall));
                    text_house_detail_infos.setMaxLines(3);
                    isShowAll = false;
                }
            }
        });


        //特色配置的标签
        if(dataBean.getFeature() != null){
            // Builds one white text chip per feature string and appends it to the wrapping tag
            // layout. Unlike the agent version, null or empty strings are not skipped.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 2, 0, 2);

            List<String> listFeature = dataBean.getFeature();

            int size = listFeature.size();

            // With an empty feature list the whole feature section is hidden rather than showing
            // an empty box.
            if(size == 0){//当标签为空的时候直接隐藏父布局
                layout_house_tags_charact.setVisibility(View.GONE);

            }else{
                anl_tags.setVisibility(View.VISIBLE);
                for(int index = 0; index < size; index++){
                    LogUtil.i("listFeature===" + listFeature.get(index));
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(11);
                    textView.setPadding(14, 12, 14, 12);
                    textView.setBackgroundResource(R.drawable.item_housedetail_service_style);//设置布局对应的背景图片样式
                    textView.setText(listFeature.get(index).toString());
                    anl_tags.addView(textView);
                }
            }
        }else{//没有标签时隐藏
            layout_house_tags_charact.setVisibility(View.GONE);
        }



        //配套设施
        if(dataBean.getSupport() != null){
            // Facilities get a grid adapter only when the list has items. Nested scrolling is
            // turned off so the grid scrolls with the outer ScrollView.
            if(dataBean.getSupport().size() > 0){
                layout_housedetail_support.setVisibility(View.VISIBLE);
                List<HouseInfoResponse.DataBean.SupportBean> listSupport = dataBean.getSupport();
                HouseSupportAdapter adapterSupport = new HouseSupportAdapter(mContext, listSupport);
                recycler_support.setAdapter(adapterSupport);
                recycler_support.setNestedScrollingEnabled(false);
            }else{
                layout_housedetail_support.setVisibility(View.GONE);
            }
        }else{
            layout_housedetail_support.setVisibility(View.GONE);
        }

        if(dataBean.getFace_img() != null){
            picUrls = dataBean.getFace_img();
            LogUtil.i("$$$$$$$$" + dataBean.getFace_img().size());
            List<ImageItem> mImgDatas = new ArrayList<>();
            // The app config is parsed here only for the image domain, which is prefixed to each
            // relative image path.
            AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);

            for(int index = 0; index < picUrls.size(); index++){
                ImageItem dataBeanPic = new ImageItem();
                // Full URL is the domain followed by the stored path; for domain D and entry p the
                // banner gets Dp.
                dataBeanPic.path = appConfigGson.getData().getImg_domain_name() + picUrls.get(index);
                LogUtil.i("！！！！%%%%%%dataBean.path=" + dataBeanPic.path);
                mImgDatas.add(dataBeanPic);
            }
            setImgDatas(mImgDatas);//设置图片

            //地图展示(经纬度都不为0时才有位置)
            if(mDataBeanPersonal.getMaps_lat() != 0.0 && mDataBeanPersonal.getMaps_lng() != 0.0){
                // Both coordinates must be non-zero. A house at latitude 0 with a real longitude
                // is treated as having no location.
                currentLng = new LatLng(mDataBeanPersonal.getMaps_lat(), mDataBeanPersonal.getMaps_lng());
            }


            // With no coordinates the whole map block is removed.
            if(currentLng != null){
                showHouseMapInfo();
            }else{
                noLocationData();
            }
        }

    }

    /**
     * Feeds the banner and keeps a parallel list of paths, so tapping banner item n opens the
     * full-screen pager at index n, sized to the screen.
     */
    private void setImgDatas(final List<ImageItem> imgDatas) {
        banner_housedetail_top.setImagesUrl(imgDatas);
        final List<String> imagesPath = new ArrayList<>();
        for (ImageItem imgBean : imgDatas) {
            imagesPath.add(imgBean.path);
        }
        banner_housedetail_top.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BigImagePagerActivity.startImagePagerActivity(mContext, imagesPath, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
            }
        });
    }


    /**
     * 展示详情数据
     *
     * @param dataBean
     */
    private void showDetailData(final HouseInfoResponse.DataBean dataBean){


        // Renders an agent listing (non-zero agent_id). It marks the card as agent, makes the card
        // clickable to open the agent page, and shows the company name or a solo-agent label. The
        // map is handled after the image block regardless of whether images exist.
        LogUtil.i("showDetailData2222222---------");

        String config = AppConfig.getInstance().getAppConfig();


        // Parsed once up front because the image loop below needs the image domain from it.
        AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);


        GlideUtils.loadAgentImg(this, dataBean.getHeadimg(), img_agent_head);
        text_housedetail_housetype.setText(getString(R.string.housedetail_agent));
        text_housedetail_housetype.setVisibility(View.VISIBLE);

        // Clickable so the agent card can open the agent's own detail page.
        layout_agent_info.setClickable(true);//设置是否可点击

        // A company id of 0 means the agent has no company, so a fixed label replaces the company
        // name.
        if(dataBean.getCompany_id() == 0){
            text_house_detail_company_name.setText(R.string.str_only_agent);
        }else{
            text_house_detail_company_name.setText(dataBean.getCompany_name());
        }
        text_house_username.setText(dataBean.getTruename());

        text_housedetail_name.setText(dataBean.getHouse_name());
        text_housedetail_location.setText(dataBean.getHouse_address());
        text_housedetail_location_bottom.setText(dataBean.getHouse_address());


        String price = ViewShowUtil.getPrice(this, dataBean.getNegotiable(), dataBean.getConfig_type_name_2(), dataBean.getConfig_type_name_1(), dataBean.getSold_price(), dataBean.getUnit_price());
        String priceUnit = ViewShowUtil.getUnitType(this, dataBean.getNegotiable(), dataBean.getConfig_type_name_2(), dataBean.getConfig_type_name_1(), dataBean.getSold_price(), dataBean.getUnit_price());
        text_housedetail_price_value.setText(price);
        text_housedetail_price_unit.setText(priceUnit);
        showTimeText.setText(dataBean.getShow_time());
        if (!TextUtils.isEmpty(dataBean.getSerial())) {//房源编号
            numberText.setText(getString(R.string.str_number) + dataBean.getSerial());
        }

        //房子显示
        //土地显示
        if(dataBean.getConfig_type_name_1().equals("housetype_land")){//房屋类型中是土地属性
            text_housedetail_parking.setVisibility(View.GONE);
            text_housedetail_bedroom_number.setVisibility(View.GONE);
            text_housedetail_floor_number.setVisibility(View.GONE);
            text_housedetail_shower_number.setVisibility(View.GONE);
        }else{//房子的布局的显示
            text_housedetail_parking.setVisibility(View.VISIBLE);//车位
            text_housedetail_bedroom_number.setVisibility(View.VISIBLE);//房间
            text_housedetail_floor_number.setVisibility(View.VISIBLE);//楼层
            text_housedetail_shower_number.setVisibility(View.VISIBLE);//水房
            // Same visibility rules as the owner version: parking and bedrooms hide at 0 or below,
            // floors on empty, showers only below 0.
            if(dataBean.getPark() <= 0){
                text_housedetail_parking.setText("0");
                text_housedetail_parking.setVisibility(View.GONE);
            }else{
                text_housedetail_parking.setText(dataBean.getPark() + "");
            }
            if(dataBean.getBed_room_number() <= 0){
                text_housedetail_bedroom_number.setText("0");
                text_housedetail_bedroom_number.setVisibility(View.GONE);
            }else{
                text_housedetail_bedroom_number.setText(dataBean.getBed_room_number() + "");
            }
            if (dataBean.getFloor_all().equals("")) {
                text_housedetail_floor_number.setText("0");
                text_housedetail_floor_number.setVisibility(View.GONE);
            }else {
                text_housedetail_floor_number.setText(dataBean.getFloor_all() + "");
            }
            if(dataBean.getShower_room_number() < 0){
                text_housedetail_shower_number.setText("0");
                text_housedetail_shower_number.setVisibility(View.GONE);
            }else{
                text_housedetail_shower_number.setText(dataBean.getShower_room_number() + "");
            }
        }
        if(dataBean.getArea().isEmpty()){
            text_housedetail_area.setVisibility(View.GONE);
        }else{
            text_housedetail_area.setText(dataBean.getArea() + "㎡");
        }

        if(dataBean.getInfo().equals("")){
            layout_housedetail_description.setVisibility(View.GONE);
        }else{
            layout_housedetail_description.setVisibility(View.VISIBLE);
            text_house_detail_infos.setText(dataBean.getInfo());
        }

        // TextUtils.isEmpty covers both null and "", so a listing without a chat id hides the
        // button. A chat id equal to the current user's own id also hides it.
        if(!TextUtils.isEmpty(dataBean.getRongcloud())){
            layout_contact_agenter_im.setVisibility(View.VISIBLE);

            UserInfoGson userInfoGson = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
            if(userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getRongcloud() != null){
                if(userInfoGson.getData().getRongcloud().equals(dataBean.getRongcloud())){
                    layout_contact_agenter_im.setVisibility(View.GONE);
                }
            }
        }else{
            layout_contact_agenter_im.setVisibility(View.GONE);
        }

        // Agents may have several numbers; the call button shows when at least one exists. A null
        // list leaves its visibility unchanged.
        if(dataBean.getArr_phone() != null){
            if(dataBean.getArr_phone().size() > 0){
                layout_contact_agenter_call.setVisibility(View.VISIBLE);
            }else{
                layout_contact_agenter_call.setVisibility(View.GONE);
            }
        }

        img_title_right.setVisibility(View.VISIBLE);//收藏可点击状态
        img_title_right_share.setVisibility(View.VISIBLE);

        LogUtil.i("%%%%%%=" + dataBean.getIs_follow());
        if(dataBean.getIs_follow() == 1){//是否收藏
            img_title_right.setImageResource(R.mipmap.img_star_select);
        }else{
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }

        //描述超过3行时显示查看全部
        text_house_detail_infos.post(new Runnable() {
            @Override
            public void run() {
                // Posted to run after layout, when the description's width is known.
                if (isOverThreeLines()) {
                    text_showcontent_all.setVisibility(View.VISIBLE);
                } else {
                    text_showcontent_all.setVisibility(View.GONE);
                }
            }
        });

        text_showcontent_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isShowAll){
                    text_showcontent_all.setText(ActivityDetailHouse.this.getString(R.string.housedetail_info_close));
                    text_house_detail_infos.setMaxLines(10000);
                    isShowAll = true;
                }else{
                    text_showcontent_all.setText(ActivityDetailHouse.this.getString(R.string.housedetail_info_showall));
                    text_house_detail_infos.setMaxLines(3);
                    isShowAll = false;
                }
            }
        });

        //特色配置的标签
        if(dataBean.getFeature() != null){
            // Null and empty feature strings are skipped. The section is shown only if at least
            // one chip was actually added, so a list holding only blanks hides it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 2, 0, 2);

            List<String> listFeature = dataBean.getFeature();

            int size = listFeature.size();
            if(size == 0){//当标签为空的时候直接隐藏父布局
                layout_house_tags_charact.setVisibility(View.GONE);

            }else{
                anl_tags.setVisibility(View.VISIBLE);
                for(int index = 0; index < size; index++){
                    if(listFeature.get(index) == null) continue;
                    if(listFeature.get(index).equals("")) continue;
                    LogUtil.i("listFeature===" + listFeature.get(index));
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(11);
                    textView.setPadding(14, 12, 14, 12);
                    textView.setBackgroundResource(R.drawable.item_housedetail_service_style);//设置布局对应的背景图片样式
                    textView.setText(listFeature.get(index));
                    anl_tags.addView(textView);
                }
                if(anl_tags.getChildCount() > 0){
                    layout_house_tags_charact.setVisibility(View.VISIBLE);
                }else{
                    layout_house_tags_charact.setVisibility(View.GONE);
                }
            }
        }else{//没有标签时隐藏
            layout_house_tags_charact.setVisibility(View.GONE);
        }

        // Facilities grid shown only for a non-empty list, with nested scrolling off inside the
        // ScrollView.
        if(dataBean.getSupport() != null){//配套设施
            if(dataBean.getSupport().size() > 0){//生活配套(再显示其标签)
                layout_housedetail_support.setVisibility(View.VISIBLE);
                List<HouseInfoResponse.DataBean.SupportBean> listSupport = dataBean.getSupport();
                HouseSupportAdapter adapterSupport = new HouseSupportAdapter(mContext, listSupport);
                recycler_support.setAdapter(adapterSupport);
                recycler_support.setNestedScrollingEnabled(false);
            }else{
                layout_housedetail_support.setVisibility(View.GONE);
            }
        }else{
            layout_housedetail_support.setVisibility(View.GONE);
        }

        if(dataBean.getFace_img() != null){
            picUrls = dataBean.getFace_img();
            LogUtil.i("$$$$$$$$" + dataBean.getFace_img().size());
            List<ImageItem> mImgDatas = new ArrayList<>();
            for(int index = 0; index < picUrls.size(); index++){
                ImageItem dataBeanPic = new ImageItem();
                // Each banner URL is the image domain followed by the relative path.
                dataBeanPic.path = appConfigGson.getData().getImg_domain_name() + picUrls.get(index);
                LogUtil.i("@@@@%%%%%dataBean.path=" + dataBeanPic.path);
                mImgDatas.add(dataBeanPic);
            }
            setImgDatas(mImgDatas);//设置图片
        }

        //地图展示(经纬度都不为0时才有位置)
        if(mDataBeanInfo.getMaps_lat() != 0.0 && mDataBeanInfo.getMaps_lng() != 0.0){
            // Both coordinates must be non-zero for the map to be shown.
            currentLng = new LatLng(mDataBeanInfo.getMaps_lat(), mDataBeanInfo.getMaps_lng());
        }

        if(currentLng != null){
            showHouseMapInfo();
        }else{
            noLocationData();
        }

    }

    /**
     * 无地理位置数据
     */
    private void noLocationData() {
        // Hides the whole map container, including the tap-for-details label above it.
        mapLinear.setVisibility(View.GONE);
    }


////**********************************房源收藏**********************************////


    /**
     * 设置收藏的数据
     */
    private void setFollowData() {
        //verify_email
        String userinfo = PreferenceManager.getInstance().getUserInfo();
        // A user with neither an account email nor a connect phone is sent to the bind screen with
        // request code 1070 instead of following. The same gate appears before calling and
        // chatting.
        UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent startIntent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            startIntent.putExtra("type", 1);
            startActivityForResult(startIntent, 1070);
        } else {

            SetFollowRequest request = new SetFollowRequest();
            request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

            // The follow request carries the token, house id and deal type. A land search is sent
            // with the rent deal type.
            request.setResource_id(houseId);
            String type = search_type.equals("dealtype_land") ? "dealtype_rent" : search_type;
            request.setType(type);
            Disposable disposable = MyEasyHttp.create(this)
                    .addUrl(BaseService.setFollow)
                    .addPostBean(request)
                    .requestPost(new EasyCallBack() {
                        @Override
                        public void onSuccess(String str_result) {
                            // The flag is flipped locally on success instead of being read from
                            // the response, so the star and the value returned on back follow the
                            // local toggle. Failures and no-data replies change nothing.
                            if(isAgentHouseInfo){
                                if(mDataBeanInfo.getIs_follow() == 1){
                                    mDataBeanInfo.setIs_follow(0);
                                    img_title_right.setImageResource(R.mipmap.img_star_default);
                                }else{
                                    mDataBeanInfo.setIs_follow(1);
                                    img_title_right.setImageResource(R.mipmap.img_star_select);
                                }
                            }else{
                                if(mDataBeanPersonal.getIs_follow() == 1){
                                    mDataBeanPersonal.setIs_follow(0);
                                    img_title_right.setImageResource(R.mipmap.img_star_default);
                                }else{
                                    mDataBeanPersonal.setIs_follow(1);
                                    img_title_right.setImageResource(R.mipmap.img_star_select);
                                }
                            }
                        }

                        @Override
                        public void noDataSuccess(String message) {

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

    }

    /**
     * 判断是否显示查看全部的textview的(当描述小于3行的时候就不显示查看所有)
     *
     * @return
     */
    private boolean isOverThreeLines() {
        // Estimates overflow from the unwrapped text width against three lines of usable width.
        // For a 600px view with 20px padding on each side the limit is 560 × 3 = 1680, so text
        // measuring 1800px counts as over three lines.
        return text_house_detail_infos.getPaint().measureText(text_house_detail_infos.getText().toString()) > (text_house_detail_infos.getWidth() - text_house_detail_infos.getPaddingRight() - text_house_detail_infos.getPaddingLeft()) * 3;
    }




    /**
     * 获取房源的信息数据
     */
    private void getHouseInfoData(){
        // Puts the network view into its loading state (0) before the request. The callbacks below
        // move it to 5 after a parsed success, 2 for no data, 3 on failure, and 4 on a JSON or
        // other exception.
        netView.setStatue(0);
        GetHouseInfoRequest request =new GetHouseInfoRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        // The request carries the user token, the house id and the preview flag from the intent.
        request.setHouse_id(houseId);
        request.setPreview(preview);

        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.getHouseInfo)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String str_result) {
                        try{
                            JSONObject jsonobject = new JSONObject(str_result);
                            if(jsonobject.has("data")){
                                JSONObject jsonObjectData = jsonobject.getJSONObject("data");
                                if(jsonObjectData !=null){

                                    // The find icon is shown only for status 1 or 2, matching the
                                    // areas hidden in onCreate.
                                    if (houseStatus == 1 || houseStatus == 2) {
                                        ivFind.setVisibility(View.VISIBLE);
                                    } else {
                                        ivFind.setVisibility(View.INVISIBLE);
                                    }

                                    // agent_id decides which response class is used: 0 parses as
                                    // an owner listing, anything else as an agent listing. Without
                                    // the key, nothing is rendered and the view still reaches
                                    // state 5.
                                    if(jsonObjectData.has("agent_id")){
                                        int agent_id = jsonObjectData.getInt("agent_id");

                                        if(agent_id == 0){
                                            LogUtil.e("个人房源 "+"str_result ====" + str_result);
                                            HouseInfoPersonalResponse houseInfoGson = new Gson().fromJson(str_result, HouseInfoPersonalResponse.class);
                                            // The flag is set before rendering so later clicks
                                            // toggle the matching bean's follow state.
                                            isAgentHouseInfo = false;//不是代理房源
                                            mDataBeanPersonal = houseInfoGson.getData();
                                            showDetailPersonalData(mDataBeanPersonal);
                                        }else{
                                            HouseInfoResponse houseInfoGson = new Gson().fromJson(str_result, HouseInfoResponse.class);
                                            isAgentHouseInfo = true;//是代理房源
                                            mDataBeanInfo = houseInfoGson.getData();
                                            showDetailData(mDataBeanInfo);
                                        }
                                    }

                                }

                            }

                            // Reached whenever the body parsed as JSON, even if it had no "data"
                            // or "agent_id".
                            netView.setStatue(5);

                        }catch(JSONException e){
                            e.printStackTrace();
                            netView.setStatue(4);
                        }

                    }

                    @Override
                    public void noDataSuccess(String message) {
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
     * Shared handler for all title and bottom-bar buttons. It returns without action, back
     * included, when the stored app config is empty or has no data section, because several
     * branches read URLs and switches from it.
     */
    @OnClick({R.id.img_back_left, R.id.img_title_right, R.id.iv_find, R.id.layout_agent_info, R.id.layout_contact_agenter_im, R.id.img_title_right_share, R.id.layout_contact_agenter_call, R.id.layout_map_up_textnotice})
    void onClick(View v){

        String config = AppConfig.getInstance().getAppConfig();
        if(config.equals("")){
            return;
        }

        AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);
        if(appConfigGson == null){
            return;
        }
        if(appConfigGson.getData() == null){
            return;
        }

        switch(v.getId()){
            case R.id.img_back_left:
                // Returns the current follow flag as "isLike" with result code 24 so the opener
                // can update its list. onBackPressed and onKeyDown repeat the same step.
                if(isAgentHouseInfo){
                    if(mDataBeanInfo != null){
                        Intent intent = new Intent();
                        intent.putExtra("isLike", mDataBeanInfo.getIs_follow());
                        setResult(24, intent);
                    }
                }else{
                    if(mDataBeanPersonal != null){
                        Intent intent = new Intent();
                        intent.putExtra("isLike", mDataBeanPersonal.getIs_follow());
                        setResult(24, intent);
                    }
                }
                backFinish();
                break;

            //收藏
            case R.id.img_title_right://默认的是可点击状态
                // When isLoggedOut() returns true, the login page opens. Following only happens when
                // it returns false. The chat button and the config-gated call button use the same
                // pattern.
                if(isLoggedOut()){
                    // Logged-out users go to login; otherwise setFollowData runs, which still
                    // checks that an email or phone is bound.
                    goLoginPage();
                }else{
                    if(mDataBeanInfo != null){
                        PhoneClickParams.getType(mDataBeanInfo.getConfig_type_name_1(), mDataBeanInfo.getConfig_type_name_2());
                    }
                    setFollowData();
                }
                break;

            //房源的分享界面
            case R.id.img_title_right_share:

                // The type passed to the share dialog comes from the agent bean first, then the
                // owner bean, and stays 0 if neither is loaded.
                int type = 0;
                if(mDataBeanInfo != null){
                    type = PhoneClickParams.getType(mDataBeanInfo.getConfig_type_name_1(), mDataBeanInfo.getConfig_type_name_2());
                }else if(mDataBeanPersonal != null){
                    type = PhoneClickParams.getType(mDataBeanPersonal.getConfig_type_name_1(), mDataBeanPersonal.getConfig_type_name_2());
                }

                // A fresh BaseRequest is used only to read its device and locale fields into the
                // share link's query string, which ends with share_type=2.
                final BaseRequest request = new BaseRequest();
                urlShare = appConfigGson.getData().getWap_url() + "house_info/" + houseId + "?dev=" + request.getDev() + "&deos=" + request.getDeos() + "&over=" + request.getOver() + "&net=" + request.getNet() + "&lang=" + request.getLang() + "&os=" + request.getOs() + "&uniqueids=" + request.getUniqueids() + "&oma=" + request.getOma() + "&pw=" + request.getPw() + "&ph=" + request.getPh() + "&share_type=2";
                LogUtil.i("urlShare==" + urlShare);

                // Title and first image come from whichever bean is loaded. If both were set, the
                // agent values win because they are assigned last.
                if(mDataBeanPersonal != null){//是个人的
                    str_houseName = mDataBeanPersonal.getHouse_name();
                    if(mDataBeanPersonal.getFace_img() != null && !mDataBeanPersonal.getFace_img().isEmpty()){
                        str_firstImage = appConfigGson.getData().getImg_domain_name() + mDataBeanPersonal.getFace_img().get(0);
                    }
                }
                if(mDataBeanInfo != null){//是代理的
                    str_houseName = mDataBeanInfo.getHouse_name();
                    if(mDataBeanInfo.getFace_img() != null && !mDataBeanInfo.getFace_img().isEmpty()){
                        str_firstImage = appConfigGson.getData().getImg_domain_name() + mDataBeanInfo.getFace_img().get(0);
                    }
                }
                showShareDialog(type);
                break;


            //需求的发布界面
            case R.id.iv_find:
                // The demand type is "4" or "3" for land (depending on whether land_type is
                // "buy"), "0" for a rent search and "1" otherwise. Since && binds tighter than ||,
                // the land test is true when either loaded bean is land.
                Bundle mBundle = new Bundle();
                if (mDataBeanInfo != null && "housetype_land".equals(mDataBeanInfo.getConfig_type_name_1())
                        || mDataBeanPersonal != null && "housetype_land".equals(mDataBeanPersonal.getConfig_type_name_1())
                        ) { // 土地
                    if ("buy".equals(land_type))  {//土地
                        mBundle.putString("type", 4 + "");
                    } else {
                        mBundle.putString("type", 3 + "");
                    }
                } else if (search_type.equals("dealtype_rent")) {
                    mBundle.putString("type", 0 + "");
                } else {
                    mBundle.putString("type", 1 + "");
                }
                // When the caller marked its data with "1", its serialized "intent model" is
                // passed on so the demand screen can restore it.
                if ("1".equals(isBundleData)) {//数据的还原
                    MyReleaseDemandGson myReleaseDemandGson = (MyReleaseDemandGson) getIntent().getExtras().getSerializable("intent model");
                    mBundle.putString("data", "1");
                    mBundle.putSerializable("intent model", myReleaseDemandGson);
                }
                // The fixed channel 8 and source id 55 go with every demand opened from this
                // button.
                mBundle.putInt("channel", 8);//注意这个固定值，让其能分类需求
                mBundle.putInt("from_type_id", 55);//注意这个是潜在的房屋的
                startActivity(ReleaseDemandNewActivity.class, mBundle);

                break;

            //代理的个人详情页
            case R.id.layout_agent_info:

                // When this page was opened from an agent's page, the card closes this page
                // instead of opening the agent page again.
                if (isAgentDetailInto) {
                    backFinish();
                    return;
                }

                // Both checks are independent. The agent page is opened for whichever bean is
                // loaded, with that bean's agent id.
                if(mDataBeanInfo != null){//列表中的
                    Intent agentIntent = new Intent(mContext, ActivityDetailAgent.class);
                    agentIntent.putExtra("agent_id", mDataBeanInfo.getAgent_id());
                    startActivity(agentIntent);
                }

                if(mDataBeanPersonal != null){
                    Intent agentIntent = new Intent(mContext, ActivityDetailAgent.class);
                    agentIntent.putExtra("agent_id", mDataBeanPersonal.getAgent_id());
                    startActivity(agentIntent);
                }
                break;

            //打电话
            case R.id.layout_contact_agenter_call:

                // Posts a "clear" event with code 201 on the EventBus before any login or
                // permission check.
                EventBus.getDefault().post(new MessageEvent("clear", 201));


                // Login is required only when the config switch equals "1"; otherwise logged-out
                // users can see the numbers too.
                if(appConfigGson.getData().getShowPhoneNeedLogin().equals("1")){//查看电话需要登录
                    if(isLoggedOut()){//没有登录就登录
                        goLoginPage();
                        return;
                    }
                }


                // Coming from an agent's page, only the agent bean is used. With no agent bean
                // loaded, nothing is shown.
                if (isAgentDetailInto) {//如果是代理人详情
                    if (mDataBeanInfo == null) {
                        return;
                    }
                    List<HouseInfoResponse.DataBean.ArrPhoneBean> numberList = mDataBeanInfo.getArr_phone();
                    List<AllPhoneTelBean> list = new ArrayList<>();
                    AllPhoneTelBean phoneTelBean;
                    for (HouseInfoResponse.DataBean.ArrPhoneBean phoneBean : numberList) {
                        phoneTelBean = new AllPhoneTelBean();
                        phoneTelBean.setArea_code(phoneBean.getArea_code());
                        phoneTelBean.setShowtel(phoneBean.getShowtel());
                        // The dialled number joins area code and number without a separator; area
                        // code 12 and number 3456 give 123456. The showtel text is only for
                        // display.
                        phoneTelBean.setTel(phoneBean.getArea_code() + phoneBean.getTel());
                        list.add(phoneTelBean);
                    }

                    // The dialog reports either a chosen number (callBack) or a dismissal
                    // (cancle).
                    BottomDialog.showAddDialog(mContext, "0", list, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            String userinfo = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
                            if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                Intent startIntent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                startIntent.putExtra("type", 1);
                                startActivityForResult(startIntent, 1070);
                            } else {
                                int type = PhoneClickParams.getType(mDataBeanInfo.getConfig_type_name_1(), mDataBeanInfo.getConfig_type_name_2());
                                // Posts a click record with the listing id, its is_type, the
                                // derived type, the agent user and the chosen number before
                                // dialling.
                                PhoneClickParams.setPhoneClickPost(ActivityDetailHouse.this, mDataBeanInfo.getId(), mDataBeanInfo.getIs_type(), type, mDataBeanInfo.getAgent_user() + "", phone);
                                call(phone);
                            }

                        }

                        @Override
                        public void cancle() {
                            // Picks the counter key's demand type. For land it is 4 or 3 only when
                            // the search type is "dealtype_land" (4 when land_type is "buy"), and
                            // 0 otherwise; non-land gives 0 for rent and 1 for anything else.
                            int clearButtonType;
                            if ((mDataBeanInfo != null && "housetype_land".equals(mDataBeanInfo.getConfig_type_name_1()))
                                    || (mDataBeanPersonal != null && "housetype_land".equals(mDataBeanPersonal.getConfig_type_name_1()))) {//土地
                                if (search_type.equals("dealtype_land")) {
                                    if ("buy".equals(land_type)) {//土地
                                        clearButtonType = 4;
                                    } else {
                                        clearButtonType = 3;
                                    }
                                } else {
                                    clearButtonType = 0;
                                }
                            } else if (search_type.equals("dealtype_rent")) {//需求类型 租
                                clearButtonType = 0;
                            } else {//需求类型 卖
                                clearButtonType = 1;
                            }
                            // The stored value has the form prefix%count. The part before % is
                            // kept and the part after is the count so far; an empty value starts
                            // at 0.
                            String preferenceStr = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57));
                            int nums = 0;
                            if (preferenceStr.contains("%")) {
                                String[] strArray = preferenceStr.split("%");
                                preferenceStr = strArray[0];
                                nums = Integer.parseInt(strArray[1]);
                            } else if (preferenceStr.isEmpty()) {
                                preferenceStr = "";
                            }
                            // For example, a stored "P%2" becomes prefix P and count 3 at this
                            // point.
                            nums++;
                            // Defaults are used when the trigger JSON is missing or lacks data →
                            // "8" → "57"; the exception is caught and these values stay.
                            int limitNum = 3;
                            int hours = 24;
                            String str_result = PreferenceManager.getInstance().getDemandTriggerParams();
                            int stayTime = 0;
                            try {
                                JSONObject jsonObject = new JSONObject(str_result);
                                JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
                                JSONObject jsonObject2 = (JSONObject) jsonObject1.get("8");
                                JSONObject jsonObject3 = (JSONObject) jsonObject2.get("57");
                                DemandTiggerGson demandNumberGson = new Gson().fromJson(jsonObject3.toString(), DemandTiggerGson.class);
                                limitNum = demandNumberGson.getOperation_number();
                                hours = demandNumberGson.getAgain_trigger_time();
                                stayTime = demandNumberGson.getStay_time();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // SharePKeyName.JudgeIsHHours decides from the hours and the stored
                            // prefix. When it returns true and the count reaches the limit (3 ≥ 3
                            // with defaults), the demand dialog opens; otherwise "P%3" is stored.
                            // When it returns false, only the prefix is stored, which drops the
                            // count.
                            if (SharePKeyName.JudgeIsHHours(hours, preferenceStr)) {
                                if (nums >= limitNum) {
                                    intentDemandDialog(ivFind, clearButtonType, 8, 57, stayTime);
                                } else {
                                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57), preferenceStr + "%" + nums);
                                }
                            } else {
                                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57), preferenceStr);
                            }
                        }
                    });

                    // Returns so the generic agent path below does not open a second dialog.
                    return;
                }
                // Same dialog, bind check, click record and counter as the agent-page path above.
                if(mDataBeanInfo != null){//代理房源
                    List<HouseInfoResponse.DataBean.ArrPhoneBean> listArrPhoneBean = mDataBeanInfo.getArr_phone();
                    List<AllPhoneTelBean> listAllPhoneTel = new ArrayList<>();
                    AllPhoneTelBean allPhoneTelBean = null;
                    for(HouseInfoResponse.DataBean.ArrPhoneBean mArrPhoneBean : listArrPhoneBean){
                        allPhoneTelBean = new AllPhoneTelBean();
                        allPhoneTelBean.setArea_code(mArrPhoneBean.getArea_code());
                        allPhoneTelBean.setShowtel(mArrPhoneBean.getShowtel());
                        allPhoneTelBean.setTel(mArrPhoneBean.getArea_code() + mArrPhoneBean.getTel());
                        listAllPhoneTel.add(allPhoneTelBean);
                    }


                    BottomDialog.showAddDialog(mContext, "0", listAllPhoneTel, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            String userinfo = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
                            if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                //verify_email
                                Intent startIntent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                startIntent.putExtra("type", 1);
                                startActivityForResult(startIntent, 1070);
                            } else {
                                int type = PhoneClickParams.getType(mDataBeanInfo.getConfig_type_name_1(), mDataBeanInfo.getConfig_type_name_2());
                                PhoneClickParams.setPhoneClickPost(ActivityDetailHouse.this, mDataBeanInfo.getId(), mDataBeanInfo.getIs_type(), type, mDataBeanInfo.getAgent_user() + "", phone);
                                //拨打电话
                                call(phone);
                            }
                        }


                        @Override
                        public void cancle() {
                            int clearButtonType;
                            // Same demand-type choice as the agent-page path: 4 or 3 only for a
                            // "dealtype_land" search, and 0 for land reached from other searches.
                            if ((mDataBeanInfo != null && "housetype_land".equals(mDataBeanInfo.getConfig_type_name_1()))
                                    || (mDataBeanPersonal != null && "housetype_land".equals(mDataBeanPersonal.getConfig_type_name_1()))) {//土地
                                if (search_type.equals("dealtype_land")) {
                                    if ("buy".equals(land_type)) {//土地
                                        clearButtonType = 4;
                                    } else {
                                        clearButtonType = 3;
                                    }
                                } else {
                                    clearButtonType = 0;
                                }
                            } else if (search_type.equals("dealtype_rent")) {//需求类型 租
                                clearButtonType = 0;
                            } else {//需求类型 卖
                                clearButtonType = 1;
                            }
                            // Count parsing, default limits and the threshold test match the other
                            // call-dialog counters and use the same key pair 8 and 57.
                            String preferenceStr = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57));
                            int nums = 0;
                            if (preferenceStr.contains("%")) {
                                String[] strArray = preferenceStr.split("%");
                                preferenceStr = strArray[0];
                                nums = Integer.parseInt(strArray[1]);
                            } else if (preferenceStr.isEmpty()) {
                                preferenceStr = "";
                            }
                            nums++;
                            int limitNum = 3;
                            int hours = 24;
                            String str_result = PreferenceManager.getInstance().getDemandTriggerParams();
                            int stayTime = 0;
                            try {
                                JSONObject jsonObject = new JSONObject(str_result);
                                JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
                                JSONObject jsonObject2 = (JSONObject) jsonObject1.get("8");
                                JSONObject jsonObject3 = (JSONObject) jsonObject2.get("57");
                                DemandTiggerGson demandNumberGson = new Gson().fromJson(jsonObject3.toString(), DemandTiggerGson.class);
                                limitNum = demandNumberGson.getOperation_number();
                                hours = demandNumberGson.getAgain_trigger_time();
                                stayTime = demandNumberGson.getStay_time();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (SharePKeyName.JudgeIsHHours(hours, preferenceStr)) {
                                if (nums >= limitNum) {
                                    intentDemandDialog(ivFind, clearButtonType, 8, 57, stayTime);
                                } else {
                                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57), preferenceStr + "%" + nums);
                                }
                            } else {
                                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57), preferenceStr);
                            }
                        }
                    });
                }else if(mDataBeanPersonal != null){//个人房源
                    // Owner listings have one number with no area code, so the dialog gets a
                    // single entry with the masked display text and the raw number.
                    String number = mDataBeanPersonal.getOwner_phone();

                    final List<AllPhoneTelBean> listAllPhoneTel = new ArrayList<>();
                    AllPhoneTelBean allPhoneTelBean = new AllPhoneTelBean();
                    allPhoneTelBean.setArea_code("");
                    allPhoneTelBean.setShowtel(mDataBeanPersonal.getOwner_phone_show());
                    allPhoneTelBean.setTel(number);

                    listAllPhoneTel.add(allPhoneTelBean);

                    BottomDialog.showAddDialog(mContext, "0", listAllPhoneTel, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            String userinfo = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);

                            if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                //verify_email
                                Intent startIntent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                startIntent.putExtra("type", 1);
                                startActivityForResult(startIntent, 1070);
                            } else {
                                // Click record uses the owner bean's fields, then dials the chosen
                                // number.
                                int type = PhoneClickParams.getType(mDataBeanPersonal.getConfig_type_name_1(), mDataBeanPersonal.getConfig_type_name_2());
                                PhoneClickParams.setPhoneClickPost(ActivityDetailHouse.this, mDataBeanPersonal.getId(), mDataBeanPersonal.getIs_type(), type, mDataBeanPersonal.getAgent_user() + "", phone);
                                //拨打电话
                                call(phone);
                            }
                        }

                        @Override
                        public void cancle() {
                            int clearButtonType;
                            if ((mDataBeanInfo != null && "housetype_land".equals(mDataBeanInfo.getConfig_type_name_1()))
                                    || (mDataBeanPersonal != null && "housetype_land".equals(mDataBeanPersonal.getConfig_type_name_1()))) {//土地
                                // Unlike the agent paths, land here maps a rent search to 3 and
                                // every other search to 4, without looking at land_type.
                                if (search_type.equals("dealtype_rent")) {
                                    clearButtonType = 3;//土地租
                                } else {
                                    clearButtonType = 4;
                                }
                            } else if (search_type.equals("dealtype_rent")) {//需求类型 租
                                clearButtonType = 0;
                            } else {//需求类型 卖
                                clearButtonType = 1;
                            }
                            // Same prefix%count parsing, defaults and threshold handling as the
                            // agent call paths, under key pair 8 and 57.
                            String preferenceStr = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57));
                            int nums = 0;
                            if (preferenceStr.contains("%")) {
                                String[] strArray = preferenceStr.split("%");
                                preferenceStr = strArray[0];
                                nums = Integer.parseInt(strArray[1]);
                            } else if (preferenceStr.isEmpty()) {
                                preferenceStr = "";
                            }
                            nums++;

                            int limitNum = 3;
                            int hours = 24;
                            String str_result = PreferenceManager.getInstance().getDemandTriggerParams();
                            int stayTime = 0;
                            try {
                                JSONObject jsonObject = new JSONObject(str_result);
                                JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
                                JSONObject jsonObject2 = (JSONObject) jsonObject1.get("8");
                                JSONObject jsonObject3 = (JSONObject) jsonObject2.get("57");
                                DemandTiggerGson demandNumberGson = new Gson().fromJson(jsonObject3.toString(), DemandTiggerGson.class);
                                limitNum = demandNumberGson.getOperation_number();
                                hours = demandNumberGson.getAgain_trigger_time();
                                stayTime = demandNumberGson.getStay_time();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (SharePKeyName.JudgeIsHHours(hours, preferenceStr)) {
                                if (nums >= limitNum) {
                                    intentDemandDialog(ivFind, clearButtonType, 8, 57, stayTime);
                                } else {
                                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57), preferenceStr + "%" + nums);
                                }
                            } else {
                                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearButtonType, 8, 57), preferenceStr);
                            }
                        }
                    });
                }

                break;

            //立即联系
            case R.id.layout_contact_agenter_im:
                // Chat requires login, then microphone permission (request 112), then a chat
                // connection.
                if(isLoggedOut()){
                    goLoginPage();
                }else{
                    checkMicroPermissionGoChat();
                }
                break;

            //查看地图详情(仅土地)
            case R.id.layout_map_up_textnotice:

                // Only land listings open the full map page, and only when coordinates exist; the
                // page gets the shown title and the latitude and longitude.
                if(mDataBeanInfo != null && "housetype_land".equals(mDataBeanInfo.getConfig_type_name_1()) || mDataBeanPersonal != null && "housetype_land".equals(mDataBeanPersonal.getConfig_type_name_1()) ){//土地
                    if(currentLng == null){
                        return;
                    }

                    Intent intent = new Intent(mContext, ActivityHouseDetailMap.class);
                    intent.putExtra("houseName", text_housedetail_name.getText().toString());
                    intent.putExtra("lat", currentLng.latitude);
                    intent.putExtra("lng", currentLng.longitude);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 确认是否可以聊天
     */
    private void checkMicroPermissionGoChat() {
        // Without record-audio permission the request goes out with code 112, and
        // onPermissionsGranted resumes with goChat; with it, chat starts now.
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_RECORD_AUDIO);
        if(!result){
            PermissionManager.requestPermission(this, getString(R.string.notice_microphone_info), 112, Constant.PERMS_RECORD_AUDIO);
        }else{
            goChat();
        }
    }


    /**
     * A non-empty connect id is taken as an existing chat connection. Otherwise the connection is
     * made first and the chat begins in its success callback.
     */
    private void goChat() {
        if(!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)){
            beginChat();
        }else{
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String data) {
                    beginChat();
                }
            });
        }
    }

    /**
     * After the bind gate, it logs an IM click, opens a private conversation with the poster's
     * chat id and name, and sets isIM so the next onResume runs the chat demand counter. The agent
     * bean is checked first.
     */
    private void beginChat(){
        //verify_email
        String userinfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent startIntent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            startIntent.putExtra("type", 1);
            startActivityForResult(startIntent, 1070);
        } else {
            if(mDataBeanInfo != null){//代理
                int type = IMClickParams.getType(mDataBeanInfo.getConfig_type_name_1(), mDataBeanInfo.getConfig_type_name_2());
                IMClickParams.setIMClickPost(ActivityDetailHouse.this, mDataBeanInfo.getId(), mDataBeanInfo.getIs_type(), mDataBeanInfo.getAgent_user() + "", type);
                // The bundle built from the type name and listing id is handed to the conversation
                // screen.
                Bundle mBundle = constationBundle(mDataBeanInfo.getConfig_type_name_1(), mDataBeanInfo.getId() + "");
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mDataBeanInfo.getRongcloud(), mDataBeanInfo.getTruename(), mBundle);
                isIM = true;

                EventBus.getDefault().post(new MessageEvent("clear", 201));

            }else if(mDataBeanPersonal != null){//个人
                int type = IMClickParams.getType(mDataBeanPersonal.getConfig_type_name_1(), mDataBeanPersonal.getConfig_type_name_2());
                IMClickParams.setIMClickPost(ActivityDetailHouse.this, mDataBeanPersonal.getId(), mDataBeanPersonal.getIs_type(), mDataBeanPersonal.getAgent_user() + "", type);
                Bundle mBundle = constationBundle(mDataBeanPersonal.getConfig_type_name_1(), mDataBeanPersonal.getId() + "");
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mDataBeanPersonal.getRongcloud(), mDataBeanPersonal.getTruename(), mBundle);
                isIM = true;
                EventBus.getDefault().post(new MessageEvent("clear", 201));

            }

        }
    }

    /**
     * 拨打电话
     */
    @Override
    public void call(final String number) {
        // Stored first because on API 23+ the dial happens in checkWritePermission, possibly later
        // after a permission callback.
        currentCallPhone = number;

        // Below API 23 the permission is granted at install, so the call intent is fired directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//M要动态的申请
            checkWritePermission();
        }else{
            LogUtil.i("call()------phone=" + number);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed(){
        LogUtil.i("onBackPressed--------");
        if(isAgentHouseInfo){
            if(mDataBeanInfo != null){
                Intent intent = new Intent();
                intent.putExtra("isLike", mDataBeanInfo.getIs_follow());
                setResult(24, intent);
            }
        }else{
            if(mDataBeanPersonal != null){
                Intent intent = new Intent();
                intent.putExtra("isLike", mDataBeanPersonal.getIs_follow());
                setResult(24, intent);
            }
        }
        backFinish();
        super.onBackPressed();
    }

    /**
     * When the "intent new task" extra is present, this opens the main screen as a fresh task with
     * the back stack cleared, so back does not leave the app from a standalone detail page;
     * otherwise it just finishes.
     */
    private void backFinish(){
        //带有"intent new task"时回到主页,否则直接关闭
        if(getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))){
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else{
            finish();
        }
    }

    /**
     * Set by beginChat and read once by onResume, so the chat counter runs only on the first
     * resume after leaving for a conversation.
     */
    private boolean isIM = false;

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its lifecycle calls forwarded from the activity.
        mapview_housedetail.onResume();
        if (isIM) {
            int clearType;
            // Chat counter demand type: land gives 4 when land_type is "buy" and 3 otherwise;
            // non-land gives 0 for rent and 1 for others. Unlike the call paths, search_type is
            // not checked for land.
            if ((mDataBeanInfo != null && "housetype_land".equals(mDataBeanInfo.getConfig_type_name_1()))
                    || (mDataBeanPersonal != null && "housetype_land".equals(mDataBeanPersonal.getConfig_type_name_1()))) {//土地
                if (land_type != null && land_type.equals("buy")) {
                    clearType = 4;
                } else {
                    clearType = 3;
                }
            } else if (search_type.equals("dealtype_rent")) {//需求类型 租
                clearType = 0;
            } else {//需求类型 卖
                clearType = 1;
            }
            // Cleared before the counter runs so a later resume does not count the same chat
            // again.
            isIM = false;
            // Same prefix%count scheme as the call counters, but under key pair 8 and 56, with
            // trigger settings read from data → "8" → "56".
            String preferenceStr = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearType, 8, 56));
            int nums = 0;
            if (preferenceStr.contains("%")) {
                String[] strArray = preferenceStr.split("%");
                preferenceStr = strArray[0];
                nums = Integer.parseInt(strArray[1]);
            } else if (preferenceStr.isEmpty()) {
                preferenceStr = "";
            }
            nums++;

            int limitNum = 3;
            int hours = 24;
            String str_result = PreferenceManager.getInstance().getDemandTriggerParams();
            int stayTime = 0;
            try {
                JSONObject jsonObject = new JSONObject(str_result);
                JSONObject jsonObject1 = (JSONObject) jsonObject.get("data");
                JSONObject jsonObject2 = (JSONObject) jsonObject1.get("8");
                JSONObject jsonObject3 = (JSONObject) jsonObject2.get("56");
                DemandTiggerGson demandNumberGson = new Gson().fromJson(jsonObject3.toString(), DemandTiggerGson.class);
                limitNum = demandNumberGson.getOperation_number();
                hours = demandNumberGson.getAgain_trigger_time();
                stayTime = demandNumberGson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With defaults (limit 3), a third counted chat inside the window opens the demand
            // dialog; earlier ones just store the increased count.
            if (SharePKeyName.JudgeIsHHours(hours, preferenceStr)) {
                if (nums >= limitNum) {
                    intentDemandDialog(ivFind, clearType, 8, 56, stayTime);
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearType, 8, 56), preferenceStr + "%" + nums);
                }
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(clearType, 8, 56), preferenceStr);
            }

        } else {//图标恢复
            // Every resume without a pending chat check shows the find icon again for house status
            // 1 or 2.
            ivFind.setVisibility(houseStatus == 1 || houseStatus == 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }


    @Override
    public void onPause(){
        // Map paused before the base class pauses the activity.
        mapview_housedetail.onPause();
        super.onPause();
    }

////**********************************权限的处理(拨打电话处理)**********************************////


    /**
     * 检查拨打电话权限,有权限时直接拨打
     */
    private void checkWritePermission(){
        // With call permission missing, the request uses code 111, and the grant callback calls
        // this again to dial; with it, the stored number is dialled.
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if(!result){
            PermissionManager.requestPermission(this, getString(R.string.notice_call_info), 111, Constant.PERMS_CALL_PHONE);
        }else{
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));
            startActivity(intent);
        }
    }


////**********************************权限(权限处理)**********************************////


    /**
     * 用户授权
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Shows a success toast for any grant, then resumes the flow that asked. Location redraws
        // the map after 2000 ms, 112 continues chat and 111 retries the dial.
        ToastUtil.showToast(this.getApplicationContext(), "用户授权成功");
        LogUtil.i("--------");
        switch(requestCode){
            case REQUEST_FINE_LOCATION_ACCESS_PERMISSION:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(currentLng != null){
                            showHouseMapInfo();
                        }else{
                            noLocationData();
                        }
                    }
                }, 2000);
                break;
            case 112:
                goChat();
                break;
            case 111:
                checkWritePermission();
                break;

        }
    }

    /**
     * 权限禁止时的处理，弹框给用户说明原因
     *
     * @param requestCode 请求码
     * @param perms       权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog; an ordinary denial just
        // logs and the pending call or chat is dropped.
        LogUtil.i("onPermissionsDenied---------requestCode=" + requestCode);
        //选择用户勾选“不再提示”
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * 请求地图服务(可以被调用)
     */
    private void showHouseMapInfo() {
        // Location permission is requested if missing, but the map setup below runs either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = checkSelfPermission(PERMISSION_FINE_LOCATION);
            if (result != 0) {
                requestPermissions(new String[]{PERMISSION_FINE_LOCATION}, REQUEST_FINE_LOCATION_ACCESS_PERMISSION);
            }
        }
        // Coordinates are re-read from the loaded bean, agent first. Unlike the show methods, zero
        // values are not filtered here.
        if(mDataBeanInfo != null){//代理
            double lng = mDataBeanInfo.getMaps_lng();
            double lat = mDataBeanInfo.getMaps_lat();
            currentLng = new LatLng(lat, lng);
        }else if(mDataBeanPersonal != null){
            double lng = mDataBeanPersonal.getMaps_lng();
            double lat = mDataBeanPersonal.getMaps_lat();
            currentLng = new LatLng(lat, lng);
        }

        showMap();
    }




////**********************************地图的操作(百度地图的展示)**********************************////
    private void showMap() {
        //展示百度地图
        int height = DisplayUtil.getScreenWidth() -  DisplayUtil.getScreenWidth() / 3;
        // The map is made about two-thirds as tall as the screen is wide; a 1080px width gives
        // 1080 − 360 = 720.
        mapview_housedetail.setMinimumHeight(height);
        mBaiduMap = mapview_housedetail.getMap();
        // While a finger is down or moving on the map, the ScrollView is told not to intercept, so
        // dragging pans the map; on ACTION_UP the page scrolls normally again.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    scroll_house_detail.requestDisallowInterceptTouchEvent(false);
                }else{
                    scroll_house_detail.requestDisallowInterceptTouchEvent(true);
                }

                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    LogUtil.i("----------进入地图详情！");
                }
            }
        });
        // Any previous client is stopped first so repeated calls do not leave several clients
        // sending fixes.
        releaseLocationClient();
        mLocationClient = new LocationClient(getApplicationContext());
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        // Address lookup is turned on for the fixes; each fix arrives in MyLocationListener.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Unregisters the listener before stopping and clears the field so a second call does nothing.
     */
    private void releaseLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * 地址定位监听器
     */
    protected class MyLocationListener extends BDAbstractLocationListener {
        /**
         * On each fix it redraws the house marker, sets the device location data and then turns
         * the location layer off, so only the house marker remains. The camera animates to the
         * house coordinates, not the device position, at zoom 15.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())//accuracy 位置的精准度，bdLocation.getRadius():获取精准度半径
                    .direction(100).latitude(bdLocation.getLatitude())//纬度
                    .longitude(bdLocation.getLongitude())//经度
                    .build();
            // Must run before setMyLocationData because it clears the map and enables the location
            // layer.
            initBaiduImg();//初始化房源的地图标注
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMyLocationEnabled(false);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(currentLng).zoom(15.0f).build();

            // 改变地图状态(根据返回的类MapStatusUpdate来决定如何更新地图)
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }
    }

    /**
     * 初始化房源的地图标注
     */
    private void initBaiduImg() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Clears the map and any clustered items, then adds one item at the house position if
        // known. A fresh ClusterManager is created each time and registered for status changes and
        // marker clicks.
        mBaiduMap.setOnMyLocationClickListener(this);

        // 初始化地图图标
        mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);
        // 设置地图监听，当地图状态发生改变时，进行点聚合运算
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        mBaiduMap.clear();
        mClusterManager.clearItems();

        if(currentLng != null){
            MyItem myItem = new MyItem(currentLng);
            List<MyItem> items = new ArrayList<MyItem>();
            items.add(myItem);
            mClusterManager.addItems(items);
        }
    }


    @Override
    public boolean onMyLocationClick() {
        // Only logs the tap and returns false.
        LogUtil.i("BaiduMap.onMyLocationButtonClick-----------------");
        return false;
    }

    /**
     * 地图上的房源标注点
     */
    public class MyItem implements ClusterItem {
        /**
         * Cluster item for the house marker. Only the position is passed in; the id field stays 0
         * unless setHouseId is called.
         */
        private int houseId;
        private LatLng mPosition;

        public MyItem(LatLng mPosition) {
            this.mPosition = mPosition;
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
            // Every item is drawn with the same location pin drawable.
            return BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc);
        }
    }

////**********************************生命周期的其他处理**********************************////


    @Override
    public void reLoadData() {
        // Retry from the network error view repeats the full detail request and render.
        getHouseInfoData();
    }


    /*************************分享***************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are also passed to the share SDK so share flows launched from the dialog can
        // finish.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. It returns the follow flag like the back icon and closes
        // through backFinish; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if(isAgentHouseInfo){
                if(mDataBeanInfo != null){
                    Intent intent = new Intent();
                    intent.putExtra("isLike", mDataBeanInfo.getIs_follow());
                    setResult(24, intent);
                }
            }else{
                if(mDataBeanPersonal != null){
                    Intent intent = new Intent();
                    intent.putExtra("isLike", mDataBeanPersonal.getIs_follow());
                    setResult(24, intent);
                }
            }
            backFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Location is stopped and the map destroyed first, the share SDK is released after the
        // base class, and pending HTTP calls are cancelled last.
        releaseLocationClient();
        mapview_housedetail.onDestroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
        MyEasyHttp.cancelDisposable(disposables);
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(int type) {
        // Bottom sheet with three share targets and a cancel label, all using one listener.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        // Each share sends the link, house title, a fixed description and the
                        // first image, with the app logo passed alongside as an image resource.
                        ShareFileUtils.shareWeb(ActivityDetailHouse.this, urlShare, str_houseName, getString(R.string.detail_house_share_detail), str_firstImage, R.mipmap.app_logo_compass, SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        ShareFileUtils.shareWeb(ActivityDetailHouse.this, urlShare, str_houseName, getString(R.string.detail_house_share_detail), str_firstImage, R.mipmap.app_logo_compass, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_facebook:
                        ShareFileUtils.shareWeb(ActivityDetailHouse.this, urlShare, str_houseName, getString(R.string.detail_house_share_detail), str_firstImage, R.mipmap.app_logo_compass, SHARE_MEDIA.FACEBOOK);
                        break;
                }
                // Runs after the switch for every click, so cancel, which has no case, just closes
                // the dialog.
                dialog.dismiss();
            }
        };
        RelativeLayout weixin = (RelativeLayout) view.findViewById(R.id.view_share_weixin);
        RelativeLayout weixinfriend = (RelativeLayout) view.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout facebook = (RelativeLayout) view.findViewById(R.id.view_share_facebook);
        TextView cancel = (TextView) view.findViewById(R.id.text_share_cancel);
        weixin.setOnClickListener(onClickListener);
        weixinfriend.setOnClickListener(onClickListener);
        facebook.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        Window dialogWindow = dialog.getWindow();
        // Decor padding is removed and the width set to match parent at bottom gravity, so the
        // sheet spans the full screen width along the bottom edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

}
