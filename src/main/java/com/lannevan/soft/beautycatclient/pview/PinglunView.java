/*
 * Supplies topicId, topicType, content and an imgUrl, and receives a PingLunBean on success, or
 * falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.PingLunBean;

public interface PinglunView {

    int topicId();
    String content();
    String imgUrl();
    int topicType();
    void success(PingLunBean pingLunBean);
    void falied();
}
