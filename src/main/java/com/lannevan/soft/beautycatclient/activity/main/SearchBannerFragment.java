/*
 * Shows a paged list of search results for the query in the fragment's "content" argument, and
 * opens BannerDetailActivity for a tapped row. Every load goes through initData, which hands this
 * fragment to a new Presenter as a SearchBannerView, whose pageNum, lat, lon and objName describe
 * the query and whose success and falied take the outcome. mPage is the shared state: refresh and
 * onResume set it to 1, load-more increments it, a failed later page rolls it back, and success
 * reads it to choose between replacing and appending rows. A "refresh" string posted on EventBus
 * starts a pull-to-refresh.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.lannevan.soft.beautycatclient.adapter.SearchBannerAdapter;
import com.lannevan.soft.beautycatclient.bean.SearchBannerBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.SearchBannerView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchBannerFragment extends BaseFragment implements SearchBannerView {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;
    private SearchBannerAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; success only changes it in place with clear and addAll and
     * never assigns a new list.
     */
    private List<SearchBannerBean.DataBean> mList;
    /**
     * Page to request next, starting at 1; success uses it alone to tell a first page from a later
     * one.
     */
    private int mPage = 1;
    private String mObjName;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_banner, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the views; after that the bound fields
        // are null, which success and falied check for.
        unbinder = ButterKnife.bind(this, view);
        // Registered on each view creation and unregistered in onDestroyView, so "refresh" events
        // only arrive while the view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    private void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so that success replaces the rows.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request so pageNum reports the new page; falied steps it
                // back if the request fails.
                mPage++;
                initData();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new SearchBannerAdapter(mList, getActivity());
        listview.setAdapter(mAdapter);
        mAdapter.setClickCallBack(new ClickCallBack() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                // position is used directly as an index into mList, the list given to the adapter,
                // and its barber id goes out as the "id" extra.
                intent.putExtra("id", mList.get(position).getBarberId());
                startActivity(intent);
            }
        });


    }

    private void initData() {
        // A new Presenter is made for each request and receives this fragment as its view.
        new Presenter().searchBanner(this);
    }

    /**
     * With no thread mode EventBus delivers on the posting thread; every posted String reaches
     * here, and only "refresh" acts, through autoRefresh, which runs the refresh listener set in
     * initView.
     */
    @Subscribe
    public void onEventMainThread(String msg) {
        if ("refresh".equals(msg)) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 so that success() replaces the list instead of appending to it.
        mPage = 1;
        initData();
        // The loading indicator is dismissed by whichever of success or falied runs.
        showLoading();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so late callbacks see tv and refreshLayout as null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int pageNum() {
        return mPage;
    }


    @Override
    public String lat() {
        // The stored latitude is read twice, once for the log and once for the return value.
        LogUtils.e("info", "精度；" + new Constant().getSPKeyValue(Constant.LATITUDE));
        return new Constant().getSPKeyValue(Constant.LATITUDE);
    }

    @Override
    public String lon() {
        return new Constant().getSPKeyValue(Constant.LONGITUDE);
    }

    @Override
    public String objName() {
        LogUtils.e("info", "objName;" + getArguments().getString("content"));
        // Read from the arguments on every call, so a Bundle replaced by SearchResultActivity
        // takes effect on the next request.
        return getArguments().getString("content");
    }

    @Override
    public void success(SearchBannerBean bean) {
        dismissLoading();
        // A response after onDestroyView finds tv null and returns here, before the list, the
        // adapter or the refresh layout is touched.
        if (tv == null) {
            return;
        }
        // First page: non-empty data replaces the rows and shows the list; empty data shows the tv
        // placeholder and hides the list, leaving mList unchanged.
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
            // Later pages append; an empty page adds nothing.
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
            }
        }
        mAdapter.notifyDataSetChanged();
        // Both indicators are finished because success does not know whether the request came from
        // refresh or load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void falied() {
        dismissLoading();
        // Only later pages roll back: a failed page 3 sets mPage to 2, so the next load-more asks
        // for page 3 again; page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        // The loading dialog and mPage are still handled here when the view is gone; only the
        // refresh layout needs the null check.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
