// Replacement for android-maps-utils as modified by the app (not the published library): holds the
// items and groups them on a 100dp grid of the Web Mercator world at a zoom level.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Algorithm<T extends ClusterItem> {
    private static final int GRID_DP = 100;
    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public Set<Cluster<T>> getClusters(float zoom) {
        double cells = 256d * Math.pow(2, zoom) / GRID_DP;
        Map<Long, Cluster<T>> grid = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
            long gx = (long) Math.floor((p.longitude + 180d) / 360d * cells);
            long gy = (long) Math.floor((0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * cells);
            grid.computeIfAbsent((gx << 32) ^ gy, k -> new Cluster<>()).add(item);
        }
        return new LinkedHashSet<>(grid.values());
    }
}
