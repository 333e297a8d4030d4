/*
 * Supplies a card string and gets a BankCardBean back through cardSuccess, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.BankCardBean;

public interface BankCardView {

    String card();

    void cardSuccess(BankCardBean cardBean);

    void falied();
}
