/*
 * Fills the inherited list with three shop sort choices in a fixed order: default, distance, then
 * rating. The ids come from SortValues, and a choice's position is its index in this order.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;

import com.lannevan.soft.beautycatclient.ConstantValues.SortValues;

/**
 * The shop sort choices; the ids are the sfield values.
 */
public class SelectBaberPxShopAdapter extends HonorAdapter {

    public SelectBaberPxShopAdapter(Context context) {
        super(context);
        SortValues sort = new SortValues();
        getList().add(item(sort.默认排序, "默认排序"));
        getList().add(item(sort.距离排序, "距离最近"));
        getList().add(item(sort.好评排序, "好评优先"));
    }
}
