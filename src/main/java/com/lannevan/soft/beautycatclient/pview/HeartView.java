/*
 * No inputs are declared, and unlike most views here, falied receives a msg string.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface HeartView {

    void success();
    void falied(String msg);
}
