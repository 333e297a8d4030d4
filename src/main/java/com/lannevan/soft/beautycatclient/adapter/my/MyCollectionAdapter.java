/*
 * Lists collected entries in a ListView, reusing row views through a ViewHolder kept in each row's
 * tag. Each row loads the head image with Picasso and shows the nickname and honor text. The row's
 * button asks MySelfBill.delcollect to remove the entry by its barber id. On success the entry
 * leaves the shared list and the view redraws; on failure only the message is shown.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyCollectionBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; removals on success change the caller's list too.
     */
    private List<MyCollectionBean.DataBean> mData;

    public MyCollectionAdapter(Context mContext, List<MyCollectionBean.DataBean> List) {
        this.mContext = mContext;
        this.mData = List;
    }

    @Override
    public int getCount() {
        // The list must be non-null; size() throws otherwise.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and then read back from the tag for
        // recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycollection, null);
            holder.mycollection_img = (CircleImageView) convertView.findViewById(R.id.mycollection_img);
            holder.mycollection_name = (TextView) convertView.findViewById(R.id.mycollection_name);
            holder.mycollection_job = (TextView) convertView.findViewById(R.id.mycollection_job);
            holder.mycollection_btn = (TextView) convertView.findViewById(R.id.mycollection_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty head image URL loads nothing and clears the row's picture.
        if (mData.get(position).getHeadImg() != null && mData.get(position).getHeadImg().length() > 0) {
            Picasso.with(mContext).load(mData.get(position).getHeadImg()).into(holder.mycollection_img);
        } else {
            // Cancelling first stops an earlier load for a recycled row from filling the image
            // after it is cleared.
            Picasso.with(mContext).cancelRequest(holder.mycollection_img);
            holder.mycollection_img.setImageDrawable(null);
        }
        holder.mycollection_name.setText(mData.get(position).getNikeName());
        holder.mycollection_job.setText(mData.get(position).getHonor());

        // Reattached on every bind so a recycled row acts on its current position.
        holder.mycollection_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySelfBill mySelfBill = new MySelfBill();
                // The entry is captured before the request, so removal later targets this object
                // even if positions have shifted by the time the result arrives.
                final MyCollectionBean.DataBean item = mData.get(position);
                // The barber id is sent as a String, e.g. 15 becomes "15".
                mySelfBill.delcollect(mContext, String.valueOf(mData.get(position).getBarberid()), new Acction<String>() {
                    @Override
                    public void ok(String o) {
                        Toast.makeText(mContext, o, Toast.LENGTH_SHORT).show();
                        // remove(Object) drops the first element equal to the captured entry;
                        // notifyDataSetChanged then rebinds rows against the shorter list.
                        mData.remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void err(String msg) {
                        // On failure the list is left as is, so the row stays and the button can
                        // be tapped again.
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        return convertView;
    }

    class ViewHolder {

        CircleImageView mycollection_img;
        TextView mycollection_name, mycollection_job, mycollection_btn;

    }
}
