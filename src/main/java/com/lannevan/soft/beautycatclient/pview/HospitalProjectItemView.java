/*
 * Keyed by a single appHospitalServerid rather than a hospital id; success delivers a
 * HospitalProjectItemBean, else falied.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.HospitalProjectItemBean;

public interface HospitalProjectItemView {

    int appHospitalServerid();
    void success(HospitalProjectItemBean hospitalProjectItemBean);
    void falied();
}
