/*
 * Main screen with a three-tab bottom bar linked to a ViewPager. Tabs 0 and 2 switch pager pages,
 * while tab 1 opens AppointmentActivity for a logged-in user and pulls the pager back to the page
 * shown before. On creation it binds views, builds the tabs and adapter, starts an asynchronous
 * version check that can show a blocking upgrade dialog, and requests storage and phone-state
 * permissions. The back key closes the booking popup if it is showing. Otherwise a second press
 * within two seconds closes every activity through the application.
 */
package com.lannevan.soft.beautycatclient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.lannevan.soft.beautycatclient.activity.home.AppointmentActivity;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.fragment.AppointmentFragment;
import com.lannevan.soft.beautycatclient.fragment.HomeFragment;
import com.lannevan.soft.beautycatclient.fragment.MyFragment;
import com.lannevan.soft.beautycatclient.utlis.UpdateManger;
import com.lannevan.soft.beautycatclient.utlis.VersionNameUtils;
import com.lannevan.soft.beautycatclient.utlis.VersionUitlis;

import io.reactivex.functions.Consumer;

import org.xutils.common.util.LogUtil;

/**
 * 程序入口(首页)
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {


    @BindView(R.id.main_tablayout)
    TabLayout mMainTablayout;
    @BindView(R.id.mian_viewpager)
    ViewPager mMianViewpager;
    /**
     * Parallel to TAB_IMGS: setTabs loops over TAB_IMGS.length and indexes both, so the two arrays
     * must stay the same length.
     */
    private final String[] TAB_TITLES = new String[]{"首页",
            "我要理发",
            "我的"
    }; // Tab的文字
    private final int[] TAB_IMGS = new int[]{R.drawable.tabimgselect1,
            R.mipmap.home_tab2,
            R.drawable.tabimgselect2
    }; // 被选中时的Tab图标

    //Fragment资源
    private MyViewPagerAdapter mAdapter; //Viewpager适配器
    private PopupWindow mPopWnd;
    private UpdateManger mUpdateManager;
    /**
     * Page count handed to the adapter; TAB_FRAGMENTS needs at least this many entries or getItem
     * goes out of bounds.
     */
    private final int COUNT = TAB_TITLES.length;
    /**
     * Built once with the activity; FragmentPagerAdapter asks getItem only for pages it has not
     * already added to the fragment manager.
     */
    private final Fragment[] TAB_FRAGMENTS = new Fragment[]{HomeFragment.newInstance("mHomeFragment"),
            AppointmentFragment.newInstance("mAppointmentFragment"),
            MyFragment.newInstance("mFragmentManager")
    };

    /**
     * Last real page the pager showed. It is set only in the branches for positions 0 and 2, so it
     * holds 0 or 2 and is where the pager returns after the appointment screen is launched.
     */
    private int index = 0; //默认选中的tab, 0表示mainpage
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always only shows the hint.
     */
    private long exitTime = 0;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();//控件初始化
        // The check is asynchronous, so the upgrade dialog can appear after the tabs are already
        // usable.
        get_checkVersion();//检查版本

        //动态获取权限 权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one result for this request, true only when all three permissions
        // are granted; any denial just shows a toast.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Log.d(TAG,"权限获取成功");
                            // 用户已经同意该权限
                        } else {
                            showToast("您还还有权限未授予，部分功能不能正常使用");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,"权限获取异常");
                    }
                });
    }


    //初始化tab
    private void initView() {
        setTabs(mMainTablayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mMianViewpager.setAdapter(mAdapter);
        //Tablayout和vieepager同步
        mMianViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mMainTablayout));
        // Together with the page listener this gives two-way sync: swiping selects tabs, and every
        // tab selection, including one caused by a swipe onto page 1, reaches onTabSelected.
        mMainTablayout.addOnTabSelectedListener(this);
    }


    @Override
    protected void onResume() {
        // Turns off MobclickAgent's automatic per-activity duration tracking; this runs again on
        // every resume.
        super.onResume();
        //友盟启屏
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * viewpager适配器
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance rather than creating a new one.
            return TAB_FRAGMENTS[position];
        }

        @Override
        public int getCount() {
            return COUNT;
        }

    }

    /**
     * 设置tabs ---view
     *
     * @param tabLayout
     * @param inflater
     * @param tabTitlees
     * @param tabImgs
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, String[] tabTitlees, int[] tabImgs) {
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets its own inflated custom view carrying its title and icon.
            View view = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(view);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab);
            tvTitle.setText(tabTitlees[i]);

            ImageView imgTab = (ImageView) view.findViewById(R.id.img_tab);
            imgTab.setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }

    }

    /**
     * tab选择时触发的动作
     *
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The transaction carries no fragment operations, because hideFragment only closes the
        // popup.
        FragmentManager manager = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = manager.beginTransaction();
        //隐藏所有的Fragment
        hideFragment(transaction);

        switch (tab.getPosition()) {
            case 0: //显示mainpageFragment
                // The pager's adapter serves the page, so no other instance is added here.
                index = tab.getPosition();
                mMianViewpager.setCurrentItem(index);
                break;
            case 1://打开预约页面
                //当未登录时弹出登录
                boolean login = isLogin();
                if (login) {
                    Intent intent = new Intent(this, AppointmentActivity.class);
                    intent.putExtra("stype", 1);
                    intent.putExtra("type", "1");
                    intent.putExtra("ztype", 1);
                    startActivity(intent);
                    // index still holds the last real page, so the pager moves back to it rather
                    // than staying on the middle page after a swipe.
                    mMianViewpager.setCurrentItem(index);
                    if (tab.getPosition() != 1) {
                        index = tab.getPosition();
                    }
                } else {
                    return;
                }
                break;
            case 2://显示MyFragment
                index = tab.getPosition();
                mMianViewpager.setCurrentItem(index);
                break;

        }
        transaction.commit();

    }

    /**
     * 检查版本时弹出更新提示
     */
    private void showUpdate() {

        // The dialog has a confirm button only and is made non-cancelable below, so neither back
        // nor an outside touch closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本升级");
        builder.setMessage("您当前版本过低需要升级才可使用")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Opens the store page for this package and then ends the process. If
                            // no app handles the market URI, startActivity throws and the catch
                            // logs it, so the process keeps running while the dialog has already
                            // closed on the button press.
                            String mAddress = "market://details?id=" + getPackageName();
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse(mAddress));
                            startActivity(marketIntent);
                            System.exit(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        //屏蔽搜索键
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                 // Returning true consumes this key code; every other key falls through to default
                 // handling, where back has no effect because the dialog is not cancelable.
                 if(keyCode==84){
                     return  true;
                 }
                return false;
            }
        });
        alertDialog.show();
    }

    /**
     * tab未被选择时的动作
     *
     * @param tab Tab进入未选中状态时Tab的引用。
     */

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * tab被重复选择逻辑
     *
     * @param tab
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A second tap on tab 1 while it is still the selected tab arrives here instead of
        // onTabSelected, so the launch is repeated with the same extras.
        if (tab.getPosition() == 1 && isLogin()) {
            Intent intent = new Intent(this, AppointmentActivity.class);
            intent.putExtra("stype", 1);
            intent.putExtra("type", "1");
            intent.putExtra("ztype", 1);
            startActivity(intent);
        }


    }

    //隐藏全部的Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Any open popup is closed on every tab change.
        if (mPopWnd != null) {
            mPopWnd.dismiss();
        }
    }

    /**
     * 我要理发popipwindow点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The popup rows differ only in their extras: pop_sm sends stype 0 and type "0", pop_dd
        // sends stype 1 and type "1", and both send ztype 1. These listeners are attached only in
        // Popupwindow after mPopWnd is assigned, so dismiss always has a window.
        Intent intent = new Intent(this, AppointmentActivity.class);
        switch (v.getId()) {
            case R.id.pop_sm:
                mPopWnd.dismiss();
                intent.putExtra("stype", 0);
                intent.putExtra("type", "0");
                intent.putExtra("ztype", 1);
                startActivity(intent);
                break;
            case R.id.pop_dd:
                mPopWnd.dismiss();
                intent.putExtra("stype", 1);
                intent.putExtra("type", "1");
                intent.putExtra("ztype", 1);
                startActivity(intent);
                break;
            case R.id.pop_cancel:
                mPopWnd.dismiss();
                break;
        }
    }

    /**
     * 点击提交时弹出的popipwindow
     */
    public void Popupwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_popuplayout, null);
        // Each call builds a new window and overwrites mPopWnd, so only the latest popup is
        // reached by the back key and tab changes.
        mPopWnd = new PopupWindow(this);
        mPopWnd.setContentView(contentView);
        mPopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 允许弹窗超出屏幕边界
        mPopWnd.setClippingEnabled(false);

        mPopWnd.setAnimationStyle(R.style.popwin_anim_style);
        // 点击外部关闭
        mPopWnd.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout pop_sm = (LinearLayout) contentView.findViewById(R.id.pop_sm);
        LinearLayout pop_dd = (LinearLayout) contentView.findViewById(R.id.pop_dd);
        ImageView pop_cancel = (ImageView) contentView.findViewById(R.id.pop_cancel);

        pop_sm.setOnClickListener(this);
        pop_dd.setOnClickListener(this);
        pop_cancel.setOnClickListener(this);
        View rootview = getWindow().getDecorView();
        // Anchored to the decor view at the bottom; with MATCH_PARENT size and clipping off it
        // covers the whole window.
        mPopWnd.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 检查版本升级
     */
    private void get_checkVersion() {
        // Results arrive through AcctionEx: ok gets the parsed JSON and err gets a message that is
        // ignored, so a failed check shows no dialog.
        new CommBill().getcheckVersion(this, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(final JSONObject jsonObject) {
                final String version = jsonObject.getString("version");
                final String apkurl = jsonObject.getString("url");
                Log.e("版本", version + "akp" + apkurl);
                // The server version is compared with the installed version name, and only a
                // result of exactly 1 shows the upgrade dialog.
                int compareVersion = VersionUitlis.compareVersion(version,
                        VersionNameUtils.getVersion(MainActivity.this));
                if (compareVersion == 1) {
                    showUpdate();
                }
            }

            @Override
            public void err(String s) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        /**
         * 判断是否可以返回安卓桌面处理
         */

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed: it first closes a showing popup, and only when no popup is
            // showing does it count toward exit.
            if (mPopWnd != null && mPopWnd.isShowing())
                mPopWnd.dismiss();
            else
                exit();
            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }


    /**
     * 退出
     */
    private void exit() {
        // Example: a press at 10,000 ms shows the hint. A press at 11,500 ms is 1,500 ms later,
        // not over 2,000, so all activities finish. A press at 12,500 ms would instead show the
        // hint again and restart the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {

            application.finishAllActivity();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String content = data.getStringExtra("result");
                LogUtil.e("二维码结果" + content);
                Toast.makeText(MainActivity.this, content, Toast.LENGTH_LONG).show();
            }
        }
    }
}
