package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ui.Attention2DvlActivity;
import com.cydevex.estates.view.ui.Attention2DvlNewActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Chat panel entry that opens the followed developments to pick ones to send; the picked ones come
 * back to the chat screen (result code 202, or 302 from the new list), which sends them.
 */
public class DvlPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_dvl);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.home_page_header_house_new);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Site "znz" keeps the older list, like the rent and buy entries.
        Class<?> target = PreferenceManager.getInstance().getSiteKey().equals("znz")
                ? Attention2DvlActivity.class : Attention2DvlNewActivity.class;
        Intent intent = new Intent(currentFragment.getActivity(), target);
        // The chat screen sees the result too and sends the picked items.
        extension.startActivityForPluginResult(intent, 202, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
