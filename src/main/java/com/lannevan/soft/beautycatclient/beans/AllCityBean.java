/*
 * Lists groups that pair one initials string with a list of city name strings, with getters and
 * setters at both levels.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class AllCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list itself, not a copy, so later edits to it show through getData.
        this.data = data;
    }

    public static class DataBean {
        private List<String> cityname;
        private String initials;

        public List<String> getCityname() {
            return cityname;
        }

        public void setCityname(List<String> cityname) {
            this.cityname = cityname;
        }

        public String getInitials() {
            return initials;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }
    }
}
