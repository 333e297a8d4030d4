/*
 * Callback with two methods, call1 and call2, each passing one string.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface HuifuCallBack {
    void call1(String huifu);
    void call2(String huifu);
}
