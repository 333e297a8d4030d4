/*
 * Single-method callback that hands one int position to its implementer.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface BankListCallBack {
    void click(int position);
}
