// Replacement for android-maps-utils as modified by the app (not the published library): puts
// clusters and single items on the GoogleMap as markers, with hooks for subclasses. Items get their
// title, and their house id as snippet.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * onBeforeClusterRendered sets no icon here, so a cluster shows as a plain default marker unless a
 * subclass sets one. The android-maps-utils renderer draws a bubble showing the cluster's item
 * count.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private final GoogleMap map;
    private final ClusterManager<T> manager;
    private final Map<Marker, Cluster<T>> clusterOf = new HashMap<>();
    private final Map<Marker, T> itemOf = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> manager) {
        this.map = map;
        this.manager = manager;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T item, Marker marker) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusterOf.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return itemOf.get(marker);
    }

    /** Replaces the markers drawn for the previous clusters with markers for these. */
    public void onClustersChanged(Set<Cluster<T>> clusters) {
        manager.getMarkerCollection().clear();
        manager.getClusterMarkerCollection().clear();
        clusterOf.clear();
        itemOf.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                manager.getClusterMarkerCollection().add(marker);
                clusterOf.put(marker, cluster);
                onClusterRendered(cluster, marker);
                continue;
            }
            for (T item : cluster.getItems()) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                if (item.getTitle() != null) options.title(item.getTitle());
                if (item.getHouseId() != null) options.snippet(item.getHouseId());
                onBeforeClusterItemRendered(item, options);
                Marker marker = map.addMarker(options);
                manager.getMarkerCollection().add(marker);
                itemOf.put(marker, item);
                onClusterItemRendered(item, marker);
            }
        }
    }
}
