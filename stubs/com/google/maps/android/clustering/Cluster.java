// Replacement for android-maps-utils as modified by the app (not the published library): items that
// fell into one grid cell, placed at their mean position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Cluster<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();
    private double latSum, lngSum;

    public void add(T item) {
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
