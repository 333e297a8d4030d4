package com.lannevan.soft.beautycatclient;

/**
 * The V2 application object. It is MyApplication too, so the V1 statics answer as well.
 */
public class AmmApplication extends MyApplication {

    private static AmmApplication instance;

    public static AmmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
