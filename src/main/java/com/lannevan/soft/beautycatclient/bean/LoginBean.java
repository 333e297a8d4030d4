/*
 * Declares an empty class with no fields or methods to hold data.
 */
package com.lannevan.soft.beautycatclient.bean;

public class LoginBean {
}
