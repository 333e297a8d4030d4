/*
 * Declares a single callback, txt, which receives a text string; there are no inputs or failure
 * path.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface OwnView {

    void txt(String text);
}
