/*
 * Settings screen that shows the app version and cache size, links or unlinks WeChat and QQ
 * accounts, opens account screens, checks for updates, places a phone call, and logs in or out.
 * Login state comes from the shared-preferences "TOKEN" key. initView reads that key and the
 * "wopenid" and "qopenid" keys to set the exit button and the binding labels, and it runs again
 * after a login returns. Binding goes through UMShareAPI.getPlatformInfo with dtype set first, so
 * authListener knows which platform and label to update. onActivityResult forwards every result to
 * UMShareAPI so that callback can fire. Unlinking, cache clearing and logging out each ask for
 * confirmation in a SweetAlertDialog first.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseWebview;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;
import com.lannevan.soft.beautycatclient.utlis.CleanMessageUtil;
import com.lannevan.soft.beautycatclient.utlis.UpdateManger;
import com.lannevan.soft.beautycatclient.utlis.VersionNameUtils;
import com.lannevan.soft.beautycatclient.utlis.VersionUitlis;

import java.util.Map;

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.setting_hctv)
    TextView mSettingHctv;
    @BindView(R.id.setting_exit)
    Button mSettingExit;
    @BindView(R.id.setting_wxtv)
    TextView mSettingWxtv;
    @BindView(R.id.setting_qqtv)
    TextView mSettingQqtv;
    @BindView(R.id.setting_version)
    TextView setting_version;

    /**
     * openid, screen_name and profile_image_url are filled from the platform data in authListener;
     * only openid is sent to bundling.
     */
    private String openid;
    private String screen_name;
    private String profile_image_url;
    /**
     * Platform code shared by the click handler and authListener: "0" for WeChat and "1" for QQ,
     * the same codes passed to unbundling.
     */
    private String dtype;
    /**
     * Kept in a field and replaced on each update check that finds a newer version.
     */
    private UpdateManger mUpdateManager;
    /**
     * Button text as inflated from the layout, saved before initView can overwrite it with the
     * login label, so it can be put back after a login.
     */
    private CharSequence exitText;
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult ignores every other
     * code.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE=2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysetting);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("设置");
        // The version name is prefixed with "V", e.g. "1.2.0" shows as "V1.2.0".
        setting_version.setText("V"+VersionNameUtils.getVersion(this));
        // getTotalCacheSize can throw; the label then keeps its layout text.
        try {
            mSettingHctv.setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first run saves the text; on a later run, after a login, the button may already
        // read the login label.
        if (exitText == null) {
            exitText = mSettingExit.getText();
        }
        // No stored token means logged out, so the exit button turns into a login button;
        // onViewClicked compares against this exact text.
        if (sp.getString("TOKEN", null)==null){
            mSettingExit.setText("登录");
        }
        // A non-empty stored openid marks the platform as bound; otherwise the label is left as
        // laid out.
        if (sp.getString("wopenid", null)!=null&&sp.getString("wopenid", null).length()>0){
            mSettingWxtv.setText("已绑定");
        }
        if (sp.getString("qopenid", null)!=null&&sp.getString("qopenid", null).length()>0){
            mSettingQqtv.setText("已绑定");
        }
    }

    private void initData() {

    }

    @OnClick({R.id.title_return, R.id.setting_my, R.id.setting_hc, R.id.setting_wx, R.id.setting_qq, R.id.setting_psd, R.id.setting_exit, R.id.setting_suggestion,
            R.id.setting_gy, R.id.setting_call,R.id.rl_version})
    public void onViewClicked(View view) {
        // isLogin is read once per click; the profile, password and feedback rows start their
        // screens only when it is true.
        boolean login = isLogin();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.setting_my:
                if (login) {
                    Intent intent = new Intent(this, MyInformationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.setting_hc:
                //清除缓存
                CleanApp();
                break;
            case R.id.rl_version:
                get_checkVersion();
                break;
            case R.id.setting_wx:
                // The label text is the binding state: the exact unbound text starts
                // authorization, and any other text asks whether to unbind.
                if ("未绑定".equals(mSettingWxtv.getText().toString())) {
                    // dtype has to be set before getPlatformInfo, because authListener reads it
                    // when the platform answers.
                    dtype = "0";
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }else {
                    new SweetAlertDialog(this).setTitleText("提示")
                            .setContentText("确定解除绑定?")
                            .setCancelText("否")
                            .setConfirmText("是")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            //解除绑定
                            new MySelfBill().unbundling(MySettingActivity.this, "0", new Acction<String>() {
                                @Override
                                public void ok(String s) {
                                    showToast(s);
                                    sDialog.dismiss();
                                    mSettingWxtv.setText("未绑定");
                                }

                                @Override
                                public void err(String s) {

                                }
                            });
                        }
                    })
                            .show();
                }
                break;
            case R.id.setting_qq:
                // Same flow as WeChat, with code "1" and the QQ label.
                if ("未绑定".equals(mSettingQqtv.getText().toString())) {
                    dtype = "1";
                    //QQ授权
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }else {
                    new SweetAlertDialog(this).setTitleText("提示")
                            .setContentText("确定解除绑定?")
                            .setCancelText("否")
                            .setConfirmText("是")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            //解除绑定
                            new MySelfBill().unbundling(MySettingActivity.this, "1", new Acction<String>() {
                                @Override
                                public void ok(String s) {
                                    showToast(s);
                                    sDialog.dismiss();
                                    mSettingQqtv.setText("未绑定");
                                }

                                @Override
                                public void err(String s) {

                                }
                            });
                        }
                    })
                            .show();
                }
                break;
            case R.id.setting_psd:
                if (login) {
                    //更换密码
                    Intent intent_psd = new Intent(this, ChangePasswordActivity.class);
                    startActivity(intent_psd);
                }
                break;

            case R.id.setting_suggestion:
                //意见反馈
                if (login){
                    Intent intent_suggestion=new Intent(this,SuggestionsActivity.class);
                    startActivity(intent_suggestion);
                }
                break;
            case R.id.setting_call://拨打电话
                GetPermission();
                break;
            case R.id.setting_gy:
                Intent intent_gy=new Intent(this,BaseWebview.class);
                intent_gy.putExtra("type","217");
                startActivity(intent_gy);
                break;
            case R.id.setting_exit:
                // The text set in initView decides whether this button logs in or logs out.
                if ("登录".equals(mSettingExit.getText().toString())) {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    intent_login.putExtra("type", 1);
                    // Request code 1 is the value onActivityResult checks to refresh the screen
                    // after a login.
                    startActivityForResult(intent_login, 1);
                } else {
                    exitApp();
                }
                break;
        }

    }

    /**
     * 检查版本
     */
    private void get_checkVersion() {
        // The server's "version" is compared with the installed one; only a compareVersion result
        // of exactly 1 starts UpdateManger with "url", and any other value shows the up-to-date
        // toast. err is empty, so a failed check shows nothing.
        new CommBill().getcheckVersion(this, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject jsonObject) {
                String version = jsonObject.getString("version");
                final String apkurl = jsonObject.getString("url");
                Log.e("版本",version+"akp"+apkurl);
                //检查版本
                if (VersionUitlis.compareVersion(version, VersionNameUtils.getVersion(MySettingActivity.this)) == 1) {//有新版本
                    mUpdateManager = new UpdateManger(MySettingActivity.this, apkurl);
                    mUpdateManager.checkUpdateInfo();
                } else {
                    showToast("已经最新版本");
                }
            }

            @Override
            public void err(String s) {
            }
        });
    }

    /***
     * 第三方授权回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取资料
            openid = data.get("openid");
            screen_name = data.get("screen_name");
            profile_image_url = data.get("profile_image_url");
            new MySelfBill().bundling(MySettingActivity.this, dtype, openid, new Acction<String>() {
                @Override
                public void ok(String jsonObject) {
                    showToast(jsonObject);
                    if ("0".equals(dtype)){
                        mSettingWxtv.setText("已绑定");
                    }else {
                        mSettingQqtv.setText("已绑定");
                    }
                }

                @Override
                public void err(String s) {
                    showToast(s);
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("取消了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // A throwable with a null message shows as "null" after the prefix.
            showToast("失败：" + t.getMessage());
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

    };

    /***
     * 清除缓存
     */
    private void CleanApp() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(" 确定清理缓存?")
                .setCancelText("取消")
                .setConfirmText("清理")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The cache is cleared through the application context, then its size is
                        // read again so the label shows what remains.
                        CleanMessageUtil.clearAllCache(getApplicationContext());
                        try {
                            mSettingHctv.setText(CleanMessageUtil.getTotalCacheSize(MySettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /***
     * 退出系统
     */
    private void exitApp() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(" 确定退出么?")
                .setCancelText("取消")
                .setConfirmText("退出")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Logging out clears the token together with the stored password and phone
                        // keys; commit writes them before RESULT_OK is set and the screen closes.
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("TOKEN", null).putString("PUSSWORD", null).putString("PHONE", null).commit();
                        setResult(RESULT_OK);
                        finish();
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 拨打电话
     */
    private  void GetPermission(){
        // If permission is already granted, the call starts at once. When the platform asks for a
        // rationale after an earlier refusal, a toast is shown and this app's system settings page
        // opens. Otherwise the runtime request is made, and its answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                //需要在这里提示一下权限被获取
                Toast.makeText(this, "请授权拨号权限！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            CallPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults, as when the request is interrupted, counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPhone();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void CallPhone() {
        Intent phone = new Intent();
        // ACTION_CALL dials directly without the dialer's confirmation step, which is why the
        // CALL_PHONE permission is checked first.
        phone.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:13800000000");
        phone.setData(data);
        startActivity(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, not only login results, because the platform authorization
        // also comes back through this method.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // LoginActivity answers 0 on success as on cancel, so the stored token tells them apart.
        if (requestCode==1&& sp.getString("TOKEN", null)!=null){
            // The saved layout text replaces the login label, and initView reads the binding keys
            // and cache size again for the account now logged in.
            mSettingExit.setText(exitText);
            initView();
        }
    }
}
