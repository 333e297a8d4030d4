// Part of the stand-in for the Baidu search SDK (not on Maven Central; its searches need Baidu's
// servers): the place data file every search here reads, assets/places.json (stubs/assets), a
// JSON array of {name, address, city, district, lat, lng}. The SDK takes no context, so the
// application's assets are reached through the running application. Answers are posted to the
// main thread, as the SDK's answers would be.
package com.baidu.mapapi.search.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PlaceData {
    public final String name;
    public final String address;
    public final String city;
    public final String district;
    public final LatLng location;

    private PlaceData(JSONObject o) {
        name = o.optString("name");
        address = o.optString("address");
        city = o.optString("city");
        district = o.optString("district");
        location = new LatLng(o.optDouble("lat"), o.optDouble("lng"));
    }

    /**
     * Places in the city (an empty city means any; "上海" matches "上海市") whose name or address
     * contains the keyword, in file order.
     */
    public static List<PlaceData> find(String city, String keyword) {
        List<PlaceData> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        String wantedCity = cityName(city);
        try {
            JSONArray all = new JSONArray(readAsset());
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                boolean inCity = wantedCity.isEmpty() || wantedCity.equals(cityName(o.optString("city")));
                boolean named = o.optString("name").contains(keyword) || o.optString("address").contains(keyword);
                if (inCity && named) {
                    found.add(new PlaceData(o));
                }
            }
        } catch (Exception e) {
            android.util.Log.w("PlaceData", "no place data (assets/places.json)", e);
        }
        return found;
    }

    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static String readAsset() throws Exception {
        Context app = (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        try (InputStream in = app.getAssets().open("places.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
