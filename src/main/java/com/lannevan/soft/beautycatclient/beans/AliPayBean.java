/*
 * Holds a startTime string beside a nested DataBean of four strings: appid, two notify urls and
 * privatekey. Both levels have public getters and setters, so any caller or a setter-based JSON
 * binder can fill them.
 */
package com.lannevan.soft.beautycatclient.beans;

public class AliPayBean {
    private DataBean data;
    /**
     * Sits at the top level, outside data, and is text rather than a parsed time.
     */
    private String startTime;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the given object itself, not a copy, so later changes to it show through getData.
        this.data = data;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public static class DataBean {
        private String appid;
        private String notifyurl;
        private String notifyurl_card;
        private String privatekey;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNotifyurl() {
            return notifyurl;
        }

        public void setNotifyurl(String notifyurl) {
            this.notifyurl = notifyurl;
        }

        public String getNotifyurl_card() {
            return notifyurl_card;
        }

        public void setNotifyurl_card(String notifyurl_card) {
            this.notifyurl_card = notifyurl_card;
        }

        public String getPrivatekey() {
            return privatekey;
        }

        public void setPrivatekey(String privatekey) {
            this.privatekey = privatekey;
        }
    }
}
