/*
 * Holds an order result made of an integer code, a message, a status string and a nested DataBean
 * describing one order record. The DataBean has twenty-six fields, each with a plain getter and
 * setter that stores or returns the value unchecked. Many of those fields are typed as Object, so
 * they hold whatever was assigned, and callers must check the runtime type before using them. The
 * names overlap with different types: the outer code is an int and the outer status a String,
 * while DataBean.code is a String and DataBean.status is an int.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderCreateBean {

    private int code;
    /**
     * Null until setData is called, so check getData() before reading any order field.
     */
    private DataBean data;
    private String message;
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested class holding the order record itself. Primitive fields start at 0 or 0.0,
     * and every reference field, whether String or Object, starts null until its setter runs.
     */
    public static class DataBean {
        /**
         * This field and the other Object-typed fields accept any value, so a number, a string or
         * null may appear here, and a cast made without checking can throw ClassCastException.
         */
        private Object actualpay;
        /**
         * A long, unlike the Object-typed date fields such as paydate and canceldate, so it reads
         * as 0 rather than null when never set.
         */
        private long addorderdate;
        private int artificerid;
        private int buyerid;
        private Object canceldate;
        private Object cancelreason;
        /**
         * A String, separate from the int code on the enclosing bean. The two are stored
         * independently and neither is derived from the other.
         */
        private String code;
        private Object couponid;
        private Object deldate;
        private Object deluserid;
        private Object discount;
        private Object finishdate;
        private int id;
        private Object ordertype;
        private Object paydate;
        private Object paytype;
        /**
         * The only amount typed as a number. Because actualpay and discount are Object, any
         * arithmetic that combines them with price must convert them first.
         */
        private double price;
        private String remark;
        private Object scavengingstate;
        private String servicetype;
        private Object shopUserid;
        private int shopid;
        /**
         * An int, unlike the String status on the enclosing bean. 0 is both the default and a
         * possible value, so an unset status cannot be told apart from a real one.
         */
        private int status;
        private Object time;
        private Object timeid;
        private int vaildflag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBuyerid() {
            return buyerid;
        }

        public void setBuyerid(int buyerid) {
            this.buyerid = buyerid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public Object getShopUserid() {
            return shopUserid;
        }

        public void setShopUserid(Object shopUserid) {
            this.shopUserid = shopUserid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getPaytype() {
            return paytype;
        }

        public void setPaytype(Object paytype) {
            this.paytype = paytype;
        }

        public int getVaildflag() {
            return vaildflag;
        }

        public void setVaildflag(int vaildflag) {
            this.vaildflag = vaildflag;
        }

        public long getAddorderdate() {
            return addorderdate;
        }

        public void setAddorderdate(long addorderdate) {
            this.addorderdate = addorderdate;
        }

        public Object getPaydate() {
            return paydate;
        }

        public void setPaydate(Object paydate) {
            this.paydate = paydate;
        }

        public Object getDeldate() {
            return deldate;
        }

        public void setDeldate(Object deldate) {
            this.deldate = deldate;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public int getArtificerid() {
            return artificerid;
        }

        public void setArtificerid(int artificerid) {
            this.artificerid = artificerid;
        }

        public Object getTimeid() {
            return timeid;
        }

        public void setTimeid(Object timeid) {
            this.timeid = timeid;
        }

        public Object getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(Object ordertype) {
            this.ordertype = ordertype;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getCouponid() {
            return couponid;
        }

        public void setCouponid(Object couponid) {
            this.couponid = couponid;
        }

        public Object getActualpay() {
            return actualpay;
        }

        public void setActualpay(Object actualpay) {
            this.actualpay = actualpay;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public Object getFinishdate() {
            return finishdate;
        }

        public void setFinishdate(Object finishdate) {
            this.finishdate = finishdate;
        }

        public Object getCancelreason() {
            return cancelreason;
        }

        public void setCancelreason(Object cancelreason) {
            this.cancelreason = cancelreason;
        }

        public Object getCanceldate() {
            return canceldate;
        }

        public void setCanceldate(Object canceldate) {
            this.canceldate = canceldate;
        }

        public Object getDeluserid() {
            return deluserid;
        }

        public void setDeluserid(Object deluserid) {
            this.deluserid = deluserid;
        }

        public Object getScavengingstate() {
            return scavengingstate;
        }

        public void setScavengingstate(Object scavengingstate) {
            this.scavengingstate = scavengingstate;
        }

        /**
         * Like the other Object accessors here, returns exactly what was last set, or null if
         * setTime was never called.
         */
        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }
    }
}
