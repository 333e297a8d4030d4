/*
 * Supplies an id and receives an OrderPayWxBean on success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.OrderPayWxBean;

public interface PayWxView {
    int id();
    void success(OrderPayWxBean orderPayWxBean);
    void falied();
}
