/*
 * Lists messages, each with a title, content and creation time, all strings with getters and
 * setters.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class MessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list itself, not a copy.
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * createtime is text, so ordering by it depends on its format, not on a parsed date.
         */
        private String createtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
