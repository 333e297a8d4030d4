/*
 * Response type that adds nothing to the fields it inherits from BaseBean.
 */
package com.lannevan.soft.beautycatclient.bean;

public class AddHuifuBean extends BaseBean {
}
