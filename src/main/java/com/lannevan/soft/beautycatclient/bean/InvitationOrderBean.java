/*
 * Holds a list of entries, each with an int orderstatus, two price strings, a servername, a long
 * ylDate and a String ylTime.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class InvitationOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int orderstatus;
        /**
         * Both price and serverprice are Strings, so neither can be used in arithmetic without
         * parsing.
         */
        private String price;
        private String servername;
        private String serverprice;
        private long ylDate;
        private String ylTime;

        public int getOrderstatus() {
            return orderstatus;
        }

        public String getPrice() {
            return price;
        }

        public String getServername() {
            return servername;
        }

        public String getServerprice() {
            return serverprice;
        }

        public long getYlDate() {
            return ylDate;
        }

        public String getYlTime() {
            return ylTime;
        }
    }
}
