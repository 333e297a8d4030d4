/*
 * Supplies a banner id plus workPageNum for paging, and receives a MainListBean on success or
 * falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MainListBean;

public interface BannerWorkView {

    int bannerId();
    int workPageNum();
    void falied();
    void success(MainListBean mainListBean);
}
