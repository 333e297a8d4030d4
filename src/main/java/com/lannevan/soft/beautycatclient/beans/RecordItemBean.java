/*
 * Holds a single string, recorde, which is null until set. It is the element type of RecordBean's
 * list.
 */
package com.lannevan.soft.beautycatclient.beans;

public class RecordItemBean {
    private String recorde;

    public String getRecorde() {
        return recorde;
    }

    public void setRecorde(String recorde) {
        this.recorde = recorde;
    }
}
