// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: kit-wide state (click listeners, message
// templates, the user info provider and cache).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private RongIM.ConversationBehaviorListener conversationBehaviorListener;
    private RongIM.ConversationClickListener conversationClickListener;
    private final List<IContainerItemProvider.MessageProvider> templates = new ArrayList<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private UserInfo currentUserInfo;

    private RongContext() {
        // Only the text template is registered by default, whereas IMKit also registers providers
        // for its other built-in message types.
        templates.add(new TextMessageItemProvider());
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public void setConversationBehaviorListener(RongIM.ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        if (provider.getClass().getAnnotation(ProviderTag.class) == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.add(provider);
    }

    /** The provider registered last for this message class (or its nearest registered superclass). */
    public synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        for (Class<?> c = type; c != null && c != MessageContent.class; c = c.getSuperclass()) {
            for (int i = templates.size() - 1; i >= 0; i--) {
                if (templates.get(i).getClass().getAnnotation(ProviderTag.class).messageContent() == c) return templates.get(i);
            }
        }
        return null;
    }

    public synchronized List<IContainerItemProvider.MessageProvider> getMessageTemplates() {
        return new ArrayList<>(templates);
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public synchronized void putUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** Cached info, else asks the provider (and caches its answer when caching was asked for). */
    public UserInfo getUserInfoFromCache(String userId) {
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo u = userInfoCache.get(userId);
            if (u != null || userInfoProvider == null) return u;
            provider = userInfoProvider;
        }
        UserInfo u = provider.getUserInfo(userId);
        if (cacheUserInfo) putUserInfo(u);
        return u;
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        putUserInfo(userInfo);
    }
}
