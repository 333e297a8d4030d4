package com.lannevan.soft.beautycatclient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.utlis.LoginUtils;

import java.text.DecimalFormat;

/**
 * Base of the V1 activities: the login preferences, toasts, the login check, the saved-login
 * restore and the pull-to-refresh set-up. Subclasses bind their own views.
 */
public class BaseActivity extends AppCompatActivity {
    public String TAG = this.getClass().getSimpleName();
    public MyApplication application;
    public SharedPreferences sp;
    /**
     * Always two decimals, e.g. 3.5 gives "3.50".
     */
    public DecimalFormat df = new DecimalFormat("0.00");
    private Toast mToast;
    private Resources mResources;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        sp = application.sp;
    }

    /** Same resources, but R.string.host answers MyApplication.host. */
    @Override
    public Resources getResources() {
        if (mResources == null) {
            mResources = new MyApplication.HostResources(super.getResources());
        }
        return mResources;
    }

    /** Logs in again with the stored phone and password. */
    public void AutoLogin() {
        LoginUtils.AutoLogin(sp, this);
    }

    /** Logs in again with the stored phone and SMS code. */
    public void phonelogin() {
        LoginUtils.phonelogin(sp, this);
    }

    /** Logs in again with the stored third-party openid. */
    public void thirdlogin() {
        LoginUtils.thirdlogin(sp, this);
    }

    /**
     * @return true when a TOKEN is stored; otherwise opens the login screen and returns false
     */
    public boolean isLogin() {
        if (sp.getString("TOKEN", null) == null) {
            showToast("请先登录！");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            return false;
        }
        return true;
    }

    /** An 11-digit mobile number starting with 1. */
    public boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * One toast is reused so a new message replaces the shown one. Runs on the UI thread, so the
     * JS bridges may call it.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(msg);
                }
                mToast.show();
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void initRefresh(SmartRefreshLayout refreshLayout) {
        initRefresh(refreshLayout, new int[]{R.color.clolrLightYellow, R.color.white});
    }

    /**
     * @param color color resource ids of the header background and its accent
     */
    public void initRefresh(SmartRefreshLayout refreshLayout, int[] color) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(500);
        refreshLayout.setRefreshHeader(new CircleHeader(this));
        refreshLayout.setPrimaryColorsId(color);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
    }
}
