/*
 * Requests payment settings and starts payments against the backend. Each method posts form fields
 * plus the stored TOKEN through CommBill and reads the reply's code with fastjson. Code 0 calls
 * ok, any other code calls err with the desc text, and transport errors pass through unchanged.
 * What ok receives differs by method: a Gson-mapped AliPayBean, the whole raw reply, the data
 * field, or a fixed success message. Each New variant sends the same fields as its counterpart,
 * but appends a literal path to the host string instead of reading the path from a string
 * resource.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.AliPayBean;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class PayBill {
    /**
     * 获取支付宝参数
     *
     * @param context
     * @param callback
     */
    public void getalipayconfig(Context context, final AcctionEx<AliPayBean, String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getalipayconfig);
        RequestParams params = new RequestParams(Url);
        // The ch field is fixed at 1, here and in getalipayconfigNew.
        params.addBodyParameter("ch", "1");
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // Gson reads the whole reply into AliPayBean, so the bean's fields are matched
                    // against the top level of the response rather than the data field alone.
                    AliPayBean aliPayBean = gson.fromJson(s, AliPayBean.class);
                    callback.ok(aliPayBean);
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

    public void getalipayconfigNew(Context context, final AcctionEx<AliPayBean, String> callback) {
        // The path is a literal joined to the host resource, so changing it means editing this
        // line rather than a string resource.
        String Url = context.getResources().getString(R.string.host) + "/app/api/pay/getconvenienalipayconfig";
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ch", "1");
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    AliPayBean aliPayBean = gson.fromJson(s, AliPayBean.class);
                    callback.ok(aliPayBean);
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
     * 微信支付
     *
     * @param context
     * @param code
     * @param callback
     */
    public void wechatpay(Context context, String code, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.wechatpay);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("code", code);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // The complete reply, envelope included, is passed to ok, and the caller
                    // parses the fields it needs itself.
                    callback.ok(s);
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
     * 微信充值
     *
     * @param context
     * @param code
     * @param callback
     */
    public void wechatpaycard(Context context, String code, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.wechatpaycard);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("code", code);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // Like wechatpay, this hands the full raw reply to ok instead of a bean or the
                    // data field.
                    callback.ok(s);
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
     * 微信充值---版本2
     *
     * @param context
     * @param code
     * @param callback
     */
    public void wechatpaycardNew(Context context, String code, final Acction<String> callback) {
        // Sends the same code and token as wechatpaycard, but to a literal path appended to the
        // host.
        String Url = context.getResources().getString(R.string.host) + "/app/api/pay/convenienwechatpay";
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("code", code);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok(s);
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
     * 卡支付
     *
     * @param context
     * @param cardid
     * @param code
     * @param paytype
     * @param callback
     */
    public void paybycard(Context context, String cardid, String code, String paytype, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.paybycard);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("cardid", cardid);
        params.addBodyParameter("code", code);
        // cardid, code and paytype are forwarded as given, with no checks.
        params.addBodyParameter("paytype", paytype);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // Success yields a fixed message, and the reply's data is not passed on.
                    callback.ok("支付成功!");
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

    public void paybycardNew(Context context, String cardid, String code, String paytype, final Acction<String> callback) {
        // Sends the same fields as paybycard, but to a literal path, and logs the raw reply before
        // checking its code.
        String Url = context.getResources().getString(R.string.host) + "/app/api/pay/convenientpaybycard";
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("cardid", cardid);
        params.addBodyParameter("code", code);
        params.addBodyParameter("paytype", paytype);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                LogUtil.e("支付结果：" + s);
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("支付成功!");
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
     * 购买会员卡
     *
     * @param context
     * @param cardid
     * @param callback
     */
    public void buycard(Context context, String cardid, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.buycard);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("cardid", cardid);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // The data field is returned as text, so the caller reads whatever the
                    // purchase reply carries.
                    callback.ok(rsl.getString("data"));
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
