/*
 * Shows the supported currencies in a list and lets the user change the current currency kept in
 * PreferenceManager. initView reads the stored currency. It fills the list through one of two
 * AppConfig callbacks, chosen by the site key, and builds the adapter from that list. Tapping a
 * row stores the tapped value and reloads the config data without cache; on success it stores the
 * config, refreshes the dev_feature config and calls reStartActivity. Any other outcome writes the
 * previous currency back. onDestroy stops a pending request and restores the previous currency the
 * same way.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityCurrencySwitch extends BaseEventActivity {
    @BindView(R.id.rv_currency_switch)
    RecyclerView rv_currency_switch;

    @BindView(R.id.head_view)
    BaseHeadView headView;

    private Context mContext;
    /**
     * Rows of the list, set from the AppConfig callback in initView and handed to getAdapter; each
     * row's getValue is compared with currentCurrency.
     */
    private List<ConfigCurrencyGson.DataBean.CurrencySupportBean> currencySupportBeans;
    private DBaseRecyclerAdapter<ConfigCurrencyGson.DataBean.CurrencySupportBean> listAdapter;
    private LoadingDialog dialog;
    /**
     * Holds the config request started by the latest row tap so onDestroy can stop it; each tap
     * overwrites it.
     */
    private Disposable disposable;

    // 当前货币
    private String currentCurrency = "1";

    @Override
    protected void initView() {
        mContext = this;
        headView.setTitleText(R.string.str_currency_switch);

        // Replaces the "1" default with the stored value. It is both the value rows are matched
        // against and the value written back when a switch does not succeed.
        currentCurrency = PreferenceManager.getInstance().getCurrentCurrency();

        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_currency_switch.setLayoutManager(llm);

        // 设置数据
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            // The site key decides which AppConfig call supplies the list; both callbacks only
            // assign currencySupportBeans.
            AppConfig.getInstance().getConfigCurrency(new AppConfig.ConfigCurrencyGsonCallBack() {
                @Override
                public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> configCurrencyGsons) {
                    currencySupportBeans = configCurrencyGsons;
                }
            });
        } else {
            AppConfig.getInstance().getNewBasicData(new AppConfig.ConfigCurrencyGsonCallBack() {
                @Override
                public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> configCurrencyGsons) {
                    currencySupportBeans = configCurrencyGsons;
                }
            });
        }
        // getAdapter returns null while currencySupportBeans is still null, so the adapter is
        // built from whatever the callback has stored by this point.
        listAdapter = getAdapter(currencySupportBeans);
        rv_currency_switch.setAdapter(listAdapter);

        // One dialog is reused by every tap; it is shown when a request starts and cancelled in
        // each of the four callbacks.
        dialog = new LoadingDialog(this);
    }

    // 刷新特性的配置
    private void getDevFeature() {
        // Posts a request for the dev_feature config and stores the raw JSON through
        // setDevFeature; empty, exception and failure outcomes leave the stored value unchanged.
        GetConfigTypeRequest request = new GetConfigTypeRequest();
        request.setType("dev_feature");
        MyEasyHttp.create(this)
                .addPostBean(request)
                .addUrl(BaseService.getConfigType)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        PreferenceManager.getInstance().setDevFeature(json);
                    }

                    @Override
                    public void noDataSuccess(String json) {}

                    @Override
                    public void onExceptionError(Exception e) {}

                    @Override
                    public void onFail(Exception e) {}
                });
    }

    /**
     * Returns null for a null list; otherwise each bean becomes one item_currency row, in list
     * order.
     */
    protected DBaseRecyclerAdapter<ConfigCurrencyGson.DataBean.CurrencySupportBean> getAdapter(final List<ConfigCurrencyGson.DataBean.CurrencySupportBean> datas) {
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<ConfigCurrencyGson.DataBean.CurrencySupportBean>(this, datas, R.layout.item_currency) {

            @Override
            public void convert(DBaseRecyclerHolder holder, final ConfigCurrencyGson.DataBean.CurrencySupportBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, bean.getShow_name());

                // 设置选中的model
                if (bean.getValue().equals(currentCurrency)) {
                    // Only the row whose value equals currentCurrency shows the icon; INVISIBLE
                    // keeps the icon's space, so the text does not shift between rows.
                    holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
                }

                // The listener is set again on every bind, so it captures the bean currently shown
                // in this holder.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.show();
                        listAdapter.notifyDataSetChanged();

                        // The tapped value is stored before the request is sent, while
                        // currentCurrency still holds the old value for rollback.
                        PreferenceManager.getInstance().setCurrentCurrency(bean.getValue());

                        // The returned Disposable lets onDestroy stop this request.
                        disposable = AppConfig.getInstance().getConfigDataPostNoCache(ActivityCurrencySwitch.this, new EasyCallBack() {


                            @Override
                            public void onSuccess(String json) {
                                PreferenceManager.getInstance().setConfigData(json);

                                // The dev_feature refresh runs as its own request and is not
                                // awaited before the restart below.
                                getDevFeature();

                                dialog.cancel();
                                // currentCurrency changes only here, once data came back;
                                // switching from "1" to a tapped "2" keeps "1" in currentCurrency
                                // until this line.
                                currentCurrency = bean.getValue();
                                PreferenceManager.getInstance().setCurrentCurrency(bean.getValue());

                                // reStartActivity is reached only on success, after the config and
                                // the currency are both stored.
                                reStartActivity();
                            }

                            @Override
                            public void noDataSuccess(String json) {
                                // With no data, the tapped value is overwritten by the previous
                                // one, so preferences agree with the unchanged check mark.
                                PreferenceManager.getInstance().setCurrentCurrency(currentCurrency);
                                dialog.cancel();
                            }

                            @Override
                            public void onExceptionError(Exception e) {
                                // Exceptions and failures roll back in the same way as
                                // noDataSuccess.
                                PreferenceManager.getInstance().setCurrentCurrency(currentCurrency);
                                dialog.cancel();
                            }

                            @Override
                            public void onFail(Exception e) {
                                PreferenceManager.getInstance().setCurrentCurrency(currentCurrency);
                                dialog.cancel();
                            }
                        });
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Only a request that is still running is disposed; a finished one has already stored or
        // rolled back the currency.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // The callbacks no longer run, so put back the currency stored before the request.
            PreferenceManager.getInstance().setCurrentCurrency(currentCurrency);
        }
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_currency_switch;
    }

    @Override
    protected void onMultiClick(View v) {
    }

}
