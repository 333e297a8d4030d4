/*
 * Models a response listing barbers, each with cover, name, honor and like text, a synopsis, a
 * distance and a nested list of style names, all read through getters only.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class SearchBannerBean extends BaseBean {
    /**
     * Stays null, not empty, unless filled from outside, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String barberCover;
        private int barberId;
        private String barberName;
        /**
         * Defaults to 0.0, so a missing distance can't be told apart from zero.
         */
        private double distance;
        private String honorName;
        private String likename;
        /**
         * Each StyleListBean carries only a name string, and this list may be null too.
         */
        private List<StyleListBean> styleList;
        private String synopsis;

        public String getBarberCover() {
            return barberCover;
        }

        public int getBarberId() {
            return barberId;
        }

        public String getBarberName() {
            return barberName;
        }

        public double getDistance() {
            return distance;
        }

        public String getHonorName() {
            return honorName;
        }

        public String getLikename() {
            return likename;
        }

        public List<StyleListBean> getStyleList() {
            return styleList;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public static class StyleListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
