/*
 * Wraps a bare list of strings under data, read through one getter.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class SearchHistoryBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
