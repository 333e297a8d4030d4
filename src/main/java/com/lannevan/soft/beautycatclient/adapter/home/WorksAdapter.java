/*
 * Backs a list view of works, one row per WorkInfo from a list passed to the constructor. getView
 * recycles rows through a holder kept in the row's tag. It loads a head image and a work image
 * with Picasso and sets the title, browse, hounr, nickname and praise text. getList returns the
 * same list the rows read, while getItem returns null, so row data is reached only through that
 * list.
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

import java.util.ArrayList;
import java.util.List;

public class WorksAdapter extends BaseAdapter {

    /**
     * Stored as the caller's reference. getList hands back this same object.
     */
    private List<WorkInfo> list;
    private Context mContext;

    /**
     * The live list, not a copy, so changes made through it show in rows bound afterwards.
     */
    public List<WorkInfo> getList() {
        return list;
    }

    public WorksAdapter(Context mContext, List<WorkInfo> list) {
        this.list = list;
        this.mContext = mContext;
        new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the data behind a row is not available through the
        // adapter's item lookup.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without a parent, its seven children are found once and the holder
        // is stored in the tag. A recycled row reuses the stored holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_works, null);
            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            holder.main_img = (CircleImageView) convertView.findViewById(R.id.main_img);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
            holder.tv_browse = (TextView) convertView.findViewById(R.id.tv_browse);
            holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.tv_hounr = (TextView) convertView.findViewById(R.id.tv_hounr);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The head image goes into the circular main_img, and the work image goes into img_head.
        // For a null or empty URL, any pending load is cancelled and the image is cleared.
        if (list.get(position).getHeadimg() != null && list.get(position).getHeadimg().length() > 0) {
            Picasso.with(mContext).load(list.get(position).getHeadimg()).into(holder.main_img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.main_img);
            holder.main_img.setImageDrawable(null);
        }

        if (list.get(position).getImgurl() != null && list.get(position).getImgurl().length() > 0) {
            Picasso.with(mContext).load(list.get(position).getImgurl()).into(holder.img_head);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img_head);
            holder.img_head.setImageDrawable(null);
        }

        // Every text field is overwritten on each bind, so no text from a row's earlier item
        // remains.
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_browse.setText(list.get(position).getBrowse());
        holder.tv_hounr.setText(list.get(position).getHounr());
        holder.tv_nickname.setText(list.get(position).getNickname());
        holder.tv_praise.setText(list.get(position).getPraise());

        return convertView;
    }

    /**
     * Plain holder kept in a row's tag. Its fields are filled once, when that row is inflated.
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
