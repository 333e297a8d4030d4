// Stand-in for the Baidu search SDK's place search (the SDK is not on Maven Central and needs
// Baidu's servers): searches the place data file (PlaceData) of the city for the keyword, one
// page of 10 per pageNum (0-based).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;

import java.util.List;

public class PoiSearch {
    private static final int PAGE_SIZE = 10;

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PlaceData> all = PlaceData.find(option.city, option.keyword);
        int from = Math.min(all.size(), option.pageNum * PAGE_SIZE);
        final PoiResult result = new PoiResult(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the search: a result still on its way is dropped. */
    public void destroy() {
        listener = null;
    }
}
