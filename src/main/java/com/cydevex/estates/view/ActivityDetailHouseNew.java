/*
 * Shows the detail screen for one new housing development. onCreate reads the development id and
 * search type from the launching intent, and getDevelopmentDetail posts a JSON request whose
 * callback runs on an OkHttp background thread. The parsed response goes through handler_net as
 * message 1 to the main thread, which fills the banner, fact rows, feature tags, description,
 * floor-plan and support lists and the map. The mDevelopmentInfoResponse field stored there is the
 * state that the follow, phone, chat and share actions read later, and resultData returns its
 * follow flag to the caller when the screen closes. Cancelling the phone dialog and returning from
 * a chat each add to a counter kept in preferences, and the counter can bring up a demand prompt.
 */
package com.cydevex.estates.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.cydevex.estates.adapter.home.HouseSupportAdapter;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.house.HouseNewHouseTypePicAdapter;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.request.development.DevelopmentInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfoResponse;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.houseresource.HouseInfoResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ShareFileUtils;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 新房详情页
 */
public class ActivityDetailHouseNew extends OtherBaseActivity implements EasyPermissions.PermissionCallbacks, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMyLocationClickListener, BaseNetView.ReLoadDataListener {
    /**
     * Location permission that showMap requests on Android M and later before the map enables its
     * my-location layer.
     */
    private static final String PERMISSION_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    @BindView(R.id.scrollview_newhouse_detail)
    ScrollView scrollview_newhouse_detail;
    @BindView(R.id.fr)
    FrameLayout fr;
    @BindView(R.id.banner_newhousedetail_top)
    FlyBanner banner_newhousedetail_top;
    @BindView(R.id.devlmp_phone_num_layout)
    LinearLayout layout_detail_newhouse_phone;
    @BindView(R.id.devlmp_chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.layout_detail_newhouse_characteristics)
    LinearLayout layout_detail_newhouse_characteristics;
    @BindView(R.id.layout_detail_newhouse_support)
    LinearLayout layout_detail_newhouse_support;
    @BindView(R.id.text_house_new_detail_name)
    TextView text_house_new_detail_name;
    @BindView(R.id.text_house_new_detail_address)
    TextView text_house_new_detail_address;
    @BindView(R.id.text_house_detail_price)
    TextView text_house_detail_price;
    @BindView(R.id.text_house_new_detail_unit)
    TextView text_house_new_detail_unit;
    @BindView(R.id.text_housenew_detail_developation_value)
    TextView text_housenew_detail_developation_value;
    @BindView(R.id.text_housenew_detail_hx_value)
    TextView text_housenew_detail_hx_value;
    @BindView(R.id.text_housenew_detail_finish_time_value)
    TextView text_housenew_detail_finish_time_value;
    @BindView(R.id.text_housenew_detail_structure_value)
    TextView text_housenew_detail_structure_value;
    @BindView(R.id.text_housenew_detail_floor_value)
    TextView text_housenew_detail_floor_value;
    @BindView(R.id.text_housenew_detail_parking_value)
    TextView text_housenew_detail_parking_value;
    @BindView(R.id.text_housenew_detail_developation)
    TextView text_housenew_detail_developation;
    @BindView(R.id.text_housenew_detail_hx)
    TextView text_housenew_detail_hx;
    @BindView(R.id.text_housenew_detail_finish_time)
    TextView text_housenew_detail_finish_time;
    @BindView(R.id.text_housenew_detail_structure)
    TextView text_housenew_detail_structure;
    @BindView(R.id.text_housenew_detail_floor)
    TextView text_housenew_detail_floor;
    @BindView(R.id.text_housenew_detail_parking)
    TextView text_housenew_detail_parking;
    @BindView(R.id.anl_characteristics_house_new)
    AutoNewLineLayout anl_characteristics_house_new;
    @BindView(R.id.text_description_detail_title)
    TextView text_description_detail_title;
    @BindView(R.id.text_description_detail_infos_house_new)
    TextView text_description_detail_infos_house_new;
    @BindView(R.id.text_description_detail_info_more)
    TextView text_description_detail_info_more;
    @BindView(R.id.recycler_housetype_pic)
    RecyclerView recycler_housetype_pic;
    @BindView(R.id.layout_detail_newhouse_typepic)
    LinearLayout layout_detail_newhouse_typepic;

    @BindView(R.id.recycler_house_new_feature)
    RecyclerView recycler_house_new_feature;

    @BindView(R.id.layout_map_up_newhouse)
    LinearLayout layout_map_up_newhouse;

