// Stand-in for the map module of Google Play services on the device (not Google's code): the class that
// play-services-maps loads from the Play services package to make its maps and factories. Each map keeps
// its camera, markers and listeners; its projection is a Web Mercator world 256dp * 2^zoom wide laid over
// the whole display with the camera target at its centre (the screens read the map's corners at the
// display's corners); after each camera move it tells the camera-change and camera-idle listeners, as a
// device does; a tap near a marker goes to the marker-click listener (else the map-click one). It draws no
// tiles and no markers. Camera updates by bounds or scrolling are not served.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;   // the marker delegate (this package's zzt is a camera listener)
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class CreatorImpl extends Binder {
    static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    public CreatorImpl() {
        attachInterface(proxy(zze.class, new Creator()), "com.google.android.gms.maps.internal.ICreator");
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Part part) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, part);
    }

    interface Call {
        void run() throws RemoteException;
    }

    /** Runs on the main thread after the current work, as the module's answers come on a device. */
    static void later(Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                call.run();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static CameraPosition at(CameraPosition from, LatLng target, float zoom) {
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), from.tilt, from.bearing);
    }

    /** One delegate: its own calls in answer(); any other setX(v) is kept and given back by getX() / isX(). */
    static class Part implements InvocationHandler {
        static final Object UNANSWERED = new Object();
        final Map<String, Object> kept = new HashMap<>();

        Object answer(Object self, Method m, Object[] a) throws Exception {
            return UNANSWERED;
        }

        @Override
        public Object invoke(Object self, Method m, Object[] args) throws Throwable {
            Object[] a = args == null ? new Object[0] : args;
            String n = m.getName();
            if (n.equals("equals")) return self == a[0];
            if (n.equals("hashCode")) return System.identityHashCode(self);
            if (n.equals("toString")) return getClass().getSimpleName();
            Object r = answer(self, m, a);
            if (r != UNANSWERED) return r;
            if (n.startsWith("set") && a.length == 1) kept.put(n.substring(3), a[0]);
            Object v = n.startsWith("get") ? kept.get(n.substring(3)) : n.startsWith("is") ? kept.get(n.substring(2)) : null;
            Class<?> t = m.getReturnType();
            if (v != null || !t.isPrimitive() || t == void.class) return v;
            return t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : (Object) 0f;
        }
    }

    /** The module's entry: map views and map fragments, the camera-update and the icon factories. */
    static final class Creator extends Part {
        @Override
        Object answer(Object self, Method m, Object[] a) {
            Class<?> t = m.getReturnType();
            if (t == IMapViewDelegate.class || t == IMapFragmentDelegate.class)
                return proxy(t, new Host((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0])));
            if (t == ICameraUpdateFactoryDelegate.class) return proxy(t, new CameraUpdates());
            if (t == com.google.android.gms.internal.maps.zze.class) return proxy(t, new Icons());
            return UNANSWERED;
        }
    }

    /** Camera updates, each a function of the camera that the map it is given to applies. */
    static final class CameraUpdates extends Part {
        @Override
        Object answer(Object self, Method m, Object[] a) {
            UnaryOperator<CameraPosition> u;
            switch (m.getName()) {
                case "zoomIn": u = c -> at(c, c.target, c.zoom + 1); break;
                case "zoomOut": u = c -> at(c, c.target, c.zoom - 1); break;
                case "zoomTo": u = c -> at(c, c.target, (Float) a[0]); break;
                case "zoomBy": u = c -> at(c, c.target, c.zoom + (Float) a[0]); break;
                case "newLatLng": u = c -> at(c, (LatLng) a[0], c.zoom); break;
                case "newLatLngZoom": u = c -> at(c, (LatLng) a[0], (Float) a[1]); break;
                case "newCameraPosition": u = c -> (CameraPosition) a[0]; break;
                default: throw new UnsupportedOperationException("stand-in map: no camera update " + m.getName());
            }
            return ObjectWrapper.wrap(u);
        }
    }

    /** Marker icons: each keeps what it was made from (a resource id, a bitmap, a hue, a file name). */
    static final class Icons extends Part {
        @Override
        Object answer(Object self, Method m, Object[] a) {
            return ObjectWrapper.wrap(a.length == 0 ? "default marker" : a[0]);
        }
    }

    /** A map view or map fragment of the app, with its one map. */
    static final class Host extends Part {
        private final MapPart map;
        private final IGoogleMapDelegate delegate;

        Host(Context context) {
            map = new MapPart(context);
            delegate = proxy(IGoogleMapDelegate.class, map);
        }

        @Override
        Object answer(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "getView": case "onCreateView": return ObjectWrapper.wrap(map.view);
                case "getMap": return delegate;
                case "isReady": return true;
                case "getMapAsync": later(() -> ((zzap) a[0]).zza(delegate)); return null;
                default: return UNANSWERED;
            }
        }
    }

    /** A map: its camera, its markers and (kept by their setters) its listeners. */
    static final class MapPart extends Part {
        final View view;
        private final List<Object> markers = new ArrayList<>();
        private final Object ui = proxy(IUiSettingsDelegate.class, new Part());
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);

        MapPart(Context context) {
            view = new View(context);
            view.setBackgroundColor(0xFFE8EEF2);
            view.setOnTouchListener((v, e) -> {
                if (e.getAction() == MotionEvent.ACTION_UP) tap(e.getX(), e.getY());
                return true;
            });
        }

        @SuppressWarnings("unchecked")
        @Override
        Object answer(Object self, Method m, Object[] a) throws ReflectiveOperationException {
            switch (m.getName()) {
                case "getCameraPosition": return camera;
                case "getMinZoomLevel": return MIN_ZOOM;
                case "getMaxZoomLevel": return MAX_ZOOM;
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    move(((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera),
                            a[a.length - 1] instanceof zzc ? (zzc) a[a.length - 1] : null);
                    return null;
                case "addMarker":
                    Object marker = proxy(zzt.class, new MarkerPart((MarkerOptions) a[0], markers));
                    markers.add(marker);
                    return marker;
                case "clear": markers.clear(); return null;
                case "getProjection": return proxy(IProjectionDelegate.class, new ProjectionPart(camera, view.getResources().getDisplayMetrics()));
                case "getUiSettings": return ui;
                default: return UNANSWERED;
            }
        }

        private void move(CameraPosition to, zzc done) {
            camera = to;
            later(() -> {
                if (kept.get("OnCameraChangeListener") != null) ((zzl) kept.get("OnCameraChangeListener")).onCameraChange(camera);
                if (kept.get("OnCameraIdleListener") != null) ((zzn) kept.get("OnCameraIdleListener")).onCameraIdle();
                if (done != null) done.onFinish();
            });
        }

        /** A tap on the view: the top marker within 24dp of it, else the map, gets the click. */
        private void tap(float viewX, float viewY) {
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            ProjectionPart p = new ProjectionPart(camera, dm);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            float x = at[0] + viewX, y = at[1] + viewY, reach = 24 * dm.density;
            zzt hit = null;
            MarkerPart top = null;
            for (Object o : markers) {
                MarkerPart mk = (MarkerPart) Proxy.getInvocationHandler(o);
                Point s = p.point((LatLng) mk.kept.get("Position"));
                if (Boolean.TRUE.equals(mk.kept.get("Visible")) && Math.hypot(s.x - x, s.y - y) <= reach && (top == null || mk.zIndex() >= top.zIndex())) {
                    hit = (zzt) o;
                    top = mk;
                }
            }
            try {
                Object onMarker = kept.get("OnMarkerClickListener"), onMap = kept.get("OnMapClickListener");
                if (hit != null && (onMarker == null || !((zzar) onMarker).zza(hit))) {   // by default the map centres the marker
                    move(at(camera, hit.getPosition(), camera.zoom), null);
                    hit.showInfoWindow();
                } else if (hit == null && onMap != null) ((zzaj) onMap).onMapClick(p.at(x, y));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A marker: what its options gave, changed by its setters; remove() takes it off its map. */
    static final class MarkerPart extends Part {
        private final List<Object> on;

        MarkerPart(MarkerOptions o, List<Object> on) throws ReflectiveOperationException {
            this.on = on;
            for (Method g : MarkerOptions.class.getDeclaredMethods()) {
                String n = g.getName();
                if (g.getParameterCount() == 0 && Modifier.isPublic(g.getModifiers()) && !Modifier.isStatic(g.getModifiers())
                        && (n.startsWith("get") || n.startsWith("is"))) kept.put(n.substring(n.startsWith("is") ? 2 : 3), g.invoke(o));
            }
        }

        float zIndex() {
            return (Float) kept.get("ZIndex");
        }

        @Override
        Object answer(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "remove": on.remove(self); return null;
                case "getId": return "m" + System.identityHashCode(self);
                case "zzj": return a.length == 0 ? (Object) System.identityHashCode(self) : (Object) (self == a[0]);   // hashCode, equals
                case "zzg": kept.put("Icon", a[0]); return null;
                case "zze": kept.put("Tag", a[0]); return null;
                case "zzk": return kept.containsKey("Tag") ? kept.get("Tag") : ObjectWrapper.wrap(null);
                case "showInfoWindow": kept.put("InfoWindowShown", true); return null;
                case "hideInfoWindow": kept.put("InfoWindowShown", false); return null;
                default: return UNANSWERED;
            }
        }
    }

    /** Pixels of the display against coordinates, for one camera. */
    static final class ProjectionPart extends Part {
        private final double world, left, top;
        private final int width, height;

        ProjectionPart(CameraPosition c, DisplayMetrics dm) {
            width = dm.widthPixels;
            height = dm.heightPixels;
            world = 256 * dm.density * Math.pow(2, c.zoom);
            left = (c.target.longitude + 180) / 360 * world - width / 2d;
            top = mercator(c.target.latitude) * world - height / 2d;
        }

        private static double mercator(double latitude) {
            double r = Math.toRadians(latitude);
            return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
        }

        LatLng at(double x, double y) {
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (top + y) / world)))), (left + x) / world * 360 - 180);
        }

        Point point(LatLng l) {
            return new Point((int) Math.round((l.longitude + 180) / 360 * world - left), (int) Math.round(mercator(l.latitude) * world - top));
        }

        @Override
        Object answer(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "fromScreenLocation":
                    Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return at(p.x, p.y);
                case "toScreenLocation": return ObjectWrapper.wrap(point((LatLng) a[0]));
                case "getVisibleRegion":
                    LatLng nearLeft = at(0, height), farRight = at(width, 0);
                    return new VisibleRegion(nearLeft, at(width, height), at(0, 0), farRight, new LatLngBounds(nearLeft, farRight));
                default: return UNANSWERED;
            }
        }
    }
}
