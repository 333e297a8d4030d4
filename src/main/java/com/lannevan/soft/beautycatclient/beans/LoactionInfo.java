/*
 * Holds one location as eleven strings: coordinates, a description, a radius and address parts
 * from country down to street number. Each field has a setter; only city, coordinates,
 * description, province and district have getters.
 */
package com.lannevan.soft.beautycatclient.beans;

public class LoactionInfo {
    private String city;
    /**
     * Coordinates are strings, so callers parse them, for example with Double.parseDouble, before
     * any arithmetic; a null value makes that parse throw.
     */
    private String latitude;
    private String locationDescribe;
    private String longitude;
    private String addr;
    private String country;
    private String district;
    private String province;
    /**
     * radius is text as well, not a number.
     */
    private String radius;
    private String street;
    private String streetNumber;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Setters store values as given, with no trimming or checks.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
