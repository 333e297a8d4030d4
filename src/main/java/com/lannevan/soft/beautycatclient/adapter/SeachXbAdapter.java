package com.lannevan.soft.beautycatclient.adapter;

import android.content.Context;

import com.lannevan.soft.beautycatclient.adapter.home.HonorAdapter;

/**
 * The gender filter of the works list ("" = any, "1" men, "2" women).
 */
public class SeachXbAdapter extends HonorAdapter {

    public SeachXbAdapter(Context context) {
        super(context);
        getList().add(item("", "全部"));
        getList().add(item("1", "男士"));
        getList().add(item("2", "女士"));
    }
}
