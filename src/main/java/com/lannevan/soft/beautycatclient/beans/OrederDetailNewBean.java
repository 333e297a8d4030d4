/*
 * Holds the full detail of a single order: the outer object keeps one DataBean, which in turn may
 * hold a UserConponBean. The record covers payment amounts, buyer and contact data, artificer and
 * shop data, service content and date, several free-text reason and reply fields, and int codes
 * for order type and state. Values pass through setters and getters unchanged; nothing is derived,
 * checked or kept in step between fields.
 */
package com.lannevan.soft.beautycatclient.beans;

public class OrederDetailNewBean {
    /**
     * A single object rather than a list; null until setData is called, so getData().getId() on an
     * unset wrapper throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested record of one order; unlike the list record in OrderBean, actualpay and price
     * are doubles and id is an int here.
     */
    public static class DataBean {
        /**
         * actualpay and price are independent doubles that no code here links, and unset values
         * read 0.0; for example a record with only price 30.0 set still reports actualpay 0.0, not
         * 30.0.
         */
        private double actualpay;
        private String addorderdate;
        private String address;
        private String artificerid;
        private String artificerimg;
        private String artificername;
        private String buyname;
        /**
         * cancelreason, platreply, processresult and remark are free text stored as given; each
         * stays null unless its setter is called.
         */
        private String cancelreason;
        private String code;
        private String contacts;
        /**
         * createtimestr sits beside addorderdate and servicedate as separate strings; none of them
         * is parsed or compared here.
         */
        private String createtimestr;
        /**
         * id is an int, so it defaults to 0 when absent and cannot hold a non-numeric id.
         */
        private int id;
        private int ordertype;
        private String phone;
        private String platreply;
        private double price;
        private String processresult;
        private String remark;
        /**
         * ordertype, scavengingstate and status are int codes with no constants defined here; each
         * reads 0 when never set.
         */
        private int scavengingstate;
        private String servicecontent;
        private String servicedate;
        private String shopaddress;
        private String shopid;
        /**
         * shopimgurl, shopname and shopaddress are set independently of shopid, so nothing keeps
         * them consistent with one another.
         */
        private String shopimgurl;
        private String shopname;
        private int status;
        /**
         * Nested object that stays null when never set, so callers should check it before reading
         * facevalue, name or type.
         */
        private UserConponBean userConpon;

        public double getActualpay() {
            return actualpay;
        }

        public void setActualpay(double actualpay) {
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

        public String getArtificerid() {
            return artificerid;
        }

        public void setArtificerid(String artificerid) {
            this.artificerid = artificerid;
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

        public String getBuyname() {
            return buyname;
        }

        public void setBuyname(String buyname) {
            this.buyname = buyname;
        }

        public String getCancelreason() {
            return cancelreason;
        }

        public void setCancelreason(String cancelreason) {
            this.cancelreason = cancelreason;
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

        public String getCreatetimestr() {
            return createtimestr;
        }

        public void setCreatetimestr(String createtimestr) {
            this.createtimestr = createtimestr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPlatreply() {
            return platreply;
        }

        public void setPlatreply(String platreply) {
            this.platreply = platreply;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProcessresult() {
            return processresult;
        }

        public void setProcessresult(String processresult) {
            this.processresult = processresult;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getShopimgurl() {
            return shopimgurl;
        }

        public void setShopimgurl(String shopimgurl) {
            this.shopimgurl = shopimgurl;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public UserConponBean getUserConpon() {
            return userConpon;
        }

        public void setUserConpon(UserConponBean userConpon) {
            this.userConpon = userConpon;
        }

        /**
         * Static nested record for the order's userConpon; facevalue is an int, so it holds whole
         * numbers only, and type is an int code with no constants here.
         */
        public static class UserConponBean {
            private int facevalue;
            private String name;
            private int type;

            public int getFacevalue() {
                return facevalue;
            }

            public void setFacevalue(int facevalue) {
                this.facevalue = facevalue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
