/*
 * Object given to a WebView as a JavaScript interface; its annotated methods let page scripts
 * close the hosting activity or show a toast.
 */
package com.lannevan.soft.beautycatclient.utlis.web;

import android.webkit.JavascriptInterface;

import com.lannevan.soft.beautycatclient.BaseActivity;

public class WebJsFunction {

    /**
     * Package-private so subclasses in this package can reach it.
     */
    BaseActivity activity;

    public WebJsFunction(BaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void back() {
        activity.finish();
    }

    @JavascriptInterface
    public void alert(String json) {
        try {
            activity.showToast(json);
            // These two not-found messages close the page after the toast; a null json ends in the
            // catch block.
            if (json.equals("该技师不存在") ||json.equals("该店铺不存在") ){
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
