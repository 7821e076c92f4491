/*
 * Caches chat users' names and avatars by chat id, filling the cache from a backend member lookup.
 * getUserInfo serves the chat library's user info provider: on a miss it returns null at once and
 * starts a request. When the reply arrives, each entry is stored in userInfoMap and pushed to the
 * chat library's cache on the main thread. getAllUserInfo prefetches everyone in private
 * conversations with a single request.
 */
package com.cydevex.estates;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydevex.estates.gson.RongUserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.rong.GetUserRongInfoRequest;
import com.cydevex.estates.util.LogUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 聊天对方的昵称与头像：按融云id向后台查询（rong/getMemberInfoByRongcloud），
 * 缓存后刷新到融云的用户信息中。
 */
public class SealUserInfoManager {

    private static SealUserInfoManager instance;
    /**
     * A concurrent map, because entries are written on the network callback thread and read
     * wherever getUserInfo is called.
     */
    private final Map<String, UserInfo> userInfoMap = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized SealUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SealUserInfoManager();
        }
        return instance;
    }

    /**
     * 融云用户信息提供者：有缓存时直接返回；否则返回 null 并去后台查询，查到后刷新融云缓存。
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoMap.get(userId);
        // Each miss for a non-empty id sends a request, until a reply fills the cache. Null or
        // empty ids return null without a request.
        if (info == null && !TextUtils.isEmpty(userId)) {
            requestUserInfo(userId);
        }
        return info;
    }

    /**
     * 取所有单聊会话对方的信息，一次请求查询全部id。
     */
    public void getAllUserInfo() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) return;
                // Builds a comma-separated id list and skips empty target ids. For example,
                // targets a, b and an empty one give "a,b". No request is sent when no ids remain.
                StringBuilder ids = new StringBuilder();
                for (Conversation conversation : conversations) {
                    if (!TextUtils.isEmpty(conversation.getTargetId())) {
                        if (ids.length() > 0) ids.append(',');
                        ids.append(conversation.getTargetId());
                    }
                }
                if (ids.length() > 0) requestUserInfo(ids.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i("SealUserInfoManager--getConversationList " + errorCode);
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /** rongCloudIds 为逗号分隔的融云id */
    private void requestUserInfo(String rongCloudIds) {
        GetUserRongInfoRequest request = new GetUserRongInfoRequest();
        request.setRongcloud(rongCloudIds);
        // The URL uses BASE_URL_DEVELOP, which MyApplication may have replaced with the saved
        // server address.
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getMemberInfoByRongcloud,
                new Gson().toJson(request), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.i("SealUserInfoManager--onFailure " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        RongUserInfoGson gson = new Gson().fromJson(result, RongUserInfoGson.class);
                        // Either success code is accepted. Any other status, a null parse result
                        // or missing data drops the reply without a log.
                        if (gson == null || gson.getData() == null
                                || (gson.getStatus() != BaseService.SUCCESS && gson.getStatus() != BaseService.API_SUCCESS)) return;
                        String domain = AppConfig.getInstance().getConfigPicUrl();
                        for (RongUserInfoGson.DataBean bean : gson.getData()) {
                            String head = bean.getHeadimg() == null ? "" : bean.getHeadimg();
                            // Relative avatar paths get the picture domain from AppConfig as a
                            // prefix, so "img/a.png" becomes the domain followed by "img/a.png".
                            // Absolute http or https URLs and empty paths stay as they are.
                            if (!head.isEmpty() && !head.startsWith("http://") && !head.startsWith("https://")) {
                                head = domain + head;
                            }
                            final UserInfo info = new UserInfo(bean.getRongcloud(), bean.getNickname(), Uri.parse(head));
                            userInfoMap.put(bean.getRongcloud(), info);
                            // refreshUserInfoCache is posted to the main thread, because this
                            // callback runs off it.
                            mHandler.post(() -> RongIM.getInstance().refreshUserInfoCache(info));
                        }
                    }
                });
    }
}
