/*
 * Shows one entry per shop configuration item: its icon, loaded with Glide from the getRedimg URL,
 * and its name. createViewHolder wraps the shop_detail_setting view, and showData casts its Object
 * argument back to that holder.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.ShopConfigBean;

import java.util.List;

public class ShopDetailSettingAdapter extends AmmBaseAdapter<ShopConfigBean.DataBean> {

    private Activity mActivity;

    public ShopDetailSettingAdapter(List<ShopConfigBean.DataBean> datas, Activity mActivity) {
        super(datas);
        this.mActivity = mActivity;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.shop_detail_setting;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object o, ShopConfigBean.DataBean dataBean) {
        ViewHolder holder = (ViewHolder) o;
        // A null URL shows the list_img placeholder instead. An empty string still goes to Glide.
        if (null != dataBean.getRedimg()) {
            Glide.with(mActivity).load(dataBean.getRedimg()).into(holder.img);
        } else {
            holder.img.setImageResource(R.mipmap.list_img);
        }
        // A null name is shown as empty text rather than being passed to the view.
        if (null != dataBean.getName()) {
            holder.txt.setText(dataBean.getName());
        } else {
            holder.txt.setText("");
        }
    }

    class ViewHolder {
        ImageView img;
        TextView txt;

        public ViewHolder(View v) {
            img = (ImageView) v.findViewById(R.id.img);
            txt = (TextView) v.findViewById(R.id.txt);
        }

    }

}
