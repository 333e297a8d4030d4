/*
 * Lists the users this account has invited, with pull-to-refresh, paging, a name search and a
 * detail screen per row. The page counter mPage and the shared list mList are the state: refresh
 * and search reset the page to 1, and load-more advances it. Each change triggers a Presenter
 * request with this activity as the InvitationListView, which exposes the search text and page
 * through name() and page(). Results come back through success or falied; success either replaces
 * or appends rows, and both callbacks end the refresh and load-more animations.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.InvitationListAdapter;
import com.lannevan.soft.beautycatclient.bean.InvitationListBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.InvitationListView;

import java.util.ArrayList;
import java.util.List;

public class InvitationListActivity extends BaseActivity implements AdapterView.OnItemClickListener,InvitationListView{
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv)
    TextView tv;
    private InvitationListAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<InvitationListBean.DataBean> mList;
    /**
     * Starts at 1; a value of 1 means the next successful result replaces the list instead of
     * appending to it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        initData();
        showLoading();
    }

    private void initView() {

        setLeftClick();
        setMiddleText(getString(R.string.invite_list));

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down resets to page 1 so the reply replaces the rows, and the current
                // search text is used again.
                mPage = 1;
                initData();
            }
        });
        //设置上拉加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves the counter forward before the request, because page() reports
                // the page to fetch when the request is made.
                mPage++;
                initData();
            }
        });

        mList = new ArrayList<>();
        mAdapter = new InvitationListAdapter(mList, this);
        listview.setAdapter(mAdapter);

        listview.setOnItemClickListener(this);
    }

    private void initData() {
        new Presenter().invitationList(this);
    }

    @OnClick(R.id.search_txt)
    public void onViewClicked() {

        // Starting a refresh runs the same path as a pull-down, giving page 1 filtered by the text
        // currently in the search box.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, InvitationOrderActivity.class);
        Bundle build = new Bundle();
        // The position indexes mList directly; this works because the adapter shows this list with
        // no header rows.
        build.putSerializable("bean", mList.get(position));
        intent.putExtras(build);

        startActivity(intent);
    }

    @Override
    public String name() {
        return getTrim(searchEdit);
    }

    @Override
    public int page() {
        return mPage;
    }

    @Override
    public void success(InvitationListBean bean) {
        dismissLoading();

        // On page 1 a non-empty result replaces the rows, while an empty one shows the empty-text
        // view and hides the list. On later pages only non-empty results are appended. For
        // example, page 3 returning 0 rows leaves the list unchanged, and mPage stays at 3.
        if(mPage == 1){
            if(bean.getData().size() > 0){
                tv.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);

                mList.clear();
                mList.addAll(bean.getData());
            } else{
                tv.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }

        } else {
            if(bean.getData().size() > 0){
                tv.setVisibility(View.GONE);

                mList.addAll(bean.getData());
            }
        }

        mAdapter.notifyDataSetChanged();
        // Both animations are finished because the callback does not record whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
