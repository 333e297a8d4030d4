/*
 * Binds a phone number to the account through an SMS code. The user enters a number and requests a
 * code with sendCode, then confirms with bindPhone. Presenter reads the request fields back
 * through the getters mobile, Phone, sms, token, lag and type. A CountDownHelper on the get-code
 * label starts once a code is sent. On a successful bind, the returned token becomes the user id
 * and the push alias, and a "finish" event is posted before the screen closes.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.BindPhoneView;
import com.lannevan.soft.beautycatclient.pview.SendCodeView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.CountDownHelper;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.YinLinkRSA;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements SendCodeView, BindPhoneView {

    @BindView(R.id.update_phone)
    EditText updatePhone;
    @BindView(R.id.delete_phone)
    ImageView deletePhone;
    @BindView(R.id.update_code)
    EditText updateCode;
    @BindView(R.id.delete_code)
    ImageView deleteCode;
    @BindView(R.id.update_get_code)
    TextView updateGetCode;
    /**
     * Created in initView and used by senCodeSucess and onDestroy, so both rely on initView having
     * run.
     */
    CountDownHelper mCountDownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();

        // Idle text is the resend string; while counting, the format "%ds" plus that string
        // renders, for example, a remaining 5 as "5s" followed by the resend text.
        mCountDownHelper = new CountDownHelper(updateGetCode, getString(R.string.resend), "%ds" + getString(R.string.resend));

        // Each watcher shows its clear icon only while its field is non-empty, and uses GONE when
        // the field is emptied.
        updatePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) deletePhone.setVisibility(View.VISIBLE);
                else deletePhone.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        updateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) deleteCode.setVisibility(View.VISIBLE);
                else deleteCode.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.delete_phone, R.id.delete_code, R.id.update_get_code, R.id.update_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_phone:
                updatePhone.setText("");
                break;
            case R.id.delete_code:
                updateCode.setText("");
                break;
            case R.id.update_get_code://获取验证码
                // Nothing is requested and no loading is shown when isTelephone rejects the number
                // field.
                if (isTelephone(updatePhone)) {//判断是否是电话号
                    Presenter presenter = new Presenter();
                    presenter.sendCode(BindPhoneActivity.this);
                    showLoading();
                }
                break;
            case R.id.update_ok://确定
                // Confirmation needs a valid number and a non-empty trimmed code; a code of only
                // spaces trims to empty and shows the enter-code toast.
                if (!isTelephone(updatePhone)) return;
                if (updateCode.getText() == null || getTrim(updateCode).length() <= 0) {
                    ToastUtil.showToast(getString(R.string.edit_code));
                    return;
                }
                Presenter presenter = new Presenter();//绑定
                presenter.bindPhone(this);
                showLoading();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownHelper.cancel();
        mCountDownHelper.onFinish();
    }

    @Override
    public String Phone() {
        byte[] bytes = null;
        String uuid = (String) SPUtils.get(this, "uuid", "");
        try {
            byte[] keyBytes = Base64.decodeBase64(getString(R.string.rsa_public_key));
            bytes = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(keyBytes), getTrim(updatePhone).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeBase64String(bytes);
    }

    @Override
    public void senCodeSucess() {
        dismissLoading();
        // The countdown starts only after the server accepts the code request, so a failed send
        // leaves the label as it was.
        mCountDownHelper.start();
        ToastUtil.showToast(getString(R.string.success_get_code));
    }

    @Override
    public void senCodeFalied() {
        dismissLoading();
    }

    @Override
    public int lag() {
        Locale locale = Locale.getDefault();
        String language = locale.toString();
        if (language.toLowerCase().contains("ko"))
            return 22;
        return 11;

    }

    @Override
    public String token() {
        // Read from the launching Intent's "token" extra; it is null when the caller supplied
        // none.
        return getIntent().getStringExtra("token");
    }

    @Override
    public String mobile() {
        return getTrim(updatePhone);
    }

    @Override
    public String sms() {
        return getTrim(updateCode);
    }

    @Override
    public void success(String token) {
        ToastUtil.showToast(getString(R.string.success_get_code));
        dismissLoading();
        // The token is stored as the user id and registered as the push alias under
        // Constant.ALIA_TYPE_AMW; the alias callback only logs its message.
        UserManager.getInstance().setId(token);
        //判断手机号是不是绑定推送成功
        PushAgent.getInstance(BindPhoneActivity.this).setAlias(token, Constant.ALIA_TYPE_AMW, new UTrack.ICallBack() {
           @Override
           public void onMessage(boolean b, String s) {
               LogUtils.e("info", "umeng_alia:" + s);
           }

       });
        // Posts the plain string "finish" on the default EventBus before closing, so String
        // subscribers receive it.
        EventBus.getDefault().post("finish");
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    @Override
    public String type() {
        // Constant type value that Presenter reads for this screen's requests.
        return "1";
    }
}
