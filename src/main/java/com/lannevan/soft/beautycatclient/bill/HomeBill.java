/*
 * Loads banner and city data through CommBill.post without a token. fastjson is used only to read
 * code; on code 0, Gson maps the entire reply body onto a bean, and any other code sends desc to
 * err.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.AllCityBean;
import com.lannevan.soft.beautycatclient.beans.BannerBean;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class HomeBill {
    public void getbanner(Context context, String pagemark, String size,
                          final AcctionEx<BannerBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getbanner));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("pagemark", pagemark);
        // pagemark and size are passed through exactly as the caller gives them.
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                LogUtil.e("banner:"+s);
                JSONObject rsl = JSON.parseObject(s);

                if (rsl.getIntValue("code") == 0) {
                    Gson gson=new Gson();
                    // Gson parses the whole body, not just data, so BannerBean's fields line up
                    // with the top-level keys of the reply. The body is parsed twice, once per
                    // library.
                    BannerBean bannerBean=gson.fromJson(s,BannerBean.class);

                    callback.ok(bannerBean);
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

    public void getAllCity(Context context, final AcctionEx<AllCityBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getAllCity));
        RequestParams params = new RequestParams(Url);
        // Posts no parameters; transport errors pass through unchanged.
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson=new Gson();
                    // AllCityBean is likewise mapped from the full reply, envelope included.
                    AllCityBean bean=gson.fromJson(s,AllCityBean.class);
                    callback.ok(bean);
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
