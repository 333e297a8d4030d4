/*
 * Wraps one DataBean of four strings: content, img, title and url. getData returns null when no
 * DataBean was assigned, so callers must check before reading them.
 */
package com.lannevan.soft.beautycatclient.bean;

public class NoteShareBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String img;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
