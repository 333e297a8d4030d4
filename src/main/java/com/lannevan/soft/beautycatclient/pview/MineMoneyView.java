/*
 * Takes no inputs; reports a MineMoneyBean through success, or falied with nothing attached.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MineMoneyBean;

public interface MineMoneyView {

    void success(MineMoneyBean mineMoneyBean);
    void falied();
}
