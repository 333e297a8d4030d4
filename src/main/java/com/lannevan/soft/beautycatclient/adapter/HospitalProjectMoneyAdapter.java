/*
 * Renders price option rows, each with a name, a price and a checked or unchecked style. The
 * item's check flag selects an icon, the text colours for both labels and a background for the row
 * container. Both branches set the same four properties, so a reused row never keeps the previous
 * row's style. Callers change selection by updating the flag on the items and rebinding.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectItemPriceBean;

import java.util.List;

public class HospitalProjectMoneyAdapter extends AmmBaseAdapter<HospitalProjectItemPriceBean> {


    public HospitalProjectMoneyAdapter(List<HospitalProjectItemPriceBean> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, final HospitalProjectItemPriceBean data) {


        final ViewHolder vh = (ViewHolder) viewHolder;

        // A null name is replaced with empty text so a reused row does not keep the previous
        // option's name.
        if (data.getAdditionalname() != null) {
            vh.tv.setText(data.getAdditionalname());
        } else {
            vh.tv.setText("");
        }

        // The price value goes to setText without conversion.
        vh.money.setText(data.getAdditionalprice());

        // The checked branch sets the icon, both text colours and the background together. The
        // unchecked branch resets the same four, so the styling depends only on this item's flag.
        if (data.isIscheck()) {
            vh.img.setImageResource(R.mipmap.work_ok);
            vh.tv.setTextColor(Color.parseColor("#ff816b"));
            vh.money.setTextColor(Color.parseColor("#ff816b"));
            vh.layout.setBackgroundResource(R.mipmap.work_bac_orange);
        } else {
            vh.img.setImageResource(R.mipmap.like_gray);
            vh.money.setTextColor(Color.parseColor("#b5b5b5"));
            vh.tv.setTextColor(Color.parseColor("#b5b5b5"));
            vh.layout.setBackgroundResource(R.mipmap.work_bac_gray);
        }

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.hospital_project_money_item;
    }

    class ViewHolder {
        ImageView img;
        TextView money, tv;
        LinearLayout layout;

        public ViewHolder(View view) {

            img = view.findViewById(R.id.img);
            money = view.findViewById(R.id.tv_price);
            tv = view.findViewById(R.id.tv_txt);
            layout = view.findViewById(R.id.layout);
        }
    }


}
