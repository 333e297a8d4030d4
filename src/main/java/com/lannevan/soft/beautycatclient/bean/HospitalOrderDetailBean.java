/*
 * Holds one order record with hospital, user, service, price and pay status fields. Compared with
 * an entry of HospitalOrderListBean, it has a price but no id, so no order id can be read from
 * this bean.
 */
package com.lannevan.soft.beautycatclient.bean;

public class HospitalOrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String hospitalname;
        private long maketime;
        private String mobile;
        private String nickname;
        /**
         * An int that reads 0 when not assigned, so 0 cannot be told apart from a missing value.
         */
        private int paystatus;
        /**
         * A String, so it must be parsed before any arithmetic.
         */
        private String price;
        private String servername;
        private String userimage;
        private String username;

        public String getCode() {
            return code;
        }

        public String getHospitalname() {
            return hospitalname;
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

        public String getPrice() {
            return price;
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
