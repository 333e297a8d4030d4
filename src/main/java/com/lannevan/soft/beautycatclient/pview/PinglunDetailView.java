/*
 * Supplies cardId, commentId and a pinglunDetailType filter, and receives a PinglunDetailBean
 * through success, or a bare falied call.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.PinglunDetailBean;

public interface PinglunDetailView {

    int cardId();
    int commentId();
    /**
     *1 全部
     * 2 只看作者
     * 3 只看赞
     * */
    int pinglunDetailType();
    void success(PinglunDetailBean pinglunDetailBean);
    void falied();
}
