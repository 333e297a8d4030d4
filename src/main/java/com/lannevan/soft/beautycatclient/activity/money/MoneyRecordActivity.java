/*
 * Shows the user's balance records as a paged list that can be filtered by record kind and by
 * month. The screen keeps three pieces of query state: mPage, mStatus and mTime. Each load builds
 * a new Presenter and hands it this activity, and the presenter reads that state back through
 * page(), type() and time(). The result returns through success() or falied(). Pull-to-refresh,
 * the tab clicks and the month picker all reset the page to 1, while load-more advances it, so
 * success() can tell a fresh list from an extra page by checking mPage.
 */
package com.lannevan.soft.beautycatclient.activity.money;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.MoneyRecordAdapter;
import com.lannevan.soft.beautycatclient.bean.MoneyRecordBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.MoneyRecordView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 余额明细
 */
public class MoneyRecordActivity extends BaseActivity implements MoneyRecordView {
    @BindView(R.id.record_all_txt)
    TextView recordAllTxt;
    @BindView(R.id.record_all_view)
    View recordAllView;
    @BindView(R.id.record_profit_txt)
    TextView recordProfitTxt;
    @BindView(R.id.record_profit_view)
    View recordProfitView;
    @BindView(R.id.record_put_txt)
    TextView recordPutTxt;
    @BindView(R.id.record_put_view)
    View recordPutView;
    @BindView(R.id.record_listview)
    ListView recordListview;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout recordRefreshLayout;
    @BindView(R.id.record_tv)
    TextView recordTv;

