/*
 * Resets the user's password with an SMS code. The phone number stored under "PHONE" in the
 * preferences is shown masked, and a code is requested for that number. The typed code and new
 * password then go to UserInfoBill.updatepwd. To request the code, the number and the device id
 * stored under "uuid" are RSA-encrypted with the app's public key and Base64-encoded, then passed
 * to CommBill.smssendnew. A reply with code 0 starts a countdown on the get-code button.
 */
package com.lannevan.soft.beautycatclient.activity.my;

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

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_ph)
    TextView tv_ph;
    @BindView(R.id.psd_verificatio)
    EditText mPsdVerificatio;
    @BindView(R.id.psd_password)
    EditText mPsdPassword;
    @BindView(R.id.psd_getcode)
    TextView mPsdGetcode;

    /**
     * Stored phone number, read once in onCreate. It is null when none is stored; the get-code
     * button then only shows a prompt, and updatepwd would receive null.
     */
    String ph;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        initView();
        ph = sp.getString("PHONE", null);
        if (ph != null) {
            // Masks the middle four of eleven digits: 12345678901 becomes 123****8901. A value
            // without such a run of digits is shown unchanged.
            tv_ph.setText(ph.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    private void initView() {
        mTitleTv.setText("修改密码");
    }


    @OnClick({R.id.title_return, R.id.psd_getcode, R.id.psd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.psd_getcode:
                new CommBill();
                if (ph != null && ph.length() > 0) {
                    byte[] bytes = null;
                    byte[] bytes1 = null;
                    // Device id from preferences, with an empty-string default when none is saved.
                    String sn = (String) SPUtils.get(this, "uuid", "");
                    // Phone number and device id are sent RSA-encrypted
                    try {
                        bytes = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), ph.getBytes());
                        bytes1 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), sn.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String rsaMobile = Base64.encodeBase64String(bytes);
                    String rsaMacs = Base64.encodeBase64String(bytes1);
                    // The reply is parsed as JSON and handled by its integer "code" field: 0 means
                    // sent and -104 means the daily limit for this phone was reached.
                    new CommBill().smssendnew(this, rsaMobile, "1", rsaMacs, "", new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                            if (rsl.getIntValue("code") == 0) {
                                Log.e("hmf","返回信息："+s);
                                showToast("发送成功！");
                                // Runs for 60000 ms with 1000 ms ticks, giving about 60 updates on
                                // the get-code button.
                                new CountDownTimerUtils(ChangePasswordActivity.this, (TextView) findViewById(R.id.psd_getcode), 60000, 1000).start();
                            } else if (rsl.getIntValue("code") == -104) {
                                showToast("该手机发送短信已达到上限！");
                            }
                        }

                        @Override
                        public void err(String s) {
                            Log.e("hmf", "返回信息：" + s);
                            showToast(s);
                        }
                    });
                } else {
                    showToast("请输入手机号！");
                }
                break;
            case R.id.psd_ok:
                UserInfoBill userInfoBill = new UserInfoBill();
                String code = mPsdVerificatio.getText().toString();
                // The code is checked first, so an empty code is reported even when the password
                // field is also empty.
                if (code.equals("")) {
                    showToast("请输入验证码");
                    break;
                }
                String newpwd = mPsdPassword.getText().toString();
                if (newpwd != null && newpwd.length() > 0) {
                    // Lengths of 5 or less are rejected, so six characters is the minimum: "12345"
                    // stops here and "123456" is sent. No trimming is done, so spaces count toward
                    // the length.
                    if (newpwd.length()<=5){
                        showToast("密码不能小于6位！");
                        break;
                    }
                    // Sends the stored phone number, not a typed one, together with the code and
                    // new password. The screen closes only in ok.
                    userInfoBill.updatepwd(ChangePasswordActivity.this, ph, code, newpwd, sp, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            finish();
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                }else {
                    showToast("请输入密码！");
                }
                break;
        }
    }
}
