/*
 * Supplies a page number and receives a HospitalOrderListBean on success; failure is signalled
 * through falied alone.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalOrderListBean;

public interface HospitalOrderListView {

    int page();
    void success(HospitalOrderListBean hospitalOrderListBean);
    void falied();
}
