/*
 * Supplies an id and a page number, and receives an InvitationOrderBean on success or falied
 * otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.InvitationOrderBean;

public interface InvitationOrderView {

    int id();
    int page();
    void success(InvitationOrderBean invitationOrderBean);
    void falied();
}
