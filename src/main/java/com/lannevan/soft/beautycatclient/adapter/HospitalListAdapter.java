/*
 * Shows hospital cover images in a list. Each row's image loads with Glide through the Activity
 * passed in, and a list_img drawable shows while loading and on error.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.HospitalListBean;

import java.util.List;

public class HospitalListAdapter extends AmmBaseAdapter<HospitalListBean.DataBean> {

    Activity mActivity;
    public HospitalListAdapter(List<HospitalListBean.DataBean> datas, Activity activity) {
        super(datas);
        mActivity = activity;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.hospital_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object obj, HospitalListBean.DataBean data) {
        ViewHolder holder = (ViewHolder) obj;
        // A new RequestOptions is built on each bind, so every load gets the same placeholder and
        // error image.
        RequestOptions options = new RequestOptions();
        //加载时图片
        options.placeholder(R.mipmap.list_img);
        options.error(R.mipmap.list_img);
        // thumbnail(0.1f) first shows a copy at a tenth of the full size, then swaps in the full
        // image when it loads.
        Glide.with(mActivity).load(data.getCover()).apply(options).thumbnail(0.1f).into(holder.img);
    }

    class ViewHolder {
        ImageView img;

        public ViewHolder(View rootView) {
            img = (ImageView) rootView.findViewById(R.id.img);
        }
    }

}
