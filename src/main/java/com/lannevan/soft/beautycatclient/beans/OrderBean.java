/*
 * Holds a list of orders: the outer object only keeps the list, and each DataBean is a flat record
 * of one order's buyer, contacts, artificer, shop, service and payment details. Every field is set
 * and read as given; nothing is computed, checked or converted between fields. Amounts, dates and
 * ids all stay as Strings here, so callers do any parsing or formatting themselves.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class OrderBean {
    /**
     * Null until setData runs, so code that iterates it needs a null check as well as an empty
     * check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row; static nested, so list elements are built independently of any OrderBean
     * instance.
     */
    public static class DataBean {
        /**
         * actualpay is text, not a number: summing or comparing payments needs parsing first, and
         * a null or non-numeric value would fail that step.
         */
        private String actualpay;
        /**
         * addorderdate and servicedate are kept as unparsed strings in whatever format the setter
         * received.
         */
        private String addorderdate;
        private String address;
        private String artificerimg;
        private String artificername;
        private String buyerid;
        private String code;
        private String contacts;
        /**
         * id is a String in this list record, while the detail record in OrederDetailNewBean
         * stores its id as an int, so moving between the two needs a conversion.
         */
        private String id;
        private String nickname;
        /**
         * ordertype, scavengingstate and status are ints that read 0 when never set, so a sent 0
         * and a missing value look the same.
         */
        private int ordertype;
        private String phone;
        private int scavengingstate;
        private String servicecontent;
        private String servicedate;
        private String shopaddress;
        private String shopid;
        private int status;

        public String getActualpay() {
            return actualpay;
        }

        public void setActualpay(String actualpay) {
            this.actualpay = actualpay;
        }

        public String getAddorderdate() {
            return addorderdate;
        }

        public void setAddorderdate(String addorderdate) {
            this.addorderdate = addorderdate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArtificerimg() {
            return artificerimg;
        }

        public void setArtificerimg(String artificerimg) {
            this.artificerimg = artificerimg;
        }

        public String getArtificername() {
            return artificername;
        }

        public void setArtificername(String artificername) {
            this.artificername = artificername;
        }

        public String getBuyerid() {
            return buyerid;
        }

        public void setBuyerid(String buyerid) {
            this.buyerid = buyerid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getScavengingstate() {
            return scavengingstate;
        }

        public void setScavengingstate(int scavengingstate) {
            this.scavengingstate = scavengingstate;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public void setServicecontent(String servicecontent) {
            this.servicecontent = servicecontent;
        }

        public String getServicedate() {
            return servicedate;
        }

        public void setServicedate(String servicedate) {
            this.servicedate = servicedate;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
