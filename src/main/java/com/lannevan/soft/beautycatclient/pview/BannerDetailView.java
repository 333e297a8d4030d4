/*
 * Supplies a banner id and receives a BannerDeailBean on success, or falied without details.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.BannerDeailBean;

public interface BannerDetailView {

    int bannerId();
    void falied();
    void success(BannerDeailBean bannerDeailBean);
}
