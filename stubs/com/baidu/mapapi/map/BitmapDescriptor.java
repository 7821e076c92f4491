// Stand-in for the Baidu Map SDK (not the real SDK): a marker image, from a bitmap or a resource
// that is decoded the first time the map needs it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    Bitmap resolve(Context context) {
        if (bitmap == null && resId != 0) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                if (bitmap == null) {
                    Drawable d = context.getDrawable(resId);
                    bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    d.draw(new Canvas(bitmap));
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return bitmap;
    }
}
