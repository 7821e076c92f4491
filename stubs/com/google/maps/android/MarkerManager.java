// Replacement for android-maps-utils as modified by the app (not the published library): the
// markers a ClusterManager has put on the map, by kind.
package com.google.maps.android;

import com.google.android.gms.maps.model.Marker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class MarkerManager {
    private MarkerManager() {
    }

    public static class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableSet(markers);
        }

        public void add(Marker marker) {
            markers.add(marker);
        }

        /** Removes every marker of this collection from the map. */
        public void clear() {
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
        }
    }
}
