/*
 * Binds project entries to rows showing the service name, its price and a like icon. The check
 * flag picks the yellow or the gray like icon. The old-price view is given strike-through and then
 * hidden, so each row shows only the current price. Holders look up the row's views once and
 * showData fills them per item.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.BannerProjectMiddleBean;

import java.util.List;

/*
项目列表
 */
public class ProjectPopListAdapter extends AmmBaseAdapter<BannerProjectMiddleBean> {
    public ProjectPopListAdapter(List<BannerProjectMiddleBean> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object tag, BannerProjectMiddleBean data) {
        ViewHolder holder = (ViewHolder) tag;
        // A null server name is shown as an empty string so a reused row does not keep another
        // project's name.
        if (data.getServerName() != null) {
            holder.name.setText(data.getServerName());
        } else {
            holder.name.setText("");
        }
        // The price is appended after "￥ ", so a value of 88 reads "￥ 88".
        holder.money.setText("￥ " + data.getServerprice());
        // A checked item shows the yellow like icon; an unchecked one shows the gray icon.
        if (data.isCheck()) {
            holder.img.setImageResource(R.mipmap.like_yellow);
        } else {
            holder.img.setImageResource(R.mipmap.like_gray);
        }
        // Paint.setFlags replaces the paint's whole flag set with strike-through.
        holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oldMoney.setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.project_pop_list_item;
    }

    /**
     * Holds the icon, the three text views and the row layout of project_pop_list_item.
     */
    class ViewHolder {
        ImageView img;
        TextView name, oldMoney, money;
        LinearLayout layout;

        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            money = view.findViewById(R.id.money);
            oldMoney = view.findViewById(R.id.old_money);
            layout = view.findViewById(R.id.layout);
        }
    }
}
