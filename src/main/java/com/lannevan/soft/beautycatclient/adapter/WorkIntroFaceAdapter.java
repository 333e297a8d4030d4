/*
 * Binds face type entries from WorkIntroBean to the lianxing_item layout. Each icon is loaded with
 * Glide tied to the given Activity, and each name is shown in dark gray. createViewHolder wraps
 * the view, and showData casts its Object argument back to that holder.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;

import java.util.List;

public class WorkIntroFaceAdapter extends AmmBaseAdapter<WorkIntroBean.DataBean.FaceTypeListBean> {

    private Activity mActivity;

    public WorkIntroFaceAdapter(List<WorkIntroBean.DataBean.FaceTypeListBean> datas, Activity mActivity) {
        super(datas);
        this.mActivity = mActivity;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.lianxing_item;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object o, WorkIntroBean.DataBean.FaceTypeListBean dataBean) {

        ViewHolder holder = (ViewHolder) o;
        // Only null falls back to list_img. Any non-null string, even an empty one, is passed to
        // Glide.
        if (null!=dataBean.getIcon()){
            Glide.with(mActivity).load(dataBean.getIcon()).into(holder.img);
        }else {
            holder.img.setImageResource(R.mipmap.list_img);
        }
        holder.txt.setText(dataBean.getName());
        // The colour is set on every bind, so each row's text is dark gray whatever state the view
        // had before.
        holder.txt.setTextColor(Color.parseColor("#333333"));
    }

    class ViewHolder {
        ImageView img;
        TextView txt;

        public ViewHolder(View v) {
            img = (ImageView) v.findViewById(R.id.lianxing_img);
            txt = (TextView) v.findViewById(R.id.lianxing_txt);
        }
    }
}
