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
    /** 1 when the user chose to rate anonymously, else 0. */
    int anonymous();
    void success();
    void falied();
}
