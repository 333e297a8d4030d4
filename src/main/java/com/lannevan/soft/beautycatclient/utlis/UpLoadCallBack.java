/*
 * Callback contract with one method that receives a file URL.
 */
package com.lannevan.soft.beautycatclient.utlis;

public interface UpLoadCallBack {
    void delfile(String url);
}
