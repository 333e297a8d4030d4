/*
 * Takes no inputs; a ShopConfigBean arrives through success, otherwise falied is called.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.ShopConfigBean;

public interface ShopConfigView {

    void success(ShopConfigBean shopConfigBean);
    void falied();
}
