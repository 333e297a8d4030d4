/*
 * Lists hairstyle entries, each shown as a type label from getFname above a content label from
 * getName.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;

import java.util.List;

//风格adapter
public class HairstyleAdapter extends AmmBaseAdapter<WorkIntroBean.DataBean.HairstyleListBean> {


    public HairstyleAdapter(List<WorkIntroBean.DataBean.HairstyleListBean> datas) {
        super(datas);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.hairstyle_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object obj, WorkIntroBean.DataBean.HairstyleListBean data) {
        ViewHolder holder = (ViewHolder) obj;
        // Null fields clear the view, so no text carries over from a recycled row.
        if(data.getFname() != null){
            holder.type.setText(data.getFname());
        } else {
            holder.type.setText("");
        }
        if(data.getName() != null){
            holder.content.setText(data.getName());
        } else {
            holder.content.setText("");
        }

    }

    /**
     * Caches the two labels of hairstyle_item so each inflated row looks them up once.
     */
    class ViewHolder {
        TextView content,type;

        public ViewHolder(View rootView) {
            type = (TextView) rootView.findViewById(R.id.hairstyle_type);
            content = (TextView) rootView.findViewById(R.id.hairstyle_content);
        }
    }

}
