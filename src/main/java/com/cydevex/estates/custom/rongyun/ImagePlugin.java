package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cydevex.estates.R;

/**
 * The chat's album entry: the kit's image picking and sending, with the app's icon and title.
 */
public class ImagePlugin extends io.rong.imkit.plugin.ImagePlugin {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_image);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_image);
    }
}
