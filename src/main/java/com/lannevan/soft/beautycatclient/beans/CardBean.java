package com.lannevan.soft.beautycatclient.beans;

/**
 * One card on sale, with its description.
 */
public class CardBean extends CardlistBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
