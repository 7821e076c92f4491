package com.cydevex.estates.custom.rongyun;

import android.content.Context;

import com.cydevex.estates.adapter.ConversationListAdapterEx;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * The chat list of the message tab: the kit's conversation list drawn with the app's rows
 * (ConversationListAdapterEx), which read avatar, name, time and unread count from the
 * conversations the screen hands over.
 */
public class ConversationListFragment extends io.rong.imkit.fragment.ConversationListFragment {
    // The row adapter keeps this list, so it is refilled in place.
    private final List<Conversation> conversations = new ArrayList<>();

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Rows are drawn from `conversations` by position, so the kit's own reloads (on resume, on
        // each message) show no more rows than the screen has handed over.
        return new ConversationListAdapterEx(context, conversations) {
            @Override
            public int getCount() {
                return Math.min(super.getCount(), conversations.size());
            }
        };
    }

    public void setConversations(List<Conversation> list) {
        conversations.clear();
        if (list != null) conversations.addAll(list);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
