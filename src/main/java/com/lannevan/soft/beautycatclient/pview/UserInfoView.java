/*
 * Takes no inputs and delivers a UserInfoBean through userSuccess, or userFalied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.UserInfoBean;

public interface UserInfoView {

    void userSuccess(UserInfoBean userInfoBean);
    void userFalied();
}
