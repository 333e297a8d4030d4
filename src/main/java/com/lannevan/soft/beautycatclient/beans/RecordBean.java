/*
 * Wraps a list of RecordItemBean. The list starts empty, not null, until setData replaces it.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.ArrayList;
import java.util.List;

public class RecordBean {
    private List<RecordItemBean> data = new ArrayList();

    public List<RecordItemBean> getData() {
        return data;
    }

    /**
     * Stores the given list by reference, including null.
     */
    public void setData(List<RecordItemBean> data) {
        this.data = data;
    }
}
