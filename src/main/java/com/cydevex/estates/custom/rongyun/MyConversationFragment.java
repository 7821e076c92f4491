/*
 * Wraps the kit's conversation view in a vertical layout with two hidden horizontal strips above
 * it, built in onCreateView. setQuiz and setGif refill a strip and show it only when their list is
 * non-empty; before the view exists they do nothing, since the strips are still null. Every tap
 * builds a TextMessage and goes through send, which uses the kit's current target id and
 * conversation type.
 */
package com.cydevex.estates.custom.rongyun;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigImQuesionGson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The chat screen's conversation with two strips above it: suggested questions (a tap sends the
 * question) and the sticker GIFs (a tap sends the GIF as a text message whose extra is
 * {"msgtype":4,"content":url}, drawn by MyTextMessageItemProvider).
 */
public class MyConversationFragment extends ConversationFragment {
    /**
     * msgtype value in the extra that marks a GIF sticker.
     */
    private static final int MSGTYPE_GIF = 4;
    /**
     * Null until onCreateView runs; both setters check this before touching the strips.
     */
    private LinearLayout quizBar;
    private LinearLayout gifBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kit's own view is kept whole and added last, below the two strips.
        View conversation = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Strips are stacked in call order, so the question strip sits above the GIF strip.
        quizBar = addStrip(root);
        gifBar = addStrip(root);
        // Height 0 with weight 1 gives the conversation all the height the strips leave.
        root.addView(conversation, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /**
     * Builds a hidden horizontal scroller with a row inside, adds it to root and returns the row.
     * Callers show or hide the strip through the row's parent.
     */
    private LinearLayout addStrip(LinearLayout root) {
        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setVisibility(View.GONE);
        LinearLayout strip = new LinearLayout(requireContext());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(strip);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return strip;
    }

    private int dp(int value) {
        // Converts dp to px, truncating; for example 10 dp at density 2.75 gives 27 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Shows the suggested questions; the chip shows the short title and sends the full one. */
    public void setQuiz(List<ConfigImQuesionGson.DataBean.ImQuestion.RentBean.DefaultBean> questions) {
        // A call before the view exists drops the list. The list itself must not be null.
        if (quizBar == null) return;
        // Old chips are removed first, so repeated calls replace the strip instead of appending to
        // it.
        quizBar.removeAllViews();
        for (final ConfigImQuesionGson.DataBean.ImQuestion.RentBean.DefaultBean q : questions) {
            TextView chip = new TextView(requireContext());
            // A null or empty short title falls back to the full title.
            chip.setText(q.getSort_title() == null || q.getSort_title().isEmpty() ? q.getTitle() : q.getSort_title());
            chip.setBackgroundResource(R.drawable.devlmp_default_label);
            chip.setPadding(dp(10), dp(5), dp(10), dp(5));
            chip.setMinHeight(dp(48));
            chip.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Chips have only a left margin, giving 6 dp between chips and none after the last.
            lp.setMargins(dp(6), dp(6), 0, dp(6));
            // The tap sends the full title even when the chip shows the short one.
            chip.setOnClickListener(v -> send(new TextMessage(q.getTitle())));
            quizBar.addView(chip, lp);
        }
        ((View) quizBar.getParent()).setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows the sticker GIFs (their URLs). */
    public void setGif(List<String> gifUrls) {
        // Same rules as setQuiz: no effect before the view exists, and the list must not be null.
        if (gifBar == null) return;
        gifBar.removeAllViews();
        for (final String url : gifUrls) {
            ImageView gif = new ImageView(requireContext());
            gif.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each URL loads as an animated GIF. The default image shows while loading and on
            // failure.
            Glide.with(this).asGif().load(url).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(gif);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(56), dp(56));
            lp.setMargins(dp(6), dp(4), 0, dp(4));
            gif.setOnClickListener(v -> sendGif(url));
            gifBar.addView(gif, lp);
        }
        ((View) gifBar.getParent()).setVisibility(gifUrls.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void sendGif(String url) {
        // The visible text is the generic picture string; the GIF's URL travels only in the extra.
        TextMessage message = new TextMessage(getString(R.string.msg_rong_picture));
        try {
            // Unlike the location card, content here is the plain URL string.
            message.setExtra(new JSONObject().put("msgtype", MSGTYPE_GIF).put("content", url).toString());
        } catch (JSONException e) {
            return;
        }
        send(message);
    }

    private void send(TextMessage content) {
        // Before the kit knows its target, a tap sends nothing.
        if (mTargetId == null || mConversationType == null) return;
        // Sent with empty push texts and no callback.
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, content), "", "", null);
    }
}
