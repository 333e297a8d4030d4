/*
 * Supplies uuid, objName, objType and pageNum, and receives a MainListBean via mainListSuccess, or
 * falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MainListBean;

public interface MainListView {

    String uuid();
    String objName();
    int pageNum();
    int objType();
    void mainListSuccess(MainListBean mainListBean);
    void falied();
}
