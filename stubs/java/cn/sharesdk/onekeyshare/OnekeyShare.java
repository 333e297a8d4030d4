// Stand-in for ShareSDK's one-key share panel (ShareSDK is not on Maven Central, and no target
// app or share server is reachable here). show() lists the four platforms the app fills in; a
// pick builds the share content through the customize callback, then reports onError because
// nothing can be sent from here. Closing the list reports onCancel.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone"};
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = new Platform(PLATFORMS[which]);
                        Platform.ShareParams params = new Platform.ShareParams();
                        if (customizeCallback != null) {
                            customizeCallback.onShare(platform, params);
                        }
                        if (callback != null) {
                            callback.onError(platform, ACTION_SHARE, new IllegalStateException(
                                    "share stand-in: " + platform.getName() + " is not available"));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(null, ACTION_SHARE);
                        }
                    }
                })
                .show();
    }
}
