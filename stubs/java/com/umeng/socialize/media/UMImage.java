// Stand-in for umeng share's image (umeng share is not on Maven Central): holds a resource id or
// an image URL for a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
