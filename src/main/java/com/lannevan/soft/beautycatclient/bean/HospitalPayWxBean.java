package com.lannevan.soft.beautycatclient.bean;

/**
 * The hospital order's WeChat pay answer has the same data as an order's: OrderPayWxBean.DataBean.
 */
public class HospitalPayWxBean extends OrderPayWxBean {
}
