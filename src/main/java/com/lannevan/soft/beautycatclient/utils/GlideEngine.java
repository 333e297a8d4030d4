/*
 * Supplies the photo-picker library's ImageEngine with Glide-based loading, through one shared
 * instance from getInstance. Photos and GIFs load into views with a cross-fade, a GIF can be shown
 * as a still bitmap, and getCacheBitmap fetches a bitmap synchronously.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Checks for null both before and inside the class lock, so the lock is only taken until the
     * first instance exists.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {

        Glide.with(context).load(photoPath).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

    }

    @Override
    public void loadGifAsBitmap(Context context, String gifPath, ImageView imageView) {

        // asBitmap decodes a single frame, so the GIF shows as a still image.
        Glide.with(context).asBitmap().load(gifPath).into(imageView);

    }

    @Override
    public void loadGif(Context context, String gifPath, ImageView imageView) {

        Glide.with(context).asGif().load(gifPath).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

    }

    @Override
    public Bitmap getCacheBitmap(Context context, String url, int maxWidth, int maxHeight) throws Exception {
        // submit(...).get() blocks the calling thread until Glide has loaded the image sized for
        // maxWidth by maxHeight, and a load failure surfaces as an exception from get.
        Bitmap bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(maxWidth, maxHeight)
                .get();
        return bitmap;
    }
}
