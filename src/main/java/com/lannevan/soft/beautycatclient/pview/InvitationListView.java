package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.InvitationListBean;

public interface InvitationListView {

    /**
     * name and the page are the inputs; the result is an InvitationListBean.
     */
    String name();
    int page();
    void success(InvitationListBean invitationListBean);
    void falied();
}
