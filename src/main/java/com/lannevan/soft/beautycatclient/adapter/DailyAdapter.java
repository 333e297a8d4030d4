/*
 * Shows the day's appointment time slots. Each slot's text colors and background come from its
 * status code. A slot chosen with setId is then drawn in red on top of that status styling.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.TimeListBean;

import java.util.List;

public class DailyAdapter extends AmmBaseAdapter<TimeListBean.DataBean> {

    private Activity mContext;
    /**
     * Holds the highlighted row position; -1 matches no position, so no row is highlighted by
     * default.
     */
    private int id = - 1;

    public DailyAdapter(List<TimeListBean.DataBean> datas) {
        super(datas);
    }

    /**
     * Takes effect only when rows are bound again.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_daily;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object obj, TimeListBean.DataBean data) {
        ViewHolder holder = (ViewHolder) obj;
        holder.daily_time.setText(data.getYlTime());
        // Status 0 is bookable. Statuses 1, 2 and 4 show as booked in grey, and 3 shows as leave.
        // Status 5 shows as booked in lighter grey with the bookable background. Any other value
        // leaves whatever colors and background the recycled row had.
        switch (data.getStatus()){
            case 0:
                holder.daily_type.setText(R.string.yuyue_can);
                holder.daily_type.setTextColor(Color.parseColor("#333333"));
                holder.daily_time.setTextColor(Color.parseColor("#333333"));
                holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke1);
                break;
            case 1:
                holder.daily_type.setText(R.string.yiyuyue);
                holder.daily_type.setTextColor(Color.parseColor("#666666"));
                holder.daily_time.setTextColor(Color.parseColor("#666666"));
                holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke2);
                break;
            case 2:
                holder.daily_type.setText(R.string.yiyuyue);
                holder.daily_type.setTextColor(Color.parseColor("#666666"));
                holder.daily_time.setTextColor(Color.parseColor("#666666"));
                holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke2);
                break;
            //请假
            case 3: holder.daily_type.setText(R.string.leave);
                holder.daily_type.setTextColor(Color.parseColor("#666666"));
                holder.daily_time.setTextColor(Color.parseColor("#666666"));
                holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke2);
                break;
            case 4:
                holder.daily_type.setText(R.string.yiyuyue);
                holder.daily_type.setTextColor(Color.parseColor("#666666"));
                holder.daily_time.setTextColor(Color.parseColor("#666666"));
                holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke2);
                break;
            case 5:
                holder.daily_type.setText(R.string.yiyuyue);
                holder.daily_type.setTextColor(Color.parseColor("#999999"));
                holder.daily_time.setTextColor(Color.parseColor("#999999"));
                holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke1);
                break;

        }
        // Runs after the switch, so the selection styling overrides the status styling. For
        // example, after setId(2), row 2 is red whatever its status.
        if (id == position) {
            holder.layout.setBackgroundResource(R.mipmap.yuyue_stroke3);
            holder.daily_type.setTextColor(Color.parseColor("#db4139"));
            holder.daily_time.setTextColor(Color.parseColor("#db4139"));
        }
    }

    class ViewHolder{
        TextView daily_time,daily_type;
        LinearLayout layout;

        public ViewHolder(View rootView) {
            daily_time = (TextView) rootView.findViewById(R.id.daily_time);
            daily_type = (TextView) rootView.findViewById(R.id.daily_type);
            layout = (LinearLayout) rootView.findViewById(R.id.daily_layout);
        }

    }
}
