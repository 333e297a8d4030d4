/*
 * Holds one entry of a card list: an amount and an int type alongside nickname, imgurl and
 * createtime text; setters store values unchanged and getters return them.
 */
package com.lannevan.soft.beautycatclient.beans;

public class MyCardListBean {
    /**
     * createtime stays as the text it was set with; nothing here parses or formats it.
     */
    private String createtime;
    private String imgurl;
    private double money;
    private String nickname;
    /**
     * type is a plain int with no named constants here; it reads 0 when never set.
     */
    private int type;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
