// Stand-in for the Baidu search SDK's geocode answer (the SDK is not on Maven Central).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private final LatLng location;

    GeoCodeResult(LatLng location) {
        this.location = location;
        if (location == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public LatLng getLocation() {
        return location;
    }
}
