/*
 * Fetches a page of coupons for the holder of the stored TOKEN, using the index and size strings,
 * through CommBill.post. The reply becomes a typed list or an error message.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.Coupon;

import java.util.List;

import org.xutils.http.RequestParams;

public class CouponBill {
    public void getcouponlist(Context context, String index,String size,
                              final AcctionEx<List<Coupon>, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getcouponlist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("优惠券",s.toString());
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // On code 0 the data array is mapped with a TypeReference, because a class
                    // literal cannot carry the List element type.
                    List<Coupon> list = rsl.getObject("data", new TypeReference<List<Coupon>>() {
                    });
                    callback.ok(list);
                } else if(rsl.getIntValue("code") == -401){
                    callback.err("未登录");
                }else {
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String s) {
                callback.err(s);
            }
        });
    }

}
