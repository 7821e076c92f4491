/*
 * Shows the signed-in user's followed houses as a paged, pull-to-refresh list, with two parallel
 * pipelines chosen by the site key. On the "znz" site, getFollowData posts through MyEasyHttp and
 * updates datas and adapter in its own callbacks. On other sites, getFollowData2 posts JSON
 * through CompassRealOkUtil and passes every outcome to handler_result, which updates datasNew and
 * adapterNew. Both paths share currentPageNo, totalPage and tagLoadMore: a refresh resets to page
 * 1 and replaces the list, a load-more advances the page and appends, and each shown outcome
 * clears tagLoadMore. Tapping a row opens a detail screen for a result, and onActivityResult may
 * then remove that row by the stored tagPosition.
 */
package com.cydevex.estates.view.ui.myattention;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.AttentionHouseGson;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.member.MyFollowRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2Top10Radius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.BaseHouseFragment;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * refreshLayout calls onRefresh and onLoadMore on this fragment directly, because initView
 * registers it as the listener.
 */
public class AttentionHouseFragment extends BaseHouseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * datas and adapter serve the "znz" site, and datasNew and adapterNew serve the others;
     * initData builds only one adapter, so the other list stays empty.
     */
    private List<AttentionHouseGson.DataBean> datas;
    private DBaseRecyclerAdapter<AttentionHouseGson.DataBean> adapter;
    private List<HouseListNewGson.DataBeanX.DataBean> datasNew;
    private DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> adapterNew;
    /**
     * Handle of the latest "znz" request, which is cancelled on pause or hide; getFollowData2
     * stores no handle.
     */
    private Disposable disposable;
    /**
     * One-based page number sent to the server; it is advanced before a load-more request and
     * stepped back when a load-more is rolled back or fails.
     */
    private int currentPageNo = 1;

    /**
     * Derived from the tab position in initData: the rentals tab (position 0 on "znz", 2 on other
     * sites) is rent, every other tab is used.
     */
    private String type;//dealtype_rent 租 dealtype_used 售
    /**
     * Last page number from the most recent non-empty response; it stays 0 until one arrives, and
     * onLoadMore compares the next page against it.
     */
    private int totalPage;
    /**
     * True while a load-more request is outstanding; the callbacks read it to choose between
     * appending and replacing, and they clear it when done.
     */
    private boolean tagLoadMore;
    /**
     * Adapter position of the last tapped row, which onActivityResult removes.
     */
    private int tagPosition;
    /**
     * Read from the app config; the adapter uses it to pick which video link and cover to show.
     */
    private String countryCode;

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // No load-more is offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);

        // Touches on the list are blocked while a refresh or a load-more is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        countryCode = new Gson().fromJson(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class).getCountryCode();
        int position = FragmentPagerItem.getPosition(getArguments());
        // Example: on "znz", tab 0 is rent and tabs 1 and 2 are used; on other sites, tab 2 is
        // rent and tabs 0 and 1 are used.
        type = position == (PreferenceManager.getInstance().getSiteKey().equals("znz") ? 0 : 2) ? "dealtype_rent" : "dealtype_used";
        datas = new ArrayList<>();
        datasNew = new ArrayList<>();
        // The site key also picks the detail screen: "znz" passes search_type and the numeric
        // house_id as a string, and the other sites pass the uuid.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            adapter = getHouseAdapter(datas);
            recycler.setAdapter(adapter);
            adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AttentionHouseGson.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, AttentionHouseGson.DataBean dataBean, int position) {
                    tagPosition = position;
                    Intent intent = new Intent(getContext(), DetailHouseNewActivity.class);
                    intent.putExtra("search_type", type);
                    intent.putExtra("houseId", dataBean.getHouse_id() + "");
                    // Request code 24 is the one onActivityResult checks for.
                    startActivityForResult(intent, 24);
                }
            });
        } else {
            adapterNew = getHouseAdapterNew(datasNew);
            recycler.setAdapter(adapterNew);
            adapterNew.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean dataBean, int position) {
                    tagPosition = position;
                    Intent intent = new Intent(getContext(), DetailHouseNew2Activity.class);
                    intent.putExtra("houseId", dataBean.getUuid());
                    startActivityForResult(intent, 24);
                }
            });
        }
    }

    /**
     * Returns null for a null list; otherwise it returns an adapter whose convert fills one
     * item_house_2ln row per bean.
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapterNew(List<HouseListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(getContext(), datas, R.layout.item_house_2ln) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListNewGson.DataBeanX.DataBean dataBean, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title, dataBean.getTitle());
                holder.setText(R.id.item_house_bedroom, String.valueOf(dataBean.getBedroom()));
                holder.setText(R.id.item_house_bathroom, String.valueOf(dataBean.getBathroom()));
                holder.setText(R.id.item_house_area, dataBean.getArea_str());
                // A bedroom or bathroom count of 0 or less hides both the number and its separator
                // view.
                if (dataBean.getBedroom() > 0) {
                    holder.getView(R.id.v_lin1).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_house_bedroom)).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.v_lin1).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.item_house_bedroom)).setVisibility(View.GONE);

                }
                if (dataBean.getBathroom() > 0) {
                    holder.getView(R.id.v_lin2).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_house_bathroom)).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.v_lin2).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.item_house_bathroom)).setVisibility(View.GONE);
                }
                // On "sin", the address is the postal area plus the trimmed address, or the
                // trimmed address alone when the postal area is empty; other sites join province,
                // city, district and address with spaces.
                String address = PreferenceManager.getInstance().getSiteKey().equals("sin") ? dataBean.getPostal_area().isEmpty() ? "" + dataBean.getAddress().trim() : dataBean.getPostal_area() + " " + dataBean.getAddress().trim() :
                        dataBean.getProvince_str() + " " + dataBean.getCity() + " " + dataBean.getDistrict_str() + " " + dataBean.getAddress().trim();
                holder.setText(R.id.item_house_address, address);
                // Only the "sin" branch can yield an empty string, since the other branch always
                // contains three spaces; an empty address hides the row's address view.
                if (((TextView) holder.getView(R.id.item_house_address)).getText().toString().isEmpty()) {
                    holder.getView(R.id.item_house_address).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_house_address).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.item_house_type, dataBean.getHouse_type_str());
                String currency = PreferenceManager.getInstance().getCurrentCurrency();
                // For currency "3" or "6", the mid part of the price comes before the start part;
                // otherwise start comes first, and the end part always goes to the unit view.
                if (currency.equals("3") || currency.equals("6")) {
                    holder.setText(R.id.item_house_price, dataBean.getShow_price_arr().getMid() + dataBean.getShow_price_arr().getStart());
                } else {
                    holder.setText(R.id.item_house_price, dataBean.getShow_price_arr().getStart() + dataBean.getShow_price_arr().getMid());
                }
                holder.setText(R.id.item_house_price_unit, dataBean.getShow_price_arr().getEnd());
                // The badge order is VR link first, then the domestic video when countryCode is
                // "CN", then the foreign video when it is not, and otherwise the plain cover with
                // the badge hidden. Every branch sets the badge visibility and the image, so a
                // reused holder never keeps the previous row's badge.
                if (dataBean.getVr_link_url() != null && dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty()) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(getContext(), dataBean.getVr_face_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                } else if (dataBean.getVideo_link_url() != null && !dataBean.getVideo_link_url().isEmpty() && countryCode.equals("CN")) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(getContext(), dataBean.getVideo_face_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                } else if (dataBean.getVideo_link_url_foreign() != null && !dataBean.getVideo_link_url_foreign().isEmpty() && !countryCode.equals("CN")) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(getContext(), dataBean.getVideo_face_img_foreign(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                } else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                    GlideUtils.loadTargetImg22(getContext(), dataBean.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_house_img));
                }
            }
        };
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // A refresh starts only when datas is empty; on sites other than "znz" datas is never
            // filled, so each time the tab becomes visible it refreshes.
            if (datas.size() <= 0)
                refreshLayout.autoRefresh(0);
        } else {
            // Hiding the tab does the same as onPause: it cancels the "znz" request, rolls back a
            // pending load-more and closes the spinner.
            MyEasyHttp.cancelDisposable(disposable);
            rollBackLoadMore();
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the check: with totalPage 3 and currentPageNo 3, it becomes
        // 4, and since 4 > 3 no request is sent. The counter stays at 4 until the next refresh.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            if (PreferenceManager.getInstance().getSiteKey().equals("znz"))
                getFollowData();
            else
                getFollowData2();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // tagLoadMore is cleared here, so the response replaces the list.
        currentPageNo = 1;
        tagLoadMore = false;
        if (PreferenceManager.getInstance().getSiteKey().equals("znz"))
            getFollowData();
        else
            getFollowData2();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyEasyHttp.cancelDisposable(disposable);
        rollBackLoadMore();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * A load-more cancelled with the "znz" request asks for the same page again next time. The
     * follow_list call of other sites is not cancelled, and its answer still comes.
     */
    private void rollBackLoadMore() {
        if (tagLoadMore && PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            currentPageNo--;
            tagLoadMore = false;
        }
    }


    private void getFollowData() {
        MyFollowRequest request = new MyFollowRequest();
        // The token falls back to an empty string when none is stored.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        // Pages are ten rows each.
        request.setRows("10");
        request.setType(type);
        disposable = MyEasyHttp.create(getActivity()).addUrl(BaseService.myFollow).addPostBean(request).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                AttentionHouseGson gson = new Gson().fromJson(result, AttentionHouseGson.class);
                // totalPage comes from the first row's getTotalPage; an empty page keeps the
                // previous value.
                if (gson.getData().size() > 0)
                    totalPage = gson.getData().get(0).getTotalPage();
                // A refresh clears the rows before adding; a load-more appends after the existing
                // rows.
                if (!tagLoadMore) {
                    datas.clear();
                }
                datas.addAll(gson.getData());
                adapter.notifyDataSetChanged();
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
            }

            @Override
            public void noDataSuccess(String result) {
                // An empty answer clears the list on refresh. On load-more it keeps the rows and
                // leaves currentPageNo advanced.
                if (!tagLoadMore) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
            }

            @Override
            public void onExceptionError(Exception e) {
                // An exception clears the list on refresh; on load-more it keeps the rows and
                // steps the page back so the same page is asked for again.
                if (!tagLoadMore) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    currentPageNo--;
                }
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
            }

            @Override
            public void onFail(Exception e) {
                // A failure leaves the list unchanged in both modes and closes the spinner. A failed
                // load-more asks for the same page again next time.
                if (tagLoadMore) {
                    currentPageNo--;
                }
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
            }
        });
    }

    private void getFollowData2() {
        MyFollowRequest request = new MyFollowRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        request.setRows("10");
        // This endpoint takes the deal type as "2" for rent and "3" otherwise, together with
        // show_business "0".
        request.setType(type.equals("dealtype_rent") ? "2" : "3");
        request.setShow_business("0");
        String params = new Gson().toJson(request);
        // The callbacks never touch the list or the adapter; they only post to handler_result,
        // which changes the rows in its own thread.
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "follow/follow_list", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                // A network failure is reported as code 2, the same as an error answer.
                handler_result.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The load-more footer is closed first, whatever the answer turns out to be.
                handler_result.post(() -> refreshLayout.finishLoadMore());
                String result = response.body().string();
                CompassResponse response1 = null;
                try {
                    // If parsing fails, response1 stays null and the code takes the non-200
                    // branch.
                    response1 = new Gson().fromJson(result, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response1 != null && response1.getStatus() == 200) {
                    try {
                        HouseListNewGson.DataBeanX houseListGson1 = new Gson().fromJson(result, HouseListNewGson.class).getData();
                        Message message = new Message();
                        // Code 3 is sent only when both the data wrapper and its list are present;
                        // a missing list is treated as an error.
                        message.what = houseListGson1 != null && houseListGson1.getData() != null ? 3 : 2;
                        message.obj = houseListGson1;
                        handler_result.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(2);
                    }
                } else {
                    // A non-200 on a later page sends 5, which the handler treats like 2, so
                    // loaded rows stay. On page 1 it sends 2, which clears the list.
                    if (currentPageNo > 1) {
                        handler_result.sendEmptyMessage(5);
                    } else {
                        handler_result.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Built without a Looper argument, so messages run on the thread that created the fragment.
     * Codes: 2 and 5 error, 3 page of results.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                case 2://error
                    // An error clears the list on refresh; on load-more it keeps the rows and
                    // steps the page back.
                    if (!tagLoadMore) {
                        datasNew.clear();
                        adapterNew.notifyDataSetChanged();
                    } else {
                        currentPageNo--;
                    }
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    break;
                case 3://成功
                    HouseListNewGson.DataBeanX dataBeanX = (HouseListNewGson.DataBeanX) msg.obj;
                    // totalPage is taken from getLastPage only when the page has rows.
                    if (dataBeanX.getData().size() > 0)
                        totalPage = dataBeanX.getLastPage();
                    if (!tagLoadMore) {
                        datasNew.clear();
                    }
                    datasNew.addAll(dataBeanX.getData());
                    adapterNew.notifyDataSetChanged();
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 24 with returned data is handled. An isLike extra of 0 removes the row at
        // tagPosition from the current site's list, while a missing extra defaults to -1 and keeps
        // the row.
        if (data != null && requestCode == 24) {
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                if (data.getIntExtra("isLike", -1) == 0) {
                    datas.remove(tagPosition);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (data.getIntExtra("isLike", -1) == 0) {
                    datasNew.remove(tagPosition);
                    adapterNew.notifyDataSetChanged();
                }
            }

        }
    }
}
