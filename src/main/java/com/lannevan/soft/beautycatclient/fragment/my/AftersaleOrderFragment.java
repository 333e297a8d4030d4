/*
 * Shows one paged list of orders, requested with the status argument "4", inside a pull-to-refresh
 * layout. Pulling down resets the page counter to 1 and reloads, while pulling up advances it and
 * appends the next page. The fields index, mOrderlist and mAdapter carry paging state from the
 * refresh listeners to the request callback. That callback replaces the list on page 1 and appends
 * on any later page. Views are bound in onCreateView and released in onDestroyView, and the
 * callbacks return early once the views are gone.
 */
package com.lannevan.soft.beautycatclient.fragment.my;

import android.content.Intent;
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

public class AftersaleOrderFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.order_lv)
    ListView mOrderLv;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mOrderRefresh;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    private OrderAdapter mAdapter;
    private List<OrderBean.DataBean> mOrderlist;
    /**
     * Current 1-based page number, shared by the listeners and the callback; the callback reads it
     * to choose between replacing and appending, so it must still hold the requested page when the
     * response arrives.
     */
    private int index=1;
    /**
     * Every request asks for this many orders per page.
     */
    private int size =10;
    @Override
    protected int getLayoutResource() {
        // This layout is shared with the other order tabs and must contain order_lv, order_refresh
        // and none_tv, or binding fails.
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        initRefresh(mOrderRefresh, R.color.white_light_line, R.color.clolrLightYellow);
        mOrderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the callback rebuild both the list and the adapter
                // instead of appending.
                index =1;
                initData();
            }
        });
        mOrderRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back if it fails.
                // Without a loaded first page there is nothing to append to, so page 1 is fetched.
                index = mOrderlist == null ? 1 : index + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The arguments are the context, preferences, status filter "4", then the page and page
        // size as strings; the callback receives either the parsed OrderBean or an error string.
        new OrderBill().getorder(getActivity(), sp, "4", String.valueOf(index),String.valueOf(size), new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean orderBean) {
                // A response can arrive after onDestroyView has nulled the bound views, and
                // returning here keeps the callback from touching them.
                if (mOrderRefresh == null) {
                    return;
                }
                mOrderRefresh.finishRefresh();
                mOrderRefresh.finishLoadmore();
                // Page 1 replaces the list, so a refresh drops appended pages; for example, after
                // pages 1 and 2 (20 rows), a pull-down leaves only the 10 rows of the new page 1.
                if (index==1) {
                    mOrderlist = orderBean.getData();
                    // Only an empty first page shows the placeholder text; an empty later page
                    // adds nothing and leaves visibility unchanged.
                    if (mOrderlist.size() == 0) {
                        mOrderLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    } else {
                        mOrderLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }
                    // The adapter holds the same list object as mOrderlist, so rows added later by
                    // addAll appear after notifyDataSetChanged.
                    mAdapter = new OrderAdapter(getActivity(), mOrderlist, "4");
                    mOrderLv.setAdapter(mAdapter);
                }else{
                    mOrderlist.addAll(orderBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // The listener reads mOrderlist at click time, so clicks on appended rows resolve
                // to the right order.
                mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        // The order id is turned into a string by concatenation and passed under
                        // the "orderid" key.
                        intent.putExtra("orderid", mOrderlist.get(position).getId() + "");
                        startActivity(intent);
                    }
                });
            }

            // Failures leave the list unchanged; a failed later page is asked for again.
            @Override
            public void err(String s) {
                // The rollback runs before the view check, so the page counter stays correct even
                // after the views are gone; it never goes below 1.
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
    /**
     * The argument is stored under "ARGS"; nothing in this class reads it back.
     */
    public static AftersaleOrderFragment newInstance(String param1) {
        AftersaleOrderFragment fragment = new AftersaleOrderFragment();
        Bundle args = new Bundle();
        args.putString("ARGS", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class has already inflated the layout, and binding fills the three view fields
        // that initView then uses.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is the condition the callbacks test before
        // touching views.
        unbinder.unbind();
    }
}
