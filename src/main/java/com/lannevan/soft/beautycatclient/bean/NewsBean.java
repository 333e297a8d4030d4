/*
 * Holds a list of entries, each a content string and a long sendtime; both are read-only and keep
 * their defaults when unset.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class NewsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private long sendtime;

        public String getContent() {
            return content;
        }

        public long getSendtime() {
            return sendtime;
        }
    }
}
