/*
 * Shows each service's title in a text cell and marks the cell selected when the item's isIsselect
 * flag is set. The selection lives in the items, so callers change the flag and then notify the
 * adapter.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;

import com.lannevan.soft.beautycatclient.beans.ServiceInfo;

/**
 * The bookable services; the chosen one is shown selected.
 */
public class AllServiceAdapter extends TextListAdapter<ServiceInfo> {

    public AllServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(ServiceInfo item) {
        return item.getTitle();
    }

    @Override
    protected boolean isSelected(ServiceInfo item) {
        return item.isIsselect();
    }
}
