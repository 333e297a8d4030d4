/*
 * Supplies ordersid, an int chargebackreason and a remark; both callbacks carry no data.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface OrderTuiView {

    int ordersid();
    int chargebackreason();
    String remark();
    void success();
    void falied();
}
