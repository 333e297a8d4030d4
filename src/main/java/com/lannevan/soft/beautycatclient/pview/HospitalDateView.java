/*
 * Supplies a hospital id with a year and month as separate ints, and receives a HospitalDateBean
 * on success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalDateBean;

public interface HospitalDateView {

    int hospitalId();
    int year();
    int month();
    void success(HospitalDateBean hospitalDateBean);
    void falied();
}
