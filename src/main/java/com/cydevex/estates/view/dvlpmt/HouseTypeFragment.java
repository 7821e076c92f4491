/*
 * Shows the details of one house type inside a development: prices, purchase and holding costs in
 * two currencies, an image banner, and up to three consultants with phone and chat buttons.
 * initView reads the ids and a serialized development response from the fragment arguments, then
 * getData posts a JSON request. The network callback parses the reply and hands it to handler_net,
 * which fills the views. The phone and chat icons each map to consultant index 0, 1 or 2. Phone
 * icons open a dialog of numbers, record the click and place the call once the call permission is
 * granted. Chat icons need a login, microphone permission and a RongCloud connection, then open a
 * private conversation whose bundle is built by initMsg and initExtra2Development.
 */
package com.cydevex.estates.view.dvlpmt;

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
import com.cydevex.estates.view.ActivityDetailDvlpmt;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from setContentView and the views are bound with ButterKnife. The back and
 * return clicks cast the host activity to ActivityDetailDvlpmt, so the fragment has to be hosted
 * by that activity.
 */
public class HouseTypeFragment extends DBaseLayFragment {
    /**
     * Hidden by initView and onHiddenChanged when the "flag" argument is 1. When visible, tapping
     * it asks the host activity to show the floor type view.
     */
    @BindView(R.id.iv_return)
    ImageView iv_return;
    /**
     * Filled with the relative image paths from the response. Items load each path as given, while
     * a tap builds full URLs by adding the configured image domain.
     */
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Exactly one layout is shown: this one when the app language is "cn". For any other language
     * lin_at_2 and lin_at_3 are shown and this one is hidden.
     */
    @BindView(R.id.lin_at_1)
    LinearLayout lin_at_1;
    @BindView(R.id.lin_at_2)
    LinearLayout lin_at_2;
    @BindView(R.id.lin_at_3)
    LinearLayout lin_at_3;

