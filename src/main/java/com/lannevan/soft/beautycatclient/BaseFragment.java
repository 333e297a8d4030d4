/*
 * Abstract base for the app's fragments: it inflates a layout chosen by the subclass, binds views
 * with ButterKnife, picks up the shared application and its SharedPreferences, then calls initView
 * and initData in that order. It turns the pager's user-visible hint into onFragmentVisibleChange
 * callbacks. When the hint arrives before the view exists, the callback waits until onCreateView.
 * It also offers a login check that redirects to LoginActivity, a single reused toast, a
 * two-decimal formatter and a shared pull-to-refresh setup.
 */
package com.lannevan.soft.beautycatclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;

import java.text.DecimalFormat;

public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    public MyApplication application;   //application
    public String TAG=this.getClass().getSimpleName();

    public boolean isFirst;
    public SharedPreferences sp;   //SP

    /**
     * Kept across view recreations, so the layout is inflated only once per fragment instance and
     * later onCreateView calls rebind onto the same tree.
     */
    protected View rootView;
    private Toast mToast;
    /**
     * Always prints two decimals, e.g. 5 becomes "5.00".
     */
    public DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
    /**
     * Records a visible hint so onCreateView can fire the visible callback that setUserVisibleHint
     * could not fire before the view existed.
     */
    private boolean isFragmentVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        // Binding runs on every onCreateView and is matched by the unbind in onDestroyView, which
        // releases the destroyed view's bindings.
        mUnbinder = ButterKnife.bind(this, rootView);
        application = (MyApplication) getActivity().getApplication();   //application
        sp = application.sp;   //SP
        initView();
        initData();
        if (isFragmentVisible && !isFirst) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }


    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutResource();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }
        // Before the view exists only the flag is recorded, and onCreateView replays it later.
        if (rootView == null) {
            return;
        }
        if (!isFirst && isVisibleToUser) {
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    /**
     * 验证用户是否登录
     * @param context
     * @return true:登录     false:没有登录
     */
    public  boolean isLogin(Context context) {
        boolean islogin = true;
        // Only a missing TOKEN counts as logged out; then the user is sent to LoginActivity with
        // extra type 1 and false is returned.
        String  token = sp.getString("TOKEN", null);
        if (token == null) {
            showToast("请先登录！");
            Intent registsuccess = new Intent(context, LoginActivity.class);
            registsuccess.putExtra("type",1);
            startActivity(registsuccess);
            islogin = false;
        }
        return islogin;
    }



    /**
     * 公共吐丝
     * @param msg
     */
    public void showToast(String msg) {
        // One Toast is reused so a new message replaces the shown text instead of queuing;
        // application must already be set, which happens in onCreateView.
        if (mToast == null) {
            mToast = Toast.makeText(application.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    protected void onFragmentVisibleChange(boolean b) {

    }


    /**
     * 刷新控件公用方法
     */
    public void initRefresh(SmartRefreshLayout refreshLayout,int... color) {
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadmore(true);//启用加载
        refreshLayout.setHeaderHeight(50);//设置正在刷新时下拉的头大小
        refreshLayout.setDragRate(0.5f);//设置刷新时下拉的阻力
        refreshLayout.setReboundDuration(500);//设置刷新时回弹的速度
        refreshLayout.setRefreshHeader(new CircleHeader(getActivity()));//设置刷新头的样式
        // The varargs are colour resource ids, passed straight through to the header.
        refreshLayout.setPrimaryColorsId(color);//设置刷新头的背景色
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//球脉冲样式
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
