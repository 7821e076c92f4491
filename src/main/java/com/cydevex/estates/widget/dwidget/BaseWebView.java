package com.cydevex.estates.widget.dwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * The app's web page view: scripts and storage on, http(s) links open inside it, the page title
 * goes to an optional title view, the share button is enabled once a page has loaded, and file
 * inputs are handed to the screen to pick files.
 */
public class BaseWebView extends WebView {

    public interface OpenFileCallBack {
        void success(ValueCallback<Uri[]> mUploadCallback);
    }

    private OpenFileCallBack openFileBack;
    private TextView webTitleView;
    private View shareImg;
    private String webTitle = "";

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (shareImg != null) shareImg.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (shareImg != null) shareImg.setEnabled(true);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webTitle = title == null ? "" : title;
                if (webTitleView != null) webTitleView.setText(webTitle);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (openFileBack == null) return false;
                openFileBack.success(filePathCallback);
                return true;
            }
        });
    }

    public void setOpenFileBack(OpenFileCallBack openFileBack) {
        this.openFileBack = openFileBack;
    }

    /** The view that shows the title of the loaded page (null: none). */
    public void setWebTitleView(TextView webTitleView) {
        this.webTitleView = webTitleView;
        if (webTitleView != null && !webTitle.isEmpty()) webTitleView.setText(webTitle);
    }

    /** The share button, disabled while a page is loading (null: none). */
    public void setShareImg(View shareImg) {
        this.shareImg = shareImg;
    }

    public String getWebTitle() {
        return webTitle;
    }

    /** Drops the cached pages and files of this view. */
    public void clearCache() {
        clearCache(true);
    }
}
