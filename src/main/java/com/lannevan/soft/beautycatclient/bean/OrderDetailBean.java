/*
 * Holds one order's details: an integer code, a message, a status string and a nested DataBean of
 * twenty-five fields. Those fields cover the order, its people, the barber, the shop with its
 * coordinates, and its amounts. Every method is a plain accessor, so values are stored and
 * returned without checks or conversion. In OrderListBean entries several of the same values are
 * Strings, while here the amounts are doubles and the creation time and ylDate are longs, so
 * moving values between the two beans needs type conversion.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderDetailBean {
    private int code;
    /**
     * Null until setData runs, so callers must check it before reading any detail.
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
     * A static nested class. Until the setters run, numeric fields read 0 or 0.0 and string fields
     * read null, so an unset id, status or amount looks the same as a real zero.
     */
    public static class DataBean {
        private String barberName;
        private String barberPhone;
        private int barberid;
        /**
         * ordersActualpay, ordersServicepay and ordersdiscountpay are three separate doubles. No
         * method here computes one from the others, so any total must be worked out by the caller.
         */
        private double ordersActualpay;
        /**
         * An int here, while the field of the same name in OrderListBean.DataBean is a String.
         */
        private int ordersCancelreason;
        private String ordersCode;
        /**
         * A long, and ylDate below is also a long while ylTime is a String, so the date and time
         * parts are held in different types and the caller must combine them.
         */
        private long ordersCreateTime;
        private int ordersId;
        private double ordersServicepay;
        private int ordersStatus;
        private double ordersdiscountpay;
        private String peopleImage;
        private String peopleName;
        private String peoplePhone;
        private String project;
        private String remark;
        /**
         * Held as a String even though barberid and shopid are ints.
         */
        private String serverid;
        private String shopAddress;
        private String shopName;
        private String shopcover;
        private int shopid;
        /**
         * Latitude and longitude are separate doubles that both default to 0.0, so an unset shop
         * location reads as the point 0,0 rather than as missing.
         */
        private double shoplatitude;
        private double shoplongitude;
        private long ylDate;
        private String ylTime;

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

        public String getShopcover() {
            return shopcover;
        }

        public void setShopcover(String shopcover) {
            this.shopcover = shopcover;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public double getShoplongitude() {
            return shoplongitude;
        }

        public void setShoplongitude(double shoplongitude) {
            this.shoplongitude = shoplongitude;
        }

        public double getShoplatitude() {
            return shoplatitude;
        }

        public void setShoplatitude(double shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public long getOrdersCreateTime() {
            return ordersCreateTime;
        }

        public void setOrdersCreateTime(long ordersCreateTime) {
            this.ordersCreateTime = ordersCreateTime;
        }

        public double getOrdersActualpay() {
            return ordersActualpay;
        }

        public void setOrdersActualpay(double ordersActualpay) {
            this.ordersActualpay = ordersActualpay;
        }

        public int getOrdersCancelreason() {
            return ordersCancelreason;
        }

        public void setOrdersCancelreason(int ordersCancelreason) {
            this.ordersCancelreason = ordersCancelreason;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from a real zero value.
         */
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
         * Returns a double here, whereas OrderNewBean.DataBean keeps the value of the same name as
         * a String.
         */
        public double getOrdersdiscountpay() {
            return ordersdiscountpay;
        }

        public void setOrdersdiscountpay(double ordersdiscountpay) {
            this.ordersdiscountpay = ordersdiscountpay;
        }

        public double getOrdersServicepay() {
            return ordersServicepay;
        }

        /**
         * Stores the value as given, without rejecting negative amounts or rounding.
         */
        public void setOrdersServicepay(double ordersServicepay) {
            this.ordersServicepay = ordersServicepay;
        }
    }
}
