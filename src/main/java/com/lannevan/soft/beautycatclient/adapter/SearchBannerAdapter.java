/*
 * Binds barber search results to rows showing cover image, name, honor label, specialty text,
 * synopsis, distance in kilometres and a grid of style names. Each bind builds a fresh
 * SearchBannerItemAdapter for the nested grid from that barber's style list. Row taps go to the
 * callback set through setClickCallBack as the row's position, so the callback must be set before
 * rows can be tapped. Images load through Glide with the activity as context.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.SearchBannerBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchBannerAdapter extends AmmBaseAdapter<SearchBannerBean.DataBean> {
    private Activity mActivity;
    /**
     * Not set by the constructor; it must be supplied through setClickCallBack, because the row
     * click listener calls it directly.
     */
    private ClickCallBack mClickCallBack;

    public ClickCallBack getClickCallBack() {
        return mClickCallBack;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.mClickCallBack = clickCallBack;
    }

    public SearchBannerAdapter(List<SearchBannerBean.DataBean> list, Activity activity) {
        super(list);
        this.mActivity = activity;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(final int position, Object tag, SearchBannerBean.DataBean data) {
        ViewHolder holder = (ViewHolder) tag;
        // Only a null cover falls back to the list_img placeholder; any non-null string is handed
        // to Glide.
        if (data.getBarberCover() != null) {
            Glide.with(mActivity).load(data.getBarberCover()).into(holder.img);
        } else {
            holder.img.setImageResource(R.mipmap.list_img);
        }
        if (data.getBarberName() != null) {
            holder.name.setText(data.getBarberName());
        } else {
            holder.name.setText("");
        }
        // The honor label is shown only when a name exists and hidden otherwise, so a reused row
        // does not keep an earlier barber's label.
        if (data.getHonorName() != null) {
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText(data.getHonorName());
        } else {
            holder.level.setVisibility(View.GONE);
        }
        if (data.getLikename() != null) {
            // The label comes from the txt_be_good string followed by "：" and the specialty names.
            holder.like.setText(mActivity.getString(R.string.txt_be_good) + "：" + data.getLikename());
        } else {
            holder.like.setText("");
        }
        if (data.getSynopsis() != null) {
            holder.introl.setText(data.getSynopsis());
        } else {
            holder.introl.setText("");
        }

        //距离
        double distance = data.getDistance();
        // The distance is divided by 1000 and shown with one decimal and a "km" suffix; for
        // example 1234 gives 1.234, formatted as "1.2km", and 800 gives "0.8km".
        double d = distance / 1000;
        DecimalFormat df = new DecimalFormat("0.0");
        String dd = df.format(d);
        holder.distance.setText(dd + "km");

        // The styles are copied into a new list, so a null or empty style list still gives the
        // grid an empty adapter instead of a null one.
        List<SearchBannerBean.DataBean.StyleListBean> styleListBeans = new ArrayList<>();
        if (data.getStyleList() != null && data.getStyleList().size() > 0) {
            styleListBeans.addAll(data.getStyleList());
        }
        // A new adapter is created on each bind, which replaces whatever grid contents this row
        // view showed before.
        SearchBannerItemAdapter adapter = new SearchBannerItemAdapter(styleListBeans);
        holder.mGridView.setAdapter(adapter);
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the row was bound.
                mClickCallBack.click(position);
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.search_banner_item;
    }

    /**
     * Holds the image, five text views, the style grid and the clickable row layout from
     * search_banner_item.
     */
    class ViewHolder {
        ImageView img;
        TextView name, level, like, introl, distance;
        NoScrolGridView mGridView;
        LinearLayout mLayout;

        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            level = view.findViewById(R.id.level);
            like = view.findViewById(R.id.like);
            introl = view.findViewById(R.id.introl);
            distance = view.findViewById(R.id.distance);
            mGridView = view.findViewById(R.id.gridview);
            mLayout = view.findViewById(R.id.layout);
        }
    }
}
