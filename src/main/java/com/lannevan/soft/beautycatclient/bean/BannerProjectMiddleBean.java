/*
 * Models a category node with its own id, name, parent id, level, default price and image, plus a
 * list of ThreelistBean child items that carry the same fields. Only the node has the isCheck
 * flag, so a selection can be marked on the category but not on a single child. The accessors only
 * store and return fields, and nothing here builds or checks a link between a child's pid and this
 * node's id.
 */
package com.lannevan.soft.beautycatclient.bean;

import java.util.List;

public class BannerProjectMiddleBean {
    /*
        id： 类目id
        serverName：类目名称
        level：级别（2为一级分类）
        pid：父id
        serverprice:默认金钱
       */
    private int id;
    private String serverName;
    private int pid;
    private double serverprice;
    private int level;
    /**
     * Typed as Object, so any value or null can be stored, and callers must check the runtime type
     * before casting.
     */
    private Object imgurl;
    /**
     * Starts false and, within this class, changes only through setCheck.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Null until setThreelist runs. The list is held by reference, so adding to or removing from
     * the returned list changes this node's children directly.
     */
    private List<ThreelistBean> threelist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public double getServerprice() {
        return serverprice;
    }

    public void setServerprice(double serverprice) {
        this.serverprice = serverprice;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Object getImgurl() {
        return imgurl;
    }

    public void setImgurl(Object imgurl) {
        this.imgurl = imgurl;
    }

    public List<ThreelistBean> getThreelist() {
        return threelist;
    }

    public void setThreelist(List<ThreelistBean> threelist) {
        this.threelist = threelist;
    }

    /**
     * A static nested class for the child items. It has no child list and no check flag, so the
     * structure stops one level below the parent.
     */
    public static class ThreelistBean {
        /*
        id： 类目id
        serverName：类目名称
        level：级别（3为最后服务项目）
        pid：父id
        serverprice:默认金钱
       */
        private int id;
        private String serverName;
        private int pid;
        private double serverprice;
        private int level;
        private Object imgurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public double getServerprice() {
            return serverprice;
        }

        public void setServerprice(double serverprice) {
            this.serverprice = serverprice;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public Object getImgurl() {
            return imgurl;
        }

        public void setImgurl(Object imgurl) {
            this.imgurl = imgurl;
        }
    }
}
