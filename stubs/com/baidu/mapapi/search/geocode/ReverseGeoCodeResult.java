// Stand-in for the Baidu Map search SDK (not the real SDK). Without a place database or network,
// the address is the coordinate written out (e.g. "11.53745°N, 104.91072°E"); the address parts
// the stand-in cannot know are empty.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String countryName = "", province = "", city = "", district = "", street = "", streetNumber = "";
    }

    private final LatLng location;
    private final String address;
    private final AddressComponent detail = new AddressComponent();

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        boolean valid = Math.abs(location.latitude) <= 90 && Math.abs(location.longitude) <= 180;
        error = valid ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
        address = valid ? String.format(Locale.US, "%.5f°%s, %.5f°%s", Math.abs(location.latitude), location.latitude < 0 ? "S" : "N",
                Math.abs(location.longitude), location.longitude < 0 ? "W" : "E") : "";
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return detail;
    }
}
