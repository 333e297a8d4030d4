/*
 * Supplies only an sms string; success and falied report the outcome without data.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface OldMobileVIew {

    String sms();
    void success();
    void falied();
}
