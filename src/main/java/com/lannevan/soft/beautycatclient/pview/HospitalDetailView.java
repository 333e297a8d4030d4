/*
 * Supplies one hospitalId and gets back a HospitalDetailBean through success, or a bare falied
 * call.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalDetailBean;

public interface HospitalDetailView {

    int hospitalId();
    void success(HospitalDetailBean hospitalDetailBean);
    void falied();
}
