/*
 * Carries the data behind a QR code as one DataBean that pairs an artificer service with a user;
 * the outer object and DataBean only store and return these nested objects. Each nested object is
 * a small flat record, and each is null until set.
 */
package com.lannevan.soft.beautycatclient.beans;

public class QRcodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either nested object can be null independently, so getArtificerService().getPrice()
         * needs a null check on the first call.
         */
        private ArtificerServiceBean artificerService;
        private UserBean user;

        public ArtificerServiceBean getArtificerService() {
            return artificerService;
        }

        public void setArtificerService(ArtificerServiceBean artificerService) {
            this.artificerService = artificerService;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * id here is a String while serviceid is an int; price is a double that reads 0.0 when
         * never set.
         */
        public static class ArtificerServiceBean {
            private String id;
            private double price;
            private int serviceid;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getServiceid() {
                return serviceid;
            }

            public void setServiceid(int serviceid) {
                this.serviceid = serviceid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * UserBean's id is an int, unlike ArtificerServiceBean's String id, so the two ids cannot
         * be compared without converting one of them.
         */
        public static class UserBean {
            private int id;
            private String imgurl;
            private String nickname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
