/*
 * Wraps one DataBean with a name, a cover thumbnail, matter text and two prices.
 */
package com.lannevan.soft.beautycatclient.bean;

public class HospitalProjectItemBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, while baseprice below is an int, so combining them needs this one parsed
         * first; an unset baseprice reads 0.
         */
        private String additionalprice;
        private int baseprice;
        private String coverThumbnail;
        private String matter;
        private String name;

        public String getAdditionalprice() {
            return additionalprice;
        }

        public int getBaseprice() {
            return baseprice;
        }

        public String getCoverThumbnail() {
            return coverThumbnail;
        }

        public String getMatter() {
            return matter;
        }

        public String getName() {
            return name;
        }
    }
}
