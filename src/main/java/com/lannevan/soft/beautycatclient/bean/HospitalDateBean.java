/*
 * Keeps data as a list of boxed Integer values; unboxing a null element throws
 * NullPointerException.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class HospitalDateBean extends BaseBean {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
