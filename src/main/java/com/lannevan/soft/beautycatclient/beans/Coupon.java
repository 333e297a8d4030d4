/*
 * Holds one coupon's id, name, face value, end date, range ids, minimum amount and two int type
 * codes, each with a getter and setter. toString renders the whole object as JSON through
 * fastjson, so any string concatenation that includes a Coupon yields JSON text.
 */
package com.lannevan.soft.beautycatclient.beans;

import com.alibaba.fastjson.JSON;

public class Coupon {
    private int ctype;
    private String enddate;
    private String facevalue;
    /**
     * A double here, while DiscountBean's UserCouponListBean keeps the same name as an int.
     */
    private double fullmin;
    private String id;
    private String name;
    private String rangeids;
    private int type;

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getFacevalue() {
        return facevalue;
    }

    public void setFacevalue(String facevalue) {
        this.facevalue = facevalue;
    }

    public double getFullmin() {
        return fullmin;
    }

    public void setFullmin(double fullmin) {
        this.fullmin = fullmin;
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

    public String getRangeids() {
        return rangeids;
    }

    public void setRangeids(String rangeids) {
        this.rangeids = rangeids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The chosen coupon goes back to the order screen as this text, which it parses into a Coupon again.
     */
    @Override
    public String toString() {
        // fastjson reads the getters, so the three primitives always appear, even at 0, while null
        // strings are left out by default.
        return JSON.toJSONString(this);
    }
}
