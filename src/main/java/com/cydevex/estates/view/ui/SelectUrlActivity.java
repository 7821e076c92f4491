/*
 * Shows a two-column grid of sites and, when one is tapped, writes that site's key, URLs,
 * language, currency and IM switch into PreferenceManager. The list comes from AppConfig's site
 * configuration; if that yields null, getBaseData posts a request, stores the raw response with
 * setSiteAll and builds the list from the parsed result. getAdapter binds each entry, picking its
 * name for the current app language or else the site's default language, and highlights the entry
 * whose key matches the stored site key. Every preference write happens in the item click handler,
 * which then either closes with a result or calls reStartActivity, depending on the launching
 * intent.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.SiteBeans;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

import java.util.List;

/**
 * @Package com.cydevex.estates.view.ui
 * @ClassName: SelectUrlActivity
 * @Description: 站点切换页面
 */
public class SelectUrlActivity extends BaseEventActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_currency_switch)
    RecyclerView rv_currency_switch;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Shared by initView, getBaseData and every row's click handler, which calls
     * notifyDataSetChanged on it; it is replaced whenever a new site list arrives.
     */
    private DBaseRecyclerAdapter<SiteBeans.DataBean> listAdapter;
    private Context mContext;
    /**
     * Site list currently shown, set either from the AppConfig configuration or from the server
     * response.
     */
    private List<SiteBeans.DataBean> siteBeans;

    @Override
    protected void initView() {
        mContext = this;

        tv_title.setText(getString(R.string.str_site_switch));
        rv_currency_switch.setHasFixedSize(true);
        // Two entries per row.
        rv_currency_switch.setLayoutManager(new GridLayoutManager(mContext, 2));// 布局管理器。
        rv_currency_switch.setItemAnimator(new DefaultItemAnimator());            // 设置Item默认动画

        try {
            // A non-null configuration is shown directly, while a null one triggers a fetch from
            // the server; exceptions thrown by the call itself are only printed.
            AppConfig.getInstance().getConfigSite(new AppConfig.ConfigSiteCallBack() {
                @Override
                public void success(SiteBeans siteBean) {

                    if (siteBean != null) {
                        siteBeans = siteBean.getData();
                        listAdapter = getAdapter(siteBeans);
                        rv_currency_switch.setAdapter(listAdapter);
                    } else {// 如果获取站点配置信息表为空，重新从服务端获取
                        getBaseData();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping this area closes the screen without changing any site setting.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * On success the unparsed response string is saved with setSiteAll before parsing, so the
     * stored copy is the raw JSON. The noDataSuccess, onFail and onExceptionError callbacks do
     * nothing, which leaves the grid without an adapter.
     */
    private void getBaseData() {
        MyEasyHttp.create(this)
                .addRequest(MyEasyRequest.getSwitchSite())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setSiteAll(result);
                        SiteBeans siteBeans = GsonUtil.gsonToBean(result, SiteBeans.class);

                        SelectUrlActivity.this.siteBeans = siteBeans.getData();
                        listAdapter = getAdapter(SelectUrlActivity.this.siteBeans);
                        rv_currency_switch.setAdapter(listAdapter);
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        // 无数据返回
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                    }
                });

    }

    /**
     * Returns null for a null list, so setAdapter receives null and the grid shows nothing;
     * otherwise each entry is bound into an item_country row.
     */
    private DBaseRecyclerAdapter<SiteBeans.DataBean> getAdapter(final List<SiteBeans.DataBean> siteBeans) {
        if (siteBeans == null)
            return null;

        return new DBaseRecyclerAdapter<SiteBeans.DataBean>(this, siteBeans, R.layout.item_country) {
            @Override
            public void convert(DBaseRecyclerHolder holder, final SiteBeans.DataBean bean, int position, boolean isScrolling) {
                // Holders are recycled, so the name is cleared first; otherwise a row could keep a
                // previous entry's name, and the fallback check below would never run.
                holder.setText(R.id.tv_name, "");
                // The loop does not break, so if several keys match the app language, the last
                // match is shown.
                for (SiteBeans.DataBean.SiteNameArrBean siteNameArrBean : bean.getSite_name_arr()) {
                    if (siteNameArrBean.getKey().equals(PreferenceManager.getInstance().getAppLanguage())) {
                        holder.setText(R.id.tv_name, siteNameArrBean.getValue());
                    }
                }

                // Runs only when no name matched the app language, and uses the name keyed by the
                // site's default language. For example, with app language "en", names only for
                // "zh" and "ko", and default "zh", the first loop sets nothing and this one shows
                // the "zh" name.
                if (((TextView) holder.getView(R.id.tv_name)).getText().toString().isEmpty()) {
                    for (SiteBeans.DataBean.SiteNameArrBean siteNameArrBean : bean.getSite_name_arr()) {
                        if (siteNameArrBean.getKey().equals(bean.getSupport_language_default())) {
                            holder.setText(R.id.tv_name, siteNameArrBean.getValue());
                        }
                    }
                }

                // The stored site is drawn with the orange background and every other site with
                // the gray one.
                if (bean.getSite_key().equals(PreferenceManager.getInstance().getSiteKey())) {
                    holder.getView(R.id.lin).setBackground(getDrawable(R.drawable.shape_corner_orange42));
                } else {
                    holder.getView(R.id.lin).setBackground(getDrawable(R.drawable.shape_corner_gray42));
                }

                GlideUtils.loadHttpImg(mContext, bean.getSite_flag(), (ImageView) holder.getView(R.id.iv));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests a rebind of every row; convert reads the stored site key when
                        // it runs, which decides which row is highlighted.
                        listAdapter.notifyDataSetChanged();
                        PreferenceManager.getInstance().setSiteKey(bean.getSite_key());
                        PreferenceManager.getInstance().setSite(bean.getSite());

                        // Codes are joined without separators and matched by substring. For
                        // example, ["en","zh"] gives "enzh": a current language of "zh" is kept,
                        // while "ko" is replaced by the site default.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String s : bean.getSupport_language_arr()) {
                            stringBuilder.append(s);
                        }
                        if (!stringBuilder.toString().contains(PreferenceManager.getInstance().getAppLanguage())) {
                            PreferenceManager.getInstance().setAppLanguage(bean.getSupport_language_default());
                        }
                        PreferenceManager.getInstance().setCountryCode(bean.getCountry_area_code());

                        // For "znz" only the currency is written and the stored API URL stays as
                        // it was; every other site also gets a new API base URL.
                        if (bean.getSite_key().equals("znz")) {
                            PreferenceManager.getInstance().setCurrentCurrency(bean.getSupport_currency_default());
                        } else {
                            PreferenceManager.getInstance().setCurrentCurrency(bean.getSupport_currency_default());
                            PreferenceManager.getInstance().setApiUrl(bean.getDomain_open_ssl() == 1 ? "https://" + bean.getDomain_address_api()
                                    + "/" : "http://" + bean.getDomain_address_api() + "/");
                        }

                        // The web and wap URLs are rebuilt for every site, "znz" included, using
                        // the same scheme rule.
                        PreferenceManager.getInstance().setWebApiUrl(bean.getDomain_open_ssl() == 1 ? "https://" + bean.getDomain_address_web()
                                + "/" : "http://" + bean.getDomain_address_web() + "/");
                        PreferenceManager.getInstance().setWapApiUrl(bean.getDomain_open_ssl() == 1 ? "https://" + bean.getDomain_address_wap()
                                + "/" : "http://" + bean.getDomain_address_wap() + "/");
                        //官网地址
                        PreferenceManager.getInstance().setWebConfig(bean.getDomain_open_ssl() == 1 ? "https://m.cydevex.com.kh/" : "http://m.cydevex.com.kh/");
                        // Stores the site's IM switch value as given.
                        PreferenceManager.getInstance().setImIsEnable(bean.getSwitch_im());

                        Log.i("-----------", "sitekey:" + PreferenceManager.getInstance().getSiteKey()
                                + "-----language:" + PreferenceManager.getInstance().getAppLanguage()
                                + "-----------currency:" + PreferenceManager.getInstance().getCurrentCurrency()
                                + "----apiurl:" + PreferenceManager.getInstance().getApiUrl()
                                + "----wapurl:" + PreferenceManager.getInstance().getWapApiUrl());

                        // A caller that passes extra "flag" = 1 gets result code 2062 and this
                        // screen closes; any other value, or no extra, calls reStartActivity.
                        if (1 == getIntent().getIntExtra("flag", 0)) {
                            setResult(2062);
                            finish();
                        } else {
                            reStartActivity();
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onMultiClick(View v) {
    }

    @Override
    protected int setContentView() {
        // Layout holding the title, the grid and the lin area.
        return R.layout.activity_select_url;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
