/*
 * Binds one barber card per ShopBannerBean.DataBean: photo, name, honor badge, a distance shared
 * by every card, a like count, and a guanzhu view whose text switches between the followed and
 * follow_add strings. createViewHolder wraps the inflated shop_detail_banner view in a ViewHolder.
 * showData casts its Object argument back to that holder, so the two methods must stay paired.
 * Taps on the guanzhu and yuyue views go to the ShopBannerClickCallBack given at construction,
 * together with the row position.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.ShopBannerBean;
import com.lannevan.soft.beautycatclient.callback.ShopBannerClickCallBack;

import java.util.List;

public class ShopDetailBannerAdapter extends AmmBaseAdapter<ShopBannerBean.DataBean> {

    private Activity mActivity;
    /**
     * One distance for the whole adapter, not per item. Null shows as 0km.
     */
    private String distance;
    /**
     * Receives guanzhu and yuyue taps. It must be non-null by the time those taps happen, since
     * each onClick calls it directly.
     */
    private ShopBannerClickCallBack mShopBannerClickCallBack;

    public ShopDetailBannerAdapter(List<ShopBannerBean.DataBean> datas, Activity mActivity, ShopBannerClickCallBack mShopBannerClickCallBack) {
        super(datas);
        this.mActivity = mActivity;
        this.mShopBannerClickCallBack = mShopBannerClickCallBack;
    }

    /**
     * Rows bound after this call use the new value. The string gets a km suffix, so "1.5" shows as
     * "1.5km".
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.shop_detail_banner;
    }

    @Override
    public Object createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(final int position, Object o, ShopBannerBean.DataBean dataBean) {
        ViewHolder holder = (ViewHolder) o;
        // Only a null URL falls back to the list_img placeholder; an empty string is still handed
        // to Glide.
        if (null != dataBean.getBarberImgurl()) {
            Glide.with(mActivity).load(dataBean.getBarberImgurl()).into(holder.img);
        } else {
            holder.img.setImageResource(R.mipmap.list_img);
        }
        if (null != dataBean.getBarberName()) {
            holder.name.setText(dataBean.getBarberName());
        } else {
            holder.name.setText("");
        }

        // The level badge is hidden with GONE rather than INVISIBLE, so it takes no space when
        // there is no honor.
        if (null != dataBean.getBarberHonor()){
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText(dataBean.getBarberHonor());
        }else {
            holder.level.setVisibility(View.GONE);
        }

        if (null != distance) {
            holder.distance.setText(distance + "km");
        } else {
            holder.distance.setText( "0km");
        }
        if (null != dataBean.getBarberLike()) {
            // Prefixes the txt_be_good string and a full-width colon, so a like value of 12 shows
            // as that label followed by ：12.
            holder.like.setText(mActivity.getString(R.string.txt_be_good)+"："+ dataBean.getBarberLike());
        } else {
            holder.like.setText("");
        }

        // Only a flag of exactly 1 gets the followed text in white on the gray background. 0 or
        // any other value shows follow_add in dark gray on the work_introl_guanzhu image.
        if (1 == dataBean.getBarberIsFollow()){
            holder.guanzhu.setText(R.string.followed);
            holder.guanzhu.setTextColor(0xffffffff);
            holder.guanzhu.setBackgroundResource(R.drawable.banner_bac_gray);
        }else {
            holder.guanzhu.setText(R.string.follow_add);
            holder.guanzhu.setTextColor(Color.parseColor("#333333"));
            holder.guanzhu.setBackgroundResource(R.mipmap.work_introl_guanzhu);
        }
        // position is captured when the row is bound, so the callback receives the index this row
        // was last bound with.
        holder.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShopBannerClickCallBack.guanzhu(position);
            }
        });
        holder.yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShopBannerClickCallBack.yuyue(position);
            }
        });
    }

    class ViewHolder {
        ImageView img;
        TextView name;
        TextView level;
        TextView distance;
        TextView like;
        TextView yuyue;
        TextView guanzhu;

        public ViewHolder(View v) {
            img = (ImageView) v.findViewById(R.id.img);
            name = (TextView) v.findViewById(R.id.name);
            level = (TextView) v.findViewById(R.id.level);
            distance = (TextView) v.findViewById(R.id.distance);
            like = (TextView) v.findViewById(R.id.like);
            yuyue = (TextView) v.findViewById(R.id.yuyue);
            guanzhu = (TextView) v.findViewById(R.id.guanzhu);
        }

    }

}
