/*
 * Runs a one-to-one RongIM chat screen whose MyConversationFragment sits at R.id.conversation and
 * whose peer id comes from the targetId query parameter of the intent URI. initData and
 * onNewIntent both call initLoadData. It fetches the peer's profile into infoGson, may auto-send
 * an opening listing message and a preset question, and gives the fragment its suggested
 * questions. infoGson is shared: the title-bar phone and complaint buttons and EventBus events 302
 * and 310 all read its first data entry. Other EventBus codes route chat link clicks to detail or
 * web screens. onActivityResult turns listings picked elsewhere into one text message to targetId.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.rongyun.MyConversationFragment;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.AttentionDevlmpGson;
import com.cydevex.estates.gson.AttentionHouseGson;
import com.cydevex.estates.gson.AttentionLandListGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.RongUserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigImQuesionGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.ShareReportRequest;
import com.cydevex.estates.request.rong.GetUserRongInfoRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.GifData;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.GuideDialogActivity;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends BaseEventActivity {
    /**
     * Assigned in initData; the click listeners and event handlers below use it to start screens
     * and dialogs, so it is null until initData runs.
     */
    private Context mContext;
    /**
     * RongIM user id of the chat peer, re-read from the intent URI on every initLoadData call.
     * onActivityResult sends picked listings to whatever value it holds then.
     */
    private String targetId;
    @BindView(R.id.base_title_left_img)
    ImageView base_title_left_img;
    @BindView(R.id.base_title_text)
    TextView base_title_text;
    /**
     * Peer profile; null until getUserRongInfo succeeds with a non-empty data list, and set back
     * to null on an empty response. Readers check it for null and then use data entry 0.
     */
    private RongUserInfoGson infoGson;
    @BindView(R.id.base_title_tel)
    ImageView base_title_tel;
    /**
     * Filled by the AppConfig question callback in initLoadData; the switch there picks one
     * section of it by conversation type.
     */
    private ConfigImQuesionGson.DataBean.ImQuestion questionBean;
    /**
     * Suggested questions handed to the fragment. It is not cleared between initLoadData calls, so
     * an unmatched conversation type keeps the earlier list.
     */
    private List<ConfigImQuesionGson.DataBean.ImQuestion.RentBean.DefaultBean> questionDBeanList;
    @BindView(R.id.base_title_agent)
    ImageView base_title_agent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initView and initLoadData read getIntent(). Without setIntent they would keep using the
        // URI and extras of the intent that first created the activity.
        setIntent(intent);
        initLoadData();
    }


    /**
     * Posts the current user token (preference USERTOKEN_CURRENT, empty if unset) to /emo/index.
     * Only a reply with status 1 and at least one item reaches the fragment. noData, exception and
     * fail replies are ignored.
     */
    private void getGifList() {
        ShareReportRequest shareReportRequest = new ShareReportRequest();
        shareReportRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        MyEasyHttp.create(ConversationActivity.this)
                .addUrl("/emo/index")
                .addPostBean(shareReportRequest)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        GifData gifData = GsonUtil.gsonToBean(result, GifData.class);
                        if (gifData != null && gifData.status == 1) {
                            if(gifData.getData().size() > 0){
                                // The fragment is looked up when the reply arrives, so the list
                                // goes to the fragment attached at that moment.
                                MyConversationFragment mConversationFragment = (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
                                mConversationFragment.setGif(gifData.getData());
                            }
                        }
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


    @Override
    public void initView() {
        // getData() must be non-null here. The title from the URI is only a placeholder:
        // getUserRongInfo replaces it with the peer nickname on success.
        String title = getIntent().getData().getQueryParameter("title");
        if (!TextUtils.isEmpty(title)) {
            LogUtil.i("title=====" + title);
            base_title_text.setText(title);
        }

        base_title_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        base_title_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoGson != null) {
                    // Each phone entry becomes an AllPhoneTelBean whose tel is area code plus
                    // number, e.g. area code "61" and tel "400" give "61400". The number chosen in
                    // the dialog goes to call(). An empty tel list shows no dialog.
                    List<RongUserInfoGson.DataBean.TelBean> dataList = infoGson.getData().get(0).getTel();
                    if (dataList.size() > 0) {
                        List<AllPhoneTelBean> list = new ArrayList<>();
                        for (RongUserInfoGson.DataBean.TelBean item : dataList) {
                            AllPhoneTelBean bean1 = new AllPhoneTelBean();
                            bean1.setArea_code(item.getArea_code());
                            bean1.setShowtel(item.getShowtel());
                            bean1.setTel(item.getArea_code() + item.getTel());
                            list.add(bean1);

                        }
                        BottomDialog.showAddDialog(mContext, "3", list, new BottomDialog.CallPhoneBack() {
                            @Override
                            public void callBack(String str) {
                                call(str);
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }
                }
            }
        });
        // Opens ActivityComplaint with type 1 and the peer's id (as a String), nickname and
        // company name. Nothing happens while the profile is not loaded.
        base_title_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoGson != null) {
                    Intent intent = new Intent(mContext, ActivityComplaint.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("agent_id", String.valueOf(infoGson.getData().get(0).getId()));
                    intent.putExtra("agent_name", infoGson.getData().get(0).getNickname());
                    intent.putExtra("agent_company", infoGson.getData().get(0).getCompany_name());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // mContext is set before initLoadData and getGifList, because their callbacks and the
        // listeners use it.
        mContext = this;
        initLoadData();
        getGifList();
        // The guide screen opens whenever the ImGuide preference equals "1"; this class does not
        // change that preference.
        if (PreferenceManager.getInstance().getImGuide().equals("1")) {
            startActivity(GuideDialogActivity.class);
        }
    }

    /**
     * The number is stored first so that checkCallPermission, which takes no argument, can dial
     * it. From API 23 (M) the CALL_PHONE runtime permission is checked. Older systems dial
     * straight away with ACTION_CALL.
     */
    public void call(String Tel) {
        currentCallPhone = Tel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermission();
        } else {
            // 说明系统是6.0以下版本
            LogUtil.i("call()------phone=" + Tel);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Tel));
            startActivity(intent);
        }
    }

    /**
     * Last number passed to call(); empty until the first call.
     */
    private String currentCallPhone = "";

    /**
     * If the permission is missing it is requested with request code 111, and nothing is dialled
     * during this call. If it is already granted, currentCallPhone is dialled with ACTION_CALL.
     */
    private void checkCallPermission() {
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if (!result) {
            PermissionManager.requestPermission(this, getString(R.string.notice_call_info), 111, Constant.PERMS_CALL_PHONE);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onMultiClick(View view) {
    }


    private void initLoadData() {
        Uri data1 = getIntent().getData();
        // The intent URI must be non-null. A missing or empty targetId skips the profile fetch,
        // the opening message and the quiz, but the suggested-question step below still runs.
        targetId = data1.getQueryParameter("targetId");
        String quiz = getBundleValue("house quiz");
        getBundleValue("house quiz isshown");
        // houseId + targetId is the key in Constant.rongImHash that marks an opening message as
        // already sent for this listing and peer.
        String houseId = getBundleValue("houseId");
        if (!(TextUtils.isEmpty(targetId))) {
            getUserRongInfo(targetId);
            // initIMLink adds the key to rongImHash only in its send success callback. The check
            // below therefore sees only what earlier sends have recorded by now.
            initIMLink(targetId);

            //官聊----------------------
            if ((quiz != null) && (!quiz.isEmpty())) {
                // && binds tighter than ||. The quiz is sent when the key is absent, or when the
                // quiz matches none of the four preset strings. Example: key present and quiz
                // equal to str_rong_house means no send. Key present and any other text means it
                // is sent.
                if ((!Constant.rongImHash.containsKey(houseId + targetId)) || (!quiz.equals(getString(R.string.str_rong_house)))
                        && (!quiz.equals(getString(R.string.str_rong_land)))
                        && (!quiz.equals(getString(R.string.str_rong_devlmpt)))
                        && (!quiz.equals(getString(R.string.str_rong_apt)))) {
                    sendQuiz(targetId, quiz);
                }
            }
            //----------------------------
            LogUtil.i("targetId=====" + targetId);
            LogUtil.i("-----当前userId=" + RongIM.getInstance().getCurrentUserId());
        } else {
            LogUtil.i("targetId=====" + "为空！！！！！");
        }
        // Looked up once here and used only at the end, when the question list is non-empty.
        MyConversationFragment mConversationFragment = (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        //@官聊IM建议问题-------------------
        String conversationType = PreferenceManager.getInstance().getConversationType(targetId);
        if ((conversationType != null) && !conversationType.isEmpty()) {
            AppConfig.getInstance().getConfigImQuestionData(new AppConfig.ConfigImQuesionCallBack() {
                @Override
                public void success(ConfigImQuesionGson.DataBean.ImQuestion im_question) {
                    questionBean = im_question;
                }
            });
            // Each of the five known types selects the matching section's default questions. Any
            // other value leaves questionDBeanList as it was.
            switch (conversationType) {
                case "buy":
                    questionDBeanList = questionBean.getBuy().get_default();
                    break;
                case "rent":
                    questionDBeanList = questionBean.getRent().get_default();
                    break;
                case "land_buy":
                    questionDBeanList = questionBean.getLand_buy().get_default();
                    break;
                case "land_rent":
                    questionDBeanList = questionBean.getLand_rent().get_default();
                    break;
                case "development":
                    questionDBeanList = questionBean.getDevelopment().get_default();
                    break;
            }
        }
        // An empty or missing list leaves the fragment's questions untouched.
        if ((questionDBeanList != null) && (questionDBeanList.size() > 0)) {
            mConversationFragment.setQuiz(questionDBeanList);
        }
    }


    //官聊发送消息
    private void sendQuiz(String targetId, String quiz) {
        // Sends the quiz as a private TextMessage. The outcome is ignored and, unlike initIMLink,
        // nothing is recorded in rongImHash, so later opens can send it again.
        TextMessage thisQuiz = new TextMessage(quiz);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, thisQuiz);
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Saves the conversation type, then sends the "data" extra, with "house extra" attached if
     * present, as the opening message. The send is skipped if houseId + targetId is already in
     * rongImHash. Example: houseId "12" and targetId "u5" give key "12u5"; a null houseId gives
     * "nullu5" through Java string concatenation.
     */
    private void initIMLink(String targetId) {
        String houseId = getBundleValue("houseId");
        String house_extra = getBundleValue("house extra");
        String type = getBundleValue("house TYPE");
        if ((type != null) && !(type.isEmpty())) {
            PreferenceManager.getInstance().setConversationType(targetId, type);
        }
        if (!Constant.rongImHash.containsKey(houseId + targetId)) {//当前对象房源有没有发过消息
            String data = getBundleValue("data");
            LogUtil.i("-----当前initMsg：" + data);
            if (!TextUtils.isEmpty(data)) {
                TextMessage rongImTxt = new TextMessage(data);
                if((house_extra!=null) && !(house_extra.isEmpty())){
                    rongImTxt.setExtra(house_extra);
                }
                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rongImTxt);
                RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        // Marking only on success means a failed send is tried again the next time
                        // the chat opens with the same extras.
                        Constant.rongImHash.put(houseId + targetId, "");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    }

    /**
     * Posts the peer's rongcloud id to getMemberInfoByRongcloud. A non-empty reply sets infoGson,
     * the title, the online dot and the agent button, then refreshes RongIM's cached UserInfo for
     * that id. Other callbacks do nothing.
     */
    private void getUserRongInfo(String rongcloud) {

        GetUserRongInfoRequest getRongRequest = new GetUserRongInfoRequest();
        getRongRequest.setRongcloud(rongcloud);

        LogUtil.i("######requestInfo=" + new Gson().toJson(getRongRequest));
        MyEasyHttp.create(this)
                .addUrl(BaseService.getMemberInfoByRongcloud)
                .addPostBean(getRongRequest)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        infoGson = GsonUtil.gsonToBean(result, RongUserInfoGson.class);
                        if ((infoGson != null) && (infoGson.getData().size() > 0)) {
                            final String u_name = infoGson.getData().get(0).getNickname();

                            final String u_header = infoGson.getData().get(0).getHeadimg();

                            String configJson = AppConfig.getInstance().getAppConfig();
                            AppConfigGson configGson = new Gson().fromJson(configJson, AppConfigGson.class);
                            String img_domain_name = configGson.getData().getImg_domain_name();
                            String u_heade = "";
                            if (!u_header.contains("https://") && !u_header.contains("http://")) {
                                u_heade = img_domain_name + u_header;
                            } else {
                                u_heade = u_header;
                            }
                            base_title_text.setText(u_name);
                            // Green dot when show_active_arr is present and its type is 1. Orange
                            // in every other case, including a missing show_active_arr.
                            if ((infoGson != null) && (infoGson.getData().size() > 0) && (infoGson.getData().get(0).getShow_active_arr() != null) && (infoGson.getData().get(0).getShow_active_arr().getType() == 1)) {
                                base_title_text.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.shape_green5_point), null);
                            } else {
                                base_title_text.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.shape_orange5_point), null);
                            }
                            // Only for site key "znz": the agent button is hidden for a peer whose
                            // types is 1 and shown otherwise. Other sites keep the layout's
                            // visibility.
                            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                                if (infoGson != null) {
                                    if (1 == infoGson.getData().get(0).getTypes()) {
                                        base_title_agent.setVisibility(View.GONE);
                                    } else {
                                        base_title_agent.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Keyed by the same rongcloud id used as targetId, so chat bubbles
                            // from this peer pick up the fetched name and avatar.
                            UserInfo mUserInfo = new UserInfo(rongcloud, u_name, Uri.parse(u_heade));
                            LogUtil.i("rong-------userinfo--------" + u_heade);
                            // Only this member's entry is refreshed; the app's provider
                            // (MyApplication) keeps answering every other userId.
                            RongIM.getInstance().refreshUserInfoCache(mUserInfo);
                        } else {
                            // Reset so the phone, complaint and agent handlers treat the peer as
                            // unknown and do nothing.
                            infoGson = null;
                        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy
        // unregisters it, so events stop reaching a finished activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns the text after the first occurrence of tag, cut at "?" if the remainder has one,
     * otherwise at "/". Returns null if the tag is absent. Example: "x/rent/detail/hid/123?a=1"
     * with tag "rent/detail/hid/" gives "123", and "x/house_info/45/" with "house_info/" gives
     * "45".
     */
    private String getUrlId(String result, String tag) {
        String string = null;
        String[] splitLiveList = StringUtils.splitStr(result, tag);
        if (splitLiveList.length >= 2) {
            String[] splitLive;
            String s = splitLiveList[1];
            if (s.contains("?")) {
                splitLive = StringUtils.splitStr(splitLiveList[1], "\\?");
            } else {
                splitLive = StringUtils.splitStr(splitLiveList[1], "/");
            }
            string = splitLive[0];
            LogUtil.i("onMessageLinkClick---分割id---", string);
        }

        return string;
    }

    /**
     * Returns what follows the first "id=" up to the next "&", or null if "id=" is absent.
     * Example: "p?id=9&t=2" gives "9".
     */
    private String getUrlIdNew(String result) {
        String string = null;
        String[] splitLiveList = StringUtils.splitStr(result, "id=");
        if (splitLiveList.length >= 2) {
            String[] splitLive;
            splitLive = StringUtils.splitStr(splitLiveList[1], "&");
            string = splitLive[0];
            LogUtil.i("onMessageLinkClick---分割id---", string);
        }

        return string;
    }

    // 消息事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        // Code 301 carries a clicked link. Patterns are tested top to bottom and the first match
        // wins, so a link containing two patterns goes to the earlier branch.
        if (messageEvent.getCode() == 301) {
            String result = messageEvent.getResult();
            if (result.contains("rent/detail/hid/")) {
                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                intent.putExtra("search_type", "dealtype_rent");
                intent.putExtra("houseId", getUrlId(result, "rent/detail/hid/"));
                mContext.startActivity(intent);
            } else if (result.contains("buy/detail/hid/")) {
                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                intent.putExtra("search_type", "dealtype_used");
                intent.putExtra("houseId", getUrlId(result, "buy/detail/hid/"));
                mContext.startActivity(intent);
            } else if (result.contains("house_info/")) {
                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                intent.putExtra("houseId", getUrlId(result, "house_info/"));
                mContext.startActivity(intent);
            } else if (result.contains("land/detail/hid/")) {
                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                intent.putExtra("search_type", "dealtype_land");
                intent.putExtra("houseId", getUrlId(result, "land/detail/hid/"));
                mContext.startActivity(intent);
            } else if (result.contains("development/detail/dve_pt/")) {
                Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                intent.putExtra("developerment_id", getUrlId(result, "development/detail/dve_pt/"));
                intent.putExtra("search_type", "dealtype_newhouse");
                mContext.startActivity(intent);
            } else if (result.contains("development_info/")) {
                Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                // The id goes as text, as for dve_pt links; the detail screen reads it as a number.
                intent.putExtra("developerment_id", getUrlId(result, "development_info/"));
                intent.putExtra("search_type", "dealtype_newhouse");
                mContext.startActivity(intent);
            } else if (result.contains("news/detail/id/")) {
                WebViewIntent.intentNewDetail(mContext, getUrlId(result, "news/detail/id/"));
            } else if (result.contains("buy/buy_detail")) {
                Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                intent.putExtra("search_type", "dealtype_buy");
                intent.putExtra("houseId", getUrlIdNew(result));
                mContext.startActivity(intent);
            } else if (result.contains("development/dev_detail")) {
                Intent intent = new Intent(mContext, ActivityDetailDvlpmtNew.class);
                intent.putExtra("developerment_id", getUrlIdNew(result));
                intent.putExtra("search_type", "dealtype_newhouse");
                mContext.startActivity(intent);
            } else if (result.contains("rent/rent_detail")) {
                Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                intent.putExtra("search_type", "dealtype_rent");
                intent.putExtra("houseId", getUrlIdNew(result));
                mContext.startActivity(intent);
            } else {
                // A link that matches no pattern is opened as a web page as it stands.
                WebViewIntent.intentUrl(mContext, result);
            }
        } else if (messageEvent.getCode() == 302) {
            if (infoGson != null) {
                List<RongUserInfoGson.DataBean.TelBean> dataList = infoGson.getData().get(0).getTel();
                if (dataList.size() > 0) {
                    List<AllPhoneTelBean> list = new ArrayList<>();
                    for (RongUserInfoGson.DataBean.TelBean item : dataList) {
                        AllPhoneTelBean bean1 = new AllPhoneTelBean();
                        bean1.setArea_code(item.getArea_code());
                        bean1.setShowtel(item.getShowtel());
                        bean1.setTel(item.getArea_code() + item.getTel());
                        list.add(bean1);

                    }
                    BottomDialog.showAddDialog(mContext, "3", list, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String str) {
                            call(str);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            }

        } else if (messageEvent.getCode() == 303) {
            // Code 303 passes the event result unchanged as the "data" extra of the location
            // screen.
            Intent intent = new Intent(mContext, ActivityLocation.class);
            intent.putExtra("data", messageEvent.getResult());
            startActivity(intent);
        } else if (messageEvent.getCode() == 310) {
            // Code 310 works only for site key "znz" with a loaded profile. A peer whose types is
            // 1 gets the agent button hidden instead of a screen; any other peer opens the agent
            // detail with the id as getId returns it.
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                if (infoGson != null) {
                    if (1 == infoGson.getData().get(0).getTypes()) {
                        base_title_agent.setVisibility(View.GONE);
                    } else {
                        Intent intent = new Intent(mContext, ActivityDetailAgentNew.class);
                        intent.putExtra("agent_id", infoGson.getData().get(0).getId());
                        startActivity(intent);
                    }
                }
            }
        } else if (messageEvent.getCode() == 311) {
            // Code 311 opens the result URL through WebViewIntent's no-token, no-title entry with
            // an empty title.
            WebViewIntent.intentUrlNoTokenAndTile(mContext, messageEvent.getResult(),"");
        } else if (messageEvent.getCode() == 318) {
            Intent intent = new Intent(mContext, ActivityDetailApt.class);
            // Integer.parseInt throws NumberFormatException for an empty or non-numeric result, so
            // code 318 needs a plain integer id.
            int any_id = Integer.parseInt(messageEvent.getResult());
            intent.putExtra("apt_id", any_id);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int setContentView() {
        // The conversation layout must hold the MyConversationFragment with id R.id.conversation,
        // which getGifList and initLoadData look up.
        return R.layout.conversation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("-----------", "-----" + requestCode + "----" + resultCode);
        // Dispatch is by resultCode only; requestCode is logged but not checked. For each code,
        // the listing text of every item is appended in list order into one TextMessage sent to
        // the current targetId.
        if (resultCode == 200) {//收藏房源IM
            if ((data.getSerializableExtra("data") != null)) {
                List<AttentionHouseGson.DataBean> gsonList = (List<AttentionHouseGson.DataBean>) data.getSerializableExtra("data");
                if (gsonList.size() > 0) {
                    String initIMData = "";
                    TextMessage rongImTxt;
                    for (AttentionHouseGson.DataBean item : gsonList) {
                        // Older favourites lists use initMsg with numeric ids: an empty type for
                        // houses, housetype_land for land, and dealtype_newhouse with
                        // development_id for developments.
                        initIMData += initMsg("", String.valueOf(item.getHouse_id()));
                    }
                    rongImTxt = new TextMessage(initIMData);
                    // The extra is attached only when the builder returns non-empty text, so a
                    // message can be sent with body text and no extra.
                    String initExtra = initExtra2House(gsonList);
                    if ((initExtra != null) && !(initExtra.isEmpty())) {
                        rongImTxt.setExtra(initExtra);
                    }
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rongImTxt);
                    RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        } else if (resultCode == 201) {//land-------------------
            if ((data.getSerializableExtra("data") != null)) {
                List<AttentionLandListGson.DataBean> gsonList = (List<AttentionLandListGson.DataBean>) data.getSerializableExtra("data");
                if (gsonList.size() > 0) {
                    String initIMData = "";
                    TextMessage rongImTxt;
                    for (AttentionLandListGson.DataBean item : gsonList) {
                        // The land branch is the same as the house branch, apart from the
                        // housetype_land type and the land-specific extra builder.
                        initIMData += initMsg("housetype_land", String.valueOf(item.getHouse_id()));
                    }
                    rongImTxt = new TextMessage(initIMData);

                    String initExtra = initExtra2Land(gsonList);
                    if ((initExtra != null) && !(initExtra.isEmpty())) {
                        rongImTxt.setExtra(initExtra);
                    }
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rongImTxt);
                    RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        } else if (resultCode == 202) {//devlmpt-------------------
            if ((data.getSerializableExtra("data") != null)) {
                List<AttentionDevlmpGson.DataBean> gsonList = (List<AttentionDevlmpGson.DataBean>) data.getSerializableExtra("data");
                if (gsonList.size() > 0) {
                    String initIMData = "";
                    TextMessage rongImTxt;
                    for (AttentionDevlmpGson.DataBean item : gsonList) {
                        // Developments pass development_id rather than house_id, with the fixed
                        // type dealtype_newhouse.
                        initIMData += initMsg("dealtype_newhouse", String.valueOf(item.getDevelopment_id()));
                    }
                    rongImTxt = new TextMessage(initIMData);

                    String initExtra = initExtra2Dvl(gsonList);
                    if ((initExtra != null) && !(initExtra.isEmpty())) {
                        rongImTxt.setExtra(initExtra);
                    }
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rongImTxt);
                    RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        } else if (resultCode == 302) {//devlmpt-------------------
            if ((data.getSerializableExtra("data") != null)) {
                List<DevlmpListNewGson.DataBeanX.DataBean> gsonList = (List<DevlmpListNewGson.DataBeanX.DataBean>) data.getSerializableExtra("data");
                if (gsonList.size() > 0) {
                    String initIMData = "";
                    TextMessage rongImTxt;
                    for (DevlmpListNewGson.DataBeanX.DataBean item : gsonList) {
                        initIMData += initNewMsg("dealtype_newhouse", item.getUuid());
                    }

                    rongImTxt = new TextMessage(initIMData);

                    String initExtra = initExtra2DvlNew(gsonList);
                    if ((initExtra != null) && !(initExtra.isEmpty())) {
                        rongImTxt.setExtra(initExtra);
                    }
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rongImTxt);
                    RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        } else if (resultCode == 301) {
            if ((data.getSerializableExtra("data") != null)) {
                List<HouseListNewGson.DataBeanX.DataBean> gsonList = (List<HouseListNewGson.DataBeanX.DataBean>) data.getSerializableExtra("data");
                if (gsonList.size() > 0) {
                    String initIMData = "";
                    TextMessage rongImTxt;
                    for (HouseListNewGson.DataBeanX.DataBean item : gsonList) {
                        // Result code 301 carries newer house list items, each using its own deal
                        // type, so one message can mix rent and buy listings.
                        initIMData += initNewMsg(item.getDeal_type(), item.getUuid());
                    }
                    rongImTxt = new TextMessage(initIMData);

                    String initExtra = initExtra2HouseNew(gsonList);
                    if ((initExtra != null) && !(initExtra.isEmpty())) {
                        rongImTxt.setExtra(initExtra);
                    }
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rongImTxt);
                    RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        }
    }

    /**
     * A private holder for a single rongcloud id with a getter and setter; getUserRongInfo builds
     * its request with GetUserRongInfoRequest.
     */
    private class UserInfoRequest {
        private String rongcloud;

        public String getRongcloud() {
            return rongcloud;
        }

        public void setRongcloud(String rongcloud) {
            this.rongcloud = rongcloud;
        }
    }
}
