/*
 * Fetches shop lists and a single shop record from the backend. getbarbershoplist sends the index,
 * size, distance, configure, sort, sfield and shopid fields along with the last stored
 * coordinates. When type is 1, it switches to a different endpoint and adds date, time and
 * barberid. shopdetail posts an id and coordinates supplied by the caller. Both read the reply's
 * code with fastjson, map the data field straight into ShopInfo objects, and send the desc text to
 * err on any non-zero code. Neither adds a login token.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.ShopInfo;

import java.util.List;

import org.xutils.http.RequestParams;

public class ShopInfoBill {

    /**
     * 获取美业列表
     *
     * @param context
     * @param type      1 预约（需要传入，日期，时间与美容师id）
     * @param date     日期
     * @param time     时间
     * @param distance 距离
     * @param configure 配置
     * @param sort
     * @param sfield 排序
     * @param barberid 美容师id
     * @param callback
     */
    public void getbarbershoplist(Context context, int type,String date, String time,String distance,String configure,String sort,String sfield, int index, int size,String barberid,String shopid, final AcctionEx<List<ShopInfo>, String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getbarbershoplist);
        RequestParams params = new RequestParams(Url);
        // index and size are ints turned into decimal strings, so 0 and 20 are sent as "0" and
        // "20".
        params.addBodyParameter("index", index + "");
        params.addBodyParameter("size", size + "");
        // Coordinates come from the preferences file named loaction, under the keys longitude and
        // latitude. If nothing is stored there, both values are null.
        params.addBodyParameter("longitude", CommBill.getSharedPreferences(context,"loaction").getString("longitude", null));
        params.addBodyParameter("latitude", CommBill.getSharedPreferences(context,"loaction").getString("latitude", null));

        params.addBodyParameter("distance", distance);
        params.addBodyParameter("configure", configure);
        params.addBodyParameter("sort", sort);
        params.addBodyParameter("shopid", shopid);
        params.addBodyParameter("sfield", sfield);
        switch (type) {
            case 1:
                // Type 1 replaces the URI set above with the getbespeakshop endpoint and adds
                // date, time and barberid. Every other type keeps the list endpoint and leaves
                // these three fields out, so the date, time and barberid arguments are ignored
                // then.
                params.setUri(context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getbespeakshop));
                params.addBodyParameter("date", date);
                params.addBodyParameter("time", time);
                params.addBodyParameter("barberid", barberid);
                break;
            default:
                break;
        }
        Log.e("店铺：",params.toString());
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("店铺====：", s.toString());
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // The data array is converted by fastjson through a TypeReference, which keeps
                    // the List<ShopInfo> element type that a plain class argument would lose to
                    // erasure.
                    List<ShopInfo> list = rsl.getObject("data", new com.alibaba.fastjson.TypeReference<List<ShopInfo>>() {
                    });
                    callback.ok(list);
                } else {
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String s) {
                callback.err(s);
            }
        });
    }

    /**
     * 获取店铺详情
     *
     * @param context
     * @param id
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void shopdetail(Context context, String id, String longitude, String latitude, final AcctionEx<ShopInfo, String> callback) {
        // Uses the same endpoint resource as getbarbershoplist, but sends an id field with
        // caller-supplied coordinates and reads data as a single ShopInfo object rather than a
        // list.
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getbarbershoplist);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    ShopInfo shopInfos = rsl.getObject("data", ShopInfo.class);
                    callback.ok(shopInfos);
                } else {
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
