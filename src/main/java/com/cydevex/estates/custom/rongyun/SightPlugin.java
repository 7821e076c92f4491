/*
 * A tap stores the conversation and the application context, then starts the system video capture,
 * first asking for camera and microphone if either is missing. The recorded video's uri comes back
 * through onActivityResult, which reads the video's length and sends it through the kit as a media
 * message. The fields carry state from the tap to that result, so a later tap replaces them.
 */
package com.cydevex.estates.custom.rongyun;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cydevex.estates.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

/**
 * Chat panel entry that records a short video with the camera (at most MAX_SECONDS) and sends it
 * to the conversation as a sight message.
 */
public class SightPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Used for both the permission request and the capture. onActivityResult ignores any other
     * code.
     */
    private static final int REQUEST_SIGHT = 25;
    /**
     * Sent as EXTRA_DURATION_LIMIT, whose unit is seconds.
     */
    private static final int MAX_SECONDS = 10;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Application context kept for durationSeconds, which runs later in onActivityResult.
     */
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_sight);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_detailvideo);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The application context is stored so the field does not hold the fragment's activity.
        context = currentFragment.requireContext().getApplicationContext();
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), PERMISSIONS)) {
            record(extension);
        } else {
            extension.requestPermissionForPluginResult(PERMISSIONS, REQUEST_SIGHT, this);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the requested permissions rather than reading grantResults.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            record(extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }

    private void record(RongExtension extension) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The capture is given the length limit in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        extension.startActivityForPluginResult(intent, REQUEST_SIGHT, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures, results without a uri, other request codes and a missing target all
        // send nothing.
        if (requestCode != REQUEST_SIGHT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || targetId == null) return;
        Uri video = data.getData();
        // The duration is read on the calling thread before sending, and no send callback is
        // given.
        RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, SightMessage.obtain(video, durationSeconds(video))), null, null, (IRongCallback.ISendMediaMessageCallback) null);
    }

    /**
     * Returns the length in seconds rounded to the nearest second, or 0 when it cannot be read.
     */
    private int durationSeconds(Uri video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, video);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // For example "9600" ms gives 9.6, which rounds to 10, and "1400" gives 1. A
            // non-numeric value throws NumberFormatException, and the catch below turns it into 0.
            return ms == null ? 0 : (int) Math.round(Long.parseLong(ms) / 1000.0);
        } catch (RuntimeException unreadable) {
            return 0;
        } finally {
            try {
                // release is wrapped so that any exception it throws cannot replace the duration
                // being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
