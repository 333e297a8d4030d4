/*
 * Shows every order, requested with an empty status filter, in a paged pull-to-refresh list. It
 * reloads on two signals: a broadcast with action "action.updateAllOrderFragment", and an OK
 * result from the order detail screen. The refresh and load-more listeners set the page counter
 * and call initData, whose callback replaces the list on page 1 and appends on later pages. The
 * receiver is registered in initView and unregistered in onDestroyView. ButterKnife bindings live
 * between onCreateView and onDestroyView.
 */
package com.lannevan.soft.beautycatclient.fragment.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseFragment;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.my.OrderDetailActivity;
import com.lannevan.soft.beautycatclient.adapter.my.OrderAdapter;
import com.lannevan.soft.beautycatclient.beans.OrderBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.OrderBill;

import java.util.List;

public class AllOrderFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.order_lv)
    ListView mOrderLv;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mOrderRefresh;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    private OrderAdapter mAdapter;
    private List<OrderBean.DataBean> mOrderlist;
    private int index = 1;
    private int size = 10;
    /**
     * Request code for opening the detail screen; onActivityResult acts only on results that carry
     * this code.
     */
    private int EVALUATION_RESULT=1;
    /**
     * Kept in a field so onDestroyView can unregister the same instance that initView registered.
     */
    private UpdateUIBroadcastReceiver broadcastReceiver;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // A registration failure is only logged, so the list still works without broadcast-driven
        // reloads.
        try {
            //第2步：实例化BroadcastReceiver子类 &  IntentFilter
            broadcastReceiver = new UpdateUIBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action.updateAllOrderFragment");
            //第3步：注册广播
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRefresh(mOrderRefresh, R.color.white_light_line, R.color.clolrLightYellow);
        mOrderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the callback rebuild the list and adapter from scratch.
                index = 1;
                initData();
            }
        });
        mOrderRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request and rolled back if it fails.
                // Without a loaded first page there is nothing to append to, so page 1 is fetched.
                index = mOrderlist == null ? 1 : index + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The status filter here is empty, where the other tabs pass "4" or "2"; the page and size
        // are sent as strings.
        new OrderBill().getorder(getActivity(), sp, "",String.valueOf(index),String.valueOf(size) , new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean orderBean) {
                // If the view was destroyed before the response arrived, the bound fields are
                // null, so the update is skipped.
                if (mOrderRefresh == null) {
                    return;
                }

                // A first page replaces the list and adapter, and a later page is appended; for
                // example, pages 1 and 2 give 20 rows, and a following refresh leaves only the 10
                // rows of page 1.
                if (index == 1) {
                    mOrderlist = orderBean.getData();
                    if (mOrderlist.size() == 0) {
                        mOrderLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    } else {
                        mOrderLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }
                    // The adapter is given "0" here, while the other tabs pass their own status
                    // code.
                    mAdapter = new OrderAdapter(getActivity(), mOrderlist, "0");
                    mOrderLv.setAdapter(mAdapter);
                } else {
                    mOrderlist.addAll(orderBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderid", mOrderlist.get(position).getId() + "");
                        // The detail screen is started for a result so that an OK result can
                        // trigger a reload in onActivityResult.
                        startActivityForResult(intent, EVALUATION_RESULT);
                    }
                });
                // On success, indicators are finished only after the list is updated.
                mOrderRefresh.finishRefresh();
                mOrderRefresh.finishLoadmore();
            }

            @Override
            public void err(String s) {
                // For example, a load-more moves the page from 2 to 3; a failure returns it to 2,
                // and page 1 never drops below 1.
                if (index > 1) {
                    index--;
                }
                if (mOrderRefresh == null) {
                    return;
                }
                mOrderRefresh.finishRefresh();
                mOrderRefresh.finishLoadmore();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh runs the refresh listener set in initView, which resets to page 1 and
        // reloads, so changes made on the detail screen are shown.
        if (requestCode == EVALUATION_RESULT && resultCode == Activity.RESULT_OK) {
            mOrderRefresh.autoRefresh();
        }
    }

    public static AllOrderFragment newInstance(String param1) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle args = new Bundle();
        args.putString("ARGS", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is removed before unbinding, because its handler uses mOrderRefresh, which
        // unbind sets to null.
        getActivity().unregisterReceiver(broadcastReceiver);
        unbinder.unbind();
    }
    //第1步：定义BroadcastReceiver子类
    private class UpdateUIBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // If the views are already unbound, mOrderRefresh is null here; the resulting
                // exception is caught and logged.
                mOrderRefresh.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
