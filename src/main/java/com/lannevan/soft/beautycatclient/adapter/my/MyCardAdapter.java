/*
 * Lists balance records in a ListView, reusing row views through a ViewHolder kept in each row's
 * tag. Each row loads an avatar with Picasso and shows the nickname and creation time. It also
 * shows the amount with two decimals, signed by record type.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyCardListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class MyCardAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyCardListBean> mList;
    /**
     * Always two decimals: 5 becomes "5.00" and 3.1 becomes "3.10".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    public MyCardAdapter(Context mContext, List<MyCardListBean> List) {
        this.mContext = mContext;
        this.mList = List;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and then read back from the tag for
        // recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycard, null);
            holder.mycard_img = (CircleImageView) convertView.findViewById(R.id.mycard_img);
            holder.mycard_name = (TextView) convertView.findViewById(R.id.mycard_name);
            holder.mycard_time = (TextView) convertView.findViewById(R.id.mycard_time);
            holder.mycard_price = (TextView) convertView.findViewById(R.id.mycard_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //加粗
        holder.mycard_price.getPaint().setFakeBoldText(true);
        // Null or empty URLs load nothing and clear the row's avatar.
        if (mList.get(position).getImgurl() != null && mList.get(position).getImgurl().length() > 0) {
            Picasso.with(mContext).load(mList.get(position).getImgurl()).into(holder.mycard_img);
        } else {
            // Cancelling first stops an earlier load for a recycled row from filling the image
            // after it is cleared.
            Picasso.with(mContext).cancelRequest(holder.mycard_img);
            holder.mycard_img.setImageDrawable(null);
        }
        holder.mycard_name.setText(mList.get(position).getNickname());
        holder.mycard_time.setText(mList.get(position).getCreatetime());
        // Type 0 is shown as a debit with "-", type 1 as a credit with "+"; other types do not set
        // the price text.
        switch (mList.get(position).getType()) {
            case 0:
                holder.mycard_price.setText("-" + mDecimalFormat.format(mList.get(position).getMoney()));
                break;
            case 1:
                holder.mycard_price.setText("+" + mDecimalFormat.format(mList.get(position).getMoney()));
                break;
        }

        return convertView;
    }

    class ViewHolder {

        CircleImageView mycard_img;
        TextView mycard_name, mycard_time, mycard_price;

    }
}
