/*
 * Supplies a workId and receives a WorkIntroBean on success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.WorkIntroBean;

public interface WorkIntroView {

    int workId();
    void success(WorkIntroBean workIntroBean);
    void falied();
}
