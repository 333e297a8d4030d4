package com.lannevan.soft.beautycatclient.pview;

public interface UserInfoUpdateView {

    /**
     * getObj is a String for every type code listed below.
     */
    String getObj();
    String getSms();
    /**
     * 1用户名
     * 2邮箱
     * 3QQ
     * 4微信
     * 5生日
     * 6性别
     * 7地区
     * 8简介
     * 9身份证号码
     * 10支付宝账号
     * 11银行卡
     * */
    int getType();
    void updateSuccess();
    void updateFalied();
}
