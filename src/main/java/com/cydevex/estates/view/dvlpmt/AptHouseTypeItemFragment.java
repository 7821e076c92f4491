/*
 * Shows one house type of an apartment development: an image banner with a position counter, room
 * counts, price, remaining rooms, payment terms, floor and check-in, plus up to three agent rows
 * with call and chat buttons. newInstance packs two ids and two serializable objects into the
 * arguments, initView reads them and calls setData to fill every view, and onHiddenChanged runs
 * setData again when the fragment is shown. A call tap reads the app config JSON, decides whether
 * login is required, lists the agent's numbers in a bottom dialog and dials after a permission
 * check. A chat tap needs login and microphone permission, then connects the IM client with a
 * stored token, fetching a new token from the user info request when none is stored or the stored
 * one is rejected.
 */
package com.cydevex.estates.view.dvlpmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentNewsResponse;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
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

import java.util.ArrayList;
import java.util.List;

public class AptHouseTypeItemFragment extends DBaseLayFragment {

    /**
     * Read from the "apt_id" argument in initView and onHiddenChanged, then handed to setData as
     * its first parameter.
     */
    private int id;
    private int id2;
    /**
     * Set from getActivity() in initView, so it is null until initView runs; used for image loads,
     * intents, the phone dialog and opening conversations.
     */
    private Context mContext;
    /**
     * Gets a new adapter, delegate and page listener on every setData call, so only the latest
     * house type data drives it.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    @BindView(R.id.item_agent_avatar2)
    RoundedImageView item_agent_avatar2;
    @BindView(R.id.item_agent_avatar3)
    RoundedImageView item_agent_avatar3;
    @BindView(R.id.tv_0)
    TextView tv_0;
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
    /**
     * Shows the banner position as "current/total", starting at "1/total" and updated by the page
     * listener set in setData.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_10)
    TextView tv_10;

    /**
     * Hidden when the remaining room count is -1, so that row never shows a -1 value.
     */
    @BindView(R.id.lin_5)
    LinearLayout lin_5;
    /**
     * Hidden when the payment string is empty.
     */
    @BindView(R.id.lin_7)
    LinearLayout lin_7;
    /**
     * Hidden when the floor text is null, empty or "0".
     */
    @BindView(R.id.lin_9)
    LinearLayout lin_9;
    /**
     * Row for the first agent; setData shows it when the agent list has at least one entry and
     * hides it otherwise.
     */
    @BindView(R.id.lin_agent)
    LinearLayout lin_agent;
    /**
     * Row for the second agent; setData only sets it visible, with two or more agents, and never
     * hides it.
     */
    @BindView(R.id.lin_agent2)
    LinearLayout lin_agent2;
    /**
     * Row for the third agent; setData only sets it visible, with three or more agents, and never
     * hides it.
     */
    @BindView(R.id.lin_agent3)
    LinearLayout lin_agent3;
    /**
     * initView shows this row alone for the "cn" app language, and shows the second and third rows
     * instead for any other language.
     */
    @BindView(R.id.lin_at_1)
    LinearLayout lin_at_1;
    @BindView(R.id.lin_at_2)
    LinearLayout lin_at_2;
    @BindView(R.id.lin_at_3)
    LinearLayout lin_at_3;

    private Activity activity;

    private DBaseRecyclerAdapter<DevelopmentNewsResponse.DataBean.ChildrenBean> newsAdapter;

    /**
     * House type read from the "d_d" argument; setData takes every house field from it, so it must
     * be present before setData runs.
     */
    private AptInfoResponse.DataDTO.HouseTypeDTO dataDTO;
    /**
     * Whole apartment read from the "data" argument; supplies the agent list for the rows, calls
     * and chats, and the apartment id sent with click records.
     */
    private AptInfoResponse.DataDTO aptDataDTO;

    /**
     * The keys are crossed from what the names suggest: "d_d" holds the house type and "data"
     * holds the whole apartment, and initView reads them back with the same keys, so both sides
     * must change together.
     */
    public static AptHouseTypeItemFragment newInstance(int apt_id, int house_type_id, AptInfoResponse.DataDTO.HouseTypeDTO data,AptInfoResponse.DataDTO d) {

        Bundle bundle = new Bundle();
        AptHouseTypeItemFragment fragment = new AptHouseTypeItemFragment();
        bundle.putInt("apt_id", apt_id);
        bundle.putInt("house_type_id", house_type_id);
        bundle.putSerializable("d_d", data);
        bundle.putSerializable("data", d);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_apt_housetype_item;
    }

