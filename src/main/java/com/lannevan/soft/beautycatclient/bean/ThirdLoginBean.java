/*
 * A third-party login reply: BaseBean's fields plus one read-only string, data.
 */
package com.lannevan.soft.beautycatclient.bean;

public class ThirdLoginBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
