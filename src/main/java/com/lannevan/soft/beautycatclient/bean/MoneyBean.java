/*
 * Wraps one DataBean with alipaycard, alipayid, a String balance and a list of
 * BindingPurseListBean entries, each with a bankcard, a bankname and an id.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * BaseBean is not Serializable, so serializing this object skips status, code and message;
 * deserialization leaves them null and 0, from BaseBean's no-arg constructor.
 */
public class MoneyBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String alipaycard;
        private int alipayid;
        private String balance;
        private List<BindingPurseListBean> bindingPurseList;

        public String getAlipaycard() {
            return alipaycard;
        }

        public int getAlipayid() {
            return alipayid;
        }

        public String getBalance() {
            return balance;
        }

        public List<BindingPurseListBean> getBindingPurseList() {
            return bindingPurseList;
        }

        /**
         * Must stay Serializable, because DataBean serializes bindingPurseList along with itself.
         */
        public static class BindingPurseListBean implements Serializable {
            private String bankcard;
            private String bankname;
            private int id;

            public String getBankcard() {
                return bankcard;
            }

            public String getBankname() {
                return bankname;
            }

            public int getId() {
                return id;
            }
        }
    }
}
