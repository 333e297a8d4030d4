// Stand-in for the Baidu search SDK's place search answer (the SDK is not on Maven Central):
// RESULT_NOT_FOUND when the page holds no place (the app reads nothing else from it).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    PoiResult(List<PlaceData> places) {
        if (places.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }
}
