package com.lannevan.soft.beautycatclient.utlis;

public class VersionUitlis {

    /**
     * Compares dotted versions part by part as numbers, e.g. ("1.10", "1.9") gives 1.
     *
     * @return 1 when version1 is newer, -1 when older, 0 when equal
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            return 0;
        }
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int diff = part(parts1, i) - part(parts2, i);
            if (diff != 0) {
                return diff > 0 ? 1 : -1;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
