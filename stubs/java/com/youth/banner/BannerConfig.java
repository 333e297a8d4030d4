// Part of the small replacement for the banner library 1.4.x (not on Maven Central): the style
// and indicator position values the app passes (it also passes them as the literals 1 and 6).
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
