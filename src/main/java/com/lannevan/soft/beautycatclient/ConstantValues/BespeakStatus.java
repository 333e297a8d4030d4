/*
 * Pairs five booking-slot states with integer codes from -2 to 2, returned by getValue; the
 * expired and free states use the negative codes.
 */
package com.lannevan.soft.beautycatclient.ConstantValues;

public enum BespeakStatus {
    /*
     * 0--已取消
     * 1--已预约
     * 2--不可预约
     * -1--已过期
     * -2--空闲
     */
    已取消(0), 已预约(1), 不可预约(2), 过期(-1), 空闲(-2);

    private Integer value;

    BespeakStatus(int rv) {
        this.value = rv;
    }

    public Integer getValue() {
        return value;
    }
}
