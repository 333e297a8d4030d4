/*
 * Fetches bespeak time data for one user and date by posting through CommBill. A code-0 response
 * is decoded into a SerDate for the caller, other codes send desc to err, and transport failures
 * are forwarded unchanged.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.SerDate;

import org.xutils.http.RequestParams;

public class BespeakBill {

    /**
     * uid is sent under the id field, with date and type passed as given; a body that is not JSON
     * makes parseObject throw inside this callback.
     */
    public void getbespeak(Context act, String uid, String type, String date, final AcctionEx<SerDate, String> method) {
        String Url = act.getResources().getString(R.string.host)
                .concat(act.getResources().getString(R.string.getuserbespeak));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", uid);
        params.addBodyParameter("date", date);
        params.addBodyParameter("type", type);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                Log.e("时间数据====",data.toString());
                JSONObject rsl = JSON.parseObject(data);
                if (rsl.getIntValue("code") == 0) {
                    SerDate datebespeak = rsl.getObject("data", SerDate.class);
                    method.ok(datebespeak);
                } else {
                    method.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String data) {
                method.err(data);
            }
        });
    }
}
