/*
 * Holds a three-level tree of services from one response: each top-level DataBean carries a
 * twolist of TwolistBean, and each of those a threelist of ThreelistBean. All three levels share
 * serverName and serverprice, and each level has its own check flag. The check flags are the only
 * state a caller can change, through their setters. No other field has a setter, so the rest keep
 * whatever was written into them directly, or the Java defaults.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class BannerProjectBean extends BaseBean {
    /**
     * Null until assigned; getData returns this same list, not a copy, so callers must check for
     * null, and any edit to the returned list changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String serverName;
        /**
         * A double here and in both nested levels, while id is a String at this level but an int
         * in TwolistBean and ThreelistBean.
         */
        private double serverprice;
        private List<TwolistBean> twolist;
        /**
         * Starts false for every node; setting it on a parent does not touch the flags of its
         * twolist entries, so each level must be updated on its own.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getServerName() {
            return serverName;
        }

        public double getServerprice() {
            return serverprice;
        }

        public List<TwolistBean> getTwolist() {
            return twolist;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class TwolistBean {
            private int id;
            private String imgurl;
            private int level;
            private int pid;
            private String serverName;
            private double serverprice;
            private List<ThreelistBean> threelist;
            /**
             * Named ischeck here and in ThreelistBean, unlike check on DataBean, so its accessors
             * are isIscheck and setIscheck.
             */
            private boolean ischeck;

            public int getId() {
                return id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public int getLevel() {
                return level;
            }

            public int getPid() {
                return pid;
            }

            public String getServerName() {
                return serverName;
            }

            public double getServerprice() {
                return serverprice;
            }

            public List<ThreelistBean> getThreelist() {
                return threelist;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public static class ThreelistBean {
                private int id;
                private String imgurl;
                private int level;
                private int pid;
                private String serverName;
                private double serverprice;
                private boolean ischeck;

                public int getId() {
                    return id;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public int getLevel() {
                    return level;
                }

                public int getPid() {
                    return pid;
                }

                public String getServerName() {
                    return serverName;
                }

                public double getServerprice() {
                    return serverprice;
                }

                public boolean isIscheck() {
                    return ischeck;
                }

                public void setIscheck(boolean ischeck) {
                    this.ischeck = ischeck;
                }
            }
        }
    }
}
