/*
 * Holds a list of entries, each linking a from side to a to side, plus content, images and a
 * creation time. The from side has a nickname, a thumbnail image and a uid; the to side has only a
 * nickname.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class HuiFuListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private long createTime;
        private String fromNickname;
        private String fromThumbImg;
        /**
         * An int, but there is no matching to-side id, so only the from side can be identified by
         * number.
         */
        private int fromUid;
        private int id;
        private String imgurl;
        private String thumbnail;
        private String toNickname;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFromNickname() {
            return fromNickname;
        }

        public String getFromThumbImg() {
            return fromThumbImg;
        }

        public int getFromUid() {
            return fromUid;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getToNickname() {
            return toNickname;
        }
    }
}
