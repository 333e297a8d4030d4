// Stand-in for umeng share's web page media (umeng share is not on Maven Central): takes what a
// shared page card would show; the share stand-in sends nothing, so nothing keeps it.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
