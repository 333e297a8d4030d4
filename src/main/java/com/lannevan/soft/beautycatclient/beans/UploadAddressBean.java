/*
 * Collects one address for sending to the server: a contact name, phone and sex, the province,
 * city and area each as a name and code pair, and coordinates. It has setters but no getters, so
 * toString, which builds a fastjson JSONObject by hand, is the only way the values leave the
 * object.
 */
package com.lannevan.soft.beautycatclient.beans;

import com.alibaba.fastjson.JSONObject;

public class UploadAddressBean {
    /**
     * Every field is a String, including latitude and longitude, so coordinates are sent as the
     * text they were set with.
     */
    private String address;
    private String areacode;
    private String areaname;
    private String citycode;
    private String cityname;
    private String id;
    private String latitude;
    private String longitude;
    private String name;
    private String phone;
    private String provincecode;
    private String provincename;
    private String sex;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The editaddr request sends this text as its info parameter: the address as one JSON object.
     */
    @Override
    public String toString() {
        // The true argument makes the JSONObject keep insertion order, so keys come out in the put
        // order below, not in hash order.
        JSONObject info = new JSONObject(true);
        // fastjson drops null map values by default, so a new address with no id set has no id
        // key; with only name and phone set the output holds just those two keys.
        info.put("id", id);
        info.put("name", name);
        info.put("phone", phone);
        info.put("sex", sex);
        info.put("address", address);
        info.put("provincename", provincename);
        info.put("provincecode", provincecode);
        info.put("cityname", cityname);
        info.put("citycode", citycode);
        info.put("areaname", areaname);
        info.put("areacode", areacode);
        info.put("latitude", latitude);
        info.put("longitude", longitude);
        return info.toJSONString();
    }
}
