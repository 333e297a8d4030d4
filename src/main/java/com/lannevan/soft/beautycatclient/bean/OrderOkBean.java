/*
 * Declares no fields and does not extend BaseBean, so it carries no status.
 */
package com.lannevan.soft.beautycatclient.bean;

public class OrderOkBean {
}
