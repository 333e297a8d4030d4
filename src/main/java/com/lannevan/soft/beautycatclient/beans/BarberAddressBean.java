/*
 * Holds a coordinate pair and a service range, with a getter and setter for each.
 */
package com.lannevan.soft.beautycatclient.beans;

public class BarberAddressBean {
    /**
     * Coordinates are strings, so callers parse them before any math.
     */
    private String latitude;
    private String longitude;
    /**
     * An int that reads 0 until set.
     */
    private int servicerange;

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

    public int getServicerange() {
        return servicerange;
    }

    public void setServicerange(int servicerange) {
        this.servicerange = servicerange;
    }
}
