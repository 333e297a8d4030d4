/*
 * Lists entries of an image link, a target url, an fid string and an int type, each settable and
 * readable.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list itself, not a copy.
        this.data = data;
    }

    public static class DataBean {
        private String fid;
        private String imgurl;
        /**
         * An int that reads 0 until set; the class attaches no rule linking it to fid or url.
         */
        private int type;
        private String url;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
