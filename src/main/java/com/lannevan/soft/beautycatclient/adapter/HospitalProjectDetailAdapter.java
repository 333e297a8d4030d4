/*
 * Binds each project entry to a row showing a cover image, a name, a base price and a browse
 * count. A text set once through setName fills the content view of every row. A missing cover URL
 * shows a local placeholder image, and a missing name shows fixed fallback text. The class
 * supplies the layout id, builds a holder from the inflated row, and fills that holder in
 * showData.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectDetailBean;

import java.util.List;

public class HospitalProjectDetailAdapter extends AmmBaseAdapter<HospitalProjectDetailBean.DataBean> {

    Activity mActivity;

    /**
     * Stores one string that showData copies into each row's content view. Rows bound before this
     * call keep the old value until they are bound again.
     */
    public void setName(String name) {
        this.name = name;
    }

    private String name;
    public HospitalProjectDetailAdapter(List<HospitalProjectDetailBean.DataBean> list, Activity activity) {
        super(list);
        this.mActivity = activity;
    }

    @Override
    public Object createViewHolder(View view, int viewType) {

        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, HospitalProjectDetailBean.DataBean bean) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        if (bean.getCoverThumbnail()!=null){
            // Glide first shows a copy at one tenth of the size while the full image loads. The
            // placeholder branch below stops a reused row from keeping a previous row's cover.
            Glide.with(mActivity).load(bean.getCoverThumbnail()).thumbnail(0.1f).into(holder.img);
        }else {
            holder.img.setImageResource(R.mipmap.list_img);
        }

        if (bean.getName()!=null){
            holder.name.setText(bean.getName());
        }else {
            holder.name.setText("暂无名称");
        }
        // Prefixing an empty string passes the value to setText as its string form.
        holder.money.setText(""+bean.getBaseprice());
        holder.read.setText(""+bean.getBrowsenum());
        holder.content.setText(name);
    }
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.hospital_project_detail_item;
    }

    class ViewHolder {
        ImageView img;
        TextView name,content,money,read;
        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.tv_content);
            money = view.findViewById(R.id.tv_money);
            read = view.findViewById(R.id.tv_read);
        }
    }
}
