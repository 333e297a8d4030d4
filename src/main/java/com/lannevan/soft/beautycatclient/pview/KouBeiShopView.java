/*
 * Supplies a shopId and gets a KouBeiShopBean through success, or falied with no payload.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.KouBeiShopBean;

public interface KouBeiShopView {

    int shopId();
    void success(KouBeiShopBean kouBeiShopBean);
    void falied();
}
