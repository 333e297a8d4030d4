/*
 * Holds a list of post entries, each with author details, counts and a list of ImgurlBean images.
 * Only clickfollow, clicktype and praisenum have setters, so those are the values a caller can
 * change in place after the list is filled; the rest are read-only. DataBean and ImgurlBean
 * implement Serializable but the outer class does not, so single entries can be serialized but the
 * whole response cannot.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializing a DataBean also writes its imgurl list, so ImgurlBean must stay Serializable, or
     * writeObject throws NotSerializableException when the list has an element. No
     * serialVersionUID is declared, so adding or removing a field changes the derived one, and
     * entries serialized earlier fail to read.
     */
    public static class DataBean implements Serializable {
        private String address;
        private int barberid;
        private int clickfollow;
        private int clicktype;
        private int commentnum;
        private String content;
        private long createtime;
        private int followtype;
        private String headportrait;
        private String honorname;
        private int id;
        private List<ImgurlBean> imgurl;
        private String nickname;
        private int praisenum;
        private int type;

        public String getAddress() {
            return address;
        }

        public int getBarberid() {
            return barberid;
        }

        public int getClickfollow() {
            return clickfollow;
        }

        public void setClickfollow(int clickfollow) {
            this.clickfollow = clickfollow;
        }

        public int getClicktype() {
            return clicktype;
        }

        public void setClicktype(int clicktype) {
            this.clicktype = clicktype;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public String getContent() {
            return content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getFollowtype() {
            return followtype;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public String getHonorname() {
            return honorname;
        }

        public int getId() {
            return id;
        }

        public List<ImgurlBean> getImgurl() {
            return imgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPraisenum() {
            return praisenum;
        }

        /**
         * Stores the given count as is; any increment or decrement is worked out by the caller.
         */
        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public int getType() {
            return type;
        }

        public static class ImgurlBean implements Serializable {
            private String cover;
            private String imgurl;
            private String thumbnail;

            public String getCover() {
                return cover;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
