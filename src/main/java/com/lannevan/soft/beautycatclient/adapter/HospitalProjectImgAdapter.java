/*
 * Shows a list of image URLs, one per row, and sizes each row to the loaded image. Each bind first
 * decodes the URL into a bitmap to read its height. Back on the UI thread it sets the row's layout
 * height to that value, then loads the image into the view. The URL stored in the holder lets a
 * late callback see that the row has since been bound to another URL.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannevan.soft.beautycatclient.R;

import java.util.List;

public class HospitalProjectImgAdapter extends AmmBaseAdapter<String> {
    Activity mActivity;

    public HospitalProjectImgAdapter(List<String> list, Activity activity) {
        super(list);
        mActivity = activity;

    }


    @Override
    public Object createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void showData(int position, Object viewHolder, final String data) {


        final ViewHolder vh = (ViewHolder) viewHolder;
        // Records the URL this holder was last bound to. The asynchronous callback below compares
        // against it, so a slow load for an earlier row cannot resize or fill a reused row.
        vh.url = data;
        // Load the bitmap first to size the view to the image height, then display it
        Glide.with(mActivity).asBitmap().load(data).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // This is the bitmap's pixel height and is used as the view height as it is. A
                // bitmap 600 pixels tall gives a 600-pixel row, whatever the view's width.
                final int height = bitmap.getHeight();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the holder was bound to URL A and then rebound to URL B before A's
                        // bitmap arrived, vh.url is B, so A's result is dropped here.
                        if (!TextUtils.equals(vh.url, data)) {
                            return;
                        }
                        ViewGroup.LayoutParams lp = vh.img1.getLayoutParams();
                        lp.height = height;
                        vh.img1.setLayoutParams(lp);
                        // This is a second Glide request for the same URL, now into the view
                        // itself, with a one-tenth-size thumbnail shown first.
                        Glide.with(mActivity).load(data).thumbnail(0.1f).into(vh.img1);
                    }
                });
            }
        });


    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.hospital_project_img_item;
    }

    class ViewHolder {
        ImageView img1;
        String url;

        public ViewHolder(View view) {

            img1 = view.findViewById(R.id.img2);
        }
    }
}
