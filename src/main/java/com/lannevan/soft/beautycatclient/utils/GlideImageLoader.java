/*
 * Loads banner images with Glide into a white, fit-centered ImageView, showing the same
 * placeholder drawable while loading and on failure.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.soft.beautycatclient.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    Activity mActivity;
    public GlideImageLoader(Activity mActivity) {
        this.mActivity=mActivity;
    }
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.WHITE);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.list_img);
        options.error(R.mipmap.list_img);
        // Requests are tied to the Activity given to the constructor, not the context passed in.
        // path must be a String or the cast throws, and thumbnail(0.01f) first shows a copy at 1%
        // of full size.
        Glide.with(mActivity).load((String)path).apply(options)
                .thumbnail(0.01f)
                .into(imageView);
    }
}
