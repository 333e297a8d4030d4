/*
 * Pairs a string id with a price kept as text, so callers parse the price before doing math.
 */
package com.lannevan.soft.beautycatclient.beans;

public class IdAndPrice {
    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
