/*
 * Supplies a shopId and receives a ShopDetailBean through success, or a bare falied.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.ShopDetailBean;

public interface ShopDetailView {

    int shopId();
    void success(ShopDetailBean shopDetailBean);
    void falied();
}
