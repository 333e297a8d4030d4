/*
 * Models a response listing barbers, each with id, name, image link, honor and like text and a
 * follow flag, all readable through getters only.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class ShopBannerBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String barberHonor;
        private int barberId;
        private String barberImgurl;
        /**
         * An int, not a boolean, so callers compare it against numbers; it reads 0 when never
         * filled.
         */
        private int barberIsFollow;
        private String barberLike;
        private String barberName;

        public String getBarberHonor() {
            return barberHonor;
        }

        public int getBarberId() {
            return barberId;
        }

        public String getBarberImgurl() {
            return barberImgurl;
        }

        public int getBarberIsFollow() {
            return barberIsFollow;
        }

        public String getBarberLike() {
            return barberLike;
        }

        public String getBarberName() {
            return barberName;
        }
    }
}
