// Replacement for android-maps-utils as modified by the app (not the published library): an item
// to cluster. The app's version carries a house id where the library has a snippet.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getHouseId();
}
