/*
 * Lists the barbers the user follows, paged through MySelfBill.getcollectlist at 10 per page.
 * After page 1 it switches between the list and an empty label. Refresh resets to page 1,
 * load-more advances only once page 1 has produced a list, and a failed later page steps index
 * back. Tapping a row turns it into a BarberInfo, encodes that as JSON into a detail-page URL, and
 * opens WebActivity with the URL.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.adapter.my.MyCollectionAdapter;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.MyCollectionBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;

import java.util.List;

/**
 * 关注的理发师
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.collection_lv)
    ListView mCollectionLv;
    @BindView(R.id.collection_refresh)
    SmartRefreshLayout mCollectionRefresh;
    @BindView(R.id.none_tv)
    TextView mNoneTv;

    private MyCollectionAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so later pages appended here appear after
     * notifyDataSetChanged. It is null until page 1 first succeeds.
     */
    private List<MyCollectionBean.DataBean> mData;
    private int index =1;
    private int size = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("关注的理发师");


        initRefresh(mCollectionRefresh,new int[]{R.color.white_light_line, R.color.clolrLightYellow});
        mCollectionRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });
        mCollectionRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with no data yet, index stays 1 and page 1 is requested again. After
                // page 1 has loaded, index goes from 1 to 2.
                index = mData == null ? 1 : index + 1;
                initData();
            }
        });

    }

    private void initData() {
        new MySelfBill().getcollectlist(this, String.valueOf(index), String.valueOf(size), new AcctionEx<MyCollectionBean, String>() {
            @Override
            public void ok(MyCollectionBean collectionBean) {
                // Only page 1 decides between the list and the empty label. A later empty page
                // appends nothing and leaves the list visible.
                if(index==1){
                    mData = collectionBean.getData();
                    if(mData.size()==0) {
                        mCollectionLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    }else{
                        mCollectionLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }
                    mAdapter = new MyCollectionAdapter(MyCollectionActivity.this, mData);
                    mCollectionLv.setAdapter(mAdapter);
                }else{
                    mData.addAll(collectionBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                mCollectionRefresh.finishRefresh();
                mCollectionRefresh.finishLoadmore();
                // The listener is set again after every page. It reads mData at click time, so
                // rows appended by load-more are reached by their position.
                mCollectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The BarberInfo is filled from the tapped row, and Uri.encode then
                        // escapes its JSON so characters such as & or = inside it cannot split the
                        // query string.
                        BarberInfo barberInfo = new BarberInfo();
                        // Appending "" turns the barber id into the String that setId takes.
                        barberInfo.setId(mData.get(position).getBarberid()+"");
                        barberInfo.setImgurl(mData.get(position).getHeadImg());
                        barberInfo.setHonor(mData.get(position).getHonor());
                        barberInfo.setName(mData.get(position).getNikeName());

                        // Fixed query parameters appended after the encoded uinfo value.
                        String info ="&type=0&fwfs=0&ztype=0";

                        // For barber id 12 this gives
                        // "/app/view/artificerdetail?id=12&isshowbtn=0&showbtnstr=立即预约&uinfo=<URL-encoded JSON>&type=0&fwfs=0&ztype=0".
                        // WebActivity gets it with the 理发师 type.
                        String url = "/app/view/artificerdetail?id=" + mData.get(position).getBarberid() + "&isshowbtn=0&showbtnstr=立即预约&uinfo="
                                + Uri.encode(JSON.toJSONString(barberInfo))+ info;
                        Intent intent = new Intent(MyCollectionActivity.this, WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("type", WebTypeValues.理发师.getValue());
                        startActivity(intent);
                    }
                });
            }
            @Override
            public void err(String error) {

                showToast(error);
                // Stepping back keeps index on the last loaded page, so the next load-more retries
                // the same page. Page 1 never drops below 1.
                if (index > 1) {
                    index--;
                }
                mCollectionRefresh.finishRefresh();
                mCollectionRefresh.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.title_return})
    public void onViewClicked() {
        finish();
    }

}
