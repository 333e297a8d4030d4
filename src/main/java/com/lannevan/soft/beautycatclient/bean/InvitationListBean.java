/*
 * Holds a list of entries, each with a creation time, an id, an image, a nickname and a price
 * string.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.io.Serializable;
import java.util.List;

public class InvitationListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the entry type is Serializable, so single entries can be serialized but the outer
     * response cannot. With no serialVersionUID declared, changing its fields changes the derived
     * one.
     */
    public static class DataBean implements Serializable {
        private long createtime;
        private int id;
        private String imgurl;
        private String nickname;
        private String price;

        public long getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrice() {
            return price;
        }
    }
}
