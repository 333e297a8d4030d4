/*
 * Renders a row of string tabs in which one index, held in poi, is highlighted in yellow. All
 * other tabs use a white indicator and dark text. Callers move the highlight with setPoi, and rows
 * bound after that reflect it.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;

import java.util.List;

public class TimeTabAdapter extends AmmBaseAdapter<String> {
    /**
     * Index of the selected tab. It starts at 0, so the first tab is highlighted until setPoi is
     * called, and an index outside the list highlights none.
     */
    private int poi;
    public TimeTabAdapter(List<String> data) {
        super(data);
    }

    public void setPoi(int poi) {
        this.poi = poi;
    }

    public int getPoi() {
        return poi;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int i, Object o, String s) {
        ViewHolder holder=(ViewHolder)o;
        holder.txt.setText(s);
        // With poi set to 2, only the third tab gets the yellow indicator and yellow text.
        if (poi==i){
            holder.mView.setBackgroundColor(Color.parseColor("#ffca03"));
            holder.txt.setTextColor(Color.parseColor("#ffca03"));
        }else {
            holder.mView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.txt.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.time_tab_item;
    }

    class ViewHolder{
        TextView txt;
        View mView;
        public ViewHolder(View v) {
            txt= (TextView) v.findViewById(R.id.tab_txt);
            mView=(View)v.findViewById(R.id.tab_view);
        }
    }

}
