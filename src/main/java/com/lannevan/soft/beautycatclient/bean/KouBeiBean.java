/*
 * Nests the list one level deeper than most responses here: data is a single DataBean whose
 * ordersCommentList holds the entries, so callers must null-check both data and the list.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class KouBeiBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrdersCommentListBean> ordersCommentList;

        public List<OrdersCommentListBean> getOrdersCommentList() {
            return ordersCommentList;
        }

        public static class OrdersCommentListBean {
            /**
             * Both attitude and technology are ints that read 0 when unset.
             */
            private int attitude;
            /**
             * A String here, unlike the long creation times in other beans, so it cannot be
             * compared numerically without parsing.
             */
            private String createtime;
            private String jscontent;
            private int technology;
            private String userimage;
            private String username;

            public int getAttitude() {
                return attitude;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getJscontent() {
                return jscontent;
            }

            public int getTechnology() {
                return technology;
            }

            public String getUserimage() {
                return userimage;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
