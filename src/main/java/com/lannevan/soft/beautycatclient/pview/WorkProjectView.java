/*
 * Supplies a workId and receives a WorkProjectBean through success, or falied with nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.WorkProjectBean;

public interface WorkProjectView {

    int workId();
    void success(WorkProjectBean workProjectBean);
    void falied();
}
