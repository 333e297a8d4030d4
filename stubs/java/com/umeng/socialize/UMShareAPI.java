// Stand-in for umeng share's sign-in entry (umeng share is not on Maven Central, and a WeChat/QQ
// sign-in needs those apps and their servers). getPlatformInfo never signs anyone in: it reports
// onStart and then onError, posted to the main thread as an answer from the platform would be.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_INFO, unavailable(platform));
            }
        });
    }

    static Throwable unavailable(SHARE_MEDIA platform) {
        return new IllegalStateException("umeng stand-in: " + platform + " is not available");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
