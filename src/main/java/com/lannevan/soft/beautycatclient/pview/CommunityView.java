/*
 * Supplies a type and a page number, and receives a CommunityBean on success or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.CommunityBean;

public interface CommunityView {

    int type();
    int page();
    void success(CommunityBean communityBean);
    void falied();
}
