// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: the rows of the conversation list.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ConversationListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIConversation conversation) {
        items.add(conversation);
        notifyDataSetChanged();
    }

    public void addCollection(Collection<UIConversation> conversations) {
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        // Uses the platform's two-line list row, where the real kit inflates its own conversation
        // item with portrait, time and unread count.
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, group, false);
    }

    /** Title, and the summary of the latest message as its provider gives it. */
    @SuppressWarnings("unchecked")
    protected void bindView(View view, int position, UIConversation data) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(data.getUIConversationTitle());
        Spannable summary = null;
        if (data.getMessageContent() != null) {
            IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(data.getMessageContent().getClass());
            if (p != null) summary = p.getContentSummary(mContext, data.getMessageContent());
        }
        ((TextView) view.findViewById(android.R.id.text2)).setText(summary);
    }
}
