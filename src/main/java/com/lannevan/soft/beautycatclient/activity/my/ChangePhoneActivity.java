/*
 * Changes the account phone number in two steps. First, an SMS code is requested for the current
 * number held in the "PHONE" preference. Then the code and a typed new number go to
 * UserInfoBill.updatephone under the "mobile" key. The code request RSA-encrypts and
 * Base64-encodes the current number and the "uuid" device id, the same way ChangePasswordActivity
 * does. On success, the new number replaces "PHONE" in the preferences and is returned in a
 * "mobile" result extra with RESULT_OK before the screen closes.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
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

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_ph)
    TextView mTvPh;
    @BindView(R.id.phone_verificatio)
    EditText mPhoneVerificatio;
    @BindView(R.id.phone_getcode)
    TextView mPhoneGetcode;
    @BindView(R.id.phone_newphone)
    EditText mPhoneNewphone;

    /**
     * Current number from preferences, defaulting to empty. The get-code branch reads this field,
     * while the save branch declares its own local ph for the new number.
     */
    String ph;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        mTitleTv.setText("电话");
    }

    private void initData() {
        ph = sp.getString("PHONE", "");
        // Same masking as the password screen: 12345678901 shows as 123****8901, and an empty
        // value stays empty.
        mTvPh.setText(ph.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
    }

    @OnClick({R.id.title_return, R.id.phone_getcode, R.id.phone_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.phone_ok:
                String code = mPhoneVerificatio.getText().toString();
                // The code is checked before the new number, so an empty code is reported first.
                if (code.equals("")) {
                    showToast("请输入验证码");
                    break;
                }
                // Declared final so the anonymous callback can read it when storing and returning
                // the number.
                final String ph = mPhoneNewphone.getText().toString();
                if (ph != null && ph.length() > 0) {
                    // isMobile is inherited, since this class does not declare it. A number that
                    // fails it stops here, before any request is made.
                    if (!isMobile(ph)) {
                        showToast("手机号格式不正确！");
                        break;
                    }
                    new UserInfoBill().updatephone(ChangePhoneActivity.this, sp, "mobile", ph, code, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            // commit writes synchronously before the result is set, so the new
                            // number is saved even when the caller ignores the result.
                            sp.edit().putString("PHONE", ph).commit();
                            Intent intent = new Intent();
                            intent.putExtra("mobile", ph);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                } else {
                    showToast("请输入新的手机号！");
                }
                break;
            case R.id.phone_getcode:
                // The local ph declared in the phone_ok case is still in scope in this later case
                // of the same switch block. Writing this.ph is what reaches the field holding the
                // current number.
                if (this.ph != null && this.ph.length() > 0) {
                    byte[] bytes = null;
                    byte[] bytes1 = null;
                    String sn = (String) SPUtils.get(this, "uuid", "");

                    // Current phone number and device id are sent RSA-encrypted
                    try {
                        bytes = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), this.ph.getBytes());
                        bytes1 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), sn.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String rsaMobile = Base64.encodeBase64String(bytes);
                    String rsaMacs = Base64.encodeBase64String(bytes1);
                    // The code is requested for the current stored number, not the new one typed
                    // on this screen.
                    new CommBill().smssendnew(this, rsaMobile, "1", rsaMacs, "", new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            com.alibaba.fastjson.JSONObject rsl = JSON.parseObject(s);
                            if (rsl.getIntValue("code") == 0) {
                                Log.e("hmf","返回信息："+s);
                                showToast("发送成功！");
                                new CountDownTimerUtils(ChangePhoneActivity.this, (TextView) findViewById(R.id.phone_getcode), 60000, 1000).start();
                            } else if (rsl.getIntValue("code") == -104) {
                                showToast("该手机发送短信已达到上限！");
                            } else {
                                // Any code other than 0 or -104 shows the server's "desc" text.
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
                } else {
                    showToast("请输入手机号！");
                }
                break;
        }
    }

}
