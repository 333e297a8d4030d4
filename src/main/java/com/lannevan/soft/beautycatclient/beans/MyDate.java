/*
 * Groups a date string and a name with a SysTimeInfo object; all three are stored and returned as
 * given, and the date is never parsed.
 */
package com.lannevan.soft.beautycatclient.beans;

public class MyDate {
    private String date;
    private String name;
    private SysTimeInfo sysTimeInfo;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SysTimeInfo getSysTimeInfo() {
        return sysTimeInfo;
    }

    public void setSysTimeInfo(SysTimeInfo sysTimeInfo) {
        this.sysTimeInfo = sysTimeInfo;
    }
}
