/*
 * Shows a dialog-style screen filled from an AlertCBean passed in the bundle, and lets the user
 * open a private RongIM chat from it. initView reads the bundle beans and intent extras into
 * fields, fills five labels, and wires the close button and the chat row. Tapping the chat row
 * asks for microphone permission. On success, goChat connects first if Constant.RONG_CONNECT_ID is
 * empty. Then beginChat opens the conversation with the stored rid, name and development bean. The
 * extras must therefore be read in initView before any tap can reach beginChat.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.response.development.AlertCBean;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class DvlpmtSDialogActivity extends BaseEventActivity {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.lin_im)
    LinearLayout lin_im;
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
    private Context mContext;
    /**
     * Development details passed under "bean". beginChat dereferences this bean and its data
     * without checks, so the chat path needs it to be non-null.
     */
    private DevelopmentInfo2Response mDevelopmentInfoResponse;

    int id;
    /**
     * Conversation target handed to RongIM. beginChat opens a chat only when both rid and name are
     * non-null.
     */
    String rid;
    String name;
    /**
     * Not used here except as a value placed into the bundle that constationBundle builds for the
     * conversation.
     */
    String quiz;

    @Override
    protected int setContentView() {
        return R.layout.activity_dvlpmts_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected void initView() {
        mContext = this;
        // 顶部的状态栏设置为透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        AlertCBean bean = (AlertCBean) getBundleSerializable("data");
        mDevelopmentInfoResponse = (DevelopmentInfo2Response) getBundleSerializable("bean");
        // The launching intent must carry extras, since each of these lines dereferences
        // getExtras() directly.
        id = getIntent().getExtras().getInt("id");
        rid = getIntent().getExtras().getString("rid");
        name = getIntent().getExtras().getString("name");
        quiz = getIntent().getExtras().getString("quiz");
        // The five labels are filled only when an AlertCBean was passed; otherwise they keep the
        // layout's text. Once the bean exists, its getData() is used without a check.
        if (bean != null) {

            tv_1.setText(bean.getData().getTitle());
            tv_2.setText(bean.getData().getInfo1());
            tv_3.setText(bean.getData().getInfo2());
            tv_4.setText(bean.getData().getTel1());
            tv_5.setText(bean.getData().getTel2());

        }
        lin_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat starts only after microphone permission is granted. A denial reaches
                // the empty fail callback and nothing happens.
                PermissionManager.microphonePermission(DvlpmtSDialogActivity.this, new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        goChat();
                    }

                    @Override
                    public void fail(List<String> deniedPermissions) {

                    }
                });

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void goChat() {
        // An empty connect id sends the flow through initRongCloud, and beginChat then runs from
        // its success callback. With a non-empty id, the chat starts at once.
        if (TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String result) {
                    beginChat();
                }
            });
        } else {
            beginChat();
        }

    }

    //开始聊天
    private void beginChat() {
        if (rid != null && name != null) {
            // The development id is turned into a String by concatenation. It is bundled with the
            // whole development bean, quiz and the two fixed labels, and passed as extras with the
            // conversation.
            Bundle bundle = constationBundle("dealtype_newhouse", mDevelopmentInfoResponse.getData().getBasic_data().getDevelopment_id() + "", mDevelopmentInfoResponse, quiz, "development");
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, rid, name, bundle);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
