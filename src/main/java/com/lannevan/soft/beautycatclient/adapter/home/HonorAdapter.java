package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;

import com.lannevan.soft.beautycatclient.beans.IdAndName;

/**
 * The barber titles from gethonor, filled in by the caller.
 */
public class HonorAdapter extends TextListAdapter<IdAndName> {

    public HonorAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(IdAndName item) {
        return item.getName();
    }
}
