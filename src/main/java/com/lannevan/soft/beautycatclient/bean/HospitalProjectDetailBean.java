/*
 * Despite the name, data is a list; each entry has baseprice, browsenum, coverThumbnail, an int id
 * and a name.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class HospitalProjectDetailBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String here but an int in HospitalProjectItemBean.DataBean, so the two cannot be
         * compared without parsing.
         */
        private String baseprice;
        private String browsenum;
        private String coverThumbnail;
        private int id;
        private String name;

        public String getBaseprice() {
            return baseprice;
        }

        public String getBrowsenum() {
            return browsenum;
        }

        public String getCoverThumbnail() {
            return coverThumbnail;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
