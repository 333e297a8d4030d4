/*
 * Lists service entries of price, name and id, read through getters, plus a check flag that
 * callers can set.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class WorkProjectBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double price;
        private String servername;
        private String serviceid;
        /**
         * Starts false and is the only field with a setter, so it is the one value callers can
         * change per entry.
         */
        private boolean check;

        public double getPrice() {
            return price;
        }

        public String getServername() {
            return servername;
        }

        public String getServiceid() {
            return serviceid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
