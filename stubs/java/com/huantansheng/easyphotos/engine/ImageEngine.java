// Part of the small replacement for EasyPhotos (not on Maven Central): the image loading the app
// supplies (its GlideEngine). The replacement's album lists file names and loads no thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String photoPath, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifPath, ImageView imageView);

    void loadGif(Context context, String gifPath, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String url, int width, int height) throws Exception;
}
