/*
 * Shows a paged, pull-to-refresh list of followed new-home developments and picks one of two data
 * sources by the stored site key. The key "znz" sends the myFollow request through MyEasyHttp and
 * shows AttentionDevlmpGson rows; any other key posts JSON to follow/follow_list and shows
 * DevlmpListNewGson rows. Refresh and load-more share currentPageNo, totalPage and tagLoadMore,
 * and tagLoadMore decides whether a response replaces the list or is appended to it. Results of
 * the second path reach the list only through handler_result by message code. Tapping a row opens
 * a detail screen with request code 24, and a returned isLike of 0 removes that row.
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
import com.cydevex.estates.gson.AttentionDevlmpGson;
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
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.base.BaseHouseFragment;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.google.gson.Gson;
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

public class AttentionDevlmpFragment extends BaseHouseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * True while a load-more request is outstanding, so its response is appended instead of
     * replacing the list; every success and failure handler clears it again.
     */
    private boolean tagLoadMore;
    /**
     * Last page number from the latest non-empty response. It starts at 0, so a load-more before
     * any page has arrived fails the bound check and sends no request.
     */
    private int totalPage;
    /**
     * 1-based page number sent as the request's page field; it is reset to 1 on refresh.
     */
    private int currentPageNo = 1;

    private DBaseRecyclerAdapter<AttentionDevlmpGson.DataBean> adapter;
    private DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> adapterNew;
    private Disposable disposable;
    private List<AttentionDevlmpGson.DataBean> datas;
    private List<DevlmpListNewGson.DataBeanX.DataBean> datasNew;
    /**
     * Adapter position of the last tapped row, which onActivityResult removes when the detail
     * screen reports isLike 0.
     */
    private int tagPosition;

    /**
     * Read from the app config; the "CN" test in convert uses it to choose between the China and
     * abroad video covers.
     */
    private String countryCode;

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With this off, load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80f);
    }

    @Override
    protected void initData() {
        // The config is parsed before the adapters are built because convert reads countryCode for
        // every row.
        AppConfigGson appConfigGson = new Gson().fromJson(PreferenceManager.getInstance().getAppConfig(), AppConfigGson.class);
        countryCode = appConfigGson.getCountryCode();
        datas = new ArrayList<>();
        datasNew = new ArrayList<>();
        // Only one of adapter and adapterNew is ever created, so every later use repeats this same
        // site-key test to reach the one that exists.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            adapter = getDevlmpAdapter(datas);
            recycler.setAdapter(adapter);
            adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AttentionDevlmpGson.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, AttentionDevlmpGson.DataBean bean, int pos) {
                    // Saved so the row can be removed when the detail screen returns.
                    tagPosition = pos;
                    Intent intent = new Intent(getContext(), ActivityDetailDvlpmt.class);
                    intent.putExtra("developerment_id", bean.getDevelopment_id());
                    intent.putExtra("search_type", "dealtype_newhouse");
                    // Code 24 is the one onActivityResult checks.
                    startActivityForResult(intent, 24);
                }
            });
        } else {
            adapterNew = getHouseAdapterNew(datasNew);
            recycler.setAdapter(adapterNew);
            adapterNew.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean bean, int pos) {
                    tagPosition = pos;
                    Intent intent = new Intent(getContext(), ActivityDetailDvlpmtNew.class);
                    intent.putExtra("developerment_id", bean.getUuid());
                    // Opens the newer detail screen, passing the row's uuid under the same extra
                    // key the "znz" branch uses.
                    startActivityForResult(intent, 24);//根据isLike的结果是否刷新点赞状态
                }
            });

        }


    }


    /**
     * Builds the adapter for new-format rows and returns null when given a null list. Each row
     * gets a cover image, an optional VR or video badge, a title, a joined type line, an address,
     * a price and an optional area line.
     */
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getHouseAdapterNew(List<DevlmpListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) return null;
        DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> adapter = new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(getContext(), datas, R.layout.item_devlmp_2ln) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListNewGson.DataBeanX.DataBean bean, int pos, boolean isScrolling) {
                // The face image is loaded first; every branch below loads an image into the same
                // view again.
                GlideUtils.loadTargetImg22(getContext(), bean.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));

                // The cover is chosen in order: the first VR thumbnail when VR status is positive
                // and the list is non-empty, then the first China video for country "CN", then the
                // first abroad video for any other country, and otherwise face_img with the badge
                // hidden.
                if (bean.getStatus_vrsee() > 0 && bean.getArr_vrsee().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_vr);
                    GlideUtils.loadTargetImg22(getContext(), bean.getArr_vrsee().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else if (bean.getStatus_vedio_china() > 0 && countryCode.equals("CN") && bean.getArr_vedio().getChina().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(getContext(), bean.getArr_vedio().getChina().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else if (bean.getStatus_vedio_abroad() > 0 && !countryCode.equals("CN") && bean.getArr_vedio().getAbroad().size() > 0) {
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_video);
                    GlideUtils.loadTargetImg22(getContext(), bean.getArr_vedio().getAbroad().get(0).getFaceImg(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                } else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                    GlideUtils.loadTargetImg22(getContext(), bean.getFace_img(), (GlideFrameLayout2Top10Radius) holder.getView(R.id.item_devlmp_img));
                }
                holder.setText(R.id.item_devlmp_title_text, bean.getShow_development_name());

                // Joins the first development type, the property and the delivery time. For
                // example "Condo", "Freehold" and "X" give "Condo | Freehold | TOP X". The "TOP"
                // prefix is added only when text comes before the delivery time, so a lone
                // delivery time shows plain "X".
                String type = "";
                if (bean.getDev_type_arr() != null && bean.getDev_type_arr().size() > 0) {
                    type += bean.getDev_type_arr().get(0);
                }
                if (!bean.getShow_property().isEmpty()) {
                    if (!type.isEmpty()) type += " | ";
                    type += bean.getShow_property();
                }
                if (!bean.getShow_delivery_time().isEmpty()) {
                    if (!type.isEmpty()) type += " | TOP ";
                    type += bean.getShow_delivery_time();
                }

                holder.setText(R.id.item_devlmp_type, type);
                // For site "sin" the address is the postal area and then the trimmed address, or
                // the address alone when the postal area is empty. Other sites show province,
                // city, district and address separated by spaces.
                holder.setText(R.id.item_devlmp_address,//show_address
                        (PreferenceManager.getInstance().getSiteKey().equals("sin") ?
                                (bean.getPostal_area().isEmpty() ?
                                        ("" + bean.getShow_address().trim()) :
                                        (bean.getPostal_area() + " " + bean.getShow_address().trim())) :
                                bean.getShow_province() + " " + bean.getShow_city() + " "
                                        + bean.getShow_district() + " " + bean.getShow_address().trim()
                        )
                );

                // A non-empty Singapore price takes priority. Otherwise the three-part total price
                // is used, and an empty middle part shows the pending string.
                if (bean.getSin_show_price() != null && !bean.getSin_show_price().isEmpty()) {//新加坡单价
                    holder.setText(R.id.item_devlmp_price, bean.getSin_show_price());
                } else {
                    if (bean.getShow_total_price_arr().getMid().isEmpty()) {
                        holder.setText(R.id.item_devlmp_price, getString(R.string.str_pending));
                    } else {
                        // For currency codes "3" or "6" the order is mid, a space, then end and
                        // start; any other code gives start, a space, then mid and end. With start
                        // "A", mid "100" and end "B" this shows "100 BA" or "A 100B".
                        holder.setText(R.id.item_devlmp_price, (PreferenceManager.getInstance().getCurrentCurrency().equals("3")
                                || PreferenceManager.getInstance().getCurrentCurrency().equals("6")) ?
                                bean.getShow_total_price_arr().getMid() + " " + bean.getShow_total_price_arr().getEnd() + bean.getShow_total_price_arr().getStart() :
                                bean.getShow_total_price_arr().getStart() + " " + bean.getShow_total_price_arr().getMid() + bean.getShow_total_price_arr().getEnd());
                    }
                }

                // The area line is hidden only when both the area and the unit price are empty.
                // Otherwise it shows the unit price, then " | ", then the area, leaving out
                // whichever part is empty.
                if (bean.getShow_area().isEmpty() && (bean.getSin_show_unit_price() == null || bean.getSin_show_unit_price().isEmpty())) {
                    ((TextView) holder.getView(R.id.item_devlmp_area)).setVisibility(View.GONE);
                } else {
                    String area = "";
                    if (bean.getSin_show_unit_price() != null && !bean.getSin_show_unit_price().isEmpty()) {
                        area += bean.getSin_show_unit_price();
                    }
                    // The area is appended only when it is non-empty.
                    if (!bean.getShow_area().isEmpty()) {
                        if (!area.isEmpty()) area += " | ";
                        area += bean.getShow_area();
                    }
                    ((TextView) holder.getView(R.id.item_devlmp_area)).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_devlmp_area, area);//关注项目展示面积
                }


            }
        };
        // The adapter works directly on the list it was given, so changes to datasNew show after
        // notifyDataSetChanged.
        return adapter;

    }


    @Override
    protected void onMultiClick(View v) {

    }

    /**
     * Becoming visible triggers a refresh when the list is empty. Becoming hidden stops the
     * pending request and closes the header or footer in the same way as onPause.
     */
    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        if (visible) {
            // Only datas is tested here. Under site keys other than "znz" datas stays empty, so
            // the list refreshes each time the fragment becomes visible.
            if (datas.size() <= 0) {
                refreshLayout.autoRefresh(0);
            }
        } else {
            MyEasyHttp.cancelDisposable(disposable);
            rollBackLoadMore();
            refreshLayout.closeHeaderOrFooter();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the bound check and is decreased again if the request fails.
        // Example: totalPage 3, page 3 becomes 4 > 3, so no request is made.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            // Set before the request is sent so its response is appended to the current rows.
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
        // Restarts from page 1. tagLoadMore is cleared here, so the response replaces the list.
        currentPageNo = 1;
        tagLoadMore = false;
        // The same site-key test as initData, so the request matches the adapter that is showing.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz"))
            getFollowData();
        else
            getFollowData2();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the "znz" request is held in disposable, so this is the only request that can be
        // stopped here.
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
            // The page was already increased in onLoadMore, so stepping it back makes the next
            // load-more ask for the same page.
            currentPageNo--;
            tagLoadMore = false;
        }
    }

    private void getFollowData() {
        // Requests 10 rows of the current page with type "dealtype_newhouse" and the stored user
        // token.
        MyFollowRequest bean = new MyFollowRequest();
        bean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        bean.setPage(currentPageNo + "");
        bean.setRows("10");
        bean.setType("dealtype_newhouse");
        // The returned Disposable is kept so that onPause and hiding the fragment can cancel this
        // request.
        disposable = MyEasyHttp.create(getActivity())
                .addUrl(BaseService.myFollow)
                .addPostBean(bean)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        AttentionDevlmpGson gson = new Gson().fromJson(result, AttentionDevlmpGson.class);
                        // totalPage comes from the first row's getTotalPage; an empty page keeps
                        // the previous value.
                        if (gson.getData().size() > 0) totalPage = gson.getData().get(0).getTotalPage();
                        // A refresh replaces the rows, and a load-more adds to them.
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
                        // An empty answer clears the list on refresh. On load-more the page number
                        // is not stepped back, so the next load-more asks for the page after it.
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onExceptionError(Exception ex) {
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed load-more steps the page back so the same page is requested
                            // again.
                            currentPageNo--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onFail(Exception cause) {
                        // Unlike onExceptionError, this path leaves the shown rows in place on a
                        // failed refresh.
                        if (tagLoadMore) currentPageNo--;
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });
    }

    //新网
    private void getFollowData2() {
        // Builds the same request with type "1", serialises it with Gson and posts it to the API
        // URL plus follow/follow_list. The callback only turns the outcome into a message code for
        // handler_result, which changes the list.
        MyFollowRequest bean = new MyFollowRequest();
        bean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        bean.setPage(currentPageNo + "");
        bean.setRows("10");
        bean.setType("1");
        Gson gson = new Gson();
        String jsonString = gson.toJson(bean);

        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "follow/follow_list", jsonString, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse" + "--onFailure");
                // A network failure is code 4.
                handler_result.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The footer is closed for every response, whatever its status.
                handler_result.post(() -> refreshLayout.finishLoadMore());
                // The body is read once into result and parsed twice, first as CompassResponse for
                // the status and then as DevlmpListNewGson for the rows.
                String result = response.body().string();
                Gson gson = new Gson();
                CompassResponse compassResponse = null;
                try {
                    compassResponse = gson.fromJson(result, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unparseable JSON leaves compassResponse null and is reported as code 2.
                if (compassResponse == null) {
                    handler_result.sendEmptyMessage(2);
                    return;
                }
                if (compassResponse.getStatus() == 200) {
                    try {
                        DevlmpListNewGson.DataBeanX dataBeanX = gson.fromJson(result, DevlmpListNewGson.class).getData();

                        Message message = new Message();
                        // Code 3 is sent only when both the data object and its row list are
                        // non-null; otherwise the answer is treated as code 2.
                        message.what = dataBeanX != null && dataBeanX.getData() != null ? 3 : 2;
                        message.obj = dataBeanX;
                        handler_result.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(2);
                    }
                } else {
                    // A non-200 status on a page after the first is code 5 and on the first page
                    // is code 2. The handler treats both the same way.
                    if (currentPageNo > 1) {
                        handler_result.sendEmptyMessage(5);
                    } else {
                        handler_result.sendEmptyMessage(2);
                    }
                }

            }
        });
    }

    // 3: page loaded, 2: failed or empty, 4: network failure, 5: non-200 on a later page
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Handler(Callback) binds to the Looper of the thread that builds the fragment, so all
            // list and adapter changes run on that thread.
            switch (msg.what) {
                case 3:
                    DevlmpListNewGson.DataBeanX data = (DevlmpListNewGson.DataBeanX) msg.obj;
                    // totalPage is taken from lastPage only when the page has rows; an empty page
                    // keeps the old bound.
                    if (data.getData().size() > 0)
                        totalPage = data.getLastPage();
                    if (!tagLoadMore) {
                        datasNew.clear();
                    }
                    datasNew.addAll(data.getData());
                    adapterNew.notifyDataSetChanged();
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    break;
                case 4:
                case 5:
                case 2:
                    // A failed load-more requests the same page again next time.
                    if (tagLoadMore) currentPageNo--;
                    // A failed or empty refresh clears the rows.
                    if (!tagLoadMore) {
                        datasNew.clear();
                        adapterNew.notifyDataSetChanged();
                    }
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 24) {
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                int isLike = data.getIntExtra("isLike", -1);
                if (isLike == 0) {
                    // Removes by the saved position, so the result depends on the list not having
                    // changed since the tap.
                    datas.remove(tagPosition);
                    adapter.notifyDataSetChanged();
                }
            } else {
                int isLike = data.getIntExtra("isLike", -1);
                if (isLike == 0) {
                    datasNew.remove(tagPosition);
                    adapterNew.notifyDataSetChanged();
                }
            }

        }
    }

}
