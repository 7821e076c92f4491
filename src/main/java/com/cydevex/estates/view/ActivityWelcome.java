/*
 * Drives the launch sequence from the stored privacy consent, through the server config and the
 * splash advert, to either the first-run guide or the main screen. Each network step starts the
 * next from its callbacks, so the order is fixed: loadAppConfig, then loadSplashAd, then
 * afterSplash, which either shows the guide pager or ends in goMain. handler, countDown and tick
 * form the advert countdown. leaving records that the next screen has been started, so later calls
 * to afterSplash, which several paths reach, return early.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.WelcomeViewPagerAdapter;
import com.cydevex.estates.custom.CompassWebView;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.response.config.ConfigAppGson;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.IntentType;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.ui.PrivacyAgreementDialogActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;

/**
 * Second step of the start: privacy consent, the app config (index/getAppConfig, which sets the
 * EasyHttp base URL), the splash advert (index/getHomeAd) with a skip countdown, the first-run
 * guide pages, then the main screen (or login with isSplash=1 after the guide).
 */
public class ActivityWelcome extends OtherBaseActivity {
    private static final int REQUEST_PRIVACY = 2099;
    /**
     * Seconds the advert stays up before moving on by itself; also the first number shown on the
     * skip text.
     */
    private static final int AD_SECONDS = 3;

