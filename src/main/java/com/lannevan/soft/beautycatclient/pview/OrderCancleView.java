/*
 * Supplies an ordersid; success and falied return nothing beyond the outcome itself.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface OrderCancleView {

    int ordersid();
    void success();
    void falied();
}
