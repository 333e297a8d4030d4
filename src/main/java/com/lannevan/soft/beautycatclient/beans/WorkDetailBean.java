/*
 * Holds one posted work with its text, author details, browse and praise values and an image list,
 * whose ImgListBean entries each carry a single imgurl. Values are set and read unchanged, and
 * nothing here updates one field when another changes.
 */
package com.lannevan.soft.beautycatclient.beans;

import java.util.List;

public class WorkDetailBean {
    /**
     * browse and praise are Strings, so incrementing or comparing them means parsing first; null
     * or non-numeric text makes Integer.parseInt throw.
     */
    private String browse;
    private String content;
    private String createtimetr;
    private String headimg;
    private String hounr;
    private String id;
    /**
     * Null until setImgList is called, so loops over it need a null check as well as an empty
     * check.
     */
    private List<ImgListBean> imgList;
    private String nickname;
    private String praise;
    private String title;
    private String userid;
    /**
     * islike defaults to false, and setIslike does not touch praise, so the two can disagree
     * unless the caller updates both.
     */
    private boolean islike;

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetimetr() {
        return createtimetr;
    }

    public void setCreatetimetr(String createtimetr) {
        this.createtimetr = createtimetr;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getHounr() {
        return hounr;
    }

    public void setHounr(String hounr) {
        this.hounr = hounr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean isIslike() {
        return islike;
    }

    public void setIslike(boolean islike) {
        this.islike = islike;
    }

    /**
     * Static nested wrapper for one image, holding only imgurl.
     */
    public static class ImgListBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
