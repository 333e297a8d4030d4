/*
 * Wraps one shop's name and position in a single DataBean, which the outer object only stores and
 * returns.
 */
package com.lannevan.soft.beautycatclient.beans;

public class ShopBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * latitude and longitude are Strings, so map or distance code must parse them, and
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String shopname;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }
}
