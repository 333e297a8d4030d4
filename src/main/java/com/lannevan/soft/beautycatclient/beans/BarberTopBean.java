/*
 * Holds a barber's honor, id, name and own image link plus a list of ImgsBean entries, each
 * wrapping another image link; every field has a getter and setter.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class BarberTopBean {
    private String honor;
    private String id;
    /**
     * Null until set; setImgs keeps the caller's list itself, not a copy.
     */
    private List<ImgsBean> imgs;
    private String imgurl;
    private String name;

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Wraps one imgurl string, separate from the barber's own imgurl above.
     */
    public static class ImgsBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
