/*
 * Shows the stored search terms, one per cell, using the adapter_search layout instead of the base
 * grid cell. Each cell shows the item's recorde value.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.RecordBean;
import com.lannevan.soft.beautycatclient.beans.RecordItemBean;

/**
 * The stored search terms, one per cell (R.id.search_tv).
 */
public class SearchAdapter extends TextListAdapter<RecordItemBean> {

    public SearchAdapter(Context context, RecordBean recordBean) {
        super(context);
        // Copies the record items into the adapter's own list, so later changes to recordBean's
        // list do not show here.
        getList().addAll(recordBean.getData());
    }

    @Override
    protected String getText(RecordItemBean item) {
        return item.getRecorde();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_search, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.search_tv)).setText(getText(getList().get(position)));
        return convertView;
    }
}
