package com.cydevex.estates;

import android.content.Context;
import android.widget.ImageView;

/**
 * How ImgSelActivity draws a picture file into a cell; the screen that opens the picker supplies it.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
