/*
 * Binds a phone number to an account that arrived through a third-party login. The flow is: read
 * the social profile from the launching intent, let the user request an SMS code, then register
 * with that code. initView copies the intent extras into fields. The get-code click RSA-encrypts
 * the phone and the stored "uuid" value, Base64-encodes both and sends them through
 * CommBill.smssendnew. The confirm click passes the phone, the code, a generated password and the
 * saved profile fields to UserInfoBill.registertwo.
 */
package com.lannevan.soft.beautycatclient.activity.login;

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
import com.lannevan.soft.beautycatclient.MainActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.YinLinkRSA;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;

import java.security.SecureRandom;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.bind_phonenumber)
    EditText mBindPhonenumber;
    @BindView(R.id.bind_getcode)
    TextView mBindGetcode;
    @BindView(R.id.bind_verificatio)
    EditText mBindVerificatio;

    /**
     * Read from the "type" extra, defaulting to 0 when absent; 1 makes a successful registration
     * return RESULT_OK to the caller, any other value opens MainActivity.
     */
    private int type;
    private String screen_name;
    private String profile_image_url;
    private String openid;
    /**
     * Platform code forwarded by LoginActivity: "0" for the WEIXIN login button and "1" for the QQ
     * one.
     */
    private String dtype;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("绑定手机号");

        Intent intent = getIntent();
        dtype = intent.getStringExtra("dtype");
        screen_name = intent.getStringExtra("screen_name");
        profile_image_url = intent.getStringExtra("profile_image_url");
        openid = intent.getStringExtra("openid");
        type = intent.getIntExtra("type", 0);
    }

    @OnClick({R.id.title_return, R.id.bind_getcode, R.id.bind_ok})
    public void onViewClicked(View view) {
        // Read once before the switch so both the get-code and confirm branches validate the same
        // text; the return branch ignores it.
        String ph = mBindPhonenumber.getText().toString();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.bind_getcode:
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
                // SPUtils.get returns the given default when no "uuid" entry is stored.
                String sn = (String)SPUtils.get(this,"uuid","");
                try {
                    //加密手机号等数据
                    phoneBytes =YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))),ph.getBytes());
                    snBytes=YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))),sn.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //base64编码
                String phoneStr = Base64.encodeBase64String(phoneBytes);
                String snStr = Base64.encodeBase64String(snBytes);

                CommBill comm = new CommBill();
                // "2" is the value this screen passes in this position; LoginActivity's own code
                // request passes "4" there.
                comm.smssendnew(this, phoneStr, "2", snStr, "", new Acction<String>(){

                    @Override
                    public void ok(String s) {
                        JSONObject rsl = JSON.parseObject(s);
                        // The body is parsed as JSON: code 0 is success, -104 means the phone hit
                        // its SMS limit, and anything else shows the server's "desc" text.
                        if (rsl.getIntValue("code") == 0) {
                            Log.e("hmf", "返回信息：" + s);
                            showToast("发送成功！");
                            // 60000 ms total at 1000 ms per tick gives 60 ticks on the get-code
                            // button.
                            new CountDownTimerUtils(BindPhoneActivity.this, mBindGetcode, 60000, 1000).start();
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
            case R.id.bind_ok:
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                String code = mBindVerificatio.getText().toString();
                // 随机生成六位数密码
                int pass = new SecureRandom().nextInt(900000) + 100000;
                String pwd = String.valueOf(pass);
                if (code.length() <= 0) {
                    showToast("请输入验证码！");
                    return;
                }
                if (pwd.length() <= 0) {
                    showToast("请输入密码！");
                    return;
                }

                UserInfoBill uif = new UserInfoBill();
                // The profile fields captured in initView travel with the phone, code and
                // generated password in this single request.
                uif.registertwo(this, sp, ph, code, pwd, screen_name, openid, dtype, profile_image_url, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
                        // The activity finishes on both paths, so in the type-1 case the caller
                        // receives RESULT_OK through onActivityResult.
                        if (type == 1) {
                            setResult(RESULT_OK);
                        } else {
                            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void err(String s) {
                        showToast(s);
                    }
                });
                break;
        }
    }
}
