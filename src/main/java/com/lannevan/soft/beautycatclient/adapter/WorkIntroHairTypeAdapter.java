/*
 * Renders each recommended hair type as a heading plus a NoScrolGridView of its sub-types. For
 * every bound row, showData copies the item's getRecommendTypeZi list into a new list. It then
 * installs a fresh WorkIntroTypeGridAdapter on that row's grid, so the nested grid shows the
 * sub-types of the item just bound.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.util.ArrayList;
import java.util.List;

public class WorkIntroHairTypeAdapter extends AmmBaseAdapter<WorkIntroBean.DataBean.RecommendTypeListBean> {

    public WorkIntroHairTypeAdapter(List<WorkIntroBean.DataBean.RecommendTypeListBean> datas) {
        super(datas);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.type_item;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object o, WorkIntroBean.DataBean.RecommendTypeListBean dataBeans) {

        ViewHolder holder = (ViewHolder) o;
        holder.type.setText(dataBeans.getName());
        // The copy gives the grid its own list, separate from the bean's. getRecommendTypeZi must
        // be non-null, since its size is read directly. An empty list gives an empty grid.
        List<WorkIntroBean.DataBean.RecommendTypeListBean.RecommendTypeZiBean> infos = new ArrayList<WorkIntroBean.DataBean.RecommendTypeListBean.RecommendTypeZiBean>();
        for (int i = 0; i < dataBeans.getRecommendTypeZi().size(); i++) {
            WorkIntroBean.DataBean.RecommendTypeListBean.RecommendTypeZiBean info = dataBeans.getRecommendTypeZi().get(i);
            infos.add(info);
        }
        // A new nested adapter is created on each bind rather than updating the one already on the
        // grid.
        WorkIntroTypeGridAdapter adapter = new WorkIntroTypeGridAdapter(infos);
        holder.mGridView.setAdapter(adapter);
    }

    class ViewHolder {
        TextView type;
        NoScrolGridView mGridView;

        public ViewHolder(View v) {
            type = (TextView) v.findViewById(R.id.type_type);
            mGridView = (NoScrolGridView) v.findViewById(R.id.type_gridview);
        }
    }


}
