// Replacement for umeng share's Base64 helper (umeng share is not on Maven Central); hands on to
// android.util.Base64 (no line breaks in the output, as the RSA key code expects; null encodes
// to null).
package com.umeng.socialize.net.utils;

public class Base64 {
    public static byte[] decodeBase64(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }

    public static String encodeBase64String(byte[] bytes) {
        return bytes == null ? null : android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
