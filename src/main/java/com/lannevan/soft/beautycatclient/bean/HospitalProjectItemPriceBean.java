/*
 * Pairs an additionalname with an additionalprice string and a selection flag. Unlike the response
 * beans, it does not extend BaseBean, and only ischeck can be changed.
 */
package com.lannevan.soft.beautycatclient.bean;

public class HospitalProjectItemPriceBean {
    private String additionalname;
    private String additionalprice;
    private boolean ischeck;

    public String getAdditionalname() {
        return additionalname;
    }

    public String getAdditionalprice() {
        return additionalprice;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
