// Replacement for com.kevin.crop's TransformImageView, written for this project: an ImageView that loads a
// Uri off the main thread (sampled down), shows it through a matrix and reports load/scale to a listener.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    private static final int MAX_BITMAP_SIZE = 2048;
    protected final Matrix imageMatrix = new Matrix();
    protected Bitmap bitmap;
    protected TransformImageListener listener;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        /**
         * Nothing in this stub calls onRotate, since it has no rotation; the library reports the
         * angle here whenever the image is rotated.
         */
        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /** Decodes the image in the background; the listener hears of it on the main thread. */
    public void setImageUri(Uri uri) {
        Context ctx = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap b = null;
            Exception error = null;
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                try (InputStream in = ctx.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, o);
                }
                o.inSampleSize = 1;
                while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_BITMAP_SIZE) o.inSampleSize *= 2;
                o.inJustDecodeBounds = false;
                try (InputStream in = ctx.getContentResolver().openInputStream(uri)) {
                    b = BitmapFactory.decodeStream(in, null, o);
                }
                if (b == null) error = new IllegalArgumentException("cannot decode " + uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = b;
            final Exception failure = error;
            main.post(() -> {
                if (failure != null) {
                    if (listener != null) listener.onLoadFailure(failure);
                    return;
                }
                bitmap = result;
                setImageBitmap(result);
                onImageLaidOut();
                if (listener != null) listener.onLoadComplete();
            });
        }, "crop-image-load").start();
    }

    /** Places a freshly loaded image. */
    protected void onImageLaidOut() {
        imageMatrix.reset();
        setImageMatrix(imageMatrix);
    }

    protected void applyMatrix() {
        setImageMatrix(imageMatrix);
        if (listener != null) listener.onScale(getCurrentScale());
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** The largest rectangle of the given aspect ratio centred in a w x h view with some padding. */
    static RectF cropRect(int w, int h, float ratio, float padding) {
        float aw = w - 2 * padding, ah = h - 2 * padding;
        if (aw <= 0 || ah <= 0) return new RectF(0, 0, w, h);
        if (ratio <= 0) ratio = aw / ah;
        float cw = aw, ch = aw / ratio;
        if (ch > ah) {
            ch = ah;
            cw = ah * ratio;
        }
        float l = (w - cw) / 2, t = (h - ch) / 2;
        return new RectF(l, t, l + cw, t + ch);
    }
}
