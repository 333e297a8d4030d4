/*
 * Supplies type, a time string and a page number, and receives a MoneyRecordBean via success, or
 * falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MoneyRecordBean;

public interface MoneyRecordView {

    /**
     * 1  大美币
     * 2  辣度币
     * 3  现金券
     * */
    int type();
    String time();
    int page();
    void success(MoneyRecordBean moneyRecordBean);
    void falied();
}
