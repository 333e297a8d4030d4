/*
 * Holds a time range and its limits: begin and end strings, maxdate and minute ints, a flag and a
 * Date. None of these values are checked or related to each other here. Being Serializable, every
 * field, including the Date, is written by default serialization.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.io.Serializable;
import java.util.Date;

public class SysTimeInfo implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read or change them without the
     * accessors.
     */
    String begin;
    String end;
    int maxdate;
    int minute;
    boolean isbigend;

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

    /**
     * Returns the stored Date object itself. Changing it from outside also changes this instance.
     */
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * The Date set through setTime is kept by reference, and it is null until then.
     */
    Date time;
}
