/*
 * Binds the style entries of one barber search result to cells in that row's nested grid, each
 * cell showing a style name. A null name is shown as an empty string, so a cell reused for another
 * style never keeps old text. All cells use the banner_item layout.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.SearchBannerBean;

import java.util.List;

public class SearchBannerItemAdapter extends AmmBaseAdapter<SearchBannerBean.DataBean.StyleListBean>{
    public SearchBannerItemAdapter(List<SearchBannerBean.DataBean.StyleListBean> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    /**
     * tag must be the ViewHolder built by createViewHolder for this view, or the cast fails.
     */
    @Override
    public void showData(int position, Object tag, SearchBannerBean.DataBean.StyleListBean data) {
        ViewHolder holder= (ViewHolder) tag;
        if (data.getName()!=null){
            holder.txt.setText(data.getName());
        }else {
            holder.txt.setText("");
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.banner_item;
    }

    class ViewHolder{
        TextView txt;
        public ViewHolder(View view){
            txt=(TextView)view.findViewById(R.id.txt);
        }
    }
}
