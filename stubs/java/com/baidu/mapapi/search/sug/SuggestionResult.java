// Stand-in for the Baidu search SDK's suggestion answer (the SDK is not on Maven Central): one
// SuggestionInfo per place found (key = the place name, city, district, pt = its location); none gives
// RESULT_NOT_FOUND and no list.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    private List<SuggestionInfo> suggestions;

    SuggestionResult(List<PlaceData> places) {
        if (places.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        suggestions = new ArrayList<>();
        for (PlaceData place : places) {
            SuggestionInfo info = new SuggestionInfo();
            info.key = place.name;
            info.city = place.city;
            info.district = place.district;
            info.pt = place.location;
            suggestions.add(info);
        }
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
    }
}
