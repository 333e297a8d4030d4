// Stand-in for the Baidu search SDK's reverse geocode answer (the SDK is not on Maven Central;
// nothing here asks for one).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
