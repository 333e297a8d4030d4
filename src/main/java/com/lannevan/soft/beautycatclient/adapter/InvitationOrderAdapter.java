/*
 * Renders order rows with a service name, an appointment date and time, a labelled price, the
 * server price in the fenhong view, and a status label. The status label comes from mapping the
 * order's numeric status code to a string resource. Missing names or times are replaced with empty
 * text so reused rows are cleared.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.InvitationOrderBean;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import java.util.List;

public class InvitationOrderAdapter extends AmmBaseAdapter<InvitationOrderBean.DataBean> {
    Activity mActivity;
    public InvitationOrderAdapter(List<InvitationOrderBean.DataBean> list, Activity activity) {
        super(list);
        this.mActivity=activity;
    }

    @Override
    public Object createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, InvitationOrderBean.DataBean data) {
        ViewHolder holder= (ViewHolder) viewHolder;
        if (data.getServername()!=null){
            holder.project.setText(data.getServername());
        }else {
            holder.project.setText("");
        }
        // The whole time field depends on ylTime being non-null. When it is set, the formatted
        // ylDate and ylTime are joined with two spaces.
        if (data.getYlTime()!=null){
            holder.time.setText(DataUtil.getData(data.getYlDate())+"  "+data.getYlTime());
        }else {
            holder.time.setText("");
        }
        // The text is built from a localized label, three spaces, a yuan sign and the raw price
        // value.
        holder.money.setText(mActivity.getString(R.string.project_money)+"   ￥"+data.getPrice());
        holder.fenhong.setText(""+data.getServerprice());
        // 0:待定金付款
        // 1:待服务
        // 2:待评价
        // 3:已取消
        // 4:退款中
        // 5:已退款
        // 6:完成
        // 7:异常退款
        // 8:待确认
        switch (data.getOrderstatus()){
            // Codes outside 0 to 8 match no case, so the state view keeps whatever text it already
            // had.
            case 0:
                holder.state.setText(R.string.money_pending);
                break;
            case 1:
                holder.state.setText(R.string.service_pending);
                break;
            case 2:
                holder.state.setText(R.string.evaluate_pending);
                break;
            case 3:
                holder.state.setText(R.string.cancled);
                break;
            case 4:
                holder.state.setText(R.string.cancleing);
                break;
            case 5:
                holder.state.setText(R.string.refunded);
                break;
            case 6:
                holder.state.setText(R.string.completed);
                break;
            case 7:
                holder.state.setText(R.string.error_refund);
                break;
            case 8:
                holder.state.setText(R.string.confirm_to_be);
                break;
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.invitation_order_item;
    }

    class ViewHolder{
        TextView project,time,money,state,fenhong;
        public ViewHolder(View view){
            project= (TextView) view.findViewById(R.id.project);
            time= (TextView) view.findViewById(R.id.time);
            money= (TextView) view.findViewById(R.id.money);
            state= (TextView) view.findViewById(R.id.state);
            fenhong=view.findViewById(R.id.fenhong);
        }
    }
}
