/*
 * Shows four fixed hairstyle categories in a RecyclerView, each as a bundled image with a label.
 * The image and label lists are parallel: index n pairs the nth picture with the nth label, and
 * getItemCount follows the image list. Tapping a picture opens WorksActivity with filter extras
 * chosen by the tapped position.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.home.WorksActivity;

import java.util.ArrayList;
import java.util.List;

public class HotHairAdapter extends RecyclerView.Adapter<HotHairAdapter.ViewHolder> {

    /**
     * Filled in an instance-initializer block. It must stay the same length as txtlist, since both
     * are read at the same position.
     */
    private List<Integer> imglist = new ArrayList<Integer>() {
        {
            add(R.mipmap.homefx1);
            add(R.mipmap.homefx2);
            add(R.mipmap.homefx3);
            add(R.mipmap.homefx4);
        }
    };
    private List<String> txtlist = new ArrayList<String>() {
        {
            add("女士长发");
            add("女士中发");
            add("女士短发");
            add("男士发型");
        }
    };
    private Context mContext;

    public HotHairAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_hothair, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The list holds drawable resource ids, so the image comes from the app's resources with
        // no network load.
        holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(imglist.get(position)));
        holder.mTextView.setText(txtlist.get(position));
        // Only the image takes clicks, not the label.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorksActivity.class);
                // Positions 0 to 2 send both an "fcid" and an "xbid" extra. Position 3 sends
                // "xbid" only, so WorksActivity gets no "fcid" for it. Any position outside 0 to 3
                // would start the activity with no extras.
                switch (position) {
                    case 0:
                        intent.putExtra("fcid", "1");
                        intent.putExtra("xbid", "2");
                        break;
                    case 1:
                        intent.putExtra("fcid", "3");
                        intent.putExtra("xbid", "2");
                        break;
                    case 2:
                        intent.putExtra("fcid", "2");
                        intent.putExtra("xbid", "2");
                        break;
                    case 3:
                        intent.putExtra("xbid", "1");
                        break;
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imglist.size();
    }

    /**
     * Caches the label and image views of one row so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mTextView = (TextView) itemView.findViewById(R.id.hothair_tv);
            this.mImageView = (ImageView) itemView.findViewById(R.id.hothair_img);
        }
    }
}
