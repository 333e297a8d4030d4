/*
 * Models a response whose data is one shop record: name, phone, introduction, route and configure
 * text, an address split into province, city, area and street, coordinates, a distance and a list
 * of image links. All fields are getter-only and keep Java defaults unless filled from outside.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class ShopDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when never filled; each AppImagesListBean wraps a single imgurl string.
         */
        private List<AppImagesListBean> appImagesList;
        /**
         * Address parts stay separate strings, so callers join them to show a full address, and
         * any of them may be null.
         */
        private String areaname;
        private String cityname;
        private String provincename;
        private String shopConfigure;
        private double shopDistance;
        private String shopIntroduce;
        private String shopName;
        private String shopPhone;
        private String shopRouteplan;
        /**
         * Coordinates default to 0.0 each, so an unfilled record points at 0,0 rather than
         * failing.
         */
        private double shoplatitude;
        private double shoplongitude;
        private String street;

        public List<AppImagesListBean> getAppImagesList() {
            return appImagesList;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getCityname() {
            return cityname;
        }

        public String getProvincename() {
            return provincename;
        }

        public String getShopConfigure() {
            return shopConfigure;
        }

        public double getShopDistance() {
            return shopDistance;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopRouteplan() {
            return shopRouteplan;
        }

        public double getShoplatitude() {
            return shoplatitude;
        }

        public double getShoplongitude() {
            return shoplongitude;
        }

        public String getStreet() {
            return street;
        }

        public static class AppImagesListBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
