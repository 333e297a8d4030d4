/*
 * Holds a single order record and adds one DataBean to whatever it inherits from BaseBean. The
 * DataBean declares the same twenty-five fields as OrderDetailBean.DataBean, with the same types
 * except ordersdiscountpay, which is a String here instead of a double. All methods are plain
 * accessors that store and return values unchecked. Copying between the two beans can therefore go
 * field by field, except for the discount, which needs parsing or formatting.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderNewBean extends BaseBean {

    /**
     * Null until setData runs. getData() returns the stored reference, so callers must check it
     * for null before reading the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class whose numeric fields default to 0 or 0.0 and whose string fields
     * default to null. For example, an unset ordersId reads as 0 and an unset shopName as null.
     */
    public static class DataBean {
        private String barberName;
        private String barberPhone;
        private int barberid;
        /**
         * A double, while ordersdiscountpay below is a String, so subtracting the discount from
         * another amount first needs Double.parseDouble, which throws on null or non-numeric text.
         */
        private double ordersActualpay;
        private int ordersCancelreason;
        private String ordersCode;
        private long ordersCreateTime;
        private int ordersId;
        private double ordersServicepay;
        private int ordersStatus;
        /**
         * Kept as text: a value such as "5.5" parses to 5.5, while null makes Double.parseDouble
         * throw.
         */
        private String ordersdiscountpay;
        private String peopleImage;
        private String peopleName;
        private String peoplePhone;
        private String project;
        private String remark;
        /**
         * A String, while barberid and shopid are ints, so comparing it with a numeric id needs a
         * conversion.
         */
        private String serverid;
        private String shopAddress;
        private String shopName;
        private String shopcover;
        private int shopid;
        /**
         * Both coordinates default to 0.0, so a record with no location reads as the point 0,0
         * instead of failing.
         */
        private double shoplatitude;
        private double shoplongitude;
        private long ylDate;
        private String ylTime;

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

        public String getServerid() {
            return serverid;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public String getShopcover() {
            return shopcover;
        }

        public void setShopcover(String shopcover) {
            this.shopcover = shopcover;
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

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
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

        /**
         * Returns the status as an int, exactly as stored, and no range or set of allowed values
         * is enforced here.
         */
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
         * Returns 0 for an unset date, and getYlTime returns null in that same case.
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

        public String getOrdersdiscountpay() {
            return ordersdiscountpay;
        }

        public void setOrdersdiscountpay(String ordersdiscountpay) {
            this.ordersdiscountpay = ordersdiscountpay;
        }

        /**
         * Returns 0.0 if the service amount was never set.
         */
        public double getOrdersServicepay() {
            return ordersServicepay;
        }

        public void setOrdersServicepay(double ordersServicepay) {
            this.ordersServicepay = ordersServicepay;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Stores the remark as given, including null.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
