/*
 * Supplies one id and receives a NoteShareBean through success, or falied with nothing.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.NoteShareBean;

public interface NoteShareView {

    int id();
    void success(NoteShareBean noteShareBean);
    void falied();
}
