/*
 * Holds a list of order summaries and adds that list to whatever it inherits from BaseBean. Each
 * DataBean entry has twenty-one fields, all set and read through plain accessors without checks.
 * Several values in an entry are Strings: ordersActualpay, ordersdiscountpay, ordersCancelreason
 * and ordersCreateTime. Since ordersServicepay is a double and ylDate a long, any arithmetic or
 * date handling on an entry needs the string fields to be parsed first.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class OrderListBean extends BaseBean {

    /**
     * Null until setData runs, which is not the same as an empty list, so code that iterates it
     * must handle both cases. The list is held by reference, so changes made through the returned
     * list affect this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class for one order entry. Unlike the detail beans, it has no shop address,
     * cover or coordinates.
     */
    public static class DataBean {
        private int barberid;
        private String barberName;
        private String barberPhone;
        /**
         * A String. Parsing it with Double.parseDouble throws NumberFormatException on non-numeric
         * text and NullPointerException when the field was never set.
         */
        private String ordersActualpay;
        private String ordersCancelreason;
        private String ordersCode;
        /**
         * A String here, whereas the detail beans hold the same value as a long, so converting it
         * requires parsing.
         */
        private String ordersCreateTime;
        private int ordersId;
        private String serverid;
        private int shopid;
        private int ordersStatus;
        private String peopleImage;
        private String peopleName;
        private String peoplePhone;
        private String project;
        private String shopName;
        /**
         * A long that starts at 0 while ylTime stays null, so an entry with neither set shows a
         * zero date and no time.
         */
        private long ylDate;
        private String ylTime;
        /**
         * The only amount in this entry typed as a double. It starts at 0.0 when never set.
         */
        private double ordersServicepay;
        private String ordersdiscountpay;
        private String remark;

        public String getServerid() {
            return serverid;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public int getBarberid() {
            return barberid;
        }

        public void setBarberid(int barberid) {
            this.barberid = barberid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getOrdersId() {
            return ordersId;
        }

        public void setOrdersId(int ordersId) {
            this.ordersId = ordersId;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public String getPeopleImage() {
            return peopleImage;
        }

        public void setPeopleImage(String peopleImage) {
            this.peopleImage = peopleImage;
        }

        public String getPeoplePhone() {
            return peoplePhone;
        }

        public void setPeoplePhone(String peoplePhone) {
            this.peoplePhone = peoplePhone;
        }

        public String getBarberName() {
            return barberName;
        }

        public void setBarberName(String barberName) {
            this.barberName = barberName;
        }

        public String getBarberPhone() {
            return barberPhone;
        }

        public void setBarberPhone(String barberPhone) {
            this.barberPhone = barberPhone;
        }

        public String getOrdersCode() {
            return ordersCode;
        }

        public void setOrdersCode(String ordersCode) {
            this.ordersCode = ordersCode;
        }

        public int getOrdersStatus() {
            return ordersStatus;
        }

        public void setOrdersStatus(int ordersStatus) {
            this.ordersStatus = ordersStatus;
        }

        public String getOrdersCreateTime() {
            return ordersCreateTime;
        }

        public void setOrdersCreateTime(String ordersCreateTime) {
            this.ordersCreateTime = ordersCreateTime;
        }

        public String getOrdersActualpay() {
            return ordersActualpay;
        }

        public void setOrdersActualpay(String ordersActualpay) {
            this.ordersActualpay = ordersActualpay;
        }

        public String getOrdersCancelreason() {
            return ordersCancelreason;
        }

        public void setOrdersCancelreason(String ordersCancelreason) {
            this.ordersCancelreason = ordersCancelreason;
        }

        public long getYlDate() {
            return ylDate;
        }

        public void setYlDate(long ylDate) {
            this.ylDate = ylDate;
        }

        public String getYlTime() {
            return ylTime;
        }

        public void setYlTime(String ylTime) {
            this.ylTime = ylTime;
        }

        /**
         * Returns the discount as text, exactly as stored, and null means it was never set.
         */
        public String getOrdersdiscountpay() {
            return ordersdiscountpay;
        }

        public void setOrdersdiscountpay(String ordersdiscountpay) {
            this.ordersdiscountpay = ordersdiscountpay;
        }

        public double getOrdersServicepay() {
            return ordersServicepay;
        }

        public void setOrdersServicepay(double ordersServicepay) {
            this.ordersServicepay = ordersServicepay;
        }

        /**
         * Returns null when no remark was set, so callers that display it need their own fallback.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
