/*
 * Holds a code, a result code and an Intent, all fixed at construction, with no setters.
 */
package com.lannevan.soft.beautycatclient.bean;

import android.content.Intent;

public class MainPushBean {
    private int code;
    private Intent data;
    private int resultCode;

    /**
     * The parameter order is code, resultCode, data, as in Activity.onActivityResult, not the
     * field order.
     */
    public MainPushBean(int code, int resultCode, Intent data) {
        this.code = code;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
