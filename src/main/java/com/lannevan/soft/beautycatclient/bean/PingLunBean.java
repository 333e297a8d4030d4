/*
 * Adds nothing to BaseBean; only status, code and message are carried.
 */
package com.lannevan.soft.beautycatclient.bean;

public class PingLunBean extends BaseBean {
}
