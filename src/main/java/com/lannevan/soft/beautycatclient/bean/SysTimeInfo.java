/*
 * Plain serializable data holder with two strings, a boolean flag, two ints and a Date, read and
 * written through accessors that do no checking or conversion.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;
import java.util.Date;

public class SysTimeInfo implements Serializable {
    /**
     * These fields have package access, so code in this package can set them directly and bypass
     * the setters.
     */
    String begin;
    String end;
    boolean isbigend;
    int maxdate;
    int minute;

    /**
     * The getter returns the stored Date reference itself, and Date is mutable, so a caller that
     * changes it also changes this object.
     */
    Date time;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getMaxdate() {
        return maxdate;
    }

    public void setMaxdate(int maxdate) {
        this.maxdate = maxdate;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isIsbigend() {
        return isbigend;
    }

    public void setIsbigend(boolean isbigend) {
        this.isbigend = isbigend;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
