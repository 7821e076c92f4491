package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cydevex.estates.R;
import com.cydevex.estates.view.ui.Attention2LandActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Chat panel entry that opens the followed land list to pick lands to send; the picked ones come
 * back to the chat screen (result code 201), which sends them.
 */
public class LandPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_land);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.home_page_header_house_land);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), Attention2LandActivity.class);
        // The chat screen sees the result too and sends the picked items.
        extension.startActivityForPluginResult(intent, 201, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
