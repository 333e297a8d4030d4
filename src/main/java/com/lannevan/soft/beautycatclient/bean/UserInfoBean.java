/*
 * Models a response whose data is one user's profile: birthday, image link, mobile, nickname and
 * sex, all getter-only.
 */
package com.lannevan.soft.beautycatclient.bean;

public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A long, not a date object, so callers convert it themselves; it is 0 if never filled.
         */
        private long birthday;
        private String imgurl;
        private String mobile;
        private String nickname;
        private int sex;

        public long getBirthday() {
            return birthday;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }
    }
}
