/*
 * Shows a paged list of orders fetched with the fixed argument "1". Pull-to-refresh reloads page 1
 * and load-more appends the next page. The page counter index is shared by the refresh listeners
 * set up in initView and the callback in initData. A page-1 response replaces the list and
 * adapter, a later page is appended, and a failed load-more lowers the counter again so the next
 * attempt asks for the same page. Views are bound in onCreateView and unbound in onDestroyView, so
 * the network callbacks check for a nulled view before touching any.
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

public class NotUsedOrderFragment extends BaseFragment {

    @BindView(R.id.order_lv)
    ListView mOrderLv;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mOrderRefresh;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    private OrderAdapter mAdapter;

    private List<OrderBean.DataBean> mOrderlist;

    /**
     * One-based number of the page last requested. Refresh sets it to 1, load-more raises it, and
     * the error callback lowers it when it is above 1.
     */
    private int index=1;
    /**
     * Page size sent with every request; each page asks for 10 rows.
     */
    private int size=10;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {

        // Passes the refresh layout and two color resources to the inherited initRefresh helper.
        initRefresh(mOrderRefresh, new int[]{R.color.white_light_line, R.color.clolrLightYellow});

        mOrderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback rebuild the list instead of
                // appending to it.
                index=1;
                initData();
            }
        });

        mOrderRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. After the first load, the next call asks for
                // page "2" with size "10".
                // Without a loaded first page there is nothing to append to, so page 1 is fetched.
                index = mOrderlist == null ? 1 : index + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {

        // Page and size are sent as strings, so the third load sends "3" and "10". The callback
        // can arrive after the view has been destroyed.
        new OrderBill().getorder(getActivity(), sp, "1", index + "", size + "", new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean orderBean) {

                // After onDestroyView the unbinder sets the bound views to null, so a late
                // response stops here instead of touching them.
                if (mOrderRefresh == null) {
                    return;
                }

                // Both spinners are finished whichever gesture started the request, because the
                // callback does not record which one it was.
                mOrderRefresh.finishRefresh();
                mOrderRefresh.finishLoadmore();

                // Page 1 means a first load or a refresh, so the list and the adapter are built
                // from scratch.
                if (index==1){
                    mOrderlist = orderBean.getData();

                    // Calls size() on the returned data, so getData must not be null. An empty
                    // first page hides the list and shows the empty-state text.
                    if (mOrderlist.size()==0){
                        mOrderLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    }else{
                        mOrderLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }


                    // The adapter is built over mOrderlist itself, so the addAll below on that
                    // same list, followed by notifyDataSetChanged, shows the appended rows.
                    mAdapter = new OrderAdapter(getActivity(), mOrderlist, "1");
                    mOrderLv.setAdapter(mAdapter);
                }else{
                    // Appending needs mOrderlist and mAdapter from an earlier page-1 response. An
                    // empty page adds no rows.
                    mOrderlist.addAll(orderBean.getData());
                    mAdapter.notifyDataSetChanged();
                }

                //订单详情
                mOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                        // The order id is turned into a string and passed under the "orderid"
                        // extra.
                        intent.putExtra("orderid",mOrderlist.get(position).getId()+"");
                        startActivity(intent);

                    }
                });


            }

            @Override
            public void err(String s) {
                if (mOrderRefresh == null) {
                    return;
                }
                mOrderRefresh.finishRefresh();
                mOrderRefresh.finishLoadmore();
                // Rolls back the page that load-more raised, so a retry asks for the same page; a
                // failed page 3 leaves index at 2. Page 1 is never lowered.
                if (index>1){
                    index--;
                }
                showToast(s);
            }
        });
    }

    /**
     * Stores the given string under the "ARGS" key in the fragment's arguments bundle.
     */
    public static NotUsedOrderFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("ARGS", s);
        NotUsedOrderFragment fragment = new NotUsedOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding must follow inflation because it looks
        // the views up in v.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three view fields to null, which is what the network callbacks test
        // through mOrderRefresh.
        unbinder.unbind();
    }
}
