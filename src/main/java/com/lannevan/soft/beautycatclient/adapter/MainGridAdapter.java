/*
 * Renders grid labels whose background and text colour show each item's check flag. Only the name
 * is bound. Selection is read from the item on each bind, and both branches set background and
 * colour, so reused cells show only the current item's state.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.MainGridBean;

import java.util.List;

public class MainGridAdapter extends AmmBaseAdapter<MainGridBean.DataBean> {

    public MainGridAdapter(List<MainGridBean.DataBean> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, MainGridBean.DataBean data) {

        ViewHolder vh= (ViewHolder) viewHolder;
        vh.txt.setText(data.getName());
        // Checked items get the label background with the first colour, and unchecked items get
        // the gray background with the second.
        if (data.isCheck()){
            vh.txt.setBackgroundResource(R.drawable.main_label);
            vh.txt.setTextColor(Color.parseColor("#fffefb"));
        }else {
            vh.txt.setBackgroundResource(R.drawable.main_grid_gray);
            vh.txt.setTextColor(Color.parseColor("#bababa"));
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.main_grid_item;
    }

    class ViewHolder{
        TextView txt;
        public ViewHolder(View view){

            txt=(TextView) view.findViewById(R.id.txt);
        }
    }


}
