// Stand-in for the Baidu Map SDK (not the real SDK): the map model of a MapView. It keeps the map
// status, markers, my-location data and listeners; status changes (animateMapStatus; a map not loaded
// yet takes them as it loads, so it loads showing them; drag gestures) and taps on markers, the
// my-location dot or the map reach the listeners on the main thread.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 4f, MAX_ZOOM = 21f;
    private static final int REASON_GESTURE = 1, REASON_DEV_ANIMATION = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<Runnable> waiting = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;
    private OnMapClickListener clickListener;
    private OnMyLocationClickListener myLocationClickListener;
    private boolean myLocationEnabled, loaded, dragging;
    private MyLocationData myLocationData;
    private float downX, downY, lastX, lastY;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return new Projection(status, w, h);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only markers are kept: options that do not build a Marker fail at this cast, while the real
     * SDK also takes shapes such as polylines and polygons.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Marker marker = (Marker) options.newOverlay(this);
        markers.add(marker);
        invalidate();
        return marker;
    }

    void removeOverlay(Overlay overlay) {
        markers.remove(overlay);
        invalidate();
    }

    public void clear() {
        for (Marker m : markers) {
            m.map = null;
        }
        markers.clear();
        invalidate();
    }

    /** Moves the map to the new status after the current main-thread work, telling the status listener; a map
     *  not loaded yet moves as it loads, before telling the loaded callback, which then finds it there. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        // The status jumps in one step with a single onMapStatusChange, whereas the real SDK eases
        // to it and reports intermediate changes along the way.
        Runnable move = () -> {
            MapStatus next = update.applyTo(status);
            OnMapStatusChangeListener l = statusListener;
            if (l != null) {
                l.onMapStatusChangeStart(status);
                l.onMapStatusChangeStart(status, REASON_DEV_ANIMATION);
            }
            status = next;
            invalidate();
            if (l != null) {
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        };
        if (loaded) main.post(move);
        else waiting.add(move);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Marker click listeners add up; the first that returns true ends the dispatch. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        invalidate();
    }

    void invalidate() {
        view.postInvalidate();
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    void onAttached() {
        if (!loaded) {
            loaded = true;
            for (Runnable move : waiting) main.post(move);
            waiting.clear();
            main.post(() -> {
                if (loadedCallback != null) loadedCallback.onMapLoaded();
            });
        }
    }

    void destroy() {
        main.removeCallbacksAndMessages(null);
        clear();
        markerClickListeners.clear();
        statusListener = null;
        loadedCallback = null;
    }

    private RectF bounds(Marker m, Projection p) {
        Bitmap b = m.icon == null ? null : m.icon.resolve(view.getContext());
        float w = (b == null ? 16 * density() : b.getWidth()) * m.scale;
        float h = (b == null ? 16 * density() : b.getHeight()) * m.scale;
        Point s = p.toScreenLocation(m.position);
        return new RectF(s.x - w / 2, s.y - h, s.x + w / 2, s.y);
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        sorted.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    /**
     * Only markers and the my-location dot are drawn, with no base map, labels or accuracy circle,
     * all of which the real SDK draws.
     */
    void draw(Canvas canvas) {
        Projection p = getProjection();
        for (Marker m : sortedMarkers()) {
            RectF r = bounds(m, p);
            Bitmap b = m.icon == null ? null : m.icon.resolve(view.getContext());
            paint.setColor(0xFFE53935);
            paint.setAlpha((int) (255 * m.alpha));
            if (b != null) canvas.drawBitmap(b, null, r, paint);
            else canvas.drawOval(r, paint);
        }
        if (myLocationEnabled && myLocationData != null) {
            Point s = p.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(s.x, s.y, 7 * density(), paint);
        }
    }

    /**
     * Only one-finger drags move the map. Pinch and double-tap zoom are absent, as is fling, and
     * the UiSettings gesture switches are never read, unlike the real SDK.
     */
    boolean onTouch(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (statusListener != null) {
                        statusListener.onMapStatusChangeStart(status);
                        statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
                    }
                }
                if (dragging) {
                    Projection p = getProjection();
                    Point c = p.toScreenLocation(status.target);
                    status = new MapStatus(p.fromScreenLocation(new Point(Math.round(c.x + lastX - x), Math.round(c.y + lastY - y))), status.zoom);
                    invalidate();
                    if (statusListener != null) statusListener.onMapStatusChange(status);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
                } else {
                    tap(x, y);
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection p = getProjection();
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker m = sorted.get(i);
            if (bounds(m, p).contains(x, y)) {
                for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
                    if (l.onMarkerClick(m)) break;
                }
                return;
            }
        }
        if (myLocationEnabled && myLocationData != null && myLocationClickListener != null) {
            Point s = p.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            if (Math.hypot(x - s.x, y - s.y) <= 16 * density()) {
                myLocationClickListener.onMyLocationClick();
                return;
            }
        }
        // onMapPoiClick is never called, since this map has no points of interest to hit.
        if (clickListener != null) clickListener.onMapClick(p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }
}
