/*
 * Shows a list of image URLs as a grid of note_item_grid cells, with one Glide load per cell. The
 * three-argument constructor also copies the URLs into the static URLS array, which all instances
 * share and which each such construction replaces.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.util.List;

public class NoteItemAdapter extends AmmBaseAdapter<String> {
    /**
     * 所有的图片地址值
     */
    public static String[] URLS;
    private Activity mActivity;

    /**
     * 第一张可见图片的下标
     */
    private int mStart;

    /**
     * 最后一张可见图片的下标
     */
    private int mEnd;

    /**
     * 是否首次进入
     */
    private boolean mFirstIn;

    public NoteItemAdapter(List<String> datas, Activity activity, NoScrolGridView gridView) {
        super(datas);
        this.mActivity = activity;
        // The array is sized to the list and filled in order, so URLS[i] matches item i; an empty
        // list yields a zero-length array.
        URLS = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            URLS[i] = datas.get(i);
        }
        mFirstIn = true;
    }
    /**
     * This constructor leaves URLS and mFirstIn untouched.
     */
    public NoteItemAdapter(List<String> datas, Activity activity) {
        super(datas);
        this.mActivity = activity;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.note_item_grid;
    }

    @Override
    public Object createViewHolder(View rootView, int position) {
        return new ViewHolder(rootView);
    }

    @Override
    public void showData(int position, Object holder, String maps) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each bind starts a Glide load of this cell's URL into its ImageView, scoped to the
        // activity.
        Glide.with(mActivity).load(maps).into(viewHolder.mImageView);
    }

    class ViewHolder {
        ImageView mImageView;

        public ViewHolder(View rootView) {
            mImageView=(ImageView)rootView.findViewById(R.id.note_grid_item_img);
        }
    }
}