    @BindView(R.id.layout_splash_advertise)
    RelativeLayout layout_splash_advertise;
    @BindView(R.id.image_advertise)
    ImageView image_advertise;
    @BindView(R.id.web_advertise)
    CompassWebView web_advertise;
    @BindView(R.id.text_splash_skip)
    TextView text_splash_skip;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    @BindView(R.id.welcome_view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    private final Handler handler = new Handler();
    private int countDown = AD_SECONDS;
    /**
     * Set just before the intent for the next screen is started.
     */
    private boolean leaving = false;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement: with AD_SECONDS at 3, showAd shows 3, the ticks after one and two
            // seconds show 2 and 1, and the third tick reaches 0 and leaves, so the advert lasts
            // about three seconds.
            if (--countDown <= 0) {
                afterSplash();
            } else {
                text_splash_skip.setText(getString(R.string.str_splash_skip, countDown));
                // Reposting itself keeps the countdown going; removing tick from the handler stops
                // it.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields already hold
        // views when the base class's onCreate runs.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        layout_splash_advertise.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        iv_top.setVisibility(View.VISIBLE);
        layout_loading.setVisibility(View.VISIBLE);
        // The loading view doubles as a retry button. It stays visible until loadSplashAd hides
        // it, so it can only be tapped while the config step has not moved on.
        layout_loading.setOnClickListener(v -> loadAppConfig());
        text_splash_skip.setOnClickListener(v -> afterSplash());
        // Analytics (BaseActivity) and the app itself wait for the accepted privacy terms.
        if ("1".equals(PreferenceManager.getInstance().getIsAlllowPrivaxtPolicy())) {
            loadAppConfig();
        } else {
            startActivityForResult(new Intent(this, PrivacyAgreementDialogActivity.class), REQUEST_PRIVACY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRIVACY) {
            // Any other result, including backing out of the consent screen, closes this screen.
            if (resultCode == 2100) {
                loadAppConfig();
            } else {
                finish();
            }
        }
    }

    /**
     * The JSON requests of MyEasyHttp send nothing until "app config" is stored, so it is fetched
     * here for every site before anything else.
     */
    private void loadAppConfig() {
        MyEasyHttp.create(this).addRequest(MyEasyRequest.getAppConfig()).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setAppConfig(result);
                // The demand-trigger request runs on its own and nothing here waits for it; its
                // failures are ignored.
                loadDemandTrigger();
                String domain = new Gson().fromJson(result, ConfigAppGson.class).getApi_domain();
                // A config without a domain keeps the current base URL. When a domain is present,
                // it is set before loadSplashAd builds its request.
                if (!TextUtils.isEmpty(domain)) {
                    EasyHttp.getInstance().setBaseUrl(domain);
                }
                loadSplashAd();
            }

            @Override
            public void noDataSuccess(String result) {
                configFailed();
            }

            @Override
            public void onExceptionError(Exception e) {
                configFailed();
            }

            @Override
            public void onFail(Exception e) {
                configFailed();
            }
        });
    }

    /** The lists' demand prompt settings (read by their countAdd), kept as the reply. */
    private void loadDemandTrigger() {
        MyEasyHttp.create(this).addRequest(MyEasyRequest.getDemandTigger()).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setDemandTriggerParams(result);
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

    /**
     * A config stored by an earlier run is enough to go on; otherwise a tap on the loading view
     * tries again.
     */
    private void configFailed() {
        // noDataSuccess, onExceptionError and onFail all land here, so a failed fetch still goes
        // on to the advert when a config from an earlier run is stored.
        if (!PreferenceManager.getInstance().getAppConfig().isEmpty()) {
            loadSplashAd();
        } else {
            ToastUtil.showToast(mContext, getString(R.string.notice_network_error));
        }
    }

    private void loadSplashAd() {
        // Hiding the loading view here also removes its retry tap from reach.
        layout_loading.setVisibility(View.GONE);
        MyEasyHttp.create(this).addRequest(EasyHttp.post(BaseService.getHomeAd + MyEasyRequest.configParams()))
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeImgGson gson = new Gson().fromJson(result, HomeImgGson.class);
                        // Only the first advert in the list is used. An empty or missing list, an
                        // empty reply or a failure all go straight to afterSplash.
                        if (gson.getData() != null && gson.getData().size() > 0) {
                            showAd(gson.getData().get(0));
                        } else {
                            afterSplash();
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        afterSplash();
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        afterSplash();
                    }

                    @Override
                    public void onFail(Exception e) {
                        afterSplash();
                    }
                });
    }

    /**
     * An advert with an image shows the image; one without shows its jump page in the web view.
     * Tapping it opens its target after the main screen.
     */
    private void showAd(final HomeImgGson.DataBean ad) {
        UmengEventUtils.showSplashAdvertise(this);
        layout_splash_advertise.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(ad.getImg())) {
            image_advertise.setVisibility(View.VISIBLE);
            web_advertise.setVisibility(View.GONE);
            GlideUtils.loadHttpImg(mContext, ad.getImg(), image_advertise);
        } else {
            image_advertise.setVisibility(View.GONE);
            web_advertise.setVisibility(View.VISIBLE);
            web_advertise.loadUrl(ad.getJump_url());
        }
        // On first use, afterSplash shows the guide instead of leaving, so the advert's target
        // then opens above the guide.
        layout_splash_advertise.setOnClickListener(v -> {
            UmengEventUtils.splashPageClickAdvertise(mContext);
            afterSplash();
            IntentType.startIntent(mContext, ad.getJump_type(), ad.getJump_url());
        });
        text_splash_skip.setText(getString(R.string.str_splash_skip, countDown));
        // The countdown starts only when an advert is actually shown; without one, nothing is
        // posted to the handler.
        handler.postDelayed(tick, 1000);
    }

    /** First use shows the guide pages; later starts go straight on. */
    private void afterSplash() {
        // Removing tick first stops a pending countdown, whether this call came from the skip
        // text, an advert tap or the countdown itself.
        handler.removeCallbacks(tick);
        if (leaving) return;
        layout_splash_advertise.setVisibility(View.GONE);
        if (!PreferenceManager.getInstance().getFirstUse()) {
            goMain();
            return;
        }
        iv_top.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new WelcomeViewPagerAdapter(this) {
            @Override
            public void setLanguageListener(int language) {
                // The pager reports a position: 0, 1 and 2 select these codes in that order, and
                // any other value is ignored.
                String[] languages = {"kh", "en", "cn"};
                if (language >= 0 && language < languages.length) {
                    PreferenceManager.getInstance().setAppLanguage(languages[language]);
                    // recreate reruns onCreate, so the consent check, config fetch and advert run
                    // again in the new language. First use is still set, so the guide comes back.
                    recreate();
                }
            }

            @Override
            public void enterMianPage() {
                // Cleared before leaving in both branches, so the next start skips the guide.
                PreferenceManager.getInstance().setFirstUse(false);
                if (isLoggedOut()) {
                    leaving = true;
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("isSplash", 1);
                    startActivity(intent);
                    finish();
                } else {
                    goMain();
                }
            }
        });
    }

    /** A push payload handed over by ActivitySplash goes on to the main screen. */
    private void goMain() {
        leaving = true;
        Intent intent = new Intent(this, ActivityMain.class);
        // Only this one extra is copied; other extras of the launching intent are not passed on.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("JMessageExtra") != null) {
            intent.putExtra("JMessageExtra", getIntent().getExtras().getString("JMessageExtra"));
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back during the splash leaves the app instead of returning to the launcher router.
        handler.removeCallbacks(tick);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, a pending tick could call afterSplash after the screen is destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
