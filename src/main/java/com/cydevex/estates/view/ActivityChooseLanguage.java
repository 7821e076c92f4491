/*
 * Lets the user switch the app between local, English and Chinese, then fetches configuration
 * again and restarts the screen. initView sizes the flag icons, highlights the saved language
 * through initData, and hides the local option unless the site key is "znz". Tapping a different
 * language applies it at once, shows a loading dialog and requests config data. On success the
 * data is stored, the current city is reset, dev features are requested and the screen restarts;
 * every other outcome restores the language saved when the screen opened. Cancelling the dialog
 * also restores that language unless the request already succeeded, and disposes the pending
 * request.
 */
package com.cydevex.estates.view;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.AppLanguageUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * 选择语言
 */
public class ActivityChooseLanguage extends BaseEventActivity {
    @BindView(R.id.language_head_view)
    BaseHeadView headView;

    @BindView(R.id.text_language_chinese)
    TextView text_language_chinese;
    @BindView(R.id.text_language_english)
    TextView text_language_english;
    @BindView(R.id.text_language_local)
    TextView text_language_local;
    @BindView(R.id.lin_local)
    LinearLayout lin_local;// 本地语言

    private LoadingDialog dialog;
    /**
     * Language in effect when the screen opened; every failure path reverts to it.
     */
    private String currentLng = "";
    private Disposable disposable;
    /**
     * Set on success before the dialog is cancelled, so the cancel listener does not revert the
     * new language.
     */
    private boolean tagSuccess;


    @Override
    public int setContentView() {
        return R.layout.activity_language_set;
    }

