/*
 * Adds a buy entry to the chat extension panel, with obtainDrawable and obtainTitle supplying its
 * icon and label. onClick records the conversation's type and target id, then opens a house
 * activity chosen by the stored site key, with "type" set to 1. That activity is started through
 * the extension with request code 200 and this plugin as receiver, and onActivityResult ignores
 * whatever comes back.
 */
package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ui.Attention2HouseActivity;
import com.cydevex.estates.view.ui.Attention2HouseNewActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class BuyPlugin extends io.rong.imkit.plugin.ImagePlugin {
    /**
     * Overwritten from the extension on every click.
     */
    Conversation.ConversationType conversationType;
    String targetId;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,
                        R.mipmap.icon_plugin_buy);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.home_page_header_house_buy);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent;
        // Only the site key "znz" opens Attention2HouseActivity; every other key opens
        // Attention2HouseNewActivity.
        if(PreferenceManager.getInstance().getSiteKey().equals("znz")){
            intent = new Intent(currentFragment.getActivity(), Attention2HouseActivity.class);
        }else{
            intent = new Intent(currentFragment.getActivity(), Attention2HouseNewActivity.class);
        }

        intent.putExtra("type", 1);
        extension.startActivityForPluginResult(intent, 200, this);
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Returns true in both branches: granted permissions start the picture selector with
        // request code 23, otherwise the extension shows which permissions were not granted.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            extension.startActivityForPluginResult(intent, 23, this);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
