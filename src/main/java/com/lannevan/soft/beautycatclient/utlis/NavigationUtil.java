/*
 * Builds a route-planning URI for the Gaode (amapuri) or Baidu (baidumap) map app, with the start
 * labelled 我的位置. It opens that URI with an intent pinned to the map app's package. If the app
 * isn't installed, no activity is found and a toast asks the user to install it. The coordinate
 * helper converts a Baidu point for use with Gaode.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Route planning in the Gaode or Baidu map app, from a start point to a named destination.
 */
public class NavigationUtil {

    /** Converts Baidu (BD-09) coordinates to Gaode (GCJ-02) ones: {latitude, longitude}. */
    public static double[] bdToGaoDe(Double bdLat, Double bdLon) {
        // Longitude becomes x and latitude becomes y. The point is shifted, its radius and angle
        // are nudged in polar form, and it is then rebuilt, so index 0 of the result is latitude.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public static void setUpGaodeAppByName(Context context, String name, String slat, String slon, String dlat, String dlon) {
        // Only the destination name is URL-encoded, since it may hold Chinese or reserved
        // characters; the coordinates go in exactly as given.
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + slat + "&slon=" + slon + "&sname=我的位置"
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        open(context, uri, "com.autonavi.minimap", "请先安装高德地图");
    }

    public static void setUpBaiduAPPByName1(Context context, String name, String slat, String slon, String dlat, String dlon) {
        // Baidu's latlng takes latitude before longitude, separated by a comma, and the route is
        // requested in driving mode.
        String uri = "baidumap://map/direction?origin=name:我的位置|latlng:" + slat + "," + slon
                + "&destination=name:" + Uri.encode(name) + "|latlng:" + dlat + "," + dlon + "&mode=driving";
        open(context, uri, "com.baidu.BaiduMap", "请先安装百度地图");
    }

    private static void open(Context context, String uri, String packageName, String missing) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package makes a missing app fail with ActivityNotFoundException instead of
        // offering some other app.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, missing, Toast.LENGTH_SHORT).show();
        }
    }
}
