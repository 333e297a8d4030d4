/*
 * Supplies orederId and an iskeep flag string, and receives an OrderPayBankBean on success, or
 * falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.OrderPayBankBean;

public interface OrderbankPayView {

    /**
     * Y 同意保留会员
     * N不同意保留会员
     * */
    String iskeep();
    int orederId();
    void success(OrderPayBankBean orderPayBankBean);
    void falied();
}
