/*
 * Supplies a page number and receives a MainListBean on success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MainListBean;

public interface MainFollowView {

    int page();
    void success(MainListBean mainListBean);
    void falied();
}
