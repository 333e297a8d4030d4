package com.lannevan.soft.beautycatclient.ConstantValues;

/**
 * These are instance fields, not static ones, so reading them needs an instance.
 */
public class SortValues {
    /*
     * 查询排序
     * 1--默认排序
     * 2--距离排序
     * 3--好评排序
     * 3--价格升序
     * 4--价格降序
     */
    public final String 默认排序 = "1";
    public final String 距离排序 = "2";
    public final String 好评排序 = "3";
    public final String 价格升序排序 = "3";
    public final String 价格降序排序 = "4";
}
