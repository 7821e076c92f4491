/*
 * Registered through ProviderTag for SightMessage, and builds its row in code. newView makes a
 * square frame holding a thumbnail, a centred play icon and a bottom-end duration label, and keeps
 * the two changing views in a ViewHolder tag. bindView fills them for each message, and
 * onItemClick hands the video's uri to an outside player.
 */
package com.cydevex.estates.custom.rongyun;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydevex.estates.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.SightMessage;

/**
 * Draws a short video message: a frame of the video with a play mark and its length; a tap plays
 * the video in the device's player.
 */
@ProviderTag(messageContent = SightMessage.class, showProgress = false, showSummaryWithName = false)
public class SightMessageItemProvider extends IContainerItemProvider.MessageProvider<SightMessage> {

    /**
     * Holds the views bindView changes, so the frame is never searched on each bind.
     */
    private static class ViewHolder {
        ImageView thumb;
        TextView duration;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // 160 dp in px; for example density 3 gives 480 px for both sides.
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ViewHolder holder = new ViewHolder();
        holder.thumb = new ImageView(context);
        holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Black shows whenever no thumbnail image is set.
        holder.thumb.setBackgroundColor(Color.BLACK);
        frame.addView(holder.thumb, new FrameLayout.LayoutParams(size, size));
        ImageView play = new ImageView(context);
        play.setImageResource(R.mipmap.icon_gray_play);
        frame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        holder.duration = new TextView(context);
        holder.duration.setTextColor(Color.WHITE);
        frame.addView(holder.duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        frame.setTag(holder);
        return frame;
    }

    @Override
    public void bindView(View v, int position, SightMessage content, UIMessage message) {
        // v must be a view made by newView, since the holder comes from its tag.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (content.getUri() != null) {
            // Glide loads the still shown for the video from its uri.
            Glide.with(v.getContext()).load(content.getUri()).into(holder.thumb);
        } else {
            // Clears the image so a reused row does not keep an earlier message's thumbnail.
            holder.thumb.setImageDrawable(null);
        }
        int seconds = content.getDuration();
        // Formats seconds as m:ss; for example 75 gives "1:15" and 9 gives "0:09".
        holder.duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public Spannable getContentSummary(SightMessage data) {
        // The one-argument form returns null; the list summary comes from the context form below.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, SightMessage data) {
        // The summary is the video string wrapped in square brackets.
        return new SpannableString("[" + context.getString(R.string.str_detailvideo) + "]");
    }

    @Override
    public void onItemClick(View view, int position, SightMessage content, UIMessage message) {
        // A message without a uri ignores the tap.
        if (content.getUri() == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(content.getUri(), "video/*");
        // The read grant lets the player open a content uri. NEW_TASK lets the start work even
        // when the view's context is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException noPlayer) {
            // No video player on the device: nothing to open.
        }
    }
}
