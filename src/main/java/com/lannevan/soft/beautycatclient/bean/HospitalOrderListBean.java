/*
 * Holds a list of order entries with the same fields as HospitalOrderDetailBean.DataBean, except
 * that each has an int id and no price.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class HospitalOrderListBean extends BaseBean {
    private List<DataBean> data;

    /**
     * Returns the stored list, or null when none was assigned; callers iterating it must check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String hospitalname;
        /**
         * The one field this entry has that the detail bean lacks; it is 0 when never assigned.
         */
        private int id;
        private long maketime;
        private String mobile;
        private String nickname;
        private int paystatus;
        private String servername;
        private String userimage;
        private String username;

        public String getCode() {
            return code;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public int getId() {
            return id;
        }

        public long getMaketime() {
            return maketime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public String getServername() {
            return servername;
        }

        public String getUserimage() {
            return userimage;
        }

        public String getUsername() {
            return username;
        }
    }
}
