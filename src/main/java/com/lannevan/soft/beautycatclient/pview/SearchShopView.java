/*
 * Shares SearchBannerView's objName, pageNum, lon and lat inputs but receives a SearchShopBean on
 * success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.SearchShopBean;

public interface SearchShopView {

    String objName();
    int pageNum();
    String lon();
    String lat();
    void success(SearchShopBean searchShopBean);
    void falied();
}
