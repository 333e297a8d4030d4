/*
 * Shows one invitation entry's header (nickname, avatar, creation time) from the Serializable
 * "bean" extra, and below it a paged list of that entry's orders. The activity implements
 * InvitationOrderView: initData hands this activity to a new Presenter, which can read id() and
 * page() from it and report back through success or falied. mPage is the shared paging cursor.
 * Refresh and onResume reset it to 1, load-more increments it before the request, and falied steps
 * it back. mList is the one list the adapter renders, so it is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.InvitationOrderAdapter;
import com.lannevan.soft.beautycatclient.bean.InvitationListBean;
import com.lannevan.soft.beautycatclient.bean.InvitationOrderBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.InvitationOrderView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 邀请订单
 */
public class InvitationOrderActivity extends BaseActivity implements InvitationOrderView {
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Adapter built in initView over mList. It keeps that list reference, and mList is never
     * reassigned afterwards.
     */
    private InvitationOrderAdapter mAdapter;
    private List<InvitationOrderBean.DataBean> mList;
    /**
     * Header data from the "bean" extra. It is also the source of the id sent with each order
     * request.
     */
    private InvitationListBean.DataBean mInvitationListBean;
    /**
     * 1-based number of the page most recently requested.
     */
    private int mPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Without extras the header views keep whatever the layout gives them.
        if (getIntent().getExtras() != null) {
            mInvitationListBean = (InvitationListBean.DataBean) getIntent().getExtras().getSerializable("bean");
            // A null or empty nickname falls back to the no_name string.
            if (mInvitationListBean.getNickname() != null && !"".equals(mInvitationListBean.getNickname())) {
                name.setText(mInvitationListBean.getNickname());
            } else {
                name.setText(R.string.no_name);
            }
            // A null image URL shows a placeholder. A default locale whose string form contains
            // "ko" (for example ko_KR) picks img_default_han, and any other locale picks
            // img_default.
            if (mInvitationListBean.getImgurl() != null) {
                Glide.with(this).load(mInvitationListBean.getImgurl()).into(logo);
            } else {
                    if (Locale.getDefault().toString().toLowerCase().contains("ko"))
                        logo.setImageResource(R.mipmap.img_default_han);
                    else
                        logo.setImageResource(R.mipmap.img_default);
            }
            time.setText(DataUtil.getAllData(mInvitationListBean.getCreatetime()));
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh restarts paging at page 1, so a non-empty success replaces mList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                initData();
            }
        });
        // Load-more advances the page before requesting. If the request fails, falied undoes the
        // advance.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }
        });


        // The list starts empty here and is filled only through success.
        mList = new ArrayList<>();
        mAdapter = new InvitationOrderAdapter(mList, this);
        listview.setAdapter(mAdapter);
    }


    private void initData() {
        // A fresh Presenter is used for each request, and results come back through success or
        // falied on this view.
        new Presenter().invitationOrder(this);
    }

    @OnClick({R.id.main_title_left_layout})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume from page 1. The loading dialog is shown
        // after the request has been issued.
        mPage = 1;
        initData();
        showLoading();
    }

    @Override
    public int id() {
        // Invitation id sent with the order request, read from the header bean.
        return mInvitationListBean.getId();
    }

    @Override
    public int page() {
        return mPage;
    }

    @Override
    public void success(InvitationOrderBean bean) {
        dismissLoading();
        // On page 1 a non-empty result replaces the list. An empty one shows the tv placeholder
        // instead of the list and leaves mList as it was. On later pages rows are appended, and an
        // empty page changes nothing. Example: page 1 returns 10 rows and page 2 returns 4, so
        // mList holds 14.
        if (mPage == 1) {
            if (bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(bean.getData());
            } else {
                tv.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
        } else {
            if (bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                mList.addAll(bean.getData());
            }
        }
        mAdapter.notifyDataSetChanged();
        // Both indicators are finished whichever one started the request, so no spinner stays
        // visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        // On failure a load-more's page advance is undone, so the same page is requested again.
        if (mPage > 1) {
            mPage--;
        }
        // The loading dialog and both indicators are cleared just as in success.
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
