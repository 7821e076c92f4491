/*
 * Shows the demand listings posted under the stored user token as a paged list with
 * pull-to-refresh, and lets the user act on each row through a pop-up menu. Refresh resets to page
 * 1 and load-more moves to the next page. listPost posts the page request, and its callbacks
 * either replace or append to the shared datas list that the adapter renders, using tagLoadMore to
 * tell the two cases apart. Tapping a row builds menu entries from that row's status and stores
 * its index in tagPosition. SelectBack then uses that index to edit, resolve, close or delete the
 * row through separate POST calls, which patch datas in place. A new intent, or any activity
 * result with code 100, starts a fresh refresh.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson2;
import com.cydevex.estates.gson.ReleaseDemandGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.member.MyPublishRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.releasehouse.DemandDetailsActivity;
import com.cydevex.estates.view.ui.releasehouse.ServiceRequestActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的委托
 */
public class MyHousingTrustActivity extends BaseEventActivity implements OnRefreshLoadMoreListener {

    /**
     * Drives both pull-to-refresh and load-more. This activity is registered as its listener in
     * initView, so onRefresh and onLoadMore are called from here.
     */
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.list_recycler)
    RecyclerView recycler;

    //无数据的页面
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;


    /**
     * Backing list that the adapter renders. Menu actions and their request callbacks index into
     * it by position. It is only mutated after initData, never replaced, so the adapter keeps
     * seeing the same instance.
     */
    private List<ReleaseDemandGson.DataBean> datas;
    private DBaseRecyclerAdapter<ReleaseDemandGson.DataBean> adapter;

    private Context mContext;
    /**
     * One-based page number sent with each list request. onLoadMore increments it before checking
     * the limit. A failed load-more decrements it again, so the same page is requested on the next
     * attempt.
     */
    private int currentPageNo = 1;
    /**
     * True only while a load-more request is in flight. Every listPost callback resets it to
     * false. While it is false, responses replace the list instead of appending to it.
     */
    private boolean tagLoadMore;
    /**
     * Updated only when a response has more than one row; the value is read from the first row. It
     * stays 0 until then, so with 0 the first onLoadMore asks for page 2, finds 2 > 0 and reports
     * no more data.
     */
    private int totalPage;

    /**
     * Rebuilt on every row tap so that it shows the entries for that row's status.
     */
    private SelectDialog<String> dialog;
    /**
     * Menu labels. SelectBack chooses the action by comparing the tapped label with string
     * resources, so the label text alone decides what happens.
     */
    private List<String> dialogDatas;
    /**
     * Index of the last tapped row. SelectBack reads it after the user picks a menu entry.
     */
    private int tagPosition;
    /**
     * Filled asynchronously by the config callback in initView. The adapter reads it to turn a
     * row's house type code into its display value.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;
    Disposable disposable;


    @Override
    protected int setContentView() {
        return R.layout.activity_my_housing_trust;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mContext = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not triggered when the rows do not fill the screen, so a short first page
        // does not at once request page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Touches on the list are blocked while a refresh or load-more runs, so a row cannot be
        // tapped while datas is being cleared or extended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);


        // Of all the config lists passed to the callback, only the house types are kept.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> typeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXXES) {

                houseTypeList = typeBeans;
            }
        });


    }

    @Override
    protected void initData() {
        // The list must exist before the adapter is built around it, and the adapter before its
        // click listener is set. The refresh that fills the list is started last.
        datas = new ArrayList<>();
        adapter = getReleaseDemandAdapter(datas);
        recycler.setAdapter(adapter);

        dialogDatas = new ArrayList<>();
        // Starts with an empty menu. Each row tap replaces this dialog.
        dialog = new SelectDialog<>(mContext, dialogDatas, new SelectBack());
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<ReleaseDemandGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, ReleaseDemandGson.DataBean bean, int position) {

                // Status 1 or 2 offers edit, resolve, close, delete and cancel. Status 3, 4 or 6
                // offers only delete and cancel. Any other status leaves dialogDatas as the
                // previous tap left it.
                if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.str_edit));
                    dialogDatas.add(getString(R.string.userdemand_resolved));
                    dialogDatas.add(getString(R.string.housedetail_newhouse_close));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }
                else if (bean.getStatus() == 3) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }
                else if (bean.getStatus() == 4) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }
                else if (bean.getStatus() == 6) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }
                dialog = new SelectDialog<>(mContext, dialogDatas, new SelectBack());
                // The row index must be saved before the dialog is shown, because SelectBack reads
                // it only after the user picks an entry.
                tagPosition = position;
                dialog.show();
            }
        });

        // A zero delay starts the refresh at once, which calls onRefresh and loads page 1.
        refreshLayout.autoRefresh(0);

    }

    /**
     * Handles the menu. Each entry is drawn as its plain label, and a tap is dispatched by
     * matching the label against string resources. Cancel matches no branch, so it only closes the
     * menu.
     */
    private class SelectBack implements SelectDialog.SelectCallBack<String> {


        @Override
        public void convert(TextView textView, String bean, int position) {
            textView.setText(bean);
        }

        @Override
        public void onItemClick(String bean, int position) {
            if (bean.equals(getString(R.string.detail_store_agent_showdetail))) {
                Bundle bundle = new Bundle();
                // Opens the detail screen, passing the row's id as demand_id.
                bundle.putInt("demand_id", datas.get(tagPosition).getId());
                startActivity(DemandDetailsActivity.class, bundle);
            } else if (bean.equals(getString(R.string.str_edit))) {
                // Editing and publishing again both go through isGetHouse; only the flag differs.
                isGetHouse(tagPosition, true);

            } else if (bean.equals(getString(R.string.userdemand_publish_again))) {
                isGetHouse(tagPosition, false);

            } else if (bean.equals(getString(R.string.str_service_request))) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);

                // Maps the row to a numeric demand_type. demand_rent gives 0, or 3 for
                // housetype_land. demand_sell gives 1, or 4 for housetype_land. demand_dev gives
                // 2. Any other type keeps 0. For example, demand_sell with housetype_land sends 4.
                ReleaseDemandGson.DataBean bean1 = datas.get(tagPosition);
                int demand_type = 0;
                if (bean1.getType().equals("demand_rent")) {
                    if (bean1.getHouse_type().equals("housetype_land")) {
                        demand_type = 3;
                    } else {
                        demand_type = 0;
                    }
                } else if (bean1.getType().equals("demand_sell")) {
                    if (bean1.getHouse_type().equals("housetype_land")) {
                        demand_type = 4;
                    } else {
                        demand_type = 1;
                    }
                } else if (bean1.getType().equals("demand_dev")) {
                    demand_type = 2;
                }
                bundle.putInt("demand_type", demand_type);
                bundle.putInt("demand_id", datas.get(tagPosition).getId());

                startActivity(ServiceRequestActivity.class, bundle);

            } else if (bean.equals(getString(R.string.userdemand_resolved))) {
                // Marks the demand as resolved (status 6) on the server and in the list.
                resolved(tagPosition);

            } else if (bean.equals(getString(R.string.housedetail_newhouse_close))) {
                // Closes the demand on the server, then marks it locally with status 4.
                closeData(tagPosition);

            } else if (bean.equals(getString(R.string.myrelease_state_delete))) {
                // Deletes the demand on the server, then removes the row.
                deleteData(tagPosition);
            }

        }
    }

    /**
     * Fetches the full demand record by id, with a progress dialog, and copies it into a
     * ReleaseDemandRquest. That request is handed to the release screen with type "5" and request
     * code 67. All failure callbacks are empty, so a failed fetch only closes the dialog path
     * without opening anything.
     */
    private void isGetHouse(int position, boolean isEdit) {
        ReleaseDemandGson.DataBean bean = datas.get(position);
        int id = bean.getId();

        MyEasyHttp.create(this).addUrl("demand/idGetHouse")
                .addPostBean(MyEasyRequest.isGetHouse(id, "demand"))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        MyReleaseDemandGson2 gson = GsonUtil.gsonToBean(response, MyReleaseDemandGson2.class);

                        ReleaseDemandRquest request = new ReleaseDemandRquest();
                        request.setId(String.valueOf(gson.getData().getId()));

                        request.setType(gson.getData().getType());
                        request.setHouse_type(gson.getData().getHouse_type());

                        request.setCountry(gson.getData().getCountry());
                        // Province, city and district come from config_city_name_0,
                        // config_city_name_1 and config_city_name, in that order.
                        request.setProvince(gson.getData().getConfig_city_name_0());
                        request.setCity(gson.getData().getConfig_city_name_1());
                        request.setDistrict(gson.getData().getConfig_city_name());

                        request.setUser_remark(gson.getData().getUser_remark());

                        request.setAddress_user(gson.getData().getAddress_user());
                        request.setWechat(gson.getData().getWechat());
                        // The top-level area code and phone are used only when both are non-null
                        // and non-empty. Otherwise both come from the first entry of arr_phone.
                        if (gson.getData().getArea_code() != null && !gson.getData().getArea_code().isEmpty() && gson.getData().getPhone() != null && !gson.getData().getPhone().isEmpty()) {
                            request.setArea_code(gson.getData().getArea_code());
                            request.setPhone(gson.getData().getPhone());
                        } else {
                            request.setArea_code(gson.getData().getArr_phone().get(0).getArea_codeX());
                            request.setPhone(gson.getData().getArr_phone().get(0).getTel());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putSerializable("data", request);
                        // The release screen is started for a result. onActivityResult refreshes
                        // on result code 100 whatever the request code is.
                        startActivityResult(ReleaseDemandAndHousingNewActivity.class, bundle, 67);
                    }

                    @Override
                    public void noDataSuccess(String res) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    /**
     * Posts one page of 10 demand rows, sending the stored token, currentPageNo and fixed type
     * filters. The Disposable of the call is kept in the disposable field.
     */
    private void listPost() {
        MyPublishRequest request = new MyPublishRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        request.setRows("10");
        request.setType("demand");
        request.setDemand_type("1");
        disposable = MyEasyHttp.create(this).addUrl("member/newMyPublish")
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        ReleaseDemandGson demandGson = gson.fromJson(response, ReleaseDemandGson.class);


                        // totalPage is taken only when the page has at least two rows. A page with
                        // exactly one row leaves the previous value in place.
                        if (demandGson.getData().size() > 1) {
                            totalPage = demandGson.getData().get(0).getTotalPage();
                        }

                        // A refresh clears old rows before adding the new page; a load-more keeps
                        // them.
                        if (!tagLoadMore) {
                            datas.clear();
                        }
                        // Only an empty refresh shows the empty layout (status 1), stops load-more
                        // and hides the list. An empty load-more page falls into the else branch,
                        // so the list stays visible.
                        if (!tagLoadMore && demandGson.getData().size() == 0) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                        // After a refresh this fills the cleared list; after a load-more it
                        // appends, so rows keep server order across pages.
                        datas.addAll(demandGson.getData());
                        adapter.notifyDataSetChanged();
                        // Ends whichever animation, header or footer, started this request. The
                        // flag is then reset so the next response defaults to replacing the list.
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    // A refresh with no data clears the list and shows the empty state. A
                    // load-more with no data keeps the rows already shown.
                    @Override
                    public void noDataSuccess(String res) {
                        if (!tagLoadMore) {
                            datas.clear();
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        // A failed refresh empties the list. A failed load-more rolls the page
                        // back; for example, page 3 failing returns currentPageNo to 2, so the
                        // next load-more asks for page 3 again.
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            currentPageNo = currentPageNo - 1;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onFail(Exception error) {
                        // Keeps the current rows and rolls back only a load-more page, as in
                        // onExceptionError.
                        if (tagLoadMore) {
                            currentPageNo = currentPageNo - 1;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });
    }

    /**
     * Sends the row's id with type "demand". On success the row at the same index is removed. The
     * other callbacks leave the list unchanged.
     */
    private void deleteData(int position) {
        DeleteRequest request = new DeleteRequest();
        request.setId(datas.get(position).getId());
        MyEasyHttp.create(this).addUrl("su_new/del_publish")
                .addPostBean(request)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        datas.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noDataSuccess(String res) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    /**
     * Uses the same body shape as deleteData. Both success callbacks set status 4 and the closed
     * label locally, so the next tap on that row offers only delete.
     */
    private void closeData(int position) {
        DeleteRequest request = new DeleteRequest();
        request.setId(datas.get(position).getId());
        MyEasyHttp.create(this).addUrl("wehome/close_demand")
                .addPostBean(request)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        datas.get(position).setStatus(4);
                        datas.get(position).setStatus_name(getString(R.string.str_housing_closed));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noDataSuccess(String res) {
                        datas.get(position).setStatus(4);
                        datas.get(position).setStatus_name(getString(R.string.str_housing_closed));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    /**
     * Sends the row's id with status 6. Both success callbacks mirror that status and the solved
     * label locally, so the row turns green and then offers only delete.
     */
    private void resolved(int position) {
        ChangeStausRequest request = new ChangeStausRequest();
        request.setDemand_id(datas.get(position).getId());
        request.setStatus(6);
        MyEasyHttp.create(this).addUrl("znz_demand/change_status")
                .addPostBean(request)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        datas.get(position).setStatus(6);
                        datas.get(position).setStatus_name(getString(R.string.str_housing_solved));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noDataSuccess(String res) {
                        datas.get(position).setStatus(6);
                        datas.get(position).setStatus_name(getString(R.string.str_housing_solved));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    /**
     * Back closes the screen. Add checks the stored user info: types 1 opens the release screen
     * with type "5", and any other value opens the prompt screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_add})
    @Override
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                UserInfoGson infoGson = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
                if (infoGson.getData().getTypes() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "5");
                    startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                } else {
                    startActivity(HousingPromptActivity.class);
                }
                break;
        }
    }

    /**
     * The page is incremented before the check. With totalPage 3 and page 3 loaded, the counter
     * becomes 4, and since 4 > 3 no request is sent. onRefresh later resets the counter to 1.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        currentPageNo = currentPageNo + 1;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            listPost();
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
    }

    /**
     * Refresh leaves tagLoadMore false, so the callbacks replace the list with page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageNo = 1;
        listPost();
    }

    /**
     * Returns null for a null list; otherwise builds an adapter bound to that same list instance.
     */
    protected DBaseRecyclerAdapter<ReleaseDemandGson.DataBean> getReleaseDemandAdapter(List<ReleaseDemandGson.DataBean> data) {
        if (data == null) return null;
        return new DBaseRecyclerAdapter<ReleaseDemandGson.DataBean>(mContext, data, R.layout.item_my_housing_trust) {
            @Override
            public void convert(DBaseRecyclerHolder holder, ReleaseDemandGson.DataBean bean, int position, boolean isScrolling) {
                // A null house type leaves the text as the view already had it. An empty one shows
                // "not limited". Otherwise the code is matched by name against houseTypeList and
                // the matching value is shown. If nothing matches, the text is left unchanged.
                if (bean.getHouse_type() != null) {
                    if (bean.getHouse_type().isEmpty()) {
                        holder.setText(R.id.item_demand_content, mContext.getString(R.string.inserthouse_not_limited));
                    } else {
                        for (ConfigHouseTypeGson.DataBean.HousetypeBean bean1 : houseTypeList) {
                            if (bean.getHouse_type().equals(bean1.getName())) {
                                holder.setText(R.id.item_demand_content, bean1.getValue());
                            }
                        }
                    }

                }

                // "demand_sell_out" and "demand_sell" get the sale label in orange. Every other
                // type is labelled as rent.
                if (bean.getType().equals("demand_sell_out") || bean.getType().equals("demand_sell")) {
                    holder.setText(R.id.item_demand_type, getString(R.string.detail_store_houses_sole));
                    holder.setTextColor(R.id.item_demand_type, R.color.color_orange_1);
                } else {
                    holder.setText(R.id.item_demand_type, getString(R.string.detail_store_houses_rent));
                    holder.setTextColor(R.id.item_demand_type, R.color.color_line9737);
                }

                // The address line shows the row's location text.
                holder.setText(R.id.item_demand_address, bean.getLocation());

                // Status 1 and 2 are orange and differ only in icon. Status 3 and 4 are grey with
                // the close icon. Status 6 is green. Any other status leaves the styling the view
                // already had.
                if (bean.getStatus() == 1) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_orange_1);
                    holder.setText(R.id.item_demand_status, bean.getStatus_name());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_service_o), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_orange_2));
                } else if (bean.getStatus() == 2) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_orange_1);
                    holder.setText(R.id.item_demand_status, bean.getStatus_name());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_submit_o), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_orange_2));
                } else if (bean.getStatus() == 3) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_base_3);
                    holder.setText(R.id.item_demand_status, bean.getStatus_name());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_close_g), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_gray_2));
                } else if (bean.getStatus() == 4) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_base_3);
                    holder.setText(R.id.item_demand_status, bean.getStatus_name());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_close_g), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_gray_2));
                } else if (bean.getStatus() == 6) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_green);
                    holder.setText(R.id.item_demand_status, bean.getStatus_name());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_re_green), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_green_2));
                }

            }
        };
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reloads page 1 when the activity is brought back with a new intent.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only result code 100 reloads the list; the request code is not checked.
        if (resultCode == 100) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Body for the delete and close requests. The token is read from preferences when the object
     * is created, so each request carries the token stored at tap time. The type defaults to
     * "demand".
     */
    private class DeleteRequest {
        int id;
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        String type = "demand";

        public String getToken() {
            return token;
        }


        public void setToken(String token) {
            this.token = token;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Body for the status change request. The token is read when the object is created, and status
     * defaults to 6, which resolved also sets explicitly.
     */
    private class ChangeStausRequest {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        int demand_id;
        int status = 6;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getDemand_id() {
            return demand_id;
        }

        public void setDemand_id(int demand_id) {
            this.demand_id = demand_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
