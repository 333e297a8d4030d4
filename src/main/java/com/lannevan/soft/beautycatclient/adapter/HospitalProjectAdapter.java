/*
 * Draws a horizontal row of project tabs in a RecyclerView. The tab at checkPostition gets a solid
 * green background with white text, and the others get a pale background with teal text. A tap
 * reports the tab position to the ClickCallBack, which decides what to select.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;

import java.util.List;

//项目tab，采用RecyclerView实现
public class HospitalProjectAdapter extends RecyclerView.Adapter<HospitalProjectAdapter.ViewHolder> {

    private List<HospitalProjectBean.DataBean> mList;
    private Activity mActivity;
    private ClickCallBack mClickCallBack;
    private int checkPostition = 0;//默认第一个为选中状态

    /**
     * The list must be non-null, since getItemCount calls size() on it directly.
     */
    public HospitalProjectAdapter(List<HospitalProjectBean.DataBean> list, Activity activity, ClickCallBack clickCallBack) {
        mList = list;
        mActivity = activity;
        mClickCallBack = clickCallBack;
    }

    /**
     * Changes only the stored index; rows show the new selection when they are next bound.
     */
    public void setCheckPostition(int checkPostition) {
        this.checkPostition = checkPostition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定布局，获取布局控件
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hospital_project_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //给下面控件设置数据
        if (checkPostition == position){
            holder.tv.setBackgroundResource(R.mipmap.hospital_green);
            holder.tv.setTextColor(Color.WHITE);
        }else{
            holder.tv.setBackgroundResource(R.mipmap.hospital_green_dan);
            holder.tv.setTextColor(Color.parseColor("#3287a2"));
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and does not change checkPostition
                // itself; the callback is expected to call setCheckPostition and refresh.
                mClickCallBack.click(position);
            }
        });
        holder.tv.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = (TextView)itemView.findViewById(R.id.tv_name);//项目名称
        }
    }
}
