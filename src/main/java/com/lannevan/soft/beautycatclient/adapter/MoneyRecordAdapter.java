/*
 * Shows money records in money_record_item rows through AmmBaseAdapter hooks, picking the sign and
 * label from the record type. Type 1 shows an incoming amount named by its finance name. Type 2
 * shows an outgoing withdrawal labelled by pay type. Every record's timestamp is formatted by
 * DataUtil.getAllData.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.MoneyRecordBean;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import java.util.List;

public class MoneyRecordAdapter extends AmmBaseAdapter<MoneyRecordBean.DataBean> {
    /**
     * Set only by the two-argument constructor.
     */
    private Activity mActivity;
    public MoneyRecordAdapter(List<MoneyRecordBean.DataBean> list) {
        super(list);
    }
    public MoneyRecordAdapter(List<MoneyRecordBean.DataBean> list, Activity activity) {
        super(list);
        this.mActivity = activity;
    }
    @Override
    public Object createViewHolder(View convertView, int position) {
        return new ViewHolder(convertView);
    }

    @Override
    public void showData(int position, Object holder, MoneyRecordBean.DataBean item) {
        ViewHolder vh = (ViewHolder) holder;
        // Type 1 prefixes the amount with "+", so a money of 50 shows "+50". A null finance name
        // clears the label.
        if(1 == item.getType()){
            if(item.getFinanceName()!=null){
                vh.name.setText(item.getFinanceName());
            }else{
                vh.name.setText("");
            }
            vh.money.setText("+"+item.getMoney());
        }else if(2==item.getType()){
            // Type 2 prefixes the amount with "-" and picks a fixed label for pay types 1 through
            // 5. Any other pay type leaves the label text unchanged.
            vh.money.setText("-"+item.getMoney());
            switch (item.getPaytype()){
                case 1:
                    vh.name.setText("农业银行 - 提现");
                    break;
                case 2:
                    vh.name.setText("中国银行 - 提现");
                    break;
                case 3:
                    vh.name.setText("工商银行 - 提现");
                    break;
                case 4:
                    vh.name.setText("建设银行 - 提现");
                    break;
                case 5:
                    vh.name.setText("支付宝 - 提现");
                    break;
            }
        }
        // Runs for every type, including types that match neither branch above.
        vh.time.setText(DataUtil.getAllData(item.getCreatetime()));
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.money_record_item;
    }

    class ViewHolder{
        TextView name;
        TextView time;
        TextView money;
        public ViewHolder(View view) {
            name = view.findViewById(R.id.record_name);
            time = view.findViewById(R.id.record_time);
            money = view.findViewById(R.id.record_money);
        }
    }
}
