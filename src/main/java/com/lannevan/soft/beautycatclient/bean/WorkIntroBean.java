/*
 * Models a response whose data is one work record tying together a barber, a shop and a service:
 * names, images, text, coordinates, a distance, int flags and five nested lists of face types,
 * hairstyles, images, protections and recommendation groups. Everything is getter-only; nothing in
 * these classes assigns a field, so each keeps its Java default until filled from outside, such as
 * by a JSON parser writing fields reflectively. Nesting goes three levels deep, through
 * RecommendTypeListBean to RecommendTypeZiBean.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class WorkIntroBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, not a boolean, so callers test it against numbers; it reads 0 when never filled.
         */
        private int barberIsfollow;
        private String barbercontent;
        /**
         * Though named as an id, this one is a string, unlike the int barberid below.
         */
        private String barberhonorid;
        /**
         * barberid, id and shopid are three separate ints; an unfilled one reads 0, which callers
         * can't tell from a real 0.
         */
        private int barberid;
        private String barberimg;
        private String barbername;
        /**
         * Each of the five list fields stays null, not empty, when never filled, so guard before
         * iterating.
         */
        private List<ConsumerProtectionListBean> consumerProtectionList;
        private double distance;
        private List<FaceTypeListBean> faceTypeList;
        private List<HairstyleListBean> hairstyleList;
        private int id;
        private List<ImgListsBean> imgLists;
        private int isindex;
        /**
         * Latitude and longitude default to 0.0, so an unfilled record places the work at 0,0.
         */
        private double latitude;
        private double longitude;
        private List<RecommendTypeListBean> recommendTypeList;
        private String servername;
        /**
         * sex, isindex and worktype are plain ints that read 0 when absent.
         */
        private int sex;
        private String shopAddress;
        private int shopid;
        private String shopname;
        private String title;
        private String worktitle;
        private int worktype;

        public int getBarberIsfollow() {
            return barberIsfollow;
        }

        public String getBarbercontent() {
            return barbercontent;
        }

        public String getBarberhonorid() {
            return barberhonorid;
        }

        public int getBarberid() {
            return barberid;
        }

        public String getBarberimg() {
            return barberimg;
        }

        public String getBarbername() {
            return barbername;
        }

        public List<ConsumerProtectionListBean> getConsumerProtectionList() {
            return consumerProtectionList;
        }

        public double getDistance() {
            return distance;
        }

        public List<FaceTypeListBean> getFaceTypeList() {
            return faceTypeList;
        }

        public List<HairstyleListBean> getHairstyleList() {
            return hairstyleList;
        }

        public int getId() {
            return id;
        }

        public List<ImgListsBean> getImgLists() {
            return imgLists;
        }

        public int getIsindex() {
            return isindex;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<RecommendTypeListBean> getRecommendTypeList() {
            return recommendTypeList;
        }

        public String getServername() {
            return servername;
        }

        public int getSex() {
            return sex;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public int getShopid() {
            return shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getTitle() {
            return title;
        }

        public String getWorktitle() {
            return worktitle;
        }

        public int getWorktype() {
            return worktype;
        }

        public static class ConsumerProtectionListBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class FaceTypeListBean {
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Two strings per entry, fname and name, read independently.
         */
        public static class HairstyleListBean {
            private String fname;
            private String name;

            public String getFname() {
                return fname;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Three separate links per image, cover, imgurl and thumbnail, and any of them can be null
         * on its own.
         */
        public static class ImgListsBean {
            private String cover;
            private String imgurl;
            private String thumbnail;

            public String getCover() {
                return cover;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }

        /**
         * A two-level group: a name plus its own list of RecommendTypeZiBean names, which may also
         * be null.
         */
        public static class RecommendTypeListBean {
            private String name;
            private List<RecommendTypeZiBean> recommendTypeZi;

            public String getName() {
                return name;
            }

            public List<RecommendTypeZiBean> getRecommendTypeZi() {
                return recommendTypeZi;
            }

            public static class RecommendTypeZiBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
