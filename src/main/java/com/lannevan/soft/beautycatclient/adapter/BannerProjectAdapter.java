/*
 * Lists service projects in a carousel. Each row shows a like icon chosen by the item's check
 * flag, the service name, and a price. The price is left blank when the item has sub-entries in
 * its twolist. The old-price view is hidden on every bind.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.BannerProjectBean;

import java.util.List;

//轮播项目列表adapter
public class BannerProjectAdapter extends AmmBaseAdapter<BannerProjectBean.DataBean> {


    public BannerProjectAdapter(List<BannerProjectBean.DataBean> datas) {
        super(datas);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.banner_project_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object obj, BannerProjectBean.DataBean data) {
        ViewHolder holder = (ViewHolder) obj;
        // The icon is set in both branches, so a recycled row always reflects this item's check
        // state.
        if(data.isCheck()){
            holder.img.setImageResource(R.mipmap.like_yellow);
        }else{
            holder.img.setImageResource(R.mipmap.like_gray);
        }
        if(data.getServerName() != null){
            holder.name.setText(data.getServerName());
        }else {
            holder.name.setText("");
        }
        // When there are sub-entries the price is blanked; otherwise a serverprice of 128 shows as
        // "￥ 128".
        if((data.getTwolist() != null) && (data.getTwolist().size() > 0)){
            holder.money.setText("");
        }else{
            holder.money.setText("￥ "+data.getServerprice());
        }
        holder.oldMoney.setVisibility(View.GONE);
        // Paint.setFlags replaces all paint flags with strike-through alone.
        holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    class ViewHolder {
        ImageView img;
        TextView name,money,oldMoney;

        public ViewHolder(View rootView) {
            img = (ImageView) rootView.findViewById(R.id.img);
            name = (TextView) rootView.findViewById(R.id.name);
            money = (TextView) rootView.findViewById(R.id.money);
            oldMoney = (TextView) rootView.findViewById(R.id.old_money);
        }
    }

}
