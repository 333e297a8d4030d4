/*
 * Wraps one Serializable DataBean describing a single hospital record.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;

/**
 * BaseBean is not Serializable, so status, code and message are not written; after
 * deserialization, BaseBean's no-arg constructor leaves them null and 0.
 */
public class HospitalDetailBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String anotherName;
        private String cover;
        private int id;
        /**
         * A single String, not a list.
         */
        private String images;
        private String name;
        private String synopsis;

        public String getAnotherName() {
            return anotherName;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
