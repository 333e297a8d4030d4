/*
 * Supplies a page number and a topicId, and receives a PinglunListBean on success or falied
 * otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.PinglunListBean;

public interface PinglunListView {

    int page();
    int topicId();
    void success(PinglunListBean pinglunListBean);
    void falied();
}
