/*
 * Supplies bannerId and followType; success and falied report only the outcome, with no data.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface GuanzhuView {
    int bannerId();
    int followType();
    void success();
    void falied();
}
