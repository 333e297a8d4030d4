/*
 * Lists news entries in news_item rows through AmmBaseAdapter hooks, showing each entry's content
 * with its send time as formatted by DataUtil.getAllData.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.NewsBean;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import java.util.List;

public class NewsAdapter extends AmmBaseAdapter<NewsBean.DataBean> {

    public NewsAdapter(List<NewsBean.DataBean> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View convertView, int position) {
        return new ViewHolder(convertView);
    }

    @Override
    public void showData(int position, Object holder, NewsBean.DataBean item) {
        ViewHolder vh = (ViewHolder) holder;
        // Uses the same DataUtil.getAllData formatting as the money record list.
        vh.time.setText(DataUtil.getAllData(item.getSendtime()));
        vh.intro.setText(item.getContent());
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.news_item;
    }

    /**
     * Created once per row by createViewHolder and cast back in showData, so each bind only sets
     * text.
     */
    class ViewHolder{
        TextView time;
        TextView intro;
        public ViewHolder(View view) {
            time = view.findViewById(R.id.news_time);
            intro = view.findViewById(R.id.news_intro);
        }
    }
}
