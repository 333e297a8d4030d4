/*
 * Keeps data as a primitive int, so an absent value reads as 0, the same as a real 0.
 */
package com.lannevan.soft.beautycatclient.bean;

public class HospitalMakeOrderBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
