/*
 * Shows the signed-in user's published listings as a paged list with pull-to-refresh and
 * load-more, covering houses or land depending on the pager tab position. onRefresh and onLoadMore
 * both call listPost, which posts the page number and type; its callbacks then replace or extend
 * datas, the list the adapter renders. currentPageNo, totalPage and tagLoadMore are shared state:
 * tagLoadMore marks a load-more in flight, so a failed or cancelled load can roll currentPageNo
 * back. Tapping a row opens a SelectDialog whose choices go through SelectBack to preview, edit,
 * shelf toggle, delete or share, each acting on the row stored in tagPosition.
 */
package com.cydevex.estates.view.ui.myreleaselist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.cydevex.estates.gson.DownHouseGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseHouseGson;
import com.cydevex.estates.gson.ReleaseHouseGson;
import com.cydevex.estates.request.member.MyPublishRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.BaseHouseFragment;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseLandActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseHouseFragment extends BaseHouseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;

    /**
     * Handle of the latest list request only; onPause and hiding the fragment cancel it. The
     * row-action requests are not stored here.
     */
    Disposable disposable;
    /**
     * One-based page number sent to the server; it is incremented before a load-more request and
     * decremented again if that load does not complete.
     */
    private int currentPageNo = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by a notify call.
     */
    private List<ReleaseHouseGson.DataBean> datas;
    /**
     * Menu labels, reused across taps and rewritten for each tapped row's status, so their indices
     * shift.
     */
    private List<String> dialogDatas;

    private DBaseRecyclerAdapter<ReleaseHouseGson.DataBean> adapter;

    /**
     * True only while a load-more request is pending; every list callback resets it.
     */
    private boolean tagLoadMore;

    /**
     * Taken from the first item of a response; while it is still 0, any load-more ends with no
     * more data.
     */
    private int totalPage;

    private SelectDialog<String> dialog;

    private String type;

    /**
     * Adapter position of the row last tapped; SelectBack and the delayed share runnable index
     * datas with it.
     */
    private int tagPosition;

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);


        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the list overflows the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Content is disabled during refresh and load so rows can't be tapped while datas is being
        // replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {

        // Tab position 0 gives "house", any other gives "land"; the value goes into the list and
        // edit requests and chooses which editor opens.
        type = FragmentPagerItem.getPosition(getArguments()) == 0 ? "house" : "land";

        datas = new ArrayList<>();
        adapter = getReleaseHouseAdapter(datas);
        recycler.setAdapter(adapter);


        // Initial order is preview, edit, share, down, delete, cancel: six entries.
        dialogDatas = new ArrayList<>();
        dialogDatas.add(getString(R.string.str_preview));
        dialogDatas.add(getString(R.string.str_edit));
        dialogDatas.add(getString(R.string.newdetail_share));
        dialogDatas.add(getString(R.string.str_down));
        dialogDatas.add(getString(R.string.myrelease_state_delete));
        dialogDatas.add(getString(R.string.app_cancel));

        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<ReleaseHouseGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, ReleaseHouseGson.DataBean bean, int position) {

                // Status 1 or 2 keeps six items, with share at index 2 and the shelf label at 3.
                // Any other status drops share, so the shelf label moves to index 2. Example:
                // tapping a status-0 row after a status-1 row removes index 2 and leaves [preview,
                // edit, down/up, delete, cancel].
                if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                    if (dialogDatas.size() < 6) {
                        dialogDatas.add(2, getString(R.string.newdetail_share));
                    }
                    // IsShelf "1" offers "down"; any other value offers "up".
                    if (bean.getIsShelf().equals("1")) {
                        dialogDatas.set(3, getString(R.string.str_down));
                    } else {
                        dialogDatas.set(3, getString(R.string.str_up));
                    }
                } else {
                    if (dialogDatas.size() >= 6) {
                        dialogDatas.remove(2);
                    }
                    if (bean.getIsShelf().equals("1")) {
                        dialogDatas.set(2, getString(R.string.str_down));
                    } else {
                        dialogDatas.set(2, getString(R.string.str_up));
                    }
                }

                // The dialog wraps the same list object, and tagPosition is set before show so the
                // chosen action targets this row.
                dialog = new SelectDialog<>(getActivity(), dialogDatas, new SelectBack());
                tagPosition = position;
                dialog.show();
            }
        });

    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Auto-refreshes after 10 ms only when nothing is loaded yet; a list that already has
            // data is not reloaded on return.
            if (datas.size() <= 0) {
                refreshLayout.autoRefresh(10);
            }
        } else {
            // On hide, cancels the pending list request and undoes the page increment of an
            // unfinished load-more, so the next load-more asks for the same page again.
            MyEasyHttp.cancelDisposable(disposable);
            if (tagLoadMore) {
                currentPageNo--;
                tagLoadMore = false;
            }
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with totalPage 3 and currentPageNo 3, the number becomes 4 > 3, so the footer
        // shows no more data and no request is sent.
        ++currentPageNo;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            listPost();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Restarts from page 1 and clears the load-more flag so onSuccess replaces the list
        // instead of appending.
        currentPageNo = 1;
        tagLoadMore = false;
        listPost();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same rollback as hiding, since the cancelled request will never reach a callback.
        MyEasyHttp.cancelDisposable(disposable);
        if (tagLoadMore) {
            currentPageNo--;
            tagLoadMore = false;
        }
        refreshLayout.closeHeaderOrFooter();
    }

    private void listPost() {
        MyPublishRequest bean = new MyPublishRequest();
        // The token falls back to an empty string if none is stored; pages hold 10 rows.
        bean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        bean.setPage(currentPageNo + "");
        bean.setRows("10");
        bean.setType(type);
        disposable = MyEasyHttp.create(getActivity())
                .addUrl("member/newMyPublish")
                .addPostBean(bean)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ReleaseHouseGson gson = new Gson().fromJson(result, ReleaseHouseGson.class);
                        if (gson.getData().size() > 1){
                            totalPage = gson.getData().get(0).getTotalPage();
                        }
                        // A refresh clears before adding; a load-more appends to what is shown.
                        if (!tagLoadMore) {
                            datas.clear();
                        }
                        // The empty state appears only for a refresh that returns zero items; an
                        // empty load-more page leaves the list visible.
                        if (!tagLoadMore && gson.getData().size() == 0) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                        datas.addAll(gson.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        // On refresh, the list is cleared and the empty state shown; on load-more,
                        // the list is kept and currentPageNo is not rolled back.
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
                    public void onExceptionError(Exception error) {
                        // A failed refresh clears the rows but leaves the empty layout as it was;
                        // a failed load-more steps back to the previous page.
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
                    public void onFail(Exception error) {
                        // Nothing is cleared here; the list keeps what it showed. A failed
                        // load-more steps back to its page.
                        if (tagLoadMore) currentPageNo--;
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });
    }

    /**
     * Maps the chosen label back to an action by comparing it with the string resources, because
     * menu indices differ between five- and six-item menus.
     */
    private class SelectBack implements SelectDialog.SelectCallBack<String> {

        @Override
        public void convert(TextView tv, String bean, int position) {
            tv.setText(bean);
        }

        @Override
        public void onItemClick(String bean, int position) {
            if (bean.equals(getString(R.string.str_preview))) {
                Intent intent = new Intent(getContext(), DetailHouseNewActivity.class);
                // Land listings also get land_type: "rent" when the deal type is "dealtype_rent",
                // otherwise "buy".
                intent.putExtra("search_type", datas.get(tagPosition).getType());
                if (datas.get(tagPosition).getHouse_type().equals("housetype_land")) {
                    if (datas.get(tagPosition).getType().equals("dealtype_rent")) {
                        intent.putExtra("land_type", "rent");
                    } else {
                        intent.putExtra("land_type", "buy");
                    }
                }
                intent.putExtra("houseId", datas.get(tagPosition).getId() + "");
                intent.putExtra("preview", 1);
                intent.putExtra("house status", datas.get(tagPosition).getStatus());
                startActivity(intent);
            } else if (bean.equals(getString(R.string.str_edit))) {
                isGetHouse(tagPosition);

            } else if (bean.equals(getString(R.string.str_down)) ||
                    bean.equals(getString(R.string.str_up))) { // 上下架
                downHouseData(tagPosition);
            } else if (bean.equals(getString(R.string.myrelease_state_delete))) {
                deleteData(tagPosition);
            } else if (bean.equals(getString(R.string.newdetail_share))) {
                // Uses the first cover image when one exists and is non-empty, otherwise an empty
                // string.
                final String finalImgUrl = datas.get(tagPosition).getFaceImg().size() > 0 &&
                        !TextUtils.isEmpty(datas.get(tagPosition).getFaceImg().get(0)) ?
                        datas.get(tagPosition).getFaceImg().get(0) : "";

                // The share dialog opens 150 ms later and reads datas at tagPosition only when it
                // runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(getActivity(), datas.get(tagPosition).getId() + "", datas.get(tagPosition).getDescription(), finalImgUrl);
                    }
                }, 150);
            }
        }
    }

    /**
     * 重新编辑
     */
    private void isGetHouse(int position) {
        // Fetches the full listing by id and type, then opens the land or house editor for a
        // result with request code 0x43; the other outcomes do nothing.
        int id = datas.get(position).getId();
        MyEasyHttp.create(getActivity())
                .addUrl("demand/idGetHouse")
                .addPostBean(MyEasyRequest.isGetHouse(id, type))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        MyReleaseHouseGson model = GsonUtil.gsonToBean(result, MyReleaseHouseGson.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent model", model);
                        if (type.equals("land")) {
                            startActivityResult(NewReleaseLandActivity.class, bundle, 0x43);
                        } else {
                            startActivityResult(NewReleaseHouseActivity.class, bundle, 0x43);
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception error) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    /**
     * 上下架
     */
    private void downHouseData(final int position) {
        // On success, the shelf flag toggles locally between "1" and "2" (for example "1" becomes
        // "2"). Status becomes 3 when the response type is "2" and 0 otherwise, and only that row
        // is redrawn.
        int id = datas.get(position).getId();
        String operType = datas.get(position).getDescription();
        MyEasyHttp.create(getActivity())
                .addUrl("su_new/is_shelf")
                .addPostBean(MyEasyRequest.downRelease(id, operType))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        datas.get(position).setIsShelf(datas.get(position).getIsShelf().equals("1") ? "2" : "1");
                        DownHouseGson model = GsonUtil.gsonToBean(result, DownHouseGson.class);
                        if (model.getType().equals("2")) {
                            datas.get(position).setStatus(3);
                        } else {
                            datas.get(position).setStatus(0);
                        }
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception error) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    /**
     * Removes the row at the position captured when the menu was used, and only after the server
     * reports success.
     */
    private void deleteData(final int position) {
        DeleteRequest request = new DeleteRequest();
        request.setHouse_id(datas.get(position).getId());
        MyEasyHttp.create(getActivity())
                .addUrl("house_resource/delHouse")
                .addPostBean(request)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        datas.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception error) {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 67 from any activity started here reloads from page 1 at once.
        if (resultCode == 67) {
            refreshLayout.autoRefresh(0);
        }
    }

    /**
     * Post body for the delete call; the token is read from preferences when the object is
     * created.
     */
    private class DeleteRequest {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        int house_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }
    }

}
