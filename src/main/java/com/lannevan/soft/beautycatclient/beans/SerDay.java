/*
 * Pairs a yltime string with a boxed Integer status, which stays null when unset and throws
 * NullPointerException if unboxed.
 */
package com.lannevan.soft.beautycatclient.beans;

public class SerDay {
    private Integer status;
    private String yltime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getYltime() {
        return yltime;
    }

    public void setYltime(String yltime) {
        this.yltime = yltime;
    }
}
