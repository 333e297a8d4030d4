/*
 * Lets the user bind a new phone number: they type the number, ask for an SMS code, then submit
 * the code. A code request is refused when the entry matches the stored phone. Both requests go
 * through a new Presenter and report back through senCodeSucess/senCodeFalied and
 * updateSuccess/updateFalied. The interface getters supply the number in plain form and as
 * RSA-encrypted Base64, along with the code and a fixed type. On success the screen finishes,
 * posts "finish" on EventBus and saves the new number in UserManager.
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

import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.SendCodeView;
import com.lannevan.soft.beautycatclient.pview.UserInfoUpdateView;
import com.lannevan.soft.beautycatclient.utils.CountDownHelper;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.YinLinkRSA;

import org.greenrobot.eventbus.EventBus;

public class PhoneUpdateNewActivity extends BaseActivity implements SendCodeView, UserInfoUpdateView {

    @BindView(R.id.delete_phone)
    ImageView deletePhone;
    @BindView(R.id.update_phone)
    EditText updatePhone;
    @BindView(R.id.update_code)
    EditText updateCode;
    @BindView(R.id.delete_code)
    ImageView deleteCode;
    @BindView(R.id.update_get_code)
    TextView updateGetCode;
    /**
     * Drives the resend label on updateGetCode; it starts only after a code has been sent
     * successfully.
     */
    CountDownHelper mCountDownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields already exist
        // when the base class and initView run.
        setContentView(R.layout.activity_phone_update_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.phone_new_bind));
        // The first text is the idle resend label; the second is a format pattern with a %d slot
        // followed by the resend text.
        mCountDownHelper = new CountDownHelper(updateGetCode, getString(R.string.resend), "%ds" + getString(R.string.resend));
        updatePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
                // The clear icon is visible only while the phone field holds at least one
                // character.
                if (charSequence.toString().length() > 0) {
                    deletePhone.setVisibility(View.VISIBLE);
                } else {
                    deletePhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        updateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
                // The code field's clear icon follows the same rule.
                if (charSequence.toString().length() > 0) {
                    deleteCode.setVisibility(View.VISIBLE);
                } else {
                    deleteCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
            case R.id.update_get_code:
                // Nothing happens unless the entry passes isTelephone.
                if (isTelephone(updatePhone)) {
                    String myPhone = UserManager.getInstance().getPhone();
                    // Sending needs a stored current phone that differs from the trimmed entry;
                    // otherwise, including when no phone is stored, the phone_same toast is shown.
                    if(myPhone!=null && !myPhone.equals(getTrim(updatePhone))) {
                        new Presenter().sendCode(this);
                        // The loading indicator is dismissed by both send callbacks, whether the
                        // send succeeds or fails.
                        showLoading();
                    }else{
                        ToastUtil.showToast(getString(R.string.phone_same));
                    }
                }
                break;
            case R.id.update_ok:
                if (isTelephone(updatePhone)) {
                    // Submitting needs a valid number and a code that is non-empty after trimming;
                    // otherwise the edit_code toast is shown.
                    if (updateCode.getText() != null && getTrim(updateCode).length() > 0) {
                        new Presenter().userInfoUpdate(this);
                        showLoading();
                    } else {
                        ToastUtil.showToast(getString(R.string.edit_code));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped so it no longer updates the label once the screen is destroyed.
        mCountDownHelper.cancel();
        mCountDownHelper.onFinish();
    }

    @Override
    public String Phone() {
        String uuid = (String) SPUtils.get(this, "uuid", "");
        byte[] encodedText = null;
        try {
            // The trimmed number's bytes are RSA-encrypted with a public key decoded from a Base64
            // string resource, and the result is returned as Base64 text. If encryption throws,
            // the stack trace is printed and encodedText stays null.
            encodedText = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(
                    getString(R.string.rsa_public_key)
            )), getTrim(updatePhone).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeBase64String(encodedText);
    }

    @Override
    public void senCodeSucess() {
        dismissLoading();
        // The countdown starts only on a confirmed send, so after a failed request the button
        // stays usable at once.
        mCountDownHelper.start();
        ToastUtil.showToast(getString(R.string.success_get_code));
    }

    @Override
    public void senCodeFalied() {
        dismissLoading();
    }

    @Override
    public String getObj() {
        // Plain trimmed number, unlike the encrypted form returned by Phone().
        return getTrim(updatePhone);
    }

    @Override
    public String getSms() {
        return getTrim(updateCode);
    }

    @Override
    public int getType() {
        // Fixed type value reported for every update made from this screen.
        return 4;
    }

    @Override
    public void updateSuccess() {
        ToastUtil.showToast(getString(R.string.success_update));
        dismissLoading();
        finish();
        // Posted as a plain String on the default bus, so it reaches subscribers registered for
        // String events.
        EventBus.getDefault().post("finish");
        // Saving the new number lets PersonFragment and this screen's same-number check see it.
        UserManager.getInstance().setPhone(getTrim(updatePhone));
    }

    @Override
    public void updateFalied() {
        dismissLoading();
    }

}
