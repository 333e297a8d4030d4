/*
 * Supplies page and type; success delivers a raw data string rather than a bean.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface OrderListView {

    int page();
    int type();
    void success(String data);
    void falied();
}
