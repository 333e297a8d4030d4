/*
 * Holds a list of entries, each with author fields, content, counts and a nested
 * appCommentReplyList of AppCommentReplyListBean items. Only clicktype and likeNum have setters,
 * so those are the values a caller can change on an entry in place; everything else, including the
 * nested replies, is read-only. The reply entries carry only content, from and to nicknames and a
 * thumbnail, with no id or time.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class PinglunListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<AppCommentReplyListBean> appCommentReplyList;
        private String barberhonor;
        private int barberid;
        private int clicktype;
        private String content;
        private long createTime;
        private int id;
        private String imgurl;
        /**
         * Separate from total; setLikeNum does not touch total, so each must be updated on its
         * own.
         */
        private int likeNum;
        private String nickname;
        private String thumbImg;
        private String thumbnail;
        private int total;
        private int usertype;

        /**
         * Returns the stored list, or null, so check before iterating the replies.
         */
        public List<AppCommentReplyListBean> getAppCommentReplyList() {
            return appCommentReplyList;
        }

        public String getBarberhonor() {
            return barberhonor;
        }

        public int getBarberid() {
            return barberid;
        }

        public int getClicktype() {
            return clicktype;
        }

        public void setClicktype(int clicktype) {
            this.clicktype = clicktype;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * Stores the number given; any change, for example from 4 to 5, is computed by the caller,
         * and clicktype is not updated with it.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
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

        public int getTotal() {
            return total;
        }

        public int getUsertype() {
            return usertype;
        }

        public static class AppCommentReplyListBean {
            private String content;
            private String fromNickname;
            private String thumbnail;
            private String toNickname;

            public String getContent() {
                return content;
            }

            public String getFromNickname() {
                return fromNickname;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getToNickname() {
                return toNickname;
            }
        }
    }
}
