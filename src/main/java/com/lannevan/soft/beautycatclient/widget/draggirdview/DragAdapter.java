/*
 * Backs a grid with a list kept by reference, so the caller and exchange see the same entries. A
 * String entry is loaded with Glide and gets a small × overlay; clicking it passes that entry's
 * position to UpImgCallBack.delete. An Integer entry shows that drawable resource with no overlay.
 * getView builds a new tile on every call and ignores convertView.
 */
package com.lannevan.soft.beautycatclient.widget.draggirdview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.callback.UpImgCallBack;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The picked images of a new post: a String item is an image path with a delete mark, an Integer
 * item is the drawable of the add tile.
 */
public class DragAdapter extends BaseAdapter {

    private ArrayList<Object> mList;
    private Context mContext;
    private UpImgCallBack mCallBack;

    public DragAdapter(ArrayList<Object> list, Context context, UpImgCallBack callBack) {
        mList = list;
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Moves the image at from to to (DragGridView); the add tile never moves.
     */
    boolean exchange(int from, int to) {
        // Both entries must be Strings, so a swap with the Integer tile is refused. The false
        // result tells DragGridView to keep its drag position. This is a swap: entries between the
        // two do not shift.
        if (mList.get(from) instanceof String && mList.get(to) instanceof String) {
            Collections.swap(mList, from, to);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when entries are swapped.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Tiles are 90dp tall, for example 270px at density 3, and the delete mark is a quarter of
        // that on each side.
        int size = (int) (90 * mContext.getResources().getDisplayMetrics().density);
        FrameLayout item = new FrameLayout(mContext);
        item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size));
        Object data = mList.get(position);
        if (data instanceof Integer) {
            image.setImageResource((Integer) data);
        } else {
            Glide.with(mContext).load((String) data).into(image);
            TextView delete = new TextView(mContext);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.parseColor("#99000000"));
            delete.setGravity(Gravity.CENTER);
            int mark = size / 4;
            item.addView(delete, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this tile was built for.
                    mCallBack.delete(position);
                }
            });
        }
        return item;
    }
}
