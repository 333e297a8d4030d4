// Stand-in for the Baidu search SDK's geocoder (the SDK is not on Maven Central and needs Baidu's
// servers): an address resolves to the first place of the place data file (PlaceData) in that
// city whose name or address contains it; none gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceData;

import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        List<PlaceData> found = PlaceData.find(option.city, option.address);
        final GeoCodeResult result = new GeoCodeResult(found.isEmpty() ? null : found.get(0).location);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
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
