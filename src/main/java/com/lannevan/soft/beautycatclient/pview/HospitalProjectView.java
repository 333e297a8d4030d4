/*
 * Supplies a hospitalId and receives a HospitalProjectBean through success, or a falied call
 * carrying nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalProjectBean;

public interface HospitalProjectView {

    int hospitalId();
    void success(HospitalProjectBean hospitalProjectBean);
    void falied();
}
