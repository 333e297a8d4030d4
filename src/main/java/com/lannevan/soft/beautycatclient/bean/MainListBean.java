/*
 * Holds a list of entries with a title, a nickname, images, a double distance, int browse and
 * worktype values, and a yiMei flag. Only browse and yiMei have setters, so those are the values a
 * caller can change in place.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class MainListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int browse;
        /**
         * A double, so a value never assigned reads 0.0, the same as a real distance of zero.
         */
        private double distance;
        private int id;
        private String nickname;
        private String thumbnail;
        private String title;
        private String userimg;
        private int worktype;
        private boolean yiMei;

        public int getBrowse() {
            return browse;
        }

        /**
         * Stores the value given; any increment is done by the caller, for example getBrowse() +
         * 1.
         */
        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public double getDistance() {
            return distance;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getUserimg() {
            return userimg;
        }

        public int getWorktype() {
            return worktype;
        }

        public boolean isYiMei() {
            return yiMei;
        }

        public void setYiMei(boolean yiMei) {
            this.yiMei = yiMei;
        }
    }
}
