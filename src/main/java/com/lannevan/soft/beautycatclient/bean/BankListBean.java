/*
 * A response whose data is a list of card entries. Each entry has text fields and an int id. The
 * class has only getters, so nothing here writes the fields; they are filled from outside.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class BankListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bankattr;
        private String bankcard;
        private String bankname;
        private String cardm;
        /**
         * The only numeric field; every other field of an entry is text.
         */
        private int id;
        private String iskeep;

        public String getBankattr() {
            return bankattr;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getBankname() {
            return bankname;
        }

        public String getCardm() {
            return cardm;
        }

        public int getId() {
            return id;
        }

        public String getIskeep() {
            return iskeep;
        }
    }
}
