/*
 * Binds second-level category items to single text cells, each showing a server name. The item's
 * check flag picks the style: a filled blue background with white text when checked, an outlined
 * background with blue text when not. The holder looks up the one TextView once per view.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.BannerProjectBean;

import java.util.List;

/*
二级分类adapter
 */
public class ProjectPopAdapter extends AmmBaseAdapter<BannerProjectBean.DataBean.TwolistBean> {

    public ProjectPopAdapter(List<BannerProjectBean.DataBean.TwolistBean> list) {
        super(list);
    }


    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object tag, BannerProjectBean.DataBean.TwolistBean data) {
        ViewHolder holder = (ViewHolder) tag;
        holder.txt.setText(data.getServerName());
        if (data.isIscheck()) {
            holder.txt.setBackgroundResource(R.drawable.project_item_bac_blue_soloid);
            holder.txt.setTextColor(Color.WHITE);
        } else {
            holder.txt.setBackgroundResource(R.drawable.project_item_bac_blue);
            holder.txt.setTextColor(Color.parseColor("#2aace2"));
        }
    }

    /**
     * Every position uses the same layout, project_pop_item.
     */
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.project_pop_item;
    }

    class ViewHolder {
        TextView txt;
        public ViewHolder(View view){
            txt=(TextView)view.findViewById(R.id.text);
        }
    }
}
