// Replacement for ninegridview's NineGridViewAdapter, written for this project.
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridViewAdapter {
    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Plain ImageView here; ninegridview returns a NineGridViewWrapper with a placeholder image.
     */
    protected ImageView generateImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
