/*
 * Shows paged shop search results in a pull-to-refresh list and opens a shop's detail screen when
 * a row is tapped. The fragment is the view for Presenter.searchShop, which reads the page,
 * coordinates and search text back through pageNum, lat, lon and objName and answers through
 * success or falied. mPage is the shared state: refresh and onResume reset it to 1, load-more
 * increments it, and success uses it to choose between replacing and appending rows. A "refresh"
 * string posted on the default EventBus starts an automatic refresh while the view exists.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.lannevan.soft.beautycatclient.adapter.SearchShopAdapter;
import com.lannevan.soft.beautycatclient.bean.SearchShopBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.SearchShopView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索商家
 */
public class SearchShopFragment extends BaseFragment implements AdapterView.OnItemClickListener, SearchShopView {
    /**
     * Kept from onCreateView so onDestroyView can release the bound view references.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Page asked for by the next search; only page 1 replaces the list, every later page appends.
     */
    private int mPage = 1;
    /**
     * Backing list shared with mAdapter; it is changed in place and never reassigned after
     * initView, so the adapter always sees the same list.
     */
    private List<SearchShopBean.DataBean> mList;
    private SearchShopAdapter mAdapter;
    private String mObjName;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_shop, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflation, and initView must follow binding, because it
        // dereferences refreshLayout and listview.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so bus events only arrive while the views
        // exist.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载加载
        //刷新事件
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
                // Incremented before the request; falied steps it back, so a failed page 2 leaves
                // mPage at 1 and the next load-more asks for 2 again.
                mPage++;
                initData();

            }
        });
        mList = new ArrayList<>();
        mAdapter = new SearchShopAdapter(mList, getActivity());
        listview.setOnItemClickListener(this);
        listview.setAdapter(mAdapter);
    }

    /**
     * 搜索
     */
    private void initData() {
        // The presenter pulls its parameters from this fragment through the SearchShopView
        // methods, so mPage must already hold the wanted page.
        new Presenter().searchShop(this);
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // Any other string posted on the bus is ignored.
        if ("refresh".equals(event)) {
            //刷新
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1.
        mPage = 1;
        initData();
        showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //店铺详情
        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
        // position indexes mList directly, which matches the rows because the adapter wraps this
        // same list.
        intent.putExtra("id", mList.get(position).getShopId());
        // The "shop" value makes ShopDetailActivity show its barber banner strip and request
        // banner data.
        intent.putExtra("name", "shop");
        startActivity(intent);

    }

    @Override
    public int pageNum() {
        return mPage;
    }

    @Override
    public String lat() {
        Constant constant = new Constant();
        return constant.getSPKeyValue(Constant.LATITUDE);
    }

    @Override
    public String lon() {
        Constant constant = new Constant();
        return constant.getSPKeyValue(Constant.LONGITUDE);
    }

    @Override
    public String objName() {
        LogUtils.e("info", "objName;" + getArguments().getString("content"));
        // getArguments() must be non-null, so the fragment has to be created with a "content"
        // argument.
        return getArguments().getString("content");
    }

    @Override
    public void success(SearchShopBean bean) {
        dismissLoading();
        // tv is null once onDestroyView has unbound, so a response arriving after the view is gone
        // is dropped here.
        if (tv == null) {
            return;
        }
        if (mPage == 1) {
            if (bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(bean.getData());
            } else {
                // An empty first page hides the list without clearing mList, so the old rows stay
                // in memory but out of sight.
                tv.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
        } else {
            // An empty later page leaves the list unchanged.
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
            }
        }
        mAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the request, so either spinner stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void falied() {
        dismissLoading();
        // Undoes the load-more increment; page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        // Guarded because this callback can arrive after unbind has nulled the views.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
