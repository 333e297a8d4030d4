/*
 * Supplies name, type, idcard, phone and bank fields for an account, and gets a MoneyBindBean
 * through bindSuccess, or a bare bindFalied call with no detail.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.MoneyBindBean;

public interface MoneyBindView {

    void bindSuccess(MoneyBindBean moneyBindBean);
    void bindFalied();

    /**支付的名字*/
    String name();
    /**
     *1 支付宝
     * 2 微信
     * 3 银行卡
     * */
    int type();
    /**身份证号码*/
    String idcard();

    /**支付宝账号*/
    String phone();

    /**微信账号*/
    String bankcard();

    /**银行卡名称*/
    String banknm();

    String bankattr();


}
