// Stand-in for ShareSDK's OnekeyShare content hook (ShareSDK is not on Maven Central).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
