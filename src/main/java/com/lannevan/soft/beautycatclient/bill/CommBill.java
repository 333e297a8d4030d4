/*
 * Builds POST requests to endpoints formed by appending a path to the host string resource, then
 * turns each JSON reply into an ok or err call on the caller's callback. Five endpoint methods go
 * through post, which only forwards the raw body or the exception message and leaves parsing to
 * them. Four others use CommonCallback directly and handle errors their own way. Success is
 * usually code 0, but the two QR-code requests expect 200. The static getSharedPreferences helpers
 * open the private preference file from which most requests read TOKEN.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.SysTimeInfo;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommBill {
    /*
* post请求
* */
    public void post(RequestParams params, final Acction<String> callback) {
        // Adapts the library's four-callback interface to Acction's ok and err. The raw body goes
        // to ok unchanged. Errors and cancellation both go to err with only the exception message,
        // which may be null, so callers cannot tell them apart. onFinished is empty, so there is
        // no separate end-of-request signal.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.ok(result);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Sends the phone, the caller's smstype and a fixed type of "2" to the msmsend path. Code 0
     * becomes a fixed success message instead of the server body. Any other code passes the
     * server's desc to err.
     */
    public void smsSend(Context context, String phone, String type, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.msmsend));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ph", phone);
        params.addBodyParameter("smstype", type);
        params.addBodyParameter("type","2");
        post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                // fastjson's getIntValue yields 0 when code is missing, so a reply without a code
                // field takes the success branch.
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("发送成功！");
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
     * Builds the same request as smsSend plus sn and zcode, posted to the sendnew path. The reply
     * is not parsed, so ok receives the raw body even when the server reports an error code, and
     * the caller must check code itself.
     */
    public void smssendnew (Context context, String phone, String type,String sn,String zcode, final Acction<String> callback){
        RequestParams params=new RequestParams(context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.sendnew)));
        params.addBodyParameter("ph", phone);
        params.addBodyParameter("smstype", type);
        params.addBodyParameter("type","2");
        params.addBodyParameter("sn",sn);
        params.addBodyParameter("zcode",zcode);
        post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("====",s.toString());
                callback.ok(s);
            }

            @Override
            public void err(String s) {
                callback.err(s);
            }
        });
    }
    /**
     * Has the same URL and parameters as smsSend, but the raw body goes to ok unchecked, leaving
     * the caller to read code.
     */
    public void smsSendBind(Context context, String phone, String type, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.msmsend));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ph", phone);
        params.addBodyParameter("smstype", type);
        params.addBodyParameter("type","2");
        post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                callback.ok(s);
            }

            @Override
            public void err(String s) {
                callback.err(s);
            }
        });
    }
    /**
     * Takes TOKEN from the preferences passed in rather than from the LOGIN file, and sends null
     * when none was stored. Code 0 gives a fixed success message; anything else gives desc.
     */
    public void feedback(Context context, SharedPreferences sp, String content, String ph, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.feedbackadd));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("content", content);
        params.addBodyParameter("type","2");
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("反馈成功！");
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
     * Posts no body parameters and, on code 0, maps the data object onto SysTimeInfo.
     */
    public void getSysTimeInfo(Context context,final AcctionEx<SysTimeInfo,String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(
                context.getResources().getString(R.string.getsystime));
        RequestParams params = new RequestParams(Url);
        post(params, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject rsl = JSON.parseObject(s);
                if (rsl.getIntValue("code") == 0) {
                    SysTimeInfo sysTimeInfo = rsl.getObject("data",SysTimeInfo.class);
                    // The time comes from the top-level startTime field of the reply, not from
                    // inside data, and is set before the object is handed on.
                    sysTimeInfo.setTime(rsl.getDate("startTime"));
                    callback.ok(sysTimeInfo);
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
     * A preference file named LOGIN is reopened on each call, so a TOKEN saved after login is seen
     * by the next request; the overload below takes any file name.
     */
    public static SharedPreferences getSharedPreferences(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("LOGIN",
                Context.MODE_PRIVATE);
        return sharedPreferences;
    }
    public static SharedPreferences getSharedPreferences(Context context, String name){
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /*
     * 获取优惠券信息
     * */
    public void getDiscountInfo(Context context, final AcctionEx<String,String> callBack){
        // The path here is a literal rather than a resource. On success the raw body goes to
        // callBack.ok without a code check.
        String Url = context.getResources().getString(R.string.host).concat("/app/api/saleinfo/loginsaleinfo");
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token",getSharedPreferences(context).getString("TOKEN", null));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.ok(result);
                Log.e("HMF","优惠券结果："+result);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Error, cancellation and finish only log; callBack receives no call in these
                // cases.
                ex.printStackTrace();
                Log.e("HMF","优惠券结果：onError");
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("HMF","优惠券结果：onCancelled");
            }
            @Override
            public void onFinished() {
                Log.e("HMF","优惠券信息获取结束");
            }
        });
    }

    /*
     * 根据二维码Url获取门店信息
     * */
    public void getQrCodeInfo(Context context, String addressId, String serviceID, String jsID, final AcctionEx<String,String> callBack){
        // Sends addressId as shopid, serviceID as sid and jsID as jsid. Here success is code 200,
        // not 0, and the whole raw body, not just data, goes to ok.
        String url = context.getResources().getString(R.string.host).concat("/app/api/artificer/scanningInfo");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("shopid",addressId);
        params.addBodyParameter("sid",serviceID);
        params.addBodyParameter("jsid",jsID);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e(result);
                JSONObject rsl = JSON.parseObject(result);
                int code = rsl.getIntValue("code");
                if(code == 200){
                    callBack.ok(result);
                }else {
                    callBack.err(rsl.getString("desc"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // A transport failure reaches err with an empty message. Cancellation calls
                // neither ok nor err.
                callBack.err("");
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }

    /*
     * 扫码下单
     * */
    public void qrAddOrder(Context context, String jsID, String shopId, String price, String discount, String scontent, String sid, String couponid, final AcctionEx<String,String> callBack){
        // Sends the stored TOKEN with the shop, price, discount, content, service and coupon
        // values, all passed as strings exactly as given.
        String url = context.getResources().getString(R.string.host).concat("/app/api/order/convenientAdd");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token",getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("jsid",jsID);
        params.addBodyParameter("shopid",shopId);
        params.addBodyParameter("price",price);
        params.addBodyParameter("discount",discount);
        params.addBodyParameter("scontent",scontent);
        params.addBodyParameter("sid",sid);
        params.addBodyParameter("couponid",couponid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("下单信息"+result);
                JSONObject rsl = JSON.parseObject(result);
                // data is read as a string before the code check. Only with code 200 is it passed
                // to ok; otherwise desc goes to err.
                String data = rsl.getString("data");
                int code = rsl.getIntValue("code");
                if(code == 200){
                    callBack.ok(data);
                }else {
                    callBack.err(rsl.getString("desc"));
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures send an empty message; cancellation sends nothing.
                callBack.err("");
                ex.printStackTrace();
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Sends the fixed values type "0" and ch "1". On code 0 the data object itself is returned,
     * which is null when the reply has no data field.
     */
    public void getcheckVersion(Context context,final AcctionEx<JSONObject,String> callback){
        String url = context.getResources().getString(R.string.host).concat(context.getString(R.string.checkVersion));
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("type","0");
        params.addBodyParameter("ch","1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject rsl=JSON.parseObject(result);
                JSONObject data=rsl.getJSONObject("data");
                if(rsl.getIntValue("code")==0){
                    callback.ok(data);
                }else{
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception message may be null. Cancellation reaches neither ok nor err.
                callback.err(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
