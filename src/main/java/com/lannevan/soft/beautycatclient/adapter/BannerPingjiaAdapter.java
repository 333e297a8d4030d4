/*
 * Shows reputation comments in a carousel list. Each row has the reviewer's avatar, name, comment
 * text, time and a read-only star rating. Avatars load with Glide through the Activity passed in.
 * Rows with no avatar URL get a locale-dependent default image.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.KouBeiBean;
import com.lannevan.soft.beautycatclient.widget.StarBar;

import java.util.List;
import java.util.Locale;

//轮播评价适配器
public class BannerPingjiaAdapter extends AmmBaseAdapter<KouBeiBean.DataBean.OrdersCommentListBean> {

    /**
     * Used as the Glide context, so image loads follow this Activity's lifecycle.
     */
    private Activity mActivity;

    public BannerPingjiaAdapter(List<KouBeiBean.DataBean.OrdersCommentListBean> datas,Activity activity) {
        super(datas);
        mActivity = activity;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.banner_pingjia_item;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object obj, KouBeiBean.DataBean.OrdersCommentListBean data) {
        ViewHolder holder = (ViewHolder) obj;
        holder.mStarBar.setIntegerMark(false);
        holder.mStarBar.setStarMark(3.3f);
        // Averages the two scores onto a five-star scale, treating each as out of 100. For
        // example, attitude 80 and technology 90 give 170 / 200 × 5 = 4.25 stars.
        double star = (data.getAttitude() + data.getTechnology()) / 200.0 * 5.0;
        holder.mStarBar.setStarMark((float) star);//口碑评分均分
        if(data.getUserimage() != null && !"".equals(data.getUserimage())){
            Glide.with(mActivity).load(data.getUserimage()).into(holder.img);
        }else{
            // Locale.toString gives a value like "ko_KR", so any locale whose string contains "ko"
            // gets the Korean default avatar.
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                holder.img.setImageResource(R.mipmap.img_default_han);
            }else{
                holder.img.setImageResource(R.mipmap.img_default);
            }
        }
        // An empty or null name falls back to the no_name string resource.
        if (data.getUsername() != null && !"".equals(data.getUsername())) {
            holder.name.setText(data.getUsername());
        }else{
            holder.name.setText(R.string.no_name);
        }
        // Null text and time are set to "" so a recycled row does not keep the previous comment.
        if(data.getJscontent() !=null){
            holder.content.setText(data.getJscontent());
        }else {
            holder.content.setText("");
        }
        if(data.getCreatetime() !=null){
            holder.time.setText(data.getCreatetime());
        }else {
            holder.time.setText("");
        }
        //拦截触摸，评分只展示不能点击
        holder.mStarBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    class ViewHolder {
        ImageView img;
        TextView name,content,time;
        StarBar mStarBar;

        public ViewHolder(View rootView) {
            mStarBar = (StarBar) rootView.findViewById(R.id.starBar);
            img = (ImageView) rootView.findViewById(R.id.banner_pingjia_item_img);
            name = (TextView) rootView.findViewById(R.id.banner_pingjia_item_name);
            content = (TextView) rootView.findViewById(R.id.banner_pingjia_item_content);
            time = (TextView) rootView.findViewById(R.id.banner_pingjia_item_time);
        }
    }

}
