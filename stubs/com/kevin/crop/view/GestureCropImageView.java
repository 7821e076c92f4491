// Replacement for com.kevin.crop's GestureCropImageView, written for this project: pinch to zoom and drag
// to move the image under the crop frame; cropImage() cuts the framed part of the bitmap.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends TransformImageView {
    private float targetAspectRatio;
    private int maxSizeX, maxSizeY;
    /**
     * rotateEnabled is only stored, because this stub has no rotation gesture; the library's view
     * rotates the image on a two-finger twist when rotation is enabled.
     */
    private boolean scaleEnabled = true, rotateEnabled = true;
    private OverlayView overlay;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!scaleEnabled) return false;
                // Pinch zoom has no upper bound here, unlike the library, which stops zooming in
                // at a maximum scale.
                imageMatrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                applyMatrix();
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                imageMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    void setOverlay(OverlayView overlay) {
        this.overlay = overlay;
        overlay.setTargetAspectRatio(effectiveRatio());
    }

    private float effectiveRatio() {
        if (targetAspectRatio > 0 || bitmap == null) return targetAspectRatio;
        return (float) bitmap.getWidth() / bitmap.getHeight();
    }

    public RectF getCropRect() {
        float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        return cropRect(getWidth(), getHeight(), effectiveRatio(), pad);
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (overlay != null) overlay.setTargetAspectRatio(effectiveRatio());
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setMaxResultImageSizeX(int size) {
        maxSizeX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        maxSizeY = size;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    @Override
    protected void onImageLaidOut() {
        if (overlay != null) overlay.setTargetAspectRatio(effectiveRatio());
        imageMatrix.reset();
        setImageToWrapCropBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) setImageToWrapCropBounds();
    }

    /** Makes the image cover the crop frame, centring it in the frame when it does not. */
    public void setImageToWrapCropBounds() {
        if (bitmap == null || getWidth() == 0) return;
        RectF crop = getCropRect();
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(img);
        if (img.contains(crop)) return;
        float s = Math.max(crop.width() / bitmap.getWidth(), crop.height() / bitmap.getHeight());
        // The image jumps into place at once, whereas the library animates this move by default.
        imageMatrix.setScale(s, s);
        imageMatrix.postTranslate(crop.centerX() - bitmap.getWidth() * s / 2, crop.centerY() - bitmap.getHeight() * s / 2);
        applyMatrix();
    }

    /** The part of the bitmap under the crop frame, no larger than the maximum result size. */
    public Bitmap cropImage() {
        if (bitmap == null) return null;
        setImageToWrapCropBounds();
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse)) return null;
        RectF r = getCropRect();
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left)), top = Math.max(0, Math.round(r.top));
        int w = Math.min(bitmap.getWidth() - left, Math.round(r.width()));
        int h = Math.min(bitmap.getHeight() - top, Math.round(r.height()));
        if (w <= 0 || h <= 0) return null;
        Bitmap out = Bitmap.createBitmap(bitmap, left, top, w, h);
        float s = 1f;
        if (maxSizeX > 0 && w > maxSizeX) s = Math.min(s, (float) maxSizeX / w);
        if (maxSizeY > 0 && h > maxSizeY) s = Math.min(s, (float) maxSizeY / h);
        if (s < 1f) out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) dragDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
            setImageToWrapCropBounds();
        return true;
    }
}
