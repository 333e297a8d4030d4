/*
 * Renders invitation entries as rows with an avatar, a nickname, a creation time formatted by
 * DataUtil, and a price. A null image URL falls back to a default avatar chosen by whether the
 * default locale string contains "ko". An empty or null nickname falls back to the no_name string
 * resource.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.InvitationListBean;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class InvitationListAdapter extends AmmBaseAdapter<InvitationListBean.DataBean> {
    Activity mActivity;
    public InvitationListAdapter(List<InvitationListBean.DataBean> list, Activity activity) {
        super(list);
        this.mActivity=activity;
    }

    @Override
    public Object createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, InvitationListBean.DataBean data) {
        ViewHolder holder= (ViewHolder) viewHolder;
        // Only a null URL uses the local default. An empty string is still passed to Glide.
        if (data.getImgurl()!=null){
            Glide.with(mActivity).load(data.getImgurl()).into(holder.imgLogo);
        }else {
            if (Locale.getDefault().toString().toLowerCase().contains("ko")){
                holder.imgLogo.setImageResource(R.mipmap.img_default_han);
            }else {
                holder.imgLogo.setImageResource(R.mipmap.img_default);
            }
        }
        // Unlike the image check, this one also treats an empty nickname as missing.
        if (data.getNickname()!=null&&!"".equals(data.getNickname())){
            holder.name.setText(data.getNickname());
        }else {
            holder.name.setText(mActivity.getString(R.string.no_name));
        }
        holder.time.setText(DataUtil.getAllData(data.getCreatetime()));
        // Prefixing an empty string passes the price to setText as its string form.
        holder.money.setText(""+data.getPrice());
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.invitation_item;
    }

    class ViewHolder{
        CircleImageView imgLogo;
        TextView name,time,money;
        public ViewHolder(View view){
            imgLogo= (CircleImageView) view.findViewById(R.id.img);
            name= (TextView) view.findViewById(R.id.name);
            time= (TextView) view.findViewById(R.id.time);
            money= (TextView) view.findViewById(R.id.money);
        }
    }
}
