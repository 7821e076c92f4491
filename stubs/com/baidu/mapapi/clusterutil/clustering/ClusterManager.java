// Replacement for the app-modified Baidu clustering utils (clusterutil), not the published code.
// When the map status change finishes, items are grouped on a 100dp grid of the Web Mercator world
// at the map's zoom: a cell with one item is drawn with the item's own image, a cell with more as a
// bubble "<count><group unit>". Marker clicks go to the cluster / item listeners; afterwards the
// ClusterManagerInterface hears onMapStatusChangeFinish, so the screen can reload for the new view.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private static final int GRID_DP = 100;

    public interface ClusterManagerInterface {
        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final Context context;
    private final BaiduMap map;
    private final ClusterManagerInterface callback;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Cluster<T>> markers = new HashMap<>();
    private String groupUnit = "";
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this(context, map, null);
    }

    public ClusterManager(Context context, BaiduMap map, ClusterManagerInterface callback) {
        this.context = context;
        this.map = map;
        this.callback = callback;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    /** The unit written after the count on cluster bubbles. */
    public void setGroupUnit(String unit) {
        groupUnit = unit == null ? "" : unit;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        cluster();
        if (callback != null) callback.onMapStatusChangeFinish(status);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() > 1) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return itemClickListener != null && itemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
    }

    /**
     * Runs only when a map status change finishes, because cluster() is private here while the
     * published clusterutil exposes it publicly. The grouping is done synchronously on a fixed
     * grid. The published code clusters on a background task and draws groups of fewer than four
     * items as separate markers.
     */
    private void cluster() {
        for (Marker m : markers.keySet()) {
            m.remove();
        }
        markers.clear();
        float density = context.getResources().getDisplayMetrics().density;
        double world = 256d * density * Math.pow(2, map.getMapStatus().zoom), cell = GRID_DP * density;
        Map<Long, Cluster<T>> grid = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
            long gx = (long) Math.floor((p.longitude + 180d) / 360d * world / cell);
            long gy = (long) Math.floor((0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world / cell);
            grid.computeIfAbsent((gx << 32) ^ gy, k -> new Cluster<>()).add(item);
        }
        for (Cluster<T> c : grid.values()) {
            MarkerOptions options = c.getSize() > 1
                    ? new MarkerOptions().position(c.getPosition()).icon(BitmapDescriptorFactory.fromView(bubble(c.getSize())))
                    : new MarkerOptions().position(c.getPosition()).icon(c.getItems().iterator().next().getBitmapDescriptor());
            markers.put((Marker) map.addOverlay(options), c);
        }
    }

    private TextView bubble(int count) {
        TextView text = new TextView(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setText(count + groupUnit);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE61E88E5);
        bg.setCornerRadius(pad * 2);
        text.setBackground(bg);
        return text;
    }
}
