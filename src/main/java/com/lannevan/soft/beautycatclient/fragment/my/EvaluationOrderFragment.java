/*
 * Shows orders requested with status "2" in a paged pull-to-refresh list, using the same
 * replace-or-append paging as the other order tabs. When the detail screen returns OK, the clicked
 * order is removed from the local list without a new request. mPosition links the click to that
 * result. A broadcast with action "action.updateEvaluationOrderFragment" triggers a reload, and
 * the receiver unregisters itself after its first broadcast. The unregister in onDestroyView is
 * therefore wrapped, so a receiver that has already been removed only causes a logged exception.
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

public class EvaluationOrderFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.order_lv)
    ListView mOrderLv;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mOrderRefresh;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    private List<OrderBean.DataBean> mOrderlist;
    private OrderAdapter mAdapter;
    private int index = 1;
    private int size = 10;
    private int EVALUATION_RESULT = 1;
    private UpdateUIBroadcastReceiver broadcastReceiver;
    /**
     * Index of the last clicked row; onActivityResult removes the row at this index, so it only
     * matches the right order if the list has not changed since the click.
     */
    private int mPosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // The listeners are set before the receiver is registered, so a broadcast-triggered
        // autoRefresh finds them in place.
        initRefresh(mOrderRefresh, R.color.white_light_line, R.color.clolrLightYellow);
        mOrderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the callback rebuild the list and the adapter.
                index = 1;
                initData();
            }
        });
        mOrderRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request and rolled back on failure.
                // Without a loaded first page there is nothing to append to, so page 1 is fetched.
                index = mOrderlist == null ? 1 : index + 1;
                initData();
            }
        });
        try {
            //第2步：实例化BroadcastReceiver子类 &  IntentFilter
            broadcastReceiver = new UpdateUIBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action.updateEvaluationOrderFragment");
            //第3步：注册广播
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The status filter "2" selects this tab's orders; the page and size are sent as strings.
        new OrderBill().getorder(getActivity(), sp, "2", String.valueOf(index), String.valueOf(size), new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean orderBean) {
                // The views may have been unbound by onDestroyView before the response arrived.
                if (mOrderRefresh == null) {
                    return;
                }
                mOrderRefresh.finishRefresh();
                mOrderRefresh.finishLoadmore();
                // A first page replaces the list, and a later page is appended to it; for example,
                // pages 1 and 2 hold 20 rows until the next refresh.
                if (index == 1) {
                    mOrderlist = orderBean.getData();
                    if (mOrderlist.size() == 0) {
                        mOrderLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    } else {
                        mOrderLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }
                    // The adapter shares the mOrderlist instance, so both appends and the removal
                    // in onActivityResult show after notifyDataSetChanged.
                    mAdapter = new OrderAdapter(getActivity(), mOrderlist, "2");
                    mOrderLv.setAdapter(mAdapter);
                } else {
                    mOrderlist.addAll(orderBean.getData());
                    mAdapter.notifyDataSetChanged();
                }

                mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is stored before the detail screen opens, because
                        // onActivityResult needs it when the screen returns.
                        mPosition = position;

                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderid", mOrderlist.get(position).getId() + "");
                        startActivityForResult(intent, EVALUATION_RESULT);

                    }
                });
            }

            @Override
            public void err(String s) {
                // A failed later page is undone, so 3 goes back to 2; page 1 stays at 1.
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
        // For example, clicking row 4 stores 4, and an OK result removes that element and redraws
        // the list with one row fewer, without asking the server.
        if (requestCode == EVALUATION_RESULT && resultCode == Activity.RESULT_OK) {
            mOrderlist.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    public static EvaluationOrderFragment newInstance(String param1) {
        EvaluationOrderFragment fragment = new EvaluationOrderFragment();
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
        try {
            // The receiver may already have unregistered itself in onReceive, and unregistering it
            // again throws; that exception is caught and logged here.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder.unbind();
    }

    //第1步：定义BroadcastReceiver子类
    private class UpdateUIBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // autoRefresh runs the refresh listener, which reloads from page 1.
                mOrderRefresh.autoRefresh();
                //第4步：取消广播
                context.unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
