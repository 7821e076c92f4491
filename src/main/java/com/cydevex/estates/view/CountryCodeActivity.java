/*
 * Shows a list of country mobile prefixes loaded by a POST request and returns the tapped entry to
 * the calling screen. initView sets up the list and the BaseNetView. initData reads a preselected
 * code from the "default" extra, builds the adapter over listData and starts getData. The
 * BaseNetView's reload callback calls getData again. On success the list is filled and
 * currentPosition is chosen for highlighting and scrolling, and onPause cancels the pending
 * request through the stored disposable.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.CountryMobilePrefixRequest;
import com.cydevex.estates.response.CountryMobilePrefixResponse;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeActivity extends BaseEventActivity implements BaseNetView.ReLoadDataListener {

    @BindView(R.id.country_code_head_view)
    BaseHeadView headView;

    @BindView(R.id.code_net_view)
    BaseNetView netView;

    @BindView(R.id.code_recycler)
    RecyclerView recyclerView;

    /**
     * Wraps listData itself, so filling that same list and calling notifyDataSetChanged is enough
     * to refresh the rows.
     */
    private DBaseRecyclerAdapter<CountryMobilePrefixResponse.DataBean> adapter;

    private List<CountryMobilePrefixResponse.DataBean> listData;

    /**
     * Matched in getData against each entry's mobile prefix and its id as text; it stays unchanged
     * when the intent lacks the "default" extra.
     */
    private String countryAreaCode = "";

    /**
     * Index of the highlighted row and the scroll target; it stays 0, the first row, until an
     * entry matches countryAreaCode.
     */
    private int currentPosition = 0;
    /**
     * Holds the most recent request so onPause can cancel it; each getData call replaces it.
     */
    private Disposable disposable;

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_countrycode;
    }

    @Override
    protected void initView() {
        headView.setTitleText(getString(R.string.choosecountrycode_title));

        //分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.getResources().getDrawable(R.drawable.divider_line));
        recyclerView.addItemDecoration(decoration);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        netView.setReLoadDataListener(this);
        // Status 0 is set before any request has been made; the request callbacks later switch it
        // to 5, 2, 4 or 3.
        netView.setStatue(0);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("default")) {
                // May hold either a mobile prefix or a numeric id in text form, because getData
                // compares it with both.
                countryAreaCode = intent.getStringExtra("default");
            }
        }

        listData = new ArrayList<>();

        adapter = new DBaseRecyclerAdapter<CountryMobilePrefixResponse.DataBean>(this, listData, R.layout.item_text_and_img) {
            @Override
            public void convert(DBaseRecyclerHolder holder, final CountryMobilePrefixResponse.DataBean dataBean, int position, boolean isScrolling) {
                // Picks the country name by app language ("cn", "kh", anything else English) and
                // appends the prefix in brackets, so a row reads as name(prefix).
                switch (PreferenceManager.getInstance().getAppLanguage()) {
                    case "cn":
                        holder.setText(R.id.text_housetype_value, dataBean.getCountry_cn() + "(" + dataBean.getMobile_prefix() + ")");
                        break;
                    case "kh":
                        holder.setText(R.id.text_housetype_value, dataBean.getCountry_kh() + "(" + dataBean.getMobile_prefix() + ")");
                        break;
                    default:
                        holder.setText(R.id.text_housetype_value, dataBean.getCountry_en() + "(" + dataBean.getMobile_prefix() + ")");
                        break;
                }
                // Only the row at currentPosition gets the default colour; every other row is
                // drawn near-black.
                if (currentPosition == position) {
                    ((TextView) holder.getView(R.id.text_housetype_value)).setTextColor(getResources().getColor(R.color.color_default));
                } else {
                    ((TextView) holder.getView(R.id.text_housetype_value)).setTextColor(getResources().getColor(R.color.color_black_near));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CountryMobilePrefixResponse.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, CountryMobilePrefixResponse.DataBean cityRespon, int position) {
                Intent intent = new Intent();
                // The caller receives "result" as the prefix, "cityname" as the name in the
                // current language, "cityid" as the id converted to text and "cityimg" as the
                // image.
                intent.putExtra("result", cityRespon.getMobile_prefix());
                switch (PreferenceManager.getInstance().getAppLanguage()) {
                    case "cn":
                        intent.putExtra("cityname", cityRespon.getCountry_cn());
                        break;
                    case "kh":
                        intent.putExtra("cityname", cityRespon.getCountry_kh());
                        break;
                    default:
                        intent.putExtra("cityname", cityRespon.getCountry_en());
                        break;
                }
                intent.putExtra("cityid", "" + cityRespon.getId());
                intent.putExtra("cityimg", cityRespon.getImg());
                // Result code 10 is used rather than RESULT_OK, so the caller has to check for 10.
                setResult(10, intent);
                finish();
            }
        });

        getData();//加载国家区号数据
    }

    @Override
    public void reLoadData() {
        getData();//重新加载数据
    }

    private void getData() {
        CountryMobilePrefixRequest request = new CountryMobilePrefixRequest();
        // Asks the server to sort entries by id in ascending order.
        request.setOrderfield("id");
        request.setOrderway("ASC");

        disposable=MyEasyHttp.create(this)
                .addUrl(BaseService.getCountryMobilePrefix)
                .addCacheKey(BaseService.getCountryMobilePrefix)
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        netView.setStatue(5);
                        CountryMobilePrefixResponse cityRespon = new Gson().fromJson(result, CountryMobilePrefixResponse.class);
                        // Takes the first entry whose prefix or id text equals countryAreaCode;
                        // for example, a default of "5" matches an entry whose id is 5. If nothing
                        // matches, currentPosition keeps its earlier value.
                        for (int i = 0; i < cityRespon.getData().size(); i++) {
                            if (countryAreaCode.equals(cityRespon.getData().get(i).getMobile_prefix()) || countryAreaCode.equals(String.valueOf(cityRespon.getData().get(i).getId()))) {
                                currentPosition = i;
                                break;
                            }
                        }
                        // The list is cleared before it is filled, so a repeated onSuccess
                        // replaces the rows instead of appending them.
                        listData.clear();
                        listData.addAll(cityRespon.getData());
                        adapter.notifyDataSetChanged();
                        // Brings the highlighted row into view once the new data is bound.
                        recyclerView.scrollToPosition(currentPosition);
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        // Each outcome sets its own status code on netView; reloading from that
                        // view goes through reLoadData.
                        netView.setStatue(2);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        netView.setStatue(4);
                    }

                    @Override
                    public void onFail(Exception e) {
                        netView.setStatue(3);
                    }
                });
    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the request from delivering callbacks to this screen after it leaves the
        // foreground; onResume does not restart it.
        MyEasyHttp.cancelDisposable(disposable);
    }

}
