// Stand-in for the Baidu search SDK's suggestion search (the SDK is not on Maven Central and
// needs Baidu's servers): suggests the places of the place data file (PlaceData) in the city
// whose name or address contains the keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PlaceData;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult(PlaceData.find(option.city, option.keyword));
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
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
