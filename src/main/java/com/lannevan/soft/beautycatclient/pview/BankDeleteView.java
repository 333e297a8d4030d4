/*
 * Supplies an id to delete; deleteSuccess and falied carry no result data.
 */
package com.lannevan.soft.beautycatclient.pview;

public interface BankDeleteView {

    int id();
    void deleteSuccess();
    void falied();
}
