/*
 * Backs a list view of shops, one row per ShopInfo, and reuses recycled rows through a holder kept
 * in each row's tag, so child views are looked up only once per inflated row. The adapter starts
 * with an empty list. getList returns that same list, and getView reads from it. Each row shows a
 * distance in km, a joined address, the phone, the name and a picture loaded with Picasso. Each of
 * these groups sits in its own try, so an exception in one group still lets the later groups be
 * set.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.ShopInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HairDresserAdapter extends BaseAdapter {

    /**
     * Returns the backing list itself, not a copy, so whatever is added to it is what getCount and
     * getView read.
     */
    public List<ShopInfo> getList() {
        return list;
    }

    /**
     * Package-visible and created empty in the constructor, so it is never null after
     * construction.
     */
    List<ShopInfo> list;
    private Context mContext;

    public HairDresserAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id only stays tied to a shop while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so a row is inflated, a holder is
        // built from it and the holder is stored in its tag. Otherwise the holder already stored
        // in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_hair, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopInfo account = list.get(i);
        try {
            //距离
            DecimalFormat df = new DecimalFormat("0.0");
            // Distance arrives in metres as a string and is shown in km to one decimal place, e.g.
            // "1234" becomes "1.2km". A value that is null or not a number is caught, and the
            // distance text is cleared.
            holder.shop_distance.setText(df.format(Double.valueOf(account.getJuli()) / 1000) + "km");
        } catch (Exception e) {
            holder.shop_distance.setText("");
            e.printStackTrace();
        }

        // If the province is null or equals the city name, it is left out. For example, province
        // "A" with city "A" gives city+area+street+house number, while province "A" with city "B"
        // puts "A" first. Phone and name sit in this same try, so an exception while building the
        // address skips them too.
        try {
            //地址直辖市
            if (account.getProvincename() == null || account.getProvincename().equals(account.getCityname())) {
                holder.shop_address.setText(account.getCityname() + account.getAreaname() + account.getStreet() + account.getHousenum());
            } else {
            //地址非直辖市
                holder.shop_address.setText(account.getProvincename() + account.getCityname() + account.getAreaname() + account.getStreet() + account.getHousenum());
            }

            holder.shop_phone.setText(account.getPhone());
            holder.shop_name.setText(account.getShopname());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancelling and clearing matter on a recycled row with no URL. Otherwise that row could
        // still receive or show the previous shop's picture.
        try { //店铺图片
            if (account.getImgurl() != null && account.getImgurl().length() > 0) {
                Picasso.with(mContext).load(account.getImgurl()).into(holder.shop_img);
            } else {
                Picasso.with(mContext).cancelRequest(holder.shop_img);
                holder.shop_img.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Caches the five child views of one inflated row. getView builds it from a newly inflated
     * view and stores it as that row's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView shop_distance, shop_phone, shop_address, shop_name;

        public ImageView shop_img;

        public ViewHolder(View itemView) {

            super(itemView);
            this.shop_img = (ImageView) itemView.findViewById(R.id.shop_img);
            this.shop_distance = (TextView) itemView.findViewById(R.id.shop_distance);
            this.shop_phone = (TextView) itemView.findViewById(R.id.shop_phone);
            this.shop_address = (TextView) itemView.findViewById(R.id.shop_address);
            this.shop_name = (TextView) itemView.findViewById(R.id.shop_name);
        }
    }

}
