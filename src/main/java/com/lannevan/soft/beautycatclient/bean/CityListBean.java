/*
 * Holds a list of groups, each pairing one initials string with a list of city name strings.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class CityListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when not assigned, as is the outer data list, so check both before iterating.
         */
        private List<String> cityname;
        private String initials;

        public List<String> getCityname() {
            return cityname;
        }

        public String getInitials() {
            return initials;
        }
    }
}
