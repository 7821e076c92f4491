/*
 * Shows the message tab: for one site key, a four-cell grid of notice categories with badge counts
 * from a server call, and below it a private-chat list from the RongIM SDK. The chat entries are
 * enriched with avatar, nickname and a status value fetched from the app server. Becoming visible
 * or resuming triggers the refreshes, and hiding or pausing cancels the pending requests held in
 * disposables. The chat refresh connects to RongIM first when no connection id is stored, then
 * lists conversations and queries the server with the comma-joined target ids. It merges the reply
 * and hands the list to the embedded ConversationListFragment, and each received message runs the
 * chat refresh again.
 */
package com.cydevex.estates.view.menu.msg;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.bean.dbean.HomeMsgBean;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.rongyun.ConversationListFragment;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.RongUserInfoGson;
import com.cydevex.estates.gson.SystemNoticeGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.rong.GetUserRongInfoRequest;
import com.cydevex.estates.response.notice.NoticeResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.BubbleView;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.base.BaseEventFragment;
import com.cydevex.estates.view.ui.receiveui.SystemMsgActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseEventFragment {


    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.home_msg_recycler)
    RecyclerView homeMsgRecycler;

    /**
     * Child fragment declared in the layout under R.id.conversationlist. initRongList pushes the
     * list and uri into it, so it must be looked up in initView before any refresh completes.
     */
    private ConversationListFragment rongFragment;
    /**
     * Conversation-list URI that marks only the system type true and the private, group and
     * public-service types false. It is built once in initView.
     */
    private Uri uri;
    /**
     * Comma-joined target ids, rebuilt by conversationList on each non-empty result; ids a and b
     * give "a,b," before the trailing comma is cut.
     */
    String rongCloud = "";


    private DBaseRecyclerAdapter<HomeMsgBean> noticeAdapter;
    private List<HomeMsgBean> noticeDatas;
    /**
     * Pending requests from the notice and user-info calls, cancelled together on pause or when
     * the tab is hidden. Created in initData, so the methods that add to it need initData to have
     * run first.
     */
    private List<Disposable> disposables;

    /**
     * Conversations from the last SDK fetch. getUserRongInfo changes these same objects in place
     * before they are shown.
     */
    private List<Conversation> conversations_;

    /**
     * Notice categories from the server, in the same order as the grid cells; a click reads the
     * type and title by cell position.
     */
    private List<SystemNoticeGson.DataBean> noticeBeans;

    @Override
    protected int setContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView() {
        //设置状态栏高度，使其“沉浸”
        StatusBarUtil.setStateBarHeight(getActivity(), fakeBar);

        // The grid and its adapter are built only for this site key. For other sites noticeAdapter
        // stays null and initNoticePost only stores noticeBeans.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            //九宫格
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            homeMsgRecycler.setLayoutManager(gridLayoutManager);


            // Four fixed cells, each starting with a count of zero. Their order must match the
            // category order from the server, because counts are copied by index.
            noticeDatas = new ArrayList<>();
            noticeDatas.clear();
            HomeMsgBean noticeBean1 = new HomeMsgBean(0, getResources().getString(R.string.str_home_msg_1), R.mipmap.icon_home_msg_1);
            noticeDatas.add(noticeBean1);
            HomeMsgBean noticeBean2 = new HomeMsgBean(0, getResources().getString(R.string.str_home_msg_2), R.mipmap.icon_home_msg_2);
            noticeDatas.add(noticeBean2);
            HomeMsgBean noticeBean3 = new HomeMsgBean(0, getResources().getString(R.string.str_home_msg_3), R.mipmap.icon_home_msg_3);
            noticeDatas.add(noticeBean3);
            HomeMsgBean noticeBean4 = new HomeMsgBean(0, getResources().getString(R.string.str_home_msg_4), R.mipmap.icon_home_msg_4);
            noticeDatas.add(noticeBean4);

            noticeAdapter = new DBaseRecyclerAdapter<HomeMsgBean>(getActivity(), noticeDatas, R.layout.item_home_msg) {
                @Override
                public void convert(DBaseRecyclerHolder holder, HomeMsgBean homeMsgBean, int position, boolean isScrolling) {
                    BubbleView viewById = holder.getView(R.id.num_bubble_view);
                    // TestArray.badgeText turns the cell's count into the text shown on the
                    // bubble.
                    viewById.setBadgeText(TestArray.badgeText(homeMsgBean.getNum()));
                    holder.setText(R.id.item_home_msg_text, homeMsgBean.getText());
                    holder.setImageResource(R.id.item_home_msg_img, homeMsgBean.getResource());
                }
            };
            homeMsgRecycler.setAdapter(noticeAdapter);
            noticeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeMsgBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HomeMsgBean homeMsgBean, int position) {

                    // When isLoggedOut() returns true the login screen opens. The notice screen opens
                    // only when it returns false.
                    if (isLoggedOut()) {
                        startActivity(LoginActivity.class);
                    } else {
                        // A click is ignored until the category list has loaded with at least four
                        // entries.
                        if (noticeBeans != null && noticeBeans.size() >= 4) {
                            Intent intent = new Intent(getActivity(), SystemMsgActivity.class);
                            // The category's value and name go to SystemMsgActivity as the "type"
                            // and "title" extras.
                            intent.putExtra("type", noticeBeans.get(position).getValue());
                            intent.putExtra("title", noticeBeans.get(position).getName());
                            startActivity(intent);
                        }
                    }
                }
            });
        }


        conversations_ = new ArrayList<>();

        rongFragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
        uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();

    }

    @Override
    protected void initData() {
        disposables = new ArrayList<>();
    }

    @Override
    public void onMultiClick(View v) {

    }

    /**
     * Last visibility reported by onFragmentVisibleChange. onResume refreshes the notices only
     * while this is true, but it refreshes the chats either way.
     */
    private boolean tagVisible;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        tagVisible = isVisible;
        if (isVisible) {
            initNoticePost();
            initChatList();
        } else {
            // Cancels the requests still pending in disposables when the tab is hidden.
            MyEasyHttp.cancelDisposable(disposables);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tagVisible) {
            initNoticePost();
        }
        initChatList();

    }

    @Override
    public void onPause() {
        super.onPause();
        MyEasyHttp.cancelDisposable(disposables);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global receive listener that initRongList installs, so later messages no
        // longer call initChatList on this fragment.
        RongIM.setOnReceiveMessageListener(null);
    }

    /**
     * Does nothing when logged out. With no stored connection id it fetches user info and connects
     * to RongIM, and it lists conversations only after the connect succeeds; otherwise it lists
     * them at once.
     */
    public void initChatList() {
        if (!isLoggedOut()) {
            if (TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                Disposable userInfoPost = getUserInfoPost(new UserInfoCallBack() {
                    @Override
                    public void successBack(String result, String noDataMessage) {
                        initRongCloud(result, new RongConnectCallBack() {
                            @Override
                            public void successBack(String data) {
                                conversationList();
                            }
                        });
                    }
                });
                // Kept so that a pause or a hide can cancel the user-info request.
                disposables.add(userInfoPost);
            } else {
                conversationList();
            }
        }
    }

    private void conversationList() {
        // Only private conversations are requested.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {

                    conversations_.clear();
                    // Reset before rebuilding so ids from an earlier fetch are not repeated.
                    rongCloud = "";

                    for (Conversation s : conversations) {
                        // A conversation with an empty target id stays in the list but is left out
                        // of the id string sent to the server.
                        if (!s.getTargetId().equals("")) {
                            rongCloud += s.getTargetId() + ",";
                        }
                        conversations_.add(s);
                    }

                    //获取融云用户的信息
                    getUserRongInfo(rongCloud.substring(0, rongCloud.length() - 1));
                } else {
                    // A null or empty result is handed to the list as null, without calling the
                    // server.
                    initRongList(null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                LogUtil.i("-----ErrorCode----", errorCode.getMessage() + "----" + errorCode.getValue());

            }
        }, Conversation.ConversationType.PRIVATE);
    }


    /**
     * 服务器获取用户信息的接口
     *
     * @param rongCloud
     */
    private void getUserRongInfo(String rongCloud) {
        GetUserRongInfoRequest request = new GetUserRongInfoRequest();
        request.setRongcloud(rongCloud);
        MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getMemberInfoByRongcloud)
                .addPostBean(request)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String success) {
                        RongUserInfoGson gson = new Gson().fromJson(success, RongUserInfoGson.class);
                        // Each server record is matched against every conversation with the same
                        // target id. Conversations with no matching record keep their SDK values.
                        for (RongUserInfoGson.DataBean dataBean : gson.getData()) {
                            for (Conversation conversation : conversations_) {
                                if (conversation.getTargetId().equals(dataBean.getRongcloud())) {
                                    LogUtil.i("-------avatar---" + dataBean.getHead_img());

                                    conversation.setPortraitUrl(dataBean.getHeadimg());
                                    conversation.setSenderUserName(dataBean.getNickname());

                                    // The type of the record's show_active_arr is stored as the
                                    // draft string; type 2 becomes "2".
                                    conversation.setDraft(String.valueOf(dataBean.getShow_active_arr().getType()));

                                }
                            }
                        }
                        // The list is handed over after server info is merged. The empty and
                        // failure callbacks hand it over without that info.
                        initRongList(conversations_);
                    }

                    @Override
                    public void noDataSuccess(String noDataSuccess) {
                        initRongList(conversations_);
                    }

                    @Override
                    public void onExceptionError(Exception exceptionError) {
                        initRongList(conversations_);
                    }

                    @Override
                    public void onFail(Exception fail) {
                        initRongList(conversations_);
                    }
                });
    }

    /**
     * 聊天列表
     */
    private void initRongList(List<Conversation> conversations) {
        //重新设置消息列表
        rongFragment.setConversations(conversations);
        rongFragment.setUri(uri);
        // Registered again on each list refresh; onDestroy sets it back to null.
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
    }

    /**
     * 消息监听，重新加载最新消息
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int i) {
            // Each incoming message re-fetches the whole private conversation list, and it
            // reconnects first when no connection id is stored.
            initChatList();
            return false;
        }
    }


    private void initNoticePost() {
        // Runs only when a current user token is stored; an empty token skips the request.
        if (!PreferenceUtil.getString("USERTOKEN_CURRENT", "").equals("")) {
            NoticeResponse response = new NoticeResponse();
            Disposable disposable = MyEasyHttp.create(getActivity())
                    .addUrl("notice/noticeType")
                    .addPostBean(response)
                    .requestPost(new EasyCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            SystemNoticeGson gson = new Gson().fromJson(data, SystemNoticeGson.class);
                            // Stored even when there is no grid, because only the badge update
                            // below needs the adapter.
                            noticeBeans = gson.getData();
                            if (noticeAdapter == null) {
                                return;
                            }
                            // Counts are copied by index, so the server's second category count
                            // becomes the second cell's badge.
                            for (int i = 0; i < gson.getData().size(); i++) {
                                noticeDatas.get(i).setNum(gson.getData().get(i).getNotice_count());
                            }
                            // Redraws all cells so the new badge counts show.
                            noticeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void noDataSuccess(String success) {

                        }

                        @Override
                        public void onExceptionError(Exception ex) {

                        }

                        @Override
                        public void onFail(Exception ex) {

                        }
                    });
            // Kept so that onPause or a hide can cancel this request.
            disposables.add(disposable);
        }
    }
}
