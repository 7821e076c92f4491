/*
 * Shows the signed-in user's own published demands as a paged, pull-to-refresh list and lets the
 * user act on each one through a pop-up menu. onRefresh and onLoadMore drive listPost, which posts
 * the page number and token to demand/index and merges the parsed rows into datas, the list the
 * adapter binds. A row click builds menu labels from the row's status and remembers the row in
 * tagPosition; SelectBack then maps the chosen label to a detail screen, a service request screen,
 * a status change, a delete, or a demand/info fetch that opens the release screen for edit or
 * republish. Status and delete calls update datas in place only after the server reports success.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.MyDemandGson;
import com.cydevex.estates.gson.MyDemandInfoGson;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.member.MyPublishRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.releasehouse.DemandDetailsActivity;
import com.cydevex.estates.view.ui.releasehouse.ServiceRequestActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyDemandActivity extends BaseEventActivity implements OnRefreshLoadMoreListener {

    private Context mContext;
    @BindView(R.id.head_view)
    BaseHeadView headView;

    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    /**
     * Built once in initView around datas; row binding lives in getMyDemandAdapter.
     */
    private DBaseRecyclerAdapter<MyDemandGson.DataBeanX.DataBean> adapter;

    //分页传参必备
    private int currentPageNo = 1;
    /**
     * True only while a load-more request is in flight; every response handler resets it to false,
     * so a refresh that follows always replaces the list instead of appending.
     */
    private boolean tagLoadMore;
    /**
     * Last page count reported by the server, compared against currentPageNo in onLoadMore; it
     * stays 0 until a response with more than one row sets it.
     */
    private int totalPage;
    /**
     * Handed to the adapter in initView; the code mutates this list and then calls
     * notifyDataSetChanged instead of passing a new list, and positions from row clicks index
     * straight into it.
     */
    private List<MyDemandGson.DataBeanX.DataBean> datas;


    @Override
    protected int setContentView() {
        return R.layout.activity_mydemand;
    }

    @Override
    protected void initView() {
        mContext = this;
        headView.setTitleText(R.string.myrelease_demand);
        // datas must exist before the adapter is built, since getMyDemandAdapter returns null for
        // a null list.
        datas = new ArrayList<>();
        adapter = getMyDemandAdapter(datas);
        recycler.setAdapter(adapter);
        // Shared by every menu: each click clears and refills this one list rather than allocating
        // a new one.
        dialogDatas = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With the list shorter than the screen, load-more is not offered, so a single short page
        // never calls onLoadMore.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Blocking list touches during refresh and load keeps a row click from reading datas while
        // it is being cleared or appended.
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Starts the first load at once through onRefresh, so page 1 is fetched without the user
        // pulling.
        refreshLayout.autoRefresh(0);
        // This first dialog is replaced on every row click, so it only matters if shown before any
        // click.
        dialog = new SelectDialog<>(mContext, dialogDatas, new SelectBack());

        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<MyDemandGson.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent
                    , View view, MyDemandGson.DataBeanX.DataBean bean, int position) {
                // Statuses 1 and 2 get the full seven-entry menu; 3 and 6 get view, republish,
                // delete and cancel; 4 adds the resolved entry to those. A status outside 1, 2, 3,
                // 4 and 6 leaves dialogDatas holding the previous click's entries.
                if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.str_edit));
                    dialogDatas.add(getString(R.string.str_service_request));
                    dialogDatas.add(getString(R.string.userdemand_resolved));
                    dialogDatas.add(getString(R.string.housedetail_newhouse_close));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (bean.getStatus() == 3) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.userdemand_publish_again));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (bean.getStatus() == 4) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.userdemand_resolved));
                    dialogDatas.add(getString(R.string.userdemand_publish_again));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                } else if (bean.getStatus() == 6) {
                    dialogDatas.clear();
                    dialogDatas.add(getString(R.string.detail_store_agent_showdetail));
                    dialogDatas.add(getString(R.string.userdemand_publish_again));
                    dialogDatas.add(getString(R.string.myrelease_state_delete));
                    dialogDatas.add(getString(R.string.app_cancel));
                }


                // A new dialog is made per click so it is built from the freshly filled
                // dialogDatas.
                dialog = new SelectDialog<>(mContext, dialogDatas, new SelectBack());
                // Saved before showing so SelectBack can find the row again; the menu callbacks
                // only receive the label, not the row.
                tagPosition = position;
                dialog.show();
            }

        });

    }

    /**
     * Reassigned on each row click; see the click listener in initView.
     */
    private SelectDialog<String> dialog;
    private List<String> dialogDatas;

    @Override
    protected void initData() {

    }

    /**
     * Index into datas of the row whose menu is open, read by every SelectBack action.
     */
    private int tagPosition;

    /**
     * Menu callback that renders each label as plain text and dispatches the chosen label to an
     * action.
     */
    private class SelectBack implements SelectDialog.SelectCallBack<String> {

        @Override
        public void convert(TextView textView, String bean, int position) {
            textView.setText(bean);
        }

        @Override
        public void onItemClick(String bean, int position) {


            // Actions are chosen by comparing the tapped label with the same string resources used
            // to build the menu, so the labels must stay distinct; the cancel label matches no
            // branch and the tap does nothing here.
            if (bean.equals(getString(R.string.detail_store_agent_showdetail))) {
                Bundle bundle = new Bundle();
                bundle.putInt("demand_id", datas.get(tagPosition).getId());
                bundle.putString("id", datas.get(tagPosition).getUuid());

                startActivity(DemandDetailsActivity.class, bundle);

            } else if (bean.equals(getString(R.string.str_edit))) {
                // Edit and republish share isGetHouse; the flag decides whether the existing uuid
                // is carried over.
                isGetHouse(tagPosition, true);

            } else if (bean.equals(getString(R.string.userdemand_publish_again))) {
                isGetHouse(tagPosition, false);

            } else if (bean.equals(getString(R.string.str_service_request))) {
                Bundle bundle = new Bundle();
                //服务诉求-服务类型1
                bundle.putInt("type", 1);
                MyDemandGson.DataBeanX.DataBean dataBean = datas.get(tagPosition);
                // Maps the row's type string to a number for the next screen: demand_rent is 0,
                // demand_sell 1, demand_dev 2, and any other type also falls back to 0.
                int type = 0;
                if (dataBean.getType().equals("demand_rent")) {
                    type = 0;
                } else if (dataBean.getType().equals("demand_sell")) {
                    type = 1;
                } else if (dataBean.getType().equals("demand_dev")) {
                    type = 2;
                }
                bundle.putInt("demand_type", type);
                bundle.putInt("demand_id", datas.get(tagPosition).getId());
                bundle.putString("id", datas.get(tagPosition).getUuid());
                startActivity(ServiceRequestActivity.class, bundle);

            } else if (bean.equals(getString(R.string.userdemand_resolved))) {
                // The resolved label sends status 6 and the close label sends status 4, matching
                // the status values the row binding shows as resolved and expired.
                resolved(tagPosition, 6);
            } else if (bean.equals(getString(R.string.housedetail_newhouse_close))) {
                resolved(tagPosition, 4);
            } else if (bean.equals(getString(R.string.myrelease_state_delete))) {
                // Removes the row only after the server confirms; see deleteData.
                deleteData(tagPosition);

            }
        }
    }


    //删除
    private void deleteData(final int position) {
        // No status is set here, so the default of 6 from the constructor goes out with the delete
        // body.
        ChangeStausRequest changeStausRequest = new ChangeStausRequest();
        changeStausRequest.setId(datas.get(position).getUuid());
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/del")
                .addPostBean(changeStausRequest)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Removes by the position captured when the menu opened; for example
                        // deleting row 2 of 5 leaves 4 rows with the old rows 3 to 5 shifted up.
                        datas.remove(position);
                        adapter.notifyDataSetChanged();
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

    //解决和关闭
    private void resolved(final int position, final int status) {
        // Posts the row's uuid and the new status to demand/status; the local row is changed only
        // in onSuccess.
        ChangeStausRequest changeStausRequest = new ChangeStausRequest();
        changeStausRequest.setId(datas.get(position).getUuid());
        changeStausRequest.setStatus(status);
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/status")
                .addPostBean(changeStausRequest)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Updating the bean in place lets the adapter redraw the row's time text
                        // and colour from the new status without reloading the page.
                        datas.get(position).setStatus(status);
                        adapter.notifyDataSetChanged();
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
     * Request body for the delete and status endpoints, holding the stored token, the demand's
     * uuid and a status.
     */
    private class ChangeStausRequest {
        String token;
        String id;
        int status;

        public ChangeStausRequest() {
            // Reads the token when built, so each request carries the token stored at that moment;
            // an absent token becomes an empty string.
            this.token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
            // Defaults to 6, the value deleteData sends since it never calls setStatus.
            this.status = 6;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    @Override
    protected void onMultiClick(View view) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the check; on the no-more-data path it is left advanced,
        // which is harmless since the next refresh resets it to 1. Example: totalPage 3 while on
        // page 3 gives page 4, which exceeds 3, so no request is made.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            // Set before listPost so the response appends rather than replaces.
            tagLoadMore = true;
            listPost();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1; tagLoadMore is already false here because every response handler clears
        // it.
        currentPageNo = 1;
        listPost();
    }

    /**
     * Posts the token, the page number as a string and a data_type of "1" to demand/index, then
     * merges or replaces rows according to tagLoadMore.
     */
    private void listPost() {
        MyPublishRequest myPublishRequest = new MyPublishRequest();
        myPublishRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        myPublishRequest.setPage(currentPageNo + "");
        myPublishRequest.setData_type("1");
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/index")
                .addPostBean(myPublishRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        MyDemandGson myDemandGson = new Gson().fromJson(result, MyDemandGson.class);
                        // totalPage is updated only when this page has more than one row; a page
                        // of zero or one row keeps the earlier value.
                        if (myDemandGson.getData().getData().size() > 1) {
                            totalPage = myDemandGson.getData().getTotal();
                        }
                        // A refresh replaces the list, a load-more keeps what is there and appends
                        // below.
                        if (!tagLoadMore) {
                            datas.clear();
                        }
                        // An empty first page shows the empty layout and hides the list; an empty
                        // load-more page is just appended, adding nothing.
                        if (!tagLoadMore && myDemandGson.getData().getData().size() == 0) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);

                        }

                        datas.addAll(myDemandGson.getData().getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.closeHeaderOrFooter();
                        // Cleared after every response so the next request starts from a refresh
                        // state unless onLoadMore sets it again.
                        tagLoadMore = false;

                    }

                    // Handles a response the callback reports as carrying no data: on a refresh
                    // the list is emptied and the empty layout shown, while a load-more leaves the
                    // rows as they are.
                    @Override
                    public void noDataSuccess(String result) {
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
                        // On a refresh error the list is emptied without showing the empty layout;
                        // on a load-more error the page number steps back so the next load-more
                        // retries the same page.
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
                        // A failed request keeps whatever rows are shown, stops the refresh or
                        // load animation and steps a failed load-more back to its page.
                        if (tagLoadMore) currentPageNo--;
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });

    }

    protected DBaseRecyclerAdapter<MyDemandGson.DataBeanX.DataBean> getMyDemandAdapter(final List<MyDemandGson.DataBeanX.DataBean> datas) {
        // Returns null for a null list; initView always passes a fresh list, so this path is not
        // taken there.
        if (datas == null) return null;
        return new DBaseRecyclerAdapter<MyDemandGson.DataBeanX.DataBean>(mContext, datas, R.layout.item_my_release_demand) {
            @Override
            public void convert(DBaseRecyclerHolder holder, MyDemandGson.DataBeanX.DataBean dataBean, int position, boolean isScrolling) {
                holder.setText(R.id.item_demand_content, dataBean.getDescription());
                // Visibility depends on the province and city combined by ViewShowUtil, but the
                // text shown is the row's address field.
                if (TextUtils.isEmpty(ViewShowUtil.getDemandLocation(dataBean.getProvince(), dataBean.getCity()))) {
                    holder.getView(R.id.item_demand_location_text).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_demand_location_text).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_demand_location_text, dataBean.getAddress());
                }
                // The first avatar shows the first agent's head image only for status 2 with at
                // least one agent; every other case shows the default agent icon, so this view is
                // always visible.
                if (dataBean.getAgent_head().size() > 0 && dataBean.getStatus() == 2) {
                    holder.getView(R.id.item_demand_avatar).setVisibility(View.VISIBLE);

                    GlideUtils.loadAgentImg(MyDemandActivity.this.mContext, dataBean.getAgent_head().get(0).getHeadimg(),
                            (ImageView) holder.getView(R.id.item_demand_avatar));
                } else {
                    holder.getView(R.id.item_demand_avatar).setVisibility(View.VISIBLE);
                    ((RoundedImageView) holder.getView(R.id.item_demand_avatar)).setImageResource(R.mipmap.icon_default_agent);
                }

                // The second and third avatars each set both visibility and image on every bind,
                // so a recycled row never keeps another row's agents; with two agents, avatar2
                // shows and avatar3 is hidden.
                if (dataBean.getAgent_head().size() > 1) {
                    holder.getView(R.id.item_demand_avatar2).setVisibility(View.VISIBLE);
                    GlideUtils.loadAgentImg(MyDemandActivity.this.mContext, dataBean.getAgent_head().get(1).getHeadimg(),
                            (ImageView) holder.getView(R.id.item_demand_avatar2));
                } else {
                    holder.getView(R.id.item_demand_avatar2).setVisibility(View.GONE);
                }
                if (dataBean.getAgent_head().size() > 2) {
                    holder.getView(R.id.item_demand_avatar3).setVisibility(View.VISIBLE);
                    GlideUtils.loadAgentImg(MyDemandActivity.this.mContext, dataBean.getAgent_head().get(2).getHeadimg(),
                            (ImageView) holder.getView(R.id.item_demand_avatar3));
                } else {
                    holder.getView(R.id.item_demand_avatar3).setVisibility(View.GONE);
                }
                // prompt1 is the default title; only rent and sell rows in status 2 override it,
                // while demand_dev rows keep it.
                String title = getString(R.string.userdemand_prompt1);
                if (dataBean.getType().equals("demand_rent")) {

                    holder.getView(R.id.lin_1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_demand_type_text, getString(R.string.str_release_my_rent));
                    holder.setTextColor(R.id.item_demand_type_text, R.color.color_53b564);
                    if (dataBean.getStatus() == 2) {
                        // Picks the title by agent count: 0 agents gives prompt1, 1 gives prompt3
                        // and more gives prompt2, each formatted with the count; for example 3
                        // agents formats prompt2 with "3".
                        title = dataBean.getAgent_head().size() > 0 ?
                                dataBean.getAgent_head().size() == 1 ?
                                        String.format(getString(R.string.userdemand_prompt3), String.valueOf(dataBean.getAgent_head().size())) :
                                        String.format(getString(R.string.userdemand_prompt2), String.valueOf(dataBean.getAgent_head().size())) :
                                getString(R.string.userdemand_prompt1);

                    } else {
                        title = getString(R.string.userdemand_prompt1);
                    }
                } else if (dataBean.getType().equals("demand_sell")) {

                    holder.getView(R.id.lin_1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_demand_type_text, getString(R.string.str_release_my_buy));
                    holder.setTextColor(R.id.item_demand_type_text, R.color.color_line9737);
                    if (dataBean.getStatus() == 2) {
                        title = dataBean.getAgent_head().size() > 0 ?
                                dataBean.getAgent_head().size() == 1 ?
                                        String.format(getString(R.string.userdemand_prompt3), String.valueOf(dataBean.getAgent_head().size())) :
                                        String.format(getString(R.string.userdemand_prompt2), String.valueOf(dataBean.getAgent_head().size())) :
                                getString(R.string.userdemand_prompt1);
                    } else {
                        title = getString(R.string.userdemand_prompt1);
                    }
                } else if (dataBean.getType().equals("demand_dev")) {

                    // demand_dev rows hide lin_1, which rent and sell rows show, so each branch
                    // sets the view's visibility itself.
                    holder.setText(R.id.item_demand_type_text, getString(R.string.myrelease_find_new_property));
                    holder.setTextColor(R.id.item_demand_type_text, R.color.color_3698e9);
                    holder.getView(R.id.lin_1).setVisibility(View.GONE);

                }

                holder.setText(R.id.item_demand_title, title);
                // Statuses 1 and 2 show the server's countdown text; 3, 4 and 6 show fixed text in
                // the alert colour; any other status leaves this view as it was last bound.
                if (dataBean.getStatus() == 1 || dataBean.getStatus() == 2) {
                    holder.setText(R.id.item_demand_time_text, dataBean.getCountdown_str());
                    holder.setTextColor(R.id.item_demand_time_text, R.color.color_base_3);
                } else if (dataBean.getStatus() == 3) {
                    holder.setText(R.id.item_demand_time_text, getString(R.string.userdemand_not_pass));
                    holder.setTextColor(R.id.item_demand_time_text, R.color.color_ee5247);
                } else if (dataBean.getStatus() == 4) {
                    holder.setText(R.id.item_demand_time_text, getString(R.string.userdemand_expired));
                    holder.setTextColor(R.id.item_demand_time_text, R.color.color_ee5247);
                } else if (dataBean.getStatus() == 6) {
                    holder.setText(R.id.item_demand_time_text, getString(R.string.userdemand_resolved));
                    holder.setTextColor(R.id.item_demand_time_text, R.color.color_ee5247);
                }
            }
        };
    }

    //查询需求信息  isEdit=true 进入编辑   isEdit=false 重新发布
    private void isGetHouse(final int position, final boolean isEdit) {
        // Read from datas now, before the async call, so the uuid does not depend on datas when
        // the response arrives.
        final String uuid = datas.get(position).getUuid();
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/info")
                .addPostBean(MyEasyRequest.isGetHouse(uuid))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        MyDemandInfoGson demandInfoGson = new Gson().fromJson(result, MyDemandInfoGson.class);

                        int demandType = 0;
                        String type = "";
                        // The same type mapping as the service request action, kept both as an int
                        // and as a string for the bundle.
                        if (demandInfoGson.getData().getType().equals("demand_rent")) {
                            demandType = 0;
                            type = "0";
                        } else if (demandInfoGson.getData().getType().equals("demand_sell")) {
                            demandType = 1;
                            type = "1";
                        } else if (demandInfoGson.getData().getType().equals("demand_dev")) {
                            demandType = 2;
                            type = "2";

                        }
                        ReleaseDemandRquest relRquest = new ReleaseDemandRquest();
                        // Only an edit carries the existing uuid into the request; a republish
                        // leaves the id unset.
                        if (isEdit) {
                            relRquest.setId(String.valueOf(demandInfoGson.getData().getUuid()));
                        }

                        // Empty price strings are sent as "0"; other values pass through as text.
                        relRquest.setPrice("".equals(demandInfoGson.getData().getMin_price()) ? "0" : demandInfoGson.getData().getMin_price());
                        relRquest.setMax_price("".equals(demandInfoGson.getData().getMax_price()) ? "0" : demandInfoGson.getData().getMax_price());
                        relRquest.setHouse_type(demandInfoGson.getData().getHouse_type());
                        // The minimum area is parsed as a float and truncated to int, so "85.6"
                        // becomes 85, while the maximum area below keeps its fraction; empty
                        // strings become 0 first. A non-numeric string makes parseFloat throw.
                        relRquest.setHouse_area((int) Float.parseFloat("".equals(demandInfoGson.getData().getMin_area()) ? "0" : demandInfoGson.getData().getMin_area()));
                        relRquest.setMax_area(Float.parseFloat("".equals(demandInfoGson.getData().getMax_area()) ? "0" : demandInfoGson.getData().getMax_area()));
                        relRquest.setCountry(demandInfoGson.getData().getCountry());
                        relRquest.setProvince(demandInfoGson.getData().getProvince());
                        relRquest.setCity(demandInfoGson.getData().getCity());
                        relRquest.setDistrict(demandInfoGson.getData().getDistrict());
                        relRquest.setAddress_user(demandInfoGson.getData().getAddress());
                        // TextUtils.isEmpty covers both null and empty room counts, mapping them
                        // to 0 before parseInt.
                        relRquest.setRoom(TextUtils.isEmpty(demandInfoGson.getData().getMin_bed_room()) ? 0 : Integer.parseInt(demandInfoGson.getData().getMin_bed_room()));
                        relRquest.setMaxroom(TextUtils.isEmpty(demandInfoGson.getData().getMax_bed_room()) ? 0 : Integer.parseInt(demandInfoGson.getData().getMax_bed_room()));
                        relRquest.setUser_remark(demandInfoGson.getData().getUser_remark());
                        relRquest.setDescription(demandInfoGson.getData().getDescription());
                        relRquest.setArea_code(demandInfoGson.getData().getArea_code());
                        relRquest.setPhone(demandInfoGson.getData().getPhone());
                        relRquest.setWechat(demandInfoGson.getData().getWechat());
                        // The token is added only when the user is not logged out; otherwise the
                        // request goes without one.
                        if (!isLoggedOut()) {
                            relRquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
                        }


                        Bundle bundle = new Bundle();
                        bundle.putString("type", String.valueOf(demandType));
                        // channel and edit are mirror images: editing sends channel "2" and edit
                        // "1", republishing sends channel "1" and edit "2".
                        bundle.putString("channel", isEdit ? "2" : "1");
                        bundle.putString("edit", isEdit ? "1" : "2");
                        bundle.putSerializable("data", relRquest);
                        // This second put under "type" replaces the first; the two agree for the
                        // three known types, but any other type ends up as an empty string rather
                        // than "0".
                        bundle.putString("type", type);


                        // Opens the release screen for a result with request code 0x43, passing
                        // the filled request under "data".
                        startActivityResult(ReleaseDemandAndHousingNewActivity.class, bundle, 0x43);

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

}
