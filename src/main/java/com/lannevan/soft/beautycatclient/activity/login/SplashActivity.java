/*
 * Startup screen that asks for location and phone-call permission on Android 6.0 and later, then
 * routes the user after a 3-second delay. On first launch, when the isFirst preference is absent
 * or true, it opens WelcomeActivity. Otherwise a saved token and login type start the matching
 * login helper, and MainActivity opens in every case that is not a first launch. mHandler carries
 * the delayed routing, and onDestroy clears it so the routing never runs after the activity is
 * gone.
 */
package com.lannevan.soft.beautycatclient.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.MainActivity;
import com.lannevan.soft.beautycatclient.R;

public class SplashActivity extends BaseActivity {
    private final Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed routing
        // posted by StartActivity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Login();
    }

    private void Login() {
        // Runtime permissions exist from API 23 on; older versions go straight to routing.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int i = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // Only location is checked; when it is granted, no request is made even if call
            // permission is missing.
            if (i != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CALL_PHONE}, 1);
                return;
            }else {
                StartActivity();
            }
        } else {
            StartActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result, location, is examined; routing goes ahead either way, with a
            // hint toast when it was refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                StartActivity();
            } else {
                showToast("请在软件管理给与定位和拨打电话权限");
                StartActivity();
            }
        }

    }



    public void StartActivity() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (sp.getBoolean("isFirst", true)) {
                    startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    finish();
                }else {
                    // Types "0", "1" and "2" pick the login helper; no token, or any other type,
                    // skips login but still opens MainActivity.
                    if (!TextUtils.isEmpty(sp.getString("TOKEN", null)) && sp.getString("type", null) != null) {
                        if (sp.getString("type", null).equals("0")) { //自动登录 判断状态
                            AutoLogin();
                        } else if (sp.getString("type", null).equals("1")) { //手机号登录
                            phonelogin();
                        }else if (sp.getString("type", null).equals("2")) { //第三方登录
                            thirdlogin();
                        }
                    }
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        }, 3000);
    }
}
