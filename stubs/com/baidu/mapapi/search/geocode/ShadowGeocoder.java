// Stand-in for the device's geocoder (a Robolectric shadow of android.location.Geocoder, not a place service):
// without a place database or network, a valid point has one address, whose line is the coordinate written out
// as the Baidu reverse-geocoder stand-in writes it (see ReverseGeoCodeResult); the parts it cannot know (locality,
// admin area, postal code, country code) are left unset. An invalid point has none.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class ShadowGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        ReverseGeoCodeResult r = new ReverseGeoCodeResult(new LatLng(latitude, longitude));
        List<Address> addresses = new ArrayList<>();
        if (r.error == SearchResult.ERRORNO.NO_ERROR && maxResults > 0) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, r.getAddress());
            addresses.add(a);
        }
        return addresses;
    }
}
