/*
 * Supplies an id and receives an OrderPayAliBean on success, or falied with no detail.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.OrderPayAliBean;

public interface OrderAliPayView {

    int id();
    void success(OrderPayAliBean orderPayBean);
    void falied();
}
