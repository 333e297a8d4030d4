/*
 * Callback pair for outcomes whose success and failure payloads share one type.
 */
package com.lannevan.soft.beautycatclient.bill;

public interface Acction<T> {
    void ok(T data);
    void err(T data);
}
