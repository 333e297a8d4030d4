/*
 * Fills the inherited list with five fixed distance choices. After the "any" entry they run from
 * nearest to farthest; for example, the id "3000" means within 3 km.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;

/**
 * The distance filter; ids are metres ("" = any distance).
 */
public class SeachJlAdapter extends HonorAdapter {

    public SeachJlAdapter(Context context) {
        super(context);
        getList().add(item("", "全部"));
        getList().add(item("1000", "1km以内"));
        getList().add(item("3000", "3km以内"));
        getList().add(item("5000", "5km以内"));
        getList().add(item("10000", "10km以内"));
    }
}
