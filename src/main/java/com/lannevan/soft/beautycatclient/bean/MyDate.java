/*
 * Mutable, Serializable holder of a date string, an int id and a name. No serialVersionUID is
 * declared, so adding or removing a field changes the derived one, and instances serialized
 * earlier fail to read.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;

public class MyDate implements Serializable {
    private String date;
    private int id;
    private String name;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
