/*
 * Holds a card's id, name, subtitle and price with getters and setters; CardBean extends it with a
 * content string.
 */
package com.lannevan.soft.beautycatclient.beans;

public class CardlistBean {
    private String id;
    private String name;
    private String subtitle;
    /**
     * A double, so sums of prices can show binary rounding, such as 0.1 + 0.2 giving
     * 0.30000000000000004.
     */
    private double cprice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public double getCprice() {
        return cprice;
    }

    public void setCprice(double cprice) {
        this.cprice = cprice;
    }
}
