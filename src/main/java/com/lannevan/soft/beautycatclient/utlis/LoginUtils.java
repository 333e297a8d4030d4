/*
 * Static helpers that keep a server session alive and log in again from saved values.
 * delayheartbeat posts the saved token. When the reply code is not "0", it picks a login path from
 * the "type" preference: "0" for name and password, "1" for phone and SMS code, "2" for a
 * third-party openid. Each path reads its values from the same SharedPreferences and calls
 * UserInfoBill. Most results are only logged; the third-party path stores the returned token and a
 * PUSH flag. The static context field is overwritten by each entry method.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginUtils {

    /**
     * The last context handed to any entry method.
     */
    static Context context;

    public static void checkLogin(Context Context) {
        context = Context;
        try {

        } catch (Exception e) {

        }
    }

    /*
    延迟心跳
     */
    public static void delayheartbeat(Context context,final SharedPreferences sp){
        // URL is the host string resource followed by the heartbeat path resource.
        String url=context.getResources().getString(R.string.host) + context.getString(R.string.delayheartbeat);
        RequestParams entity=new RequestParams(url);
        // The token is null if none was ever saved.
        entity.addBodyParameter("token",sp.getString("TOKEN",null));
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resuls) {
                // Expects a JSON body with a "code" key, compared as a string.
                JSONObject jsonObject = JSON.parseObject(resuls.toString());
                String code = jsonObject.getString("code");
                // A non-"0" code starts a login again. If "type" is missing or unknown, the code
                // only logs.
                if (!code.equals("0")){
                    if (sp.getString("type",null)!=null){
                        if (sp.getString("type",null).equals("0")){
                            AutoLogin(sp,context);
                        }else if (sp.getString("type",null).equals("1")){
                            phonelogin(sp,context);
                        }else if (sp.getString("type",null).equals("2")){
                            thirdlogin(sp,context);
                        }
                    }
                    Log.i("心跳","心跳停止");
                }else {
                    Log.i("心跳","心跳开始");
                }
            }

            // Network errors are ignored, and no login is attempted.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    用户名密码登录
     */
    public static void AutoLogin(SharedPreferences sp, Context Context) {
        context = Context;
        String name = sp.getString("PHONE", null);
        String pwd = sp.getString("PUSSWORD", null);
        // Missing name or password opens the login screen, and the current screen is finished when
        // the context is an Activity. Otherwise it logs in with the saved values.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {
            AutoLogin(sp,context, name, pwd);
        }
    }

    /**
     * The result is only logged, and an error is ignored.
     */
    private static void AutoLogin(SharedPreferences sp, Context context,String uname, String pwd) {
        new UserInfoBill().login(sp, context,uname, pwd, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("登录成功==",s);
            }

            @Override
            public void err(String s) {
            }
        });
    }

    /*
    手机号登录
     */
    public static void phonelogin(SharedPreferences sp,Context context){
        LoginUtils.context = context;
        String phone = sp.getString("PHONE", null);
        String sms = sp.getString("SMS", null);
        // A missing phone number or SMS code does nothing.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sms)) {

        } else {
            PhoneloginOnclick(sp,context,phone,sms);
        }
    }

    public static void PhoneloginOnclick(final SharedPreferences sp, final Context context,String phone, String sms) {
        new UserInfoBill().loginByPhone(sp, context,phone, sms, new Acction<String>() {
            @Override
            public void ok(String s) {
                Log.e("de","登录成功");
            }

            @Override
            public void err(String s) {

            }
        });
    }

    /*
    第三方登录
     */
    public static void thirdlogin(SharedPreferences sp,Context context){
        LoginUtils.context = context;
        String openid = sp.getString("openid", null);
        String dtype = sp.getString("dtype", null);
        // A missing openid or dtype does nothing.
        if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(dtype)) {

        } else {
            thirdloginonclick(sp,context,openid,dtype);
        }
    }

    public static void thirdloginonclick(final SharedPreferences sp, final Context context, String openid, String dtype) {
        new UserInfoBill().thirdlogin(sp, context,openid, dtype, new Acction<String>() {
            @Override
            public void ok(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                int code = jsonObject.getIntValue("code");
                // On code 0, the token from the top-level "token" key is saved and PUSH is set to
                // true; commit writes them synchronously.
                if (code==0){
                    JSONObject data = jsonObject.getJSONObject("data");
                    //token
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("TOKEN", jsonObject.getString("token"));
                    edit.putBoolean("PUSH", true);
                    edit.commit();
                    Log.e("三方=========","登录成功");
                }
            }

            @Override
            public void err(String s) {

            }
        });
    }


}
