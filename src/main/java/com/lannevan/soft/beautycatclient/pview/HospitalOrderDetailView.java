/*
 * Supplies one order id and receives a HospitalOrderDetailBean on success, or falied with no
 * detail.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalOrderDetailBean;

public interface HospitalOrderDetailView {

    int orderId();
    void success(HospitalOrderDetailBean hospitalOrderDetailBean);
    void falied();
}
