/*
 * Backs a list view of works, one row per WorkInfo from a list passed to the constructor and
 * stored as that reference. getView recycles rows through a holder kept in the row's tag. It loads
 * the item's imgurl into one image and its headimg into a circular one with Picasso, then copies
 * the title, browse, hounr, nickname and praise values into text views.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.WorkInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotWorksAdapter extends BaseAdapter {

    /**
     * The caller's list, not a copy. Its size and order drive getCount, getItem and getView.
     */
    private List<WorkInfo> mInfoList;
    private Context mContext;

    public HotWorksAdapter(Context mContext, List<WorkInfo> mInfoList) {
        this.mContext = mContext;
        this.mInfoList = mInfoList;
    }

    @Override
    public int getCount() {
        return mInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return mInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it shifts when items are inserted or removed earlier in the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // On first use of a row, it is inflated without a parent, each child is found once and the
        // holder is stored in the tag. Later calls with this view take the holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_hotworks, null);
            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
            holder.tv_browse = (TextView) convertView.findViewById(R.id.tv_browse);
            holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.tv_hounr = (TextView) convertView.findViewById(R.id.tv_hounr);
            holder.main_img = (CircleImageView) convertView.findViewById(R.id.main_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each image loads only when its URL is non-null and non-empty. Otherwise any pending load
        // is cancelled and the ImageView is cleared, so a reused row shows no earlier picture.
        if (mInfoList.get(i).getImgurl() != null && mInfoList.get(i).getImgurl().length() > 0) {
            Picasso.with(mContext).load(mInfoList.get(i).getImgurl()).into(holder.img_head);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img_head);
            holder.img_head.setImageDrawable(null);
        }
        if (mInfoList.get(i).getHeadimg() != null && mInfoList.get(i).getHeadimg().length() > 0) {
            Picasso.with(mContext).load(mInfoList.get(i).getHeadimg()).into(holder.main_img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.main_img);
            holder.main_img.setImageDrawable(null);
        }
        // All five text fields are overwritten on every bind, so a recycled row keeps none of its
        // previous text.
        holder.tv_title.setText(mInfoList.get(i).getTitle());
        holder.tv_browse.setText(mInfoList.get(i).getBrowse());
        holder.tv_hounr.setText(mInfoList.get(i).getHounr());
        holder.tv_nickname.setText(mInfoList.get(i).getNickname());
        holder.tv_praise.setText(mInfoList.get(i).getPraise());
        return convertView;
    }

    /**
     * Plain holder kept in a row's tag. Its fields are set once, when that row is inflated.
     */
    class ViewHolder {
        ImageView img_head;
        TextView tv_title;
        TextView tv_praise;
        TextView tv_browse;
        TextView tv_nickname;
        TextView tv_hounr;
        CircleImageView main_img;
    }
}
