/*
 * Implementers expose content, imgUrl, comment and reply ids, fromUid and toUid for one
 * submission, and get an AddHuifuBean through success or a bare falied call.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.AddHuifuBean;

public interface AddHuifuView {

    String content();
    String imgUrl();
    int commentId();
    String fromUid();
    String toUid();
    int replyId();
    int replyType();
    void success(AddHuifuBean huifuBean);
    void falied();
}
