/*
 * Shows search results for the "content" argument as a two-column staggered grid, loaded page by
 * page through Presenter.searchWork. mPage ties the parts together: refresh, onResume and a
 * "refresh" EventBus post start again at 1, load-more advances it, falied rolls back a failed
 * later page, and success reads it to decide between replacing the grid and appending to it. The
 * item click callback is empty, so tapping a result does nothing.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseFragment;
import com.lannevan.soft.beautycatclient.adapter.MainListAdapter;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.SearchWorkView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchHairFragment extends BaseFragment implements SearchWorkView {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;
    private MainListAdapter mMainListAdapter;
    /**
     * The same list instance is given to mMainListAdapter; success only changes it in place.
     */
    private List<MainListBean.DataBean> mListData;
    private String mObjName;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_hair, container, false);
    }


    /**
     * Next page to request, starting at 1; success treats 1 as a fresh result set.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Registered after initView, so the refresh layout that onEventMainThread drives is
        // already configured when an event can arrive.
        EventBus.getDefault().register(this);
        return view;
    }


    private void initView() {

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request so pageNum reports the new page; falied undoes it on
                // error.
                mPage++;
                initData();
            }
        });
        // Two columns filled vertically, each item going to the shorter column, so items of
        // different heights pack together.
        listview.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        mListData = new ArrayList<>();
        // The empty handler means taps on grid items are ignored.
        mMainListAdapter = new MainListAdapter(mListData, getActivity(), new ClickCallBack() {
            @Override
            public void click(int position) {
            }
        });
        listview.setAdapter(mMainListAdapter);
        listview.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        initData();
        showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering on every view teardown pairs with the registration in onCreateView,
        // because the pager can detach this fragment and later create its view again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void initData() {
        // A new Presenter per request, given this fragment so it can read pageNum, lat, lon and
        // objName and report to success or falied.
        new Presenter().searchWork(this);
    }


    @Subscribe
    public void onEventMainThread(String msg) {
        // Only "refresh" is handled; autoRefresh fires the refresh listener, which resets mPage to
        // 1 and reloads.
        if ("refresh".equals(msg)) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public int pageNum() {
        return mPage;
    }

    @Override
    public String lat() {
        return new Constant().getSPKeyValue(Constant.LATITUDE);
    }

    @Override
    public String lon() {
        return new Constant().getSPKeyValue(Constant.LONGITUDE);
    }

    @Override
    public String objName() {
        LogUtils.e("info", "objName;" + getArguments().getString("content"));
        // Arguments are read on every call, so a new Bundle set by SearchResultActivity applies to
        // the next request.
        return getArguments().getString("content");
    }


    @Override
    public void success(MainListBean bean) {
        dismissLoading();
        // Page 1 always clears first, so an empty first page leaves the grid empty and shows the
        // tv placeholder.
        if (mPage == 1) {
            mListData.clear();
            if (bean.getData().size() > 0) {
                // tv is null after unbinding; the data is still stored and the adapter notified,
                // and only the visibility switch is skipped.
                if (tv != null) {
                    tv.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                mListData.addAll(bean.getData());
            } else {
                if (tv != null) {
                    tv.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }
            }
            mMainListAdapter.notifyDataSetChanged();
        } else {
            // Later pages report only the inserted range: with 20 rows and 10 new ones, start is
            // 20 and the count is 10; an empty page gives a count of 0.
            int start= mListData.size();
            if (bean.getData().size() > 0) {
                mListData.addAll(bean.getData());
            }
            mMainListAdapter.notifyItemRangeInserted(start, mListData.size() - start);
        }
        // Unbinding also nulls refreshLayout, so the indicators are only stopped while the view
        // exists.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void falied() {
        dismissLoading();
        // A failed page 1 keeps mPage at 1; a failed later page steps back so the same page is
        // requested next time.
        if (mPage > 1) {
            mPage--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
