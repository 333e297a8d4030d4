/*
 * Takes a banner id as input and reports a BannerProjectBean on success, or falied with no detail.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.BannerProjectBean;

public interface BanerProjectView {

    int bannerId();
    void falied();
    void success(BannerProjectBean bannerProjectBean);
}