    @Override
    protected void initView() {

        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getInt("apt_id");
            id2 = arguments.getInt("house_type_id");
            dataDTO = (AptInfoResponse.DataDTO.HouseTypeDTO)arguments.getSerializable("d_d");
            aptDataDTO = (AptInfoResponse.DataDTO)arguments.getSerializable("data");
            setData(id, id2);
        }

        // The language check runs whether or not arguments exist, so the row choice holds even
        // when setData was skipped.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                id = arguments.getInt("apt_id");
                id2 = arguments.getInt("house_type_id");
                setData(id, id2);
            }

        }

    }


    /**
     * Takes everything it shows from dataDTO and aptDataDTO rather than from its two parameters,
     * and it can be called many times because each call replaces the banner callbacks and resets
     * every text.
     */
    private void setData(int development_id, int house_type_id) {
        // Each banner page is an ImageView whose model is an image URL string, cropped to fill and
        // loaded through GlideUtils.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadHttpImg(getContext(),model,itemView);
            }
        });

        // A tap copies the image URLs into a new list and opens the full-screen pager at the
        // tapped position, sized to the screen's width and height.
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                List<String> list = new ArrayList<>();
                for (String dto : dataDTO.getImageSrc()) {
                    list.add(dto);
                }

                BigImagePagerActivity.startImagePagerActivity(mContext, list, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
            }
        });

        // Auto-play is on only with two or more images. A single image or none stays still.
        if (dataDTO.getImageSrc() != null && dataDTO.getImageSrc().size()>=2) {
            banner.setAutoPlayAble(true);
        } else {
            banner.setAutoPlayAble(false);
        }

        // The same list feeds the banner pages and the counter; null is passed for the per-page
        // tips.
        banner.setData(dataDTO.getImageSrc(), null);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five images shows "3/5".
                tv_number.setText((position + 1) + "/" + dataDTO.getImageSrc().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A null image list gives "1/0" here instead of reading its size.
        tv_number.setText("1/" + (dataDTO.getImageSrc() == null ? 0 : dataDTO.getImageSrc().size()));

        tv_1.setText(dataDTO.getHouseName());
        tv_2.setText(dataDTO.getArea());

        // With a price object and a non-empty mid part, tv_3 gets the start part and tv_4 gets mid
        // and end joined, so mid "8000" and end "/m" give "8000/m"; otherwise tv_3 shows the
        // negotiable text and tv_4 keeps whatever it showed before.
        if (dataDTO.getPriceArr() != null && !dataDTO.getPriceArr().getMid().isEmpty()) {
            tv_3.setText(dataDTO.getPriceArr().getStart());
            tv_4.setText(dataDTO.getPriceArr().getMid()+dataDTO.getPriceArr().getEnd());
        } else {
            tv_3.setText(getString(R.string.houseresource_negotiable));
        }

        // tv_5 is set even when the count is -1; the row visibility below decides whether it is
        // seen.
        tv_5.setText(dataDTO.getLastRoom() + getString(R.string.str_apt_otherinfo5));

        if(dataDTO.getLastRoom().intValue() == -1) {
            lin_5.setVisibility(View.GONE);
        } else {
            lin_5.setVisibility(View.VISIBLE);
        }

        // A room count whose text is "-1" is shown as "0"; the comparison is on the string form,
        // so it works for any type the getters return.
        String balcony = dataDTO.getBalcony().toString().equals("-1")?"0":dataDTO.getBalcony().toString();
        String parlor = dataDTO.getParlor().toString().equals("-1")?"0":dataDTO.getParlor().toString();
        String kitchen = dataDTO.getKitchen().toString().equals("-1")?"0":dataDTO.getKitchen().toString();
        String bedroom = dataDTO.getBedroom().toString().equals("-1")?"0":dataDTO.getBedroom().toString();
        String bathroom = dataDTO.getBathroom().toString().equals("-1")?"0":dataDTO.getBathroom().toString();

        // With bedroom 2, bathroom 1, balcony -1, parlor 1 and kitchen 1 the text reads "2 <bed> 1
        // <bath> 0<balcony>1<living> 1<kitchen>"; the balcony label and parlor count sit together
        // with no space between them.
        tv_0.setText(
                bedroom
                        + " "
                        +getString(R.string.home_page_header_bed)
                        + " "
                        + bathroom
                        + " "
                        +getString(R.string.morcondition_bathroom)
                        + " "
                        + balcony
                        + getString(R.string.str_dvlpmt_balcony)
                        + parlor
                        + getString(R.string.str_dvlpmt_living_room)
                        + " "
                        + kitchen
                        +getString(R.string.str_dvlpmt_kitchen)
        );

        tv_6.setText(dataDTO.getDecoration().getValue());

        // The payment string must be non-null here because isEmpty is called on it directly.
        if (dataDTO.getPaymentStr().isEmpty()) {
            lin_7.setVisibility(View.GONE);
        } else {
            lin_7.setVisibility(View.VISIBLE);
        }

        tv_7.setText(dataDTO.getPaymentStr());
        // The shortest cycle is turned into a string with +"" so it fills a string placeholder in
        // the format resource.
        tv_8.setText(String.format(getString(R.string.str_apt_otherinfo6),dataDTO.getShortestCycle()+""));
        tv_9.setText(dataDTO.getFloor());

        if (dataDTO.getFloor() == null || dataDTO.getFloor().isEmpty() || dataDTO.getFloor().equals("0")) {//不显示
            lin_9.setVisibility(View.GONE);
        } else {
            lin_9.setVisibility(View.VISIBLE);
        }

        tv_10.setText(dataDTO.getCheckInTimeStr());

        // Agent rows map to list positions 0, 1 and 2, and the same positions are used by the call
        // and chat buttons of each row.
        if (aptDataDTO.getAgentList() != null && aptDataDTO.getAgentList().size() >= 1) {
            tv_name.setText(aptDataDTO.getAgentList().get(0).getNickname());
            GlideUtils.loadAgentImg(mContext,aptDataDTO.getAgentList().get(0).getHeadimg(),item_agent_avatar);
            lin_agent.setVisibility(View.VISIBLE);
        } else {
            lin_agent.setVisibility(View.GONE);
        }

        if (aptDataDTO.getAgentList() != null && aptDataDTO.getAgentList().size() >= 2) {
            lin_agent2.setVisibility(View.VISIBLE);
            tv_name2.setText(aptDataDTO.getAgentList().get(1).getNickname());
            GlideUtils.loadAgentImg(mContext,aptDataDTO.getAgentList().get(1).getHeadimg(),item_agent_avatar2);
        }
        if (aptDataDTO.getAgentList() != null && aptDataDTO.getAgentList().size() >= 3) {
            lin_agent3.setVisibility(View.VISIBLE);
            tv_name3.setText(aptDataDTO.getAgentList().get(2).getNickname());
            GlideUtils.loadAgentImg(mContext,aptDataDTO.getAgentList().get(2).getHeadimg(),item_agent_avatar3);
        }
    }

    /**
     * Every button, chat buttons included, needs a non-empty app config that parses into an object
     * with data; if any check fails the tap does nothing.
     */
    @Override
    @OnClick({R.id.iv_tel2, R.id.iv_tel3, R.id.iv_im2, R.id.iv_im3, R.id.iv_tel, R.id.iv_im})
    public void onMultiClick(View v) {
        String config = AppConfig.getInstance().getAppConfig();
        if (config.equals("")) {
            return;
        }

        AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);

        if(appConfigGson == null) {
            return;
        }

        if(appConfigGson.getData() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_tel:
                // Phone numbers are shown without login when showPhoneNeedLogin is "0"; otherwise
                // a logged-out user is sent to login and a logged-in one goes on.
                if(appConfigGson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> telList = aptDataDTO.getAgentList().get(0).getTel();
                    // An agent with no numbers gets no dialog and no feedback.
                    if (telList.size() > 0) {
                        List<AllPhoneTelBean> beanList = new ArrayList<>();
                        for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX x : telList) {
                            AllPhoneTelBean bean = new AllPhoneTelBean();
                            bean.setArea_code(x.getAreaCode());
                            bean.setShowtel(x.getShowtel());
                            // The dialed value is the area code joined straight to the number, so
                            // area "852" and number "12345678" give "85212345678", while area code
                            // and display text are kept apart for the dialog.
                            bean.setTel((x.getAreaCode()+x.getTel()));
                            beanList.add(bean);
                        }

                        // The dialog returns the chosen number through callBack; cancel does
                        // nothing.
                        BottomDialog.showAddDialog(mContext, "3", beanList, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String phone) {

                                String userinfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
                                // When user info is stored, it must carry an account or a connect
                                // phone before a call is placed. If both are empty, the bind screen
                                // opens with request code 1070 instead.
                                if (userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    // The call attempt comes first, then a phone click record is
                                    // posted with the apartment id, this agent's id and the chosen
                                    // number.
                                    call(phone);

                                    PhoneClickParams.setPhoneClickPost(getActivity(),aptDataDTO.getId(),"",54,aptDataDTO.getAgentList().get(0).getId()+"",phone);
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
                // Chat always needs login, whatever the config says; a denied microphone
                // permission ends the tap silently.
                if(isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(0);
                        }

                        @Override
                        public void fail(List<String> perms) {

                        }
                    });
                }

                break;
            // Same flow as the first call button, using the second agent at list position 1.
            case R.id.iv_tel2:
                if(appConfigGson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> telList = aptDataDTO.getAgentList().get(1).getTel();
                    if (telList.size() > 0) {
                        List<AllPhoneTelBean> beanList = new ArrayList<>();
                        for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX x : telList) {
                            AllPhoneTelBean bean = new AllPhoneTelBean();
                            bean.setArea_code(x.getAreaCode());
                            bean.setShowtel(x.getShowtel());
                            bean.setTel((x.getAreaCode()+x.getTel()));
                            beanList.add(bean);
                        }

                        BottomDialog.showAddDialog(mContext, "3", beanList, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String phone) {

                                String userinfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
                                if (userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    call(phone);
                                    PhoneClickParams.setPhoneClickPost(getActivity(),aptDataDTO.getId(),"",54,aptDataDTO.getAgentList().get(1).getId()+"",phone);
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
            // Same flow as the first chat button, for the agent at position 1.
            case R.id.iv_im2:
                if(isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(1);
                        }

                        @Override
                        public void fail(List<String> perms) {

                        }
                    });
                }

                break;
            // Same flow as the first call button, using the third agent at list position 2.
            case R.id.iv_tel3:
                if(appConfigGson.getData().getShowPhoneNeedLogin().equals("0") || !isLoggedOut()) {
                    List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> telList = aptDataDTO.getAgentList().get(2).getTel();
                    if (telList.size() > 0) {
                        List<AllPhoneTelBean> beanList = new ArrayList<>();
                        for (AptInfoResponse.DataDTO.AgentListDTO.TelDTOX x : telList) {
                            AllPhoneTelBean bean = new AllPhoneTelBean();
                            bean.setArea_code(x.getAreaCode());
                            bean.setShowtel(x.getShowtel());
                            bean.setTel((x.getAreaCode()+x.getTel()));
                            beanList.add(bean);
                        }

                        BottomDialog.showAddDialog(mContext, "3", beanList, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String phone) {

                                String userinfo = PreferenceManager.getInstance().getUserInfo();
                                UserInfoGson userInfoGson = new Gson().fromJson(userinfo, UserInfoGson.class);
                                if (userInfoGson != null && userInfoGson.getData() != null && userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1070);
                                } else {
                                    call(phone);
                                    PhoneClickParams.setPhoneClickPost(getActivity(),aptDataDTO.getId(),"",54,aptDataDTO.getAgentList().get(2).getId()+"",phone);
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
            // Same flow as the first chat button, for the agent at position 2.
            case R.id.iv_im3:
                if(isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(2);
                        }

                        @Override
                        public void fail(List<String> perms) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * A missing or empty stored user token counts as logged out.
     */
    protected boolean isLoggedOut() {
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }


    /**
     * Adds the "LOGIN_PAGE_UNLOGIN" type only when logged out; every caller in this class reaches
     * it only in the logged-out case.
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
     * Holds the number between call and checkCallPermission, which takes no argument and reads it
     * from here.
     */
    private String currentCallPhone = "";

    /**
     * Runtime permissions only exist from Android M, so older versions dial at once while newer
     * ones go through the permission check.
     */
    public void call(String phone) {
        currentCallPhone = phone;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            checkCallPermission();
        }else {
            LogUtil.i("call()------phone=" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));//Intent.ACTION_CALL  直接拨打电话  注意：一定要加权限  Intent.ACTION_DIAL 不需要权限  只是进入拨打号码界面
            startActivity(intent);
        }
    }

    /**
     * When the call permission is missing, this asks for it with request code 111 and the notice
     * text and does not dial; the call is placed here only when the permission is already granted.
     */
    private void checkCallPermission(){
        boolean result = PermissionManager.checkPermission(getActivity(), Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if(!result){
            PermissionManager.requestPermission(getActivity(),getString(R.string.notice_call_info), 111,Constant.PERMS_CALL_PHONE);
        }else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));//Intent.ACTION_CALL  直接拨打电话  注意：一定要加权限  Intent.ACTION_DIAL 不需要权限  只是进入拨打号码界面
            startActivity(intent);
        }
    }

    /**
     * Opens a private conversation using the agent's rongcloud id as target and nickname as title,
     * then posts an IM click record with the apartment and agent ids.
     */
    private void beginChat(int position) {
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, aptDataDTO.getAgentList().get(position).getRongcloud(), aptDataDTO.getAgentList().get(position).getNickname());

        IMClickParams.setIMClickPost(getActivity(),aptDataDTO.getId(),"",aptDataDTO.getAgentList().get(position).getId()+"",54);
    }

    /**
     * Constant.RONG_CONNECT_ID is static and shared, so a connection made anywhere in the app lets
     * the chat open at once; otherwise the chat starts only after initRongCloud reports success.
     */
    private void goChat(int position) {
        //验证是不是连接了融云，融云id是不是空=>没有本地的token，融云token=>创建融云token=>连接融云
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(position);
        } else {
            initRongCloud(new RongConnectCallBack() {

                @Override
                public void successBack(String data) {
                    beginChat(position);
                }
            });

        }
    }

    /**
     * Connects only when logged in with a stored IM token; on success the user id is saved to
     * Constant.RONG_CONNECT_ID before the callback runs, so later chats skip the connect.
     */
    protected void initRongCloud(RongConnectCallBack callBack) {
        if (!isLoggedOut()
                && !TextUtils.isEmpty(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""))) {
            RongIM.connect(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""), 5, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    Constant.RONG_CONNECT_ID = userId;
                    callBack.successBack(userId);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    // A rejected token is replaced by a fresh one from the user info request and
                    // the connect is tried again; a timeout or any other error ends the attempt
                    // with no callback.
                    if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        getUserInfoPost(new InfoCallBack() {
                            @Override
                            public void successBack(String rongConnectToken, String data) {
                                PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongConnectToken);
                                initRongCloud(callBack);
                            }
                        });
                    } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {

                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        } else {
            // With no stored token (or when logged out) the token is fetched first and the method
            // calls itself again, so the connect happens on that second pass.
            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String rongConnectToken, String data) {
                    PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongConnectToken);
                    initRongCloud(callBack);
                }
            });
        }
    }

    /**
     * Returns null when logged out, so the callback never runs; otherwise posts the user token and
     * returns the request's Disposable, which no caller here keeps.
     */
    protected Disposable getUserInfoPost(InfoCallBack callBack) {
        if(isLoggedOut()) {
            return null;
        }

        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        return MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getUserInfo)
                .addPostBean(getUserInfoRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        // The raw response is stored as user info first, which the phone dialog
                        // later reads to check for an account or connect phone.
                        PreferenceManager.getInstance().setUserInfo(data);
                        UserInfoGson userInfoGson = new Gson().fromJson(data, UserInfoGson.class);
                        String rongcloud = userInfoGson.getData().getRongcloud();
                        String mobile = userInfoGson.getData().getMobile();
                        String email = userInfoGson.getData().getEmail();
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud);
                        // The stored username is the mobile unless it is exactly the empty string,
                        // in which case the email is stored.
                        PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobile) ? email : mobile);

                        String rongcloud_token = userInfoGson.getData().getRongcloud_token();
                        PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongcloud_token);
                        // The token is stored even when empty, but the callback only runs with a
                        // non-empty token, so an empty one stops the connect chain; failure
                        // callbacks do nothing, with the same effect.
                        if (!TextUtils.isEmpty(rongcloud_token)) {
                            callBack.successBack(rongcloud_token, data);
                        }
                    }

                    @Override
                    public void onExceptionError(Exception exception) {

                    }

                    @Override
                    public void noDataSuccess(String msg) {

                    }
                });
    }

    /**
     * Left empty; all view filling happens in initView and setData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Adds nothing to outState; the fragment rebuilds its display from its arguments bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
