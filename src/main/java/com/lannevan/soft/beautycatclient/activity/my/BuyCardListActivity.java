/*
 * Shows a paged list of cards with pull-to-refresh and load-more, opens a detail screen for a
 * tapped card, and opens the card screen from the title bar when the user is logged in. index and
 * size are the page number and page size sent to MySelfBill.getcardlist. Refresh resets index to 1
 * and load-more increments it, and both then call initData. The callback replaces the list and
 * adapter for page 1 and appends to the existing list for later pages, then ends both refresh
 * indicators. On error, a load-more page number is rolled back so the next attempt requests the
 * same page.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lannevan.soft.beautycatclient.adapter.my.BuyCardListAdapter;
import com.lannevan.soft.beautycatclient.beans.CardlistBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;

import java.util.List;

public class BuyCardListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cardlist_lv)
    ListView mCardlistLv;
    /**
     * A new adapter is created each time page 1 arrives; later pages only notify this one.
     */
    private BuyCardListAdapter mAdapter;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    /**
     * This is the same list object the adapter displays: page 1 assigns the returned list and
     * later pages append to it, so an item click position indexes exactly what is on screen.
     */
    private List<CardlistBean> mList;
    @BindView(R.id.cardlist_refresh)
    SmartRefreshLayout mCardlistRefresh;
    /**
     * The page number starts at 1 and is changed before each request; the error path rolls it
     * back.
     */
    private int index = 1;
    private int size = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycardlist);
        ButterKnife.bind(this);
        initView();
        // initData runs after initView so the list view and refresh layout are bound and their
        // listeners are set before the first page returns.
        initData();
    }

    private void initView() {
        mTitleTv.setText("办卡");
        mTitleRight.setText("我的卡包");
        initRefresh(mCardlistRefresh,new int[]{R.color.white_light_line,R.color.clolrLightYellow});
        mCardlistRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });
        mCardlistRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If no page has loaded yet, load-more asks for page 1, and the callback then
                // treats the result as a fresh list.
                index = mList == null ? 1 : index + 1;
                initData();
            }
        });
    }

    private void initData() {
        new MySelfBill().getcardlist(this, String.valueOf(index), String.valueOf(size), new AcctionEx<List<CardlistBean>, String>() {
            @Override
            public void ok(List<CardlistBean> list) {
                // Example with size 10: after three load-mores index is 4 and the list holds pages
                // 1 to 4 in order; a refresh sets index back to 1 and replaces both the list and
                // the adapter.
                if (index == 1) {
                    mList = list;
                    mAdapter = new BuyCardListAdapter(BuyCardListActivity.this, mList);
                    mCardlistLv.setAdapter(mAdapter);
                } else {
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                mCardlistRefresh.finishRefresh();
                mCardlistRefresh.finishLoadmore();
                // The listener is set again on every response; position maps straight into mList
                // because the adapter is built over that list.
                mCardlistLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(BuyCardListActivity.this, BuyCardActivity.class);
                        intent.putExtra("id", mList.get(position).getId());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void err(String s) {
                // Only pages after the first are rolled back: a failed load of page 3 leaves index
                // at 2, so the next load-more retries page 3, while a failed page 1 stays at 1.
                if (index > 1) {
                    index = index - 1;
                }
                mCardlistRefresh.finishRefresh();
                mCardlistRefresh.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // The card screen opens only when isLogin returns true; otherwise this click does
                // nothing here.
                boolean login = isLogin();
                if (login) {
                    startActivity(new Intent(this, MyCardActivity.class));
                }
                break;
        }
    }
}
