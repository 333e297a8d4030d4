/*
 * A response whose data holds one barber record and the shop that barber belongs to. The class has
 * only getters, so the fields are filled from outside. Most counts are held as text, while the
 * follow flag, the ids and the distance are numbers.
 */
package com.lannevan.soft.beautycatclient.bean;

public class BannerDeailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, unlike the text counts around it. Its values are not defined here.
         */
        private int barberIsfollow;
        private String barberfollowernum;
        private String barberhonor;
        private String barberimg;
        private String barberlike;
        private String barbername;
        private String barberorderallnum;
        private String barberordermonthnum;
        private String barbersynopsis;
        private int id;
        private String shopAddress;
        /**
         * A double, so it can be computed with directly. Its unit is not stated in this class.
         */
        private double shopDistance;
        private String shopImg;
        private String shopName;
        /**
         * The shop's numeric id, separate from the record's own id.
         */
        private int shopid;

        public int getBarberIsfollow() {
            return barberIsfollow;
        }

        public String getBarberfollowernum() {
            return barberfollowernum;
        }

        public String getBarberhonor() {
            return barberhonor;
        }

        public String getBarberimg() {
            return barberimg;
        }

        public String getBarberlike() {
            return barberlike;
        }

        public String getBarbername() {
            return barbername;
        }

        public String getBarberorderallnum() {
            return barberorderallnum;
        }

        public String getBarberordermonthnum() {
            return barberordermonthnum;
        }

        public String getBarbersynopsis() {
            return barbersynopsis;
        }

        public int getId() {
            return id;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public double getShopDistance() {
            return shopDistance;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopid() {
            return shopid;
        }
    }
}
