// Replacement for the app-modified Baidu clustering utils (clusterutil), not the published code:
// items that fell into one grid cell, placed at their mean position.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Cluster<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();
    private double latSum, lngSum;

    void add(T item) {
        items.add(item);
        latSum += item.getPosition().latitude;
        lngSum += item.getPosition().longitude;
    }

    public LatLng getPosition() {
        return new LatLng(latSum / items.size(), lngSum / items.size());
    }

    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public int getSize() {
        return items.size();
    }
}
