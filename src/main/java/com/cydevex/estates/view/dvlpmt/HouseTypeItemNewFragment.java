/*
 * Shows one house type of a development. The fragment receives a development id, a house type id
 * and a DvlInfoBean in its arguments. initView, and any later return from the hidden state, calls
 * getData, which posts the two ids as JSON to the house_type_info endpoint. The reply is parsed in
 * the network callback and handed to handler_net, which fills the image banner, page counter,
 * title, status, delivery, price, area, bedroom and bathroom views, or shows a failure toast. The
 * @BindView fields are filled and cleared by HouseTypeItemNewFragment_ViewBinding, and the login
 * helpers read the stored user token.
 */
package com.cydevex.estates.view.dvlpmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.house.DevelopmentHouseTypeNewResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.BigImagePagerActivity;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HouseTypeItemNewFragment extends DBaseLayFragment {

    /**
     * Set to the host activity in initView and used for toasts, the web view, the image pager and
     * login intents, so it stays null until initView has run.
     */
    private Context mContext;
    private Activity activity;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_prices)
    TextView tv_prices;

    /**
     * Read from the "d_d" argument in initView; onHiddenChanged does not refresh it.
     */
    private DvlInfoBean dvlInfoBean;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_10)
    TextView tv_10;
    @BindView(R.id.lin_1)
    LinearLayout lin_1;

    @BindView(R.id.lin_2)
    LinearLayout lin_2;

    @BindView(R.id.lin_3)
    LinearLayout lin_3;

    @BindView(R.id.lin_4)
    LinearLayout lin_4;

    @BindView(R.id.lin_5)
    LinearLayout lin_5;

    @BindView(R.id.lin_6)
    LinearLayout lin_6;

    @BindView(R.id.lin_7)
    LinearLayout lin_7;

    @BindView(R.id.lin_8)
    LinearLayout lin_8;

    @BindView(R.id.lin_9)
    LinearLayout lin_9;

    @BindView(R.id.lin_10)
    LinearLayout lin_10;

    @BindView(R.id.lin_11)
    LinearLayout lin_11;
    @BindView(R.id.recycler_payment_plan)
    RecyclerView recycler_payment_plan;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * id is sent as dev_uuid and id2 as uuid; both are read again from the arguments before every
     * fetch.
     */
    private String id, id2;

    public HouseTypeItemNewFragment() {

    }

    /**
     * Stores the ids under "development_id" and "house_type_id" and the bean under "d_d". initView
     * and onHiddenChanged read these exact keys back, so renaming a key on one side alone leaves
     * the matching field null.
     */
    public static HouseTypeItemNewFragment newInstance(String id, String id2, DvlInfoBean dvlInfoBean) {
        Bundle args = new Bundle();
        HouseTypeItemNewFragment fragment = new HouseTypeItemNewFragment();
        args.putString("development_id", id);
        args.putString("house_type_id", id2);
        args.putSerializable("d_d", dvlInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle args = getArguments();
        // Without arguments nothing is fetched, and the views keep their layout defaults.
        if (args != null) {
            id = args.getString("development_id");
            id2 = args.getString("house_type_id");
            dvlInfoBean = (DvlInfoBean) args.getSerializable("d_d");
            getData(id, id2);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the fragment is shown again after being hidden, so the data is
        // reloaded rather than kept; handler_net rebuilds the banner from the fresh reply.
        if (!hidden) {
            Bundle args = getArguments();
            if (args != null) {
                id = args.getString("development_id");
                id2 = args.getString("house_type_id");
                getData(id, id2);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Created as a field, so callbacks run on the looper of the thread that constructs the
     * fragment. getData's OkHttp callback posts here so that views are only touched on that
     * thread. Message 1 carries a DevelopmentHouseTypeNewResponse; message 2 (network failure or
     * non-200 status) reports a load error. A house type that arrives after the fragment has
     * left its activity is dropped.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any code other than 1 stops here, and only 2 shows the toast. The raw body that a
            // non-200 reply carries in obj is not read.
            if (msg.what != 1) {
                if (msg.what == 2) {
                    ToastUtil.showToast(mContext, R.string.homepage_data_getfail);
                }
                return false;
            }
            if (msg.obj != null && isAdded()) {
                DevelopmentHouseTypeNewResponse developmentHouseTypeResponse = (DevelopmentHouseTypeNewResponse) msg.obj;
                DevelopmentHouseTypeNewResponse.DataBeanX.DataBean dataBean = developmentHouseTypeResponse.getData().getData();
                // Each banner item loads its stored path through GlideUtils, so the VR cover
                // inserted below is loaded the same way as the photos.
                banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtils.loadHttpImg(getContext(), model, itemView);
                        LogUtils.i("-----agentBanner-----:" + model);
                    }
                });
                banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                        // Position 0 opens the VR link only when the link is non-null and
                        // non-empty and a cover image exists, the same test used when the cover
                        // was inserted. Any other tap opens the full-screen gallery.
                        if (position == 0 && dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                            WebViewIntent.intentUrlNoTokenAndTile(mContext, dataBean.getVr_link_url(), "");
                        } else {
                            List<String> list = new ArrayList<>();
                            // Gallery URLs are the configured image domain followed by each stored
                            // path.
                            for (String imgurl : dataBean.getImage_path_list()) {
                                list.add(AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + imgurl);
                            }
                            // the VR cover is not part of the image gallery
                            if (dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                                // The list is built at tap time, after the cover was inserted at
                                // index 0, so a VR cover and 3 photos give 4 entries. Dropping the
                                // first entry and decrementing position turns a tap on banner item
                                // 2 into gallery index 1, which is the same photo.
                                list.remove(0);
                                position--;
                            }
                            BigImagePagerActivity.startImagePagerActivity(mContext, list, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                        }

                    }
                });

                // Autoplay is decided from the photo count before the VR cover is added, so one
                // photo plus a cover gives two banner items that do not autoplay.
                if (dataBean.getImage_path_list().size() >= 2) {
                    banner.setAutoPlayAble(true);
                } else {
                    banner.setAutoPlayAble(false);
                }
                // The cover is inserted into the parsed list itself, so the click and page
                // listeners, which read that same list, see it at index 0. Each fetch parses a new
                // list, so refetching does not stack covers.
                if (dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                    dataBean.getImage_path_list().add(0, dataBean.getVr_face_img());
                    iv_icon.setVisibility(View.VISIBLE);
                }
                banner.setData(dataBean.getImage_path_list(), null);

                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // iv_icon is visible only while the VR cover page is selected.
                        if (position == 0 && dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                            iv_icon.setVisibility(View.VISIBLE);
                        } else {
                            iv_icon.setVisibility(View.GONE);

                        }
                        // The counter is 1-based and includes the cover: with a cover and 3
                        // photos, selecting page 2 shows 3/4.
                        tv_number.setText((position + 1) + "/" + dataBean.getImage_path_list().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Shows the counter for the first page before any swipe; an empty list gives 1/0.
                tv_number.setText("1/" + dataBean.getImage_path_list().size());
                tv_title.setText(dataBean.getShow_name());
                showOrHideAndSetValue(tv_status, tv_status, dataBean.getShow_sold_status());
                if (!dataBean.getShow_delivery_time().isEmpty()) {
                    // An empty delivery time hides tv_type instead of showing a bare TOP prefix.
                    showOrHideAndSetValue(tv_type, tv_type, "TOP " + dataBean.getShow_delivery_time());
                } else {
                    showOrHideAndSetValue(tv_type, tv_type, "");
                }
                // An empty mid part is shown as the negotiable text. Otherwise the three parts are
                // joined: currency setting "3" puts mid first, then start and end, and any other
                // setting gives start, mid, end. For start A, mid B and end C this yields BAC or
                // ABC.
                if (dataBean.getShow_total_price_arr().getMid().isEmpty()) {
                    showOrHideAndSetValue(tv_prices, tv_prices, getString(R.string.houseresource_negotiable));
                } else {
                    if (PreferenceManager.getInstance().getCurrentCurrency().equals("3")) {
                        showOrHideAndSetValue(tv_prices, tv_prices, dataBean.getShow_total_price_arr().getMid() + dataBean.getShow_total_price_arr().getStart() + dataBean.getShow_total_price_arr().getEnd());
                    } else {
                        showOrHideAndSetValue(tv_prices, tv_prices, dataBean.getShow_total_price_arr().getStart() + dataBean.getShow_total_price_arr().getMid() + dataBean.getShow_total_price_arr().getEnd());
                    }
                }
                // Area, bathroom and bedroom are set directly, without the hide-on-empty rule used
                // above.
                item_house_area.setText(dataBean.getShow_area());
                item_house_bathroom.setText(String.valueOf(dataBean.getBathroom()));
                item_house_bedroom.setText(String.valueOf(dataBean.getBedroom()));
            }
            return false;
        }
    });


    /**
     * Builds the body from dev_uuid, uuid and get_pay_plan set to "1", serializes it with Gson and
     * posts it to the configured API URL plus development/house_type_info. Results reach the views
     * only through handler_net.
     */
    private void getData(String id, String id2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dev_uuid", id);
        map.put("uuid", id2);
        map.put("get_pay_plan", "1");
        String mapData = new Gson().toJson(map);
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "development/house_type_info", mapData, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure sends message 2 with no payload.
                handler_net.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string so it can be parsed twice: first as
                // CompassResponse to check the status, then as the full house type response.
                String responseData = response.body().string();
                CompassResponse response2 = null;
                // A body that fails to parse leaves response2 null, which falls through to the
                // error message.
                try {
                    response2 = (new Gson()).fromJson(responseData, CompassResponse.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (response2 != null && response2.getStatus() == 200) {
                    DevelopmentHouseTypeNewResponse developmentHouseTypeResponse  = (new Gson()).fromJson(responseData, DevelopmentHouseTypeNewResponse.class);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = developmentHouseTypeResponse;
                    handler_net.sendMessage(message);
                } else {
                    // Message 2 carries the raw body, but handleMessage uses only its code to show
                    // the toast.
                    Message message = new Message();
                    message.obj = responseData;
                    message.what = 2;
                    handler_net.sendMessage(message);
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_housetype_new_item;
    }

    @OnClick({})
    @Override
    public void onMultiClick(View v) {
        // Returns before the switch when the stored config is empty, or parses to null or to an
        // object without data. The switch on the view id has only a default branch, so no click
        // triggers an action.
        String appConfig = AppConfig.getInstance().getAppConfig();
        if (appConfig.equals("")) return;
        AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        if (appConfigGson == null) return;
        if (appConfigGson.getData() == null) return;
        switch (v.getId()) {
            default:
                break;
        }
    }

    protected boolean isLoggedOut() {
        // Logged out means the USERTOKEN_CURRENT preference is empty; a missing value defaults to
        // empty and counts the same.
        if (PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public void goLoginPage() {
        Intent intent;
        // Both branches open LoginActivity; only the logged-out case adds type LOGIN_PAGE_UNLOGIN.
        if (isLoggedOut()) {
            intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");
            startActivity(intent);
        } else {
            intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }


    //    获取用户信息 提供融云IM连接
    protected Disposable getUserInfoPost(InfoCallBack infoCallBack) {
        // Returns null without making a request when logged out, so callers must handle a null
        // Disposable.
        if (isLoggedOut()) {
            return null;
        }

        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        return MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getUserInfo).addPostBean(getUserInfoRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // Stores the raw JSON before parsing, then saves the rongcloud id, the
                        // user name and the rongcloud token under their preference keys.
                        PreferenceManager.getInstance().setUserInfo(json);
                        UserInfoGson info = new Gson().fromJson(json, UserInfoGson.class);
                        String rongcloud = info.getData().getRongcloud();
                        String mobile = info.getData().getMobile();
                        String email = info.getData().getEmail();
                        // The user name is the mobile, falling back to the email only when the
                        // mobile is exactly the empty string.
                        String username = "".equals(mobile) ? email : mobile;
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud);
                        PreferenceUtil.commitString("USERNAME_CURRENT", username);
                        String rongcloudToken = info.getData().getRongcloud_token();
                        PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongcloudToken);
                        // infoCallBack fires only with a non-empty token. The no-data, exception
                        // and failure callbacks do nothing, so infoCallBack is not called in those
                        // cases either.
                        if (TextUtils.isEmpty(rongcloudToken)) {
                            return;
                        }
                        infoCallBack.successBack(rongcloudToken, json);
                    }

                    @Override
                    public void noDataSuccess(String json) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {
                    }

                    @Override
                    public void onFail(Exception e) {

                    }


                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Holder for a message type, an extra type, content and a language. The language is filled
     * from the app language setting when an instance is created and can be replaced through its
     * setter.
     */
    private class ExtraBean {
        private int msgtype;
        private String extra_type;
        private String extra_language = PreferenceManager.getInstance().getAppLanguage();
        private Object content;

        public String getExtra_language() {
            return extra_language;
        }

        public void setExtra_language(String extra_language) {
            this.extra_language = extra_language;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public String getExtra_type() {
            return extra_type;
        }

        public void setExtra_type(String extra_type) {
            this.extra_type = extra_type;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }
    /**
     * Bound like the fields above; handler_net writes the area, bathroom and bedroom values into
     * them.
     */
    @BindView(R.id.item_house_area)
    TextView item_house_area;
    @BindView(R.id.item_house_bedroom)
    TextView item_house_bedroom;
    @BindView(R.id.item_house_bathroom)
    TextView item_house_bathroom;
    /**
     * Hides view for an empty value and leaves the old text in place; otherwise it shows view and
     * sets the text. value must be non-null because isEmpty is called on it. view and textView may
     * differ, such as a row and its label, though each call here passes the same view twice.
     */
    private void showOrHideAndSetValue(View view, TextView textView, String value) {
        if (value.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }
}
