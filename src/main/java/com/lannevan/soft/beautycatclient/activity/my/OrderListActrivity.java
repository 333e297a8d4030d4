/*
 * Shows the user's orders as four swipeable pages, each backed by a fragment, under a row of
 * custom tabs. initView() builds the tabs with setTabs() and attaches a pager adapter that serves
 * the fixed fragment array. It links tab and pager in both directions: a swipe selects the
 * matching tab through a TabLayoutOnPageChangeListener, and selecting a tab moves the pager in
 * onTabSelected(). The selected tab shows its underline image and a highlight text colour, and
 * selectTab() swaps these as tabs are selected and unselected.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.fragment.my.AftersaleOrderFragment;
import com.lannevan.soft.beautycatclient.fragment.my.AllOrderFragment;
import com.lannevan.soft.beautycatclient.fragment.my.EvaluationOrderFragment;
import com.lannevan.soft.beautycatclient.fragment.my.NotUsedOrderFragment;

public class OrderListActrivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.order_tab)
    TabLayout mOrderTab;
    @BindView(R.id.order_vp)
    ViewPager mOrderVp;
    private MyViewPagerAdapter mAdapter;
    /**
     * Titles, images and fragments are matched by index, so all three arrays must keep the same
     * length and order.
     */
    private final String[] TAB_TITLES = new String[]{"全部", "待服务", "待评价", "售后"};
    private final int[] TAB_IMGS = new int[]{R.mipmap.xiahuaxianhuangse, R.mipmap.xiahuaxianhuangse, R.mipmap.xiahuaxianhuangse, R.mipmap.xiahuaxianhuangse};
    /**
     * This is the page count the adapter reports. It follows the title array, so a title without a
     * matching fragment would make getItem() index past the end of the fragment array.
     */
    private final int COUNT = TAB_TITLES.length;
    /**
     * The adapter serves these instances.
     */
    private final Fragment[] TAB_FRAGMENTS = new Fragment[]{
            AllOrderFragment.newInstance("mAllOrderFragment"),
            NotUsedOrderFragment.newInstance("mNotUsedOrderFragment"),
            EvaluationOrderFragment.newInstance("mEvaluationOrderFragment"),
            AftersaleOrderFragment.newInstance("mAftersaleOrderFragment")};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Order matters: the tabs are added before this activity registers as the tab listener, and
     * the page-change listener ties swipes back to the tabs.
     */
    private void initView() {
        mTitleTv.setText("订单");
        setTabs(mOrderTab, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mOrderVp.setAdapter(mAdapter);
        mOrderTab.setTabMode(TabLayout.MODE_FIXED);
        mOrderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mOrderTab));
        mOrderTab.addOnTabSelectedListener(this);

    }

    /**
     * Loops over the image array, so the title array must have at least as many entries. Each tab
     * gets an inflated custom view, which selectTab() later reads back by id.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, String[] tabTitlees, int[] tabImgs) {
        for (int i = 0; i < tabImgs.length; i++) {
            //新建一个tab
            TabLayout.Tab tab = tabLayout.newTab();
            //给每一个tab设置View
            View view = inflater.inflate(R.layout.tab_order, null);
            //将自定义的View给设置给Tab
            tab.setCustomView(view);
            //获得View中的内容区
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_taborder);
            //设置需要显示的内容
            tvTitle.setText(tabTitlees[i]);
            // All four entries use the same image resource, so only the image's visibility marks
            // which tab is selected.
            ImageView imgTab = (ImageView) view.findViewById(R.id.img_taborder);
            imgTab.setImageResource(tabImgs[i]);

            //设置默认选择项
            if (i == 0) {
                // The first tab is styled by hand because it becomes selected while no tab
                // listener is registered yet, so onTabSelected() never runs for it. The other tabs
                // start with their image hidden.
                imgTab.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.clolrLightYellow));
            } else {
                imgTab.setVisibility(View.GONE);
            }

            //将tab添加到tabLayout中
            tabLayout.addTab(tab);
        }

    }

    /**
     * 被选中时
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //tabLayout被选中时设置tab的颜色
        selectTab(tab, View.VISIBLE, R.color.clolrLightYellow);
        // Selecting a tab pages to the fragment at the same index. A swipe reaches here too,
        // through the page-change listener, with the pager already on that page.
        mOrderVp.setCurrentItem(tab.getPosition());//自动联动
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverts the underline and text colour of the tab losing selection, so only one tab is
        // highlighted at a time.
        selectTab(tab, View.GONE, R.color.colorLightBlack);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Works only on tabs built by setTabs(), because it reads the image and title back from their
     * custom view by id.
     */
    private void selectTab(TabLayout.Tab tab, int isvisibility, int color) {
        ImageView viewById = (ImageView) (tab.getCustomView().findViewById(R.id.img_taborder));
        viewById.setVisibility(isvisibility);
        TextView tvTitle = (TextView) (tab.getCustomView().findViewById(R.id.tv_taborder));
        tvTitle.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * Hands out the preallocated fragment instances by position. The pager asks for a page only
     * when its fragment manager does not already hold a fragment for it.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TAB_FRAGMENTS[position];
        }

        @Override
        public int getCount() {
            return COUNT;
        }
    }


    /**
     * Only the return button is bound here, and clicking it closes the activity.
     */
    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }
}
