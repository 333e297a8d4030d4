package com.lannevan.soft.beautycatclient.utils;

import android.content.pm.PackageManager;

import com.lannevan.soft.beautycatclient.AmmApplication;

/**
 * Facts about the installed app.
 */
public class AppUtil {

    /**
     * The manifest's versionName, "" when the package can't be read.
     */
    public static String getVersionName() {
        AmmApplication app = AmmApplication.getInstance();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
