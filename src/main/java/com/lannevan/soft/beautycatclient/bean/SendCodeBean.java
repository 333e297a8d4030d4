/*
 * Carries one string under data, readable through its getter but not settable.
 */
package com.lannevan.soft.beautycatclient.bean;

public class SendCodeBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
