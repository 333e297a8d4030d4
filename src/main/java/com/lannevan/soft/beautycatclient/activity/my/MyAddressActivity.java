/*
 * Shows the user's contact addresses as a paged list from OrderBill.getcontactaddr, 10 per page.
 * Pull-to-refresh resets to page 1 and load-more advances the page index. Page 1 replaces the list
 * and builds a new adapter, while later pages append into the same list. When the screen is
 * launched with the int extra "type" set to 1, tapping a row returns that address as JSON in the
 * result and closes the screen. The adapter's inner image click opens ContactActivity with that
 * row's bean, and an OK result from ContactActivity triggers a refresh.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.adapter.my.MyAddressAdapter;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.OrderBill;

import java.util.List;

/**
 * 我的地址
 */
public class MyAddressActivity extends BaseActivity implements MyAddressAdapter.InnerItemOnclickListener {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.address_lv)
    ListView mAddressLv;
    @BindView(R.id.address_refresh)
    SmartRefreshLayout mAddressRefresh;


    private MyAddressAdapter mAddressAdapter;
    /**
     * Request code used both for adding a new address and for editing one through ContactActivity,
     * so onActivityResult handles both returns the same way.
     */
    private int NEWADDRESS_RESULT = 1;
    /**
     * Holds the same list instance the adapter was built with, so appending later pages here makes
     * them visible after notifyDataSetChanged. It is null until page 1 first succeeds.
     */
    private List<MyAddressBean.DataBean> mList;
    /**
     * 1-based page number sent to the server. It is reset to 1 on refresh, incremented on
     * load-more, and stepped back when a later page fails.
     */
    private int index = 1;
    private int size = 10;
    /**
     * Set in onCreate only after the first initData call, and read inside the page-1 callback
     * rather than at request time.
     */
    int type =0; //0不可点击 1可点击

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaddress);
        ButterKnife.bind(this);
        initView();
        initData();
        type = getIntent().getIntExtra("type",0);
    }

    private void initView() {
        mTitleTv.setText("联系地址");

        initRefresh(mAddressRefresh,new int[]{R.color.clolrLightYellow, R.color.white});

        mAddressRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;

                initData();

            }
        });

        mAddressRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page only advances once a list exists, so a load-more before any successful
                // page 1 asks for page 1 again.
                if (mList != null) index++;
                initData();
            }
        });
    }

    private void initData() {
        // Page and size go to the server as strings. For example, after page 1 and two load-mores,
        // index is 3 and the request carries "3" and "10".
        new OrderBill().getcontactaddr(this, String.valueOf(index), String.valueOf(size), new AcctionEx<MyAddressBean, String>() {
            @Override
            public void ok(MyAddressBean myAddressBean) {

                // A refresh builds a fresh adapter from page 1 alone, which discards any pages
                // appended earlier.
                if (index == 1) {
                    mList = myAddressBean.getData();
                    mAddressAdapter = new MyAddressAdapter(MyAddressActivity.this, mList);
                    mAddressLv.setAdapter(mAddressAdapter);
                    // Row taps are wired only when type is 1, and only when page 1 loads;
                    // otherwise tapping a row does nothing here.
                    if(type==1)
                        mAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent= new Intent();
                                // The tapped bean is serialized with fastjson under "address", so
                                // the caller receives RESULT_OK and must parse the JSON back.
                                intent.putExtra("address",JSON.toJSONString(mAddressAdapter.getItem(position)));
                                setResult(Activity.RESULT_OK,intent);
                                finish();
                            }
                        });
                } else {
                    mList.addAll(myAddressBean.getData());
                    mAddressAdapter.notifyDataSetChanged();
                }
                // Both indicators are stopped whichever gesture started the request, so neither
                // keeps spinning.
                mAddressRefresh.finishRefresh();
                mAddressRefresh.finishLoadmore();

                // Set again after every page because page 1 replaces the adapter, and a new
                // adapter starts without this listener.
                mAddressAdapter.setInnerItemOnclickListener(MyAddressActivity.this);
            }

            @Override
            public void err(String error) {
                // An error whose text contains "未登录" opens login with request code 3, and any
                // return from login reloads the current page. Other errors are toasted, and a
                // failed later page is requested again on the next load-more.
                mAddressRefresh.finishRefresh();
                mAddressRefresh.finishLoadmore();
                if (error.indexOf("未登录") != -1) {
                    Intent intent = new Intent(MyAddressActivity.this, LoginActivity.class);
                    intent.putExtra("type", 1);
                    MyAddressActivity.this.startActivityForResult(intent, 3);
                }else{
                    if (index > 1) index--;
                    showToast(error);
                }
            }
        });
    }

    @OnClick({R.id.title_return, R.id.address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.address_add://添加地址
                Intent intent = new Intent(this, ContactActivity.class);
                startActivityForResult(intent, NEWADDRESS_RESULT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 3:
                initData();
                break;

            default:
                // autoRefresh runs the OnRefreshListener, which resets index to 1 and reloads, so
                // a new or edited address shows up from the first page.
                if (requestCode == NEWADDRESS_RESULT && resultCode == Activity.RESULT_OK) {
                    mAddressRefresh.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void ImgClick(Object object) {
        // The adapter hands the row's bean over as an Object, and the cast assumes it is a
        // DataBean. Passing it through putExtra requires the bean to be Serializable or
        // Parcelable.
        MyAddressBean.DataBean dataBean = (MyAddressBean.DataBean) object;
        Intent intent = new Intent(this, ContactActivity.class);
        intent.putExtra("MyAddressBean", dataBean);
        startActivityForResult(intent, NEWADDRESS_RESULT);
    }
}
