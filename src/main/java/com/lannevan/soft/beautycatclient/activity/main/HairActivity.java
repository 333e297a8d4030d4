/*
 * Shows a two-column staggered list of MainListBean items that is loaded one page at a time
 * through a Presenter. The activity passes itself as the MainListView, so its uuid, objName,
 * objType and pageNum methods supply the request values. The intent extras "name" and "type"
 * select what is listed and are also handed to the adapter. mPage is the shared state:
 * pull-to-refresh resets it to 1 and load-more increments it. mainListSuccess replaces the list on
 * page 1 and appends on later pages, while falied steps the page back.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.MainListAdapter;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.MainListView;

import java.util.ArrayList;
import java.util.List;

public class HairActivity extends BaseActivity implements MainListView {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.main_title_left_img)
    ImageView mainTitleLeftImg;
    @BindView(R.id.main_title_txt)
    TextView mainTitleTxt;
    Unbinder unbinder;
    private MainListAdapter mAdapter;
    private List<MainListBean.DataBean> mData;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the @BindView fields right after this, so they must be bound by the time
        // super.onCreate returns.
        setContentView(R.layout.activity_hair);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        setLeftClick();
        mainTitleTxt.setText(R.string.hair_about);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns on its own to close gaps.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listview.setLayoutManager(layoutManager);
        listview.setItemAnimator(null);
        mData = new ArrayList<MainListBean.DataBean>();
        mAdapter = new MainListAdapter(mData, this, new ClickCallBack() {
            @Override
            public void click(int position) {
            }
        });
        mAdapter.setName(getIntent().getStringExtra("name"));
        mAdapter.setType(getIntent().getIntExtra("type", 0));
        listview.setAdapter(mAdapter);
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One slot per span: into[0] and into[1] receive the first fully visible position
                // in the left and right column.
                int[] into = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(into);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops near the top (position 1 is first fully visible in
                    // either column), span assignments are recomputed, because that gap handling
                    // is turned off above.
                    if (into[0] == 1 || into[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes mainListSuccess clear the old rows instead of appending.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 2 has loaded this requests page 3; falied moves it back
                // to 2 if that request fails.
                mPage = mPage + 1;
                initData();
            }
        });
    }

    private void initData() {
        // Each refresh, load-more and the first load start a new presenter request; the result
        // arrives through mainListSuccess or falied.
        new Presenter().mainList(this);
        showLoading();
    }

    @Override
    public String uuid() {
        return getAppUUid();
    }

    @Override
    public String objName() {
        // Returns the same extra given to the adapter in initView; it is null if the intent lacks
        // it.
        return getIntent().getStringExtra("name");
    }

    @Override
    public int objType() {
        // Defaults to 0 when the intent carries no "type".
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public int pageNum() {
        return mPage;
    }

    @Override
    public void mainListSuccess(MainListBean bean) {
        dismissLoading();
        // Page 1 means a first load or a refresh, so the list is rebuilt from scratch.
        if (mPage == 1) {
            //清空之前的记录
            mData.clear();
            // tv is the empty-state text: it is shown only when the first page comes back with no
            // rows.
            if (bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                mData.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                tv.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Records the old count to report only the new rows. For example, 20 rows plus 10 new
            // gives notifyItemRangeInserted(20, 10); an empty page gives a count of 0.
            int size = mData.size();
            if (bean.getData().size() > 0) {
                mData.addAll(bean.getData());
            }
            mAdapter.notifyItemRangeInserted(size, mData.size() - size);
        }
        // Both indicators are finished, because either a refresh or a load-more could be the one
        // in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        // On failure the indicators stop and a failed later page is undone. Rows already loaded are kept.
        if (mPage > 1) {
            mPage = mPage - 1;
        }
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
