// Part of the small replacement for the banner library 1.4.x (not on Maven Central). The position
// is 1-based: the first page reports 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
