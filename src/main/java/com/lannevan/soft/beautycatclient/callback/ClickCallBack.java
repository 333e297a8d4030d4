/*
 * One-method callback that passes an int value to whoever implements it.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface ClickCallBack {
    void click(int num);
}
