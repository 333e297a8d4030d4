/*
 * Shows a paged message list with two tabs, type 1 and type 2, loaded through MySelfBill ten items
 * at a time. Pull-to-refresh resets to page 1 and rebuilds the adapter, while load-more raises the
 * page and appends to the shared list. Switching tabs sets the type and starts a refresh, so the
 * list reloads from page 1 for that type. Every response, success or failure, ends both the
 * refresh and the load-more animations.
 */
package com.lannevan.soft.beautycatclient.activity.home;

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
import com.lannevan.soft.beautycatclient.adapter.home.MsgAdapter;
import com.lannevan.soft.beautycatclient.beans.MessageBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;

import java.util.List;

/**
 * 消息
 */

public class MessageActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.msg_view1)
    View mMsgView1;
    @BindView(R.id.msg_view2)
    View mMsgView2;
    @BindView(R.id.msg_refreshLayout)
    SmartRefreshLayout mMsgRefreshLayout;
    @BindView(R.id.msg_lv)
    ListView mMsgLv;
    @BindView(R.id.none_tv)
    TextView mNoneTv;

    /**
     * 1-based page number sent with each request; refresh resets it and load-more raises it.
     */
    private int index = 1;
    private int size = 10;
    /**
     * Message category sent with each request: 1 for the msg_yy tab and 2 for msg_xt; it starts at
     * 1, which matches the first load.
     */
    private int type = 1;
    private MsgAdapter mAdapter;
    /**
     * After page 1 the adapter shows this list, so later pages are appended to this same list for
     * the adapter to show them.
     */
    private List<MessageBean.DataBean> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("消息");
        initRefresh(mMsgRefreshLayout, new int[]{R.color.white_light_line, R.color.clolrLightYellow});
        mMsgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });
        mMsgRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                index++;
                initData();
            }
        });
    }

    private void initData() {
        new MySelfBill().getmessageslist(this, String.valueOf(type), String.valueOf(index), String.valueOf(size), new AcctionEx<MessageBean, String>() {
            @Override
            public void ok(MessageBean messageBean) {
                // Page 1 replaces the list and the adapter, so a tab switch or refresh drops older
                // rows; the empty view appears only when this first page is empty.
                if (index == 1) {
                    mList = messageBean.getData();

                    if (mList.size()==0){
                        mMsgLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    }else {
                        mMsgLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }

                    mAdapter = new MsgAdapter(MessageActivity.this, mList);
                    mMsgLv.setAdapter(mAdapter);

                } else {
                    // An empty later page adds nothing, and the list stays as it was.
                    mList.addAll(messageBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // The same callback serves refresh and load-more, so both finish calls run to stop
                // whichever one started the load.
                mMsgRefreshLayout.finishRefresh();
                mMsgRefreshLayout.finishLoadmore();
            }

            @Override
            public void err(String s) {
                showToast(s);
                // A failed load-more must not skip its page on the next try.
                if (index > 1) {
                    index--;
                }
                mMsgRefreshLayout.finishRefresh();
                mMsgRefreshLayout.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.title_return, R.id.msg_yy, R.id.msg_xt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.msg_yy:
                mMsgView1.setVisibility(View.VISIBLE);
                mMsgView2.setVisibility(View.GONE);
                type = 1;
                // autoRefresh fires the refresh listener, which resets index to 1 before loading
                // with the new type.
                mMsgRefreshLayout.autoRefresh();
                break;
            case R.id.msg_xt:
                mMsgView1.setVisibility(View.GONE);
                mMsgView2.setVisibility(View.VISIBLE);
                type = 2;
                mMsgRefreshLayout.autoRefresh();
                break;
        }
    }
}
