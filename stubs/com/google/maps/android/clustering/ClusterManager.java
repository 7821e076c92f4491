// Replacement for android-maps-utils as modified by the app (not the published library). Clusters
// the items on the GoogleMap with the algorithm and draws them with the renderer; re-clusters when
// the camera stops at a new zoom; sends marker and info-window clicks to the cluster / item listeners.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collection;

/**
 * cluster() runs the algorithm and redraws every marker synchronously on the calling thread.
 * android-maps-utils instead clusters on a background thread, and its default renderer animates
 * markers between the old and new clusters.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final GoogleMap map;
    private final Algorithm<T> algorithm = new Algorithm<>();
    private final MarkerManager.Collection markers = new MarkerManager.Collection();
    private final MarkerManager.Collection clusterMarkers = new MarkerManager.Collection();
    private DefaultClusterRenderer<T> renderer;
    private float previousZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterInfoWindowClickListener<T> clusterInfoWindowClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    public void cluster() {
        previousZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(algorithm.getClusters(previousZoom));
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != previousZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        T item = renderer.getClusterItem(marker);
        if (cluster != null && clusterInfoWindowClickListener != null) {
            clusterInfoWindowClickListener.onClusterInfoWindowClick(cluster);
        } else if (item != null && itemInfoWindowClickListener != null) {
            itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
        clusterInfoWindowClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }
}
