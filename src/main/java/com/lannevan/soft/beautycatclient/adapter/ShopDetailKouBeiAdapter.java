/*
 * Binds shop review rows from KouBeiShopBean.DataBean. Each row shows a read-only star rating
 * computed from two scores, the reviewer's avatar and name with locale-dependent and
 * string-resource fallbacks, the review text, and its creation time. createViewHolder wraps the
 * banner_pingjia_item view, and showData casts its Object argument back to that holder.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.KouBeiShopBean;
import com.lannevan.soft.beautycatclient.widget.StarBar;

import java.util.List;
import java.util.Locale;

public class ShopDetailKouBeiAdapter extends AmmBaseAdapter<KouBeiShopBean.DataBean> {

    private Activity mActivity;

    public ShopDetailKouBeiAdapter(List<KouBeiShopBean.DataBean> datas, Activity mActivity) {
        super(datas);
        this.mActivity = mActivity;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.banner_pingjia_item;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object o, KouBeiShopBean.DataBean dataBean) {
        ViewHolder holder = (ViewHolder) o;
        // Fractional marks are allowed, so the computed score is not rounded to whole stars.
        holder.mStarBar.setIntegerMark(false);
        holder.mStarBar.setStarMark(3.3f);
        // The sum is held as a double, so the division below is not integer division. The sum is
        // scaled so that 200 maps to 5 stars: facilities 80 and environment 90 give 170 / 200 * 5
        // = 4.25.
        double gradeS = dataBean.getFacilities() + dataBean.getEnvironment();
        gradeS = (gradeS / 200) * 5;
        holder.mStarBar.setStarMark((float) gradeS);

        // Here, and for the name below, an empty string is treated the same as null. Content and
        // time only check for null.
        if (null != dataBean.getUserimage() && !"".equals(dataBean.getUserimage())) {
            Glide.with(mActivity).load(dataBean.getUserimage()).into(holder.img);
        } else {
            // The default avatar depends on the device locale: a locale string containing ko, such
            // as ko_KR, gets img_default_han.
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                holder.img.setImageResource(R.mipmap.img_default_han);
            } else {
                holder.img.setImageResource(R.mipmap.img_default);
            }
        }
        if (null != dataBean.getUsername() && !"".equals(dataBean.getUsername())) {
            holder.name.setText(dataBean.getUsername());
        } else {
            holder.name.setText(R.string.no_name);
        }
        if (null != dataBean.getDpcontent()) {
            holder.content.setText(dataBean.getDpcontent());
        } else {
            holder.content.setText("");
        }
        if (null != dataBean.getCreatetime()) {
            holder.time.setText(dataBean.getCreatetime());
        } else {
            holder.time.setText("");
        }

        // Returning true consumes every touch, so the StarBar never handles the events and the
        // user cannot change the displayed rating.
        holder.mStarBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    class ViewHolder {
        StarBar mStarBar;
        ImageView img;
        TextView name;
        TextView content;
        TextView time;

        public ViewHolder(View v) {
            img = (ImageView) v.findViewById(R.id.banner_pingjia_item_img);
            mStarBar = (StarBar) v.findViewById(R.id.starBar);
            name = (TextView) v.findViewById(R.id.banner_pingjia_item_name);
            content = (TextView) v.findViewById(R.id.banner_pingjia_item_content);
            time = (TextView) v.findViewById(R.id.banner_pingjia_item_time);
        }

    }

}
