/*
 * Bridge for a hairdresser page that only exposes the inherited back and alert methods.
 */
package com.lannevan.soft.beautycatclient.utlis.web;

import com.lannevan.soft.beautycatclient.BaseActivity;

public class HairDresserWebJsFunction extends WebJsFunction {

    public HairDresserWebJsFunction(BaseActivity activity) {
        super(activity);
    }
}
