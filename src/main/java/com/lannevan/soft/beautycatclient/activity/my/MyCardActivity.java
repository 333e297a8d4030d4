/*
 * Shows the user's package card (name, card price, subtitle, balance) above a paged list of
 * finance records. onCreate only requests the card. The first page of records is fetched only
 * after a card comes back, and refresh and load-more then page through getuserfinance at 10 per
 * page. With no card, fixed placeholder text and the empty label are shown and no records are
 * requested. Failures step the page back and toast the error text.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.lannevan.soft.beautycatclient.adapter.my.MyCardAdapter;
import com.lannevan.soft.beautycatclient.beans.MyCardBean;
import com.lannevan.soft.beautycatclient.beans.MyCardListBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;

import java.util.List;

/**
 * 我的卡包
 */
public class MyCardActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.mymymoney_name)
    TextView mMymymoneyName;
    @BindView(R.id.mymoney_card_price)
    TextView mMymoneyCardPrice;
    @BindView(R.id.mymoney_dec)
    TextView mMymoneyDec;
    @BindView(R.id.mymoney_price)
    TextView mMymoneyPrice;
    @BindView(R.id.mymoney_lv)
    ListView mMymoneyLv;
    @BindView(R.id.mymoney_refresh)
    SmartRefreshLayout mMymoneyRefresh;
    /**
     * Empty label, made visible when page 1 has no records or when the user has no card.
     */
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private MyCardAdapter mAdapter;
    /**
     * Set from page 1's response. It may stay null if the server returns no list, and later pages
     * are then not appended.
     */
    private List<MyCardListBean> mList;
    private int index = 1;
    private int size = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("我的卡包");
        // Fake bold is applied through each view's Paint so the two amounts render heavier without
        // a bold typeface.
        mMymoneyCardPrice.getPaint().setFakeBoldText(true);
        mMymoneyPrice.getPaint().setFakeBoldText(true);

        initRefresh(mMymoneyRefresh, new int[]{R.color.white_light_line, R.color.clolrLightYellow});
        mMymoneyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                getuserfinance();
            }
        });

        mMymoneyRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Unlike the address screen, this increments even before any page has loaded. For
                // example, index 1 becomes 2 and page 2 is requested; if that fails, err steps it
                // back to 1.
                index++;
                getuserfinance();
            }
        });

    }

    private void initData() {
        getusercard();
    }

    private void getuserfinance() {
        new MySelfBill().getuserfinance(this, String.valueOf(index), String.valueOf(size), new AcctionEx<List<MyCardListBean>, String>() {
            @Override
            public void ok(List<MyCardListBean> myCardListBeans) {
                // Only page 1 decides the empty label and builds a new adapter, so a refresh
                // discards previously appended pages.
                if (index == 1) {
                    mList = myCardListBeans;
                    if (mList == null || mList.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                    }
                    mAdapter = new MyCardAdapter(MyCardActivity.this, mList);
                    mMymoneyLv.setAdapter(mAdapter);
                } else {
                    // Later pages append to the list the adapter holds. This is skipped when page 1
                    // returned no list.
                    if (mList != null && myCardListBeans != null) {
                        mList.addAll(myCardListBeans);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Both indicators are stopped because this callback serves both refresh and
                // load-more.
                mMymoneyRefresh.finishLoadmore();
                mMymoneyRefresh.finishRefresh();
            }

            @Override
            public void err(String error) {
                // Stepping back keeps index at the last page that loaded, so the next load-more
                // asks for the same page again. Page 1 never drops below 1.
                if (index > 1) {
                    index--;
                }
                showToast(error);
                mMymoneyRefresh.finishLoadmore();
                mMymoneyRefresh.finishRefresh();
            }
        });
    }

    private void getusercard() {
        new MySelfBill().getusercard(this, new AcctionEx<MyCardBean, String>() {
            @Override
            public void ok(MyCardBean myCardBean) {
                // A null card means nothing was bought. The header gets fixed placeholder values
                // and no records are requested, so the list stays empty unless the user pulls to
                // refresh.
                if (myCardBean == null) {
                    showToast("未购买套餐卡");
                    mMymymoneyName.setText("家庭套餐卡");
                    mMymoneyCardPrice.setText("2400");
                    mMymoneyDec.setText("2800元家庭套餐，活动期间只需2400元");
                    mMymoneyPrice.setText("0.00");
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    mMymymoneyName.setText(myCardBean.getName());
                    // The numeric card price and balance are formatted with df, inherited from
                    // BaseActivity.
                    mMymoneyCardPrice.setText(df.format(myCardBean.getCprice()));
                    mMymoneyDec.setText(myCardBean.getSubtitle());
                    mMymoneyPrice.setText(df.format(myCardBean.getBalance()));
                    // Records are requested only after a card arrives. On the first load index is
                    // still 1, so this fills page 1.
                    getuserfinance();
                }
            }

            @Override
            public void err(String error) {
                // On failure only a toast appears; the header keeps its layout text and no records
                // are loaded.
                showToast(error);
            }
        });
    }

    @OnClick({R.id.title_return, R.id.mymoney_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}
