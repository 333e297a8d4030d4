/*
 * Callback that passes a list position together with an ImageItem through delcallback.
 */
package com.lannevan.soft.beautycatclient.utlis;

import com.lannevan.soft.beautycatclient.beans.ImageItem;

public interface DelImgsCallBack {
    void delcallback(int position, ImageItem imageItem);
}
