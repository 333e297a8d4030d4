/*
 * Shows the followed list as a two-column staggered grid that pages through results from
 * Presenter.mainFollow, with pull-to-refresh and load-more. The shared counter mPage is the centre
 * of the flow: refresh sets it to 1, load-more raises it before asking, and page() exposes it.
 * success either replaces the list (page 1) or appends to it, while falied and the no-token path
 * lower the counter again. Every path ends both refresh spinners.
 */
package com.lannevan.soft.beautycatclient.activity.follow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lannevan.soft.beautycatclient.pview.MainFollowView;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BaseFragment implements MainFollowView {
    @BindView(R.id.main_title_left_img)
    ImageView mainTitleLeftImg;
    @BindView(R.id.main_title_txt)
    TextView mainTitleTxt;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;

    private List<MainListBean.DataBean> mData;
    private MainListAdapter mAdapter;
    /**
     * Page counter, starting at 1. A load-more moves it forward before the request, and it moves
     * back if that request fails or is not sent. For example, at page 3 a load-more sets 4, and a
     * failure returns it to 3. It never drops below 1.
     */
    private int mPage = 1;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(R.layout.fragment_follow, container, false);

        return layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class. initView uses those
        // fields, so binding has to come first. onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mainTitleLeftImg.setVisibility(View.INVISIBLE);
        mainTitleTxt.setText(R.string.follow_hair_teacher);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggerLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout does not move items afterwards to fill gaps between
        // the columns.
        staggerLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // RecyclerView中使用瀑布流布局
        listview.setLayoutManager(staggerLayoutManager);
        // 取消item更新的闪动动画
        listview.setItemAnimator(null);
        // The adapter holds this same list object, so later edits go through mData followed by a
        // notify call rather than a new list.
        mData = new ArrayList<>();
        mAdapter = new MainListAdapter(mData, getActivity(), new ClickCallBack() {
            @Override
            public void click(int position) {

            }
        });
        mAdapter.setType(1);
        listview.setAdapter(mAdapter);

        refreshLayout.setEnableRefresh(true);// 开启刷新
        refreshLayout.setEnableLoadMore(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which makes success replace the
                // list instead of appending.
                mPage = 1;
                initData();
            }
        });
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Advanced before the request so page() already reports the next page. falied or a
                // missing token undo this.
                mPage++;
                initData();
            }
        });
    }

    private void initData() {
        // Requests only when UserManager holds a token. Without one, the page advance is rolled
        // back and both spinners are stopped so neither keeps spinning.
        if (UserManager.getInstance().getToken() != null) {
            new Presenter().mainFollow(this);
        } else {
            if (mPage > 1) {
                mPage--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page resets to 1 here only when data is fetched, which happens while the list is empty.
        // Returning to a filled screen keeps the items already shown.
        if (UserManager.getInstance().getToken() != null && (mData == null || mData.size() == 0)) {
            mPage = 1;
            initData();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }


    @Override
    public int page() {
        return mPage;
    }

    @Override
    public void success(MainListBean bean) {
        dismissLoading();
        // Page 1 discards the old items. An empty result shows the tv placeholder and leaves the
        // grid empty.
        if (mPage == 1) {
            mData.clear();
            if (bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                mData.addAll(bean.getData());

                mAdapter.notifyDataSetChanged();
            } else {
                tv.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Items are appended after the existing ones. For example, with 20 shown and 10
            // returned, positions 20 to 29 are announced as inserted, and an empty page announces
            // zero.
            int oldSize = mData.size();
            if (bean.getData().size() > 0) {
                mData.addAll(bean.getData());
            }
            mAdapter.notifyItemRangeInserted(oldSize, mData.size() - oldSize);
        }
        // Both are finished because either a refresh or a load-more may have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void falied() {
        dismissLoading();
        // Undoes the advance made by load-more so the same page is asked for again next time. Page
        // 1 is left as it is.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


}
