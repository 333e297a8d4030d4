/*
 * Supplies a uuid and a type, and receives a MainGridBean through success, or falied.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MainGridBean;

public interface MainGridView {

    void success(MainGridBean mainGridBean);
    String uuid();
    int type();
    void falied();
}
