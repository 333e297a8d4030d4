/*
 * Declares no inputs; success and falied report only whether the call worked.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface SearchDeleteView {

    void success();
    void falied();
}
