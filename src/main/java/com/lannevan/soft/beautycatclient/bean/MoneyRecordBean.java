/*
 * Holds a list of entries, each with a long createtime, a financeName, a String money amount and
 * two ints, paytype and type.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class MoneyRecordBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long createtime;
        private String financeName;
        private String money;
        /**
         * This int and type read 0 when unset, so 0 cannot mark a missing value.
         */
        private int paytype;
        private int type;

        public long getCreatetime() {
            return createtime;
        }

        public String getFinanceName() {
            return financeName;
        }

        public String getMoney() {
            return money;
        }

        public int getPaytype() {
            return paytype;
        }

        public int getType() {
            return type;
        }
    }
}
