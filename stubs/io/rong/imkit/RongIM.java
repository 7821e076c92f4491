// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK. There is no IM server: connect() takes the
// user id from the token (the part before the first '@', or the whole token), and the current user's
// conversations and messages are kept in memory. Callbacks run on the main thread.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Class<? extends MessageContent>> MESSAGE_TYPES = new ArrayList<>();
    private static RongIMClient.OnReceiveMessageListener receiveListener;

    private String currentUserId;
    private int nextMessageId = 1;
    /** user id -> "type/targetId" -> conversation, and the same keys -> messages in sending order. */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, Map<String, List<Message>>> messages = new HashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onMessageLinkClick(Context context, String link);
    }

    public interface ConversationClickListener {
        boolean onMessageLinkClick(Context context, String link, Message message);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * The context is not used in this stub, unlike the SDK, which needs it to initialise.
     */
    public static void init(Context context, String appKey) {
        RongExtensionManager.getInstance().init(appKey);
    }

    /**
     * The timeLimit argument is ignored in this stub, while the SDK uses it as the connect timeout
     * in seconds.
     */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(token)) {
                if (callback != null) callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            int at = token.indexOf('@');
            String userId = at > 0 ? token.substring(0, at) : token;
            synchronized (INSTANCE) {
                INSTANCE.currentUserId = userId;
            }
            if (callback != null) callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onConnect(token);
            if (callback != null) callback.onSuccess(userId);
            INSTANCE.notifyUnread();
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.getInstance().setConversationBehaviorListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.getInstance().setConversationClickListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public (byte[]) constructor");
        }
        synchronized (MESSAGE_TYPES) {
            if (!MESSAGE_TYPES.contains(type)) MESSAGE_TYPES.add(type);
        }
    }

    public static List<Class<? extends MessageContent>> getRegisteredMessageTypes() {
        synchronized (MESSAGE_TYPES) {
            return new ArrayList<>(MESSAGE_TYPES);
        }
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongContext.getInstance().setCurrentUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().putUserInfo(userInfo);
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onDisconnect();
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** Opens the app's conversation screen: VIEW rong://<package>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) {
            Log.e(TAG, "startConversation: context, type and targetId are required");
            return;
        }
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Media is kept as its local uri (no upload server here): sent as any other message. */
    public void sendImageMessage(Message message, String pushContent, String pushData, RongIMClient.SendImageMessageCallback callback) {
        // The wrapper has no onProgress, so the image callback's progress method is never called
        // here, unlike the SDK, which uploads the image and reports upload progress through it.
        sendMessage(message, pushContent, pushData, callback == null ? null : new IRongCallback.ISendMessageCallback() {
            @Override public void onAttached(Message m) { callback.onAttached(m); }
            @Override public void onSuccess(Message m) { callback.onSuccess(m); }
            @Override public void onError(Message m, RongIMClient.ErrorCode e) { callback.onError(m, e); }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        // The media callback is passed on as a plain send callback, so its onProgress and
        // onCanceled are never called in this stub, whereas the SDK reports upload progress
        // through onProgress.
        sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * pushContent and pushData are ignored in this stub, while the SDK passes them on as the push
     * notification text and extra data.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.ErrorCode error = null;
        synchronized (this) {
            if (message == null || message.getContent() == null || message.getConversationType() == null
                    || TextUtils.isEmpty(message.getTargetId())) {
                error = RongIMClient.ErrorCode.PARAMETER_ERROR;
            } else if (currentUserId == null) {
                error = RongIMClient.ErrorCode.IPC_DISCONNECT;
            } else {
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSenderUserId(currentUserId);
                store(message, false);
            }
        }
        final RongIMClient.ErrorCode err = error;
        MAIN.post(() -> {
            if (err == null) EventBus.getDefault().post(message);
            if (callback == null) return;
            if (err != null) {
                callback.onError(message, err);
            } else {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
    }

    /** Stand-in only (no server pushes messages): delivers a message to the current user as received. */
    public void injectReceivedMessage(Message message) {
        synchronized (this) {
            if (currentUserId == null) return;
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
            store(message, true);
        }
        MAIN.post(() -> {
            EventBus.getDefault().post(message);
            for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onReceivedMessage(message);
            if (receiveListener != null) receiveListener.onReceived(message, 0);
            notifyUnread();
        });
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = null;
        synchronized (this) {
            if (currentUserId != null) {
                list = new ArrayList<>();
                List<Conversation.ConversationType> wanted = Arrays.asList(types);
                for (Conversation c : userConversations().values()) {
                    if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c.copy());
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            }
        }
        final List<Conversation> result = list;
        MAIN.post(() -> {
            if (result == null) callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
            else callback.onSuccess(result);
        });
    }

    /** Messages older than oldestMessageId (-1: from the newest), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (this) {
            List<Message> all = currentUserId == null ? null : userMessages().get(key(type, targetId));
            if (all != null) {
                for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
                    if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) list.add(all.get(i));
                }
            }
        }
        MAIN.post(() -> callback.onSuccess(list));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (this) {
            Conversation c = currentUserId == null ? null : userConversations().get(key(type, targetId));
            if (c != null && c.getUnreadMessageCount() > 0) {
                c.setUnreadMessageCount(0);
                changed = true;
            }
        }
        if (changed) MAIN.post(this::notifyUnread);
        if (callback != null) MAIN.post(() -> callback.onSuccess(true));
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types);
        }
        MAIN.post(() -> observer.onCountChanged(unreadCount(types)));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unreadObservers) {
            unreadObservers.remove(observer);
        }
    }

    private void notifyUnread() {
        Map<IUnReadMessageObserver, Conversation.ConversationType[]> copy;
        synchronized (unreadObservers) {
            copy = new LinkedHashMap<>(unreadObservers);
        }
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : copy.entrySet()) {
            e.getKey().onCountChanged(unreadCount(e.getValue()));
        }
    }

    private synchronized int unreadCount(Conversation.ConversationType[] types) {
        if (currentUserId == null) return 0;
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int n = 0;
        for (Conversation c : userConversations().values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) n += c.getUnreadMessageCount();
        }
        return n;
    }

    private void store(Message message, boolean received) {
        message.setMessageId(nextMessageId++);
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        String k = key(message.getConversationType(), message.getTargetId());
        Conversation c = userConversations().get(k);
        if (c == null) {
            UserInfo u = RongContext.getInstance().getUserInfoFromCache(message.getTargetId());
            c = Conversation.obtain(message.getConversationType(), message.getTargetId(), u == null ? null : u.getName());
            userConversations().put(k, c);
        }
        c.setLatest(message);
        if (received) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        List<Message> list = userMessages().get(k);
        if (list == null) userMessages().put(k, list = new ArrayList<>());
        list.add(message);
    }

    private Map<String, Conversation> userConversations() {
        Map<String, Conversation> m = conversations.get(currentUserId);
        if (m == null) conversations.put(currentUserId, m = new HashMap<>());
        return m;
    }

    private Map<String, List<Message>> userMessages() {
        Map<String, List<Message>> m = messages.get(currentUserId);
        if (m == null) messages.put(currentUserId, m = new HashMap<>());
        return m;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }
}
