/*
 * Describes one shop for listing: its id, name, image, phone, and an address split into separate
 * province, city, area, street and house parts. All values are plain Strings passed through
 * setters and getters with no checks.
 */
package com.lannevan.soft.beautycatclient.beans;

public class ShopInfo {
    /**
     * The address is kept only in parts; no method joins them, so callers build a full address
     * themselves and must allow for any part being null.
     */
    private String areaname;
    private String cityname;
    private String housenum;
    private String imgurl;
    /**
     * juli is stored as a String, not a number, so sorting shops by it needs parsing first.
     */
    private String juli;
    private String phone;
    private String provincename;
    private String shopid;
    private String shopname;
    private String street;

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getHousenum() {
        return housenum;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
