/*
 * Walks the internal and external cache directories recursively, either summing file lengths into
 * a readable size or deleting everything inside them. A null external cache directory counts as
 * zero bytes and is skipped when clearing.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CleanMessageUtil {

    /** e.g. "0K", "12.34KB", "1.5MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /** Deletes the directory's content, keeping the directory itself. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // A child directory is emptied before its own delete, because File.delete fails on a
        // directory that still has content.
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Any total under 1024 bytes reports "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Example: 1,572,864 bytes is 1536 KB, which is divided once to 1.5, so unit is 1 and the
        // text is "1.5MB". The loop stops at TB, so larger sizes stay in TB.
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        // The value is rounded half up to two places and then stripped of trailing zeros, so 12.30
        // prints as "12.3".
        return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString() + units[unit];
    }
}
