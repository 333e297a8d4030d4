/*
 * Wraps a list of collection entries, each a DataBean of four text fields keyed by barberid; the
 * outer object only stores and returns the list reference it is given.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class MyCollectionBean {
    /**
     * Null until setData is called, so code that iterates it needs a null check as well as an
     * empty check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries are created without an outer instance; every field is a String and
     * defaults to null.
     */
    public static class DataBean {
        private String barberid;
        private String headImg;
        private String honor;
        private String nikeName;

        public String getBarberid() {
            return barberid;
        }

        public void setBarberid(String barberid) {
            this.barberid = barberid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }
    }
}
