package com.lannevan.soft.beautycatclient.ConstantValues;

/**
 * getValue returns the numeric code: 0 for 理发师, 1 for 爱美屋.
 */
public enum WebTypeValues {
    /*
     * 0--理发师
     * 1--爱美屋
     */
    理发师(0), 爱美屋(1);

    private Integer value;

    WebTypeValues(int rv) {
        this.value = rv;
    }

    public Integer getValue() {
        return value;
    }
}
