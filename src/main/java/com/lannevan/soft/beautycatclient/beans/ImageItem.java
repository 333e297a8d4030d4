/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.lannevan.soft.beautycatclient.beans;

public class ImageItem {
}
