/*
 * WebView script bridge that adds yyshop to the inherited back and alert methods, toasting the
 * shop id it receives.
 */
package com.lannevan.soft.beautycatclient.utlis.web;

import android.webkit.JavascriptInterface;

import com.lannevan.soft.beautycatclient.BaseActivity;

public class BarberInfoWebJsFunction extends WebJsFunction{
    public BarberInfoWebJsFunction(BaseActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void yyshop(String shopid){
        activity.showToast(shopid);
    }

    public void yyshopEx(String shopid){
        activity.showToast(shopid);
    }
}
