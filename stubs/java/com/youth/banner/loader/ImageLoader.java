// Part of the small replacement for the banner library 1.4.x (com.youth.banner 1.4 is not on
// Maven Central; the served 2.x is a different, androidx API): loads one page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
