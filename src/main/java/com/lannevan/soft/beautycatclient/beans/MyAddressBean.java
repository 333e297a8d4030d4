/*
 * Wraps a list of address entries, each with contact name, mobile, sex, street address,
 * coordinates and province, city and area codes with names. Only the nested DataBean implements
 * Serializable, so single entries can be serialized on their own while the outer wrapper cannot.
 * Every field has a public getter and setter.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.io.Serializable;
import java.util.List;

public class MyAddressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list itself, not a copy, so changes to that list show through
        // getData.
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed id and entries serialized before that fail to read back.
     */
    public static class DataBean implements Serializable {
        private String address;
        /**
         * Each region comes as a code plus a name, areacode with areaname and likewise for city
         * and province; the setters don't keep each pair in step, so callers set both.
         */
        private String areacode;
        private String areaname;
        private String citycode;
        private String cityname;
        private String id;
        /**
         * Coordinates are strings here, so callers parse them before use.
         */
        private String latitude;
        private String longitude;
        private String mobile;
        private String name;
        private String provincecode;
        private String provincename;
        /**
         * The only primitive field; it reads 0 until set.
         */
        private int sex;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
