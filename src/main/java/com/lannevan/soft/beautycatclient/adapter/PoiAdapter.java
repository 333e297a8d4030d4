/*
 * Shows a list of location-library Poi entries as single text rows with each place's name. It
 * follows the BaseAdapter view-holder pattern: a new row view is inflated only when no convertView
 * is offered, and its holder is stored in the view tag for later reuse. The list is kept by
 * reference, so changes to it appear after the adapter is notified.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.Poi;
import com.lannevan.soft.beautycatclient.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {
    private Context mContext;
    private List<Poi> mPoiList;

    public PoiAdapter(Context context, List<Poi> poiList) {
        this.mContext = context;
        this.mPoiList = poiList;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so a null list passed to the constructor would fail here.
        return mPoiList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPoiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout parameters of the root in adapter_poi are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_poi, null);
            holder.poi_tv = (TextView) convertView.findViewById(R.id.poi_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the Poi name is shown in each row.
        holder.poi_tv.setText(mPoiList.get(position).getName());

        return convertView;

    }
    class ViewHolder {
        TextView poi_tv;
    }
}
