/*
 * Adds one String data field to BaseBean, null when not assigned.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderPayAliBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
