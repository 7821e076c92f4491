/*
 * Shows the signed-in user's published demands in a paged, pull-to-refresh list and lets the user
 * act on each row through a select dialog. onRefresh and onLoadMore set currentPageNo and
 * tagLoadMore, then listPost posts to demand/index, and its callbacks replace or append rows in
 * datas, the one list shared by the adapter and every action method. Tapping a row stores
 * tagPosition and fills the dialog with options that depend on the row's status. SelectBack
 * matches the chosen text and calls isGetHouse (fetch details, then open the editor), resolved
 * (change status) or deleteData. A new intent, or a return from another screen with result code
 * 100, triggers a fresh refresh.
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
import com.cydevex.estates.gson.MyDemandGson;
import com.cydevex.estates.gson.MyDemandInfoGson;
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
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyHousingTrustNewActivity extends BaseEventActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    private Context mContext;
    private DBaseRecyclerAdapter<MyDemandGson.DataBeanX.DataBean> adapter;
    /**
     * One-based page number sent with each list request. It is reset to 1 on refresh, advanced by
     * onLoadMore, and stepped back when a load-more request fails.
     */
    private int currentPageNo = 1;
    /**
     * Upper bound that onLoadMore compares the page number against. It is filled from the list
     * response's total.
     */
    private int totalPage;
    /**
     * True only while a load-more request is in flight. The list callbacks read it to choose
     * between appending and replacing rows, and each callback sets it back to false.
     */
    private boolean tagLoadMore;
    /**
     * The same list instance the adapter renders, so every change here must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private List<MyDemandGson.DataBeanX.DataBean> datas;
    private SelectDialog<String> dialog;
    /**
     * Backing list for the select dialog. It is cleared and refilled on every row tap.
     */
    private List<String> dialogDatas;
    Disposable disposable;
    /**
     * Index into datas of the row last tapped. SelectBack reads it when an option is picked.
     */
    private int tagPosition;
    /**
     * Filled asynchronously by the config callback in initView.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more does not fire when the rows don't fill the screen, so a short first page never
        // triggers a second request on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80f);
        // Rows can't be tapped while a refresh or load-more that rewrites datas is running, which
        // keeps positions stable for tagPosition.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Of all the config lists this callback receives, only the house types are kept.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {

            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetypeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans
                    , List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXXES) {
                houseTypeList = housetypeBeans;
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_my_housing_trust;
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    @Override
    protected void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // The stored user info is parsed from JSON on each tap. A types value of 1 opens
                // the release screen with type "2", and every other value opens the prompt screen
                // instead.
                UserInfoGson userTypeBean = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
                if (userTypeBean.getData().getTypes() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                } else {
                    startActivity(HousingPromptActivity.class);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        // The adapter is built over datas before the first request, so the first response only has
        // to fill the list and notify.
        adapter = getReleaseDemandAdapter(datas);
        recycler.setAdapter(adapter);
        dialogDatas = new ArrayList<>();
        dialog = new SelectDialog<>(mContext, dialogDatas, new SelectBack());
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<MyDemandGson.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, MyDemandGson.DataBeanX.DataBean data, int position) {
                // Statuses 1 and 2 get the full menu: edit, resolved, close, delete and cancel.
                // Statuses 3, 4 and 6 get only delete and cancel.
                if (data.getStatus() == 1 || data.getStatus() == 2) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.str_edit));
                    dialogDatas.add(getString(R.string.userdemand_resolved));
                    dialogDatas.add(getString(R.string.housedetail_newhouse_close));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));

                } else if (data.getStatus() == 3) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (data.getStatus() == 4) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (data.getStatus() == 6) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }
                // A new dialog is built on each tap so it shows the options just put in
                // dialogDatas.
                dialog = new SelectDialog<>(mContext, dialogDatas, new SelectBack());
                // The position is stored before show so that SelectBack knows which row the chosen
                // option applies to.
                tagPosition = position;
                dialog.show();
            }
        });
        // Starts a refresh right away, which calls onRefresh and loads page 1.
        refreshLayout.autoRefresh(0);
    }

    /**
     * Posts the row's uuid to demand/info and copies the returned details field by field into a
     * ReleaseDemandRquest. It then opens the editor with type "5" and that request as "data", for
     * a result with request code 0x43. On noDataSuccess and on errors nothing opens.
     */
    private void isGetHouse(int tagPosition, boolean tag) {
        String houseUuid = datas.get(tagPosition).getUuid();
        MyEasyHttp.create(this).addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/info")
                .addPostBean(MyEasyRequest.isGetHouse(houseUuid))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MyDemandInfoGson infoBean = new Gson().fromJson(json, MyDemandInfoGson.class);
                        if (infoBean.getData().getType().equals("demand_rent") || infoBean.getData().getType().equals("demand_sell")) {
                        } else if (infoBean.getData().getType().equals("demand_dev")) {
                        }
                        ReleaseDemandRquest demandRquest = new ReleaseDemandRquest();
                        // The uuid is converted with String.valueOf, so a null uuid becomes the
                        // text "null" rather than throwing.
                        demandRquest.setId(String.valueOf(infoBean.getData().getUuid()));
                        demandRquest.setType(infoBean.getData().getType());
                        demandRquest.setHouse_type(infoBean.getData().getHouse_type());
                        demandRquest.setCountry(infoBean.getData().getCountry());
                        demandRquest.setProvince(infoBean.getData().getProvince());
                        demandRquest.setCity(infoBean.getData().getCity());
                        demandRquest.setDistrict(infoBean.getData().getDistrict());
                        demandRquest.setUser_remark(infoBean.getData().getUser_remark());
                        demandRquest.setAddress_user(infoBean.getData().getAddress_user());
                        demandRquest.setAddress(infoBean.getData().getAddress());
                        demandRquest.setWechat(infoBean.getData().getWechat());
                        if (infoBean.getData().getArea_code() != null && !infoBean.getData().getArea_code().isEmpty()
                                && infoBean.getData().getPhone() != null && !infoBean.getData().getPhone().isEmpty()) {
                            demandRquest.setArea_code(infoBean.getData().getArea_code());
                            demandRquest.setPhone(infoBean.getData().getPhone());
                        } else {
                            demandRquest.setArea_code(infoBean.getData().getArea_code());
                            demandRquest.setPhone(infoBean.getData().getPhone());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putSerializable("data", demandRquest);
                        startActivityResult(ReleaseDemandAndHousingNewActivity.class, bundle, 0x43);

                    }

                    @Override
                    public void noDataSuccess(String msg) {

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
     * Requests one page of the user's demands with data_type "2", the stored token (empty if none)
     * and currentPageNo as text. No loading dialog is shown, because the refresh header or footer
     * animates instead.
     */
    private void listPost() {
        MyPublishRequest request = new MyPublishRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage("" + currentPageNo);
        request.setData_type("2");
        MyEasyHttp.create(this).addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/index")
                .addPostBean(request).requestPost(new EasyCallBack() {

            @Override
            public void onSuccess(String json) {
                final MyDemandGson result = new Gson().fromJson(json, MyDemandGson.class);
                // totalPage changes only when the page holds more than one row; otherwise it keeps
                // its last value. onLoadMore compares it with page numbers. For example, with a
                // total of 3, a load-more from page 3 asks for page 4, and the list reports no
                // more data.
                if (result.getData().getData().size() > 1) {
                    totalPage = result.getData().getTotal();
                }
                // A refresh replaces the rows, while a load-more appends to them.
                if (!tagLoadMore)
                    datas.clear();
                // An empty first page shows the empty layout, hides the list and marks that there
                // is no more data. An empty load-more page only appends nothing.
                if (!tagLoadMore && result.getData().getData().size() == 0) {
                    emptyLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    recycler.setVisibility(View.GONE);
                } else {
                    emptyLayout.setStatus(0);
                    recycler.setVisibility(View.VISIBLE);
                }
                datas.addAll(result.getData().getData());
                adapter.notifyDataSetChanged();
                refreshLayout.closeHeaderOrFooter();
                // Cleared here so the next request is treated as a refresh unless onLoadMore sets
                // it again.
                tagLoadMore = false;
            }

            // On refresh the rows are cleared and the empty state is shown. On load-more the
            // current rows stay and the page number stays advanced.
            @Override
            public void noDataSuccess(String msg) {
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

            // A failed refresh empties the list. A failed load-more steps the page back, so if
            // page 3 fails, currentPageNo returns to 2 and the next onLoadMore asks for page 3
            // again.
            @Override
            public void onExceptionError(Exception e) {
                if (!tagLoadMore) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    currentPageNo -= 1;
                }
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
            }

            @Override
            public void onFail(Exception e) {
                // onFail leaves the rows as they are, stops the header or footer animation and
                // steps a failed load-more back to its previous page.
                if (tagLoadMore) {
                    currentPageNo -= 1;
                }
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
            }
        });
    }

    /**
     * Posts the row's uuid to demand/del. Only a successful response removes the row, by position,
     * and redraws; every other outcome leaves the list unchanged.
     */
    private void deleteData(int position) {
        ChangeStausRequest request = new ChangeStausRequest();
        // ChangeStausRequest is reused here, so its default status of 6 also goes into the delete
        // request.
        request.setDemand_id(datas.get(position).getUuid());
        MyEasyHttp.create(this).addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/del")
                .addPostBean(request).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String json) {
                datas.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void noDataSuccess(String msg) {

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
     * Posts the row's numeric id, with type "demand", to wehome/close_demand. Both a success and a
     * no-data reply mark the row locally as status 4 with the closed label, without reloading the
     * list.
     */
    private void closeData(int position) {
        DeleteRequest request = new DeleteRequest();
        request.setId(datas.get(position).getId());
        MyEasyHttp.create(this).addUrl("wehome/close_demand")
                .addPostBean(request).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String json) {
                datas.get(position).setStatus(4);
                datas.get(position).setStatus_str(getString(R.string.str_housing_closed));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void noDataSuccess(String msg) {
                datas.get(position).setStatus(4);
                datas.get(position).setStatus_str(getString(R.string.str_housing_closed));
                adapter.notifyDataSetChanged();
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
     * Posts the row's uuid and the new status to demand/status. On success the row is updated in
     * place. Status 6 gets the solved label and 4 the closed label; any other value changes only
     * the status number. For example, choosing close sends 4, and convert then draws the row grey
     * with the close icon.
     */
    private void resolved(int position, int status) {
        ChangeStausRequest request = new ChangeStausRequest();
        request.setDemand_id(datas.get(position).getUuid());
        request.setStatus(status);
        MyEasyHttp.create(this).addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/status")
                .addPostBean(request).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String json) {
                datas.get(position).setStatus(status);
                if (status == 6) {
                    datas.get(position).setStatus_str(getString(R.string.str_housing_solved));
                } else if (status == 4) {
                    datas.get(position).setStatus_str(getString(R.string.str_housing_closed));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void noDataSuccess(String msg) {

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
     * Request body for status changes and deletes. The token is read from preferences when the
     * object is built, and status starts at 6 unless setStatus replaces it.
     */
    private class ChangeStausRequest {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        String id;
        int status = 6;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDemand_id() {
            return id;
        }

        /**
         * Stores into the field named id, so the demand id is kept under that field name.
         */
        public void setDemand_id(String demand_id) {
            this.id = demand_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Request body for closing a demand. It carries the numeric row id, the token read at
     * construction, and a type fixed to "demand".
     */
    private class DeleteRequest {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        int id;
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
     * The page is advanced before the check. If it is still within totalPage, the request is
     * flagged as a load-more and sent; otherwise the footer finishes with no more data and no
     * request is made.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPageNo += 1;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            listPost();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Resets to page 1 and leaves tagLoadMore false, so the response replaces all rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageNo = 1;
        listPost();
    }

    /**
     * Returns null for a null list. initData always passes the list it just created.
     */
    protected DBaseRecyclerAdapter<MyDemandGson.DataBeanX.DataBean> getReleaseDemandAdapter(List<MyDemandGson.DataBeanX.DataBean> houseBeans) {
        if (houseBeans == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<MyDemandGson.DataBeanX.DataBean>(mContext, houseBeans, R.layout.item_my_housing_trust) {

            @Override
            public void convert(DBaseRecyclerHolder holder, final MyDemandGson.DataBeanX.DataBean data, final int position, boolean isScrolling) {
                // An empty house type string is shown as the "not limited" text.
                if (data.getHouse_type_str().isEmpty()) {
                    holder.setText(R.id.item_demand_content, mContext.getString(R.string.inserthouse_not_limited));
                } else {
                    holder.setText(R.id.item_demand_content, data.getHouse_type_str());
                }

                // "demand_sell_out" and "demand_sell" get the sale label in orange. Every other
                // type is shown as rent.
                if (data.getType().equals("demand_sell_out") || data.getType().equals("demand_sell")) {
                    holder.setText(R.id.item_demand_type, getString(R.string.detail_store_houses_sole));
                    holder.setTextColor(R.id.item_demand_type, R.color.color_orange_1);
                } else {
                    holder.setText(R.id.item_demand_type, getString(R.string.detail_store_houses_rent));
                    holder.setTextColor(R.id.item_demand_type, R.color.color_line9737);
                }

                // The status view is styled by status: 1 and 2 are orange with different icons, 3
                // and 4 are grey with the close icon, and 6 is green. Any other value sets nothing
                // on this view.
                holder.setText(R.id.item_demand_address, data.getAddress());
                if (data.getStatus() == 1) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_orange_1);
                    holder.setText(R.id.item_demand_status, data.getStatus_str());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_service_o), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_orange_2));
                } else if (data.getStatus() == 2) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_orange_1);
                    holder.setText(R.id.item_demand_status, data.getStatus_str());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_submit_o), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_orange_2));
                } else if (data.getStatus() == 3) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_base_3);
                    holder.setText(R.id.item_demand_status, data.getStatus_str());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_close_g), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_gray_2));
                } else if (data.getStatus() == 4) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_base_3);
                    holder.setText(R.id.item_demand_status, data.getStatus_str());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_close_g), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_gray_2));
                } else if (data.getStatus() == 6) {
                    holder.setTextColor(R.id.item_demand_status, R.color.color_green);
                    holder.setText(R.id.item_demand_status, data.getStatus_str());
                    ((TextView) holder.getView(R.id.item_demand_status)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_re_green), null, null, null);
                    ((TextView) holder.getView(R.id.item_demand_status)).setBackground(getDrawable(R.drawable.shanp_green_2));
                }
            }
        };
    }

    /**
     * Renders each dialog option as its text and routes the chosen option to an action on the row
     * at tagPosition.
     */
    private class SelectBack implements SelectDialog.SelectCallBack<String> {
        @Override
        public void convert(TextView textView, String item, int position) {
            textView.setText(item);
        }

        /**
         * Options are told apart by comparing their display text with string resources, so the
         * text built in initData and these branches must use the same resources. Cancel matches no
         * branch, so picking it runs no action.
         */
        @Override
        public void onItemClick(final String text, int position) {
            if (text.equals(getString(R.string.detail_store_agent_showdetail))) {
                Bundle bundle = new Bundle();
                bundle.putInt("demand_id", datas.get(tagPosition).getId());
                startActivity(DemandDetailsActivity.class, bundle);
            } else if (text.equals(getString(R.string.str_edit))) {
                // The boolean passed here is not read by isGetHouse, so both edit and
                // publish-again open the same editor flow.
                isGetHouse(tagPosition, true);
            } else if (text.equals(getString(R.string.userdemand_publish_again))) {
                isGetHouse(tagPosition, false);
            } else if (text.equals(getString(R.string.userdemand_resolved))) {
                resolved(tagPosition, 6);
            } else if (text.equals(getString(R.string.housedetail_newhouse_close))) {
                resolved(tagPosition, 4);
            } else if (text.equals(getString(R.string.myrelease_state_delete))) {
                deleteData(tagPosition);
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-delivering the activity with a new intent reloads the list from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returning screen, whatever its request code, triggers a refresh only when it sets
        // result code 100.
        if (resultCode == 100) {
            refreshLayout.autoRefresh();
        }
    }
}