    @BindView(R.id.mapview_housedetail_newhouse)
    MapView mapview_housedetail_newhouse;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.text_house_new_detail_address_map)
    TextView text_house_new_detail_address_map;
    @BindView(R.id.img_title_right_share)
    ImageView img_title_right_share;
    /**
     * Load-state view. onCreate sets state 0, a successful load sets 5, a failed call sets 3 and a
     * response with a status other than 1 sets 4. Its reload listener is this activity, so tapping
     * reload calls reLoadData.
     */
    @BindView(R.id.detail_house_new_base_net)
    BaseNetView netView;
    @BindView(R.id.map_linear)
    LinearLayout mapLinear;
    /**
     * Public because it is passed to intentDemandDialog as the anchor view. onCreate picks its
     * image by app language, and onResume makes it visible except when the user is returning from
     * a chat.
     */
    @BindView(R.id.iv_find)
    public ImageView ivFind;

    /**
     * Request code that showMap passes to requestPermissions and that onPermissionsGranted matches
     * before rebuilding the map.
     */
    protected static final int REQUEST_FINE_LOCATION_ACCESS_PERMISSION = 102;

    /**
     * Umeng share callback that shows a toast for each outcome. The activity is held through a
     * WeakReference, so this listener alone does not keep it reachable. mContxt is a normal
     * reference and is used only to look up the result strings.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ActivityDetailHouseNew> mActivity;
        private Context mContxt;

        private CustomShareListener(Context mContxt, ActivityDetailHouseNew activity) {
            this.mContxt = mContxt;
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The WEIXIN_FAVORITE result is matched by its enum name and gets its own toast. Every
            // other platform gets the success toast only if it is not in the exclusion list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.showToast(mActivity.get(), "收藏成功");
            } else {
                // These twelve platforms get no success toast. onError repeats the same list, so
                // they get no failure toast either.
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

                    Toast.makeText(mActivity.get(), mContxt.getString(R.string.text_share_success), Toast.LENGTH_SHORT).show();

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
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
            // Cancel shows its toast for every platform and does not check the exclusion list used
            // by onResult and onError.
            ToastUtil.showToast(mActivity.get(), mContxt.getString(R.string.text_share_cancel));
        }
    }

    /**
     * Created in showMap and registered there as the map's status-change and marker-click
     * listener. It holds at most the single MyItem at the development's position.
     */
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Null until message 1 arrives, which is the only place it is assigned. Message 3 flips its
     * follow flag, and resultData returns that flag to the caller.
     */
    private DevelopmentInfoResponse mDevelopmentInfoResponse;
    /**
     * Replaced in onCreate by the "search_type" intent extra, which is null when the extra is
     * absent. It is sent as the type of the follow request.
     */
    private String search_type = "";
    /**
     * Replaced in onCreate by the "developerment_id" extra, which defaults to 0. The same id goes
     * into the detail request, the follow request and the share URL.
     */
    private int developerment_id = 3;
    /**
     * Whether the description is expanded. Only the "more" button's listener changes it, and it
     * does not reset when the detail is reloaded.
     */
    boolean isShowAll = false;

    /**
     * Stays null unless the detail has both a non-zero latitude and a non-zero longitude. While it
     * is null, the map section is hidden and the big-map button does nothing.
     */
    private LatLng currentLng = null;
    /**
     * Obtained from the MapView in showMap. onMapLoaded uses it, and it is registered as the map's
     * load callback only after this assignment.
     */
    BaiduMap mBaiduMap;
    MapStatus mMapStatus;

    /**
     * Measures the whole text as one unbroken line in pixels and compares that with three times
     * the usable width, ignoring where lines actually wrap. For example, a 300 px content width
     * and text measuring 950 px gives 950 > 900, so the text counts as over three lines.
     */
    private boolean isOverThreeLines() {
        return text_description_detail_infos_house_new.getPaint().measureText(text_description_detail_infos_house_new.getText().toString()) >
                (text_description_detail_infos_house_new.getWidth() - text_description_detail_infos_house_new.getPaddingRight() - text_description_detail_infos_house_new.getPaddingLeft()) * 3;
    }

    /**
     * Every bound click first parses the cached app config. If the config string is empty or has
     * no data object, the click returns at once, and the back button in the title is included in
     * this.
     */
    @OnClick({R.id.img_back_left, R.id.devlmp_chat_layout, R.id.devlmp_phone_num_layout, R.id.img_title_right, R.id.img_title_right_share, R.id.iv_find, R.id.layout_map_up_newhouse})
    void onClick(View view) {
        String str_config = AppConfig.getInstance().getAppConfig();
        if (str_config.equals("")) {
            return;
        }
        AppConfigGson appConfigGson = new Gson().fromJson(str_config, AppConfigGson.class);
        if (appConfigGson == null) {
            return;
        }
        if (appConfigGson.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back_left:
                //返回和左上角的按钮退回
                resultData();
                break;
            case R.id.devlmp_chat_layout:
                //联系方式聊天
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                PermissionManager.microphonePermission(this, new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        goChat();
                    }

                    @Override
                    public void fail(List<String> perms) {
                    }
                });
                break;
            case R.id.devlmp_phone_num_layout:
                //电话联系方式
                EventBus.getDefault().post(new MessageEvent("clear", 201));//清除数字的红点
                // A value of "0" shows the phone numbers without login. Any other value sends
                // logged-out users to the login page first.
                if (appConfigGson.getData().getShowPhoneNeedLogin().equals("0")) {
                    //不用登录
                } else {
                    if (!isLoggedOut()) {
                    } else {
                        goLoginPage();
                        return;
                    }
                }
                // Reads the loaded detail. Message 1 makes this button visible only when the phone
                // list is non-null and non-empty, and onCreate hides it until then.
                List<DevelopmentInfoResponse.DataBean.DevelopmenInfoBean.ArrPhoneBean> arr_phone = mDevelopmentInfoResponse.getData().getDevelopmenInfo().getArr_phone();
                if (arr_phone.size() > 0) {
                    List<AllPhoneTelBean> listPhone = new ArrayList<>();
                    for (DevelopmentInfoResponse.DataBean.DevelopmenInfoBean.ArrPhoneBean phoneBean : arr_phone) {
                        AllPhoneTelBean tel = new AllPhoneTelBean();
                        tel.setArea_code(phoneBean.getArea_code());
                        tel.setShowtel(phoneBean.getShowtel());
                        // The number that is dialled joins the area code and the number with no
                        // separator. For example, area code "855" and tel "12345678" give
                        // "85512345678".
                        tel.setTel(phoneBean.getArea_code() + phoneBean.getTel());
                        listPhone.add(tel);
                    }
                    BottomDialog.showAddDialog(mContext, "3", listPhone, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String str_phone) {
                            // Records which number was picked for this development before dialling
                            // it.
                            PhoneClickParams.setPhoneClickPost(ActivityDetailHouseNew.this, mDevelopmentInfoResponse.getData().getDevelopmenInfo().getId(), "", 4, "", str_phone);
                            call(str_phone);
                        }

                        @Override
                        public void cancle() {
                            // The stored value is either "time%count" or just a time. For example,
                            // "T%2" gives datatime T and num 2, and num becomes 3 below. With the
                            // default threshold of 3, the prompt then shows if JudgeIsHHours
                            // returns true.
                            String str = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 10, 10));
                            String datatime = "";
                            int num = 0;
                            if (str.contains("%")) {
                                //包含
                                String[] strings = new String[2];
                                strings = str.split("%");
                                datatime = strings[0];
                                num = Integer.parseInt(strings[1]);
                            } else {
                                datatime = str.isEmpty() ? "" : str;
                                num = 0;
                            }
                            num = num + 1;
                            // These defaults are kept when the trigger settings below cannot be
                            // read.
                            int numbers = 3;//接口要触发的操作次数
                            int time = 24;//XX小时后再次触发
                            int stay_time = 0;//页面停留时间
                            String demandTrigget = PreferenceManager.getInstance().getDemandTriggerParams();
                            // The path data, then "10", then "10" selects the settings for this
                            // cancel action. A missing key, a value of the wrong type or
                            // unparsable JSON throws, and the catch leaves numbers and time at
                            // their defaults with stay_time set to 0.
                            try {
                                JSONObject obj = new JSONObject(demandTrigget);
                                obj = (JSONObject) obj.get("data");
                                obj = (JSONObject) obj.get("10");
                                obj = (JSONObject) obj.get("10");

                                DemandTiggerGson demandTiggerGson = new Gson().fromJson(obj.toString(), DemandTiggerGson.class);
                                numbers = demandTiggerGson.getOperation_number();
                                time = demandTiggerGson.getAgain_trigger_time();
                                stay_time = demandTiggerGson.getStay_time();
                            } catch (Exception e) {
                                e.printStackTrace();
                                stay_time = 0;
                            }

                            // When JudgeIsHHours returns true, the count either reaches the
                            // threshold and opens the demand prompt, or it is saved back as
                            // "datatime%num".
                            if (SharePKeyName.JudgeIsHHours(time, datatime)) {
                                if (num >= numbers) {
                                    intentDemandDialog(ivFind, 2, 10, 10, stay_time);
                                } else {
                                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 10, 10), datatime + "%" + num);
                                }
                            } else {
                                // When JudgeIsHHours returns false, only the time is stored. That
                                // drops the count, so the next cancel reads a count of 0 and
                                // starts again at 1.
                                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 10, 10), datatime);
                            }
                        }
                    });
                }
                break;
            case R.id.img_title_right:
                //关注按钮
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                // Sends a toggle request. Message 3 then flips the local flag and the star icon.
                setFollowData();
                break;
            case R.id.img_title_right_share:
                //分享
                BaseRequest requestBase = new BaseRequest();
                // Built from the configured web base URL, the development path and id, the device
                // parameters from a new BaseRequest, and share_type 2. It is rebuilt on every
                // share tap.
                urlShare = appConfigGson.getData().getWap_url() + "development_info/" + developerment_id
                        + "?dev=" + requestBase.getDev() + "&deos=" + requestBase.getDeos() + "&over=" + requestBase.getOver()
                        + "&net=" + requestBase.getNet() + "&lang=" + requestBase.getLang() + "&os=" + requestBase.getOs()
                        + "&uniqueids=" + requestBase.getUniqueids() + "&oma=" + requestBase.getOma() + "&pw=" + requestBase.getPw()
                        + "&ph=" + requestBase.getPh() + "&share_type=" + "2";
                LogUtil.i("urlShare==" + urlShare);
                // Reads the loaded detail, so sharing only works once message 1 has stored
                // mDevelopmentInfoResponse.
                str_houseName = mDevelopmentInfoResponse.getData().getDevelopmenInfo().getDevelopment_name();
                List<String> faceImgList = mDevelopmentInfoResponse.getData().getDevelopmenInfo().getFace_img();
                // The first face image is used when there is one; otherwise no image URL is set.
                str_firstImage = (faceImgList == null || faceImgList.isEmpty()) ? "" : appConfigGson.getData().getImg_domain_name() + faceImgList.get(0);
                showShareDialog();
                break;
            case R.id.iv_find:
                //跳转到放盘界面  iv_find
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putInt("channel", 10);
                bundle.putInt("from_type_id", 0);
                // Written with the literal first because isBundleData is null when the launching
                // intent has no "data" extra.
                if ("1".equals(isBundleData)) {
                    Bundle bundleNew = getIntent().getExtras();
                    MyReleaseDemandGson releaseDemandHouse = (MyReleaseDemandGson) bundleNew.getSerializable("intent model");
                    bundle.putString("data", "1");
                    bundle.putSerializable("intent model", releaseDemandHouse);
                }
                startActivity(ReleaseDemandNewActivity.class, bundle);
                break;

            case R.id.layout_map_up_newhouse:
                //查看大地图按钮
                if (currentLng == null) {
                    return;
                }
                Intent intent = new Intent(mContext, ActivityHouseDetailMap.class);
                intent.putExtra("houseName", text_house_new_detail_name.getText().toString());
                intent.putExtra("lat", currentLng.latitude);
                intent.putExtra("lng", currentLng.longitude);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets result code 24 with the current follow flag under "isLike", but only if the detail has
     * loaded. Otherwise no result is set. Either way the screen then leaves through backFinish.
     */
    private void resultData() {
        if (null != mDevelopmentInfoResponse) {
            Intent intent = new Intent();
            intent.putExtra("isLike", mDevelopmentInfoResponse.getIsFollow());
            setResult(24, intent);
        }
        backFinish();
    }

    /**
     * Cluster item placed by mClusterManager. Its position is fixed when it is built, and
     * getBitmapDescriptor builds a new descriptor from the location icon on every call.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private int houseId;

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
            return BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_loc);
        }

    }

    /**
     * Written by the share click and read by the three share targets in showShareDialog.
     */
    String urlShare = "";

    //进入云信
    private void goChat() {
        // A non-empty Constant.RONG_CONNECT_ID is treated as an existing connection. Otherwise the
        // chat starts from the success callback of initRongCloud, and no failure callback is given
        // here.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat();
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String str_result) {
                    beginChat();
                }
            });
        }
    }

    /**
     * Records the IM click and opens a private RongIM conversation with the consultant's rongcloud
     * id and nickname. The bundle from constationBundle is passed along.
     */
    private void beginChat() {
        DevelopmentInfoResponse.DataBean.DevelopmenInfoBean.ConsultationBean consultationBean = mDevelopmentInfoResponse.getData().getDevelopmenInfo().getConsultation();
        if (mDevelopmentInfoResponse == null || consultationBean == null)
            return;
        IMClickParams.setIMClickPost(this, mDevelopmentInfoResponse.getData().getDevelopmenInfo().getId(), consultationBean.getTypes() + "", consultationBean.getId() + "", 8);
        Bundle bundle = constationBundle("dealtype_newhouse", mDevelopmentInfoResponse.getData().getDevelopmenInfo().getId() + "");
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, consultationBean.getRongcloud(), consultationBean.getNickname(), bundle);
        // Makes the next onResume, which runs on return from the conversation, count this chat
        // toward the demand prompt.
        isIM = true;
        EventBus.getDefault().post(new MessageEvent("clear", 201));//清除数字的红点
    }

    //设置关注
    private void setFollowData() {
        // Users whose data has neither an account nor a connect_phone go to the bind screen with
        // request code 1070 and no request is sent. onActivityResult does nothing specific for
        // 1070, so the user taps follow again after binding.
        String str_userinfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson gsonUser = new Gson().fromJson(str_userinfo, UserInfoGson.class);
        //没绑定手机 也没有email
        if (gsonUser.getData().getAccount().isEmpty() && gsonUser.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        SetFollowRequest request = new SetFollowRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setResource_id(developerment_id + "");
        request.setType(search_type);

        String str_url = BaseService.BASE_URL_DEVELOP + BaseService.setFollow;
        String str_request = new Gson().toJson(request);
        LogUtil.i("-----" + str_url + ";str_request==" + str_request);
        // OkHttp runs these callbacks on a background thread. Results therefore go through
        // handler_net, whose messages are handled on the main thread where the views can be
        // changed.
        CompassRealOkUtil.doPostJson(str_url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
                handler_net.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse" + "---str_result=" + str_result);
                CompassResponse responseMyCompass = new Gson().fromJson(str_result, CompassResponse.class);

                // Status 1 sends message 3 with the parsed response. Any other status sends
                // message 2 with the raw JSON so its msg can be shown. onFailure sends message 2
                // with no object, and message 2 skips it.
                if (responseMyCompass.getStatus() == 1) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = responseMyCompass;
                    handler_net.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.obj = str_result;
                    message.what = 2;
                    handler_net.sendMessage(message);
                }
            }
        });
    }

    private boolean isIM = false;

    /**
     * Created while the activity is constructed, so it handles messages on the main thread.
     * Message 1 binds the detail, 2 shows the server's msg and 3 flips the follow state. Returning
     * false leaves the message to the Handler's own handleMessage.
     */
    @SuppressLint("HandlerLeak")
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    ToastUtil.showToast(mContext, getString(R.string.housedetail_newhouse_getfail));
                    break;
                case 1://开发商详情success
                    netView.setStatue(5);
                    scrollview_newhouse_detail.setVisibility(View.VISIBLE);
                    // The only assignment of the shared detail field. Every later action reads
                    // from here.
                    mDevelopmentInfoResponse = (DevelopmentInfoResponse) message.obj;
                    DevelopmentInfoResponse.DataBean.DevelopmenInfoBean developmenInfoBean = mDevelopmentInfoResponse.getData().getDevelopmenInfo();
                    String str_config = AppConfig.getInstance().getAppConfig();
                    AppConfigGson appConfigGson = new Gson().fromJson(str_config, AppConfigGson.class);
                    // Image paths in the response are joined directly to the configured image
                    // domain with no separator added. Each full URL goes both to the banner and to
                    // the list used by the full-screen pager.
                    if (developmenInfoBean.getFace_img() != null) {
                        List<String> listImg = developmenInfoBean.getFace_img();
                        LogUtil.i("$$$$$$$$" + developmenInfoBean.getFace_img().size());
                        final List<ImageItem> dataList = new ArrayList<>();
                        for (int j = 0; j < listImg.size(); j++) {
                            ImageItem dataBean = new ImageItem();
                            dataBean.path = appConfigGson.getData().getImg_domain_name() + listImg.get(j);
                            LogUtil.i("%%%%%%dataBean.path=" + dataBean.path);
                            dataList.add(dataBean);
                        }

                        banner_newhousedetail_top.setImagesUrl(dataList);
                        final List<String> iamgeList = new ArrayList<>();
                        for (ImageItem item : dataList) {
                            iamgeList.add(item.path);
                        }
                        banner_newhousedetail_top.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                //查看大图
                                BigImagePagerActivity.startImagePagerActivity(mContext, iamgeList, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                            }
                        });
                    }
                    // Chat is shown only when the consultation object exists and has a non-empty
                    // rongcloud id. onCreate hid it until now.
                    if(developmenInfoBean.getConsultation() != null && !TextUtils.isEmpty(developmenInfoBean.getConsultation().getRongcloud())){
                        chatLayout.setVisibility(View.VISIBLE);
                    }

                    if (mDevelopmentInfoResponse.getData().getDevelopmenInfo().getArr_phone() != null) {
                        if (mDevelopmentInfoResponse.getData().getDevelopmenInfo().getArr_phone().size() > 0) {
                            layout_detail_newhouse_phone.setVisibility(View.VISIBLE);
                        }
                    }
                    text_house_new_detail_name.setText(developmenInfoBean.getDevelopment_name());
                    if (TextUtils.isEmpty(developmenInfoBean.getSplice_location())) {
                        text_house_new_detail_address.setVisibility(View.GONE);
                    } else {
                        text_house_new_detail_address.setText(developmenInfoBean.getSplice_location());
                    }
                    // An empty price shows a placeholder string and hides the unit. Otherwise the
                    // price gets a "$" prefix and the unit shows the per-square-meter text.
                    if (TextUtils.isEmpty(developmenInfoBean.getSold_price())) {
                        text_house_detail_price.setText(mContext.getString(R.string.houseresource_sale_wait));
                        text_house_new_detail_unit.setVisibility(View.GONE);
                    } else {
                        text_house_detail_price.setText("$" + developmenInfoBean.getSold_price());
                        text_house_new_detail_unit.setText(mContext.getString(R.string.detail_house_new_square_meter));
                    }
                    text_housenew_detail_developation_value.setText(developmenInfoBean.getDeveloper());
                    text_housenew_detail_hx_value.setText(mDevelopmentInfoResponse.getData().getLiving());
                    // An empty finish time, structure or floor count shows the no-data string
                    // instead. These checks compare with "" and expect the values to be non-null.
                    text_housenew_detail_finish_time_value.setText(developmenInfoBean.getFinish_time().equals("") ? getString(R.string.housedetail_newhouse_nodata) : developmenInfoBean.getFinish_time());
                    text_housenew_detail_structure_value.setText(developmenInfoBean.getStructure().equals("") ? getString(R.string.housedetail_newhouse_nodata) : developmenInfoBean.getStructure());
                    text_housenew_detail_floor_value.setText(developmenInfoBean.getTotal_floor().equals("") ? getString(R.string.housedetail_newhouse_nodata) : developmenInfoBean.getTotal_floor());
                    // A parking count of zero or below shows "0".
                    if (developmenInfoBean.getParking() <= 0) {
                        text_housenew_detail_parking_value.setText("0");
                    } else {
                        text_housenew_detail_parking_value.setText("" + developmenInfoBean.getParking());
                    }
                    // The follow and share icons are made visible only here, after a detail has
                    // loaded.
                    img_title_right.setVisibility(View.VISIBLE);
                    img_title_right_share.setVisibility(View.VISIBLE);
                    if (mDevelopmentInfoResponse.getIsFollow() == 1) {
                        img_title_right.setImageResource(R.mipmap.img_star_select);
                    } else {
                        img_title_right.setImageResource(R.mipmap.img_star_default);
                    }
                    // Cleared first so that a reload does not add a second set of tags.
                    anl_characteristics_house_new.removeAllViews();
                    List<DevelopmentInfoResponse.DataBean.CharacteristicsBean> characteristicsBeanList = mDevelopmentInfoResponse.getData().getCharacteristics();
                    if (characteristicsBeanList != null) {
                        int length = characteristicsBeanList.size();
                        LogUtil.i("length===" + length);
                        if (length == 0) {
                            layout_detail_newhouse_characteristics.setVisibility(View.GONE);
                        } else {
                            // A tag is added only for a feature that is non-null and non-empty,
                            // and the section stays visible only if at least one tag was added.
                            // For example, three features with two empty strings give one tag and
                            // a visible section.
                            for (int j = 0; j < length; j++) {
                                if (characteristicsBeanList.get(j).getFeature() != null) {
                                    if (!characteristicsBeanList.get(j).getFeature().equals("")) {
                                        TextView tv = new TextView(mContext);
                                        tv.setTextColor(Color.WHITE);
                                        tv.setTextSize(11);
                                        // Padding values are raw pixels, not dp.
                                        tv.setPadding(14, 12, 14, 12);
                                        tv.setBackgroundResource(R.drawable.item_housedetail_service_style);
                                        tv.setText(characteristicsBeanList.get(j).getFeature());
                                        anl_characteristics_house_new.addView(tv);
                                    }
                                }
                            }
                            if (anl_characteristics_house_new.getChildCount() > 0) {
                                layout_detail_newhouse_characteristics.setVisibility(View.VISIBLE);
                            } else {
                                layout_detail_newhouse_characteristics.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        layout_detail_newhouse_characteristics.setVisibility(View.GONE);
                    }

                    text_description_detail_infos_house_new.setText(developmenInfoBean.getInfo());
                    // The description title is hidden when the text is empty, but the text view
                    // itself keeps its visibility.
                    if (developmenInfoBean.getInfo().equals("")) {
                        text_description_detail_title.setVisibility(View.GONE);
                    } else {
                        text_description_detail_title.setVisibility(View.VISIBLE);
                    }
                    // getWidth() is still 0 before the first layout pass, and isOverThreeLines() would
                    // then compare against a negative width and return true even for empty text.
                    // Posting defers the check until after layout, when the real width is known.
                    text_description_detail_infos_house_new.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isOverThreeLines()) {
                                text_description_detail_info_more.setVisibility(View.VISIBLE);
                            } else {
                                text_description_detail_info_more.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Each load sets a new listener that replaces the old one, so only one toggle
                    // is ever attached.
                    text_description_detail_info_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isShowAll) {
                                text_description_detail_info_more.setText(getString(R.string.housedetail_newhouse_close));
                                // A large enough limit that the full description shows.
                                text_description_detail_infos_house_new.setMaxLines(10000);
                                isShowAll = true;
                            } else {
                                text_description_detail_info_more.setText(getString(R.string.housedetail_newhouse_showall));
                                // Three lines matches the threshold in isOverThreeLines(), so the "show
                                // all" button appears exactly when the collapsed text is cut off.
                                text_description_detail_infos_house_new.setMaxLines(3);
                                isShowAll = false;
                            }
                        }
                    });
                    if (mDevelopmentInfoResponse.getData().getDevelopmentImgList() != null) {
                        List<DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> imagetypeHouseType = mDevelopmentInfoResponse.getData().getDevelopmentImgList().getImagetype_house_type();
                        // The floor-plan section and its horizontal list appear only when the
                        // image-type list has at least one entry. Nested scrolling is turned off
                        // so the outer ScrollView does the scrolling.
                        if (imagetypeHouseType.size() > 0) {
                            layout_detail_newhouse_typepic.setVisibility(View.VISIBLE);
                            HouseNewHouseTypePicAdapter adapter = new HouseNewHouseTypePicAdapter(mContext, imagetypeHouseType);
                            recycler_housetype_pic.setAdapter(adapter);
                            recycler_housetype_pic.setNestedScrollingEnabled(false);
                        } else {
                            layout_detail_newhouse_typepic.setVisibility(View.GONE);
                        }
                    } else {
                        layout_detail_newhouse_typepic.setVisibility(View.GONE);
                    }
                    //添加支持
                    List<DevelopmentInfoResponse.DataBean.SupportDataBean> supportDataBeanList = mDevelopmentInfoResponse.getData().getSupportData();
                    // Each support entry's icon and value are copied into a HouseInfoResponse
                    // support bean, because that is the type HouseSupportAdapter takes. The list
                    // is read without a null check.
                    int length = supportDataBeanList.size();
                    if (supportDataBeanList.size() > 0) {
                        layout_detail_newhouse_support.setVisibility(View.VISIBLE);
                        List<HouseInfoResponse.DataBean.SupportBean> supportList = new ArrayList<>();
                        for (int j = 0; j < length; j++) {
                            HouseInfoResponse.DataBean.SupportBean supportBean = new HouseInfoResponse.DataBean.SupportBean();
                            supportBean.setIcon(supportDataBeanList.get(j).getIcon());
                            supportBean.setValue(supportDataBeanList.get(j).getValue());
                            supportList.add(supportBean);
                        }
                        HouseSupportAdapter supportAdapter = new HouseSupportAdapter(mContext, supportList);
                        recycler_house_new_feature.setAdapter(supportAdapter);
                        recycler_house_new_feature.setNestedScrollingEnabled(false);
                    } else {
                        layout_detail_newhouse_support.setVisibility(View.GONE);
                    }

                    // The map label is splice_location followed by StringUtils.addSpaceStr(1),
                    // then location. If that prefix is exactly equal to location, only location is
                    // shown.
                    String mapStr = "";
                    //部门名称和街道名称
                    if (!TextUtils.isEmpty(developmenInfoBean.getSplice_location())) {
                        mapStr += developmenInfoBean.getSplice_location() + StringUtils.addSpaceStr(1);
                    }
                    //写入之前做判断 ，如果mapStr的部门名称和街道名称相同，就不再添加
                    if (mapStr.equals(developmenInfoBean.getLocation())) {
                        text_house_new_detail_address_map.setText(developmenInfoBean.getLocation());
                    } else {
                        text_house_new_detail_address_map.setText(mapStr + developmenInfoBean.getLocation());
                    }

                    //地图上的经纬度
                    if (developmenInfoBean.getMaps_lat() != 0 && developmenInfoBean.getMaps_lng() != 0) {
                        currentLng = new LatLng(developmenInfoBean.getMaps_lat(), developmenInfoBean.getMaps_lng());
                    }
                    //显示地图
                    if (currentLng != null) {
                        showMap();
                    } else {
                        mapLinear.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (message.obj != null) {
                        CompassResponse responseMyCompass = new Gson().fromJson((String) message.obj, CompassResponse.class);
                        ToastUtil.showToast(mContext, responseMyCompass.getMsg());
                    }
                    break;
                case 3://设置关注
                    // Flips the local flag and star to match the server's toggle without fetching
                    // the detail again. resultData later returns this flag to the caller.
                    if (mDevelopmentInfoResponse.getIsFollow() == 1) {
                        mDevelopmentInfoResponse.setIsFollow(0);
                        img_title_right.setImageResource(R.mipmap.img_star_default);
                    } else {
                        mDevelopmentInfoResponse.setIsFollow(1);
                        img_title_right.setImageResource(R.mipmap.img_star_select);
                    }
                    break;
                default:
                    break;

            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_newhouse);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);

        UmengEventUtils.showNewHouseDetail(mContext);//友盟统计
        netView.setStatue(0);
        netView.setReLoadDataListener(this);
        text_title_middle.setText(getString(R.string.housedetail_newhouse_title));
        text_title_right.setVisibility(View.INVISIBLE);
        // The follow star, chat and phone buttons stay hidden until message 1 shows them based on
        // the loaded data.
        img_title_right.setVisibility(View.INVISIBLE);
        chatLayout.setVisibility(View.GONE);
        layout_detail_newhouse_phone.setVisibility(View.GONE);
        //支持的特征
        recycler_house_new_feature.setHasFixedSize(true);
        // Support features are laid out in a three-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recycler_house_new_feature.setLayoutManager(layoutManager);
        recycler_house_new_feature.setItemAnimator(new DefaultItemAnimator());
        //房子的图片
        recycler_housetype_pic.setHasFixedSize(true);
        // Floor-plan images scroll horizontally inside the vertical page.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_housetype_pic.setLayoutManager(manager);
        recycler_housetype_pic.setItemAnimator(new DefaultItemAnimator());
        developerment_id = getIntent().getIntExtra("developerment_id", 0);
        search_type = getIntent().getStringExtra("search_type");
        //放盘
        String language = PreferenceManager.getInstance().getAppLanguage();
        // Languages other than "cn", "en" and "kh" keep the icon set in the layout.
        if (language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        } else if (language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        }
        // When this value is "1", tapping iv_find also passes on the serialized "intent model"
        // extra.
        isBundleData = getIntent().getExtras().getString("data");
        getDevelopmentDetail();//获取开发商详情
    }

    //获取开发商详情
    private void getDevelopmentDetail() {
        DevelopmentInfoRequest developmentDetailRequest = new DevelopmentInfoRequest();
        developmentDetailRequest.setId(developerment_id);
        developmentDetailRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        String str_url = BaseService.BASE_URL_DEVELOP + BaseService.developmentInfo;
        String str_request = new Gson().toJson(developmentDetailRequest);

        CompassRealOkUtil.doPostJson(str_url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getDevelopmentDetail------onFailure");
                // The network failure state is set through runOnUiThread because this callback
                // runs off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netView.setStatue(3);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.e("getDevelopmentDetail------onResponse" + "-str_result=" + str_result);
                // The status is read from a light CompassResponse parse first. The full
                // DevelopmentInfoResponse is parsed only when the status is 1.
                CompassResponse responseMyCompass = new Gson().fromJson(str_result, CompassResponse.class);
                if (responseMyCompass.getStatus() == 1) {
                    try {
                        DevelopmentInfoResponse detailResponse = new Gson().fromJson(str_result, DevelopmentInfoResponse.class);

                        Message message = new Message();
                        message.what = 1;
                        message.obj = detailResponse;
                        handler_net.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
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

    //  配置地图
    private void showMap() {
        // On Android M and later, a missing location permission is requested, but setup continues
        // at once without it. When this request code is granted, onPermissionsGranted rebuilds the
        // map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有定位权限
            if (checkSelfPermission(PERMISSION_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{PERMISSION_FINE_LOCATION},
                        REQUEST_FINE_LOCATION_ACCESS_PERMISSION);
            }
        }

        // Minimum height is two thirds of the screen width. For example, a width of 1080 px gives
        // 1080 − 360 = 720 px.
        mapview_housedetail_newhouse.setMinimumHeight(DisplayUtil.getScreenWidth() - (DisplayUtil.getScreenWidth() / 3));
        mBaiduMap = mapview_housedetail_newhouse.getMap();


        // While a finger is down or moving, the parents are asked not to intercept, so the map
        // pans instead of the ScrollView. On ACTION_UP the ScrollView gets its scrolling back.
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
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMyLocationClickListener(this);

        // A new cluster manager is made on every call. Clearing the map and the items first means
        // repeated calls, such as the one after a permission grant, still leave a single marker.
        mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mBaiduMap.clear();
        mClusterManager.clearItems();
        if (currentLng != null) {
            // Centres on the development at zoom 13, then after one second animates to zoom 15 on
            // the same point.
            mMapStatus = new MapStatus.Builder().target(currentLng).zoom(13).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            List<MyItem> items = new ArrayList<>();
            items.add(new MyItem(currentLng));
            mClusterManager.addItems(items);
            //延时1秒修改地图的比例
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMapStatus = new MapStatus.Builder().target(currentLng).zoom(15).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                }
            }, 1000);
        }

    }
    //网络加载失败之后、重新加载
    @Override
    public void reLoadData() {
        getDevelopmentDetail();//获取开发商详情
    }

    @Override
    public void onMapLoaded() {
        // Animates to zoom 13 once the map has finished loading. The builder here sets no target.
        mMapStatus = new MapStatus.Builder().zoom(13).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    @Override
    public boolean onMyLocationClick() {
        // Only logs the tap and returns false.
        LogUtil.i("BaiduMap.onMyLocationButtonClick-----------------");
        return false;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtil.showToast(getApplicationContext(), "用户授权成功");
        LogUtil.i("--------");
        switch (requestCode) {
            // After a location grant, waits two seconds and then rebuilds the map if coordinates
            // are known, or hides the map section if they are not.
            case REQUEST_FINE_LOCATION_ACCESS_PERMISSION:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentLng != null) {
                            showMap();
                        } else {
                            mapLinear.setVisibility(View.GONE);
                        }
                    }
                }, 2000);

                break;
        }
    }

    //用户权限拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial hides the map section whatever the request code.
        mapLinear.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Puts the isLike result in place before the default back handling runs.
        resultData();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes through resultData(), which sets the same isLike
        // result as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultData();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void backFinish() {
        // When the "intent new task" extra is present, this starts ActivityMain with NEW_TASK and
        // CLEAR_TASK, which clears the current task including this screen. When the extra is
        // absent, this screen just finishes.
        if (getIntent().getStringExtra("intent new task") != null) {
            if (getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
                Intent intent = new Intent(this, ActivityMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same counting as the phone-dialog cancel, but with key (2, 10, 9) and settings
        // path data, then "10", then "9". Clearing isIM first means each chat is counted only
        // once.
        if (isIM) {
            isIM = false;
            String datatime = "";
            int num = 0;
            String str = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 10, 9));
            if (str.contains("%")) {
                //包含
                String[] strings = new String[2];
                strings = str.split("%");
                datatime = strings[0];
                num = Integer.parseInt(strings[1]);
            } else {
                datatime = str.isEmpty() ? "" : str;
                num = 0;
            }
            num = num + 1;
            int numbers = 3;//接口要触发的操作次数
            int time = 24;//XX小时后再次触发
            int stay_time = 0;//页面停留时间
            String demandTrigget = PreferenceManager.getInstance().getDemandTriggerParams();
            try {
                JSONObject obj = new JSONObject(demandTrigget);
                obj = (JSONObject) obj.get("data");
                obj = (JSONObject) obj.get("10");
                obj = (JSONObject) obj.get("9");

                DemandTiggerGson demandTiggerGson = new Gson().fromJson(obj.toString(), DemandTiggerGson.class);
                numbers = demandTiggerGson.getOperation_number();
                time = demandTiggerGson.getAgain_trigger_time();
                stay_time = demandTiggerGson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
                stay_time = 0;
            }

            if (SharePKeyName.JudgeIsHHours(time, datatime)) {
                if (num >= numbers) {
                    intentDemandDialog(ivFind, 2, 10, 9, stay_time);
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 10, 9), datatime + "%" + num);
                }
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 10, 9), datatime);
            }
        } else {
            // iv_find becomes visible only on resumes that do not follow a chat.
            ivFind.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //分享
    String str_houseName = "";
    String str_firstImage = "";

    /**
     * Opens a full-width dialog at the bottom of the screen. Each of the three targets calls
     * ShareFileUtils.shareWeb with the share URL, the house name, a fixed description, the first
     * image URL and the app logo. Any tap, including cancel, dismisses the dialog.
     */
    private void showShareDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);//引入页面
        final Dialog dialog = new Dialog(this, R.style.dialog);//设置样式
        dialog.setContentView(v);
        dialog.show();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        //微信
                        ShareFileUtils.shareWeb(ActivityDetailHouseNew.this, urlShare, str_houseName, getString(R.string.detail_house_share_detail), str_firstImage,
                                R.mipmap.app_logo_compass, SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        //朋友圈

                        ShareFileUtils.shareWeb(ActivityDetailHouseNew.this, urlShare, str_houseName, getString(R.string.detail_house_share_detail), str_firstImage,
                                R.mipmap.app_logo_compass, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_facebook:
                        //FaceBook

                        ShareFileUtils.shareWeb(ActivityDetailHouseNew.this, urlShare, str_houseName, getString(R.string.detail_house_share_detail), str_firstImage,
                                R.mipmap.app_logo_compass, SHARE_MEDIA.FACEBOOK);
                        break;
                }

                dialog.dismiss();
            }
        };
        RelativeLayout linear_weixin = (RelativeLayout) v.findViewById(R.id.view_share_weixin);
        RelativeLayout linear_wxfriend = (RelativeLayout) v.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout linear_facebook = (RelativeLayout) v.findViewById(R.id.view_share_facebook);
        TextView tv_cancel = (TextView) v.findViewById(R.id.text_share_cancel);

        linear_weixin.setOnClickListener(listener);
        linear_wxfriend.setOnClickListener(listener);
        linear_facebook.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        // Removing the decor padding and setting MATCH_PARENT width makes the dialog span the full
        // screen width. The attributes are applied after show.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI so the share SDK receives results from the apps it
        // opened. Request code 1070 from the bind screen gets no other handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity after the base class has been
        // destroyed.
        UMShareAPI.get(this).release();
    }
}
