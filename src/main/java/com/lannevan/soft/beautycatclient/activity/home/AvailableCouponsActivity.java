/*
 * Lists the user's coupons in pages of ten and lets the user pick one to return to the calling
 * screen. initData requests page index through CouponBill. On success, page one replaces the list
 * and later pages append to it, while pull-to-refresh resets index to 1 and load-more increments
 * it. A picked coupon is checked against the amount dtl_ffprice and the service sid, then returned
 * as a string in the extra "coupon" with RESULT_OK. A not-logged-in error opens the login screen,
 * and the result from that screen triggers a reload.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.adapter.home.AvailableCouponsAdapter;
import com.lannevan.soft.beautycatclient.beans.Coupon;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.CouponBill;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可用优惠券
 */

public class AvailableCouponsActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.availablecoupons_lv)
    ListView mAvailablecouponsLv;
    @BindView(R.id.availablecoupons_refresh)
    SmartRefreshLayout mAvailablecouponsRefresh;
    private List<Coupon> mBeanList; //集合
    private AvailableCouponsAdapter mAdapter;
    /**
     * Page number starting at 1, sent with each request. Load-more increments it before loading,
     * and a failed load rolls it back.
     */
    private int index = 1;
    private int size = 10;
    private int type = 0;
    private String sid;
    private double dtl_ffprice;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availablecoupons);
        ButterKnife.bind(this);
        initView();
        initData();
        // These extras are read after the first load has started, but they are only used inside
        // the item click handler, which runs later.
        type = getIntent().getIntExtra("type",0);
        sid = getIntent().getStringExtra("sid");
        dtl_ffprice = getIntent().getDoubleExtra("dtl_ffprice",0);
    }

    private void initView() {
        mTitleTv.setText("优惠券");
        initRefresh(mAvailablecouponsRefresh, new int[]{R.color.clolrLightYellow, R.color.white});
        mAvailablecouponsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });
        mAvailablecouponsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                index++;
                initData();
            }
        });

    }

    private void initData() {
        new CouponBill().getcouponlist(this, String.valueOf(index), String.valueOf(size), new AcctionEx<List<Coupon>,String>() {
            @Override
            public void ok(List<Coupon> list) {
                // Page one swaps in a new list and adapter so a refresh drops the old entries, and
                // later pages append to the same list. Example: if index 2 returns 10 coupons, a
                // list of 10 grows to 20.
                if(index==1){
                    mBeanList = list;
                    mAdapter = new AvailableCouponsAdapter(AvailableCouponsActivity.this,mBeanList);
                    mAvailablecouponsLv.setAdapter(mAdapter);
                }else{
                    mBeanList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // Both finishing calls are made because this one callback serves both refresh and
                // load-more.
                mAvailablecouponsRefresh.finishLoadmore();
                mAvailablecouponsRefresh.finishRefresh();
                // The listener is set again after every load. It reads mAdapter at click time, so
                // it uses the adapter that is current when the tap happens.
                mAvailablecouponsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Coupon coupon = (Coupon) mAdapter.getItem(position);
                        // A zero amount skips the minimum check. Example: an amount of 80 with a
                        // coupon minimum of 100 shows the minimum message and returns nothing.
                        if(dtl_ffprice != 0 && dtl_ffprice < coupon.getFullmin()){
                            showToast("需满"+coupon.getFullmin()+"可用");
                        }else {
                            // Selection only happens with a non-zero amount. With zero, a tap that
                            // gets past the check above has no effect.
                            if(dtl_ffprice != 0){
                                try {
                                    // rangeids holds a JSON array of objects with an id field.
                                    // When it is present, the coupon applies only to those
                                    // services.
                                    if(coupon.getRangeids() != null && !TextUtils.isEmpty(coupon.getRangeids())){
                                        JSONArray jsonArray = new JSONArray (coupon.getRangeids());
                                        // A null or non-numeric sid throws here and reaches the
                                        // catch, which shows the unmet-condition message.
                                        Integer mSid = Integer.valueOf(sid);
                                        Log.e("HMF","服务编号："+mSid);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            int mid = jsonObject.getInt("id");
                                            Log.e("HMF","可用服务："+mid);
                                            // The first matching id returns the coupon and closes
                                            // the screen. If the last id does not match, the
                                            // unmet-condition toast is shown. Example: sid 5
                                            // against ids 3 and 5 matches on the second entry.
                                            if(Integer.valueOf(mSid) == mid){
                                                Intent mntent = new Intent();
                                                mntent.putExtra("coupon", mAdapter.getItem(position).toString());
                                                AvailableCouponsActivity.this.setResult(RESULT_OK, mntent);
                                                finish();
                                                return;
                                            }else if(i == jsonArray.length()-1 && Integer.valueOf(mSid) != mid){
                                                showToast("项目使用条件不满足！");
                                                break;
                                            }
                                        }
                                        // This return keeps a restricted coupon that did not match
                                        // from reaching the unconditional result below.
                                        return;
                                    }
                                    // Without rangeids the coupon is not limited to particular
                                    // services, so it is returned once the minimum check passes.
                                    Intent mntent = new Intent();
                                    mntent.putExtra("coupon", mAdapter.getItem(position).toString());
                                    AvailableCouponsActivity.this.setResult(RESULT_OK, mntent);
                                    finish();

                                }catch (Exception e){
                                    // JSON parse errors and missing id keys also end here and show
                                    // the same message.
                                    e.printStackTrace();
                                    showToast("项目使用条件不满足！");
                                }

                            }
                        }
                    }
                });
            }

            @Override
            public void err(String s) {
                mAvailablecouponsRefresh.finishLoadmore();
                mAvailablecouponsRefresh.finishRefresh();
                // Any error containing 未登录 is treated as a lost login. The login screen opens with
                // request code 1 and index is kept, so the same page reloads afterwards.
                if(s.indexOf("未登录")!=-1){
                    Intent intent = new Intent(AvailableCouponsActivity.this,LoginActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,1);
                }else{
                    // Rolling back keeps the next load-more on the failed page. Example: if index
                    // 3 fails it drops to 2, and the next load-more asks for page 3 again.
                    if(index > 1){
                        index--;
                    }
                    showToast(s);
                }
            }
        });
    }

    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after the login screen returns, whatever its result code, using the current
        // index.
        if(requestCode == 1){
            initData();
        }
    }
}
