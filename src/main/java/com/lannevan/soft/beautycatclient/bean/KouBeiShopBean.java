/*
 * Holds a flat list of entries with dpcontent text, two ints named environment and facilities, a
 * user image, a user name and a String createtime. Unlike in KouBeiBean, data is the list itself.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class KouBeiShopBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createtime;
        private String dpcontent;
        /**
         * This int and facilities read 0 when unset, which cannot be told from a real 0.
         */
        private int environment;
        private int facilities;
        private String userimage;
        private String username;

        public String getCreatetime() {
            return createtime;
        }

        public String getDpcontent() {
            return dpcontent;
        }

        public int getEnvironment() {
            return environment;
        }

        public int getFacilities() {
            return facilities;
        }

        public String getUserimage() {
            return userimage;
        }

        public String getUsername() {
            return username;
        }
    }
}
