/*
 * Supplies the same hospitalOrderId input as HospitalPayWxBackView but receives a
 * HospitalPayWxBean on success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalPayWxBean;

public interface HospitalPayWxView {

    int hospitalOrderId();
    void success(HospitalPayWxBean hospitalPayWxBean);
    void falied();
}
