/*
 * Supplies phone, sms and lag; success hands back a raw data string, otherwise failed is called.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface LoginView {

    String getPhone();
    String getSms();
    int lag();
    void success(String data);
    void failed();

}
