/*
 * Shows map search suggestions as text rows, each row displaying a suggestion's key. The adapter
 * owns one list created empty in the constructor; callers get it through getAllSuggestions, which
 * empties it first, then fill it and notify the adapter to redraw. Row views are inflated from
 * adapter_poi and reused through a holder kept in the view tag.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lannevan.soft.beautycatclient.R;

import java.util.ArrayList;
import java.util.List;

public class PoiResultAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created once in the constructor and never replaced, so the list returned by
     * getAllSuggestions is the same object the rows read from.
     */
    private List<SuggestionResult.SuggestionInfo> allSuggestions;
    public PoiResultAdapter(Context context) {
        this.mContext = context;
        this.allSuggestions=new ArrayList<SuggestionResult.SuggestionInfo>();

    }

    /**
     * Clears the backing list before returning it, so every call discards earlier suggestions; the
     * caller adds the new results to the returned list.
     */
    public List<SuggestionResult.SuggestionInfo> getAllSuggestions() {
        allSuggestions.clear();
        return allSuggestions;
    }

    @Override
    public int getCount() {
        // Returns 0 when the list is null; with the list made in the constructor it is never null
        // here.
        return allSuggestions == null ? 0 : allSuggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return allSuggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_poi, null);
            holder.poi_tv = (TextView) convertView.findViewById(R.id.poi_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The suggestion's key field is the only text shown per row.
        holder.poi_tv.setText(allSuggestions.get(position).key);

        return convertView;

    }
    class ViewHolder {
        TextView poi_tv;
    }
}
