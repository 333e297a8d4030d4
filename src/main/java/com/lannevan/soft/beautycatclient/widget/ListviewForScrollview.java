package com.lannevan.soft.beautycatclient.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lannevan.soft.beautycatclient.view.NoScrollListView;

/**
 * A ListView inside a ScrollView: it takes the full height of its rows and does not scroll itself
 * (V2's name for {@link NoScrollListView}).
 */
public class ListviewForScrollview extends NoScrollListView {

    public ListviewForScrollview(Context context) {
        super(context);
    }

    public ListviewForScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
