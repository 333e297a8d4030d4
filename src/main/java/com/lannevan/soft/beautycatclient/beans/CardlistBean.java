package com.lannevan.soft.beautycatclient.beans;

public class CardlistBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
