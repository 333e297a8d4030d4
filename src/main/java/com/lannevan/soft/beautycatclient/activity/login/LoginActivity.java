/*
 * Signs a user in by one of three routes: phone and password, phone and SMS code, or a WEIXIN/QQ
 * account through the Umeng share SDK. Both phone modes reuse the same two input fields. The mode
 * buttons swap hints, masking and visibility, and the get-code button's visibility later decides
 * which UserInfoBill call the login click makes. For third-party login, dtype is set first. Then
 * getPlatformInfo delivers the profile to authListener, which calls thirdlogin; on code 0 it saves
 * the session to preferences, and on -104 it forwards the profile to BindPhoneActivity.
 * onActivityResult hands results to UMShareAPI so the authorization can complete.
 */
package com.lannevan.soft.beautycatclient.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phonenumber)
    EditText mLoginPhonenumber;
    @BindView(R.id.login_verificatio)
    EditText mLoginVerificatio;
    @BindView(R.id.login_forgetpassword)
    TextView mLoginForgetpassword;
    @BindView(R.id.login_getcode)
    TextView mLoginGetcode;
    @BindView(R.id.login_accountindex)
    ImageView mLoginAccountindex;
    @BindView(R.id.login_phoneindex)
    ImageView mLoginPhoneindex;
    /**
     * Read from the "type" extra, default 0: 0 opens MainActivity after any successful login, and
     * any other value finishes with setResult(0) so the caller resumes.
     */
    int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type",0);
        // The cursor stays hidden until the phone field itself is tapped, which turns it back on
        // in the login_phonenumber branch.
        mLoginPhonenumber.setCursorVisible(false); //设置输入框中的光标不可见

    }

    @OnClick({R.id.login_cancel, R.id.login_regist, R.id.login_login, R.id.login_wx, R.id.login_qq,R.id.login_phonenumber,R.id.login_getcode,R.id.login_forgetpassword,R.id.login_phonelogin,R.id.login_accountlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_cancel:
                finish();
                break;
                //账号密码登录
            case R.id.login_accountlogin:
                mLoginPhonenumber.setHint("请输入您的手机号");
                // Prefills the last phone saved under "PHONE", or null when none is stored. The
                // cursor is moved to the end only when a value exists; an 11-digit number puts the
                // selection at 11.
                mLoginPhonenumber.setText(sp.getString("PHONE",null));
                if (sp.getString("PHONE",null) !=null){
                    mLoginPhonenumber.setSelection(sp.getString("PHONE",null).length());
                }
                mLoginPhonenumber.setHintTextColor(ContextCompat.getColor(this, R.color.clolrLight_txt));
                mLoginVerificatio.setHint("请输入密码");
                mLoginVerificatio.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mLoginAccountindex.setVisibility(View.VISIBLE);
                mLoginPhoneindex.setVisibility(View.INVISIBLE);
                mLoginForgetpassword.setVisibility(View.VISIBLE);
                // A GONE get-code button is the marker the login branch reads to pick password
                // login over SMS login.
                mLoginGetcode.setVisibility(View.GONE);
                break;
                //手机号登录
            case R.id.login_phonelogin:
                mLoginPhonenumber.setHint("请输入您的手机号");
                mLoginPhonenumber.setHintTextColor(ContextCompat.getColor(this, R.color.clolrLight_txt));
                mLoginVerificatio.setHint("请输入验证码");
                // Both fields are cleared so text typed in account mode does not carry over as a
                // code.
                mLoginVerificatio.setText("");
                mLoginPhonenumber.setText("");
                // Replaces the password masking set in account mode, so the code is shown as plain
                // text.
                mLoginVerificatio.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mLoginAccountindex.setVisibility(View.INVISIBLE);
                mLoginPhoneindex.setVisibility(View.VISIBLE);
                mLoginForgetpassword.setVisibility(View.INVISIBLE);
                mLoginGetcode.setVisibility(View.VISIBLE);
                break;
            case R.id.login_phonenumber:
                mLoginPhonenumber.setCursorVisible(true);
                break;
//            获取验证码
            case R.id.login_getcode:
                String ph = this.mLoginPhonenumber.getText().toString();
                CommBill comm = new CommBill();
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                if (!isMobile(ph)) {
                    showToast("手机号格式不正确！");
                    return;
                }
                byte[] snBytes = null;
                byte[] phoneBytes = null;
                // Returns the given default when no "uuid" entry is stored, as in
                // BindPhoneActivity.
                String sn = (String) SPUtils.get(this,"uuid","");
                try {
                    //加密手机号等数据
                    phoneBytes =YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))),ph.getBytes());
                    snBytes=YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))),sn.getBytes());
                } catch (Exception e) {
                    // On failure, the byte arrays stay null and the request below still runs with
                    // them.
                    e.printStackTrace();
                }

                //base64编码
                String phoneStr = Base64.encodeBase64String(phoneBytes);
                String snStr = Base64.encodeBase64String(snBytes);
				Log.e("Hmf",phoneStr);
                Log.e("Hmf-sn",snStr);
                // "4" here versus "2" in BindPhoneActivity is the only argument that differs
                // between the two code requests.
                comm.smssendnew(this, phoneStr, "4", snStr, "",new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        JSONObject rsl = JSON.parseObject(s);
                        if (rsl.getIntValue("code") == 0) {
                            Log.e("hmf", "返回信息：" + s);
                            showToast("发送成功！");
                            // 60000 ms at 1000 ms ticks gives a 60-tick countdown on the get-code
                            // button.
                            new CountDownTimerUtils(LoginActivity.this, mLoginGetcode, 60000, 1000).start();
                        }else if (rsl.getIntValue("code") == -104) {
                            showToast("该手机发送短信已达到上限！");
                        }else {
                            String desc = rsl.getString("desc");
                            showToast(desc);
                        }
                    }

                    @Override
                    public void err(String s) {
                        Log.e("hmf", "返回信息：" + s);
                        showToast(s);
                    }
                });
                break;
