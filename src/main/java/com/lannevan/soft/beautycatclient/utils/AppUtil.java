package com.lannevan.soft.beautycatclient.utils;

import com.lannevan.soft.beautycatclient.AmmApplication;
import com.lannevan.soft.beautycatclient.utlis.VersionNameUtils;

/**
 * Facts about the installed app.
 */
public class AppUtil {

    /**
     * The manifest's versionName, "" when the package can't be read.
     */
    public static String getVersionName() {
        return VersionNameUtils.getVersion(AmmApplication.getInstance());
    }
}
