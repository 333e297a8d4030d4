/*
 * Only exposes lag and uuid values; it declares no success or failure callback.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface LanguageView {

    int lag();
    String uuid();
}
