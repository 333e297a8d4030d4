/*
 * Takes no inputs and reports either a MoneyBean through success or a bare falied.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MoneyBean;

public interface MoneyView {

    void success(MoneyBean moneyBean);
    void falied();
}
