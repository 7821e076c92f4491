package com.cydevex.estates.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view for the app's own pages (welcome advert): scripts and DOM storage on, links open in
 * the view itself.
 */
public class CompassWebView extends WebView {

    public CompassWebView(Context context) {
        this(context, null);
    }

    public CompassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
    }
}
