/*
 * Builds a message screen with two parts: a three-row list of notice categories whose counts come
 * from a server request, and an embedded conversation list filled from RongIM private
 * conversations. The notice rows start as local placeholders in initView and are replaced
 * wholesale by getNoticeNumber's response, which also posts the summed count on the EventBus. Each
 * time the fragment becomes visible or resumes, initChatList reruns. When no connect id is cached
 * it connects to RongIM first, then fetches conversations, adds avatar, nickname and a type flag
 * from a second server call, and hands the result to the child fragment. Tracked requests are
 * cancelled on pause or when the fragment is hidden.
 */
package com.cydevex.estates.view.menu.msg;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.bean.HomeMsgNewBean;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.rongyun.ConversationListFragment;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.RongUserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.rong.GetUserRongInfoRequest;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.BubbleView;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.utils.MessageEvent;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页面(新建)---加载融云数据
 */

public class MsgNewFragment extends BaseEventFragment {
    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.home_msg_recycler)
    RecyclerView homeMsgRecycler;

    /**
     * Backs the notice adapter, which is built on this same list instance, so later callbacks
     * change it in place with clear and add rather than reassigning it, then call
     * notifyDataSetChanged.
     */
    private List<HomeMsgNewBean.DataBean> noticeDatas = new ArrayList<>();
    private DBaseRecyclerAdapter<HomeMsgNewBean.DataBean> noticeAdapter;
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Comma-joined target ids of the last fetched conversations, reset to empty and rebuilt on
     * each non-empty conversation result.
     */
    String rongCloud = "";
    /**
     * Last visibility reported by onFragmentVisibleChange; onResume refetches counts only while
     * this is true.
     */
    private boolean tagVisible;


    /**
     * Conversations from the latest RongIM fetch; getUserRongInfo updates these objects in place
     * and passes this same list to the child fragment.
     */
    private List<Conversation> conversations_;
    private ConversationListFragment rongFragment;
    /**
     * Built once in initView and attached to the child fragment again on every initRongList call.
     */
    private Uri uri;

    @Override
    protected void initView() {

        //订阅消息
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check prevents registering the same subscriber twice, which
            // EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }

        //状态栏高度
        StatusBarUtil.setStateBarHeight(getActivity(), fakeBar);

        GridLayoutManager topicGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        homeMsgRecycler.setLayoutManager(topicGridLayoutManager);
        // Three placeholder rows, for push types 1, 7 and 8, so the category names show before the
        // count request returns; getNoticeNumber replaces them with the server's rows.
        noticeDatas = new ArrayList<>();
        noticeDatas.clear();
        //1-精选； 7-推荐；8-通知公告
        HomeMsgNewBean.DataBean dataBeanData = new HomeMsgNewBean.DataBean("", 0, getString(R.string.str_featured_news), 1, "", "");
        noticeDatas.add(dataBeanData);
        HomeMsgNewBean.DataBean dataBeanData7 = new HomeMsgNewBean.DataBean("", 0, getString(R.string.str_recommended_house), 7, "", "");
        noticeDatas.add(dataBeanData7);
        HomeMsgNewBean.DataBean dataBeanData8 = new HomeMsgNewBean.DataBean("", 0, getString(R.string.str_official_notice), 8, "", "");
        noticeDatas.add(dataBeanData8);
        noticeAdapter = new DBaseRecyclerAdapter<HomeMsgNewBean.DataBean>(getActivity(), noticeDatas, R.layout.item_home_msg_new) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeMsgNewBean.DataBean item, int position, boolean isScrolling) {
                //数字角标
                BubbleView bubbleView = holder.getView(R.id.num_bubble_view);
                bubbleView.setBadgeText(TestArray.badgeText(item.getCount()));

                holder.setText(R.id.txt_msg_username, item.getName());

                //显示内容
                if (item.getTitle() == null || item.getTitle().isEmpty()) {
                    holder.setText(R.id.txt_msg_content, MsgNewFragment.this.getString(R.string.detail_notice_nodata));//暂无消息
                } else {
                    holder.setText(R.id.txt_msg_content, item.getTitle());
                }

                //显示时间
                if (item.getTime_str() == null || item.getTime_str().isEmpty()) {
                    // Rows are recycled, so a row that once showed a time must be hidden
                    // explicitly, and the else branch must restore VISIBLE.
                    holder.getView(R.id.txt_msg_time).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.txt_msg_time, item.getTime_str());
                    holder.getView(R.id.txt_msg_time).setVisibility(View.VISIBLE);
                }

                //显示图标
                if (item.getPush_type() == 1) {
                    // A push type other than 1, 7 or 8 sets no icon, so a recycled row keeps the
                    // image it last showed.
                    holder.setImageResource(R.id.item_home_msg_img, R.mipmap.icon_msg_t1);
                } else if (item.getPush_type() == 7) {
                    holder.setImageResource(R.id.item_home_msg_img, R.mipmap.icon_msg_t2);
                } else if (item.getPush_type() == 8) {
                    holder.setImageResource(R.id.item_home_msg_img, R.mipmap.icon_msg_t3);
                }
            }
        };
        homeMsgRecycler.setAdapter(noticeAdapter);

        //点击
        noticeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeMsgNewBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HomeMsgNewBean.DataBean item, int position) {
                // When isLoggedOut() returns true, the login screen opens and no message list is
                // shown; initChatList uses the same check to empty the chat list.
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                } else {
                    //1-精选； 7-推荐；8-通知公告
                    if (position == 0) {//精选内容
                        // Positions 0 and 1 open SystemMsgNewActivity and position 2 opens
                        // SystemMsgActivity; any higher position does nothing. The extras are read
                        // from the row at that index, so once server data replaces the
                        // placeholders, the type sent is whatever the server placed at that
                        // position.
                        Intent intentSelect = new Intent(getActivity(), SystemMsgNewActivity.class);
                        intentSelect.putExtra("type", noticeDatas.get(position).getPush_type());
                        intentSelect.putExtra("title", noticeDatas.get(position).getName());
                        startActivity(intentSelect);
                    } else if (position == 1) {//推荐房源
                        Intent intentSelect = new Intent(getActivity(), SystemMsgNewActivity.class);
                        intentSelect.putExtra("type", noticeDatas.get(position).getPush_type());
                        intentSelect.putExtra("title", noticeDatas.get(position).getName());
                        startActivity(intentSelect);
                    } else if (position == 2) {//通知公告
                        Intent intentNotice = new Intent(getActivity(), SystemMsgActivity.class);
                        intentNotice.putExtra("type", noticeDatas.get(position).getPush_type());
                        intentNotice.putExtra("title", noticeDatas.get(position).getName());
                        startActivity(intentNotice);
                    }
                }
            }
        });

        //加载融云
        conversations_ = new ArrayList<>();
        // initChatList and initRongList use this child fragment directly, so the layout must
        // contain R.id.conversationlist.
        rongFragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);

        // Conversation-list URI for this app's package; each query parameter marks whether that
        // conversation type is shown aggregated, and only SYSTEM is set to true.
        uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统会话
                .build();

        // First count fetch; the same call repeats on becoming visible, on resume while visible,
        // and on a code 903 event.
        getNoticeNumber();
    }

    @Override
    protected void initData() {

    }

    /**
     * 网络请求---获取消息总数
     */
    private void getNoticeNumber() {
        // The token is read at call time, so a login change takes effect on the next fetch; when
        // none is stored an empty string is sent.
        Map map = new HashMap();
        map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl(BaseService.BASE_URL_DEVELOP + "notice/newType")
                .addPostBean(map)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("----", "----" + result);
                        HomeMsgNewBean mainBean = new Gson().fromJson(result, HomeMsgNewBean.class);
                        // Drops the placeholders and rebuilds the rows in server order while
                        // summing every count, e.g. counts 2, 0 and 5 post a total of 7 with code
                        // 900.
                        noticeDatas.clear();
                        int nu = 0;
                        for (HomeMsgNewBean.DataBean dataBean : mainBean.getData()) {
                            noticeDatas.add(dataBean);
                            nu = nu + dataBean.getCount();
                        }

                        //发广播，当前消息数量
                        EventBus.getDefault().post(new MessageEvent("countMumber", String.valueOf(nu), 900));

                        noticeAdapter.notifyDataSetChanged();
                    }

                    // Every outcome other than onSuccess posts a total of 0 but leaves the current
                    // rows as they were.
                    @Override
                    public void noDataSuccess(String message) {
                        //发广播，当前消息数量
                        EventBus.getDefault().post(new MessageEvent("countMumber", String.valueOf(0), 900));
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        //发广播，当前消息数量
                        EventBus.getDefault().post(new MessageEvent("countMumber", String.valueOf(0), 900));
                    }

                    @Override
                    public void onFail(Exception e) {
                        //发广播，当前消息数量
                        EventBus.getDefault().post(new MessageEvent("countMumber", String.valueOf(0), 900));
                    }
                });
        // Kept so onPause and hiding can cancel a request still in flight.
        disposables.add(disposable);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming visible refreshes both the chat list and the counts; becoming hidden cancels
        // all tracked requests.
        this.tagVisible = isVisible;
        if (isVisible) {
            initChatList();
            getNoticeNumber();
        } else {
            MyEasyHttp.cancelDisposable(disposables);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initChatList runs on every resume, but counts are refetched only when the fragment was
        // last reported visible.
        if (tagVisible) {
            getNoticeNumber();
        }
        initChatList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels tracked requests so their callbacks do not update a paused screen.
        MyEasyHttp.cancelDisposable(disposables);
    }

    public void initChatList() {
        // When isLoggedOut() is true or IM is not enabled ("1"), the list is emptied and no IM call is
        // made.
        if (isLoggedOut() || !PreferenceManager.getInstance().getImIsEnable().equals("1")) {
            // Clearing the child adapter removes chats left over from a previous session or from
            // before IM was turned off.
            rongFragment.mAdapter.clear();
            return;
        }
        //融云 TOKEN
        if (TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            //请求信息
            Disposable disposable = getUserInfoPost(new UserInfoCallBack() {
                @Override
                public void successBack(String asJsonArray_String, String sb) {
                    initRongCloud(asJsonArray_String, new RongConnectCallBack() {
                        @Override
                        public void successBack(String connectId) {
                            conversationList();
                        }
                    });

                }
            });
            // Tracked like the count request so pausing or hiding cancels it.
            disposables.add(disposable);
        } else {
            conversationList();
        }
    }

    //会话
    private void conversationList() {
        // Only PRIVATE conversations are requested.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationsList) {
                // A null or empty result passes null to the child fragment and skips the profile
                // request.
                if (conversationsList != null && conversationsList.size() > 0) {
                    conversations_.clear();
                    rongCloud = "";
                    for (Conversation conversation : conversationsList) {
                        // A conversation with an empty target id is still kept in conversations_
                        // but left out of the id string.
                        if (!conversation.getTargetId().equals("")) {
                            rongCloud = rongCloud + conversation.getTargetId() + ",";
                        }
                        conversations_.add(conversation);
                    }
                    // Removes the trailing comma, e.g. ids a and b build "a,b," and send "a,b".
                    getUserRongInfo(rongCloud.substring(0, rongCloud.length() - 1));
                } else {
                    initRongList(null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error only a log line is written; the child fragment keeps its previous list.
                LogUtil.i("-----ErrorCode----", errorCode.getMessage() + "----" + errorCode.getValue());
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    //获取用户信息
    private void getUserRongInfo(String rongCloud) {
        GetUserRongInfoRequest getUserRongInfoRequest = new GetUserRongInfoRequest();
        getUserRongInfoRequest.setRongcloud(rongCloud);

        MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getMemberInfoByRongcloud)
                .addPostBean(getUserRongInfoRequest)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        RongUserInfoGson bean = gson.fromJson(result, RongUserInfoGson.class);
                        // Each returned profile is matched against every conversation with the
                        // same target id, so duplicates for one user are all updated;
                        // conversations with no match keep their existing values.
                        for (RongUserInfoGson.DataBean dataBean : bean.getData()) {
                            for (Conversation conversation : conversations_) {
                                if (conversation.getTargetId().equals(dataBean.getRongcloud())) {
                                    LogUtil.i("-------avatar---" + dataBean.getHead_img());
                                    conversation.setPortraitUrl(dataBean.getHeadimg());//图像
                                    conversation.setSenderUserName(dataBean.getNickname());//昵称
                                    // The draft field is reused to carry the member type from
                                    // show_active_arr to the child fragment.
                                    conversation.setDraft(String.valueOf(dataBean.getShow_active_arr().getType()));//是否是经纪人0/1
                                }
                            }
                        }
                        initRongList(conversations_);

                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        // Each failure path still shows the conversations, only without profile
                        // data.
                        initRongList(conversations_);
                    }

                    @Override
                    public void noDataSuccess(String message) {
                        initRongList(conversations_);

                    }

                    @Override
                    public void onFail(Exception e) {
                        initRongList(conversations_);
                    }
                });
    }

    /**
     * Every call installs a new receive listener, replacing the one set before.
     */
    private void initRongList(List<Conversation> conversations) {
        rongFragment.setConversations(conversations);
        rongFragment.setUri(uri);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
    }

    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(Message message, int left) {
            // Each incoming message reloads the whole chat list through the same path as on
            // resume.
            initChatList();
            return false;
        }
    }

    //MessageEvent---重新获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent massageEvent) {
        // Only code 903 triggers a count refresh; other event codes are ignored here.
        if (massageEvent.getCode() == 903) {
            getNoticeNumber();
        }
    }

    @Override
    public void onMultiClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the global listener stops incoming messages from calling initChatList on a
        // destroyed fragment.
        RongIM.setOnReceiveMessageListener(null);
    }
}
