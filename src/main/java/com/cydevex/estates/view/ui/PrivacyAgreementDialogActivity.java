/*
 * Shows the terms page in a WebView and makes the user accept or decline before leaving. Accepting
 * stores a flag through PreferenceManager and finishes with result 2100. Declining finishes with
 * 2200 and stores nothing, and the back key is swallowed, so one of the two buttons must be used.
 * Script in the loaded page can call intentActivity through the object registered as
 * "AndroidWebView" to open a URL with a view intent.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

public class PrivacyAgreementDialogActivity extends BaseEventActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_privacy_agreement_dialog;
    }

    @BindView(R.id.wb)
    WebView webView;
    private Context mContext;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_no)
    TextView tv_no;

    @Override
    protected void initView() {
        mContext=this;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getInstance().setAlllowPrivaxtPolicy(1);
                PrivacyAgreementDialogActivity.this.setResult(2100);
                finish();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyAgreementDialogActivity.this.setResult(2200);
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error stops the load instead of proceeding.
                handler.cancel();
            }
        });
        // The query adds the language from BaseRequest and a fixed os value of 2.
        webView.loadUrl(BaseService.BASE_URL_TERMSOFSERVICE_ + "?lang=" + BaseRequest.getInstance().getLang() + "&os=2");
        webView.getSettings().setJavaScriptEnabled(true);
        // Script support and this bridge are what let the page reach intentActivity.
        webView.addJavascriptInterface(new JsInterface(), "AndroidWebView");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View view) {


    }
    private class JsInterface {
        @JavascriptInterface
        public void intentActivity(String url) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
        }
    }
    /**
     * Back is reported as handled so the screen can't be dismissed without a choice. Other keys
     * return false without calling super, so they are reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不可使用后退键
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }
}
