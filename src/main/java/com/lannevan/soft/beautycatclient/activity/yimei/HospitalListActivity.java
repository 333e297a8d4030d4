/*
 * Shows a paged hospital list with pull-to-refresh and load-more. Both gestures change mPage and
 * call initData, and the presenter reads the page through page(). success replaces the list on
 * page 1 and appends on later pages, while falied steps the page back. Tapping a row opens
 * HospitalDetailActivity for that hospital.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.HospitalListAdapter;
import com.lannevan.soft.beautycatclient.bean.HospitalListBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalListView;

import java.util.ArrayList;
import java.util.List;

public class HospitalListActivity extends BaseActivity implements HospitalListView, AdapterView.OnItemClickListener{


    @BindView(R.id.hospital_listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the page to request; refresh resets it to 1.
     */
    private int mPage=1;
    private HospitalListAdapter mAdapter;
    private List<HospitalListBean.DataBean> mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        // The loading dialog is shown only for the first load; the two gestures rely on the
        // refresh layout's own indicators.
        showLoading();
    }

    private void initView() {
        setLeftClick();
        setMiddleText("医美");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage=1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                initData();
            }
        });
        mList=new ArrayList<>();
        mAdapter=new HospitalListAdapter(mList,this);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
    }
    private void initData(){
        (new Presenter()).hospitalList(this);
    }

    @Override
    public int page() {
        return mPage;
    }

    @Override
    public void success(HospitalListBean bean) {
        dismissLoading();
        if(1==mPage){
            // Page 1 means a first load or a refresh, so older rows are dropped before the new
            // ones are added.
            mList.clear();
        }
        if(bean.getData()!=null){
            mList.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
        // Both finish calls run on every result, since the same callback serves refresh and
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void falied() {
        dismissLoading();
        // Undoes the increment of a failed load-more: a failure on page 3 returns mPage to 2, and
        // the next load-more asks for page 3 again.
        if(mPage>1){
            mPage--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The hospital id is passed under the key "id", which HospitalDetailActivity reads in
        // initView with a default of 0.
        startActivity(HospitalDetailActivity.class,"id",mList.get(position).getId());
    }
}
