/*
 * Supplies only a page number; results come as a HospitalListBean on success, otherwise falied.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalListBean;

public interface HospitalListView {

    int page();
    void success(HospitalListBean hospitalListBean);
    void falied();
}
