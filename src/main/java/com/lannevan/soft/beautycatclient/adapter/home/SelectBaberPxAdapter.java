package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;

import com.lannevan.soft.beautycatclient.ConstantValues.SortValues;

/**
 * The barber sort choices; the ids are the sfield values. Positions 2 and 3 are the price sorts,
 * whose direction the callers send as sort "1" / "2".
 */
public class SelectBaberPxAdapter extends HonorAdapter {

    public SelectBaberPxAdapter(Context context) {
        super(context);
        SortValues sort = new SortValues();
        getList().add(item(sort.默认排序, "默认排序"));
        getList().add(item(sort.距离排序, "距离最近"));
        getList().add(item(sort.价格升序排序, "价格从低到高"));
        getList().add(item(sort.价格降序排序, "价格从高到低"));
    }
}
