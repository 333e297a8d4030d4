/*
 * Baidu location listener whose handler is empty, so each received location is dropped unless a
 * subclass overrides it.
 */
package com.lannevan.soft.beautycatclient.callback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationCallBack implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
    }
}
