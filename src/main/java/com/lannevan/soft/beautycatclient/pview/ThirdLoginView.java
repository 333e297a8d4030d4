/*
 * Supplies getTYpe as a String code along with openId, uid and lag, and receives a ThirdLoginBean
 * on success or failed otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.ThirdLoginBean;

public interface ThirdLoginView {
    /**
     * 1微信 2QQ
     *
     * */
    String getTYpe();
    String getOpenId();
    String getUId();
    int lag();

    void success(ThirdLoginBean thirdLoginBean);
    void failed();

}
