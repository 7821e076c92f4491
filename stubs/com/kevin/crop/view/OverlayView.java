// Replacement for com.kevin.crop's OverlayView, written for this project: dims everything outside the crop
// frame (rectangle or oval) and draws the frame and an optional 3x3 grid.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class OverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int dimmedColor = 0x8c000000;
    private boolean ovalDimmedLayer, showCropFrame = true, showCropGrid = true;
    private float targetAspectRatio;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        invalidate();
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setOvalDimmedLayer(boolean oval) {
        ovalDimmedLayer = oval;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        RectF crop = TransformImageView.cropRect(getWidth(), getHeight(), targetAspectRatio, pad);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (ovalDimmedLayer) path.addOval(crop, Path.Direction.CW);
        else path.addRect(crop, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dimmedColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The frame and grid here are always white with fixed stroke widths; the library's
        // OverlayView lets the frame and grid colours, stroke widths and grid row and column
        // counts be set.
        paint.setColor(Color.WHITE);
        if (showCropGrid) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = crop.left + crop.width() * i / 3, y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, paint);
                canvas.drawLine(crop.left, y, crop.right, y, paint);
            }
        }
        if (showCropFrame) {
            paint.setStrokeWidth(3);
            canvas.drawRect(crop, paint);
        }
    }
}
