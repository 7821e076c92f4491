/*
 * Adds a rent entry to the RongIM chat extension bar, reusing the ImagePlugin base with its own
 * icon and title. A tap records the conversation type and target id, then opens a house-list
 * screen with extra type 0 through the extension's plugin-result start with request code 200.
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
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class RentPlugin extends ImagePlugin {
    String targetId;
    Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_rent);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.home_page_header_house_rent);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent;
        // A stored site key of "znz" opens Attention2HouseActivity; any other key opens
        // Attention2HouseNewActivity.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz"))
            intent = new Intent(currentFragment.getActivity(), Attention2HouseActivity.class);
        else
            intent = new Intent(currentFragment.getActivity(), Attention2HouseNewActivity.class);
        intent.putExtra("type", 0);
        extension.startActivityForPluginResult(intent, 200, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
