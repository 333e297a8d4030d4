/*
 * Supplies page and type, then receives a NewsBean on success or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.NewsBean;

public interface NewsView {

    int page();
    int type();
    void success(NewsBean newsBean);
    void falied();
}
