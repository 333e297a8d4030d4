/*
 * Holds a list of named entries, each with a check flag that starts false and is the only field a
 * caller can change.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class MainGridBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private boolean check;

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
