package com.lannevan.soft.beautycatclient.adapter;

import android.content.Context;

import com.lannevan.soft.beautycatclient.adapter.home.HonorAdapter;

/**
 * The hair length filter of the works list ("" = any; the codes WorksActivity and HotHairAdapter use).
 */
public class SeachFcAdapter extends HonorAdapter {

    public SeachFcAdapter(Context context) {
        super(context);
        getList().add(item("", "全部"));
        getList().add(item("1", "长发"));
        getList().add(item("2", "短发"));
        getList().add(item("3", "中发"));
    }
}
