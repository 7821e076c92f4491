/*
 * Base screen for activities with a five-view title bar whose left back image finishes or resets
 * the task. It binds the title views, builds a scale-down/scale-up animation set for subclasses,
 * and offers helpers for a shared loading dialog, navigation, phone calls and opening the demand
 * dialog screen. As the data listener, it turns network failure states into toasts, and
 * checkResponse forces a logout on status 103 or 104. The loading dialog is tracked both in
 * mDialog and in the static DialogUtil.rs_dialog, so showLoading and dissmissLoading are meant to
 * be paired. onPause cancels pending requests on the shared OkHttp client, and the delayed demand
 * dialog runs on a Timer thread.
 */
package com.cydevex.estates.view.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydevex.estates.ActivityManager;
import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.listener.OnDataListener;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.net.http.HttpException;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.DialogExitUtil;
import com.cydevex.estates.util.DialogUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.ui.DemandDialogActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class OtherBaseActivity extends BaseActivity implements OnDataListener {

    /**
     * Set to this activity in onCreate and null before then, so the dialog and intent helpers need
     * onCreate to have run.
     */
    public Context mContext = null;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which drops the bound
     * title view references.
     */
    public Unbinder unbinder = null;

    @BindView(R.id.img_back_left)
    public ImageView img_back_left;
    @BindView(R.id.img_title_right)
    public ImageView img_title_right;
    @BindView(R.id.text_title_left)
    public TextView text_title_left;
    @BindView(R.id.text_title_middle)
    public TextView text_title_middle;
    @BindView(R.id.text_title_right)
    public TextView text_title_right;

    /**
     * Message view inside the loading dialog. It is captured when showLoading first builds the
     * dialog and reused to change the text on later calls.
     */
    public TextView text_info;
    /**
     * Non-null while a loading dialog built by showLoading is active. dissmissLoading resets it so
     * the next showLoading builds a new dialog.
     */
    public DialogUtil mDialog;

    private String currentCallPhone = "";

    /**
     * Pending job and Timer for the delayed demand dialog. Each call to the five-argument
     * intentDemandDialog cancels the old pair and replaces both.
     */
    public TimerTask task;
    public Timer timer;

    /**
     * Bound by ButterKnife to the img_back_left view only; the switch has just that one case.
     */
    @OnClick(value = {R.id.img_back_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back_left:
                backFinish();
                break;
        }

    }

    /**
     * When this equals "1", both intentDemandDialog methods copy this activity's "intent model"
     * extra into the demand dialog bundle. Any other value, including null, sends only the three
     * ids.
     */
    public String isBundleData;

    public Animation upAnimation, downAnimation;
    public AnimationSet downAndUpAnimationSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding needs the layout to contain all five title view ids, so the content view must
        // already hold them when this runs.
        unbinder = ButterKnife.bind(this);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        downAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_down);
        upAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_up);

        // AnimationSet(true) makes both scale animations share the set's interpolator; subclasses
        // start downAndUpAnimationSet on a view to play them as one animation.
        downAndUpAnimationSet = new AnimationSet(true);
        downAndUpAnimationSet.addAnimation(downAnimation);
        downAndUpAnimationSet.addAnimation(upAnimation);
    }

    /**
     * Writes into the middle title text view, so it needs onCreate to have bound the views first.
     */
    public void setTitle(String strTitle) {
        text_title_middle.setText(strTitle);
    }

    /**
     * The first call (mDialog null) builds the dialog from dialog_loading, and its callback
     * captures text_info and sets the message. Later calls made while mDialog is set only replace
     * the text; for example, showLoading("A") then showLoading("B") leaves one dialog reading "B".
     */
    protected void showLoading(String info) { // 显示等待对话框

        final String current_info = info;

        if (mDialog == null) {
            mDialog = new DialogUtil(mContext, R.layout.dialog_loading, "", new DialogUtil.DisplayDialogListener() {

                @Override
                public void onClick(final Dialog d, View v) {

                    text_info = (TextView) v.findViewById(R.id.text_info);
                    text_info.setText(current_info);
                }

            }, false);
            // When the dialog is dismissed, this clears the static DialogUtil.rs_dialog but leaves
            // mDialog set, so a later showLoading takes the text-only branch.
            mDialog.rs_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DialogUtil.rs_dialog = null;
                }
            });
        } else {
            if (text_info != null) {
                text_info.setText(current_info);
            }
        }
    }

    /**
     * Acts only when the static dialog exists and is showing. It then dismisses it and clears both
     * the static reference and mDialog, so the next showLoading starts fresh; a dialog already
     * hidden is left as is.
     */
    public void dissmissLoading() {
        if (DialogUtil.rs_dialog != null && DialogUtil.rs_dialog.isShowing()) {
            DialogUtil.rs_dialog.dismiss();
            DialogUtil.rs_dialog = null;
            mDialog = null;
        }

    }

    private void backFinish() {
        // The equals call compares the "intent new task" extra with itself, so the branch is taken
        // whenever that extra is present, whatever its value. ActivityMain is then started with
        // NEW_TASK|CLEAR_TASK, replacing the whole task; otherwise this activity just finishes.
        if (getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) { // 判断是否新开任务栈

            Intent intent = new Intent(OtherBaseActivity.this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            finish();
        }
    }

    /**
     * Both branches open LoginActivity. Only when isLoggedOut() is true does the intent carry type
     * LOGIN_PAGE_UNLOGIN; otherwise no type extra is set.
     */
    public void goLoginPage() {

        if (isLoggedOut()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");

            startActivity(intent);
        } else {
            intent(LoginActivity.class);
        }
    }

    /**
     * Plain navigation helpers that start the given activity from mContext, the second one passing
     * the bundle as extras.
     */
    public void intent(Class activity) {
        Intent intent = new Intent(mContext, activity);
        startActivity(intent);
    }

    public void intent(Class activity, Bundle bundle) {
        Intent intent = new Intent(mContext, activity);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bound view references. The unbinder is nulled afterwards because it is only
        // good for one unbind.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // In-flight calls on the shared CompassRealOkUtil.okHttpClient are cancelled whenever this
        // screen pauses, not only when it is destroyed.
        CompassRealOkUtil.cancelAll(CompassRealOkUtil.okHttpClient);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("onBackPressed.onDestroy--------");
        // super.onBackPressed finishes the activity, and the transition is set right after so it
        // replaces the default exit animation with the slide pair.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    /**
     * Removes the stored USERTOKEN_CURRENT key and blanks the user info. It then opens
     * LoginActivity with type LOGIN_PAGE_KICKOFFLINE and finishes this screen.
     */
    private void releaseLogin() {
        LogUtil.i("releaseLogin()--------");
        PreferenceUtil.removeKey("USERTOKEN_CURRENT");
        PreferenceManager.getInstance().setUserInfo("");

        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("type", "LOGIN_PAGE_KICKOFFLINE");
        startActivity(intent);
        finish();
    }

    /**
     * Only logs; subclasses override this to handle request results.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        LogUtil.i("onSuccess----------");


    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        return null;
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {

        // State -200 shows the request-later message and -400 the network error message; any other
        // state is ignored with no feedback.
        switch (state) {
            case -200:
                ToastUtil.showToast(mContext, getString(R.string.notice_network_error_requestlater));
                break;
            case -400:
                ToastUtil.showToast(mContext, getString(R.string.notice_network_error));
                break;

        }

    }

    /**
     * The call intent is sent only from the permission success callback, with phone appended to a
     * tel: URI; when permission is refused, nothing happens.
     */
    public void call(final String phone) {
        PermissionManager.callPhonePermission(this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                OtherBaseActivity.this.startActivity(intent);
            }

            @Override
            public void fail(List<String> granted) {

            }
        });

    }

    /**
     * Without the call permission it requests it with code 111 and a rationale string; with it, it
     * dials currentCallPhone directly.
     */
    private void checkCallPermission() {
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if (!result) { // false 表示没有该权限
            PermissionManager.requestPermission(this, getString(R.string.notice_call_info), 111, Constant.PERMS_CALL_PHONE);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone)));
        }
    }

    @Override
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener, String positiveText, DialogInterface.OnClickListener onNegativeButtonClickListener, String negativeText) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

        dialog.setTitle(title);
        dialog.setMessage(message);
        // Not cancelable, so back presses and outside touches do not close the dialog; only one of
        // its two buttons does.
        dialog.setCancelable(false);

        dialog.setPositiveButton(positiveText, onPositiveButtonClickListener);
        dialog.setNegativeButton(negativeText, onNegativeButtonClickListener);
        dialog.show();
    }

    /**
     * 下线通知 ，跳转登录界面
     */
    public void checkResponse(CompassResponse compassResponse) {

        // A null response is only logged, with no dialog and no logout.
        if (compassResponse == null) {
            LogUtil.i("BaseActivity.compassResponse==null------");
            return;
        }

        LogUtil.i("compassResponse.getStatus()=" + compassResponse.getStatus());
        // Statuses 103 and 104 show a one-button notice that the account is logged in elsewhere;
        // any other status returns with no effect.
        if (compassResponse.getStatus() == 104 || compassResponse.getStatus() == 103) {

            new DialogExitUtil(mContext, R.layout.dialog_notice, "", new DialogExitUtil.DisplayDialogListener() {
                @Override
                public void onClick(final Dialog d, View v) {
                    // The notice layout holds both a one-button row and a two-button row; this
                    // shows the single-button row and hides the other.
                    LinearLayout layout_dialog_one_button = (LinearLayout) v.findViewById(R.id.layout_dialog_one_button);
                    layout_dialog_one_button.setVisibility(View.VISIBLE);
                    LinearLayout layout_dialog_two_button = (LinearLayout) v.findViewById(R.id.layout_dialog_two_button);
                    layout_dialog_two_button.setVisibility(View.GONE);


                    TextView text_dialog_message = (TextView) v.findViewById(R.id.text_dialog_message);
                    text_dialog_message.setText(mContext.getString(R.string.mine_account_login_otherplace));

                    TextView text_make_sure = (TextView) v.findViewById(R.id.popup_dialog_button_cancel);
                    text_make_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The order is: close the notice and clear its static reference,
                            // finish every activity tracked by ActivityManager, then call
                            // releaseLogin. That way the credentials are cleared and the login
                            // screen opens after the tracked screens are closed.
                            d.dismiss();
                            DialogExitUtil.rs_dialog = null;
                            ActivityManager.getInstance().finishAllActivity();
                            releaseLogin();

                        }
                    });
                }
            }, false);
        }
    }

    /**
     * Sends demand_type, from_page_id and from_type_id to DemandDialogActivity. When isBundleData
     * is "1", it also adds data "1" and the "intent model" object, which requires this activity to
     * have been started with extras, since getExtras is dereferenced.
     */
    public void intentDemandDialog(int demand_type, int from_page_id, int from_type_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("demand_type", demand_type);
        bundle.putInt("from_page_id", from_page_id);
        bundle.putInt("from_type_id", from_type_id);

        if ("1".equals(isBundleData)) {
            Bundle intentBundle = getIntent().getExtras();
            MyReleaseDemandGson myReleaseDemandGson = (MyReleaseDemandGson) intentBundle.getSerializable("intent model");
            bundle.putString("data", "1");
            bundle.putSerializable("intent model", myReleaseDemandGson);
        }
        startActivity(DemandDialogActivity.class, bundle);
    }

    /**
     * @param view        到时后设为可见
     * @param demand_type
     * @param from_page_id
     * @param from_type_id
     * @param second       多少秒后弹出需求对话框，再次调用时取消之前的 timer
     */
    public void intentDemandDialog(View view, int demand_type, int from_page_id, int from_type_id, int second) {
        // Both checks test task, since task and timer are always assigned together below.
        // Cancelling the old Timer and task drops the pending job, so only the latest call fires.
        if (task != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }

        // run executes on the Timer's background thread. The visibility change is therefore posted
        // to the view's UI thread, while the bundle is built and the activity started from the
        // timer thread.
        task = new TimerTask() {
            public void run() {
                view.post(() -> view.setVisibility(View.VISIBLE));

                Bundle bundle = new Bundle();
                bundle.putInt("demand_type", demand_type);
                bundle.putInt("from_page_id", from_page_id);
                bundle.putInt("from_type_id", from_type_id);

                if ("1".equals(isBundleData)) {
                    Bundle intentBundle = getIntent().getExtras();
                    MyReleaseDemandGson myReleaseDemandGson = (MyReleaseDemandGson) intentBundle.getSerializable("intent model");
                    bundle.putString("data", "1");
                    bundle.putSerializable("intent model", myReleaseDemandGson);
                }
                startActivity(DemandDialogActivity.class, bundle);
            }
        };

        // A fresh one-shot Timer is created on each call. The delay is second converted to
        // milliseconds, for example 5 gives 5000; a negative value makes schedule throw
        // IllegalArgumentException.
        timer = new Timer();
        timer.schedule(task, second * 1000);

    }

}
