/*
 * Callback with two handlers, yuyue and guanzhu, each given an int position.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface ShopBannerClickCallBack {
    void yuyue(int position);
    void guanzhu(int position);
}
