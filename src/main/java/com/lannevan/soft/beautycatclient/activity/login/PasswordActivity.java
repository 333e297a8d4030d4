/*
 * Screen for resetting a forgotten password using a phone number, an SMS code and a new password
 * typed twice. One click handler serves every control. The code button RSA-encrypts the phone
 * number and a stored device id, sends them through CommBill.smssendnew and, on result code 0,
 * starts a countdown on the button. The confirm button checks the form in a fixed order and passes
 * the phone number, code and password to UserInfoBill.forgetPwd. The phone field is read at the
 * start of each click, so both requests use whatever the field holds at that moment.
 */
package com.lannevan.soft.beautycatclient.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.YinLinkRSA;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;

/**
 * 忘记密码
 */
public class PasswordActivity extends BaseActivity {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.password_phonenumber)
    EditText mPasswordPhonenumber;
    @BindView(R.id.passworder_getcode)
    TextView mPassworderGetcode;
    @BindView(R.id.passworder_verificatio)
    EditText mPassworderVerificatio;
    @BindView(R.id.password_password)
    EditText mPasswordPassword;
    @BindView(R.id.password_passwordtwo)
    EditText mPasswordPasswordtwo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout, and initView already uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("忘记密码");
        // The cursor stays hidden until the phone field itself is clicked, which turns it back on
        // in onViewClicked.
        mPasswordPhonenumber.setCursorVisible(false); //光标不可见
    }

    /**
     * Handles the back button, the phone field, the code button and the confirm button; ph is read
     * before the switch, so every branch sees the current field text.
     */
    @OnClick({R.id.title_return, R.id.passworder_getcode, R.id.password_phonenumber, R.id.password_ok})
    public void onViewClicked(View view) {
        String ph = mPasswordPhonenumber.getText().toString();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.password_phonenumber:
                mPasswordPhonenumber.setCursorVisible(true); //光标可见
                break;
            case R.id.passworder_getcode:
                CommBill commBill = new CommBill();
                // An empty field only shows a prompt and sends nothing; unlike the registration
                // screen, no format check is made here.
                if (ph != null && ph.length() > 0) {
                    //加密手机号
                    byte[] bytes = null;
                    byte[] bytes2 = null;
                    // Device id kept under the "uuid" key; it defaults to an empty string when
                    // nothing was stored, and that value is encrypted like any other.
                    String sn = (String) SPUtils.get(PasswordActivity.this, "uuid", "");
                    try {
                        // Both values are encrypted with the same public key, restored from a
                        // Base64 string resource, and are Base64-encoded again below for sending.
                        bytes = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), ph.getBytes());
                        bytes2 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), sn.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String s = Base64.encodeBase64String(bytes);
                    String s2 = Base64.encodeBase64String(bytes2);

                    // "3" and the empty fifth argument are passed as given; the registration
                    // screen sends "0" in the same position.
                    commBill.smssendnew(PasswordActivity.this, s, "3",s2,"", new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            JSONObject rsl = JSON.parseObject(s);
                            // Code 0 means the SMS was sent, -104 gets a fixed quota message, and
                            // any other code shows the server's desc text.
                            if (rsl.getIntValue("code") == 0) {
                                Log.e("hmf", "返回信息：" + s);
                                showToast("发送成功！");
                                // Passes 60000 ms in total and 1000 ms per step; the countdown
                                // runs on the code button, found by id, which is the same view as
                                // mPassworderGetcode.
                                new CountDownTimerUtils(PasswordActivity.this, (TextView) findViewById(R.id.passworder_getcode), 60000, 1000).start();
                            } else if (rsl.getIntValue("code") == -104) {
                                showToast("该手机发送短信已达到上限！");
                            } else {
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
                    // Each branch ends with its own break so this case never falls through into
                    // password_ok.
                    break;
                } else {
                    showToast("请输入手机号！");
                    break;
                }
            case R.id.password_ok:    //确定
                String code = mPassworderVerificatio.getText().toString();
                String pwd = mPasswordPassword.getText().toString();
                String pwdtwo = mPasswordPasswordtwo.getText().toString();
                // Checks run in the order code, password, confirmation, length, match, and only
                // the first failure is shown; e.g. code "1234" with password "12345" stops at the
                // 6-character message, while "123456" typed twice reaches forgetPwd.
                if (code != null && code.length() > 0) {
                    if (pwd != null && pwd.length() > 0) {
                        if (pwdtwo != null && pwdtwo.length() > 0) {
                            // length > 5 means at least 6 characters.
                            if (pwd.length() > 5) {
                                if (pwd.equals(pwdtwo)) {
                                UserInfoBill userInfoBill = new UserInfoBill();
                                // The phone number goes out as plain text here, unlike the
                                // encrypted value used for the SMS request.
                                userInfoBill.forgetPwd(PasswordActivity.this, ph, code, pwd, new Acction<String>() {
                                    @Override
                                    public void ok(String s) {
                                        showToast(s);

                                        // The screen closes only on success; on error the form
                                        // stays open for another try.
                                        finish();
                                    }

                                    @Override
                                    public void err(String s) {
                                        showToast(s);
                                        return;
                                    }
                                });
                                } else {
                                    showToast("两次输入密码不一致！");
                                }
                            } else {
                                showToast("密码不能小于6位！");
                            }

                        } else {
                            showToast("请再次输入密码！");
                        }
                    } else {
                        showToast("请输入密码！");
                    }
                } else {
                    showToast("请输入验证码！");
                }
                break;
        }
    }
}
