/*
 * Callback with one delete handler, given the int position to remove.
 */
package com.lannevan.soft.beautycatclient.callback;

public interface UpImgCallBack {
    void delete(int position);
}
