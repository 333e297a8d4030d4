/*
 * Adds a single String data field to BaseBean, null when unset.
 */
package com.lannevan.soft.beautycatclient.bean;

public class CodeBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