//登陆
            case R.id.login_login:
                UserInfoBill bill = new UserInfoBill();
                String uname = this.mLoginPhonenumber.getText().toString();
                if (uname.length() <= 0) {
                    showToast("请输入手机号名！");
                    return;
                }
                if (!isMobile(uname)) {
                    showToast("手机号格式不正确！");
                    return;
                }
                // Only the login_accountlogin branch in this file sets the button to GONE; every
                // other state falls through to the SMS-code branch.
                if (mLoginGetcode.getVisibility() ==View.GONE){
                    String pwd = this.mLoginVerificatio.getText().toString();
                    if (pwd.length() <= 0) {
                        showToast("请输入密码！");
                        return;
                    }
                    bill.login(sp, LoginActivity.this, uname, pwd, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            if (type == 0) {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                // 0 is the value of Activity.RESULT_CANCELED, so a caller checking
                                // for RESULT_OK will not see one here.
                                setResult(0);
                                finish();
                            }

                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                }else{
                    String sms = this.mLoginVerificatio.getText().toString();
                    if (sms.length() <= 0) {
                        showToast("请输入验证码！");
                        return;
                    }
                    bill.loginByPhone(sp, LoginActivity.this, uname, sms, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            if (type == 0) {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                setResult(0);
                                finish();
                            }
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                }

                break;
//跳转至修改密码
            case R.id.login_forgetpassword:
                Intent ifp = new Intent(this,PasswordActivity.class);
                startActivity(ifp);
                break;
//跳转至注册
            case R.id.login_regist:
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                break;
            //微信登陆
            case R.id.login_wx:
                // dtype must be set before getPlatformInfo, because authListener reads the field
                // when the callback arrives.
                dtype = "0";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            //qq登陆
            case R.id.login_qq:
                dtype = "1";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    /**
     * Filled in onComplete and read later by the nested thirdlogin callback and the
     * BindPhoneActivity intent.
     */
    private String screen_name;
    private String profile_image_url;
    private String openid;
    private String dtype;

    /**
     * One listener serves both platforms; the dtype field set just before the request tells them
     * apart.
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
            // Kept in fields because the asynchronous ok callback and the bind intent need them
            // after onComplete returns.
            openid = data.get("openid");
            screen_name = data.get("screen_name");
            profile_image_url = data.get("profile_image_url");
            UserInfoBill u = new UserInfoBill();
            u.thirdlogin(sp, LoginActivity.this, data.get("openid"), dtype, new Acction<String>() {
                @Override
                public void ok(String s) {
                    JSONObject rsl = JSON.parseObject(s);
                    // On code 0 the account is known: the token, phone and third-party identity
                    // are saved, then navigation follows the type field.
                    if (rsl.getIntValue("code") == 0) {
                        JSONObject jsonObject = rsl.getJSONObject("data");
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("TOKEN", rsl.getString("token"));
                        edit.putBoolean("PUSH", true);
                        edit.putString("PHONE", jsonObject.getString("phone"));
                        // The string "2" is stored under the "type" preference key; this is
                        // separate from the activity's int type field.
                        edit.putString("type", "2");
                        edit.putString("openid", openid);
                        edit.putString("dtype", dtype);
                        // commit writes synchronously, so the values are stored before the next
                        // screen starts.
                        edit.commit();
                        if (type==0) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            setResult(0);
                            finish();
                        }
                    } else if (rsl.getIntValue("code") == -104) {
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("openid",openid);
                        intent.putExtra("screen_name",screen_name);
                        intent.putExtra("profile_image_url",profile_image_url);
                        intent.putExtra("dtype",dtype);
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
            // String.valueOf keeps the log call from receiving a null message; a missing message
            // is logged as "null".
            Log.e("微信：",String.valueOf(t.getMessage()));
            showToast("失败："+t.getMessage());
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
        // Forwarding the result lets the SDK finish the authorization begun by getPlatformInfo and
        // invoke authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
