/*
 * Takes no inputs and receives a SearchHistoryBean through success, or falied otherwise.
 */
package com.lannevan.soft.beautycatclient.pview;

import com.lannevan.soft.beautycatclient.bean.SearchHistoryBean;

public interface SearchHistoryView {

    void success(SearchHistoryBean searchHistoryBean);
    void falied();
}
