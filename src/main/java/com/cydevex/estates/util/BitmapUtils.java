/*
 * Turns views and image files into bitmaps. createBitMap draws a view onto an ARGB_8888 canvas and
 * measures it first if it has no size yet. decodeFileBitmap reads only the file's bounds, picks a
 * power-of-two sample size, and then decodes the pixels.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * View 截图与按尺寸解码图片文件。
 */
public class BitmapUtils {

    /**
     * 把 View 画成 Bitmap（分享图片用）；尚未布局的 View 先按内容测量。
     */
    public static Bitmap createBitMap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max(1, …) keeps createBitmap from throwing on a view that still measures zero; such
        // a view gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 按目标宽高取 2 的幂次采样解码，宽或高为 0 时按原图解码。
     */
    public static Bitmap decodeFileBitmap(Context context, String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass fills only outWidth and outHeight. If the file cannot be read, the bounds
        // fall below the target, the loop does not run, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // Example: a 4000×3000 file with a 1000×700 target. Sample 2 gives 2000×1500 and 4
            // gives 1000×750, both still at least the target. Sample 8 would give 500×375, so it
            // stops at 4.
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
