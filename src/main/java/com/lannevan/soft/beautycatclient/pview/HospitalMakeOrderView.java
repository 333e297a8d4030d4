/*
 * Collects order fields of mixed types, with price, maketime and userid as strings but serverid
 * and hospitalid as ints, and receives a HospitalMakeOrderBean on success.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalMakeOrderBean;

public interface HospitalMakeOrderView {

    String nickname();
    String mobile();
    String maketime();
    String userid();
    String price();
    int serverid();
    String servername();
    int hospitalid();
    void success(HospitalMakeOrderBean hospitalMakeOrderBean);
    void falied();
}
