/*
 * Holds a list of entries that each carry only a cover string and an int id; the id is 0 when
 * unset.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class HospitalListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private int id;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }
    }
}
