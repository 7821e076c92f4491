/*
 * Shows one promotion's detail page in a WebView and lets the user claim it. initView reads the
 * launching intent's extras ("id", "status", "type", "source_id", "title"), sets up the claim
 * button and loads the page. A claim tap while status is 0 either opens login or calls
 * joinPromotions. A successful join posts an EventBus event, marks the button claimed and opens a
 * success dialog. The image bound as web_share_img passes the phone number from the stored app
 * config JSON to callPhone.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PromotionsActivity extends BaseEventActivity {
    @BindView(R.id.tv_op)
    TextView tv_op;
    @BindView(R.id.web_share_img)
    ImageView web_share_img;
    @BindView(R.id.web_back_img)
    ImageView web_back_img;
    @BindView(R.id.web_title_text)
    TextView web_title_text;
    @BindView(R.id.wb)
    WebView webView;
    /**
     * Taken from the "type" extra (default 0). A value of 0 hides the claim button, and the same
     * value is sent as "source" when joining.
     */
    private int type;
    /**
     * Claim state: 1 means claimed and is drawn as the grey "claimed" button. Clicks act only at
     * 0, the default when the extra is absent.
     */
    private int status;
    private String source_id;
    private Context mContext;
    private String id;
    @Override
    protected int setContentView() {
        return R.layout.activity_promotions;
    }

    @Override
    protected void initView() {
        mContext = PromotionsActivity.this;
        id = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        source_id = getIntent().getStringExtra("source_id");
        web_title_text.setText(getIntent().getStringExtra("title"));
        // With type 0 the button is hidden. Otherwise only status 1 changes it, to the grey
        // claimed look; any other status keeps the layout's default look and text.
        if (type == 0) {
            tv_op.setVisibility(View.GONE);
        } else {
            if (status == 1) {
                tv_op.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray));
                tv_op.setText(getString(R.string.str_claimed));
            }
        }
        tv_op.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing unless status is 0. A successful claim sets the field to 1.
                if (status == 0) {
                    if (isLoggedOut())
                        goLoginPage();
                    else
                        joinPromotions();
                }
            }
        });
        web_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page whose certificate check fails is never
                // shown.
                handler.cancel();
            }
        });
        String con_params = MyEasyRequest.configParams();
        // The URL is the stored wap base URL, then "/member/promotions_info/pid/", the id, ".html"
        // and the config params. For id "12" that gives
        // "<base>/member/promotions_info/pid/12.html<params>". A missing id extra puts the text
        // "null" in the path.
        webView.loadUrl(PreferenceManager.getInstance().getWapApiUrl() + "/member/promotions_info/pid/" + id + ".html" + con_params);
        web_share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_config = AppConfig.getInstance().getAppConfig();
                Gson gson = new Gson();
                // Gson returns null for a null config string, and the checks below then skip the
                // call. A phone that is null or empty also skips it.
                AppConfigGson appConfigGson = gson.fromJson(app_config, AppConfigGson.class);
                if (appConfigGson != null) {
                    if (appConfigGson.getData() != null) {
                        if (appConfigGson.getData().getPhone() != null && !appConfigGson.getData().getPhone().isEmpty()) {
                            // call dial
                            callPhone(appConfigGson.getData().getPhone());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View v) {
    }

    /**
     * Posts a join request with os fixed at 2, source set to the screen's type, the source_id
     * extra, the stored "USERTOKEN_CURRENT" token (empty string if none) and pid set to the
     * promotion id.
     */
    private void joinPromotions() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("os", 2);
        paramsMap.put("source", type);
        paramsMap.put("source_id", source_id);
        paramsMap.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        paramsMap.put("pid", id);
        String url = "promotions/joinPromotions";
        MyEasyHttp.create(PromotionsActivity.this)
                .addUrl(url)
                .addPostBean(paramsMap)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Notifies subscribers elsewhere with event code 301 and an empty message,
                        // before the local state changes.
                        EventBus.getDefault().post(new MessageEvent("", 301));
                        // Setting status to 1 stops the click listener from sending a second join,
                        // and the button is then restyled to match.
                        status = 1;
                        tv_op.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray));
                        tv_op.setText(getString(R.string.str_claimed));
                        // pop a dialog
                        Intent intent = new Intent(mContext, ActDialogActivity.class);
                        intent.putExtra("title", getString(R.string.str_receive_success));
                        intent.putExtra("con", getIntent().getStringExtra("success_alert_content"));
                        // The success dialog gets the success string as its title and the
                        // "success_alert_content" extra as its text. It is started with request
                        // code 1098.
                        startActivityForResult(intent, 1098);
                    }

                    // These callbacks, and the two error callbacks below, do nothing. Status stays
                    // 0, so the user can tap claim again.
                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception exception) {

                    }

                    @Override
                    public void onFail(Exception exception) {

                    }
                });
    }
}
