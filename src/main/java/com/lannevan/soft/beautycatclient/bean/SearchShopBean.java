/*
 * Models a response listing shops, each with id, name, address, cover and distance, readable
 * through getters only and keeping Java defaults unless filled from outside.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class SearchShopBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A double that reads 0.0 when absent, the same as a real zero.
         */
        private double distance;
        private String shopAddress;
        private String shopCover;
        private int shopId;
        private String shopName;

        public double getDistance() {
            return distance;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCover() {
            return shopCover;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
