/*
 * Supplies content, a path string and pushType; both callbacks report only the outcome.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface PushView {

    String content();
    String path();
    int pushType();
    void success();
    void falied();
}
