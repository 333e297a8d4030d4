/*
 * Binds shop search results to rows showing the cover image, shop name, distance in kilometres and
 * address. Null fields are replaced with an empty string or, for the cover, with the list_img
 * placeholder, so a reused row keeps nothing from the previous shop. Images load through Glide
 * with the activity as context; the holder looks up the four views once per row view.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.SearchShopBean;

import java.text.DecimalFormat;
import java.util.List;

public class SearchShopAdapter extends AmmBaseAdapter<SearchShopBean.DataBean> {
    private Activity mActivity;

    public SearchShopAdapter(List<SearchShopBean.DataBean> list, Activity mActivity) {
        super(list);
        this.mActivity = mActivity;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object tag, SearchShopBean.DataBean data) {
        ViewHolder holder = (ViewHolder) tag;
        // Only a null cover uses the placeholder; any non-null value is passed to Glide as it is.
        if (data.getShopCover() != null) {
            Glide.with(mActivity).load(data.getShopCover()).into(holder.img);
        } else {
            holder.img.setImageResource(R.mipmap.list_img);
        }
        if (data.getShopName() != null) {
            holder.name.setText(data.getShopName());
        } else {
            holder.name.setText("");
        }
        //距离
        double distance = data.getDistance();
        // Divides by 1000 and keeps one decimal with a "km" suffix, so 2560 becomes 2.56 and is
        // shown as "2.6km".
        double d = distance / 1000;
        DecimalFormat df = new DecimalFormat("0.0");
        String dd = df.format(d);
        holder.distance.setText(dd + "km");

        // The address fills the location view, with an empty string when it is null.
        if (data.getShopAddress() != null) {
            holder.location.setText(data.getShopAddress());
        } else {
            holder.location.setText("");
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.search_shop_item;
    }

    /**
     * Holds the cover image and the name, address and distance text views of search_shop_item.
     */
    class ViewHolder {
        ImageView img;
        TextView name, location, distance;

        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            location = view.findViewById(R.id.location);
            distance = view.findViewById(R.id.distance);
        }
    }
}
