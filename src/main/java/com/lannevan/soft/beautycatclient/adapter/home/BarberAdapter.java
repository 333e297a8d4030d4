/*
 * Lists barbers using the collection row layout, showing photo, name and title. This getView
 * replaces the base text cell. getText still gives the barber's name for the base class.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;

/**
 * Barber rows: photo, name and title.
 */
public class BarberAdapter extends TextListAdapter<BarberInfo> {

    public BarberAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(BarberInfo item) {
        return item.getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycollection, parent, false);
            // The row's button is hidden when the row is first inflated. Recycled rows were all
            // inflated here, so they keep it hidden.
            convertView.findViewById(R.id.mycollection_btn).setVisibility(View.GONE);
        }
        BarberInfo barber = getList().get(position);
        ((TextView) convertView.findViewById(R.id.mycollection_name)).setText(barber.getName());
        ((TextView) convertView.findViewById(R.id.mycollection_job)).setText(barber.getHonor());
        ImageView img = (ImageView) convertView.findViewById(R.id.mycollection_img);
        // A null or empty URL falls back to the default avatar. The else branch matters because a
        // recycled row may still show the previous barber's photo.
        if (!TextUtils.isEmpty(barber.getImgurl())) {
            Picasso.with(mContext).load(barber.getImgurl()).into(img);
        } else {
            img.setImageResource(R.mipmap.touxiangmoren);
        }
        return convertView;
    }
}
