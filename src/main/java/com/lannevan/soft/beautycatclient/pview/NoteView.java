/*
 * Supplies a cardid; success and falied carry no data, only the outcome.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface NoteView {

    int cardid();
    void success();
    void falied();
}
