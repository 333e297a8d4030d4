/*
 * Wraps one DataBean with content, a long createTime, image and thumbnail strings, a nickname and
 * a userid.
 */
package com.lannevan.soft.beautycatclient.bean;

public class PinglunDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private long createTime;
        private String imgurl;
        private String nickname;
        private String thumbImg;
        private String thumbnail;
        /**
         * A String here, while HuiFuListBean.DataBean's fromUid is an int, so comparing the two
         * needs a conversion first.
         */
        private String userid;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUserid() {
            return userid;
        }
    }
}