    @Override
    public void initView() {
        headView.setTitleText(R.string.chooselanguage_title);
        Drawable left4 = getResources().getDrawable(R.mipmap.language_local);
        // setCompoundDrawables draws using the drawable's bounds, so each icon is first given a
        // fixed size of 75 by 54 pixels.
        left4.setBounds(0, 0, 75, 54);//设置图片宽高
        text_language_local.setCompoundDrawables(left4, null, null, null);

        Drawable left2 = getResources().getDrawable(R.mipmap.language_english);
        left2.setBounds(0, 0, 75, 54);//设置图片宽高
        text_language_english.setCompoundDrawables(left2, null, null, null);

        Drawable left3 = getResources().getDrawable(R.mipmap.language_chinese);
        left3.setBounds(0, 0, 75, 54);//设置图片宽高
        text_language_chinese.setCompoundDrawables(left3, null, null, null);
        // initData runs from initView, so the highlight and the dialog exist before any click.
        initData();

        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            lin_local.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        currentLng = PreferenceManager.getInstance().getAppLanguage();
        dialog = new LoadingDialog(this);
        showSelectLanguage(currentLng);
        // Runs on every cancel, including those issued by the request callbacks. After a failure
        // it reverts the language again and also refreshes the highlight, which changeLanguage
        // alone does not do.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!tagSuccess) {
                    changeLanguage(currentLng);
                    showSelectLanguage(currentLng);
                }
                MyEasyHttp.cancelDisposable(disposable);
            }
        });
    }

    @OnClick({R.id.text_language_local, R.id.text_language_english, R.id.text_language_chinese})
    @Override
    public void onMultiClick(View v) {
        // Read from preferences at tap time. Tapping the language already in effect does nothing,
        // so no request is sent.
        String currentLanguage = PreferenceManager.getInstance().getAppLanguage();
        switch (v.getId()) {
            case R.id.text_language_local:
                if (!currentLanguage.equals("kh")) {
                    chooseLng("kh");
                }
                break;
            case R.id.text_language_english:
                if (!currentLanguage.equals("en")) {
                    chooseLng("en");
                }
                break;
            case R.id.text_language_chinese:
                if (!currentLanguage.equals("cn")) {
                    chooseLng("cn");
                }
                break;
            default:
                break;
        }
    }

    private void showSelectLanguage(String lng) {
        // Codes other than "kh", "en" and "cn" leave all three rows unchanged.
        switch (lng) {
            case "kh":
                selectLocal();
                break;
            case "en":
                selectEnglish();
                break;
            case "cn":
                setChinese();
                break;
            default:
                break;
        }
    }

    public void chooseLng(final String lng) {
        // The new language is shown and applied before the request. The failure callbacks or the
        // cancel listener undo it.
        showSelectLanguage(lng);
        changeLanguage(lng);
        dialog.show();

        disposable = AppConfig.getInstance().getConfigDataPost(this, new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setConfigData(result);

                // A successful switch resets the current city to the "phnom_penh" key and stores
                // its display name from a string resource.
                PreferenceUtil.commitString(Constant.CITYNAME_CURRENT, "phnom_penh");
                PreferenceUtil.commitString(Constant.CITYNAME_CURRENT_SHOW,
                        getString(R.string.home_page_header_price_city));
                // Dev features are requested without waiting for the reply; the restart below does
                // not depend on it.
                getDevFeature();

                tagSuccess = true;

                // tagSuccess is already true here, so the cancel listener only disposes the
                // request.
                dialog.cancel();
                reStartActivity();
            }

            @Override
            public void noDataSuccess(String result) {
                // No data, an exception and a failure all restore the starting language. The
                // cancel that follows also restores the highlight.
                changeLanguage(currentLng);
                dialog.cancel();
            }

            @Override
            public void onExceptionError(Exception e) {
                changeLanguage(currentLng);
                dialog.cancel();
            }

            @Override
            public void onFail(Exception e) {
                changeLanguage(currentLng);
                dialog.cancel();
            }
        });
    }

    /**
     * Stores the dev_feature config reply on success. Other outcomes are ignored and leave the
     * stored value unchanged.
     */
    private void getDevFeature() {
        GetConfigTypeRequest request = new GetConfigTypeRequest();
        request.setType("dev_feature");
        MyEasyHttp.create(this).addPostBean(request)
                .addUrl(BaseService.getConfigType).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setDevFeature(result);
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

    private void changeLanguage(String language) {
        // Saves the code to preferences, where initData and onMultiClick read it, and applies it
        // to this activity.
        PreferenceManager.getInstance().setAppLanguage(language);
        AppLanguageUtils.changeAppLanguage(this, language);
    }

    /**
     * 设置选择当地语言
     */
    private void selectLocal() {
        // Highlights the local row and resets the other two; selectEnglish and setChinese do the
        // same for their own rows.
        text_language_local.setTextColor(getResources().getColor(R.color.color_default));
        text_language_local.setBackground(getResources().getDrawable(R.drawable.language_select));

        text_language_english.setTextColor(getResources().getColor(R.color.color_black_near));
        text_language_english.setBackground(getResources().getDrawable(R.drawable.language_default));

        text_language_chinese.setTextColor(getResources().getColor(R.color.color_black_near));
        text_language_chinese.setBackground(getResources().getDrawable(R.drawable.language_default));
    }

    /**
     * 设置选择英文
     */
    private void selectEnglish() {
        text_language_local.setTextColor(getResources().getColor(R.color.color_black_near));
        text_language_local.setBackground(getResources().getDrawable(R.drawable.language_default));

        text_language_english.setTextColor(getResources().getColor(R.color.color_default));
        text_language_english.setBackground(getResources().getDrawable(R.drawable.language_select));

        text_language_chinese.setTextColor(getResources().getColor(R.color.color_black_near));
        text_language_chinese.setBackground(getResources().getDrawable(R.drawable.language_default));
    }

    /**
     * 设置选择中文
     */
    private void setChinese() {
        text_language_local.setTextColor(getResources().getColor(R.color.color_black_near));
        text_language_local.setBackground(getResources().getDrawable(R.drawable.language_default));

        text_language_english.setTextColor(getResources().getColor(R.color.color_black_near));
        text_language_english.setBackground(getResources().getDrawable(R.drawable.language_default));

        text_language_chinese.setTextColor(getResources().getColor(R.color.color_default));
        text_language_chinese.setBackground(getResources().getDrawable(R.drawable.language_select));
    }
}
