// Stand-in for the Baidu search SDK's suggestion listener (the SDK is not on Maven Central).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
