// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: a conversation as the conversation list shows it.
package io.rong.imkit.model;

import android.content.Context;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private Conversation conversation;
    private String title;

    /** Title: the conversation's own, else the cached/provided user name, else the target id. */
    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.conversation = conversation;
        ui.title = conversation.getConversationTitle();
        if (ui.title == null) {
            UserInfo u = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
            ui.title = u != null && u.getName() != null ? u.getName() : conversation.getTargetId();
        }
        return ui;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }
}