    /**
     * Shows the banner position as "current/total", starting at "1/N" and updated on every page
     * change.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Its label depends on is_land_development: 1 gives the land size label, any other value gives
     * the other info label.
     */
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_2)
    TextView tv_2;
    /**
     * Start of the price range. It is cleared when the range has no end value, and tv_4 then shows
     * the pending text.
     */
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Unit price, built by joining three currency strings. It is only set when
     * show_unit_price_start is non-empty; otherwise it keeps its earlier text.
     */
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;

    /**
     * The rows from here to tv_59 come in groups of three: a title, a USD amount and an RMB
     * amount. Each group is one cost or income item from the pay or hold part of the response.
     */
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

    /**
     * Holding cost totals in USD and RMB, taken from the hold section rather than from a titled
     * item.
     */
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

    /**
     * Decoration text, taken from find_data_list_show.
     */
    @BindView(R.id.tv_101)
    TextView tv_101;
    /**
     * Floor height text, taken from find_data_list_show.
     */
    @BindView(R.id.tv_111)
    TextView tv_111;

    /**
     * Shows show_return_cycle from the listing data.
     */
    @BindView(R.id.text_house_type_fee_year)
    TextView text_house_type_fee_year;
    /**
     * Shows the house type label. The view is set to GONE when the value is null or empty.
     */
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Sold status label. Its background drawable is picked by the numeric status, and the view is
     * hidden when the status is 0 or below.
     */
    @BindView(R.id.tv_status)
    TextView tv_status;


    /**
     * development_id from the arguments. It is read again each time the fragment is unhidden.
     */
    private int id;
    /**
     * house_type_id from the arguments. It is sent together with id in every getData request.
     */
    private int id2;
    /**
     * Set to the host activity in initView. Toasts, intents, Glide loads and the chat screen all
     * use it, so initView has to run before any of them.
     */
    private Context mContext;
    private DBaseRecyclerAdapter<DevelopmentNewsResponse.DataBean.ChildrenBean> newsAdapter;
    /**
     * Holds the last successful reply that handler_net rendered.
     */
    private DevelopmentHouseTypeResponse developmentHouseTypeResponse;
    /**
     * Deserialized from the "d_d" argument in initView only. It supplies the consultants, their
     * phone lists and the chat payload, and onHiddenChanged does not refresh it.
     */
    private DevelopmentInfo2Response mDevelopmentInfo2Response;

    //顾问
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * The rows for consultants two and three are only made visible when the consultation list has
     * at least two or three entries. Nothing here hides them again.
     */
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;

    /**
     * Consultant avatars, loaded with GlideUtils.loadAgentImg from each consultant's headimg.
     */
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;
    @BindView(R.id.item_agent_avatar3)
    RoundedImageView item_agent_avatar3;
    /**
     * Containers for consultants two and three, switched to VISIBLE in handler_net by the size of
     * the consultation list.
     */
    @BindView(R.id.lin_agent2)
    LinearLayout lin_agent2;
    @BindView(R.id.lin_agent3)
    LinearLayout lin_agent3;


    /**
     * Created with the thread that builds the fragment, so messages are handled there. The OkHttp
     * callbacks in getData run on a background thread and pass results here instead of touching
     * views directly. Only what == 1 with a non-null obj is rendered; what == 2 reports a load
     * error.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // what 1 is only posted after the reply was parsed with status 1, so obj is a
            // DevelopmentHouseTypeResponse.
            if (msg.what == 1) {
                try {
                    if (null != msg.obj) {
                        // The reply is stored before rendering, so the field holds it even if a
                        // later step throws.
                        developmentHouseTypeResponse = (DevelopmentHouseTypeResponse) msg.obj;
                        DevelopmentHouseTypeResponse.DataBeanX dataBean = developmentHouseTypeResponse.getData();
                        tv_1.setText(dataBean.getFind_data_list_show().getShow_blb_room_num());
                        if (dataBean.getFind_data_list_show().getIs_land_development() == 1) {
                            tv_02.setText(getString(R.string.str_land_size));
                        } else {
                            tv_02.setText(getString(R.string.str_dvlpmt_otherinfo5));
                        }
                        tv_2.setText(dataBean.getFind_data_list_show().getShow_area());

                        // An empty price end counts as "no price yet". For example, if price_end
                        // is "", tv_3 becomes "" and tv_4 shows the pending string; otherwise the
                        // start and end strings are shown as sent.
                        if (TextUtils.isEmpty(dataBean.getFind_data_list_show().getCurrency_price_show_price_end())) {
                            tv_3.setText("");
                            tv_4.setText(mContext.getString(R.string.str_pending));
                        } else {
                            tv_3.setText(dataBean.getFind_data_list_show().getCurrency_price_show_price());
                            tv_4.setText(dataBean.getFind_data_list_show().getCurrency_price_show_price_end());
                        }

                        // The check is on show_unit_price_start, but the text is three currency
                        // fields joined without separators. For example "$" + "1,200" + "/sqft"
                        // gives "$1,200/sqft".
                        if (!dataBean.getFind_data_list_show().getShow_unit_price_start().isEmpty()) {
                            tv_5.setText(dataBean.getFind_data_list_show().getCurrency_price_show_unit_price_start() + dataBean.getFind_data_list_show().getCurrency_price_show_unit_price() + dataBean.getFind_data_list_show().getCurrency_price_show_price_end());
                        }
                        //收购
                        tv_6.setText(dataBean.getFind_data().getPay().getPaytotalusd_show());
                        // RMB total of the purchase amounts. The line above sets the USD total,
                        // and both come from find_data.pay.
                        tv_7.setText(dataBean.getFind_data().getPay().getPaytotalrmb_show());

                        //首付款
                        tv_21.setText(dataBean.getFind_data().getPay().getHandsel().getTitle1());
                        tv_22.setText(dataBean.getFind_data().getPay().getHandsel().getUsd_show());
                        tv_23.setText(dataBean.getFind_data().getPay().getHandsel().getRmb_show());

                        //第一次付款
                        tv_24.setText(dataBean.getFind_data().getPay().getStep_fee().get(0).getTitle1());
                        // Only entry 0 of step_fee is shown. If the list is empty, get(0) throws
                        // and the catch below stops rendering there, so tv_24 and every later view
                        // keep their previous text.
                        tv_25.setText(dataBean.getFind_data().getPay().getStep_fee().get(0).getUsd_show());
                        tv_26.setText(dataBean.getFind_data().getPay().getStep_fee().get(0).getRmb_show());

                        //过户费
                        tv_27.setText(dataBean.getFind_data().getPay().getTransaction_fee().getTitle1());
                        tv_28.setText(dataBean.getFind_data().getPay().getTransaction_fee().getUsd_show());
                        tv_29.setText(dataBean.getFind_data().getPay().getTransaction_fee().getRmb_show());

                        //持有的费用
                        tv_31.setText(dataBean.getFind_data().getHold().getHoldtotalusd_show());
                        // RMB total of the holding costs, paired with the USD total above.
                        tv_32.setText(dataBean.getFind_data().getHold().getHoldtotalrmb_show());

                        //管理费（物业费）
                        tv_41.setText(dataBean.getFind_data().getHold().getProperty_costs().getTitle1());
                        tv_42.setText(dataBean.getFind_data().getHold().getProperty_costs().getUsd_show());
                        tv_43.setText(dataBean.getFind_data().getHold().getProperty_costs().getRmb_show());

                        //租金收入税
                        tv_44.setText(dataBean.getFind_data().getHold().getRent_income_tax().getTitle1());
                        // Rent income tax row: title, then the USD and RMB amounts.
                        tv_45.setText(dataBean.getFind_data().getHold().getRent_income_tax().getUsd_show());
                        tv_46.setText(dataBean.getFind_data().getHold().getRent_income_tax().getRmb_show());

                        //物业税
                        tv_47.setText(dataBean.getFind_data().getHold().getProperty_tax().getTitle1());
                        tv_48.setText(dataBean.getFind_data().getHold().getProperty_tax().getUsd_show());
                        tv_49.setText(dataBean.getFind_data().getHold().getProperty_tax().getRmb_show());
                        //持有收入
                        tv_51.setText(dataBean.getFind_data().getHold().getAdded_income().getTitle1());
                        // Added income row. Like the other hold items it reads title1, usd_show
                        // and rmb_show.
                        tv_52.setText(dataBean.getFind_data().getHold().getAdded_income().getUsd_show());
                        tv_53.setText(dataBean.getFind_data().getHold().getAdded_income().getRmb_show());

                        // Rent income row, same three-field pattern.
                        tv_54.setText(dataBean.getFind_data().getHold().getRent_income().getTitle1());
                        tv_55.setText(dataBean.getFind_data().getHold().getRent_income().getUsd_show());
                        tv_56.setText(dataBean.getFind_data().getHold().getRent_income().getRmb_show());

                        // Yearly income row, the last of the hold section.
                        tv_57.setText(dataBean.getFind_data().getHold().getYear_income().getTitle1());
                        tv_58.setText(dataBean.getFind_data().getHold().getYear_income().getUsd_show());
                        tv_59.setText(dataBean.getFind_data().getHold().getYear_income().getRmb_show());

                        tv_101.setText(dataBean.getFind_data_list_show().getShow_decoration());
                        tv_111.setText(dataBean.getFind_data_list_show().getFloor_height());
                        text_house_type_fee_year.setText(dataBean.getFind_data_list_show().getShow_return_cycle());
                        // The label is shown only when show_housetype is non-null and non-empty.
                        if (dataBean.getFind_data_list_show().getShow_housetype() != null && !dataBean.getFind_data_list_show().getShow_housetype().isEmpty()) {
                            tv_type.setText(dataBean.getFind_data_list_show().getShow_housetype());
                        } else {
                            tv_type.setVisibility(View.GONE);
                        }
                        // Statuses 1, 2 and 3 map to orange, blue and gray backgrounds. Any other
                        // positive value sets the text but keeps the background from the layout.
                        if (dataBean.getFind_data_list_show().getSold_status() > 0) {
                            tv_status.setText(dataBean.getFind_data_list_show().getShow_sold_status());
                            switch (dataBean.getFind_data_list_show().getSold_status()) {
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
                        } else {
                            tv_status.setVisibility(View.GONE);
                        }

                        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                // CENTER_CROP fills the banner frame and trims whatever does not
                                // fit the aspect ratio.
                                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                GlideUtils.loadHttpImg(getContext(), model, itemView);
                                LogUtils.i("-----agentBanner-----:" + model);
                            }
                        });
                        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                                // The list is rebuilt on every tap from the current response, each
                                // path prefixed with the image domain from AppConfig. The viewer
                                // then opens at the tapped position at full screen size.
                                List<String> imgList = new ArrayList<>();
                                for (String s : dataBean.getFind_data_list_show().getImage_path_list()) {
                                    imgList.add(AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + s);
                                }
                                BigImagePagerActivity.startImagePagerActivity(mContext, imgList, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                            }
                        });
                        //一个图片不滚动
                        if (dataBean.getFind_data_list_show() != null && dataBean.getFind_data_list_show().getImage_path_list().size() >= 2) {
                            // Auto play is only turned on with two or more images. A single image
                            // stays still, and an empty list also falls into the else branch.
                            banner.setAutoPlayAble(true);
                        } else {
                            banner.setAutoPlayAble(false);
                        }

                        // With no images, setData is not called and the counter keeps its earlier
                        // text. With 4 images the counter starts at "1/4".
                        if (dataBean.getFind_data_list_show() != null && dataBean.getFind_data_list_show().getImage_path_list().size() > 0) {
                            banner.setData(dataBean.getFind_data_list_show().getImage_path_list(), null);
                            tv_number.setText("1" + "/" + dataBean.getFind_data_list_show().getImage_path_list().size() + "");
                        }

                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                // The page index starts at 0, so the third page (i = 2) of four
                                // shows "3/4".
                                tv_number.setText(i + 1 + "/" + dataBean.getFind_data_list_show().getImage_path_list().size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {


                            }
                        });
                        // Up to three consultants are shown, each gated by the list size. If "d_d"
                        // was missing, the field is null here and the exception lands in the catch
                        // below, after the house data above has already been shown.
                        if (mDevelopmentInfo2Response.getData().getBasic_data().getConsultations() != null && mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().size() >= 1) {
                            tv_name.setText(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(0).getNickname());
                            GlideUtils.loadAgentImg(mContext, mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(0).getHeadimg(), item_agent_avatar);
                        }
                        if (mDevelopmentInfo2Response.getData().getBasic_data().getConsultations() != null && mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().size() >= 2) {
                            lin_agent2.setVisibility(View.VISIBLE);
                            tv_name2.setText(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(1).getNickname());
                            GlideUtils.loadAgentImg(mContext, mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(1).getHeadimg(), item_agent_avatar2);
                        }
                        if (mDevelopmentInfo2Response.getData().getBasic_data().getConsultations() != null && mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().size() >= 3) {
                            lin_agent3.setVisibility(View.VISIBLE);
                            tv_name3.setText(mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(2).getNickname());
                            GlideUtils.loadAgentImg(mContext, mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(2).getHeadimg(), item_agent_avatar3);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling views ends rendering at that point. Views set
                    // before it keep their new values, and no error toast is shown.
                    e.printStackTrace();
                }
            } else if (msg.what == 2) {
                // what 2 comes from a network failure, an unparsable reply or any status other
                // than 1. The raw reply placed in obj is not read here.
                ToastUtil.showToast(mContext, R.string.homepage_data_getfail);
            }


            // Returning false lets the Handler's own handleMessage run as well, after this
            // callback.
            return false;
        }
    });

    /**
     * The base fragment inflates this layout id.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_housetype;
    }

    /**
     * Nothing happens without arguments: no request is sent and neither language layout is
     * toggled.
     */
    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle bundle = this.getArguments();//得到从Activity传来的数据
        if (bundle != null) {
            id = bundle.getInt("development_id");
            id2 = bundle.getInt("house_type_id");
            int flag = bundle.getInt("flag");
            // This development response has to be present for the consultant rows, the phone
            // dialog and the chat to work.
            mDevelopmentInfo2Response = (DevelopmentInfo2Response) bundle.getSerializable("d_d");
            if (1 == flag) {
                iv_return.setVisibility(View.GONE);
            }
            getData(id, id2);

            if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                lin_at_1.setVisibility(View.VISIBLE);
                lin_at_2.setVisibility(View.GONE);
                lin_at_3.setVisibility(View.GONE);

            } else {
                lin_at_1.setVisibility(View.GONE);
                lin_at_2.setVisibility(View.VISIBLE);
                lin_at_3.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    protected void initData() {


    }


    /**
     * Unhiding reloads with the ids and flag from the same arguments. "d_d" and the language
     * layout switch are not read again, so the consultant data stays as initView left it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Bundle bundle = this.getArguments();//得到从Activity传来的数据
            if (bundle != null) {
                id = bundle.getInt("development_id");
                id2 = bundle.getInt("house_type_id");
                int flag = bundle.getInt("flag");
                if (1 == flag) {
                    iv_return.setVisibility(View.GONE);
                }
                getData(id, id2);
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * iv_back asks the host to hide this fragment, and iv_return asks it to show the floor type
     * view. Both cast getActivity() to ActivityDetailDvlpmt.
     */
    @Override
    @OnClick({R.id.iv_return, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ((ActivityDetailDvlpmt) getActivity()).hideFragment(this);
                break;
            case R.id.iv_return:
                ((ActivityDetailDvlpmt) getActivity()).showFloorType();
                break;
        }
    }

    /**
     * Sends all four values as strings in one JSON object. For example, ids 12 and 3 with language
     * "en" give {"development_id":"12","house_type_id":"3","language":"en","currency":…}. The
     * reply reaches the views only through handler_net.
     */
    private void getData(int development_id, int house_type_id) {


        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("development_id", String.valueOf(development_id));
        paramsMap.put("house_type_id", String.valueOf(house_type_id));
        paramsMap.put("language", PreferenceManager.getInstance().getAppLanguage());
        paramsMap.put("currency", PreferenceManager.getInstance().getCurrentCurrency());
        String strEntity = new Gson().toJson(paramsMap);
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.developmentHouseTypeInfo, strEntity, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler_net.sendEmptyMessage(2);
            }

            // The body can only be read once, so it is kept as a string and parsed twice: first as
            // CompassResponse to check the status, then as the full house type response.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                CompassResponse compassResponse = null;
                try {
                    // A reply that is not valid JSON leaves compassResponse null, which sends it
                    // to the error branch.
                    compassResponse = new Gson().fromJson(result, CompassResponse.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Only status 1 counts as success. Every other status, and a failed parse, posts
                // what 2 with the raw text.
                if (compassResponse != null && compassResponse.getStatus() == 1) {
                    DevelopmentHouseTypeResponse messageResponse = new Gson().fromJson(result, DevelopmentHouseTypeResponse.class);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = messageResponse;
                    handler_net.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.obj = result;
                    msg.what = 2;
                    handler_net.sendMessage(msg);
                }

            }
        });
    }

    /**
     * Handles the phone and chat icons for consultants 0 to 2. It returns without doing anything
     * when the stored app config is "", cannot be parsed, or has no data.
     */
    @Override
    @OnClick({R.id.iv_tel, R.id.iv_tel2, R.id.iv_tel3, R.id.iv_im, R.id.iv_im2, R.id.iv_im3
    })
    public void onMultiClick(View v) {
        String strJson = AppConfig.getInstance().getAppConfig();
        if (strJson.equals(""))
            return;
        AppConfigGson gson = new Gson().fromJson(strJson, AppConfigGson.class);
        if (null == gson)
            return;
        if (null == gson.getData())
            return;
        switch (v.getId()) {
            case R.id.iv_tel:
            case R.id.iv_tel2:
            case R.id.iv_tel3:
                // Phone numbers are shown to everyone when showPhoneNeedLogin is "0". Otherwise a
                // stored login token is needed, and without one the login page opens.
                if (gson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    List<DevelopmentInfo2Response.DataBean.BasicDataBean.ArrPhoneBean> mArrPhones;
                    switch (v.getId()) {
                        case R.id.iv_tel:
                            // arr_phones holds one list of numbers per consultant. The icon picks
                            // the list at index 0, 1 or 2, the same index used for agentId below.
                            mArrPhones = mDevelopmentInfo2Response.getData().getBasic_data().getArr_phones().get(0);
                            break;
                        case R.id.iv_tel2:
                            mArrPhones = mDevelopmentInfo2Response.getData().getBasic_data().getArr_phones().get(1);
                            break;
                        default:
                            mArrPhones = mDevelopmentInfo2Response.getData().getBasic_data().getArr_phones().get(2);
                            break;
                    }
                    // An empty number list means no dialog and no call.
                    if (mArrPhones.size() > 0) {
                        List<AllPhoneTelBean> leftMenuBeans = new ArrayList<>();
                        for (int i = 0; i < mArrPhones.size(); i++) {
                            AllPhoneTelBean callPhoneBottomBean = new AllPhoneTelBean();
                            callPhoneBottomBean.setArea_code(mArrPhones.get(i).getArea_code());
                            callPhoneBottomBean.setShowtel(mArrPhones.get(i).getShowtel());
                            // The dialed number is area code plus number, for example "86" and
                            // "1234" give "861234". showtel is kept on its own for display.
                            callPhoneBottomBean.setTel(mArrPhones.get(i).getArea_code() + mArrPhones.get(i).getTel());

                            leftMenuBeans.add(callPhoneBottomBean);
                        }
                        // Uses the same icon-to-index mapping as the phone list above, so the
                        // recorded click names the consultant whose numbers were listed.
                        int agentId;
                        switch (v.getId()) {
                            case R.id.iv_tel:
                                agentId = 0;
                                break;
                            case R.id.iv_tel2:
                                agentId = 1;
                                break;
                            default:
                                agentId = 2;
                                break;
                        }

                        BottomDialog.showAddDialog(mContext, "3", leftMenuBeans, new BottomDialog.CallPhoneBack() {
                            // Runs with the number the user picked in the bottom dialog. A cancel
                            // does nothing.
                            @Override
                            public void callBack(String pho) {
                                String userInfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson gson = new Gson().fromJson(userInfo, UserInfoGson.class);

                                // A stored user with neither an account nor a connect phone is
                                // sent to bind one (request code 1070) instead of placing the call.
                                if (gson != null && gson.getData() != null && gson.getData().getAccount().isEmpty() && gson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    // The click is recorded with the development id, the
                                    // consultant id at agentId and the chosen number, and only
                                    // then is the call started.
                                    PhoneClickParams.setPhoneClickPost(getActivity(), mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id(), "", 4, mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(agentId).getId() + "", pho);
                                    call(pho);
                                }
                            }

                            @Override
                            public void cancle() {

                            }

                        });
                    }
                } else {
                    goLoginPage();
                }

                break;

            case R.id.iv_im:
            case R.id.iv_im2:
            case R.id.iv_im3:
                // Chat needs a login, unlike the phone path, which the config can open to
                // everyone. After login the microphone permission is asked for, and only a grant
                // continues to goChat with index 0, 1 or 2.
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    switch (v.getId()) {
                        case R.id.iv_im:
                            // A denied permission ends the flow silently, because fail is empty.
                            PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    goChat(0);
                                }

                                @Override
                                public void fail(List<String> grantedList) {

                                }
                            });
                            break;
                        case R.id.iv_im2:
                            PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    goChat(1);
                                }

                                @Override
                                public void fail(List<String> grantedList) {

                                }
                            });
                            break;
                        default:
                            PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    goChat(2);
                                }

                                @Override
                                public void fail(List<String> grantedList) {

                                }
                            });
                            break;
                    }
                }
                break;
        }
    }

    /**
     * An empty stored token, or no token at all, since the default is "", counts as logged out.
     * getUserInfoPost and initRongCloud use the same test.
     */
    protected boolean isLoggedOut() {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        return token.isEmpty();
    }

    /**
     * Both branches open LoginActivity. Only the logged-out branch adds the "LOGIN_PAGE_UNLOGIN"
     * type extra.
     */
    public void goLoginPage() {
        if (isLoggedOut()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Holds the number between call and checkCallPermission, so the intent there dials the number
     * the user picked.
     */
    private String currentCallPhone = "";

    /**
     * Below Android 6.0 the call permission is granted at install time, so the call intent starts
     * at once. From 6.0 on, the runtime permission check runs first.
     */
    public void call(String pho) {
        currentCallPhone = pho;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + pho);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pho));
            startActivity(intent);
        }
    }

    /**
     * When the permission is missing it is requested with request code 111 and a rationale string,
     * and this method does not place the call. When it is already granted, ACTION_CALL dials
     * currentCallPhone.
     */
    private void checkCallPermission() {
        //判断是否获取拨打电话权限
        boolean permission = PermissionManager.checkPermission(getActivity(), Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + permission);
        if (!permission) {
            PermissionManager.requestPermission(getActivity(), getString(R.string.notice_call_info),
                    111, Constant.PERMS_CALL_PHONE);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));
            startActivity(intent);
        }
    }

    /**
     * Position 0 uses the single getConsultation() entry, while positions 1 and 2 index the
     * consultations list. Any other position leaves the bean null and nothing happens.
     */
    private void beginChat(int position) {
        DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean consultationBean = null;
        if (position == 0) {
            consultationBean = mDevelopmentInfo2Response.getData().getBasic_data().getConsultation();
        } else if (position == 1) {
            consultationBean = mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(position);
        } else if (position == 2) {
            consultationBean = mDevelopmentInfo2Response.getData().getBasic_data().getConsultations().get(position);
        }
        if (mDevelopmentInfo2Response != null && consultationBean != null) {
            String userInfo = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson gson = new Gson().fromJson(userInfo, UserInfoGson.class);

            // A user with neither an account nor a connect phone is sent to bind one with request
            // code 1070, just like the phone path.
            if (gson.getData().getAccount().isEmpty() && gson.getData().getConnect_phone().isEmpty()) {
                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1070);
            } else {
                // The chat click is recorded before the conversation opens, with the consultant's
                // types and id.
                IMClickParams.setIMClickPost(getActivity(), mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id(), consultationBean.getTypes() + "", consultationBean.getId() + "", 8);
                Bundle bundle = constationBundle("dealtype_newhouse", mDevelopmentInfo2Response.getData().getBasic_data().getDevelopment_id() + "", mDevelopmentInfo2Response, getString(R.string.str_rong_devlmpt), "development");
                // Opens a private RongIM conversation keyed by the consultant's rongcloud id,
                // titled with the nickname, and carrying the bundle built above.
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, consultationBean.getRongcloud(),
                        consultationBean.getNickname(), bundle);
                // Posts a MessageEvent on EventBus once the conversation has been started.
                EventBus.getDefault().post(new MessageEvent("clear", 201));
            }
        }
    }

    //获取单列Bundle
    protected Bundle constationBundle(String trade_type, String houseId, DevelopmentInfo2Response dataBean, String key, String houseType) {
        // The keys, including those with spaces, are passed as written to the conversation screen.
        // "data" holds the share text and link, and "house extra" holds the JSON card from
        // initExtra2Development.
        Bundle bundle = new Bundle();
        bundle.putString("data", initMsg(trade_type, houseId));
        bundle.putString("houseId", houseId);
        bundle.putString("house extra", initExtra2Development(dataBean));
        bundle.putString("house quiz", key);
        bundle.putString("house TYPE", houseType);
        return bundle;
    }

    /**
     * Builds the intro text followed by a share link in the form host/type/id/language.html. For
     * example, "dealtype_newhouse" with id "57" and language "en" gives the development text +
     * host + "/development_info/57/en.html". Any trade type not listed falls back to the house
     * text and "house_info".
     */
    public String initMsg(String trade_type, String id) {
        String url_host = AppConfig.getInstance().getConfigShareUrl() + "/";
        String url_language = PreferenceManager.getInstance().getAppLanguage() + ".html";
        String url_houseid = id;
        String url_houseType = "";
        String str_content = "";
        switch (trade_type) {
            case "dealtype_newhouse":
                str_content = getString(R.string.str_rong_devlmpt);
                url_houseType = "development_info";
                break;
            case "housetype_land":
                str_content = getString(R.string.str_rong_land);
                url_houseType = "house_info";
                break;
            default:
                str_content = getString(R.string.str_rong_house);
                url_houseType = "house_info";
                break;
        }
        return str_content + url_host + url_houseType + "/" + url_houseid + "/" + url_language;
    }

    //goChat
    private void goChat(int position) {
        // An empty RONG_CONNECT_ID means no connection yet, so the chat only starts from the
        // connect callback. Once it is set, beginChat runs at once.
        if (TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String connectId) {
                    beginChat(position);
                }
            });
        } else {
            beginChat(position);
        }
    }

    //Rong imclick
    protected void initRongCloud(RongConnectCallBack rongConnectCallBack) {


        // Without a login token or a stored RongCloud token, the user info is fetched first to get
        // a token, and then this method runs again. When logged out, getUserInfoPost returns null
        // without calling back, so the chat never opens.
        if (isLoggedOut() || TextUtils.isEmpty(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""))) {
            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String rongToken, String content) {
                    PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                    initRongCloud(rongConnectCallBack);
                }
            });
        } else {
            // Connects with the stored token. Success and the token-incorrect case each lead to
            // the chat or to a retry; every other error ends the flow without calling back.
            RongIM.connect(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""), 5, new RongIMClient.ConnectCallback() {

                @Override
                public void onSuccess(String data) {
                    // Storing the id in the shared Constant lets later goChat calls in this
                    // fragment skip the connect step.
                    Constant.RONG_CONNECT_ID = data;
                    rongConnectCallBack.successBack(data);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        // A rejected token is replaced by a fresh one from the user info request,
                        // and the whole connect is tried again.
                        getUserInfoPost(new InfoCallBack() {
                            @Override
                            public void successBack(String rongToken, String content) {
                                PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongToken);
                                initRongCloud(rongConnectCallBack);
                            }
                        });
                    } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
    }

    //house extra
    private String initExtra2Development(DevelopmentInfo2Response dataBean) {
        // Builds the JSON card sent with the chat: one TextMessgeExtraBean inside an ExtraBean
        // envelope. For the cover image, a VR cover replaces a video cover when both exist. The
        // first image of the first img_data group is used only when there is neither.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> list = new ArrayList<>();
        TextMessgeExtraBean textMessgeExtraBean = new TextMessgeExtraBean();
        textMessgeExtraBean.setId(dataBean.getData().getBasic_data().getDevelopment_id());
        textMessgeExtraBean.setCity_name(dataBean.getData().getBasic_data().getShow_address());
        textMessgeExtraBean.setIsProperty("1");
        //有视频存视频封面图
        String face_img = "";
        if (dataBean.getData().getBasic_data().getList_vedio() != null && dataBean.getData().getBasic_data().getList_vedio().size() > 0) {
            // "1" marks that a video exists and "2" that none does; is_vr below uses the same two
            // codes.
            textMessgeExtraBean.setIs_video("1");
            face_img = dataBean.getData().getBasic_data().getList_vedio().get(0).getFace_img();
        } else {
            textMessgeExtraBean.setIs_video("2");
        }
        if (dataBean.getData().getBasic_data().getList_vrsee() != null && dataBean.getData().getBasic_data().getList_vrsee().size() > 0) {
            textMessgeExtraBean.setIs_vr("1");
            face_img = dataBean.getData().getBasic_data().getList_vrsee().get(0).getFace_img();
        } else {
            textMessgeExtraBean.setIs_vr("2");
        }
        // Runs only when both flags are "2", so an uploaded gallery image never replaces a video
        // or VR cover.
        if ((textMessgeExtraBean.getIs_vr().equals("1") || textMessgeExtraBean.getIs_video().equals("1")) == false) {
            if (dataBean.getData().getImg_data() != null && dataBean.getData().getImg_data().size() > 0) {
                face_img = dataBean.getData().getImg_data().get(0).getChildren().get(0).getImage_path();
            }
        }
        textMessgeExtraBean.setHouse_img(face_img);
        textMessgeExtraBean.setHouse_name(dataBean.getData().getBasic_data().getShow_development_name());
        textMessgeExtraBean.setRent_return(dataBean.getData().getBasic_data().getRent_return());///得到月租收益率
        textMessgeExtraBean.setYears_recent_gain(dataBean.getData().getBasic_data().getYears_recent_gain());
        //增加精选标签
        if (dataBean.getData().getDevelopment_optimal() != null && dataBean.getData().getDevelopment_optimal().size() > 0) {
            textMessgeExtraBean.setMain_tag(dataBean.getData().getDevelopment_optimal().get(0).getMain_tag());
            textMessgeExtraBean.setMain_tag_color(String.valueOf(dataBean.getData().getDevelopment_optimal().get(0).getMain_tag_color()));
        }

        // The start, middle and end of the sold price are stored as currency, price and unit.
        textMessgeExtraBean.setCurrency(dataBean.getData().getBasic_data().getCurrency_price_sold_price().getStart());
        textMessgeExtraBean.setPrice(dataBean.getData().getBasic_data().getCurrency_price_sold_price().getMid());
        textMessgeExtraBean.setPrice_unit(dataBean.getData().getBasic_data().getCurrency_price_sold_price().getEnd());
        textMessgeExtraBean.setHref(dataBean.getData().getBasic_data().getWap_url());
        list.add(textMessgeExtraBean);
        extraBean.setContent(list);
        // The envelope is tagged "need_reply" with msgtype 1, and Gson turns it into the string
        // passed in the bundle.
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * Gson serializes this envelope by its field names, so renaming a field changes the JSON keys
     * the message carries. extra_language takes the app language at the moment the bean is
     * created.
     */
    private class ExtraBean {
        private int msgtype;
        private String extra_type;
        private Object content;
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

    //getUserInfoPost
    protected Disposable getUserInfoPost(InfoCallBack callBack) {
        // Returns null without a request when logged out, so callers get no callback in that case.
        if (isLoggedOut())
            return null;
        GetUserInfoRequest postbean = new GetUserInfoRequest();
        postbean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        return MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getUserInfo)
                //要Post的对象
                .addPostBean(postbean)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        // The raw reply is saved as the user info, and the RongCloud id, a display
                        // name and the RongCloud token are stored for other steps.
                        PreferenceManager.getInstance().setUserInfo(result);
                        UserInfoGson userInfoBean = new Gson().fromJson(result, UserInfoGson.class);
                        String rongCloud = userInfoBean.getData().getRongcloud();
                        String userPhone = userInfoBean.getData().getMobile();
                        String email = userInfoBean.getData().getEmail();
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongCloud);
                        // The display name is the mobile number unless it is "", in which case the
                        // email is stored instead.
                        PreferenceUtil.commitString("USERNAME_CURRENT", ("".equals(userPhone) ? email : userPhone));
                        String rongCloudToken = userInfoBean.getData().getRongcloud_token();
                        PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongCloudToken);

                        //rong
                        if (!TextUtils.isEmpty(rongCloudToken))
                            callBack.successBack(rongCloudToken, result);
                    }

                    @Override
                    public void noDataSuccess(final String s) {

                    }

                    @Override
                    public void onFail(final Exception e) {

                    }

                    @Override
                    public void onExceptionError(final Exception e) {

                    }
                });
    }
}
