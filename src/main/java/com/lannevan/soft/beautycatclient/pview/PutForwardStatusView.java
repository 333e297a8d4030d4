/*
 * Takes no inputs; delivers a PutForwardStatusBean via success, or falied with nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.PutForwardStatusBean;

public interface PutForwardStatusView {

    void success(PutForwardStatusBean statusBean);
    void falied();
}
