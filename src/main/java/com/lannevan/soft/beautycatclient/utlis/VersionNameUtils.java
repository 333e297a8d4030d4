/*
 * Reads versionName for the app's own package, turning both a null name and a failed lookup into
 * an empty string.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionNameUtils {

    /** The installed versionName, or "" when it can't be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
