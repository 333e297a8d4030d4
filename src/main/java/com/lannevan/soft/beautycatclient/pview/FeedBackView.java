/*
 * Supplies only the content text; success and falied both carry no payload.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface FeedBackView {

    String content();
    void success();
    void falied();
}
