/*
 * Loads one day's time slots and reports the slot that is picked. onCreateView binds the grid,
 * reads the day from the arguments, and then requests the list. The time() and barberId() answers
 * of TimeListView both come from that day. Replies refill mList in place, the list the adapter
 * shares, and both reply paths close the loading dialog.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseFragment;
import com.lannevan.soft.beautycatclient.adapter.DailyAdapter;
import com.lannevan.soft.beautycatclient.bean.MyDate;
import com.lannevan.soft.beautycatclient.bean.TimeListBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.TimeListView;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's time slots on the order screen. The day (date and barber id) comes in the "bean"
 * argument; a free slot (status 0) that is tapped is highlighted and its time posted on EventBus
 * for MakeOrderActivity.
 */
public class DailyFragment extends BaseFragment implements TimeListView, AdapterView.OnItemClickListener {

    @BindView(R.id.daily_gv)
    NoScrolGridView mDailyGv;
    Unbinder unbinder;
    private MyDate mDate;
    private List<TimeListBean.DataBean> mList;
    private DailyAdapter mAdapter;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from getContentView by way of super, so binding here fills mDailyGv
        // before it is used. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The arguments must hold a MyDate under "bean"; without one, this line or a later time()
        // call throws.
        mDate = (MyDate) getArguments().getSerializable("bean");
        mList = new ArrayList<>();
        mAdapter = new DailyAdapter(mList);
        mDailyGv.setAdapter(mAdapter);
        mDailyGv.setOnItemClickListener(this);
        // The request is made only after mDate is set, because time() and barberId() read it.
        new Presenter().timeList(this);
        showLoading();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only slots with status 0 can be picked; tapping a slot with status 1, for example, does
        // nothing. The adapter gets the tapped position and is redrawn.
        if (mList.get(position).getStatus() == 0) {
            mAdapter.setId(position);
            mAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(mList.get(position).getYlTime());
        }
    }

    @Override
    public String time() {
        return mDate.getDate();
    }

    @Override
    public int barberId() {
        return mDate.getId();
    }

    @Override
    public void timeListSuccess(TimeListBean timeListBean) {
        dismissLoading();
        // Clearing and refilling the same list keeps the adapter's reference to it. A reply whose
        // data is null leaves the grid empty.
        mList.clear();
        if (timeListBean.getData() != null) {
            mList.addAll(timeListBean.getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void timeListFalied() {
        dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released once the fragment's view is gone.
        unbinder.unbind();
    }
}
