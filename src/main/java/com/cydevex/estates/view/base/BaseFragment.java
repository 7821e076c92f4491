/*
 * Base fragment that runs initData lazily, once per created view and only after the view exists
 * and the fragment has been reported visible. Visibility can come from setUserVisibleHint, used by
 * pager adapters, or from onHiddenChanged, used by show and hide. The class also offers a shared
 * loading dialog, login navigation, an alert helper, and a status check that signs the user out on
 * codes 103 and 104. Network calls on the shared OkHttp client are cancelled whenever any subclass
 * pauses or is destroyed. Nothing here assigns mContext, so a subclass must set it before using
 * showLoading, goLogin, checkResponse or showAlertDialog.
 */
package com.cydevex.estates.view.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydevex.estates.ActivityManager;
import com.cydevex.estates.R;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.DialogExitUtil;
import com.cydevex.estates.util.DialogUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.LoginActivity;

/**
 * 功能：基础类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 系统的Context
     */
    public Context mContext = null;

    /**
     * The loading dialog is reused across calls; text_info is filled in by the dialog's display
     * listener and lets later calls only change the message.
     */
    public DialogUtil mDialog = null;

    public TextView text_info = null;

    protected String fragmentTitle;
    protected LayoutInflater inflater;
    /**
     * lazyLoad needs all three flags: isFirstLoad true, isVisible true and isPrepared true.
     */
    private boolean isFirstLoad = true;
    private boolean isVisible;
    private boolean isPrepared;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Resetting isFirstLoad here means a view created again, such as after returning from the
        // back stack, runs initData again.
        isFirstLoad = true;
        View view = initView(inflater, container, savedInstanceState);
        // Marked prepared only after initView returns, so initData can rely on the views that
        // initView created.
        isPrepared = true;
        // Loads now only if a visibility callback already set isVisible. Otherwise loading waits
        // for onVisible. A fragment that never gets either callback keeps isVisible false and
        // never runs initData.
        lazyLoad();
        return view;
    }

    /**
     * 判断是否登录：true 未登录；false 已登录
     */
    protected boolean isLoggedOut() {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        return token.isEmpty();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass instead of using the argument, so the flag
        // follows whatever value the superclass stored.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 当Fragment调用hide 或 show方法时执行
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }

    /**
     * 延迟加载<br>
     * isFirstLoad避免两次加载
     */
    protected void lazyLoad() {
        // For example, setUserVisibleHint(true) before the view exists returns here because
        // isPrepared is false. onCreateView then finds isVisible already true and loads, and later
        // visible events return because isFirstLoad is false.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        initData();
    }

    public String getTitle() {
        // Null and empty titles both come back as "".
        if (TextUtils.isEmpty(fragmentTitle))
            return "";

        return fragmentTitle;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.fragmentTitle = title;
    }

    public void showLoading(final String info) {

        // The first call builds the dialog, and its listener captures text_info from the inflated
        // layout and sets the message.
        if (mDialog == null) {
            mDialog = new DialogUtil(mContext, R.layout.dialog_loading, "", new DialogUtil.DisplayDialogListener() {

                @Override
                public void onClick(Dialog dialog, View view) {
                    text_info = (TextView) view.findViewById(R.id.text_info);
                    text_info.setText(info);
                }
            }, false);
        } else {
            // A reused dialog only has its message replaced. If text_info was never captured, a
            // fresh dialog is built instead.
            if (text_info != null) {
                text_info.setText(info);
            } else {
                mDialog = new DialogUtil(mContext, R.layout.dialog_loading, "", new DialogUtil.DisplayDialogListener() {

                    @Override
                    public void onClick(Dialog dialog, View view) {
                        text_info = (TextView) view.findViewById(R.id.text_info);
                        text_info.setText(info);
                    }
                }, false);
            }
        }
    }

    public void dissmissLoading() {
        // This dismisses the static DialogUtil.rs_dialog, not mDialog, so it acts on whichever
        // loading dialog DialogUtil last recorded.
        if (DialogUtil.rs_dialog != null && DialogUtil.rs_dialog.isShowing()) {
            DialogUtil.rs_dialog.dismiss();
        }

    }

    /**
     * 会前往登录页
     */
    public void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("type", "login");
        startActivity(intent);
    }

    /**
     * 快速跳转
     *
     * @param activity
     */
    public void intent(Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every fragment built on this class cancels all calls on the static shared client when it
        // pauses, not just its own calls.
        CompassRealOkUtil.cancelAll(CompassRealOkUtil.okHttpClient);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("BaseFragment.onDestroy--------");
        CompassRealOkUtil.cancelAll(CompassRealOkUtil.okHttpClient);
    }

    protected abstract void initData();

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void checkResponse(CompassResponse response) {
        // Status 104 or 103 is treated as the account being signed in elsewhere; a null response
        // or any other status does nothing.
        if (response != null && (response.getStatus() == 104 || response.getStatus() == 103)){
            // 账户在其他地方登录
            new DialogExitUtil(mContext, R.layout.dialog_notice, "", new DialogExitUtil.DisplayDialogListener() {
                @Override
                public void onClick(final Dialog dialog, View view) {
                    ((LinearLayout) view.findViewById(R.id.layout_dialog_one_button)).setVisibility(View.VISIBLE);
                    ((LinearLayout) view.findViewById(R.id.layout_dialog_two_button)).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.text_dialog_message)).setText(mContext.getString(R.string.mine_account_login_otherplace));
                    ((TextView) view.findViewById(R.id.popup_dialog_button_cancel)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears everything in order: closes the dialog, finishes the tracked
                            // activities, removes the token so isLoggedOut becomes true, empties
                            // the cached user info, opens login with type LOGIN_PAGE_KICKOFFLINE,
                            // and finishes the host activity.
                            dialog.dismiss();
                            ActivityManager.getInstance().finishAllActivity();
                            PreferenceUtil.removeKey("USERTOKEN_CURRENT");
                            PreferenceManager.getInstance().setUserInfo("");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("type", "LOGIN_PAGE_KICKOFFLINE");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                }
            }, false);
        }
    }

    /**
     * 提示框
     */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener positiveButtonClick,
                                String okText, DialogInterface.OnClickListener negativeButtonClick, String cancelText) {
        // Not cancelable, so the dialog closes only through its two buttons; a null listener
        // leaves that button closing the dialog with no further action.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(okText, positiveButtonClick);
        builder.setNegativeButton(cancelText, negativeButtonClick);
        builder.show();
    }
}
