// Replacement for the app-modified Baidu clustering utils (clusterutil), not the published code:
// an item the ClusterManager groups.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    /** The marker image used when the item is drawn on its own. */
    BitmapDescriptor getBitmapDescriptor();
}
