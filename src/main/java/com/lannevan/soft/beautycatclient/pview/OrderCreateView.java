/*
 * Collects yldate and yltime strings, int shop, barber and work ids, a string serverid and a
 * double price, and receives an OrderCreateBean on success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.OrderCreateBean;

public interface OrderCreateView {
    String yldate();
    String yltime();
    int shopid();
    int barberid();
    String servername();
    String serverid();
    String remark();
    double price();
    int workid();
    void success(OrderCreateBean orderCreateBean);
    void falied();
}
