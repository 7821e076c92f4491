/*
 * A tap stores the target conversation, then asks for camera access if it is missing. Once
 * granted, takePhoto picks a file in the app's external files folder, shares it through
 * FileProvider and starts the camera with that file as output. The result handler sends the file
 * when the camera reported OK and the file exists. The photo field links the two steps, so a new
 * tap replaces the file the next result looks at.
 */
package com.cydevex.estates.custom.rongyun;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.cydevex.estates.R;

import java.io.File;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Chat panel entry that takes a photo with the camera (after the camera permission) and sends it
 * to the conversation as an image message.
 */
public class TakePhotoPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Used for both the permission request and the capture result.
     */
    private static final int REQUEST_CAMERA = 24;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Set by takePhoto and read by onActivityResult.
     */
    private File photo;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_photo);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), PERMISSIONS)) {
            takePhoto(currentFragment, extension);
        } else {
            extension.requestPermissionForPluginResult(PERMISSIONS, REQUEST_CAMERA, this);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the requested permissions rather than reading grantResults.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            takePhoto(fragment, extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }

    private void takePhoto(Fragment fragment, RongExtension extension) {
        Context context = fragment.requireContext();
        // The current millisecond time in the name gives each shot its own file, such as
        // IMG_<millis>.jpg.
        photo = new File(context.getExternalFilesDir(null), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".FileProvider". getUriForFile throws if no
        // provider with that authority covers this folder.
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants the camera app write access to the content uri so it can store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        extension.startActivityForPluginResult(intent, REQUEST_CAMERA, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is not read; success is judged by the result code and by the file existing.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || photo == null || !photo.exists() || targetId == null) return;
        // The file uri is used both as the thumbnail and as the local image.
        Uri uri = Uri.fromFile(photo);
        // Sent with no callback, so the outcome is not reported here.
        RongIM.getInstance().sendImageMessage(Message.obtain(targetId, conversationType, ImageMessage.obtain(uri, uri)), null, null, (RongIMClient.SendImageMessageCallback) null);
    }
}
