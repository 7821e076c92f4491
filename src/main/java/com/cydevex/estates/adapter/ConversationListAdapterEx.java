/*
 * Fills a conversation list row for the Rong IM kit with its own layout, taking the contents from
 * the Conversation list passed in, by position, rather than from the kit's UIConversation. newView
 * inflates the row and bindView looks up its child views, then sets portrait, name, a status dot,
 * time, unread badge and a preview of the latest message. The list handed to the constructor must
 * stay in step with the kit's positions.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.CircleImageView;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.utils.glideu.GlideUtils;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 * 描述：消息列表
 */
public class ConversationListAdapterEx extends ConversationListAdapter {

    private Context mContext;

    private List<Conversation> conversations;

    public ConversationListAdapterEx(Context context, List<Conversation> conversations) {
        super(context);
        this.conversations = conversations;
        this.mContext = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Inflated with a null parent, so layout params from the row's root are not applied
        // against the list.
        return LayoutInflater.from(mContext).inflate(R.layout.item_message_rong, null);
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        // The UIConversation is only checked for null here; none of its values are used below.
        if (data == null || conversations == null) {
            return;
        }
        CircleImageView imgUserPic = (CircleImageView) view.findViewById(R.id.img_userinfo_pic); // 用户头像
        TextView txtUsername = (TextView) view.findViewById(R.id.txt_msg_username); // 用户名
        ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status); // 用户状态
        TextView txtDate = (TextView) view.findViewById(R.id.txt_msg_time); // 时间
        TextView txtNumber = (TextView) view.findViewById(R.id.view_msg_unread); // 未读消息数
        TextView txtContent = (TextView) view.findViewById(R.id.txt_msg_content); // 消息内容

        // Precondition: position must be valid in conversations, or get throws.
        Conversation conversation = conversations.get(position);
        GlideUtils.loadHttpImg(mContext,conversation.getPortraitUrl(),imgUserPic);
        // Falls back to the sender id only when the name is null; an empty name is shown as empty.
        txtUsername.setText(null == conversation.getSenderUserName() ? conversation.getSenderUserId() : conversation.getSenderUserName());
        // Only the draft value "1" gives the green dot; any other value, null included, gives the
        // orange dot.
        if("1".equals(conversation.getDraft())){
            ivStatus.setImageResource(R.drawable.shape_green5_point);
        }else{
            ivStatus.setImageResource(R.drawable.shape_orange5_point);
        }
        txtDate.setText(StringUtils.getMsgDetailDate(conversation.getSentTime()));
        txtNumber.setText("" + conversation.getUnreadMessageCount());
        // The count text is still set when it is 0, but the badge is hidden, so a row with no
        // unread messages shows nothing there.
        if (conversation.getUnreadMessageCount() == 0) {
            txtNumber.setVisibility(View.GONE);
        } else {
            txtNumber.setVisibility(View.VISIBLE);
        }
        // Text messages show their content, image and voice messages show a fixed string; for any
        // other message type the preview text is left as the view already had it.
        if (conversation.getLatestMessage() instanceof TextMessage) {
            txtContent.setText(((TextMessage) conversation.getLatestMessage()).getContent());
        } else if (conversation.getLatestMessage() instanceof ImageMessage) {
            txtContent.setText(mContext.getString(R.string.msg_rong_picture));
        } else if (conversation.getLatestMessage() instanceof VoiceMessage) {
            txtContent.setText(mContext.getString(R.string.msg_rong_voice));
        }

    }
}
