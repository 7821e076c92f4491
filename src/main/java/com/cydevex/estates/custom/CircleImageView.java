/*
 * Clips each draw to the largest circle centred in the view, then lets the image view draw inside
 * that clip. The centre-crop scale set in the constructor makes the picture fill the circle.
 */
package com.cydevex.estates.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows its picture cropped to a circle (avatars).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        clip.reset();
        // The radius is half the shorter side: a 100x60 view gives a circle of radius 30 centred
        // at (50,30).
        clip.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after this view.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
