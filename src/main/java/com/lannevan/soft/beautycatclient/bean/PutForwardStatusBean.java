/*
 * Models a response whose data holds one status record, read only through getters; no code here
 * assigns a field, so each stays null or 0 unless filled from outside, as reflective JSON parsers
 * do.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;

/**
 * Neither class declares serialVersionUID, so adding or removing a field stops older serialized
 * copies from reading back.
 */
public class PutForwardStatusBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String auditreasons;
        private long autotime;
        private int bindingid;
        private long createtime;
        /**
         * Text rather than a number, so arithmetic needs parsing first.
         */
        private String money;
        private int paytype;
        private int status;
        private int type;

        public String getAuditreasons() {
            return auditreasons;
        }

        public long getAutotime() {
            return autotime;
        }

        public int getBindingid() {
            return bindingid;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getMoney() {
            return money;
        }

        public int getPaytype() {
            return paytype;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
