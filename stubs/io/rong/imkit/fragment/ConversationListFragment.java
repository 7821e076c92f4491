// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: the conversation list. setUri names the
// types to show (rong://<package>/conversationlist?<type name>=<gathered>...); a tap opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationListFragment extends Fragment {
    public ConversationListAdapter mAdapter;
    private ListView mList;
    private Uri mUri;

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    public void setUri(Uri uri) {
        mUri = uri;
        if (mList != null) getConversationList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mAdapter == null) mAdapter = onResolveAdapter(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new ListView(requireContext());
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation c = mAdapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getConversationTargetId(), c.getUIConversationTitle());
        });
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        getConversationList();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** Called by the kit's bus when a message is sent or received. */
    public void onEventMainThread(Message message) {
        getConversationList();
    }

    private void getConversationList() {
        if (mUri == null || RongIM.getInstance().getCurrentUserId() == null) return;
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (mUri.getQueryParameter(t.getName()) != null) types.add(t);
        }
        final Uri uri = mUri;
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (getContext() == null) return;
                List<UIConversation> rows = new ArrayList<>();
                for (Conversation c : list) {
                    // The gathered flag from the uri is passed on, but UIConversation in this stub
                    // ignores it, so each conversation keeps its own row. IMKit folds the
                    // conversations of a gathered type into one row.
                    rows.add(UIConversation.obtain(getContext(), c, Boolean.parseBoolean(uri.getQueryParameter(c.getConversationType().getName()))));
                }
                mAdapter.clear();
                mAdapter.addCollection(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }
}
