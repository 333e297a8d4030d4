/*
 * Supplies a bannerId and receives a KouBeiBean on success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.KouBeiBean;

public interface KouBeiView {

    int bannerId();
    void success(KouBeiBean kouBeiBean);
    void falied();
}
