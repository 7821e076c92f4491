/*
 * Sets up Google sign-in on one of two screens, chosen by a type string: "0" means the login
 * screen and any other value means the account screen. initGooglePlus must run first. It stores
 * the activity in static fields, builds the sign-in options and an auto-managed GoogleApiClient,
 * and replaces the SignInButton's content with an image or a text view. A click on that view
 * starts the sign-in intent from the stored activity, so the result comes back to that activity's
 * onActivityResult. The other members read the same static state: setGoogleState needs a prior
 * account-screen init, and the start/stop helpers only act once a client exists.
 */
package com.cydevex.estates.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.view.ActivityAcount;
import com.cydevex.estates.view.LoginActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

public class GooglePlusHelper {
    /**
     * Holds the last activity passed to initGooglePlus; the client builder and showAlertDialog use
     * it, so it is null until init runs.
     */
    public static Context mContext;
    private static GoogleApiClient mGoogleApiClient;
    /**
     * Created only on the account screen; setGoogleState changes its text and color in place.
     */
    public static TextView googleTextView;

    private static LoginActivity mActivityLoginByPhone;
    private static ActivityAcount mActivityAcount;
    /**
     * Every branch in this class compares only with "0", so any other value is handled as the
     * account page.
     */
    public static String pageType = "";//0 登录页 1 绑定页面

    /**
     * The casts below need a LoginActivity when type is "0", otherwise an ActivityAcount, and in
     * both cases a FragmentActivity for enableAutoManage; a wrong activity throws
     * ClassCastException.
     */
    @SuppressLint("ResourceType")
    public static void initGooglePlus(Activity activity, String type, SignInButton loginButton_google) {
        mContext = activity;
        pageType = type;
        if (pageType.equals("0")) {
            mActivityLoginByPhone = (LoginActivity) activity;
        } else {
            mActivityAcount = (ActivityAcount) activity;
        }

        // Requests email, profile, account ID and an ID token for the given server client ID, so
        // the signed-in account handed back to the activity carries these fields.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .build();

        // enableAutoManage ties connect and disconnect to the activity's lifecycle. A failure
        // listener is registered both through addOnConnectionFailedListener and through the
        // auto-manage call.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(new MyGoogleConnectionCallbacks())
                .addOnConnectionFailedListener(new MyGoogleConnectionFaliedListeners())
                .enableAutoManage((FragmentActivity) mContext, new MyGoogleConnectionFaliedListeners())
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();

        // Removes the SignInButton's own content so only the custom view added below is shown.
        loginButton_google.removeAllViews();
        if (pageType.equals("0")) {
            ImageView imageView = new ImageView(mActivityLoginByPhone);
            imageView.setImageResource(R.mipmap.login_gg);
            loginButton_google.addView(imageView);
            imageView.setOnClickListener(new MyClickListener());
        } else {
            googleTextView = new TextView(mActivityAcount);
            googleTextView.setPadding(26, 26, 26, 26);
            // A bind state of 0 shows the bind label in gray; any other value shows the unbind
            // label in the default color.
            if (mActivityAcount.mBindBean.getGoogle() == 0) {
                googleTextView.setText(mActivityAcount.getString(R.string.account_binding));
                googleTextView.setTextColor(mActivityAcount.getResources().getColor(R.color.color_gray));
            } else {
                googleTextView.setText(mActivityAcount.getString(R.string.account_untied));
                googleTextView.setTextColor(mActivityAcount.getResources().getColor(R.color.color_default));
            }
            googleTextView.setOnClickListener(new MyClickListener());
            loginButton_google.setPadding(20, 20, 20, 20);
            loginButton_google.addView(googleTextView);
        }
    }

    /**
     * Applies the same label rule as initGooglePlus so the account screen can refresh after the
     * bind state changes. It dereferences mActivityAcount and googleTextView, so it must follow an
     * init with a type other than "0".
     */
    public static void setGoogleState() {
        if (mActivityAcount.mBindBean.getGoogle() == 0) {
            googleTextView.setText(mActivityAcount.getString(R.string.account_binding));
            googleTextView.setTextColor(mActivityAcount.getResources().getColor(R.color.color_gray));
        } else {
            googleTextView.setText(mActivityAcount.getString(R.string.account_untied));
            googleTextView.setTextColor(mActivityAcount.getResources().getColor(R.color.color_default));
        }
    }

    /**
     * Both branches build the same intent from the shared client; only the launching activity
     * differs, and that activity gets the result under request code 11.
     */
    private static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (pageType.equals("0")) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                mActivityLoginByPhone.startActivityForResult(signInIntent, 11);
            } else {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                mActivityAcount.startActivityForResult(signInIntent, 11);
            }
        }
    }

    /**
     * The null check makes a call before initGooglePlus do nothing.
     */
    public static void initGooglePlusOnstart() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Disconnects only a client that exists and is connected; otherwise nothing happens.
     */
    public static void initGooglePlusOnstop() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * These callbacks only log and change no state.
     */
    public static class MyGoogleConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            LogUtil.i("google登录-->onConnected,bundle==" + bundle);
        }

        @Override
        public void onConnectionSuspended(int i) {
            LogUtil.i("google登录-->onConnectionSuspended,i==" + i);
        }
    }

    /**
     * Connection failures are logged and nothing else; there is no retry or resolution here.
     */
    public static class MyGoogleConnectionFaliedListeners implements GoogleApiClient.OnConnectionFailedListener {

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            LogUtil.i("google登录-->onConnectionFailed,connectionResult==" + connectionResult);
        }
    }

    /**
     * Builds and shows a two-button dialog on mContext, so initGooglePlus must have run first; a
     * null listener makes its button simply dismiss the dialog.
     */
    public static void showAlertDialog(
            @Nullable String title,
            @Nullable String message,
            @Nullable DialogInterface.OnClickListener positiveDialogOnClick,
            @NonNull String positiveText,
            @Nullable DialogInterface.OnClickListener negativeDialogOnClick,
            @NonNull String negativeText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(title);// 设置标题
        alertDialog.setMessage(message);// 设置说明
        alertDialog.setPositiveButton(
                positiveText, positiveDialogOnClick);//添加确定按钮，并绑定事件
        alertDialog.setNegativeButton(
                negativeText, negativeDialogOnClick);//添加取消按钮，并绑定事件
        alertDialog.show();// 显示对话框
    }
}
