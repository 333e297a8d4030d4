/*
 * Gathers single-digit string codes, "0" to "3", as static constants named register, upwd, utype,
 * bph and fpwd.
 */
package com.lannevan.soft.beautycatclient.ConstantValues;

public class Constant {
    //0：注册
    public static final String register ="0";
    public static final String upwd ="1";
    /*
     * Sp保存的utype值
     */
    public static final String utype ="2";

    public static final String bph ="2";
    public static final String fpwd="3";

}
