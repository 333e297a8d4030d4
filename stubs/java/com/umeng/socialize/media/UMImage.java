// Stand-in for umeng share's image (umeng share is not on Maven Central): a share's picture, by
// resource id or image URL; the share stand-in sends nothing, so nothing keeps it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
