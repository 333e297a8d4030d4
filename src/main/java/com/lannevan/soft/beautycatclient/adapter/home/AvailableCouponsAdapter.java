/*
 * Shows a list of coupons through a plain ListView adapter, reusing rows through a ViewHolder
 * stored in the row's tag. Each row takes one of two looks inside the same view. Coupons with
 * ctype 0 show a title, price, spend threshold and project scope, while any other ctype hides
 * those parts and shows a fixed one-yuan trial title instead. The expiry line is filled for both
 * kinds. Because rows are recycled, each branch sets the visibility of every part it uses again
 * rather than relying on layout defaults.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.Coupon;

import java.util.List;

import org.json.JSONArray;

public class AvailableCouponsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Coupon> mList;

    public AvailableCouponsAdapter(Context context, List<Coupon> beanList) {
        mContext = context;
        mList = beanList;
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
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder = null;
        // A fresh row inflates the layout and caches its child views in the tag; a recycled row
        // reads them back, so findViewById runs only once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_availablecoupons, null);
            holder.availablecoupons_title = (TextView) convertView.findViewById(R.id.availablecoupons_title);
            holder.availablecoupons_tv1 = (TextView) convertView.findViewById(R.id.availablecoupons_tv1);
            holder.availablecoupons_tv2 = (TextView) convertView.findViewById(R.id.availablecoupons_tv2);
            holder.availablecoupons_price = (TextView) convertView.findViewById(R.id.availablecoupons_price);
            holder.availablecoupons_time = (TextView) convertView.findViewById(R.id.availablecoupons_time);
            holder.availablecoupons_yyq = (TextView) convertView.findViewById(R.id.availablecoupons_yyq);
            holder.iv_index = (ImageView) convertView.findViewById(R.id.iv_index);
            holder.lin_con = (LinearLayout) convertView.findViewById(R.id.lin_con);
            holder.lin_one = (LinearLayout) convertView.findViewById(R.id.lin_one);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Coupon coupon = mList.get(position);

        // ctype 0 marks a regular coupon. Every visibility is reset here because the recycled row
        // may have shown a trial coupon.
        if (mList.get(position).getCtype() == 0) {
            holder.availablecoupons_price.setVisibility(View.VISIBLE);
            holder.lin_one.setVisibility(View.GONE);
            holder.lin_con.setVisibility(View.VISIBLE);
            holder.iv_index.setVisibility(View.VISIBLE);
            holder.availablecoupons_title.setText(mList.get(position).getName());

            // Type 3 is a discount rate, shown with "折" and no icon; other types show the raw face
            // value next to the icon.
            if (coupon.getType() == 3) {
                holder.iv_index.setVisibility(View.GONE);
                holder.availablecoupons_price.setText(coupon.getFacevalue() + "折");
            } else {
                holder.iv_index.setVisibility(View.VISIBLE);
                holder.availablecoupons_price.setText(coupon.getFacevalue());
            }

            try {
                if (coupon.getFullmin() == 0) {
                    holder.availablecoupons_yyq.setText("不限金额");
                } else {
                    holder.availablecoupons_yyq.setText("满" + coupon.getFullmin() + "使用");
                }

                // rangeids is parsed as a JSON array. 14 or more entries are labelled unrestricted
                // and fewer are labelled restricted. If the text does not parse, the stack trace
                // is printed and this label keeps whatever the row showed before.
                JSONArray jsonArray = new JSONArray(coupon.getRangeids());
                if (jsonArray.length() >= 14) {
                    holder.availablecoupons_tv2.setText("不限项目");
                } else {
                    holder.availablecoupons_tv2.setText("限制项目");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Rows with a non-zero ctype show only the fixed title and the alternate block.
            holder.availablecoupons_title.setText("一元体验券");
            holder.availablecoupons_price.setVisibility(View.GONE);
            holder.lin_one.setVisibility(View.VISIBLE);
            holder.lin_con.setVisibility(View.GONE);
            holder.iv_index.setVisibility(View.GONE);
        }
        // Bolding is applied on every bind, so it covers both branches.
        holder.availablecoupons_title.getPaint().setFakeBoldText(true);
        try {
            // A failure here is only printed, and the row is still returned.
            holder.availablecoupons_time.setText("有效期至：" + mList.get(position).getEnddate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        TextView availablecoupons_title;
        TextView availablecoupons_tv1;
        TextView availablecoupons_tv2;
        TextView availablecoupons_price;
        TextView availablecoupons_time;
        TextView availablecoupons_yyq;
        ImageView iv_index;
        LinearLayout lin_con;
        LinearLayout lin_one;
    }
}
