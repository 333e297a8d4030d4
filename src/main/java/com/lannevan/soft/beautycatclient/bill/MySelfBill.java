/*
 * Wraps account requests for the collection list and removal, messages, card list and detail, the
 * user's card and finance entries, and binding or unbinding by dtype. Each method posts to host
 * plus a path resource through CommBill.post. On code 0 it returns a fixed message, a Gson bean
 * built from the whole reply, or a fastjson mapping of data. Any other code passes desc to err,
 * and transport failures pass through unchanged. Seven methods send the TOKEN from the LOGIN
 * preferences; getcardlist and getcarddetail send none.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.CardBean;
import com.lannevan.soft.beautycatclient.beans.CardlistBean;
import com.lannevan.soft.beautycatclient.beans.MessageBean;
import com.lannevan.soft.beautycatclient.beans.MyCardBean;
import com.lannevan.soft.beautycatclient.beans.MyCardListBean;
import com.lannevan.soft.beautycatclient.beans.MyCollectionBean;

import java.util.List;

import org.xutils.http.RequestParams;

public class MySelfBill {
    /*
    *获取收藏列表
    * */
    public void getcollectlist(Context context, String index,String size,
                               final AcctionEx<MyCollectionBean, String> callback) {
        // Sends the index and size paging values as strings, unchanged.
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getcollectlist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {

                JSONObject rsl = JSON.parseObject(s);
                // A missing code reads as 0 through getIntValue and is treated as success.
                if (rsl.getIntValue("code") == 0) {

                    Gson gson=new Gson();
                    // Gson maps the whole reply onto MyCollectionBean; fastjson above only decides
                    // the branch.
                    MyCollectionBean myCollectionBean=gson.fromJson(s,MyCollectionBean.class);
                    callback.ok(myCollectionBean);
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
     * Sends id with TOKEN. Success yields a fixed confirmation string, not the server body.
     */
    public void delcollect(Context context,String id,
                           final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.delcollect));
        RequestParams params = new RequestParams(Url);
        // TOKEN is read from preferences on every call, so a token stored after this object was
        // made is still used.
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("id", id);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("取消收藏成功！");
                } else {
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String s) {
                // Messages from CommBill.post, including a possibly null exception message, are
                // forwarded unchanged.
                callback.err(s);
            }
        });
    }

    /**
     * Uses the same paging as getcollectlist plus type. The full reply is mapped onto MessageBean
     * by Gson.
     */
    public void getmessageslist(Context context,String type, String index,String size,
                               final AcctionEx<MessageBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getmessageslist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        params.addBodyParameter("type", type);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson=new Gson();
                    MessageBean messageBean=gson.fromJson(s,MessageBean.class);
                    callback.ok(messageBean);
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
     * Sends only index and size, with no token. On code 0, data is read as a list of CardlistBean.
     */
    public void getcardlist(Context context,String index,String size,
                               final AcctionEx<List<CardlistBean>, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getcardlist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    // The anonymous TypeReference subclass keeps the List element type, which a
                    // class literal would lose to erasure.
                    List<CardlistBean> list = rsl.getObject("data", new TypeReference<List<CardlistBean>>() {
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
     * Looks up one card by id, also without a token. A TypeReference on a plain class works the
     * same as passing CardBean.class.
     */
    public void getcarddetail(Context context, String id, final AcctionEx<CardBean,String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getcarddetail));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    CardBean list = rsl.getObject("data", new TypeReference<CardBean>() {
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
     * Sends only TOKEN. On code 0, data is mapped onto a single MyCardBean, not a list.
     */
    public void getusercard(Context context, final AcctionEx<MyCardBean,String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getusercard));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("我的卡包：",s.toString());
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    MyCardBean list = rsl.getObject("data", new TypeReference<MyCardBean>() {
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
     * Pages with index and size for the TOKEN holder. data is read as a list of MyCardListBean.
     */
    public void getuserfinance(Context context,String index,
                               String size,final AcctionEx<List<MyCardListBean>,String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getuserfinance));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("余额",s.toString());
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    List<MyCardListBean> list = rsl.getObject("data", new TypeReference<List<MyCardListBean>>() {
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
     * 第三方解绑
     */
    public void unbundling(Context context,String dtype,final Acction<String> callback) {
        // Sends dtype with TOKEN to the unbundling path. Success gives a fixed message rather than
        // the body.
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.unbundling));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("dtype", dtype);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("解绑成功！");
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
     * 第三方绑定
     */
    public void bundling(Context context,String dtype,String openid,final Acction<String> callback) {
        // The counterpart of unbundling: sends the same dtype plus openid, with TOKEN, and success
        // again gives a fixed message.
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.bundling));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("dtype", dtype);
        params.addBodyParameter("openid", openid);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("绑定成功！");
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
