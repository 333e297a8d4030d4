/*
 * Takes no input; reports a CityListBean through success, or a bare falied call.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.CityListBean;

public interface CityLIstView {

    void success(CityListBean cityListBean);
    void falied();
}
