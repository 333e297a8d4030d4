/*
 * Supplies a time string and barberId, and receives a TimeListBean via timeListSuccess, or
 * timeListFalied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.TimeListBean;

public interface TimeListView {

    String time();
    int barberId();
    void timeListSuccess(TimeListBean timeListBean);
    void timeListFalied();
}
