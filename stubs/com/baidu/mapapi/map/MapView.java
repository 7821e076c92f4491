// Stand-in for the Baidu Map SDK (not the real SDK): a view that holds a BaiduMap, draws its markers
// and my-location dot over a plain background (no map tiles) and passes touches to it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The current zoom level, rounded down. */
    public int getMapLevel() {
        return (int) map.getMapStatus().zoom;
    }

    /** The stand-in draws no zoom controls, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onAttached();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}
