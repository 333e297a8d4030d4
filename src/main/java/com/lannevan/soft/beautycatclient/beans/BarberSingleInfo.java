/*
 * Holds a barber's honor, id, image link and nickname as strings, each with a getter and setter.
 */
package com.lannevan.soft.beautycatclient.beans;

public class BarberSingleInfo {
    private String honor;
    private String id;
    private String imgurl;
    /**
     * Named nickname, not name as in BarberInfo, so a binder matching property names fills it only
     * from a nickname key.
     */
    private String nickname;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
