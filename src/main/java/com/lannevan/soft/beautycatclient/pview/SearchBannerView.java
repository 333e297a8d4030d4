/*
 * Supplies objName, pageNum and lon and lat as strings, and receives a SearchBannerBean on
 * success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.SearchBannerBean;

public interface SearchBannerView {

    String objName();
    int pageNum();
    String lon();
    String lat();
    void success(SearchBannerBean searchBannerBean);
    void falied();
}
