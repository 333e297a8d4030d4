/*
 * Adds no fields; it carries only the inherited status, code and message.
 */
package com.lannevan.soft.beautycatclient.bean;

public class MoneyBindBean extends BaseBean {
}
