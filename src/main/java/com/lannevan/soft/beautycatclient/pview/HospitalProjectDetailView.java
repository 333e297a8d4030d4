/*
 * Needs both a hospitalId and a hospitalMenuid as inputs, and receives a HospitalProjectDetailBean
 * on success or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalProjectDetailBean;

public interface HospitalProjectDetailView {

    int hospitalId();
    int hospitalMenuid();
    void success(HospitalProjectDetailBean hospitalProjectDetailBean);
    void falied();
}
