/*
 * Takes no inputs and reports a VersionBean through success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.VersionBean;

public interface VersionView {

    void success(VersionBean versionBean);
    void falied();
}
