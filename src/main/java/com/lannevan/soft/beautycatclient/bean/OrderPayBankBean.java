/*
 * Same shape as OrderPayAliBean: a single String data field over BaseBean.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderPayBankBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
