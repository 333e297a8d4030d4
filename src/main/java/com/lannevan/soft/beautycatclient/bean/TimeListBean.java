/*
 * Lists entries that pair an ylTime string with an int status, read through getters only.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class TimeListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status reads 0 if never filled.
         */
        private int status;
        private String ylTime;

        public int getStatus() {
            return status;
        }

        public String getYlTime() {
            return ylTime;
        }
    }
}
