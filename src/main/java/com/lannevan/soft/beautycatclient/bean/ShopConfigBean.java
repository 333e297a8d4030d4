/*
 * Lists entries of three strings, id, name and redimg, exposed through getters only.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class ShopConfigBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is a string here, so compare it with equals, not ==.
         */
        private String id;
        private String name;
        private String redimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRedimg() {
            return redimg;
        }
    }
}
