/*
 * Shows one house type of a development. getData posts the development and house type ids with the
 * app language as JSON over OkHttp, and the background callback hands the parsed
 * DevelopmentHouseTypeResponse to handler_net, which fills the price, payment and holding cost
 * texts, the image banner and up to three consultant rows on the handler's thread. The
 * DevelopmentInfo2Response passed in the arguments is shared state read by the consultant rows,
 * the phone dialogs and the chat path. The phone buttons go through optional login, a number
 * picker, a bind-account check and the CALL permission. The chat buttons go goChat, then
 * initRongCloud (fetching a token first if needed), then beginChat, which builds the conversation
 * extras through constationBundle, initMsg and initExtra2Development.
 */
package com.cydevex.estates.view.dvlpmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.TextMessgeExtraBean;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentHouseTypeResponse;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.development.DevelopmentNewsResponse;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.BigImagePagerActivity;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife. The numbered tv_ text views are written only in handler_net,
 * mostly in triples of a title, a USD text and an RMB text taken from the pay and hold sections of
 * the response.
 */
public class HouseTypeItemFragment extends DBaseLayFragment{
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_02)
    TextView tv_02;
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
    @BindView(R.id.tv_21)
    TextView tv_21;
    @BindView(R.id.tv_22)
    TextView tv_22;
    @BindView(R.id.tv_23)
    TextView tv_23;
    @BindView(R.id.tv_24)
    TextView tv_24;
    @BindView(R.id.tv_25)
    TextView tv_25;
    @BindView(R.id.tv_26)
    TextView tv_26;
    @BindView(R.id.tv_27)
    TextView tv_27;
    @BindView(R.id.tv_28)
    TextView tv_28;
    @BindView(R.id.tv_29)
    TextView tv_29;
    @BindView(R.id.tv_31)
    TextView tv_31;
    @BindView(R.id.tv_32)
    TextView tv_32;
    @BindView(R.id.tv_41)
    TextView tv_41;
    @BindView(R.id.tv_42)
    TextView tv_42;
    @BindView(R.id.tv_43)
    TextView tv_43;
    @BindView(R.id.tv_44)
    TextView tv_44;
    @BindView(R.id.tv_45)
    TextView tv_45;
    @BindView(R.id.tv_46)
    TextView tv_46;
    @BindView(R.id.tv_47)
    TextView tv_47;
    @BindView(R.id.tv_48)
    TextView tv_48;
    @BindView(R.id.tv_49)
    TextView tv_49;
    @BindView(R.id.tv_51)
    TextView tv_51;
    @BindView(R.id.tv_52)
    TextView tv_52;
    @BindView(R.id.tv_53)
    TextView tv_53;
    @BindView(R.id.tv_54)
    TextView tv_54;
    @BindView(R.id.tv_55)
    TextView tv_55;
    @BindView(R.id.tv_56)
    TextView tv_56;
    @BindView(R.id.tv_57)
    TextView tv_57;
    @BindView(R.id.tv_58)
    TextView tv_58;
    @BindView(R.id.tv_59)
    TextView tv_59;
    @BindView(R.id.text_house_type_fee_year)
    TextView text_house_type_fee_year;
    @BindView(R.id.tv_101)
    TextView tv_101;
    @BindView(R.id.tv_111)
    TextView tv_111;
    /**
     * Set from getActivity in initView and used later by handler_net, the phone dialogs and the
     * intents, so those paths expect initView to have run first.
     */
    private Context mContext;
    private DBaseRecyclerAdapter<DevelopmentNewsResponse.DataBean.ChildrenBean> newsAdapter;
    /**
     * Development details read from the "d_d" argument. The consultant rows, phone numbers, click
     * logging and chat extras all read it without a null check, so the arguments must carry it.
     */
    private DevelopmentInfo2Response mDevelopmentInfo2Response;
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;
    @BindView(R.id.item_agent_avatar3)
    RoundedImageView item_agent_avatar3;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.lin_agent2)
    LinearLayout lin_agent2;
    @BindView(R.id.lin_agent3)
    LinearLayout lin_agent3;
    private Activity activity;
    /**
     * Development id, refreshed from the arguments in initView and again in onHiddenChanged before
     * each request.
     */
    private int id;
    private int id2;
    /**
     * Last successful house type response, kept by handler_net each time a what == 1 message
     * arrives.
     */
    private DevelopmentHouseTypeResponse developmentHouseTypeResponse;
    @BindView(R.id.lin_at_1)
    LinearLayout lin_at_1;
    @BindView(R.id.lin_at_2)
    LinearLayout lin_at_2;
    @BindView(R.id.lin_at_3)
    LinearLayout lin_at_3;
    /**
     * Stores both ids and the serializable development response in the arguments. The keys
     * "development_id", "house_type_id" and "d_d" must match the reads in initView and
     * onHiddenChanged.
     */
    public static HouseTypeItemFragment newInstance(int development_id,int house_type_id,DevelopmentInfo2Response developmentInfo2Response) {
        Bundle bundle = new Bundle();
        HouseTypeItemFragment fragment = new HouseTypeItemFragment();
        bundle.putInt("development_id", development_id);
        bundle.putInt("house_type_id", house_type_id);
        bundle.putSerializable("d_d", developmentInfo2Response);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Set before the request starts, so it is already available when a response or a failure
        // reaches handler_net.
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("development_id");
            id2 = bundle.getInt("house_type_id");
            mDevelopmentInfo2Response = (DevelopmentInfo2Response) bundle.getSerializable("d_d");
            // The request starts only when arguments exist. Without them, the views keep their
            // layout defaults and mDevelopmentInfo2Response stays null.
            getData(id,id2);
        }
        // When the stored language is exactly "cn", only lin_at_1 shows. Every other value,
        // including a different case such as "CN", shows lin_at_2 and lin_at_3 instead.
        if(PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
            lin_at_1.setVisibility(View.VISIBLE);
            lin_at_2.setVisibility(View.GONE);
            lin_at_3.setVisibility(View.GONE);
        }else {
            lin_at_1.setVisibility(View.GONE);
            lin_at_2.setVisibility(View.VISIBLE);
            lin_at_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the same two ids are requested again.
        // mDevelopmentInfo2Response is not reread here, so the copy taken in initView stays in
        // use.
        if (!hidden) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                id = bundle.getInt("development_id");
                id2 = bundle.getInt("house_type_id");
                getData(id,id2);
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存实例状态
    }
    /**
     * Built with the no-Looper constructor while the fragment is being constructed, so it runs on
     * that thread's looper. The OkHttp callbacks in getData send messages here rather than
     * touching views from their worker thread.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 updates the UI. what == 2, sent on network failure or a non-success
            // status, leaves the views unchanged and reports a load error.
            if(msg.what == 1&&msg.obj != null) {

                developmentHouseTypeResponse = (DevelopmentHouseTypeResponse) msg.obj;

                DevelopmentHouseTypeResponse.DataBeanX dataBean = developmentHouseTypeResponse.getData();
                // Room count text from find_data_list_show. The area text goes into tv_2 below,
                // and its label in tv_02 depends on whether the item is a land development.
                tv_1.setText(dataBean.getFind_data_list_show().getShow_blb_room_num());
                // An is_land_development value of exactly 1 labels the area as land size. Any
                // other value, 0 included, uses the other label.
                if(dataBean.getFind_data_list_show().getIs_land_development() == 1){
                    tv_02.setText(HouseTypeItemFragment.this.getString(R.string.str_land_size));
                }else{
                    tv_02.setText(HouseTypeItemFragment.this.getString(R.string.str_dvlpmt_otherinfo5));
                }
                tv_2.setText(dataBean.getFind_data_list_show().getShow_area());
                // An empty or null price end counts as no price. For example, with price end ""
                // tv_3 is cleared and tv_4 shows the pending string. With a non-empty end, tv_3
                // gets the price and tv_4 gets the end text.
                if(TextUtils.isEmpty(dataBean.getFind_data_list_show().getCurrency_price_show_price_end())){
                    tv_3.setText("");
                    tv_4.setText(mContext.getString(R.string.str_pending));
                }else{
                    tv_3.setText(dataBean.getFind_data_list_show().getCurrency_price_show_price());
                    tv_4.setText(dataBean.getFind_data_list_show().getCurrency_price_show_price_end());
                }
                // 单价
                if(!dataBean.getFind_data_list_show().getShow_unit_price_start().isEmpty()) {
                    // tv_5 joins three strings: unit price start, unit price and price end. The
                    // check uses show_unit_price_start, a different field, and when that is empty
                    // tv_5 keeps its previous text, including text from an earlier load.
                    tv_5.setText(dataBean.getFind_data_list_show().getCurrency_price_show_unit_price_start() + dataBean.getFind_data_list_show().getCurrency_price_show_unit_price() + dataBean.getFind_data_list_show().getCurrency_price_show_price_end());
                }
                // Payment totals in both currencies, followed by the handsel, first step fee and
                // transaction fee rows.
                tv_6.setText(dataBean.getFind_data().getPay().getPaytotalusd_show());
                tv_7.setText(dataBean.getFind_data().getPay().getPaytotalrmb_show());

                tv_21.setText(dataBean.getFind_data().getPay().getHandsel().getTitle1());
                tv_22.setText(dataBean.getFind_data().getPay().getHandsel().getUsd_show());
                tv_23.setText(dataBean.getFind_data().getPay().getHandsel().getRmb_show());

                // Only the first step_fee entry is shown, and get(0) needs the list to hold at
                // least one entry.
                tv_24.setText(dataBean.getFind_data().getPay().getStep_fee().get(0).getTitle1());
                tv_25.setText(dataBean.getFind_data().getPay().getStep_fee().get(0).getUsd_show());
                tv_26.setText(dataBean.getFind_data().getPay().getStep_fee().get(0).getRmb_show());

                tv_27.setText(dataBean.getFind_data().getPay().getTransaction_fee().getTitle1());
                tv_28.setText(dataBean.getFind_data().getPay().getTransaction_fee().getUsd_show());
                tv_29.setText(dataBean.getFind_data().getPay().getTransaction_fee().getRmb_show());

                // Holding cost totals, followed by six rows: property costs, rent income tax,
                // property tax, added income, rent income and year income. Each row is one title,
                // USD and RMB triple.
                tv_31.setText(dataBean.getFind_data().getHold().getHoldtotalusd_show());
                tv_32.setText(dataBean.getFind_data().getHold().getHoldtotalrmb_show());

                tv_41.setText(dataBean.getFind_data().getHold().getProperty_costs().getTitle1());
                tv_42.setText(dataBean.getFind_data().getHold().getProperty_costs().getUsd_show());
                tv_43.setText(dataBean.getFind_data().getHold().getProperty_costs().getRmb_show());

                tv_44.setText(dataBean.getFind_data().getHold().getRent_income_tax().getTitle1());
                tv_45.setText(dataBean.getFind_data().getHold().getRent_income_tax().getUsd_show());
                tv_46.setText(dataBean.getFind_data().getHold().getRent_income_tax().getRmb_show());

                tv_47.setText(dataBean.getFind_data().getHold().getProperty_tax().getTitle1());
                tv_48.setText(dataBean.getFind_data().getHold().getProperty_tax().getUsd_show());
                tv_49.setText(dataBean.getFind_data().getHold().getProperty_tax().getRmb_show());

                tv_51.setText(dataBean.getFind_data().getHold().getAdded_income().getTitle1());
                tv_52.setText(dataBean.getFind_data().getHold().getAdded_income().getUsd_show());
                tv_53.setText(dataBean.getFind_data().getHold().getAdded_income().getRmb_show());

                tv_54.setText(dataBean.getFind_data().getHold().getRent_income().getTitle1());
                tv_55.setText(dataBean.getFind_data().getHold().getRent_income().getUsd_show());
                tv_56.setText(dataBean.getFind_data().getHold().getRent_income().getRmb_show());

                tv_57.setText(dataBean.getFind_data().getHold().getYear_income().getTitle1());
                tv_58.setText(dataBean.getFind_data().getHold().getYear_income().getUsd_show());
                tv_59.setText(dataBean.getFind_data().getHold().getYear_income().getRmb_show());

                // 装修、层高
                tv_101.setText(dataBean.getFind_data_list_show().getShow_decoration());
                tv_111.setText(dataBean.getFind_data_list_show().getFloor_height());

                // 回报周期
                text_house_type_fee_year.setText(dataBean.getFind_data_list_show().getShow_return_cycle());

                // 户型特点 show_housetype
                if(dataBean.getFind_data_list_show().getShow_housetype() == null||dataBean.getFind_data_list_show().getShow_housetype().isEmpty()){
                    // A null or empty house type feature string hides tv_type. A non-empty one is
                    // set as its text.
                    tv_type.setVisibility(View.GONE);
                }else{
                    tv_type.setText(dataBean.getFind_data_list_show().getShow_housetype());
                }

                // 销售状态
                if(dataBean.getFind_data_list_show().getSold_status() > 0){
                    // 显示销售状态
                    tv_status.setText(dataBean.getFind_data_list_show().getShow_sold_status());

                    // Only sold statuses 1, 2 and 3 pick a background (orange, blue, gray). Any
                    // other positive status shows its text over the layout's own background, and a
                    // status of 0 or below hides tv_status.
                    switch (dataBean.getFind_data_list_show().getSold_status()){
                        case 1:
                            tv_status.setBackgroundResource(R.drawable.devlmp_orange_status);
                            break;
                        case 2:
                            tv_status.setBackgroundResource(R.drawable.devlmp_blue2_status);
                            break;
                        case 3:
                            tv_status.setBackgroundResource(R.drawable.devlmp_gray_status);
                            break;
                    }
                }else{
                    tv_status.setVisibility(View.GONE);
                }

                // 轮播
                banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {

                    // Each banner model is one entry of image_path_list, loaded as given through
                    // GlideUtils with center crop.
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtils.loadHttpImg(getContext(),model,itemView);
                        LogUtils.i("-----agentBanner-----:"+model);
                    }
                });
                banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                        // 点击banner事件
                        List<String> images = new ArrayList<>();
                        // On click, each path gets img_domain_name from the app main config as a
                        // prefix. For example, a path "p/1.jpg" becomes that domain followed by
                        // "p/1.jpg". The pager then opens at the clicked position, sized to the
                        // screen.
                        for (String item : dataBean.getFind_data_list_show().getImage_path_list()) {
                            images.add(AppConfig.getInstance().getAppMain().getData().getImg_domain_name()+item);
                        }
                        BigImagePagerActivity.startImagePagerActivity(HouseTypeItemFragment.this.mContext, images, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                    }
                });


                // Autoplay needs at least two images. A single image stays still, and so does an
                // empty list.
                if(dataBean.getFind_data_list_show() != null&&dataBean.getFind_data_list_show().getImage_path_list().size() >= 2) {
                    banner.setAutoPlayAble(true);
                }else{
                    banner.setAutoPlayAble(false);
                }
                // The banner data and the counter are set only for a non-empty list. With 3 images
                // the counter starts at "1/3". With none, tv_number keeps its previous text.
                if(dataBean.getFind_data_list_show() != null&&dataBean.getFind_data_list_show().getImage_path_list().size()>0) {
                    banner.setData(dataBean.getFind_data_list_show().getImage_path_list(), null);
                    tv_number.setText("1/"+dataBean.getFind_data_list_show().getImage_path_list().size());
                }

                // 监听当前滑动的状态

                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The page index is zero-based, so i = 1 of 3 images shows "2/3".
                        tv_number.setText((i+1)+"/"+dataBean.getFind_data_list_show().getImage_path_list().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // 销售顾问
                if(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations() != null&&mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().size()>=1){
                    tv_name.setText(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(0).getNickname());
                    GlideUtils.loadAgentImg(mContext,mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(0).getHeadimg(),item_agent_avatar);
                }


                if(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations() != null&&mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().size()>=2){
                    lin_agent2.setVisibility(View.VISIBLE);

                    tv_name2.setText(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(1).getNickname());
                    GlideUtils.loadAgentImg(mContext,mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(1).getHeadimg(),item_agent_avatar2);
                }
                if(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations() != null&&mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().size()>=3){
                    lin_agent3.setVisibility(View.VISIBLE);
                    tv_name3.setText(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(2).getNickname());
                    GlideUtils.loadAgentImg(mContext,mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(2).getHeadimg(),item_agent_avatar3);
                }

            }else if(msg.what == 2){
                // A failure or a non-success status shows a toast. The raw body carried in msg.obj
                // is not read.
                ToastUtil.showToast(mContext, R.string.homepage_data_getfail);
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a Handler created this way.
            return false;
        }
    });
    /**
     * The request body is a JSON object of three strings. For ids 12 and 5 it holds "12", "5" and
     * the current language. The OkHttp callbacks only send messages to handler_net.
     */
    private void getData(int development_id,int house_type_id) {
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("development_id",String.valueOf(development_id));
        paramMap.put("house_type_id",String.valueOf(house_type_id));
        paramMap.put("language",PreferenceManager.getInstance().getAppLanguage());
        Gson gson = new Gson();
        // The same Gson instance is reused inside the callback to parse the response.
        String json = gson.toJson(paramMap);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network or I/O failure maps to what == 2.
                handler_net.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string and parsed twice: once
                // as CompassResponse to check the status, then as the full house type response.
                String res = response.body().string();
                CompassResponse netsResponse = null;
                // A parse error leaves netsResponse null, which falls into the what == 2 branch
                // below.
                try {
                    netsResponse = gson.fromJson(res, CompassResponse.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                // Only status 1 counts as success. Any other status, or an unparseable body, is
                // treated the same as a network failure.
                if (netsResponse != null && netsResponse.getStatus() == 1) {
                    DevelopmentHouseTypeResponse developmentResponse = gson.fromJson(res, DevelopmentHouseTypeResponse.class);

                    Message message = new Message();
                    message.what = 1;
                    message.obj = developmentResponse;
                    handler_net.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.obj = res;
                    message.what = 2;
                    handler_net.sendMessage(message);
                }
            }
        };
        // The endpoint is BASE_URL_DEVELOP followed by developmentHouseTypeInfo. The JSON above
        // goes as the POST body.
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP+BaseService.developmentHouseTypeInfo,json,callback);
    }

    @Override
    protected int setContentView() {
        // Layout inflated by the base fragment, which holds every view bound above.
        return R.layout.fragment_dvplmt_housetype_item;
    }

    /**
     * Payload for the chat extras, serialized by GsonUtil in initExtra2Development. Its field
     * names become the JSON keys. extra_language is taken from the app language when each instance
     * is created.
     */
    private class ExtraBean {

        private String extra_type;
        private Object content;
        private int msgtype;
        private String extra_language = PreferenceManager.getInstance().getAppLanguage();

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
     * Nothing happens unless the stored app config string is non-empty and parses to an object
     * with data. The three tel buttons use indexes 0, 1 and 2 into arr_phones and consultations,
     * and the three im buttons pass the same indexes to goChat.
     */
    @Override
    @OnClick({R.id.iv_tel, R.id.iv_tel2,R.id.iv_tel3,R.id.iv_im,R.id.iv_im2,R.id.iv_im3})
    public void onMultiClick(View view) {

        String appJson = AppConfig.getInstance().getAppConfig();
        if (appJson.equals("")) {
            return;
        }

        AppConfigGson gson = new Gson().fromJson(appJson, AppConfigGson.class);

        if (gson == null) {
            return;
        }
        if (gson.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_tel:

                //电话是否需要登录才可以拨打
                if(gson.getData().getShowPhoneNeedLogin().equals("0")){

                }else{
                    // Login is skipped only when ShowPhoneNeedLogin is exactly "0". Any other
                    // value sends a logged-out user to the login page.
                    if(isLoggedOut()){
                        goLoginPage();
                        return;
                    }
                }
                // Each arr_phones entry is itself a list of numbers, and this button uses entry 0.
                // Each dialog number joins area code and tel, so "86" and "1234" become
                // "86"+"1234". An empty group shows no dialog.
                List<DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean> phone1 = mDevelopmentInfo2Response.getData().getBasic_data().getArr_phones().get(0);
                if (phone1.size() > 0) {// 展示所有电话
                    List<AllPhoneTelBean> list = new ArrayList<>();
                    for (DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean phoneBean : phone1) {
                        AllPhoneTelBean bean = new AllPhoneTelBean();
                        bean.setArea_code(phoneBean.getArea_code());
                        bean.setShowtel(phoneBean.getShowtel());
                        bean.setTel(phoneBean.getArea_code() + phoneBean.getTel());
                        list.add(bean);
                    }

                    // The picker returns the chosen number. A user with stored info but neither
                    // account nor connect phone is sent to bind first, and nothing is logged or
                    // dialed.
                    BottomDialog.showAddDialog(mContext, "3", list, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {

                            //未绑定邮箱或手机时先去绑定
                            String user = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson gson = new Gson().fromJson(user, UserInfoGson.class);
                            // With user info stored but both account and connect phone empty,
                            // the bind screen opens with request code 1070 and no call is placed.
                            if(gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty()&&gson.getData().getConnect_phone().isEmpty()){
                                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                intent.putExtra("type",1);
                                startActivityForResult(intent,1070);
                                return;
                            }

                            // The click is logged with the development id and the first
                            // consultant's id, then dialed. This needs the consultations list to
                            // hold at least one entry.
                            PhoneClickParams.setPhoneClickPost(getActivity(),mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id(),"",4,mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(0).getId()+"",phone);
                            call(phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;
            case R.id.iv_tel2:

                //电话是否需要登录才可以拨打
                if(gson.getData().getShowPhoneNeedLogin().equals("0")){

                }else{
                    if(isLoggedOut()){
                        goLoginPage();
                        return;
                    }
                }
                // Same flow as the first tel button, but using phone group 1 and consultant 1 for
                // logging.
                List<DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean> phone2 = mDevelopmentInfo2Response.getData().getBasic_data().getArr_phones().get(1);
                if (phone2.size() > 0) {// 展示所有电话
                    List<AllPhoneTelBean> list = new ArrayList<>();
                    for (DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean phoneBean : phone2) {
                        AllPhoneTelBean bean = new AllPhoneTelBean();
                        bean.setArea_code(phoneBean.getArea_code());
                        bean.setShowtel(phoneBean.getShowtel());
                        bean.setTel(phoneBean.getArea_code() + phoneBean.getTel());
                        list.add(bean);
                    }

                    BottomDialog.showAddDialog(mContext, "3", list, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {

                            //未绑定邮箱或手机时先去绑定
                            String user = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson gson = new Gson().fromJson(user, UserInfoGson.class);
                            // With user info stored but both account and connect phone empty, the
                            // bind screen opens with request code 1070 and no call is placed.
                            if(gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty()&&gson.getData().getConnect_phone().isEmpty()){
                                Intent intent = new Intent(mContext,ActivityBindEmailOrPhone.class);
                                intent.putExtra("type",1);
                                startActivityForResult(intent,1070);
                                return;
                            }
                            // Logs with the second consultant's id, so the consultations list must
                            // hold at least two entries.
                            PhoneClickParams.setPhoneClickPost(getActivity(),mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id(),"",4,mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(1).getId()+"",phone);
                            call(phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;
                case R.id.iv_tel3:

                //电话是否需要登录才可以拨打
                if(gson.getData().getShowPhoneNeedLogin().equals("0")){

                }else{
                    if(isLoggedOut()){
                        goLoginPage();
                        return;
                    }
                }
                // Same flow using phone group 2 and consultant 2, so both lists need at least
                // three entries.
                List<DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean> phone3 = mDevelopmentInfo2Response.getData().getBasic_data().getArr_phones().get(2);
                if (phone3.size() > 0) {// 展示所有电话
                    List<AllPhoneTelBean> list = new ArrayList<>();
                    for (DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean phoneBean : phone3) {
                        AllPhoneTelBean bean = new AllPhoneTelBean();
                        bean.setArea_code(phoneBean.getArea_code());
                        bean.setShowtel(phoneBean.getShowtel());
                        bean.setTel(phoneBean.getArea_code() + phoneBean.getTel());
                        list.add(bean);
                    }

                    BottomDialog.showAddDialog(mContext, "3", list, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {

                            //未绑定邮箱或手机时先去绑定
                            String user = PreferenceManager.getInstance().getUserInfo();
                            UserInfoGson gson = new Gson().fromJson(user, UserInfoGson.class);
                            if(gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty()&&gson.getData().getConnect_phone().isEmpty()){
                                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                intent.putExtra("type",1);
                                startActivityForResult(intent,1070);
                                return;
                            }

                            PhoneClickParams.setPhoneClickPost(getActivity(),mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id(),"",4,mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(2).getId()+"",phone);
                            call(phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;

            case R.id.iv_im:

                // Chat always needs login, unlike the phone path, which can be opened to guests by
                // config.
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                // Chat starts only after microphone permission is granted. A denial does nothing.
                PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        goChat(0);
                    }

                    @Override
                    public void fail(List<String> deniedPermissions) {
                    }
                });

                break;
            case R.id.iv_im2:

                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        goChat(1);
                    }

                    @Override
                    public void fail(List<String> deniedPermissions) {
                    }
                });

                break;
            case R.id.iv_im3:

                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        goChat(2);
                    }

                    @Override
                    public void fail(List<String> deniedPermissions) {
                    }
                });

                break;
        }
    }



    //未登录时返回 true
    protected boolean isLoggedOut() {
        // Returns true when there is no login. A missing or empty stored user token counts as
        // logged out.
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }
    //跳往登录页
    public void goLoginPage() {
        // Logged-out callers get the "LOGIN_PAGE_UNLOGIN" type extra. Every caller in this class
        // checks isLoggedOut first, so the plain branch is reached only if the token appears in
        // between.
        if (isLoggedOut()) {
            Intent intent1 = new Intent(mContext, LoginActivity.class);
            intent1.putExtra("type","LOGIN_PAGE_UNLOGIN");
            startActivity(intent1);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
    /**
     * Holds the number between call and checkCallPermission, because the permission check path
     * dials from this field.
     */
    private String currentCallPhone = "";

    /**
     * From API 23 the CALL permission is checked at runtime before dialing. Below that, the
     * ACTION_CALL intent is started directly.
     */
    public void call(String phone) {
        currentCallPhone = phone;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + phone);
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone)));
        }
    }

    private void checkCallPermission(){

        // 检查权限
        boolean result = PermissionManager.checkPermission(getActivity(),Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======"+result);
        // Without permission, a request is made with code 111 and this method does not dial. It
        // dials currentCallPhone only when permission is already held.
        if(!result){
            PermissionManager.requestPermission(getActivity(),getString(R.string.notice_call_info),111,Constant.PERMS_CALL_PHONE);
        }else{
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + currentCallPhone)));
        }

    }
    /**
     * 开始聊天
     */
    private void beginChat(int pos) {
        // Position 0 uses the single consultation field, while positions 1 and 2 index the
        // consultations list. Any other position leaves the bean null, and the method returns
        // without chatting.
        DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean consultationBean = null;
        if(pos == 0){
            consultationBean = mDevelopmentInfo2Response.getData().getBasic_data().getConsultation();
        }else if(pos == 1){
            consultationBean = mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(pos);
        }else if(pos == 2){
            consultationBean = mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(pos);
        }
        if (mDevelopmentInfo2Response == null||consultationBean==null) {
            return;
        }


        //未绑定邮箱或手机时先去绑定
        String user = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson gson = new Gson().fromJson(user, UserInfoGson.class);
        // A user with neither account nor connect phone is sent to bind (request code 1070) before
        // any chat is logged or opened.
        if(gson.getData().getAccount().isEmpty()&&gson.getData().getConnect_phone().isEmpty()){
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type",1);
            startActivityForResult(intent,1070);
            return;
        }
        // The IM click is logged with the consultant's types and id and the code 8 before the
        // conversation opens.
        IMClickParams.setIMClickPost(getActivity(),mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id(), consultationBean.getTypes()+"", consultationBean.getId()+"",8);

        // The chat extras always use the new-house type and the development id as the house id.
        // This makes initMsg build a development_info link.
        Bundle bundle = constationBundle("dealtype_newhouse", mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id() + "", mDevelopmentInfo2Response, getString(R.string.str_rong_devlmpt), "development");


        // Opens a private conversation keyed by the consultant's rongcloud id, with their nickname
        // as the title, then posts the "clear" event with code 201 on EventBus.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, consultationBean.getRongcloud(), consultationBean.getNickname(), bundle);
        EventBus.getDefault().post(new MessageEvent("clear", 201));
    }
    /**
     * Packs the message text from initMsg, the house id, the extras JSON, the quiz text and the
     * house type under fixed string keys, some of which contain spaces.
     */
    protected Bundle constationBundle(String typeInfo, String houseId, DevelopmentInfo2Response dataBean, String quiz, String houseType) {
        Bundle bundle = new Bundle();
        bundle.putString("data", initMsg(typeInfo, houseId));
        bundle.putString("houseId", houseId);
        bundle.putString("house extra", initExtra2Development(dataBean));

        bundle.putString("house quiz", quiz);
        bundle.putString("house TYPE", houseType);
        return bundle;
    }
    /**
     * The result is the localized house name directly followed by the link. For example, type
     * "dealtype_newhouse", id "12" and language "en" give the development string, then the share
     * url, then "/development_info/12/en.html".
     */
    public String initMsg(String type, String houseId) {
        String houseName = "";
        String url = AppConfig.getInstance().getConfigShareUrl();
        String address = url + "/";
        // 房源
        String h = PreferenceManager.getInstance().getAppLanguage() + ".html";

        // Land and any unknown type both link to house_info. Only the name string differs between
        // them.
        switch (type) {// housetype_land dealtype_newhouse
            case "housetype_land":// 土地
                houseName = getString(R.string.str_rong_land);
                address = address + "house_info/" + houseId + "/" + h;

                break;
            case "dealtype_newhouse":// 新房
                houseName = getString(R.string.str_rong_devlmpt);
                address = address + "development_info/" + houseId + "/" + h;
                break;
            default:// 旧房
                houseName = getString(R.string.str_rong_house);
                address = address + "house_info/" + houseId + "/" + h;
                break;
        }
        return houseName + address;
    }
    /**
     * 融云未连接时先连接，再开始聊天
     */
    private void goChat( final int pos) {
        // A non-empty RONG_CONNECT_ID counts as connected, so chat starts at once. Otherwise
        // initRongCloud connects first and then calls beginChat with the same position.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(pos);

        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String tag) {
                    beginChat(pos);
                }
            });
        }
    }
    /**
     * 一、获取融云token 未融云链接 token==null，获取成功后存在 RONGCLOUDTOKEN_CURRENT
     * 二、融云链接 token！=null，连接成功后存在Constant.RONG_CONNECT_ID
     */
    protected void initRongCloud(final RongConnectCallBack callBack) {
        // With no login or no stored token, user info is fetched and the new token is stored, then
        // this method runs again to connect. When logged out, getUserInfoPost returns null without
        // calling back, so the callback never fires.
        if (isLoggedOut() || TextUtils.isEmpty(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""))) {

            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String rongToken, String result) {
                    PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                    initRongCloud(callBack);
                }
            });
        } else {
            // 融云连接(融云token)
            RongIM.connect(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""), 5,
                    new RongIMClient.ConnectCallback() {
                        // On success the connect id is stored before the callback runs, so
                        // beginChat and later goChat calls see the connection.
                        @Override
                        public void onSuccess(String s) {
                            // A non-empty RONG_CONNECT_ID is what goChat checks to skip connecting
                            // again.
                            Constant.RONG_CONNECT_ID = s;
                            callBack.successBack(s);
                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode e) {
                            // An incorrect token triggers a fresh user info fetch and a reconnect
                            // through the same method. A timeout and all other error codes end the
                            // attempt without calling back.
                            if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                // 从 APP 服务获取新 token，并重连
                                getUserInfoPost(new InfoCallBack() {
                                    @Override
                                    public void successBack(String rongToken, String result) {
                                        PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                                        initRongCloud(callBack);
                                    }
                                });
                            } else if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                                //连接超时
                            }
                        }

                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                        }
                    });
        }
    }
    /**
     * Builds a "need_reply" payload with msgtype 1 and a single content item describing the
     * development, and returns it as a JSON string.
     */
    private String initExtra2Development(DevelopmentInfo2Response dataBean) {

        ExtraBean extraBean = new ExtraBean();

        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);

        List<TextMessgeExtraBean> contentList = new ArrayList<>();
        TextMessgeExtraBean contentBean = new TextMessgeExtraBean();
        contentBean.setId(dataBean.getData().getBasic_data().getDevelopment_id());
        contentBean.setCity_name(dataBean.getData().getBasic_data().getShow_address());
        contentBean.setIsProperty("1");
        String img = "";
        // Image choice: the video face image is taken first, then a VR face image replaces it if
        // present. With both, the VR image wins.
        if(dataBean.getData().getBasic_data().getList_vedio()!=null&&dataBean.getData().getBasic_data().getList_vedio().size()>0) {
            contentBean.setIs_video("1");
            img = dataBean.getData().getBasic_data().getList_vedio().get(0).getFace_img();
        }else{
            contentBean.setIs_video("2");
        }
        if(dataBean.getData().getBasic_data().getList_vrsee()!=null&&dataBean.getData().getBasic_data().getList_vrsee().size()>0) {
            contentBean.setIs_vr("1");
            img = dataBean.getData().getBasic_data().getList_vrsee().get(0).getFace_img();
        }else{
            contentBean.setIs_vr("2");
        }

        // Only with neither VR nor video is the first image of the first img_data group used. That
        // needs the first group to have at least one child, and img stays empty when img_data is
        // null or empty.
        if(!contentBean.getIs_vr().equals("1")&&!contentBean.getIs_video().equals("1")) {
            // 既无vr也无视频时，取第一张图
            if(dataBean.getData().getImg_data()!=null&&dataBean.getData().getImg_data().size()>0){
                img = dataBean.getData().getImg_data().get(0).getChildren().get(0).getImage_path();
            }
        }
        contentBean.setHouse_img(img);
        contentBean.setHouse_name(dataBean.getData().getBasic_data().getShow_development_name());
        String retu = dataBean.getData().getBasic_data().getRent_return();
        String years_recent_gain = dataBean.getData().getBasic_data().getYears_recent_gain();// 年回报
        contentBean.setRent_return(retu);
        contentBean.setYears_recent_gain(years_recent_gain);

        // Tags come from the first development_optimal entry, when there is one.
        if (dataBean.getData().getDevelopment_optimal() != null && dataBean.getData().getDevelopment_optimal().size() > 0) {
            contentBean.setMain_tag(dataBean.getData().getDevelopment_optimal().get(0).getMain_tag());
            contentBean.setMain_tag_color(dataBean.getData().getDevelopment_optimal().get(0).getMain_tag_color() + "");
        }
        // The sold price's start, mid and end parts map to currency, price and price_unit.
        contentBean.setCurrency(dataBean.getData().getBasic_data().getCurrency_price_sold_price().getStart());
        contentBean.setPrice(dataBean.getData().getBasic_data().getCurrency_price_sold_price().getMid());
        contentBean.setPrice_unit(dataBean.getData().getBasic_data().getCurrency_price_sold_price().getEnd());

        contentBean.setHref(dataBean.getData().getBasic_data().getWap_url());

        contentList.add(contentBean);
        extraBean.setContent(contentList);
        return GsonUtil.gsonToString(extraBean);

    }
    /**
     * 从服务端获取用户信息，并保存用户名、融云id和融云token
     */
    protected Disposable getUserInfoPost(final InfoCallBack callBack) {
        // A logged-out user gets null and no request, so the callback never runs.
        if (isLoggedOut()) {
            return null;
        } else {
            GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
            getUserInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            return MyEasyHttp.create(getActivity()).addUrl(BaseService.getUserInfo)
                    .addPostBean(getUserInfoRequest).requestPost(new EasyCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            // 返回数据

                            PreferenceManager.getInstance().setUserInfo(data);
                            Gson gson = new Gson();
                            UserInfoGson userInfoGson = gson.fromJson(data, UserInfoGson.class);
                            // The full response is stored as user info first. The Rong id, display
                            // name and Rong token follow.
                            String rongcloud = userInfoGson.getData().getRongcloud();
                            String mobile = userInfoGson.getData().getMobile();
                            String email = userInfoGson.getData().getEmail();
                            PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud);
                            // The user name is the mobile unless the mobile is exactly "", in
                            // which case the email is used. A null mobile is stored as null.
                            PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobile) ? email : mobile);
                            String rongToken = userInfoGson.getData().getRongcloud_token();
                            PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                            // The token is stored even when empty, but the callback runs only for
                            // a non-empty token, so an empty one stops the connect chain here.
                            if (!TextUtils.isEmpty(rongToken)) {
                                callBack.successBack(rongToken, data);
                            }
                        }

                        // No-data, exception and failure outcomes do nothing, so a caller waiting
                        // on the callback never hears back.
                        @Override
                        public void noDataSuccess(String s) {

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
}
