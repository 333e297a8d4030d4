/*
 * Shows a short toast through the caller's application context, so any context may be passed.
 */
package com.lannevan.soft.beautycatclient;

import android.content.Context;
import android.widget.Toast;

public class MyShowToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
