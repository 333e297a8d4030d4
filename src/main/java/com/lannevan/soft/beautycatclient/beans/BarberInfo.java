/*
 * Holds four strings for a barber, honor, id, image link and name, each with a getter and setter;
 * BarberSingleInfo has the same shape but calls the last one nickname.
 */
package com.lannevan.soft.beautycatclient.beans;

public class BarberInfo {
    private String honor;
    private String id;
    private String imgurl;
    private String name;

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
