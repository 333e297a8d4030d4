/*
 * Needs no input; the outcome arrives as a BankListBean via listSucess, or as a bare falied call.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.BankListBean;

public interface BankListView {

    void listSucess(BankListBean bankListBean);
    void falied();
}
