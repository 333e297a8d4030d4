/*
 * Shows saved search terms as plain text rows, one string per row, using the search_record_item
 * layout; the holder finds the single TextView once per view.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;

import java.util.List;

/*
搜索记录
 */
public class SearchRecordAdapter extends AmmBaseAdapter<String> {
    public SearchRecordAdapter(List<String> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object tag, String item) {
        ViewHolder holder = (ViewHolder) tag;
        // The string is shown exactly as stored in the list.
        holder.txt.setText(item);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.search_record_item;
    }

    class ViewHolder {
        TextView txt;

        public ViewHolder(View view) {
            txt = (TextView) view.findViewById(R.id.text);
        }
    }
}
