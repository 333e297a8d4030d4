/*
 * Single callback that receives one result, with no separate failure path.
 */
package com.lannevan.soft.beautycatclient.bill;

public interface AcctionEx1<T> {
    void callback(T data);
}
