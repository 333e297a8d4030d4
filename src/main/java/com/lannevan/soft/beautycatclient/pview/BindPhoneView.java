/*
 * Supplies mobile, sms, token, lag and type; success returns a raw data string, not a bean.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface BindPhoneView {

    String mobile();
    String sms();
    String token();
    int lag();
    String type();
    void success(String data);
    void falied();
}
