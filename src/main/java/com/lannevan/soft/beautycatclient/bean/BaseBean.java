/*
 * Holds the status, numeric code and message that each subclass inherits; no setter exists for any
 * of them.
 */
package com.lannevan.soft.beautycatclient.bean;

public class BaseBean {
    private String status;
    private int code;
    private String message;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
