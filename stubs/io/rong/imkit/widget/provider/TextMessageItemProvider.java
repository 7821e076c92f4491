// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: the kit's provider for text messages.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        // Builds a bare link-aware text view with fixed padding, where the real kit inflates its
        // own text bubble layout.
        AutoLinkTextView view = new AutoLinkTextView(context);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ((AutoLinkTextView) v).setText(message.getContentSpannable());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return data == null || data.getContent() == null ? null : new SpannableString(AndroidEmoji.ensure(data.getContent()));
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
