package com.lannevan.soft.beautycatclient.pview;

public interface ZanView {

    /**
     * 1取消点赞
     * 2点赞
     * */
    int type();
    /**
     * 1评论
     * 2文章
     * 3美图
     * 4卡片
     * 5社区
     * */
    int pType();
    /**
     * id goes together with the type and pType codes listed above.
     */
    int id();
    void zanSuccess(String data);
    void falied();
}
