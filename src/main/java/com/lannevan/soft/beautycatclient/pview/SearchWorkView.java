/*
 * Takes the same objName, pageNum, lon and lat inputs as the other search views, with a
 * MainListBean on success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MainListBean;

public interface SearchWorkView {

    String objName();
    int pageNum();
    String lon();
    String lat();
    void success(MainListBean mainListBean);
    void falied();
}
