/*
 * Pairs each whole-day booking state with its integer code, 0 or 1, returned by getValue.
 */
package com.lannevan.soft.beautycatclient.ConstantValues;

public enum BespeakAllStatus{
    /*
     * 0--可以预约,
     * 1--全天不可预约返回
     */
    全天可以预约(0),
    全天不可以预约(1);

    private Integer value;

    BespeakAllStatus(int rv) {
        this.value = rv;
    }

    public Integer getValue() {
        return value;
    }
}
