// Stand-in for the Baidu search SDK's place search answer (the SDK is not on Maven Central):
// the places found, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    final List<PlaceData> places;

    PoiResult(List<PlaceData> places) {
        this.places = places;
        if (places.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }
}
