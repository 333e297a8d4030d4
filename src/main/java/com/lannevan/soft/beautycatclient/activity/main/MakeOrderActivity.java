/*
 * Booking screen: shows the user's phone and the chosen service and price from the launching
 * intent, then lets the user pick one of eight consecutive days starting today and a time, add a
 * remark and create an order. The day tabs in a horizontal list and the DailyFragment pages in a
 * ViewPager are built by the same loop, so a tab index and a page index refer to the same day.
 * Tapping a tab moves the pager, and swiping moves the tab highlight. The time arrives as a String
 * event into mTime, and the order is sent only once mTime is set; on success the screen opens
 * PayActivity and closes itself.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.TimeTabAdapter;
import com.lannevan.soft.beautycatclient.bean.MyDate;
import com.lannevan.soft.beautycatclient.bean.OrderCreateBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.OrderCreateView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.HorizontalListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MakeOrderActivity extends BaseActivity implements
        AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener,
        OrderCreateView {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.time_tab)
    HorizontalListView timeTab;
    @BindView(R.id.time_vp)
    ViewPager timeVp;
    @BindView(R.id.money)
    TextView money;
    /**
     * One DailyFragment per day, in the same order as tabIndicators.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private TimeTabAdapter mTabAdapter;
    /**
     * Tab labels shown by TimeTabAdapter; initDay fills them before the adapter is notified.
     */
    private List<String> mList;
    /**
     * Day data for each tab; yldate() reads the date of the selected tab from it.
     */
    private ArrayList<MyDate> tabIndicators;
    private int timeTag = -1;
    /**
     * Time picked in a day page; it stays null until the first event, and while it is null
     * ordering is blocked.
     */
    private String mTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.order));
        phone.setText(UserManager.getInstance().getPhone());
        tabIndicators = new ArrayList<>();
        //设置头部
        initTab();
        // The price is shown as "￥ " plus the double's default text, so 88 shows as "￥ 88.0", and
        // 0 when the extra is absent.
        money.setText("￥ " + getIntent().getDoubleExtra("price", 0));
        String s = getIntent().getStringExtra("content");
        // Drops the last character of the content extra, so "Cut,Wash," becomes "Cut,Wash"; a
        // missing extra or an empty string throws here.
        project.setText(s.substring(0, s.length() - 1));
    }

    /**
     * 设置头部
     */
    private void initTab() {
        mList = new ArrayList<>();
        mTabAdapter = new TimeTabAdapter(mList);
        // Tab 0, today, starts highlighted, matching the pager's first page.
        mTabAdapter.setPoi(0);
        timeTab.setAdapter(mTabAdapter);
        timeTab.setOnItemClickListener(this);
        initDay();
    }

    /**
     * 初始化时间
     */
    private void initDay() {
        Date curDate = new Date();
        // Eight iterations: i = 0 is today and i = 7 is seven days later, with each step adding
        // one calendar day to curDate.
        for (int i = 0; i < 8; i++) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            Calendar cal = Calendar.getInstance();
            // Full weekday name with the R.string.week text swapped for R.string.week_zhou; the
            // tab label is that name, a newline and MM/dd.
            String week = sdf.format(curDate).replace(getString(R.string.week), getString(R.string.week_zhou));
            MyDate myDate = new MyDate();
            SimpleDateFormat riqi = new SimpleDateFormat("MM/dd");
            myDate.setName(week + "\n" + riqi.format(curDate));
            mList.add(week + "\n" + riqi.format(curDate));
            SimpleDateFormat riqi2 = new SimpleDateFormat("yyyy-MM-dd");
            // The yyyy-MM-dd form is what yldate() returns, while the MM/dd label is for display
            // only.
            myDate.setDate(riqi2.format(curDate));
            // Each day carries the "id" extra, which barberid() also returns.
            myDate.setId(getIntent().getIntExtra("id", -1));
            tabIndicators.add(myDate);
            cal.setTime(curDate);
            cal.add(Calendar.DATE, 1);
            curDate = cal.getTime();
        }
        mTabAdapter.notifyDataSetChanged();
        // Each page gets its day's MyDate under the "bean" argument key.
        for (int i = 0; i < tabIndicators.size(); i++) {
            DailyFragment dailyFragment = new DailyFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", tabIndicators.get(i));
            dailyFragment.setArguments(bundle);
            tabFragments.add(dailyFragment);
        }
        ContentPagerAdapter adpater = new ContentPagerAdapter(getSupportFragmentManager());
        timeVp.setAdapter(adpater);
        timeVp.setOnPageChangeListener(this);
    }

    @OnClick({R.id.beizhu, R.id.beizhu_arrow, R.id.make_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beizhu:
                //备注
                startActivityForResult(new Intent(MakeOrderActivity.this, AddBeizhuActivity.class), 0);
                break;
            case R.id.make_order:
                // Without a time from a day page the order is not sent, and a hint is shown
                // instead.
                if (mTime != null) {
                    new Presenter().orderCreate(this);
                    showLoading();
                } else {
                    //没选择时间
                    ToastUtil.showToast(getString(R.string.tips_time_yuyue));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 0 updates the remark, so the remark screen must finish
        // with code 0 and a "content" extra.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null && data.getStringExtra("content") != null) {
                beizhu.setText(data.getStringExtra("content"));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (timeTag == position) {
            mTabAdapter.setPoi(-1);
        } else {
            mTabAdapter.setPoi(position);
        }
        mTabAdapter.notifyDataSetChanged();
        // When the page changes, this also triggers onPageSelected, which sets the highlight to
        // the same position.
        timeVp.setCurrentItem(position);
    }

    /**
     * 获取选择到的时间
     */
    @Subscribe
    public void onEventMainThread(String time) {
        // Each String event overwrites mTime, so the latest pick wins.
        mTime = time;
        LogUtils.e("info", "时间：" + time);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping keeps the tab highlight, and with it yldate(), on the visible day.
        mTabAdapter.setPoi(position);
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from tabFragments, so the count is the eight days built in initDay.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }
    }


    @Override
    public int workid() {
        return getIntent().getIntExtra("wId", -1);
    }

    @Override
    public String serverid() {
        return getIntent().getStringExtra("sId");
    }

    @Override
    public String servername() {
        // The service name comes from the "nocontent" extra, while the screen displays "content".
        return getIntent().getStringExtra("nocontent");
    }

    @Override
    public String remark() {
        return getTrim(beizhu);
    }

    @Override
    public String yldate() {
        // Uses the adapter's highlighted tab index, so the date matches the tab shown as selected.
        return tabIndicators.get(mTabAdapter.getPoi()).getDate();
    }

    @Override
    public String yltime() {
        return mTime;
    }

    @Override
    public double price() {
        return getIntent().getDoubleExtra("price", 0);
    }

    @Override
    public int shopid() {
        return getIntent().getIntExtra("shopId", -1);
    }

    @Override
    public int barberid() {
        return getIntent().getIntExtra("id", -1);
    }

    @Override
    public void success(OrderCreateBean baseBean) {
        dismissLoading();
        Intent mIntent = new Intent(MakeOrderActivity.this, PayActivity.class);
        // Passes the created order's price, order date and id to PayActivity, then finishes so
        // Back does not return to this form.
        mIntent.putExtra("price", baseBean.getData().getPrice());
        mIntent.putExtra("time", baseBean.getData().getAddorderdate());
        mIntent.putExtra("id", baseBean.getData().getId());
        startActivity(mIntent);
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
