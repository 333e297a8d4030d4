/*
 * Carries an isforce int, a url and a version string under data, all getter-only.
 */
package com.lannevan.soft.beautycatclient.bean;

public class VersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isforce;
        private String url;
        /**
         * A string, so comparing versions with compareTo ranks "1.10" below "1.9".
         */
        private String version;

        public int getIsforce() {
            return isforce;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}
