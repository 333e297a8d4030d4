/*
 * Adds nothing to BaseBean; it carries only status, code and message.
 */
package com.lannevan.soft.beautycatclient.bean;

public class HttpBean extends BaseBean {
}
