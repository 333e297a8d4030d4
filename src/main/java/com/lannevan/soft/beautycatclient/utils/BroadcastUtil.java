/*
 * Sends broadcasts that carry one extra under a caller-chosen key and a caller-chosen action; the
 * three overloads differ only in the extra's type.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class BroadcastUtil {
    /**
     * Wraps the value in a Bundle first, so receivers read it with getSerializableExtra under the
     * same key.
     */
    public static void sendBroadcast(Context context,String Tag,Serializable serializable,String action) {
        Bundle bundle=new Bundle();
        bundle.putSerializable(Tag, serializable);
        Intent intent1 = new Intent();
        intent1.putExtras(bundle);
        intent1.setAction(action);
        context.sendBroadcast(intent1);
    }
    /**
     * String and int values go straight onto the Intent as extras, without a Bundle.
     */
    public static void sendBroadcast(Context context, String Tag, String serializable, String action) {
        Intent intent1 = new Intent();
        intent1.putExtra(Tag,serializable);
        intent1.setAction(action);
        context.sendBroadcast(intent1);
    }
    public static void sendBroadcast(Context context, String Tag, int serializable, String action) {
        Intent intent1 = new Intent();
        intent1.putExtra(Tag,serializable);
        intent1.setAction(action);
        context.sendBroadcast(intent1);
    }
}
