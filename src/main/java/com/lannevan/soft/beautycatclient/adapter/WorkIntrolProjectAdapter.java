/*
 * Binds selectable service rows from WorkProjectBean.DataBean: the service name, a price with a ￥
 * prefix, and an old-price view. The item's isCheck flag alone decides between the highlighted
 * orange look and the gray look. Callers therefore change selection by setting that flag and
 * rebinding. createViewHolder wraps the work_introl_project_item view, and showData casts its
 * Object argument back to that holder.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.WorkProjectBean;

import java.util.List;

public class WorkIntrolProjectAdapter extends AmmBaseAdapter<WorkProjectBean.DataBean> {

    public WorkIntrolProjectAdapter(List<WorkProjectBean.DataBean> data) {
        super(data);

    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object o, WorkProjectBean.DataBean dataBean) {

        ViewHolder holder = (ViewHolder) o;
        holder.name.setText(dataBean.getServername());
        // The concatenation turns a price of 50 into the text "￥ 50".
        holder.price.setText("￥ " + dataBean.getPrice());
        // The old price is left blank in this code, though the next line still gives it
        // strike-through styling.
        holder.oldPrice.setText( "");
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set the icon, both text colours and the background, so flipping isCheck
        // swaps the whole appearance of the row.
        if (dataBean.isCheck()) {
            holder.img.setImageResource(R.mipmap.work_ok);
            holder.name.setTextColor(Color.parseColor("#ff813d"));
            holder.price.setTextColor(Color.parseColor("#ff813d"));
            holder.layout.setBackgroundResource(R.mipmap.work_bac_orange);
        } else {
            holder.img.setImageResource(R.mipmap.like_gray);
            holder.price.setTextColor(Color.parseColor("#333333"));
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.layout.setBackgroundResource(R.mipmap.work_bac_gray);
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.work_introl_project_item;
    }


    class ViewHolder {
        LinearLayout layout;
        ImageView img;
        TextView name;
        TextView price;
        TextView oldPrice;

        public ViewHolder(View v) {
            layout = (LinearLayout) v.findViewById(R.id.layout);
            img = (ImageView) v.findViewById(R.id.img);
            name = (TextView) v.findViewById(R.id.txt);
            price = (TextView) v.findViewById(R.id.price);
            oldPrice = (TextView) v.findViewById(R.id.old_price);
        }

    }

}
