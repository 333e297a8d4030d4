/*
 * Drives a home screen with a category grid above a two-column staggered list, both filled through
 * Presenter calls that answer via the MainGridView and MainListView callbacks implemented here.
 * The fragment supplies the query inputs through type, uuid, objName, objType and pageNum, so
 * mStatus, mPage and the grid's check flags must be set before getGrid or initData runs. A tab
 * click sets isSwitch and refetches the grid, whose success then reloads the list.
 * Pull-to-refresh, load-more and grid taps reload the list directly. Taps on buttons, grid cells
 * and list items first require a login token.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseFragment;
import com.lannevan.soft.beautycatclient.activity.community.WorkIntrolActivity;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalListActivity;
import com.lannevan.soft.beautycatclient.adapter.MainGridAdapter;
import com.lannevan.soft.beautycatclient.adapter.MainListDataAdapter;
import com.lannevan.soft.beautycatclient.bean.MainGridBean;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.MainGridView;
import com.lannevan.soft.beautycatclient.pview.MainListView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MainFragment extends BaseFragment implements MainGridView, AdapterView.OnItemClickListener, MainListView {


    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;
    @BindView(R.id.main_location_txt)
    TextView mainLocationTxt;
    @BindView(R.id.main_location_layout)
    LinearLayout mainLocationLayout;
    @BindView(R.id.main_hair_remen_txt)
    TextView mainHairRemenTxt;
    @BindView(R.id.main_hair_remen_view)
    View mainHairRemenView;
    @BindView(R.id.nmain_hair_remen_layout)
    RelativeLayout nmainHairRemenLayout;
    @BindView(R.id.main_hair_girl_txt)
    TextView mainHairGirlTxt;
    @BindView(R.id.main_hair_girl_view)
    View mainHairGirlView;
    @BindView(R.id.main_hair_girl_layout)
    RelativeLayout mainHairGirlLayout;
    @BindView(R.id.main_hair_boy_txt)
    TextView mainHairBoyTxt;
    @BindView(R.id.main_hair_boy_view)
    View mainHairBoyView;
    @BindView(R.id.main_hair_boy_layout)
    RelativeLayout mainHairBoyLayout;
    @BindView(R.id.gridview)
    NoScrolGridView gridview;
    /**
     * Rows backing mMainGridAdapter; success clears and refills this same list instance so the
     * adapter keeps its reference.
     */
    private List<MainGridBean.DataBean> mGridData;
    /**
     * Rows backing mMainListAdapter; when mStatus is 1, index 0 on page one is a placeholder
     * flagged yiMei rather than a server row.
     */
    private List<MainListBean.DataBean> mListData;
    private MainGridAdapter mMainGridAdapter;
    private MainListDataAdapter mMainListAdapter;

    /**
     * Names of the checked grid cells, each followed by a comma, rebuilt by objName and sent to
     * the detail screen as the name extra.
     */
    private String mObjName;
    /**
     * 1-based page for the list query. Refresh, grid taps and grid success reset it to 1, and
     * load-more increments it.
     */
    private int mPage = 1;
    /**
     * Selected tab, 1, 2 or 3, set in onViewClicked. It is reported by both type and objType and
     * passed to the list adapter and the detail screen.
     */
    private int mStatus = 1;
    private boolean isResume = true;
    /**
     * True after a tab click until the next onResume; only then does success reload the list after
     * the grid changes.
     */
    private boolean isSwitch = false;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    /**
     * Binding must precede initView, which touches the bound views. autoRefresh fires onRefresh,
     * which loads list page 1, and getGrid requests the categories separately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        refreshLayout.autoRefresh();
        getGrid();
        return view;
    }

    private void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Refresh restarts at page 1, so mainListSuccess replaces the list instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                initData();
            }
        });
        // Load-more advances the page, and mainListSuccess appends the reply.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }
        });
        mGridData = new ArrayList<>();
        mMainGridAdapter = new MainGridAdapter(mGridData);
        gridview.setOnItemClickListener(this);
        gridview.setAdapter(mMainGridAdapter);
        // Two columns, matching the size-2 array in the scroll listener. GAP_HANDLING_NONE turns
        // off automatic gap repair, so the listener below realigns the spans by hand.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listview.setLayoutManager(layoutManager);
        // With no item animator, the whole-range notify after a click redraws rows in place
        // without change animations.
        listview.setItemAnimator(null);
        mListData = new ArrayList<>();
        mMainListAdapter = new MainListDataAdapter(mListData, getActivity(), new ClickCallBack() {
            @Override
            public void click(int position) {
                isResume = false;
                // Without a token the user is sent to login and the row is not opened.
                if (UserManager.getInstance().getToken() == null) {
                    ToastUtil.showToast(getString(R.string.login_no));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The yiMei placeholder row opens the hospital list instead of a detail screen.
                if (mListData.get(position).isYiMei()){
                    startActivity(getActivity(), HospitalListActivity.class);
                }else {
                    Intent intent = new Intent(getActivity(), WorkIntrolActivity.class);
                    intent.putExtra("id", mListData.get(position).getId());
                    intent.putExtra("type", mStatus);
                    intent.putExtra("name", mObjName);
                    getActivity().startActivity(intent);
                    // Raises the browse count locally so the row shows the new value without a
                    // refetch. The whole range is redrawn, not just this position.
                    mListData.get(position).setBrowse(mListData.get(position).getBrowse()+1);
                    mMainListAdapter.notifyItemRangeChanged(0,mListData.size());
                }

            }
        });
        mMainListAdapter.setType(mStatus);
        listview.setAdapter(mMainListAdapter);
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // One slot per span; each receives the first fully visible position in its column.
                int[] firstVisibleItemPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                // When scrolling stops and position 1 is the first fully visible item in either
                // column, span assignments are recomputed so the columns realign near the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * Requests the category grid; the reply arrives in success.
     */
    private void getGrid() {
        new Presenter().mainGrid(this);
    }

    /**
     * Requests one list page. The fragment's callbacks supply the page, tab and checked names, and
     * the reply arrives in mainListSuccess or falied.
     */
    private void initData() {
        new Presenter().mainList2(this);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Returns an id kept in preferences. When the stored value is empty, it creates a random UUID
     * and saves it, so later calls return that same id.
     */
    public String getAppUUid() {
        String uuid = new Constant().getSPKeyValue(Constant.PREF_KEY_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            new Constant().setSPKeyValue(Constant.PREF_KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * Does nothing without login, including for search, location and the mini-program button. Each
     * tab highlights its label, shows only its own underline view, sets mStatus to 1, 2 or 3,
     * updates the adapter type and refetches the grid. Because isSwitch is set, success then
     * reloads the list for the new tab.
     */
    @OnClick({R.id.open_wx, R.id.search, R.id.main_location_layout, R.id.nmain_hair_remen_layout, R.id.main_hair_girl_layout, R.id.main_hair_boy_layout})
    public void onViewClicked(View view) {
        if (isLogin()) {
            switch (view.getId()) {
                case R.id.search:
                    isResume = false;
                    startActivity(getActivity(), SearchActivity.class);
                    break;
                case R.id.main_location_layout:
                    isResume = false;
                    startActivity(getActivity(), LocationActivity.class);
                    break;

                case R.id.nmain_hair_remen_layout:
                    isSwitch = true;
                    mainHairRemenTxt.setTextColor(Color.parseColor("#ffca03"));
                    mainHairGirlTxt.setTextColor(Color.parseColor("#333333"));
                    mainHairBoyTxt.setTextColor(Color.parseColor("#333333"));
                    mainHairRemenView.setVisibility(View.VISIBLE);
                    mainHairGirlView.setVisibility(View.GONE);
                    mainHairBoyView.setVisibility(View.GONE);
                    mStatus = 1;
                    mMainListAdapter.setType(mStatus);
                    getGrid();
                    break;
                case R.id.main_hair_girl_layout://女人
                    isSwitch = true;
                    mainHairGirlTxt.setTextColor(Color.parseColor("#ffca03"));
                    mainHairRemenTxt.setTextColor(Color.parseColor("#333333"));
                    mainHairBoyTxt.setTextColor(Color.parseColor("#333333"));
                    mainHairRemenView.setVisibility(View.GONE);
                    mainHairGirlView.setVisibility(View.VISIBLE);
                    mainHairBoyView.setVisibility(View.GONE);
                    mStatus = 2;
                    mMainListAdapter.setType(mStatus);
                    getGrid();
                    break;
                case R.id.main_hair_boy_layout:
                    isSwitch = true;
                    mainHairBoyTxt.setTextColor(Color.parseColor("#ffca03"));
                    mainHairGirlTxt.setTextColor(Color.parseColor("#333333"));
                    mainHairRemenTxt.setTextColor(Color.parseColor("#333333"));

                    mainHairRemenView.setVisibility(View.GONE);
                    mainHairGirlView.setVisibility(View.GONE);
                    mainHairBoyView.setVisibility(View.VISIBLE);
                    mStatus = 3;
                    mMainListAdapter.setType(mStatus);
                    getGrid();
                    break;
                case R.id.open_wx:
                    openWX();
                    break;
            }
        }
    }

    /**
     * A null token counts as logged out: it shows a toast, opens login and returns false so the
     * caller skips its action.
     */
    private boolean isLogin(){
        if (UserManager.getInstance().getToken() == null) {
            ToastUtil.showToast(getString(R.string.login_no));
            startActivity(getActivity(), LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Builds a request that launches the release build of a mini program at the pages/game/game
     * path and sends it through the WX open SDK.
     */
    private void openWX(){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小游戏原始id
        req.path = "pages/game/game";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Clears isSwitch so a later grid reply reloads the list only after a new tab click. Shows the
     * stored street, or a loading label when none is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        isSwitch = false;
        String street = new Constant().getSPKeyValue(Constant.STREET);
        if (street!=null) {
            mainLocationTxt.setText(street);
        }else {
            mainLocationTxt.setText(R.string.location_loading);
        }
    }

    /**
     * Releasing the bindings nulls every view field, so no view may be touched after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * type and objType both report the current tab.
     */
    @Override
    public int type() {
        return mStatus;
    }

    @Override
    public String uuid() {
        return getAppUUid();
    }

    /**
     * Resets the page because a new grid implies a fresh list query. A non-empty reply replaces
     * the grid contents and, after a tab switch, reloads the list. A null or empty reply keeps the
     * old grid and shows a no-data toast.
     */
    @Override
    public void success(MainGridBean result) {
        mPage = 1;
        if (result.getData()!=null && result.getData().size()>0) {
            mGridData.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                mGridData.add(result.getData().get(i));
            }
            mMainGridAdapter.notifyDataSetChanged();
            if (isSwitch) {
                initData();
            }
        }else {
            ToastUtil.showToast(getString(R.string.no_data));
        }
    }

    /**
     * Rebuilds mObjName from the checked cells and pushes it to the adapter. With cells A and B
     * checked it yields "A,B,", and with none it yields "". Because onItemClick keeps at most one
     * cell checked, the result is normally "" or a single name plus a comma.
     */
    @Override
    public String objName() {
        mObjName = "";
        for (int i = 0; i < mGridData.size(); i++) {
            if (mGridData.get(i).isCheck()) {
                mObjName = mObjName + mGridData.get(i).getName()+",";
            }
        }
        LogUtils.e("info","name"+mObjName);
        mMainListAdapter.setName(mObjName);
        return mObjName;
    }

    @Override
    public int objType() {
        return mStatus;
    }

    @Override
    public int pageNum() {
        return mPage;
    }

    /**
     * Page 1 replaces the list: on tab 1 a yiMei placeholder goes first, then the server rows
     * follow. The empty label tv shows when the server sent none, even if the placeholder is
     * present. Later pages append: with 10 rows and 6 new, positions 10 to 15 are announced as
     * inserted, and with none new an empty range is announced. Both finish calls run, so whichever
     * of refresh or load-more is active ends.
     */
    @Override
    public void mainListSuccess(MainListBean result) {
        dismissLoading();
        if (mPage == 1) {
            mListData.clear();
            if (1 == mStatus) {
                MainListBean.DataBean dataBean = new MainListBean.DataBean();
                dataBean.setYiMei(true);
                mListData.add(dataBean);
            }
            if (result.getData().size()>0){
                tv.setVisibility(View.GONE);
                mListData.addAll(result.getData());
                mMainListAdapter.notifyDataSetChanged();
            }else {
                tv.setVisibility(View.VISIBLE);
                mMainListAdapter.notifyDataSetChanged();
            }
        } else {
            int start = mListData.size();
            if (result.getData().size()>0) {
                mListData.addAll(result.getData());
            }
            mMainListAdapter.notifyItemRangeInserted(start, mListData.size() - start);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Stops the loading dialog and both refresh indicators and leaves the list unchanged.
     */
    @Override
    public void falied() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Toggles the tapped cell and unchecks all others, so at most one category is selected, and
     * tapping the selected cell clears the filter. It then reloads list page 1 behind a loading
     * indicator that mainListSuccess or falied dismisses.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isLogin()) {
            for (int i = 0; i < mGridData.size(); i++) {
                if (position == i) {
                    mGridData.get(position).setCheck(!mGridData.get(position).isCheck());
                } else {
                    mGridData.get(i).setCheck(false);
                }
            }
            mMainGridAdapter.notifyDataSetChanged();
            mPage = 1;
            initData();
            showLoading();
        }
    }



}
