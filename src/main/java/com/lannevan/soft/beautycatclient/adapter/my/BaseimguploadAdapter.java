/*
 * Shows the uploaded photo URLs of an evaluation as image cells, followed by an "add" cell while
 * there are fewer than MAX photos. Photos are loaded with Picasso. The list is the caller's, so
 * new uploads show after notifying.
 */
package com.lannevan.soft.beautycatclient.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.home.TextListAdapter;

import java.util.List;

/**
 * The uploaded photos of an evaluation (URLs), then an "add" cell while fewer than 3.
 */
public class BaseimguploadAdapter extends TextListAdapter<String> {
    private static final int MAX = 3;

    public BaseimguploadAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    public int getCount() {
        // For example, 0 photos give 1 cell (the add cell), 2 photos give 3 cells, and 3 or more
        // photos give 3 cells with no add cell; beyond 3 only the first three show.
        return getList().size() < MAX ? getList().size() + 1 : MAX;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_imgupload, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.imgupload_img);
        // Cells from 0 to size minus 1 are photos. The last cell, at index size, is the add cell.
        if (position < getList().size()) {
            Picasso.with(mContext).load(getList().get(position)).into(img);
        } else {
            // Sets the add image explicitly, because a recycled cell may still show a photo.
            img.setImageResource(R.drawable.imgupload_add);
        }
        return convertView;
    }
}
