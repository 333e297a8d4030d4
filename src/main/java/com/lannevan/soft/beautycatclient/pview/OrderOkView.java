/*
 * Supplies the id as a String, not an int, and receives an OrderOkBean on success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.OrderOkBean;

public interface OrderOkView {

    String id();
    void success(OrderOkBean orderOkBean);
    void falied();
}
