package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;

import java.util.List;

/**
 * The shop photos of an evaluation; same cells as the barber photos.
 */
public class BaseimguploadTwoAdapter extends BaseimguploadAdapter {

    public BaseimguploadTwoAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
