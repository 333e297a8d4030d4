/*
 * Holds the string codes "1" to "6" as static constants for amenity options: wifi, coffee, music,
 * TV, parking and luggage storage.
 */
package com.lannevan.soft.beautycatclient.ConstantValues;

public class ConfigureValues {
    /* 配置
     * 1--wifi
     * 2--咖啡
     * 3--音乐
     * 4--电视
     * 5--停车位
     * 6--行李寄存
     */
    public static final String wifi = "1";
    public static final String 咖啡 = "2";
    public static final String 音乐 = "3";
    public static final String 电视 = "4";
    public static final String 停车位 = "5";
    public static final String 行李寄存 = "6";
}
