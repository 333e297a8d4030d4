/*
 * Verifies the account's current phone number before it may be changed. The screen shows the tail
 * of the stored number, lets the user request an SMS code and, once a code is typed, asks the
 * Presenter to check it; on success it opens PhoneUpdateNewActivity. The activity passes itself to
 * the Presenter as both SendCodeView and OldMobileVIew, so it supplies the RSA-encrypted number
 * through Phone() and the typed code through sms(), and it gets the results through the success
 * and failure callbacks. Each of those callbacks dismisses the loading indicator that was shown
 * when the request went out. A customer-service call button asks for CALL_PHONE at run time where
 * needed before dialing.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.OldMobileVIew;
import com.lannevan.soft.beautycatclient.pview.SendCodeView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.CountDownHelper;
import com.lannevan.soft.beautycatclient.utlis.SPUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.YinLinkRSA;

import org.greenrobot.eventbus.Subscribe;

public class PhoneUpdateOldActivity extends BaseActivity implements SendCodeView, OldMobileVIew {
    @BindView(R.id.phone_old)
    TextView phoneOld;
    @BindView(R.id.phone_code)
    EditText phoneCode;
    @BindView(R.id.delete_code)
    ImageView deleteCode;
    @BindView(R.id.phone_get_code)
    TextView phoneGetCode;
    /**
     * Drives the resend countdown shown on phoneGetCode. It is created in initView, started only
     * after a code was sent, and cancelled in onDestroy.
     */
    CountDownHelper mCountDownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before the base onCreate runs, so the bound views are
        // already set when initView uses them right after.
        setContentView(R.layout.activity_phone_update_old);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.check_phone_old));
        // Only the part of the stored number from index 7 on is shown, so the number must be at
        // least seven characters long; for an eleven-digit number such as 12345678901 the shown
        // part is "8901". With no stored number a network message is shown instead, and phoneOld
        // keeps its layout text.
        if (UserManager.getInstance().getPhone() != null) {
            String phone = getString(R.string.phone_old);
            phoneOld.setText(String.format(phone, UserManager.getInstance().getPhone().substring(7)));
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }

        // The third argument is the ticking format, where %d takes the seconds left, so 60 renders
        // as "60s" followed by the resend text. The second argument is the plain resend label.
        mCountDownHelper = new CountDownHelper(phoneGetCode, getString(R.string.resend), "%ds" + getString(R.string.resend));
        phoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the code field holds at least one
                // character.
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


    /**
     * All four clickable views bound by PhoneUpdateOldActivity_ViewBinding arrive here through
     * their debounced listeners and are told apart by id.
     */
    @OnClick({R.id.old_call, R.id.phone_get_code, R.id.phone_ok, R.id.delete_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_code:
                phoneCode.setText("");
                break;
            case R.id.old_call:
                // Dialing happens only after the user confirms the customer-service dialog showing
                // Constant.PHONE; cancelling does nothing.
                showDialog(0, getString(R.string.customer), Constant.PHONE, getString(R.string.cancle), getString(R.string.call), new DialogCallback() {
                    @Override
                    public void okClick() {
                        requestPermission();
                    }

                    @Override
                    public void cancleClick() {

                    }
                });
                break;
            case R.id.phone_get_code:
                // The activity is passed as the SendCodeView. The spinner shown here is dismissed
                // in senCodeSucess or senCodeFalied.
                new Presenter().sendCode(this);
                showLoading();
                break;
            case R.id.phone_ok:
                // An empty code field only shows a toast and sends no request. Otherwise the
                // Presenter gets this activity as the OldMobileVIew, and the reply arrives in
                // success or falied.
                if (phoneCode.getText().toString() != null && phoneCode.getText().toString().length() > 0) {
                    new Presenter().oldMobile(this);
                    showLoading();
                } else {
                    ToastUtil.showToast(getString(R.string.edit_code));
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(String str) {
        // Closes this screen when the EventBus delivers the string "finish"; any other string is
        // ignored.
        if ("finish".equals(str)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and then runs its finish step directly, so leaving mid-countdown
        // still goes through onFinish.
        mCountDownHelper.cancel();
        mCountDownHelper.onFinish();
    }

    @Override
    public String Phone() {
        String pri = (String) SPUtils.get(this, "uuid", "");
        byte[] encryptedData = null;
        try {
            // Encrypts the raw bytes of the stored phone number with the RSA public key decoded
            // from the rsa_public_key string resource, then returns the ciphertext as Base64 text.
            // If restoring the key or encrypting throws, the stack trace is printed and
            // encryptedData is still null when it reaches the encoder.
            encryptedData = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64(getString(R.string.rsa_public_key))), UserManager.getInstance().getPhone().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Base64.encodeBase64String(encryptedData);
    }

    @Override
    public void senCodeSucess() {
        dismissLoading();
        // The resend countdown begins only once the send request succeeded, not at the click.
        mCountDownHelper.start();
        ToastUtil.showToast(getString(R.string.success_get_code));
    }

    @Override
    public void senCodeFalied() {
        dismissLoading();
    }

    @Override
    public String sms() {
        return getTrim(phoneCode);
    }

    @Override
    public void success() {
        dismissLoading();
        // A correct code leads on to the new-number step.
        startActivity(PhoneUpdateNewActivity.class);
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    /**
     * 请求权限
     */
    private static final int REQUEST_PERMISSIONS = 100;

    private void requestPermission() {
        // On API 23 and up CALL_PHONE is a runtime permission. If it is not yet granted, the
        // system prompt is shown and dialing waits for onRequestPermissionsResult. Below 23 the
        // permission is granted at install, so call() runs at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_PERMISSIONS);
            } else {
                call();
            }
        } else {
            call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // An empty grantResults array, as when the prompt is interrupted, counts as a
                // denial, so only an explicit grant dials. Request codes other than
                // REQUEST_PERMISSIONS go to the superclass.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void call() {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is checked before this runs.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Constant.PHONE));
        startActivity(intent);
    }

}
