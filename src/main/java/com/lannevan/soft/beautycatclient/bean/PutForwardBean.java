/*
 * Gives a BaseBean response its own type without adding any field or method.
 */
package com.lannevan.soft.beautycatclient.bean;

public class PutForwardBean extends BaseBean {
}
