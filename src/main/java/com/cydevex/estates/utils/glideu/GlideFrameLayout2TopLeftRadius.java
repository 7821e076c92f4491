/*
 * Compound view that inflates glide_img_layout4 into itself and exposes its ImageView next to a
 * CircleLoadingView. Callers hide or show the loader through setBarVisible and supply the image
 * through setImageDrawable, which also clears this view's background.
 */
package com.cydevex.estates.utils.glideu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydevex.estates.R;

public final class GlideFrameLayout2TopLeftRadius extends FrameLayout {

    private ImageView img;
    private CircleLoadingView loadingView;
    private FrameLayout layout;

    /**
     * Each constructor finishes with initView, so img and loadingView are set before any setter is
     * reached.
     */
    public GlideFrameLayout2TopLeftRadius(Context context) {
        super(context);
        initView(context);
    }

    public GlideFrameLayout2TopLeftRadius(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GlideFrameLayout2TopLeftRadius(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the views here, so findViewById on this layout
        // finds them.
        inflater.inflate(R.layout.glide_img_layout4, this);
        img = (ImageView) findViewById(R.id.glide_img);
        loadingView = (CircleLoadingView) findViewById(R.id.glide_loading_view);
        layout = findViewById(R.id.glide_frame_layout);
    }

    /**
     * vis must be a View visibility constant such as VISIBLE or GONE.
     */
    public void setBarVisible(int vis) {
        loadingView.setVisibility(vis);
    }

    public void setImageDrawable(Drawable drawable) {
        img.setImageDrawable(drawable);
        //图片加载后调用控件的setBackground(null)
        setBackground(null);
    }

    /**
     * Images set directly on the returned view skip setImageDrawable, leaving this view's
     * background unchanged.
     */
    public ImageView getImageView() {
        return img;
    }

}
