/*
 * Holds one card's name, number and type under data. Both the outer class and DataBean implement
 * Serializable, which lets the whole object travel as an Intent extra. Each field has a plain
 * getter and setter.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;

public class BankDisBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable along with the outer class, or serializing a BankDisBean that holds
     * it fails.
     */
    public static class DataBean implements Serializable {
        private String cardname;
        private String cardnumber;
        private String cardtype;

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }
    }
}
