/*
 * Supplies one video File; videoSuccess returns a msg string, falied carries nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import java.io.File;

public interface UserVideoView {

    File video();
    void videoSuccess(String msg);
    void falied();
}
