// Stand-in for the Baidu search SDK's PoiDetailSearchResult (the SDK is not on Maven Central; nothing here asks
// for one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
