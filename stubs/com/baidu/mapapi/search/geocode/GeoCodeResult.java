// Stand-in for the Baidu Map search SDK (not the real SDK): result of a forward geocode (the stand-in
// offers reverse geocoding only).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
