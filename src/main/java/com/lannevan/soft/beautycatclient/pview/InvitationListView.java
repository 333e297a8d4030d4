package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.InvitationListBean;

public interface InvitationListView {

    /**
     * name is the only input; the result is an InvitationListBean.
     */
    String name();
    void success(InvitationListBean invitationListBean);
    void falied();
}
