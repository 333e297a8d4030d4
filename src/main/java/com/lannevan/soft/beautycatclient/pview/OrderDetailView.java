/*
 * Supplies an id and receives an OrderDetailBean through success, or falied with no payload.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.OrderDetailBean;

public interface OrderDetailView {

    int id();
    void success(OrderDetailBean orderDetailBean);
    void falied();
}
