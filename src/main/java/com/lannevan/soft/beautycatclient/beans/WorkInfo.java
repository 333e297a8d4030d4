/*
 * Holds one work entry as plain strings, with a getter and a setter for each of the fields named
 * id, title, imgurl, headimg, nickname, browse, praise and hounr. Nothing is parsed or checked
 * here, and any field never set reads as null.
 */
package com.lannevan.soft.beautycatclient.beans;

public class WorkInfo {
    /**
     * Every field is a String, so numeric-looking values such as browse and praise must be parsed
     * by the caller before any arithmetic.
     */
    private String browse;
    private String headimg;
    private String hounr;
    private String id;
    private String imgurl;
    private String nickname;
    private String praise;
    private String title;

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getHounr() {
        return hounr;
    }

    public void setHounr(String hounr) {
        this.hounr = hounr;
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

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
