/*
 * Models one selectable day for booking: a date and a day label, two status enums from
 * ConstantValues, a status text and a selection flag. Plain setters fill it, and toString turns
 * the whole object into JSON through fastjson, which reads it through its getters.
 */
package com.lannevan.soft.beautycatclient.beans;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycatclient.ConstantValues.BespeakAllStatus;
import com.lannevan.soft.beautycatclient.ConstantValues.BespeakStatus;

public class MyDay {
    private BespeakAllStatus allstatus;
    private String date;
    private String day;
    private BespeakStatus status;
    private String statusst;
    /**
     * isselect defaults to false; because the getter is named isIsselect, the bean property, and
     * so the JSON key, is isselect.
     */
    private boolean isselect;

    public BespeakAllStatus getAllstatus() {
        return allstatus;
    }

    public void setAllstatus(BespeakAllStatus allstatus) {
        this.allstatus = allstatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public BespeakStatus getStatus() {
        return status;
    }

    public void setStatus(BespeakStatus status) {
        this.status = status;
    }

    public String getStatusst() {
        return statusst;
    }

    public void setStatusst(String statusst) {
        this.statusst = statusst;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    /** The day as JSON: the booking screens pass it on as text and parse it back (extra "myday"). */
    @Override
    public String toString() {
        // fastjson leaves out null fields by default, so an unset status or statusst is absent
        // from the text and comes back null when parsed.
        return JSON.toJSONString(this);
    }
}
