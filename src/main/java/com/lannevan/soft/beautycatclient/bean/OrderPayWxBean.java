/*
 * Wraps one DataBean of seven String values: appid, noncestr, packages, partnerid, prepayid, sign
 * and timestamp. HospitalPayWxBean extends this class and so reads the same DataBean.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderPayWxBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String noncestr;
        private String packages;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * A String, not a number, so reading it as a number needs a parse.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackages() {
            return packages;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
