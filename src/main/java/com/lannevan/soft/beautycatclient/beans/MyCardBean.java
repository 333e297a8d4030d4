/*
 * Carries one card record as a mutable value object: each field is read and written only through
 * its matching getter and setter, with no validation, defaults or derived values.
 */
package com.lannevan.soft.beautycatclient.beans;

public class MyCardBean {
    /**
     * balance and cprice are doubles, so an unset amount reads 0.0 rather than null, and a missing
     * value looks the same as a zero one.
     */
    private double balance;
    private double cprice;
    private String id;
    private String name;
    private String subtitle;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCprice() {
        return cprice;
    }

    public void setCprice(double cprice) {
        this.cprice = cprice;
    }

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
}
