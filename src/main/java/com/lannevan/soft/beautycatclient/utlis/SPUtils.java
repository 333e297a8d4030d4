/*
 * Picks the typed getter of the share_data preferences by the runtime class of the default value.
 * Integer, Boolean, Float and Long defaults read those types. Anything else, including null, is
 * read as a String.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a value of the app's shared settings file, typed by its default value.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default returns null for an absent key. A default of any other non-String class
        // throws ClassCastException at this cast.
        return sp.getString(key, (String) defaultObject);
    }
}