    /**
     * Current page. A value of 1 makes success() replace the list, and anything above 1 makes it
     * append.
     */
    private int mPage = 1;
    /**
     * Record filter read by type(): 0 for the all tab, 1 for the profit tab and 2 for the
     * withdrawal tab, as set in onViewClicked.
     */
    private int mStatus =0;
    /**
     * Month filter read by time(). It stays null until initView fills it with the current month,
     * so initView must run before the first load.
     */
    private String mTime = null;
    /**
     * Backing list shared with mAdapter. It is cleared and filled in place so the adapter always
     * sees the same instance.
     */
    private List<MoneyRecordBean.DataBean> mList;
    private MoneyRecordAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate and initView, so every
        // bound view is non-null by the time initView uses it.
        setContentView(R.layout.activity_money_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The first load comes after initView because the presenter reads mTime, which initView
        // sets.
        initData();
    }


    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.balance_details));
        setRightImg(R.mipmap.money_record_img);

        recordRefreshLayout.setEnableRefresh(true);
        recordRefreshLayout.setEnableLoadMore(true);
        recordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always starts over from page 1 with the current tab and month.
                mPage = 1;
                initData();
            }
        });
        recordRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request. If it fails, falied() steps it back;
                // for example, if page 3 fails, mPage returns to 2 and the next load-more asks for
                // 3 again.
                mPage ++;
                initData();
            }
        });
        mList = new ArrayList<>();
        // The adapter is handed mList itself, so later changes to mList only need a notify or a
        // reset of the adapter.
        mAdapter = new MoneyRecordAdapter(mList,this);
        recordListview.setAdapter(mAdapter);
        // The default filter is the month of the current time, formatted by DataUtil.getMonth.
        mTime = DataUtil.getMonth(System.currentTimeMillis());

    }

    private void initData() {
        // A new Presenter is made for each request, and it pulls page, type and time from this
        // view when it runs.
        new Presenter().moneyRecord(this);
        showLoading();
    }


    /**
     * All four clickable areas share this handler. The three tab areas switch the filter and
     * restyle the tabs, and the title image opens the month picker.
     */
    @OnClick({R.id.main_title_right_img, R.id.record_all_layout, R.id.record_profit_layout, R.id.record_put_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_all_layout://全部
                mStatus = 0;
                recordAllTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                recordProfitTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recordPutTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recordAllTxt.setTextColor(Color.parseColor("#1f1f1f"));
                recordProfitTxt.setTextColor(Color.parseColor("#666666"));
                recordPutTxt.setTextColor(Color.parseColor("#666666"));
                recordProfitView.setVisibility(View.GONE);
                recordAllView.setVisibility(View.VISIBLE);
                recordPutView.setVisibility(View.GONE);
                // autoRefresh goes through the refresh listener, which resets mPage to 1 and
                // reloads with the new mStatus. The same pattern is used in the other two tabs.
                recordRefreshLayout.autoRefresh();
                break;
            case R.id.record_profit_layout://收益
                mStatus =1;
                recordAllTxt.setTextColor(Color.parseColor("#666666"));
                recordAllTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recordPutTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recordProfitTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                recordProfitTxt.setTextColor(Color.parseColor("#1f1f1f"));
                recordPutTxt.setTextColor(Color.parseColor("#666666"));
                recordProfitView.setVisibility(View.VISIBLE);
                recordAllView.setVisibility(View.GONE);
                recordPutView.setVisibility(View.GONE);
                recordRefreshLayout.autoRefresh();
                break;
            case R.id.record_put_layout://提现
                mStatus = 2;
                recordAllTxt.setTextColor(Color.parseColor("#666666"));
                recordProfitTxt.setTextColor(Color.parseColor("#666666"));
                recordAllTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recordProfitTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                recordPutTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                recordPutTxt.setTextColor(Color.parseColor("#1f1f1f"));
                recordProfitView.setVisibility(View.GONE);
                recordAllView.setVisibility(View.GONE);
                recordPutView.setVisibility(View.VISIBLE);
                recordRefreshLayout.autoRefresh();
                break;
            // The right-hand title image is bound to this same handler, so a click on it falls to
            // this case.
            case R.id.main_title_right_img:
                showPicker();
                break;
        }
    }

    //时间选择器
    private void showPicker() {
        // The picker opens on the current date; only its year and month wheels are shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker opens on today within 1 Jan 2017 to 31 Dec of the current year. Calendar months are
        // zero-based, so 0 is January and 11 is December.
        startDate.set(2017, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The full chosen date is only logged. The query itself keeps just its month.
                LogUtils.e("info", "时间：" + DataUtil.getAllData(date.getTime()));
                // mTime changes and mPage restarts at 1. mStatus keeps its value for the reload.
                mTime = DataUtil.getMonth(date.getTime());
                mPage = 1;
                initData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText(getString(R.string.cancle))//取消按钮文字
                .setSubmitText(getString(R.string.sure1))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#0976c7"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#f2f6f9"))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.year1),getString(R.string.month2),getString(R.string.day1),getString(R.string.hour1),getString(R.string.minute1),getString(R.string.second1))//年月日时分秒的label文字
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * The presenter reads these three getters each time it builds a record request.
     */
    @Override
    public int page() {
        return mPage;
    }

    @Override
    public int type() {
        return mStatus;
    }

    @Override
    public String time() {
        return mTime;
    }

    /**
     * On page 1, a non-empty result replaces the list and an empty one shows the recordTv
     * placeholder instead, leaving mList unchanged behind the hidden list. On a later page, only a
     * non-empty result is appended, so an empty page changes nothing. Both the refresh and
     * load-more indicators are finished in every case.
     */
    @Override
    public void success(MoneyRecordBean bean) {
        dismissLoading();
        if (mPage==1){
            if (bean.getData().size()>0){
                recordTv.setVisibility(View.GONE);
                recordListview.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(bean.getData());
                // Setting the adapter again redraws the list from the refilled mList and returns
                // to the top, instead of calling notifyDataSetChanged.
                recordListview.setAdapter(mAdapter);
            }else {
                recordTv.setVisibility(View.VISIBLE);
                recordListview.setVisibility(View.GONE);
            }
        }else {
            if (bean.getData().size()>0){
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
        recordRefreshLayout.finishLoadMore();
        recordRefreshLayout.finishRefresh();
    }

    @Override
    public void falied() {
        // On failure the spinner and indicators are cleared and a failed later page is asked for
        // again next time. The rows already shown stay.
        dismissLoading();
        // Page 1 is never stepped back, so a failed refresh keeps mPage at 1.
        if (mPage > 1) {
            mPage--;
        }
        recordRefreshLayout.finishLoadMore();
        recordRefreshLayout.finishRefresh();
    }
}
