/*
 * Callback pair whose success and failure payloads may have different types.
 */
package com.lannevan.soft.beautycatclient.bill;

public interface AcctionEx<T,T1> {
    void ok(T data);
    void err(T1 data);
}
