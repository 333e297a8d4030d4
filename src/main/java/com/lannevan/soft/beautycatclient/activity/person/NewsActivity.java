/*
 * Shows a paged news list with two tabs, loading each page through a Presenter that receives this
 * activity as its NewsView. Pull-to-refresh resets mPage to 1 and load-more raises it before
 * calling initData(). page() and type() expose the current page and tab through that interface.
 * Results arrive in success(), which replaces the list on page 1 and appends on later pages, or in
 * falied(), which rolls the page counter back. Switching tabs changes mStatus and triggers a
 * refresh, so the new tab reloads from page 1.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.NewsAdapter;
import com.lannevan.soft.beautycatclient.bean.NewsBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.NewsView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements AdapterView.OnItemClickListener, NewsView {

    @BindView(R.id.news_listview)
    ListView newsListview;
    @BindView(R.id.news_refreshLayout)
    SmartRefreshLayout newsRefreshLayout;
    @BindView(R.id.news_tv)
    TextView newsTv;

    /**
     * Backing list shared with mAdapter; success() changes it in place so the adapter sees the
     * same data.
     */
    private List<NewsBean.DataBean> mList;
    private NewsAdapter mAdapter;
    /**
     * 1-based page number: refresh sets it to 1, load-more raises it, and falied() lowers it again
     * after a failed load-more.
     */
    private int mPage = 1;
    /**
     * Selected tab, 1 for the order tab and 2 for the all tab, returned by type().
     */
    private int mStatus = 1;
    @BindView(R.id.news_order_txt)
    TextView newsOrderTxt;
    @BindView(R.id.news_order_view)
    View newsOrderView;
    @BindView(R.id.news_all_txt)
    TextView newsAllTxt;
    @BindView(R.id.news_all_view)
    View newsAllView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news);
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // The first load uses page 1 and tab 1; showLoading() is paired with dismissLoading() in
        // both success() and falied().
        showLoading();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.news));

        newsRefreshLayout.setEnableRefresh(true);
        newsRefreshLayout.setEnableLoadMore(true);
        newsRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, so success() replaces the list
                // instead of appending.
                mPage = 1;
                initData();
            }
        });
        newsRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; falied() undoes this if the load fails.
                mPage++;
                initData();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new NewsAdapter(mList);
        newsListview.setAdapter(mAdapter);
        newsListview.setOnItemClickListener(this);
    }

    private void initData() {
        new Presenter().news(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    @OnClick({R.id.news_order_layout, R.id.news_all_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_order_layout:
                newsOrderTxt.setTextColor(Color.parseColor("#ffca03"));
                newsAllTxt.setTextColor(Color.parseColor("#999999"));
                newsOrderView.setVisibility(View.VISIBLE);
                newsAllView.setVisibility(View.GONE);
                mStatus = 1;
                // autoRefresh() runs the refresh listener, which resets mPage to 1 and reloads the
                // list for the newly selected tab.
                newsRefreshLayout.autoRefresh();
                break;
            case R.id.news_all_layout:
                newsOrderTxt.setTextColor(Color.parseColor("#999999"));
                newsAllTxt.setTextColor(Color.parseColor("#ffca03"));
                newsOrderView.setVisibility(View.GONE);
                newsAllView.setVisibility(View.VISIBLE);
                mStatus = 2;
                newsRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public int type() {
        return mStatus;
    }

    @Override
    public int page() {
        return mPage;
    }

    @Override
    public void success(NewsBean bean) {
        dismissLoading();
        // Page 1 replaces the list; an empty first page shows newsTv in place of the list.
        if (mPage == 1) {
            if (bean.getData().size() > 0) {
                newsTv.setVisibility(View.GONE);
                newsListview.setVisibility(View.VISIBLE);

                mList.clear();
                mList.addAll(bean.getData());
                // Setting the adapter again makes the ListView rebuild its rows from the replaced
                // contents.
                newsListview.setAdapter(mAdapter);
            } else {
                newsTv.setVisibility(View.VISIBLE);
                newsListview.setVisibility(View.GONE);
            }
        } else {
            // Later pages only append; an empty later page leaves the list unchanged.
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Both finish calls run whichever gesture started the load, so neither indicator is left
        // spinning.
        newsRefreshLayout.finishRefresh();
        newsRefreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        dismissLoading();
        // Example: load-more moves mPage from 2 to 3, the request fails, and mPage returns to 2,
        // so the next load-more asks for page 3 again; page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        newsRefreshLayout.finishRefresh();
        newsRefreshLayout.finishLoadMore();
    }


}
