/*
 * Login screen offering phone plus SMS-code login, and third-party login with the WEIXIN and QQ
 * platforms through UMShareAPI. For the code and login buttons, the activity is handed to a new
 * Presenter, which can read Phone(), getPhone(), getSms() and lag(). Replies come back through
 * senCodeSucess/senCodeFalied or success/failed. Third-party sign-in keeps the platform profile in
 * fields and sends it through an anonymous ThirdLoginView. A 105 reply moves to BindPhoneActivity,
 * and any other reply stores the token and id. Completed logins register the user id as a push
 * alias and finish, and a "finish" string event also closes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.bean.ThirdLoginBean;
import com.lannevan.soft.beautycatclient.net.HttpUtil;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.LoginView;
import com.lannevan.soft.beautycatclient.pview.SendCodeView;
import com.lannevan.soft.beautycatclient.pview.ThirdLoginView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.CountDownHelper;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.YinLinkRSA;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements SendCodeView, LoginView {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.delete_phone)
    ImageView deletePhone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.delete_code)
    ImageView deleteCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.agreement_img)
    ImageView agreementImg;
    /**
     * Agreement checkbox state, toggled by agreement_img. login_ok refuses to go on while it is
     * false.
     */
    private boolean isAgree = false;
    /**
     * Third-party profile values, set when authorization completes (dtype at click time). They are
     * forwarded to BindPhoneActivity on a 105 reply. dtype is "0" for WEIXIN and "1" for QQ.
     */
    private String openid, screen_name, profile_image_url, dtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Drives the get_code button text: the resend label, and a countdown built from the %ds format
     * followed by the resend string. It is started only in senCodeSucess.
     */
    CountDownHelper mCountDownHelper;

    private void initView() {
        mCountDownHelper = new CountDownHelper(getCode, getString(R.string.resend), "%ds" + getString(R.string.resend));
        // Shows the clear-phone icon only while the phone field has text. The code field below
        // does the same for its own clear icon.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    deletePhone.setVisibility(View.VISIBLE);
                } else {
                    deletePhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    deleteCode.setVisibility(View.VISIBLE);
                } else {
                    deleteCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.delete_phone, R.id.delete_code, R.id.get_code, R.id.agreement_img,
            R.id.close, R.id.login_ok, R.id.agreement_layout, R.id.wx_login, R.id.qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_img:
                // Flips the flag and swaps the checkbox image to match the new state.
                if (isAgree) {
                    isAgree = false;
                    agreementImg.setImageResource(R.mipmap.gouxuan);
                } else {
                    isAgree = true;
                    agreementImg.setImageResource(R.mipmap.gouxuan_ok);
                }
                break;
            case R.id.agreement_layout:
                // Opens the user agreement in WebActivity, passing its URL and title as extras.
                Intent mIntent = new Intent(this, WebActivity.class);
                mIntent.putExtra("url", HttpUtil.login_agreement);
                mIntent.putExtra("name", getString(R.string.agreement_user));
                startActivity(mIntent);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.delete_phone:
                phone.setText("");
                break;
            case R.id.delete_code:
                code.setText("");
                break;
            case R.id.get_code:
                // A code request is sent only when isTelephone accepts the phone field.
                if (isTelephone(phone)) {
                    new Presenter().sendCode(this);
                    showLoading();
                }
                break;
            case R.id.login_ok:
                // Checks run in order: agreement ticked, then a valid phone, then a non-empty
                // trimmed code. The first failing check stops the login, and the agreement and
                // code cases toast a hint.
                if (isAgree) {
                    if (isTelephone(phone)) {
                        if (code.getText() != null && getTrim(code).length() > 0) {
                            new Presenter().login(this);
                            showLoading();
                        } else {
                            ToastUtil.showToast(getString(R.string.edit_code));
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.tips_agreement));
                }
                break;
            case R.id.wx_login:
                // dtype records the chosen platform for the later thirdLogin request and for
                // BindPhoneActivity.
                dtype = "0";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);//微信授权登录
                break;
            case R.id.qq_login:
                dtype = "1";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    /**
     * 第三方授权登录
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
            // Values come from the platform's data map, and an absent key yields null. openid,
            // screen_name and profile_image_url go into fields because the anonymous view and the
            // bind-phone intent read them later, while uid only needs a final local.
            openid = data.get("openid");
            final String uid = data.get("uid");
            screen_name = data.get("screen_name");
            profile_image_url = data.get("profile_image_url");
            LogUtils.e("info", "数据：" + uid + "       " + openid);
            // A one-off ThirdLoginView supplies the request values and receives this login's
            // reply.
            new Presenter().thirdLogin(new ThirdLoginView() {
                @Override
                public int lag() {
                    // Returns 22 when the default locale's string contains "ko", otherwise 11.
                    // LoginActivity.lag uses the same rule.
                    int lag = 11;
                    if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                        lag = 22;
                    }
                    return lag;
                }

                @Override
                public String getOpenId() {
                    return openid;
                }

                @Override
                public String getUId() {
                    return uid;
                }

                @Override
                public String getTYpe() {
                    return dtype;
                }

                @Override
                public void success(ThirdLoginBean bean) {
                    dismissLoading();
                    // On code 105 the bind-phone toast is shown and BindPhoneActivity gets the
                    // profile fields, dtype, and the reply's data as "token". This screen stays
                    // open.
                    if (105 == bean.getCode()) {
                        ToastUtil.showToast(getString(R.string.tips_phone_bind));
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("screen_name", screen_name);
                        intent.putExtra("profile_image_url", profile_image_url);
                        intent.putExtra("dtype", dtype);
                        intent.putExtra("token", bean.getData());
                        startActivity(intent);
                    } else {
                        // For any other code, the reply's message is stored as the token and its
                        // data as the user id.
                        UserManager.getInstance().setToken(bean.getMessage());
                        UserManager.getInstance().setId(bean.getData());
                        // The user id becomes the push alias under Constant.ALIA_TYPE_AMW. The
                        // callback only logs, and finish does not wait for it.
                        PushAgent.getInstance(LoginActivity.this).setAlias(bean.getData(), Constant.ALIA_TYPE_AMW, new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                LogUtils.e("info", "umeng_alia:" + s);
                            }
                        });

                        finish();
                    }
                }

                @Override
                public void failed() {
                    dismissLoading();
                }
            });
            // The loading dialog is shown after the request is issued, and both success and failed
            // dismiss it.
            showLoading();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // String.valueOf turns a null message into "null" text for the log call.
            Log.e("微信：", String.valueOf(t.getMessage()));
            ToastUtil.showToast(getString(R.string.error_share_media) + ":" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(getString(R.string.cancle_share_media));
        }
    };


    @Subscribe
    public void onEventMainThread(String event) {
        // Any other string event is ignored.
        if ("finish".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UMShareAPI must receive activity results so platform authorization can complete and
        // reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String Phone() {
        String uuid = (String) SPUtils.get(this, "uuid", "");
        byte[] result = null;
        try {
            // The trimmed phone is RSA-encrypted with the public key R.string.rsa_public_key and
            // returned as Base64. On an exception the trace is printed and result stays null.
            result = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), getTrim(phone).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeBase64String(result); //公钥加密;
    }

    @Override
    public void senCodeSucess() {
        dismissLoading();
        // The resend countdown starts only after the send succeeds, so a failed request does not
        // start it.
        mCountDownHelper.start();
        ToastUtil.showToast(getString(R.string.success_get_code));
    }

    @Override
    public void senCodeFalied() {
        dismissLoading();
    }

    @Override
    public int lag() {
        // Same rule as the third-party view: 22 under a locale containing "ko", else 11.
        int lag = 11;
        if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
            lag = 22;
        }
        return lag;
    }

    @Override
    public String getPhone() {
        // Plain trimmed phone for the login request, unlike Phone(), which returns it encrypted.
        return getTrim(phone);
    }

    @Override
    public String getSms() {
        return getTrim(code);
    }

    @Override
    public void success(String bean) {
        // Phone login stores only the user id, with no token here. It then registers the id as the
        // push alias and closes the screen.
        dismissLoading();
        ToastUtil.showToast(getString(R.string.succes_login));
        UserManager.getInstance().setId(bean);
        PushAgent.getInstance(this).setAlias(bean, Constant.ALIA_TYPE_AMW, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                LogUtils.e("info", "umeng_alia:" + s);
            }
        });
        finish();
    }

    @Override
    public void failed() {
        dismissLoading();
    }
}
