// Replacement for umeng share's log helper (umeng share is not on Maven Central); hands on to
// android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
