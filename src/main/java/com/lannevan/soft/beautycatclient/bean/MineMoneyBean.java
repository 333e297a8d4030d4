/*
 * Wraps one DataBean of three String values: ktxmoney, ljmoney and usernum. Numeric use needs
 * parsing, and getData returns null when no DataBean was assigned.
 */
package com.lannevan.soft.beautycatclient.bean;

public class MineMoneyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ktxmoney;
        private String ljmoney;
        private String usernum;

        public String getKtxmoney() {
            return ktxmoney;
        }

        public String getLjmoney() {
            return ljmoney;
        }

        public String getUsernum() {
            return usernum;
        }
    }
}
