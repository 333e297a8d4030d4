/*
 * Wraps the order, comment, after-sales and address requests of the backend as asynchronous calls.
 * Each method builds its URL from the host string resource plus an endpoint resource, fills form
 * body fields, usually adds the stored login token, and posts through CommBill. getorderprice is
 * the exception and posts through x.http() directly. The reply text is first read with fastjson to
 * check its code field. Code 0 leads to callback.ok with the data field, a Gson-mapped bean or a
 * fixed message, while any other code leads to callback.err, mostly with the server's desc text.
 * The class keeps no fields, so separate calls share nothing but the stored token.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.beans.OrderBean;
import com.lannevan.soft.beautycatclient.beans.OrederDetailNewBean;
import com.lannevan.soft.beautycatclient.beans.PlaceBean;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderBill {
    /**
     * 提交预约
     *
     * @param context
     * @param jsid
     * @param shopid
     * @param price
     * @param discount
     * @param stype
     * @param sid
     * @param scontent
     * @param sdate
     * @param addrid
     * @param callback
     */
    public void orderadd(Context context, String jsid, String shopid, String price, String discount, String stype, String sid, String scontent, String sdate, String addrid, String couponid, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.orderadd);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("jsid", jsid);
        params.addBodyParameter("shopid", shopid);
        params.addBodyParameter("discount", discount);
        params.addBodyParameter("stype", stype);
        params.addBodyParameter("sid", sid);
        params.addBodyParameter("scontent", scontent);
        // Seconds are appended to the given time, so a value ending in 14:30 is sent ending in
        // 14:30:00. sdate must therefore arrive without seconds, and a null sdate is sent as the
        // text null:00.
        params.addBodyParameter("sdate", sdate + ":00");
        params.addBodyParameter("addrid", addrid);
        params.addBodyParameter("couponid", couponid);
        // The token is read under key TOKEN from the preferences CommBill returns. If none is
        // stored the value is null, and most methods below repeat the same lookup.
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("price", price);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                // Code 0 is success and the data field is handed on as a string. fastjson's
                // getIntValue returns 0 when code is absent, so a reply without a code also counts
                // as success here and in every method below.
                if (rsl.getIntValue("code") == 0) {
                    callback.ok(rsl.getString("data"));
                } else if (rsl.getIntValue("code") == -201) {
                    callback.err("-201");
                } else {
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String s) {
                // Request failures reported by CommBill.post are forwarded unchanged, so err
                // receives both server messages and transport errors through the same call.
                callback.err(s);
            }
        });
    }

    /**
     * 获取预约列表
     *
     * @param context
     * @param sp
     * @param status
     * @param index
     * @param size
     * @param callback
     */
    public void getorder(Context context, SharedPreferences sp, String status, String index, String size, final AcctionEx<OrderBean, String> callback) {
        // Unlike the other methods, this one takes the token from the SharedPreferences the caller
        // passes in, so the caller decides which preferences file holds TOKEN. status, index and
        // size are sent unchanged as strings.
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getorder);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("status", status);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                LogUtil.e("全部订单列表："+s);
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // Gson maps the whole reply into OrderBean, not only its data field, so the
                    // bean's fields are matched against the top level of the response.
                    OrderBean orderBean = gson.fromJson(s, OrderBean.class);

                    callback.ok(orderBean);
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
     * 预约详情
     *
     * @param context
     * @param orderid
     * @param callback
     */
    public void getorderdetail(Context context, String orderid, final AcctionEx<OrederDetailNewBean, String> callback) {
        // Follows the same flow as getorder, but sends only the order id and the stored token, and
        // the reply maps into OrederDetailNewBean.
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getorderdetail);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("orderid", orderid);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.d("详情：", s.toString());
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // As with OrderBean, the full reply text is mapped, so the detail bean mirrors
                    // the whole response shape.
                    OrederDetailNewBean orderBean = gson.fromJson(s, OrederDetailNewBean.class);
                    callback.ok(orderBean);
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
     * 预约获取价格
     */
    public void getorderprice(Context context,String code,final AcctionEx<String, String> callback){
        // Posts with x.http() instead of CommBill.post, so the four xUtils callbacks are handled
        // here. Success replies go through the usual code check, an error or a cancellation
        // reports the exception's message through err, and onFinished does nothing.
        String url =  context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getorderprice);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("code", code);
        x.http().post(params, new Callback.CommonCallback <String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("价格",result.toString());
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(result);
                if (rsl.getIntValue("code") == 0) {
                    // The data field is handed on as plain text for the caller to read.
                    callback.ok(rsl.getString("data"));
                } else {
                    callback.err(rsl.getString("desc"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Throwable.getMessage can return null, in which case err receives null rather
                // than a text.
                callback.err(ex.getMessage());
            }
            @Override
            public void onCancelled(CancelledException cex) {
                callback.err(cex.getMessage());
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 评论
     *
     * @param context
     * @param info
     * @param callback
     */
    public void addcomment(Context context, String info, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.addcomment);
        RequestParams params = new RequestParams(Url);
        // info is sent as one prepared string. Its format is set by the caller, not built here.
        params.addBodyParameter("info", info);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {

                    // On success a fixed confirmation text is returned, and nothing from the
                    // server's reply reaches the caller.
                    callback.ok("评价成功!");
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
     * 售后申请
     *
     * @param context
     * @param id
     * @param reason
     * @param remark
     * @param callback
     */
    public void applyafter(Context context, String id, String reason, String remark, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.applyafter);
        RequestParams params = new RequestParams(Url);
        // id, reason and remark are forwarded exactly as given, with no checks for empty or null
        // values.
        params.addBodyParameter("id", id);
        params.addBodyParameter("reason", reason);
        params.addBodyParameter("remark", remark);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // Success carries an empty string, so callers learn only that the request went
                    // through.
                    callback.ok("");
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

    /***
     * 获取常用地址
     *
     * @param context
     * @param index
     * @param size
     * @param callback
     */
    public void getcontactaddr(Context context, String index, String size, final AcctionEx<MyAddressBean, String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getcontactaddr);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("地址：", s.toString());
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                // Code 0 maps the whole reply into MyAddressBean with Gson, the same pattern used
                // by getorder.
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    MyAddressBean myAddressBean = gson.fromJson(s, MyAddressBean.class);
                    callback.ok(myAddressBean);
                } else if (rsl.getIntValue("code") == -401) {
                    callback.err("未登录");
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

    /***
     * 获取国家和省市
     * @param context
     * @param callback
     */
    public void getplaces(Context context, final AcctionEx<PlaceBean,String> callback){
        // No token or other field is added, so the request body is empty and looks the same
        // whether or not a token is stored.
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.getplaces);
        RequestParams params = new RequestParams(Url);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // Gson reads the entire reply into PlaceBean, so its fields follow the top
                    // level of the response.
                    PlaceBean mPlaceBean = gson.fromJson(s, PlaceBean.class);
                    callback.ok(mPlaceBean);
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
     * 编辑 添加地址
     *
     * @param context
     * @param info
     * @param callback
     */
    public void editaddr(Context context, String info, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.editaddr);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("info", info);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // Success returns a fixed message rather than any data from the reply. Whether
                    // info adds or edits an entry is decided by its content, not by this method.
                    callback.ok("修改成功");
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
     * 删除订单
     * @param context
     * @param id
     * @param callback
     */
    public void delorder(Context context, String id, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.delorder);
        RequestParams params = new RequestParams(Url);
        // delorder sends the order under the field id, while cancalorder below sends it under
        // orderid, so the two field names are not interchangeable.
        params.addBodyParameter("id", id);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("删除成功!");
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
     * 取消订单
     * @param context
     * @param id
     * @param callback
     */
    public void cancalorder(Context context, String id, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host) + context.getResources().getString(R.string.ordercancel);
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("orderid", id);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("===s",s.toString());
                com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // As in applyafter, success yields an empty string with no data from the
                    // reply.
                    callback.ok("");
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
