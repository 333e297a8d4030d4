/*
 * Wraps the app's account-related HTTP calls. Each method builds a URL from the host string
 * resource plus an endpoint resource, fills form body parameters and posts them through a new
 * CommBill. Most success handlers parse the reply as JSON, treat a "code" of 0 as success, and
 * otherwise pass the "desc" text to the caller's err. The SharedPreferences store is shared state:
 * the login and bind paths write TOKEN, which later update, query and upload calls read and send,
 * and selectInfo caches a "userinfo" profile that updatephone patches in place. Failures reported
 * by CommBill reach the caller's err unchanged.
 */
package com.lannevan.soft.beautycatclient.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.MyCodeBean;

import java.io.File;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * Holds no fields, so each call depends only on its arguments and the preferences store, and a
 * fresh instance can be used for every request.
 */
public class UserInfoBill {
    /**
     * 验证
     *
     * @param callback 回调
     */
    public void login(final SharedPreferences sp, final Context context, final String name, final String pwd, final Acction<String> callback) {
        // The two resources are joined with concat and no separator is added, so together they
        // must already form the full address; every method below builds its URL the same way.
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.login));
        RequestParams params = new RequestParams(Url);
        // The usertype value "2" is fixed here and is also sent by forgetPwd, so both calls
        // identify the same kind of account.
        params.addBodyParameter("usertype", "2");
        params.addBodyParameter("name", name);
        params.addBodyParameter("pwd", pwd);
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                // fastjson's getIntValue yields 0 when "code" is missing, so a reply without a
                // code takes the success branch and stores whatever getString("token") returns.
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        // Records a password login: it keeps the token, phone and password, turns
                        // PUSH on, and sets "type" to "0", whereas loginByPhone writes "1" to the
                        // same key.
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("TOKEN", rsl.getString("token"));
                        edit.putString("PHONE", name);
                        edit.putString("PUSSWORD", pwd);
                        edit.putBoolean("PUSH", true);
                        edit.putString("type", "0");
                        // commit writes synchronously before callback.ok runs, so code that reacts
                        // to the callback and reads TOKEN already sees the new value.
                        edit.commit();
                        Log.e("登录：", "成功");
                        // Success carries an empty string; callers read the stored values instead
                        // of relying on a payload.
                        callback.ok("");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });

    }

    /**
     * Passes the raw reply body to the caller on success without checking "code" and without
     * saving a token, so the caller must parse the reply and decide what to store.
     */
    public void thirdlogin(final SharedPreferences sp, final Context context, final String openid, final String dtype, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.thirdlogin));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("openid", openid);
        params.addBodyParameter("dtype", dtype);
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                callback.ok(data);
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * 验证
     *
     * @param callback 回调
     */
    public void loginByPhone(final SharedPreferences sp, final Context context, final String mobile, final String sms, final Acction<String> callback) {
        // Unlike login, it stores the SMS code and writes "type" = "1", and it leaves PUSSWORD and
        // PUSH unchanged, so values from an earlier password login remain in the store.
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.loginByPhone));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("sms", sms);
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("TOKEN", rsl.getString("token"));
                        edit.putString("PHONE", mobile);
                        edit.putString("SMS", sms);
                        edit.putString("type", "1");
                        edit.commit();
                        Log.e("登录phone：", "登录成功");
                        callback.ok("");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });

    }

    /**
     * The new password goes under "password" here but under "pwd" in login and updatepwd. No token
     * is sent and nothing is stored, so this call works without a prior login.
     */
    public void forgetPwd(Context context, final String ph, final String code, final String pwd, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.findpwd));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("usertype", "2");
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        callback.ok("找回成功！");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * The server's reply is checked only for its code. No token is stored and the sp argument is
     * not written, so after success the caller still has to log in to obtain a TOKEN.
     */
    public void register(Context context, final SharedPreferences sp, final String ph, final String code, final String pwd, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.register));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("password", pwd);
        // The account kind goes under the key "type" here, while login and forgetPwd send it as
        // "usertype".
        params.addBodyParameter("type", "2");
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        callback.ok("恭喜您,注册成功！");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Posts to the same register endpoint as register, adding the third-party fields (dtype,
     * nikename, openid, imgurl) so the new phone account is tied to that external identity.
     */
    public void registertwo(Context context, final SharedPreferences sp, final String ph, final String code, final String pwd, final String nikename, final String openid, final String dtype, final String imgurl, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.register));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("dtype", dtype);
        params.addBodyParameter("nikename", nikename);
        params.addBodyParameter("openid", openid);
        params.addBodyParameter("imgurl", imgurl);
        params.addBodyParameter("type", "2");
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        // Unlike register, a successful bind logs the user in by storing TOKEN,
                        // PHONE, PUSSWORD and PUSH. "type" is not written, so it keeps whatever
                        // value an earlier login left.
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("TOKEN", rsl.getString("token"));
                        edit.putString("PHONE", ph);
                        edit.putString("PUSSWORD", pwd);
                        edit.putBoolean("PUSH", true);
                        edit.commit();
                        callback.ok("绑定成功！");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Sends the stored TOKEN, or null when none has been saved, along with the SMS code. On
     * success the PUSSWORD value in preferences is not updated.
     */
    public void updatepwd(Context context, final String ph, final String code, final String pwd, final SharedPreferences sp, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.updatepwd));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("pwd", pwd);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        callback.ok("修改成功！");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Generic single-field update: name is used as the request key and as the key in the cached
     * profile. For example, name "imgurl" with value "x.jpg" sends imgurl=x.jpg and, on success,
     * sets userinfo.imgurl to "x.jpg".
     */
    public void updatephone(Context context, final SharedPreferences sp, final String name, final String value, final String sms, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.updateuserinfo));
        RequestParams params = new RequestParams(Url);
        // The field itself is sent first, then the SMS code and the token; updateuserInfo reaches
        // this path with an empty SMS code.
        params.addBodyParameter(name, value);
        params.addBodyParameter("sms", sms);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        // The cached profile is patched only when selectInfo or an earlier write
                        // has left a non-empty "userinfo". Otherwise only the server changes, and
                        // the local copy stays absent until the next selectInfo.
                        String userinfo = sp.getString("userinfo", null);
                        if (userinfo != null && !userinfo.isEmpty()) {
                            SharedPreferences.Editor editor = sp.edit();
                            JSONObject userdata = JSON.parseObject(userinfo);
                            // put replaces any existing value for the key, or adds the key if the
                            // cached profile lacks it.
                            userdata.put(name, value);
                            editor.putString("userinfo", JSON.toJSONString(userdata));
                            editor.commit();
                        }
                        callback.ok("修改成功！");
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Reuses updatephone with an empty SMS code, so it gets the same request shape and the same
     * cache patching for any profile field.
     */
    public void updateuserInfo(final Context context, final SharedPreferences sp, final String name, final String value, final Acction<String> callback) {
        updatephone(context, sp, name, value, "", callback);
    }

    /**
     * Fetches the profile with the stored token, caches the raw "data" text under "userinfo" for
     * updatephone to patch, and hands the parsed object to the caller.
     */
    public void selectInfo(final Context context, final SharedPreferences sp, final AcctionEx<JSONObject, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.selectuserinfo));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                LogUtil.e("个人信息：" + data);
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        // The try also covers callback.ok, so an exception thrown inside the
                        // caller's handler is reported back to the same caller through err.
                        try {
                            SharedPreferences.Editor editor = sp.edit();
                            // The string is committed before getJSONObject runs, so if "data"
                            // cannot be read as an object the cache is already overwritten when
                            // err is called.
                            editor.putString("userinfo", rsl.getString("data"));
                            editor.commit();
                            callback.ok(rsl.getJSONObject("data"));
                        } catch (Exception ex) {
                            callback.err(ex.getMessage());
                            ex.printStackTrace();
                        }
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Runs two requests in sequence: it uploads the file with the fixed relationtype "0" and ch
     * "1", then saves the returned URL to the profile through updateuserInfo. The caller's ok
     * fires only after both succeed.
     */
    public void uploadimg(final Context context, final SharedPreferences sp, String imgpath, final AcctionEx<String, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.upload));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("relationtype", "0");
        params.addBodyParameter("ch", "1");
        // Passing a File makes xUtils send the request as a multipart upload; the path is wrapped
        // without checking that the file exists.
        params.addBodyParameter("img", new File(imgpath));
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        // Takes the first element of the "data" array as the stored image URL. For
                        // example, data ["a/b.jpg"] gives imgurl "a/b.jpg", and String.valueOf
                        // turns a non-string element into its text form.
                        final String imgurl = String.valueOf(rsl.getJSONArray("data").get(0));
                        // A failure in this second request reaches the caller through err even
                        // though the upload itself succeeded.
                        updateuserInfo(context, sp, "imgurl", imgurl, new Acction<String>() {
                            @Override
                            public void ok(String data) {
                                // updatephone passes a plain success message here, not JSON
                                Toast.makeText(context,data,Toast.LENGTH_SHORT).show();
                                callback.ok(imgurl);
                            }

                            @Override
                            public void err(String data) {
                                callback.err(data);
                            }
                        });
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Returns the "data" field as text, so the caller does its own parsing. fastjson's getString
     * renders a nested object or array as JSON text.
     */
    public void getservicecount(Context context, final SharedPreferences sp, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.getservicecount));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        // As in selectInfo, the try also catches exceptions thrown by the caller's
                        // ok and routes their message to err.
                        try {
                            callback.ok(rsl.getString("data"));
                        } catch (Exception ex) {
                            callback.err(ex.getMessage());
                        }
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }

    /**
     * Unlike the other methods, it takes no preferences argument and reads TOKEN from the store
     * returned by CommBill.getSharedPreferences, so that store must be the one the login methods
     * write to for a token to be found.
     */
    public void getoneorder(Context context, final AcctionEx<List<MyCodeBean>, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.getoneorder));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        CommBill bill = new CommBill();
        bill.post(params, new Acction<String>() {
            @Override
            public void ok(String data) {
                JSONObject rsl = JSON.parseObject(data);
                switch (rsl.getIntValue("code")) {
                    case 0:
                        try {
                            // The TypeReference keeps the generic element type, so fastjson builds
                            // MyCodeBean objects rather than plain maps. A conversion failure is
                            // caught below and reported through err.
                            List<MyCodeBean> list= (List<MyCodeBean>) rsl.getObject("data",  new TypeReference<List<MyCodeBean>>() {});

                            callback.ok(list);
                        } catch (Exception ex) {
                            callback.err(ex.getMessage());
                        }
                        break;
                    default:
                        callback.err(rsl.getString("desc"));
                        break;
                }
            }

            @Override
            public void err(String data) {
                callback.err(data);
            }
        });
    }
}
