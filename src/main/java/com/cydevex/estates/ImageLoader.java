package com.cydevex.estates;

import android.content.Context;
import android.widget.ImageView;

/**
 * How a picture file is drawn into a view; ActivityInsertDemand hands one to ImgSelConfig.Builder.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
