/*
 * Supplies a hospitalOrderId; success and falied report the outcome without returning any data.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface HospitalPayWxBackView {

    int hospitalOrderId();
    void success();
    void falied();
}
