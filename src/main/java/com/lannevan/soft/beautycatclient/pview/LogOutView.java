/*
 * Takes no inputs and reports only the result through logOutSuccess or logOutFalied.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface LogOutView {

    void logOutSuccess();
    void logOutFalied();
}
