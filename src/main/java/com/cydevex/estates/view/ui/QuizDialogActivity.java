/*
 * Shows a translucent panel of preset chat questions for a listing and opens a RongIM private chat
 * with the listing's contact. The bundle's "type" picks the question list from the cached
 * IM-question config, and one row is inflated per question. Tapping a row requires login and
 * microphone permission, then goChat makes sure RongCloud is connected before beginChat runs.
 * beginChat asks the user to bind an email or phone if neither is set, or else starts the
 * conversation and closes with result 2061. An outside tap, the back key and a started chat all
 * report 2061 to the caller.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.bean.HouseInfoBean;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigImQuesionGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.house.HouseDetailResponse;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class QuizDialogActivity extends BaseEventActivity {
    /**
     * Questions for the current type. It stays null when the type matches no branch below.
     */
    private List<ConfigImQuesionGson.DataBean.ImQuestion.RentBean.DefaultBean> questionDBeanList;
    private ConfigImQuesionGson.DataBean.ImQuestion questionBean;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    /**
     * Listing kind from the bundle: "development", "land_buy", "land_rent", "buy" or "rent".
     */
    private String type;
    private Context mContext;
    /**
     * Exactly which of these bundle objects is non-null decides whose chat beginChat opens.
     */
    private HouseDetailResponse houseDetailResponse;
    private HouseInfoBean houseInfoBean;
    private DevelopmentInfo2Response developmentInfo2Response;

    @Override
    protected int setContentView() {
        return R.layout.activity_quiz_dialog;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        type = getBundleValue("type");
        developmentInfo2Response = (DevelopmentInfo2Response) getBundleSerializable("data");
        houseDetailResponse = (HouseDetailResponse) getBundleSerializable("value");
        houseInfoBean = (HouseInfoBean) getBundleSerializable("house serializable");
        // questionBean is read straight after this call, so the callback must run before
        // getConfigImQuestionData returns for any list to be chosen.
        AppConfig.getInstance().getConfigImQuestionData(new AppConfig.ConfigImQuesionCallBack() {
            @Override
            public void success(ConfigImQuesionGson.DataBean.ImQuestion im_question) {
                questionBean = im_question;
            }
        });
        // Only "development" also needs the development data. Every other branch matches on type
        // alone, and an unknown type leaves the list null, which adds no rows and no outside-tap
        // listener.
        if (developmentInfo2Response != null && "development".equals(type)) {
            questionDBeanList = questionBean.getDevelopment().get_default();
        } else if ("land_buy".equals(type)) {// 买地
            questionDBeanList = questionBean.getLand_buy().get_default();
        } else if ("land_rent".equals(type)) {// 租地
            questionDBeanList = questionBean.getLand_rent().get_default();
        } else if ("buy".equals(type)) {// 买房
            questionDBeanList = questionBean.getBuy().get_default();
        } else if ("rent".equals(type)) {// 租房
            questionDBeanList = questionBean.getRent().get_default();
        }
        if (questionDBeanList != null) {
            for (final ConfigImQuesionGson.DataBean.ImQuestion.RentBean.DefaultBean item : questionDBeanList) {
                // Each inflated row shows the question title, and its text is later used as the
                // chat title.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_quiz, null);
                final TextView textView = view1.findViewById(R.id.tv_quiz);
                textView.setText(item.getTitle());
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLoggedOut()) {
                            goLoginPage();
                        } else {
                            // The chat starts only after microphone permission is granted.
                            PermissionManager.microphonePermission(QuizDialogActivity.this, new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    goChat(textView.getText().toString());
                                }

                                // A denied permission leaves the panel open with nothing changed.
                                @Override
                                public void fail(List<String> mPermissionList) {

                                }
                            });
                        }
                    }
                });
                lin_main.addView(view1);
            }
            // Tapping outside the panel closes with result 2061, the same code used by the back key
            // and by starting a chat.
            rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lin_main.setVisibility(View.GONE);
                    setResult(2061);
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View v) {

    }

    private void goChat(String title) {
        // An empty RONG_CONNECT_ID means no RongCloud connection yet. initRongCloud connects first
        // and starts the chat from its callback; otherwise the chat starts at once.
        if (TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String token) {
                    beginChat(title);
                }
            });
        } else {
            beginChat(title);
        }
    }

    private void beginChat(String title) {
        String data = PreferenceManager.getInstance().getUserInfo();
        Gson gson = new Gson();
        UserInfoGson userInfoGson = gson.fromJson(data, UserInfoGson.class);
        // The user needs an account or a connect phone. If both are empty, the bind screen opens
        // with type 1 and request code 1070 and this panel stays open.
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent it = new Intent(mContext, ActivityBindEmailOrPhone.class);
            it.putExtra("type", 1);
            startActivityForResult(it,
                    1070);
        } else {
            // Development data wins when both objects are present. If neither is present, nothing
            // happens and the panel stays open.
            if (developmentInfo2Response != null) {
                DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean item = developmentInfo2Response.getData().getBasic_data().getConsultation();
                // Records the IM click with the development id, the consultant's types and id, and
                // the constant 8, before the chat opens.
                IMClickParams.setIMClickPost(QuizDialogActivity.this, developmentInfo2Response.getData().getBasic_data().getDevelopment_id(),
                        item.getTypes() + "", item.getId() + "", 8);
                // The conversation bundle carries "dealtype_newhouse", the development id as text,
                // the full response, the tapped question and the fixed kind "development".
                Bundle b = constationBundle("dealtype_newhouse",
                        developmentInfo2Response.getData().getBasic_data().getDevelopment_id() + "",
                        developmentInfo2Response,
                        title,
                        "development");
                RongIM.getInstance().startConversation(
                        mContext,
                        Conversation.ConversationType.PRIVATE,
                        item.getRongcloud(),
                        item.getNickname(), b);
                setResult(2061);
                finish();
            } else if (houseDetailResponse != null) {
                HouseDetailResponse.DataBean.AgentDataBean item = houseDetailResponse.getData().getAgent_data();
                IMClickParams.setIMClickPost(QuizDialogActivity.this, houseDetailResponse.getData().getBasic_data().getHouse_id(),
                        houseDetailResponse.getData().getBasic_data().getIs_type() + "", item.getId() + "", 8);
                Bundle b = null;
                // Same bundle as the development case, except the kind is the screen's own type
                // string and the id is the house id.
                b = constationBundle("dealtype_newhouse",
                        houseDetailResponse.getData().getBasic_data().getHouse_id() + "",
                        houseDetailResponse,
                        title,
                        type);
                // The agent's rongcloud id is the chat target and the agent's name is its title.
                RongIM.getInstance().startConversation(
                        mContext,
                        Conversation.ConversationType.PRIVATE,
                        item.getRongcloud(),
                        item.getName(), b);
                setResult(2061);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result and hides the panel before the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2061);
            lin_main.setVisibility(View.GONE);
        }
        // The back key then reaches the default handling, which for back normally finishes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Dropping the transition after every finish makes all close paths (outside tap, back,
        // started chat) disappear without an animation.
        overridePendingTransition(0, 0);
    }
}
