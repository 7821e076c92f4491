// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: one conversation (messages drawn by the
// registered providers, and the input bar). The conversation comes from the activity's data Uri
// rong://<package>/conversation/<type>?targetId=..; opening it marks its messages read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment {
    /**
     * Only the newest 200 messages are loaded. Nothing older is fetched when the list is scrolled
     * up, unlike IMKit's fragment, which pages in older history.
     */
    private static final int HISTORY_COUNT = 200;
    protected Conversation.ConversationType mConversationType;
    protected String mTargetId;
    private final List<UIMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private RongExtension extension;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            mTargetId = uri.getQueryParameter("targetId");
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equalsIgnoreCase(uri.getLastPathSegment())) mConversationType = t;
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIMessage ui = messages.get(position);
            IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(ui.getContent().getClass());
            if (p != null) p.onItemClick(((ViewGroup) view).getChildAt(0), position, ui.getContent(), ui);
        });
        extension = new RongExtension(context);
        extension.setFragment(this);
        if (mConversationType != null && mTargetId != null) extension.setConversation(mConversationType, mTargetId);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        reload();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** Called by the kit's bus when a message is sent or received. */
    public void onEventMainThread(Message message) {
        if (message.getConversationType() == mConversationType && message.getTargetId().equals(mTargetId)) reload();
    }

    private void reload() {
        if (mConversationType == null || mTargetId == null) return;
        RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        RongIM.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, HISTORY_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) messages.add(UIMessage.obtain(list.get(i)));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (extension != null) extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /** Each row is a box holding the provider's view, sent messages at the end, received at the start. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            UIMessage ui = messages.get(position);
            IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(ui.getContent().getClass());
            FrameLayout box = convertView != null && convertView.getTag() == p ? (FrameLayout) convertView : null;
            if (box == null) {
                box = new FrameLayout(parent.getContext());
                box.setTag(p);
                box.addView(p != null ? p.newView(parent.getContext(), box) : new TextView(parent.getContext()));
            }
            View child = box.getChildAt(0);
            // Of the provider's tag, only centerInHorizontal is honoured. No portrait, name or
            // progress is drawn beside a message, whereas IMKit shows the portrait when
            // showPortrait is true and a progress indicator when showProgress is true.
            boolean center = p != null && p.getClass().getAnnotation(ProviderTag.class).centerInHorizontal();
            int gravity = center ? Gravity.CENTER_HORIZONTAL
                    : ui.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
            child.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            if (p != null) p.bindView(child, position, ui);
            else ((TextView) child).setText(ui.getMessage().getObjectName());
            return box;
        }
    }
}
