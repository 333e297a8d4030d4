/*
 * Holds a status with a list of SerDay time entries; status is a boxed Integer, so it can be null,
 * and unboxing it into an int would then throw.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class SerDate {
    private Integer status;
    private List<SerDay> times;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<SerDay> getTimes() {
        return times;
    }

    public void setTimes(List<SerDay> times) {
        this.times = times;
    }
}
