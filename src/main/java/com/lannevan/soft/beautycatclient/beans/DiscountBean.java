/*
 * Models a list of groups, each holding a list of user coupons with face value, minimum, id, name,
 * shop id and type; every level has getters and setters.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class DiscountBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Two nested lists, so reaching a coupon means
         * getData().get(i).getUserCouponList().get(j), and either list may be null.
         */
        private List<UserCouponListBean> userCouponList;

        public List<UserCouponListBean> getUserCouponList() {
            return userCouponList;
        }

        public void setUserCouponList(List<UserCouponListBean> userCouponList) {
            this.userCouponList = userCouponList;
        }

        public static class UserCouponListBean {
            private String facevalue;
            /**
             * An int here, where Coupon uses a double for the same name; convert when copying
             * between them.
             */
            private int fullmin;
            /**
             * A boxed Integer, so it can be null; unboxing a null id into an int throws
             * NullPointerException.
             */
            private Integer id;
            private String name;
            /**
             * shopid and type are plain ints and read 0 until set.
             */
            private int shopid;
            private int type;

            public String getFacevalue() {
                return facevalue;
            }

            public void setFacevalue(String facevalue) {
                this.facevalue = facevalue;
            }

            public int getFullmin() {
                return fullmin;
            }

            public void setFullmin(int fullmin) {
                this.fullmin = fullmin;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getShopid() {
                return shopid;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
