/*
 * Shows the signed-in user's followed agents as a paged list, ten rows per POST to the follow
 * endpoint, refreshed or extended through a SmartRefreshLayout. The fields currentPageNo,
 * totalPage and tagLoadMore are shared between the refresh and load-more handlers, the network
 * callbacks and the pause or hide rollback, and they decide whether a response replaces or appends
 * to the list. Each row has a call button, which goes through a number picker, a contact check, a
 * usage record and a call-permission check before dialing. It also has a message button, which
 * goes through a login check, a microphone check and a chat connection that can refresh its token
 * before a private conversation opens. Coming back from an agent's detail screen with isLike set
 * to 0 removes the tapped row.
 */
package com.cydevex.estates.view.ui.myattention;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.HomeFiveAgentGson2;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.request.member.MyFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.base.BaseAgentFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class AttentionAgentFragment extends BaseAgentFragment
                implements OnRefreshLoadMoreListener {

    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent to the server. onLoadMore raises it before the request, and it is
     * lowered again when that load-more fails or is cancelled.
     */
    private int currentPageNo = 1;
    /**
     * Read from the first item of each non-empty response. While it is still 0, every load-more is
     * answered with no more data.
     */
    private int totalPage;
    /**
     * True only while a load-more request is pending. The callbacks use it to append instead of
     * replace and to decide whether to roll the page back.
     */
    private boolean tagLoadMore;
    private DBaseRecyclerAdapter<HomeFiveAgentGson2.DataBean> adapter;
    /**
     * The same list backs the adapter, and row binding reads it by position, so changes here must
     * be followed by a notify call.
     */
    private List<HomeFiveAgentGson2.DataBean> datas;
    /**
     * Position of the last tapped row, used by onActivityResult to remove that row when the detail
     * screen reports an unfollow.
     */
    private int tagPosition;

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80f);
        // Content is disabled during refresh and load so rows cannot be tapped while datas is
        // being cleared or replaced by the callbacks.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        // datas is read by onFragmentVisibleChange and onActivityResult, so this must run before
        // either of them.
        datas = new ArrayList<>();
        adapter = getAgentAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeFiveAgentGson2.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent,
                                    View view,
                                    HomeFiveAgentGson2.DataBean item,
                                    int position) {
                tagPosition = position;
                Intent intent = new Intent(AttentionAgentFragment.this.getContext(), ActivityDetailAgentNew
                        .class);
                intent.putExtra("agent_id", item.getAgent_id());
                // Request code 24 is the one onActivityResult checks before removing the row at
                // tagPosition.
                startActivityForResult(intent, 24);
            }
        });
    }

    /**
     * The row binding reads the datas argument by position rather than the item parameter, so the
     * list passed here must be the adapter's own list.
     */
    protected DBaseRecyclerAdapter<HomeFiveAgentGson2.DataBean> getAgentAdapter(List<HomeFiveAgentGson2.DataBean> datas){
        return new DBaseRecyclerAdapter<HomeFiveAgentGson2.DataBean>(
                        getContext(),
                        datas,
                        R.layout.item_agent_base_info) {
                    @Override
                    public void convert(
                                    DBaseRecyclerHolder holder,
                                    HomeFiveAgentGson2.DataBean item,
                                    int position,
                                    boolean isScrolling) {
                        GlideUtils.loadAgentImg(AttentionAgentFragment.this.getContext(),
                                        datas.get(position).getHeadimg(),
                                        (ImageView) holder.getView(R.id.item_agent_avatar));
                        holder.setText(R.id.item_agent_nick_name, datas.get(position).getNickname());
                        holder.setText(R.id.item_agent_mark, datas.get(position).getCompany_name());
                        // A null or empty language list hides all three flags. Otherwise each flag
                        // is shown only when TestArray.useLoop returns true for its code: "cn",
                        // "en" or "kh".
                        if (datas.get(position).getLanguage() != null && !datas.get(position)
                                        .getLanguage().isEmpty()) {
                            if (TestArray.useLoop(datas.get(position).getLanguage(), "cn")) {
                                holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);
                            }
                            if (TestArray.useLoop(datas.get(position).getLanguage(), "en")) {
                                holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_usa_img).setVisibility(View.GONE);
                            }
                            if (TestArray.useLoop(datas.get(position).getLanguage(), "kh")) {
                                holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                            }
                        } else {
                            holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);
                            holder.getView(R.id.item_usa_img).setVisibility(View.GONE);
                            holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                        }
                        // The house and land block is always hidden in this list, and only the
                        // three counts below are filled.
                        holder.getView(R.id.item_house_land_layout).setVisibility(View.GONE);
                        // Concatenating with "" turns the numeric counts into Strings before they
                        // reach setText.
                        holder.setText(R.id.item_rent_num, "" + datas.get(position).getRent_num());
                        holder.setText(R.id.item_used_num, "" + datas.get(position).getUsed_num());
                        holder.setText(R.id.item_land_num, "" + datas.get(position).getLand_num());
                        // The call button copies each of the agent's phone entries, with its shown
                        // text and dial string, into AllPhoneTelBean items for the picker dialog.
                        holder.getView(R.id.item_agent_phone_img).setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                List<AllPhoneTelBean> list = new ArrayList<>();
                                                for (HomeFiveAgentGson2.DataBean.ArrPhoneBean bean : datas
                                                                .get(position).getArr_phone()) {
                                                    AllPhoneTelBean bean1 = new AllPhoneTelBean();
                                                    bean1.setShowtel(bean.getShow());
                                                    bean1.setTel(bean.getDial());
                                                    list.add(bean1);
                                                }
                                                BottomDialog.showAddDialog(AttentionAgentFragment.this
                                                                .getContext(), "1",

                                                                list, new BottomDialog
                                                                                .CallPhoneBack() {
                                                                    @Override
                                                                    public void callBack(String phone) {

                                                                        // Runs after a number is picked. It parses the user
                                                                        // info cached by getUserInfoPost and opens the bind
                                                                        // screen when both the account and the connect phone
                                                                        // are empty. Otherwise it records the click and
                                                                        // dials.
                                                                        String userInfo =
                                                                                        PreferenceManager
                                                                                                        .getInstance()
                                                                                                        .getUserInfo();
                                                                        UserInfoGson gson = new Gson()
                                                                                        .fromJson(
                                                                                          userInfo,
                                                                                          UserInfoGson.class);
                                                                        if (gson.getData().getAccount()
                                                                                        .isEmpty()
                                                                                        && gson
                                                                                        .getData()
                                                                                        .getConnect_phone()
                                                                                        .isEmpty()) {
                                                                            Intent intent = new Intent
                                                                            (getActivity(),
                                                                            ActivityBindEmailOrPhone
                                                                            .class);
                                                                            // Type 1 and request code 1070 are passed to the
                                                                            // bind screen; onActivityResult here only acts on
                                                                            // code 24.
                                                                            intent.putExtra("type", 1);
                                                                            startActivityForResult
                                                                                            (intent,
                                                                                            1070);
                                                                        } else {
                                                                            // The click is recorded against this row's agent id
                                                                            // with the fixed code 11 before call dials the
                                                                            // chosen number.
                                                                            PhoneClickParams
                                                                                            .setPhoneClickPost(
                                                                                            getActivity(),
                                                                                            datas
                                                                                            .get
                                                                                            (position)
                                                                                            .getAgent_id(),
                                                                                            "", 11, "",
                                                                                            phone);
                                                                            call(phone);
                                                                        }


                                                                    }

                                                                    @Override
                                                                    public void cancle() {

                                                                    }
                                                                });
                                            }
                                        }
                                       );
                        // The message button opens the chat with the agent's rongcloud id, or the
                        // login page when isLoggedOut returns true.
                        holder.getView(R.id.item_agent_msg_img).setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // When isLoggedOut() returns true the login page opens
                                                // instead of the chat.
                                                if (isLoggedOut()) {
                                                    goLoginPage();
                                                } else {
                                                    checkMicroPermissionGoChat(datas.get(position)
                                                                    .getRongcloud());
                                                }
                                            }
                                        }
                                       );
                    }
                };
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // An auto-refresh runs only when the list is empty, so switching back to this tab keeps
        // rows that are already loaded; the 0 means no delay.
        if (isVisible) {
            if (datas.size() <= 0) {
                LogUtil.i("------agent---", "222222");
                refreshLayout.autoRefresh(0);
            }

        } else {
            // The same cleanup as onPause: cancel the pending request, undo a pending load-more's
            // page increment and close any open header or footer.
            MyEasyHttp.cancelDisposable(disposable);
            rollBackLoadMore();
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the check. For example, with totalPage 3, page 2 becomes 3 and
        // is fetched, while page 3 becomes 4 and ends in no more data.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            getFollowData();
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // tagLoadMore is cleared here, so a successful response replaces the whole list.
        currentPageNo = 1;
        tagLoadMore = false;
        getFollowData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling means no callback will reset tagLoadMore, so rollBackLoadMore must follow to
        // undo the increment by hand.
        MyEasyHttp.cancelDisposable(disposable);
        rollBackLoadMore();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Only undoes onLoadMore's increment when a load-more is pending. For example, pausing while
     * page 3 loads sets the page back to 2, so the next load-more asks for 3 again.
     */
    private void rollBackLoadMore() {
        if (tagLoadMore) {
            currentPageNo--;
            tagLoadMore = false;
        }
    }

    private void getFollowData() {

        MyFollowRequest request = new MyFollowRequest();
        // The stored user token, the page as a string, 10 rows and the "type_agent" type make up
        // the request.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        request.setPage(currentPageNo + "");
        request.setRows("10");
        request.setType("type_agent");

        // The handle is kept so onPause and onFragmentVisibleChange can cancel this request.
        disposable = MyEasyHttp.create(getActivity())
                        .addUrl(BaseService.myFollow)
                        .addPostBean(request)
                        .requestPost(new EasyCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                HomeFiveAgentGson2 gson = new Gson().fromJson(result, HomeFiveAgentGson2.class);
                                // An empty data list leaves totalPage at its previous value.
                                if (gson.getData().size() > 0) {
                                    totalPage = gson.getData().get(0).getTotalPage();
                                }
                                // A refresh replaces the list and a load-more appends to it;
                                // tagLoadMore is cleared afterwards so the next response is
                                // treated by its own request.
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
                                // With no data, a refresh empties the list while a load-more keeps
                                // it; the page number is not lowered in this callback.
                                if (!tagLoadMore) {
                                    datas.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                refreshLayout.closeHeaderOrFooter();
                                tagLoadMore = false;
                            }

                            @Override
                            public void onExceptionError(Exception e) {
                                // On an exception a refresh empties the list, while a load-more
                                // keeps the rows and lowers the page so it can be asked for again.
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
                                // On failure the rows are always kept; only a load-more's page is
                                // rolled back.
                                if (tagLoadMore) {
                                    currentPageNo--;
                                }
                                refreshLayout.closeHeaderOrFooter();
                                tagLoadMore = false;
                            }
                        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getIntExtra falls back to -1 when isLike is missing, so only an explicit 0 from request
        // 24 removes the row at tagPosition. This relies on the list not having changed since the
        // tap.
        if (data != null && data.getIntExtra("isLike", -1) == 0) {
            if (requestCode == 24) {
                datas.remove(tagPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //call phone
    private String currentCallPhone = "";

    /**
     * The number is kept in currentCallPhone because checkCallPermission dials from that field. On
     * Android 6.0 and later the runtime permission is checked first; below that ACTION_CALL is
     * sent at once.
     */
    public void call(final String phone) {
        currentCallPhone = phone;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以上
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + phone);
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone)));
        }

    }

    /**
     * When the permission is missing, only a request with code 111 is made and this method does
     * not dial. When it is granted, the stored number is dialed.
     */
    private void checkCallPermission() {

        boolean result = PermissionManager.checkPermission(getActivity(), Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if (!result) {

            PermissionManager.requestPermission(getActivity(),
                            getString(R.string.notice_call_info),
                            111,
                            Constant.PERMS_CALL_PHONE);

        } else {
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + currentCallPhone)));
        }
    }

    /**
     * Both branches open LoginActivity. Only when isLoggedOut() returns true is the LOGIN_PAGE_UNLOGIN
     * type extra added.
     */
    public void goLoginPage() {

        if (isLoggedOut()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");
            startActivity(intent);
        } else {
            intent(LoginActivity.class);
        }
    }

    /**
     * Starts the given activity class from this fragment's activity with no extras.
     */
    public void intent(Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    /**
     * The chat starts only if microphone permission is already granted; otherwise a request with
     * code 112 is made and nothing more happens here.
     */
    private void checkMicroPermissionGoChat(final String rong) {
        boolean result = PermissionManager.checkPermission(
                        getActivity(),
                        Constant.PERMS_RECORD_AUDIO);
        if (!result) {
            PermissionManager.requestPermission(
                            getActivity(),
                            getString(R.string.notice_microphone_info),
                            112,
                            Constant.PERMS_RECORD_AUDIO);

        } else {
            goChat(rong);
        }
    }

    //go chat
    private void goChat(final String rong) {
        // A non-empty RONG_CONNECT_ID means a connection succeeded earlier, so the chat opens
        // directly. Otherwise a connection is made first and the chat opens from its success
        // callback.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(rong);
        } else {
            //rong connect
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String result) {
                    beginChat(rong);
                }
            });
        }
    }


    private Disposable disposable;

    /**
     * The agent's rongcloud id is used both as the private conversation target and as its title.
     */
    private void beginChat(String rong) {
        //start conversation
        RongIM.getInstance().startConversation(getActivity(),
                        Conversation.ConversationType.PRIVATE,
                        rong,
                        rong);
    }


    //rong cloud
    protected void initRongCloud(final RongConnectCallBack callBack) {
        // A connect is tried only when isLoggedOut() returns false and a chat token is stored.
        // Otherwise user info is fetched to get a token, and this method runs again.
        if (
                        !isLoggedOut() && (!TextUtils
                                        .isEmpty(PreferenceUtil
                                                        .getString("RONGCLOUDTOKEN_CURRENT", "")))) {
            // Connects with the stored chat token and a limit of 5. On success the returned user
            // id is kept in Constant.RONG_CONNECT_ID so later goChat calls skip this step.
            RongIM.connect(
                            PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""),
                            5, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onSuccess(String userId) {
                                    Constant.RONG_CONNECT_ID = userId;
                                    callBack.successBack(userId);
                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                    // Only an incorrect-token error leads to fetching a new token,
                                    // storing it and calling initRongCloud again. A timeout or any
                                    // other error ends here without calling back, so the chat
                                    // never opens.
                                    if (errorCode.equals(
                                                    RongIMClient
                                                                    .ConnectionErrorCode
                                                                    .RC_CONN_TOKEN_INCORRECT)) {
                                        getUserInfoPost(new InfoCallBack() {
                                            @Override
                                            public void successBack(String chatToken, String result) {
                                                //commit chat token
                                                PreferenceUtil.commitString(
                                                                "RONGCLOUDTOKEN_CURRENT",
                                                                chatToken);
                                                initRongCloud(callBack);
                                            }
                                        });
                                    } else {
                                        if (errorCode.equals(
                                                        RongIMClient
                                                                        .ConnectionErrorCode
                                                                        .RC_CONNECT_TIMEOUT)) {
                                        }
                                    }
                                }

                                @Override
                                public void onDatabaseOpened(
                                                RongIMClient
                                                                .DatabaseOpenStatus
                                                                databaseOpenStatus) {

                                }
                            });
        } else {
            // The retry happens only if getUserInfoPost delivers a non-empty token. When isLoggedOut()
            // returns true no request is sent, so nothing retries.
            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String chatToken, String result) {
                    //commit chat token
                    PreferenceUtil
                                    .commitString("RONGCLOUDTOKEN_CURRENT",
                                                    chatToken);
                    initRongCloud(callBack);
                }
            });
        }
    }

    /**
     * Returns null without sending a request when isLoggedOut() returns true.
     */
    protected Disposable getUserInfoPost(final InfoCallBack callBack) {
        if (isLoggedOut()) {
            return null;
        }
        final GetUserInfoRequest request = new GetUserInfoRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        // The returned handle is not stored in disposable, so onPause does not cancel this
        // request.
        return MyEasyHttp.create(getActivity())
                        .addUrl(BaseService.getUserInfo)
                        .addPostBean(request)
                        .requestPost(new EasyCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // The raw response is cached, and the call button's contact check
                                // parses it later.
                                PreferenceManager.getInstance().setUserInfo(result);
                                UserInfoGson userInfoGson = new Gson().fromJson(result,
                                                UserInfoGson.class);
                                String rongCloud = userInfoGson.getData().getRongcloud();
                                String phone = userInfoGson.getData().getMobile();
                                String email = userInfoGson.getData().getEmail();
                                PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongCloud);
                                // The stored user name is the mobile number unless it is exactly
                                // the empty string, in which case the email is used.
                                PreferenceUtil.commitString("USERNAME_CURRENT",
                                                "".equals(phone) ? email : phone);
                                String rongCloud_chat_token = userInfoGson.getData()
                                                .getRongcloud_token();
                                //commit rongcloud chat token
                                PreferenceUtil.commitString(
                                                "RONGCLOUDTOKEN_CURRENT", rongCloud_chat_token);
                                if (!TextUtils.isEmpty(rongCloud_chat_token)) {
                                    callBack.successBack(rongCloud_chat_token, result);
                                }
                            }

                            // No-data, exception and failure outcomes are ignored, so the caller's
                            // callback never runs and a pending chat is not opened.
                            @Override
                            public void noDataSuccess(String result) { }

                            @Override
                            public void onExceptionError(Exception e) { }

                            @Override
                            public void onFail(Exception e) { }
                        });
    }

}
