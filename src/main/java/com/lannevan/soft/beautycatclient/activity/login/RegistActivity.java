/*
 * Registration screen offering phone sign-up with an SMS code, plus sign-in through WeChat or QQ
 * via the UMeng share SDK. The code button checks the phone number, RSA-encrypts it together with
 * the stored device id and calls CommBill.smssendnew. The register button sends the phone number,
 * code and password to UserInfoBill.register and, on success, logs in with the same phone and
 * password before opening MainActivity. For third-party sign-in, the click sets dtype and requests
 * the platform profile. authListener then keeps the openid and profile fields and calls
 * thirdlogin, which either saves the session or opens BindPhoneActivity. onActivityResult must
 * forward results to UMShareAPI for that callback to arrive.
 */
package com.lannevan.soft.beautycatclient.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.MainActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.YinLinkRSA;
import com.lannevan.soft.beautycatclient.activity.BaseWebview;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;

import java.util.Map;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; the click handler reads these same views again through
     * findViewById.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.regist_phonenumber)
    EditText mRegistPhonenumber;
    @BindView(R.id.register_getcode)
    TextView mRegisterGetcode;
    @BindView(R.id.register_verificatio)
    EditText mRegisterVerificatio;
    @BindView(R.id.regist_password)
    EditText mRegistPassword;

    /**
     * Platform code set just before an authorization request ("0" for WeChat, "1" for QQ) and read
     * later by authListener, so it must be assigned before getPlatformInfo is called.
     */
    private String dtype;
    /**
     * Copied from the authorization result so the asynchronous thirdlogin callback can save openid
     * or pass these fields to BindPhoneActivity.
     */
    private String openid;
    private String screen_name;
    private String profile_image_url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        initView();
        //密码框输入格式
        mRegistPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void initView() {
        mTitleTv.setText("注册");

    }

    @OnClick({R.id.title_return, R.id.regist_agreement, R.id.regist_wx, R.id.regist_qq, R.id.register_getcode, R.id.regist_ok})
    public void onViewClicked(View view) {
        // The phone text is read once per click and shared by the code and register branches; the
        // anonymous callbacks below capture ph, pwd and userInfoBill, so these must stay
        // effectively final.
        TextView tv;
        tv = (TextView) findViewById(R.id.regist_phonenumber);
        String ph = tv.getText().toString();
        switch (view.getId()) {
            case R.id.title_return://返回
                finish();
                break;
            case R.id.register_getcode://获取验证码
                CommBill commBill = new CommBill();
                // Empty input, and numbers that isMobile rejects, stop here with a prompt and send
                // no request.
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    break;
                } else if (!isMobile(ph)) {
                    showToast("手机号格式不正确！");
                    break;
                }
                //加密手机号
                byte[] bytes = null;
                byte[] bytes2 = null;
                // Device id from the "uuid" preference, or an empty string when it is absent.
                String sn = (String) SPUtils.get(RegistActivity.this, "uuid", "");
                try {
                    // The phone number and device id are encrypted with the public key from the
                    // rsa_public_key resource and Base64-encoded below.
                    bytes = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), ph.getBytes());
                    bytes2 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), sn.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String s = Base64.encodeBase64String(bytes);
                String s2 = Base64.encodeBase64String(bytes2);

                // "0" sits where the password screen sends "3"; the empty fifth argument is passed
                // unchanged.
                commBill.smssendnew(RegistActivity.this, s, "0",s2,"", new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        // Parsing is wrapped so that a malformed response is printed instead of
                        // escaping the callback.
                        try {
                            JSONObject rsl = JSON.parseObject(s);
                            // Only code 0 starts the countdown of 60000 ms in 1000 ms steps on the
                            // code button; -104 and every other code both show the server's desc
                            // text.
                            if (rsl.getIntValue("code") == 0) {
                                Log.e("hmf", "返回信息：" + s);
                                showToast("发送成功！");
                                new CountDownTimerUtils(RegistActivity.this, (TextView) findViewById(R.id.register_getcode), 60000, 1000).start();
                            } else if (rsl.getIntValue("code") == -104) {
                                showToast(rsl.getString("desc"));
                            }else {
                                String desc = rsl.getString("desc");
                                showToast(desc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void err(String s) {
                        Log.e("hmf", "返回信息：" + s);
                        showToast(s);
                    }
                });

                break;
            case R.id.regist_ok://注册
                // Checks run phone, then code, then password, stopping at the first empty one; no
                // length or format rule is applied to the password here.
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    break;
                }
                String code = ((TextView) findViewById(R.id.register_verificatio)).getText().toString();//验证码
                String pwd = ((TextView) findViewById(R.id.regist_password)).getText().toString();//密码
                if (code.length() <= 0) {
                    showToast("请输入验证码！");
                    break;
                }
                if (pwd.length() <= 0) {
                    showToast("请输入密码！");
                    break;
                }
                UserInfoBill userInfoBill = new UserInfoBill();
                // sp is passed to both register and login; the inner login reuses the same
                // UserInfoBill instance and the same phone number and password.
                userInfoBill.register(RegistActivity.this, sp, ph, code, pwd, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
                        userInfoBill.login(sp, RegistActivity.this, ph, pwd, new Acction<String>() {
                            @Override
                            public void ok(String s) {
                                Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void err(String s) {
                                showToast(s);
                            }
                        });
                        // This finish runs right after the login request is issued, before its
                        // result arrives; the login callback later starts MainActivity and calls
                        // finish again, while a login error only shows a toast.
                        finish();
                    }

                    @Override
                    public void err(String s) {
                        showToast(s);
                    }
                });
                break;
            case R.id.regist_wx://微信登录
                // Set before the request because authListener reads dtype when the result arrives.
                dtype = "0";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.regist_qq://qq登录
                dtype = "1";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.regist_agreement://用户协议
                Intent intent = new Intent(this, BaseWebview.class);
                // Opens the agreement page in BaseWebview, selected by the "type" extra with the
                // value "218".
                intent.putExtra("type", "218");
                startActivity(intent);
                break;
        }
    }

    /**
     * One listener serves both the WeChat and the QQ request; the chosen platform is known only
     * through dtype.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The fields are stored before the network call so the callback can still use them
            // after this method returns.
            openid = data.get("openid");
            screen_name = data.get("screen_name");
            profile_image_url = data.get("profile_image_url");

            new UserInfoBill().thirdlogin(sp, RegistActivity.this, data.get("openid") , dtype, new Acction<String>() {
                @Override
                public void ok(String s) {
                    JSONObject rsl = JSON.parseObject(s);
                    // Code 0 saves the session, -104 sends the user to bind a phone number, and
                    // any other code shows desc.
                    if (rsl.getIntValue("code") == 0) {
                        JSONObject jsonObject = rsl.getJSONObject("data");
                        // Saves token, push flag, phone, login type "2" and the third-party id and
                        // platform, so that SplashActivity picks the third-party login on the next
                        // start.
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("TOKEN", rsl.getString("token"));
                        edit.putBoolean("PUSH", true);
                        edit.putString("PHONE", jsonObject.getString("phone"));
                        edit.putString("type", "2"); //自动登录类型  0:用户名 1：手机号 2：第三方
                        edit.putString("openid", openid);
                        edit.putString("dtype", dtype);
                        // commit writes synchronously, so the values are stored before
                        // MainActivity starts.
                        edit.commit();
                        Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (rsl.getIntValue("code") == -104) { //未绑定手机号，去绑定
                        // This activity is not finished here, so leaving the binding screen comes
                        // back to registration.
                        Intent intent = new Intent(RegistActivity.this, BindPhoneActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("screen_name", screen_name);
                        intent.putExtra("profile_image_url", profile_image_url);
                        intent.putExtra("dtype", dtype);
                        startActivity(intent);
                    } else {
                        showToast(rsl.getString("desc"));
                    }
                }

                @Override
                public void err(String s) {
                    showToast(s);
                }
            });
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the SDK's failure message; nothing is reset, so dtype keeps the last platform.
            showToast( "失败：" + t.getMessage());

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("取消了");

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the UMeng SDK can complete authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
