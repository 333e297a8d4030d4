/*
 * Supplies a commentId and receives a HuiFuListBean on success, or falied with no detail.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HuiFuListBean;

public interface HuiFuListView {

    int commentId();
    void success(HuiFuListBean huiFuListBean);
    void falied();
}
