/*
 * Shows the signed-in user's published demands as a paged, pull-to-refresh list and offers
 * per-item actions through a selection dialog. Refresh and load-more both go through listPost,
 * which posts the page number in currentPageNo. The tagLoadMore flag decides whether the reply
 * replaces or extends datas. Pausing or hiding the fragment cancels that request and rolls the
 * page number back. Tapping a row stores its index in tagPosition and fills dialogDatas with
 * actions chosen by the item's status. SelectBack then maps the chosen label to one of these: view
 * details, edit or republish through isGetHouse, request service, resolve, close or delete.
 */
package com.cydevex.estates.view.ui.myreleaselist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson2;
import com.cydevex.estates.gson.ReleaseDemandGson;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.member.MyPublishRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.base.BaseHouseFragment;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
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

public class MyDemandFragment extends BaseHouseFragment implements OnRefreshLoadMoreListener {
    /**
     * 1-based page to request next; load-more increments it before posting, and failures or
     * cancellation step it back by one.
     */
    private int currentPageNo = 1;
    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    /**
     * Page count taken from the first item of a reply; onLoadMore stops sending requests once
     * currentPageNo passes it.
     */
    private int totalPage;
    /**
     * Backing list shared with the adapter; it is changed in place, and the adapter shows each
     * change after notifyDataSetChanged.
     */
    private List<ReleaseDemandGson.DataBean> datas;
    private DBaseRecyclerAdapter<ReleaseDemandGson.DataBean> adapter;
    private Context mContext;
    /**
     * Handle of the in-flight list request, kept so onPause and onFragmentVisibleChange can cancel
     * it.
     */
    Disposable disposable;
    /**
     * Index of the row last tapped; every dialog action and the isGetHouse reply read the item at
     * this index, so it must still point at that row when they run.
     */
    private int tagPosition;
    /**
     * True while a load-more request is outstanding; listPost's callbacks use it to choose between
     * appending and replacing, and the cancellation paths use it to undo the page increment.
     */
    private boolean tagLoadMore;
    private SelectDialog<String> dialog;
    /**
     * Labels shown in the action dialog; SelectBack also compares against them as action keys.
     */
    private List<String> dialogDatas;

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more fires only when the list overflows the screen, and the list ignores touches
        // during refresh or loading, so a tap cannot pick a row while datas is being replaced.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        adapter = getReleaseDemandAdapter(datas);
        recycler.setAdapter(adapter);
        dialogDatas = new ArrayList<>();
        // Built once here; each tap builds a new dialog from the updated dialogDatas.
        dialog = new SelectDialog<>(getActivity(), dialogDatas, new SelectBack());
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<ReleaseDemandGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, ReleaseDemandGson.DataBean demandGson, int position) {

                // Status picks the action set. Status 1 or 2 gets all seven entries, including
                // edit, service request, resolve and close. Status 3 and 6 get details, publish
                // again, delete and cancel, and status 4 adds resolve to that set. The cancel
                // label matches no branch in SelectBack, so choosing it starts no action.
                if (demandGson.getStatus() == 1 || demandGson.getStatus() == 2) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.str_edit));
                    dialogDatas.add(getString(R.string.str_service_request));
                    dialogDatas.add(getString(R.string.userdemand_resolved));
                    dialogDatas.add(getString(R.string.housedetail_newhouse_close));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (demandGson.getStatus() == 3) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.userdemand_publish_again));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (demandGson.getStatus() == 4) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.userdemand_resolved));
                    dialogDatas.add(getString(R.string.userdemand_publish_again));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (demandGson.getStatus() == 6) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.userdemand_publish_again));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }
                // A new dialog picks up the entries just written; tagPosition is set before show,
                // so the dialog callbacks see this row.
                dialog = new SelectDialog<>(getActivity(), dialogDatas, new SelectBack());

                tagPosition = position;
                dialog.show();
            }
        });
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Loads only when the list is empty, so returning to the tab keeps earlier pages instead
        // of fetching them again.
        if (isVisible) {
            if (datas.size() <= 0) {
                refreshLayout.autoRefresh(0);
            }
        } else {
            // Leaving the tab cancels the list request, so its callbacks will not run and a
            // pending load-more's increment is undone here. For example, page 2 in flight drops
            // back to 1, so the next load-more asks for page 2 again.
            MyEasyHttp.cancelDisposable(disposable);
            if (tagLoadMore) {
                currentPageNo--;
                tagLoadMore = false;
            }
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with totalPage 3 and currentPageNo 3, the increment gives 4, so no request is
        // sent and the footer shows that there is no more data.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            listPost();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and clears the load-more flag, so the reply replaces
        // datas.
        currentPageNo = 1;
        tagLoadMore = false;
        listPost();
    }

    @Override
    protected void onMultiClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same rollback as hiding the tab; without it, the cancelled load-more would leave
        // currentPageNo one page ahead.
        MyEasyHttp.cancelDisposable(disposable);
        if (tagLoadMore) {
            currentPageNo--;
            tagLoadMore = false;
        }
        refreshLayout.closeHeaderOrFooter();
        mContext.getResources().getString(R.string.app_cancel);
    }

    /**
     * Posts one page of the user's demand publications, ten rows per page, with the stored user
     * token. The callbacks update datas, the empty view and the refresh header, and every path
     * resets tagLoadMore.
     */
    private void listPost() {
        MyPublishRequest publishRequest = new MyPublishRequest();
        publishRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        publishRequest.setPage(currentPageNo + "");
        publishRequest.setRows(10 + "");
        publishRequest.setType("demand");
        publishRequest.setDemand_type("2");
        disposable = MyEasyHttp.create(getActivity())
                .addUrl("member/newMyPublish")
                .addPostBean(publishRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ReleaseDemandGson demandGson = new Gson().fromJson(json, ReleaseDemandGson.class);
                        // totalPage is read only when the reply holds more than one item;
                        // otherwise the previous value stays.
                        if (demandGson.getData().size() > 1)
                            totalPage = demandGson.getData().get(0).getTotalPage();
                        // A refresh reply replaces the list; a load-more reply is appended below
                        // the rows already shown.
                        if (!tagLoadMore) datas.clear();
                        // The empty view shows only for an empty first page; an empty load-more
                        // page keeps the rows already shown.
                        if (!tagLoadMore && demandGson.getData().size() == 0) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                        datas.addAll(demandGson.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void noDataSuccess(String errorMsg) {
                        // A no-data reply clears the list and shows the empty view only on
                        // refresh; on load-more the current rows remain.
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
                        // On refresh the list is emptied; on load-more the page number steps back,
                        // so the same page is requested next time.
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
                        // A failed load-more rolls the page back; a failed refresh leaves the
                        // current rows in place.
                        if (tagLoadMore) currentPageNo--;
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });
    }

    /**
     * Fetches the full record of the demand at position and opens the release screen, filled in
     * from that record, with request code 67. isUpdata true edits the existing demand: its id is
     * sent, with channel 2 and edit 1. isUpdata false republishes it as a new one: no id, channel
     * 1 and edit 2.
     */
    private void isGetHouse(int position, boolean isUpdata) {
        int id = datas.get(position).getId();
        MyEasyHttp.create(getActivity()).addUrl("demand/idGetHouse")
                .addPostBean(MyEasyRequest.isGetHouse(id, "demand")).showDialog(true)
                .post(new EasyCallBack() {

                    @Override
                    public void onSuccess(String json) {
                        MyReleaseDemandGson2 releaseDemandGson2 = GsonUtil.gsonToBean(json, MyReleaseDemandGson2.class);
                        // Reads the row at tagPosition; SelectBack passes tagPosition as position,
                        // so both refer to the same item.
                        ReleaseDemandGson.DataBean dataBean = datas.get(tagPosition);
                        String houseType = "0";
                        String type = "";
                        // Maps demand type and house type to the screen's code. Rent plus land
                        // gives 3 and other rent 0; sell plus land gives 4 and other sell 1; dev
                        // gives 2. Any other type leaves houseType at 0 and type empty.
                        if (dataBean.getType().equals("demand_rent")) {
                            if (dataBean.getHouse_type().equals("housetype_land")) {
                                houseType = "3";
                            } else {
                                houseType = "0";
                            }
                            type = houseType;
                        } else if (dataBean.getType().equals("demand_sell")) {
                            if (dataBean.getHouse_type().equals("housetype_land")) {
                                houseType = "4";
                            } else {
                                houseType = "1";
                            }
                            type = houseType;
                        } else if (dataBean.getType().equals("demand_dev")) {
                            houseType = "2";
                            type = houseType;
                        }
                        ReleaseDemandRquest rquest = new ReleaseDemandRquest();
                        if (isUpdata) {
                            rquest.setId(String.valueOf(releaseDemandGson2.getData().getId()));
                        }

                        rquest.setType(dataBean.getType());
                        // Empty numeric strings become 0 before use or parsing, so a blank field
                        // never reaches parseFloat or parseInt as an empty string.
                        rquest.setPrice("".equals(releaseDemandGson2.getData().getPrice()) ? "0" : releaseDemandGson2.getData().getPrice());
                        rquest.setMax_price("".equals(releaseDemandGson2.getData().getMax_price()) ? "0" : releaseDemandGson2.getData().getMax_price());
                        rquest.setMax_total_price(releaseDemandGson2.getData().getMax_total_price());
                        rquest.setMin_total_price(releaseDemandGson2.getData().getMin_total_price());
                        rquest.setHouse_type(releaseDemandGson2.getData().getHouse_type());
                        // Area is parsed as a float and then truncated to int, e.g. 85.6 becomes
                        // 85.
                        rquest.setHouse_area((int) Float.parseFloat("".equals(releaseDemandGson2.getData().getHouse_area()) ? "0" : releaseDemandGson2.getData().getHouse_area()));
                        rquest.setMax_area(Float.parseFloat("".equals(releaseDemandGson2.getData().getMax_area()) ? "0" : releaseDemandGson2.getData().getMax_area()));
                        rquest.setCountry(releaseDemandGson2.getData().getCountry());
                        rquest.setProvince(releaseDemandGson2.getData().getConfig_city_name_0());
                        rquest.setCity(releaseDemandGson2.getData().getConfig_city_name_1());
                        rquest.setDistrict(releaseDemandGson2.getData().getConfig_city_name());
                        rquest.setSuggested_use(releaseDemandGson2.getData().getSuggested_use());
                        rquest.setLabel_ids(releaseDemandGson2.getData().getLabel_ids());
                        // Both room bounds come from the single bedroom count, so a count of 3
                        // sets room and maxroom to 3.
                        rquest.setRoom(Integer.parseInt("".equals(releaseDemandGson2.getData().getBed_room_number()) ? "0" : releaseDemandGson2.getData().getBed_room_number()));
                        rquest.setMaxroom(Integer.parseInt(!"".equals(releaseDemandGson2.getData().getBed_room_number()) ? releaseDemandGson2.getData().getBed_room_number() : "0"));
                        rquest.setUser_remark(releaseDemandGson2.getData().getUser_remark());
                        rquest.setDescription(releaseDemandGson2.getData().getDescription());
                        rquest.setArea_code(releaseDemandGson2.getData().getArea_code());
                        rquest.setPhone(releaseDemandGson2.getData().getPhone());
                        rquest.setWechat(releaseDemandGson2.getData().getWechat());
                        // The token is attached only while the user is logged in.
                        if (!isLoggedOut())
                            rquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
                        Bundle bundle = new Bundle();
                        bundle.putString("type", houseType + "");
                        bundle.putString("channel", isUpdata ? "2" : "1");
                        bundle.putString("edit", isUpdata ? "1" : "2");
                        bundle.putSerializable("data", rquest);
                        // This second put under the same key replaces the earlier one, so the
                        // screen receives type; for the three known demand types, type equals
                        // houseType.
                        bundle.putString("type", type);
                        startActivityResult(ReleaseDemandAndHousingNewActivity.class, bundle, 67);
                    }

                    @Override
                    public void noDataSuccess(String errorMsg) {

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
     * Deletes the demand on the server and, on success, removes the row at the index captured when
     * the call was made.
     */
    private void deleteData(int position) {
        DeleteRequest deleteRequest = new DeleteRequest();
        deleteRequest.setId(datas.get(position).getId());
        MyEasyHttp.create(getActivity()).addUrl("su_new/del_publish").addPostBean(deleteRequest)
                .showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String json) {
                datas.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void noDataSuccess(String errorMsg) {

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
     * Closes the demand on the server and marks the local row with status 4, so its next tap
     * offers the status-4 actions.
     */
    private void closeData(int position) {
        DeleteRequest closeRequest = new DeleteRequest();
        closeRequest.setId(datas.get(position).getId());
        MyEasyHttp.create(getActivity()).addUrl("wehome/close_demand").addPostBean(closeRequest)
                .showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String json) {
                datas.get(position).setStatus(4);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void noDataSuccess(String errorMsg) {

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
     * Marks the demand resolved (status 6) on the server; both a success reply and a no-data reply
     * set the local row to 6.
     */
    private void resolved(int position) {
        ChangeStausRequest demandsRequest = new ChangeStausRequest();
        demandsRequest.setDemand_id(datas.get(position).getId());
        demandsRequest.setStatus(6);
        MyEasyHttp.create(getActivity()).addUrl("znz_demand/change_status").addPostBean(demandsRequest)
                .showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String json) {
                datas.get(position).setStatus(6);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void noDataSuccess(String errorMsg) {
                datas.get(position).setStatus(6);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 67 triggers a refresh; any other result leaves the list unchanged.
        if (resultCode == 67) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Dialog callback: convert shows each label as text. onItemClick dispatches by comparing the
     * chosen label with the same string resources used to fill dialogDatas, so both places must
     * keep using identical resources.
     */
    private class SelectBack implements SelectDialog.SelectCallBack<String> {
        @Override
        public void convert(TextView textView, String o, int pos) {
            textView.setText(o);
        }

        @Override
        public void onItemClick(String bean, int position) {
            if (bean.equals(getString(R.string.detail_store_agent_showdetail))) {
                Bundle bundle = new Bundle();
                bundle.putInt("demand_id", datas.get(tagPosition).getId());
                startActivity(DemandDetailsActivity.class, bundle);
            } else if (bean.equals(getString(R.string.str_edit))) {
                isGetHouse(tagPosition, true);
            } else if (bean.equals(getString(R.string.userdemand_publish_again))) {
                isGetHouse(tagPosition, false);
            } else if (bean.equals(getString(R.string.str_service_request))) {
                Bundle bundle = new Bundle();
                // Same type mapping as isGetHouse, sent as the int demand_type along with a fixed
                // type of 1 and the demand id.
                int demandType = 0;
                ReleaseDemandGson.DataBean dataBean = datas.get(tagPosition);
                if (dataBean.getType().equals("demand_rent")) {
                    if (dataBean.getHouse_type().equals("housetype_land")) {
                        demandType = 3;
                    } else {
                        demandType = 0;
                    }
                } else if (dataBean.getType().equals("demand_sell")) {
                    if (dataBean.getHouse_type().equals("housetype_land")) {
                        demandType = 4;
                    } else {
                        demandType = 1;
                    }
                } else if (dataBean.getType().equals("demand_dev")) {
                    demandType = 2;
                }
                bundle.putInt("type", 1);
                bundle.putInt("demand_type", demandType);
                bundle.putInt("demand_id", datas.get(tagPosition).getId());
                startActivity(ServiceRequestActivity.class, bundle);
            } else if (bean.equals(getString(R.string.userdemand_resolved))) {
                resolved(tagPosition);
            } else if (bean.equals(getString(R.string.housedetail_newhouse_close))) {
                closeData(tagPosition);
            } else if (bean.equals(getString(R.string.myrelease_state_delete))) {
                deleteData(tagPosition);
            }
        }
    }

    /**
     * Post body for delete and close; the token is read from preferences when the object is built,
     * and type defaults to demand.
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
     * Post body for the status change; status defaults to 6, the same value that resolved also
     * sets explicitly.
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
