/*
 * Binds the sub-type chips shown inside each WorkIntroHairTypeAdapter row. Every chip gets the
 * item's name in yellow on the works_item_bac background, with no per-item styling, click handling
 * or images.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;

import java.util.List;

public class WorkIntroTypeGridAdapter extends AmmBaseAdapter<WorkIntroBean.DataBean.RecommendTypeListBean.RecommendTypeZiBean> {


    public WorkIntroTypeGridAdapter(List<WorkIntroBean.DataBean.RecommendTypeListBean.RecommendTypeZiBean> datas) {
        super(datas);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.type_grid_item;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object o, WorkIntroBean.DataBean.RecommendTypeListBean.RecommendTypeZiBean recommendTypeZiBean) {

        // The colour and background are applied on every bind and are the same for every item.
        ViewHolder holder = (ViewHolder) o;
        holder.txt.setText(recommendTypeZiBean.getName());
        holder.txt.setTextColor(Color.parseColor("#ffca03"));
        holder.txt.setBackgroundResource(R.drawable.works_item_bac);
    }


    class ViewHolder {
        TextView txt;
        public ViewHolder(View v) {
            txt = (TextView) v.findViewById(R.id.type_grid_txt);
        }

    }
}
