package com.lannevan.soft.beautycatclient.pview;

public interface OrderPingJiaView {

    int orderid();
    int barberId();
    int shopId();
    /**
     * The four ratings are floats; the two contents are Strings.
     */
    float attitude();
    float technology();
    float facilities();
    float environment();
    String dpcontent();
    String jscontent();
    void success();
    void falied();
}
