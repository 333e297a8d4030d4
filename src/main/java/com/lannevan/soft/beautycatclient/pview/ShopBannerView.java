/*
 * Supplies a shopId and receives a ShopBannerBean on success, or falied with no detail.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.ShopBannerBean;

public interface ShopBannerView {

    int shopId();
    void success(ShopBannerBean shopBannerBean);
    void falied();
}
