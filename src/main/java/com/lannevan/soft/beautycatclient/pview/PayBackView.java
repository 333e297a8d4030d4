/*
 * Supplies an id; success and falied report the outcome with no data attached.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface PayBackView {

    int id();
    void success();
    void falied();
}
