/*
 * Callback with two no-argument hooks, okClick and cancleClick, for implementers to fill in.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface DialogCallback {
    void okClick();

    void cancleClick();
}
