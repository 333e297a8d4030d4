/*
 * Feeds a RecyclerView of featured barbers from a list of BarberTopBean passed to the constructor.
 * Binding loads the barber's picture into both a large image and a small circular one. It fills up
 * to four gallery slots from the bean's image list and sets the name and honor text. Tapping a row
 * copies fields from the same bean into a BarberInfo, serialises it to JSON with fastjson,
 * URL-encodes it into a detail-page query string, and opens WebActivity with that string and a web
 * type value. The list is stored as given, so both binds and clicks read whatever the caller's
 * list holds at that moment.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.BarberTopBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotBarberAdapter extends RecyclerView.Adapter<HotBarberAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Stored as the caller's reference, not copied. Its size is the item count.
     */
    private List<BarberTopBean> mTopBeans;

    public HotBarberAdapter(Context mContext, List<BarberTopBean> mTopBeans) {
        this.mContext = mContext;
        this.mTopBeans = mTopBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params while the RecyclerView still controls when it is added.
        HotBarberAdapter.ViewHolder holder = new HotBarberAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_hotbarber, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // One URL feeds both the large and the circular view. With no URL, pending loads on both
        // are cancelled and both images are cleared, so a recycled holder shows no earlier barber.
        if (mTopBeans.get(position).getImgurl() != null && mTopBeans.get(position).getImgurl().length() > 0) {
            Picasso.with(mContext).load(mTopBeans.get(position).getImgurl()).into(holder.hotbarber_img);
            Picasso.with(mContext).load(mTopBeans.get(position).getImgurl()).into(holder.hotbarber_miniimg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.hotbarber_img);
            Picasso.with(mContext).cancelRequest(holder.hotbarber_miniimg);
            holder.hotbarber_img.setImageDrawable(null);
            holder.hotbarber_miniimg.setImageDrawable(null);
        }
        // Gallery slot n (n from 1 to 4) is shown only when the image list has at least n entries
        // and entry n-1 has a non-empty URL; otherwise the slot is GONE. For example, a list of
        // two images shows slots 1 and 2 and hides slots 3 and 4. Entries past the fourth are
        // ignored. The image list is read with no null check, so the bean has to supply one.
        if (mTopBeans.get(position).getImgs().size() > 0 && mTopBeans.get(position).getImgs().get(0).getImgurl() != null && mTopBeans.get(position).getImgs().get(0).getImgurl().length() > 0) {
            holder.hotbarber_item_img1.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mTopBeans.get(position).getImgs().get(0).getImgurl()).into(holder.hotbarber_item_img1);
        } else {
            holder.hotbarber_item_img1.setVisibility(View.GONE);
        }

        if (mTopBeans.get(position).getImgs().size() > 1 && mTopBeans.get(position).getImgs().get(1).getImgurl() != null && mTopBeans.get(position).getImgs().get(1).getImgurl().length() > 0) {
            holder.hotbarber_item_img2.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mTopBeans.get(position).getImgs().get(1).getImgurl()).into(holder.hotbarber_item_img2);
        } else {
            holder.hotbarber_item_img2.setVisibility(View.GONE);
        }

        if (mTopBeans.get(position).getImgs().size() > 2 && mTopBeans.get(position).getImgs().get(2).getImgurl() != null && mTopBeans.get(position).getImgs().get(2).getImgurl().length() > 0) {
            holder.hotbarber_item_img3.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mTopBeans.get(position).getImgs().get(2).getImgurl()).into(holder.hotbarber_item_img3);
        } else {
            holder.hotbarber_item_img3.setVisibility(View.GONE);
        }

        if (mTopBeans.get(position).getImgs().size() > 3 && mTopBeans.get(position).getImgs().get(3).getImgurl() != null && mTopBeans.get(position).getImgs().get(3).getImgurl().length() > 0) {
            holder.hotbarber_item_img4.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mTopBeans.get(position).getImgs().get(3).getImgurl()).into(holder.hotbarber_item_img4);
        } else {
            holder.hotbarber_item_img4.setVisibility(View.GONE);
        }
        holder.hotbarber_name.setText(mTopBeans.get(position).getName());
        holder.hotbarber_job.setText(mTopBeans.get(position).getHonor());
        // The listener captures the bound position and reads the bean again when tapped, so it
        // uses whatever sits at that index in the list at click time.
        holder.hotbarber_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only id, picture URL, honor and name are copied. The numeric id becomes a string
                // by appending "".
                BarberInfo info = new BarberInfo();
                info.setId(mTopBeans.get(position).getId() + "");
                info.setImgurl(mTopBeans.get(position).getImgurl());
                info.setHonor(mTopBeans.get(position).getHonor());
                info.setName(mTopBeans.get(position).getName());
                // The fixed path, the id, a flag, a button label, the encoded BarberInfo and the
                // fixed suffix are joined into one query. Uri.encode escapes the JSON's quotes,
                // braces and colons so they stay inside the uinfo parameter.
                String url = "/app/view/artificerdetail";
                String ustr = "&type=0&fwfs=0&ztype=0";
                // For id 7 this gives
                // "/app/view/artificerdetail?id=7&isshowbtn=0&showbtnstr=立即预约&uinfo=<URL-encoded JSON>&type=0&fwfs=0&ztype=0".
                // The label text is concatenated as it is.
                String url1 = url + "?id=" + mTopBeans.get(position).getId() + "&isshowbtn=0" + "&showbtnstr=立即预约&uinfo=" + Uri.encode(JSON.toJSONString(info)) + ustr;
                // The joined path goes in the "url" extra, and the value of WebTypeValues.理发师 goes
                // in "type".
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", url1);
                intent.putExtra("type", WebTypeValues.理发师.getValue());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTopBeans.size();
    }

    /**
     * Holds the row container used as the click target, the large image, four gallery slots, the
     * circular thumbnail and the name and honor text views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout hotbarber_rl;
        ImageView hotbarber_img, hotbarber_item_img1, hotbarber_item_img2, hotbarber_item_img3, hotbarber_item_img4;
        CircleImageView hotbarber_miniimg;
        TextView hotbarber_name, hotbarber_job;

        public ViewHolder(View itemView) {
            super(itemView);
            hotbarber_rl = (RelativeLayout) itemView.findViewById(R.id.hotbarber_rl);
            hotbarber_img = (ImageView) itemView.findViewById(R.id.hotbarber_img);
            hotbarber_item_img1 = (ImageView) itemView.findViewById(R.id.hotbarber_item_img1);
            hotbarber_item_img2 = (ImageView) itemView.findViewById(R.id.hotbarber_item_img2);
            hotbarber_item_img3 = (ImageView) itemView.findViewById(R.id.hotbarber_item_img3);
            hotbarber_item_img4 = (ImageView) itemView.findViewById(R.id.hotbarber_item_img4);
            hotbarber_miniimg = (CircleImageView) itemView.findViewById(R.id.hotbarber_miniimg);
            hotbarber_name = (TextView) itemView.findViewById(R.id.hotbarber_name);
            hotbarber_job = (TextView) itemView.findViewById(R.id.hotbarber_job);
        }
    }

}
