/*
 * Shows saved bank cards with a masked number, a bank-specific icon and background, and a card
 * type label. It also sends taps on each row's delete button to a BankListCallBack.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.BankListBean;
import com.lannevan.soft.beautycatclient.callback.BankListCallBack;

import java.util.List;

public class BankListAdapter extends AmmBaseAdapter<BankListBean.DataBean> {


    /**
     * Receives the row position when delete is tapped; set it with setBankListCallBack before rows
     * can be clicked.
     */
    private BankListCallBack mBankListCallBack;

    public BankListAdapter(List<BankListBean.DataBean> datas) {
        super(datas);

    }

    public void setBankListCallBack(BankListCallBack bankListCallBack) {
        mBankListCallBack = bankListCallBack;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.bank_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(final int position, Object obj, BankListBean.DataBean data) {
        // The cast works because createViewHolder always returns this class's ViewHolder.
        ViewHolder holder = (ViewHolder) obj;
        // Matching is by exact bank name; any other name shows its own name and number with no
        // icon or background.
        if ("工商银行".equals(data.getBankname())) {
            holder.name.setText("工商银行");
            holder.img.setImageResource(R.mipmap.bank_img_gongshang);
            holder.layout.setBackgroundResource(R.mipmap.bank_gongshang);
            // Only the last four characters of the card number are shown, so "6222021234567890"
            // becomes "**** **** **** 7890". getBankcard must be non-null and at least four
            // characters long.
            holder.num.setText("**** **** **** " + data.getBankcard().substring(data.getBankcard().length() - 4));
        } else
            if ("农业银行".equals(data.getBankname())) {
            holder.name.setText("农业银行");
            holder.img.setImageResource(R.mipmap.bank_img_nongye);
            holder.layout.setBackgroundResource(R.mipmap.bank_nongye);
            holder.num.setText("**** **** **** " + data.getBankcard().substring(data.getBankcard().length() - 4));
        } else {
                if ("建设银行".equals(data.getBankname())) {
                holder.name.setText("建设银行");
                holder.img.setImageResource(R.mipmap.bank_img_jianshe);
                holder.layout.setBackgroundResource(R.mipmap.bank_jianshe);
                holder.num.setText("**** **** **** " + data.getBankcard().substring(data.getBankcard().length() - 4));
            } else {
                    if ("中国银行".equals(data.getBankname())) {
                    holder.name.setText("中国银行");
                    holder.img.setImageResource(R.mipmap.bank_img_zhongguo);
                    holder.layout.setBackgroundResource(R.mipmap.bank_zhongguo);
                    holder.num.setText("**** **** **** " + data.getBankcard().substring(data.getBankcard().length() - 4));
                } else {
                    // Unknown banks show the raw name.
                    holder.name.setText(data.getBankname());
                    // The icon and background are cleared here because a recycled row may still
                    // hold another bank's images.
                    holder.img.setImageDrawable(null);
                    holder.layout.setBackgroundResource(0);
                    holder.num.setText("**** **** **** " + data.getBankcard().substring(data.getBankcard().length() - 4));
                }
            }
        }
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBankListCallBack.click(position);
            }
        });
        // A null attribute clears the label, so no text carries over from a recycled row.
        if(data.getBankattr() != null){
            holder.type.setText(data.getBankattr());
        }else{
            holder.type.setText("");
        }
    }

    /**
     * Caches the six views of bank_item so findViewById runs once per inflated row.
     */
    class ViewHolder{
        TextView name;
        TextView num;
        TextView delete;
        LinearLayout layout;
        ImageView img;
        TextView type;
        public ViewHolder(View rootView) {
            name = (TextView) rootView.findViewById(R.id.bank_name);
            num = (TextView) rootView.findViewById(R.id.bank_num);
            delete = (TextView) rootView.findViewById(R.id.bank_delete);
            layout = (LinearLayout) rootView.findViewById(R.id.bank_layout);
            img = (ImageView) rootView.findViewById(R.id.bank_img);
            type = (TextView) rootView.findViewById(R.id.bank_type);
        }
    }
}
