/*
 * Shows one profile, chosen by the "id" intent extra, as a header plus three switchable lists:
 * works in a two-column staggered grid, customer reviews, and bookable service projects. It also
 * builds a booking from the projects the user ticks. Requests go through Presenter, which answers
 * through the success overloads of the implemented view interfaces, and onResume requests all four
 * data sets each time the screen comes back. The tag field is shared state: it decides which
 * request pull-to-refresh and load-more send, and each list callback applies its result only while
 * its own tab is selected. Project choices are kept as check flags on the loaded beans, set by row
 * clicks and the popup and read back by getData when booking.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.BannerPingjiaAdapter;
import com.lannevan.soft.beautycatclient.adapter.BannerProjectAdapter;
import com.lannevan.soft.beautycatclient.adapter.MainListAdapter;
import com.lannevan.soft.beautycatclient.adapter.ProjectPopAdapter;
import com.lannevan.soft.beautycatclient.adapter.ProjectPopListAdapter;
import com.lannevan.soft.beautycatclient.bean.BannerDeailBean;
import com.lannevan.soft.beautycatclient.bean.BannerProjectBean;
import com.lannevan.soft.beautycatclient.bean.BannerProjectMiddleBean;
import com.lannevan.soft.beautycatclient.bean.KouBeiBean;
import com.lannevan.soft.beautycatclient.bean.MainListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.BanerProjectView;
import com.lannevan.soft.beautycatclient.pview.BannerDetailView;
import com.lannevan.soft.beautycatclient.pview.BannerWorkView;
import com.lannevan.soft.beautycatclient.pview.GuanzhuView;
import com.lannevan.soft.beautycatclient.pview.KouBeiView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the view for five presenter contracts at once: each success overload answers one
 * request type, and falied is the one failure path for all of them. It is also the item-click
 * listener for the project list and for both lists inside the project popup, which it tells apart
 * by the parent's view id.
 */
public class BannerDetailTwoActivity extends BaseActivity implements
        AdapterView.OnItemClickListener,
        BannerDetailView,BanerProjectView,BannerWorkView,GuanzhuView,KouBeiView {

    @BindView(R.id.banner_img)
    CircleImageView bannerImg;
    @BindView(R.id.banner_name)
    TextView bannerName;
    @BindView(R.id.title_guanzhu)
    ImageView titleGuanzhu;
    @BindView(R.id.banner_like)
    TextView bannerLike;
    @BindView(R.id.banner_level)
    TextView bannerLevel;
    @BindView(R.id.banner_introl)
    TextView bannerIntrol;

    @BindView(R.id.order_num_month)
    TextView orderNumMonth;
    @BindView(R.id.order_num_all)
    TextView orderNumAll;

    @BindView(R.id.pingfen)
    TextView pingfen;
    @BindView(R.id.banner_fensi)
    TextView bannerFensi;

    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_location)
    TextView shopLocation;
    @BindView(R.id.shop_distance)
    TextView shopDistance;
    @BindView(R.id.shop_view)
    View shopView;

    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab_3)
    TextView tab3;
    @BindView(R.id.tab_1_view)
    View tab1View;
    @BindView(R.id.tab_2_view)
    View tab2View;
    @BindView(R.id.tab_3_view)
    View tab3View;
    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.listview1)
    ListviewForScrollview listview1;
    @BindView(R.id.listview2)
    ListviewForScrollview listview2;
    @BindView(R.id.listview3)
    RecyclerView listview3;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Latest profile detail, null until the first detail callback; onViewClicked ignores every
     * click while it or its data is null.
     */
    private BannerDeailBean mBannerDeailBean;

    /**
     * Works rows (tag 1) behind the staggered grid; page 1 replaces them and later pages append.
     */
    private List<MainListBean.DataBean> mData3;
    private MainListAdapter mZuopinAdapter;
    /**
     * Review rows (tag 2); each accepted review callback replaces them whole.
     */
    private List<KouBeiBean.DataBean.OrdersCommentListBean> mData2;
    private BannerPingjiaAdapter mPingjiaAdapter;
    /**
     * Top-level project rows (tag 3). Each row's check flag, together with the flags on its nested
     * twolist and threelist entries, records the selection that getData reads when booking.
     */
    private List<BannerProjectBean.DataBean> mData1;
    private BannerProjectAdapter mProjectAdapter;

    /**
     * Page counters: initData sets them to 1 on refresh and increments them on load-more. onResume
     * resets only the works page.
     */
    private int pagePingjia = 1;
    private int pageZuoPin = 1;

    /**
     * Selected tab: 1 works, 2 reviews, 3 projects. The first header tab selects 3 and the third
     * header tab selects 1.
     */
    private int tag = 1;

    /**
     * 项目
     */
    private int listview1Id = -1;
    /**
     * Rows of the popup list, built as BannerProjectMiddleBean copies of either the second-level
     * entries or the picked grid entry's third-level entries.
     */
    private List<BannerProjectMiddleBean> mProjectListData;
    private ProjectPopListAdapter mPopListAdapter;
    /**
     * Second-level entries of the project row that opened the popup, shown in the popup grid.
     */
    private List<BannerProjectBean.DataBean.TwolistBean> mProjectGridData;
    private ProjectPopAdapter mPopGridAdapter;
    /**
     * Positions picked in the popup grid and list. showProject resets both to -1, meaning nothing
     * picked yet, and the list handler uses popGridId to decide which level a list position refers
     * to.
     */
    private int popGridId = -1;
    private int popListId = -1;
    /**
     * 弹出
     */
    private PopupWindow mPopupWindow;

    /**
     * The layout is set before super.onCreate, so the base class setup runs with this content view
     * in place. initView then relies on the bound view fields being available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_banner_detail_two);
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Wires the refresh gestures to initData, gives each tab's list its own adapter and data list,
     * and starts with the works grid visible to match the initial tag of 1.
     */
    private void initView() {
        setLeftClick();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-to-refresh reloads the current tab from its first page, and a load-more asks for
        // its next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });

        listview1.setVisibility(View.GONE);
        listview2.setVisibility(View.GONE);
        listview3.setVisibility(View.VISIBLE);

        mData1 = new ArrayList<>();
        mProjectAdapter = new BannerProjectAdapter(mData1);
        // Project rows go to this activity's onItemClick, which toggles the row and may open the
        // selection popup.
        listview1.setOnItemClickListener(this);
        listview1.setAdapter(mProjectAdapter);

        mData2 = new ArrayList<>();
        mPingjiaAdapter = new BannerPingjiaAdapter(mData2, this);
        listview2.setAdapter(mPingjiaAdapter);

        listview3.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        mData3 = new ArrayList<>();
        // Taps on a work item reach an empty callback, so they do nothing on this screen.
        mZuopinAdapter = new MainListAdapter(mData3, this, new ClickCallBack() {
            @Override
            public void click(int position) {

            }
        });
        listview3.setAdapter(mZuopinAdapter);
    }

    /**
     * Sends a refresh or load-more to the request for the selected tab, changing that tab's page
     * counter first. For example, on the works tab a load-more after page 1 sets pageZuoPin to 2,
     * which workPageNum then reports. Projects have no page counter, so both gestures just reload
     * them.
     */
    private void initData(boolean isFresh) {
        switch (tag) {
            case 1:
                if (isFresh) {
                    pageZuoPin = 1;
                } else {
                    pageZuoPin++;
                }
                new Presenter().bannerWork(this);
                break;
            case 2:
                if (isFresh) {
                    pagePingjia = 1;
                } else {
                    pagePingjia++;
                }
                new Presenter().koubei(this);
                break;
            case 3:
                new Presenter().bannerProject(this);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the follow button, the header tabs, booking and the shop card. All of them wait
     * until detail has loaded, because several branches read mBannerDeailBean.
     */
    @OnClick({2131297198, 2131297056, 2131297054, 2131296954, 2131297018, 2131297019, 2131297020})
    public void onViewClicked(View view) {
        if(mBannerDeailBean==null||mBannerDeailBean.getData()==null){
            return;
        }
        switch (view.getId()) {
            // The follow direction comes from followType, and success() reloads detail afterwards
            // so the icon updates.
            case R.id.title_guanzhu:
                new Presenter().guanzhu(this);
                showLoading();
                break;
            // Each tab branch sets tag, highlights its own label and underline, shows only its
            // list, and shows the empty hint tv if that list has no rows yet. It then calls
            // autoRefresh, which reloads the tab through initData. The first tab shows the project
            // list.
            case R.id.tab1:
                tag = 3;
                tab3View.setVisibility(View.GONE);
                tab2View.setVisibility(View.GONE);
                tab1View.setVisibility(View.VISIBLE);
                tab3.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab1.setTextColor(Color.parseColor("#ffca03"));
                listview1.setVisibility(View.VISIBLE);
                listview2.setVisibility(View.GONE);
                listview3.setVisibility(View.GONE);
                if(mData1!=null&&mData1.size()>0){
                    tv.setVisibility(View.GONE);
                }else{
                    tv.setVisibility(View.VISIBLE);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tab2:
                tag = 2;
                tab3View.setVisibility(View.GONE);
                tab2View.setVisibility(View.VISIBLE);
                tab1View.setVisibility(View.GONE);
                tab3.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#ffca03"));
                tab1.setTextColor(Color.parseColor("#999999"));
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                listview3.setVisibility(View.GONE);
                if(mData2!=null&&mData2.size()>0){
                    tv.setVisibility(View.GONE);
                }else{
                    tv.setVisibility(View.VISIBLE);
                }
                refreshLayout.autoRefresh();
                break;
            // The third tab shows the works grid, so it selects tag 1.
            case R.id.tab3:
                tag = 1;
                tab3View.setVisibility(View.VISIBLE);
                tab2View.setVisibility(View.GONE);
                tab1View.setVisibility(View.GONE);
                tab3.setTextColor(Color.parseColor("#ffca03"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab1.setTextColor(Color.parseColor("#999999"));
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.GONE);
                listview3.setVisibility(View.VISIBLE);
                if(mData3!=null&&mData3.size()>0){
                    tv.setVisibility(View.GONE);
                }else{
                    tv.setVisibility(View.VISIBLE);
                }
                refreshLayout.autoRefresh();
                break;
            // Booking from the page builds the order from every project selection currently
            // checked, including any made earlier in the popup.
            case R.id.yuyue:
                getData();
                break;
            // Opens the shop page with this profile's shop id and the string "banner" under the
            // "name" key.
            case R.id.shop_layout:
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("id", mBannerDeailBean.getData().getShopid());
                intent.putExtra("name", "banner");
                startActivity(intent);
            default:
                break;
        }
    }
    /*=======================项目数据处理======================*/

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Three sources share this handler: the project list and the popup's grid and list. A
        // project row click stores its position in listview1Id and flips the row's check flag. If
        // the row has second-level entries and ends up checked, the popup opens so a sub-option
        // can be chosen. Unchecking a row leaves its nested flags as they were.
        switch (parent.getId()) {
            case R.id.listview1:
                listview1Id = position;
                if (mData1.get(position).getTwolist() != null && mData1.get(position).getTwolist().size() > 0) {
                    mData1.get(position).setCheck(!mData1.get(position).isCheck());
                    mProjectAdapter.notifyDataSetChanged();
                    if (mData1.get(position).isCheck()) {
                        showProject(position);
                    }
                } else {
                    mData1.get(position).setCheck(!mData1.get(position).isCheck());
                    mProjectAdapter.notifyDataSetChanged();
                }
                break;
            // Grid pick: only the picked second-level entry is marked checked, on both the project
            // row and the grid data, and the popup list is then refilled with that entry's
            // third-level options. listview1Id must still point at the row that opened the popup.
            case R.id.gridview:
                popGridId = position;
                for (int i = 0; i < mData1.get(listview1Id).getTwolist().size(); i++) {
                    if (position == i) {
                        mData1.get(listview1Id).getTwolist().get(i).setIscheck(true);
                    } else {
                        mData1.get(listview1Id).getTwolist().get(i).setIscheck(false);
                    }
                }
                for (int i = 0; i < mProjectGridData.size(); i++) {
                    if (position == i) {
                        mProjectGridData.get(i).setIscheck(true);
                    } else {
                        mProjectGridData.get(i).setIscheck(false);
                    }
                }
                mPopGridAdapter.notifyDataSetChanged();
                // The list is cleared first, so picking an entry that has no third-level options
                // leaves the list empty.
                mProjectListData.clear();
                if (mProjectGridData.get(position).getThreelist() != null && mProjectGridData.get(position).getThreelist().size() > 0) {
                    for (int i = 0; i < mProjectGridData.get(position).getThreelist().size(); i++) {
                        BannerProjectMiddleBean ppp = new BannerProjectMiddleBean();
                        ppp.setId(mProjectGridData.get(position).getThreelist().get(i).getId());
                        ppp.setImgurl(mProjectGridData.get(position).getThreelist().get(i).getImgurl());
                        ppp.setLevel(mProjectGridData.get(position).getThreelist().get(i).getLevel());
                        ppp.setPid(mProjectGridData.get(position).getThreelist().get(i).getPid());
                        ppp.setServerName(mProjectGridData.get(position).getThreelist().get(i).getServerName());
                        ppp.setServerprice(mProjectGridData.get(position).getThreelist().get(i).getServerprice());
                        mProjectListData.add(ppp);
                    }
                }
                mPopListAdapter.notifyDataSetChanged();
                break;
            // List pick: with no grid pick, list positions are second-level indexes, because the
            // no-grid popup lists twolist directly. Otherwise they index the picked grid entry's
            // threelist. In either case the matching bean entry becomes the only checked one at
            // that level.
            case R.id.listview:
                popListId = position;
                if (-1 == popGridId) {
                    for (int i = 0; i < mData1.get(listview1Id).getTwolist().size(); i++) {
                        if (position == i) {
                            mData1.get(listview1Id).getTwolist().get(i).setIscheck(true);
                        } else {
                            mData1.get(listview1Id).getTwolist().get(i).setIscheck(false);
                        }
                    }
                } else {
                    for (int i = 0; i < mData1.get(listview1Id).getTwolist().get(popGridId).getThreelist().size(); i++) {
                        if (position == i) {
                            mData1.get(listview1Id).getTwolist().get(popGridId).getThreelist().get(i).setIscheck(true);
                        } else {
                            mData1.get(listview1Id).getTwolist().get(popGridId).getThreelist().get(i).setIscheck(false);
                        }
                    }
                }
                // On the display rows, the tapped row flips its check and every other row is
                // cleared.
                for (int i = 0; i < mProjectListData.size(); i++) {
                    if (position == i) {
                        mProjectListData.get(i).setCheck(!mProjectListData.get(i).isCheck());
                    } else {
                        mProjectListData.get(i).setCheck(false);
                    }
                }
                mPopListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    /**
     * 弹出项目详细服务
     */
    public void showProject(int pos) {
        // Builds and shows a full-screen popup for the project row at pos; onItemClick opens it
        // only when that row has a non-empty twolist. Both pick positions are reset, and new
        // adapters and lists are made on every open, so earlier popup state is dropped while the
        // check flags on the beans stay.
        popGridId = -1;
        popListId = -1;
        View view = LayoutInflater.from(this).inflate(R.layout.banner_project_detail, null);
        TextView title = view.findViewById(R.id.title);
        NoScrolGridView gridview = view.findViewById(R.id.gridview);
        ListviewForScrollview listview = view.findViewById(R.id.listview);
        if(mData1.get(pos).getServerName()!=null) {
            title.setText(mData1.get(pos).getServerName());
        }else{
            title.setText("");
        }
        mProjectGridData = new ArrayList<>();
        mPopGridAdapter = new ProjectPopAdapter(mProjectGridData);
        gridview.setAdapter(mPopGridAdapter);
        gridview.setOnItemClickListener(this);

        mProjectListData = new ArrayList<>();
        mPopListAdapter = new ProjectPopListAdapter(mProjectListData);
        listview.setAdapter(mPopListAdapter);
        listview.setOnItemClickListener(this);

        // The grid appears only if at least one second-level entry has third-level options;
        // otherwise the second-level entries go straight into the list. For example, Short with
        // two options and Long with none gives a grid of Short and Long, while Short and Long both
        // without options give a two-row list and no grid.
        boolean isTwolist = false;
        for (int i = 0; i < mData1.get(pos).getTwolist().size(); i++) {
            if (mData1.get(pos).getTwolist().get(i).getThreelist() != null && mData1.get(pos).getTwolist().get(i).getThreelist().size() > 0) {
                isTwolist = true;
                break;
            }
        }
        if (isTwolist) {
            gridview.setVisibility(View.VISIBLE);
            mProjectGridData.addAll(mData1.get(pos).getTwolist());
            mPopGridAdapter.notifyDataSetChanged();
        } else {
            gridview.setVisibility(View.GONE);
            for (int i = 0; i < mData1.get(pos).getTwolist().size(); i++) {
                BannerProjectMiddleBean pppp = new BannerProjectMiddleBean();
                pppp.setId(mData1.get(pos).getTwolist().get(i).getId());
                pppp.setImgurl(mData1.get(pos).getTwolist().get(i).getImgurl());
                pppp.setLevel(mData1.get(pos).getTwolist().get(i).getLevel());
                pppp.setPid(mData1.get(pos).getTwolist().get(i).getPid());
                pppp.setServerName(mData1.get(pos).getTwolist().get(i).getServerName());
                pppp.setServerprice(mData1.get(pos).getTwolist().get(i).getServerprice());
                mProjectListData.add(pppp);
            }
            mPopListAdapter.notifyDataSetChanged();
        }

        // Both close targets only dismiss the popup. The booking button dismisses it and then
        // builds the order from all checked rows, not only this popup's row.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                getData();
            }
        });

        // The popup is full screen, focusable and anchored at the bottom of the window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // A blank bitmap as wide as the display becomes the popup background, so the popup has a
        // non-null background drawable.
        Bitmap mBitmap = Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), 150, Bitmap.Config.ARGB_4444);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), mBitmap));
        // With clipping disabled, the popup window may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the order from the checked project rows and opens MakeOrderActivity. Each checked row
     * adds its name to nocontent and contributes exactly one choice. A row with second-level
     * entries uses the first checked entry, and if that entry has options, its first checked
     * option; when none is checked at a level, index 0 is used instead. A row without second-level
     * entries contributes itself. Each choice appends its id and a comma to conId and adds its
     * price to price.
     */
    private void getData() {
        double price = 0;
        String content = "";
        String nocontent = "";
        String conId = "";
        for (int i = 0; i < mData1.size(); i++) {
            if (mData1.get(i).isCheck()) {
                nocontent += mData1.get(i).getServerName() + ",";
                if (mData1.get(i).getTwolist() != null && mData1.get(i).getTwolist().size() > 0) {
                    // Example: for a row Cut with entries Short (options A at 30, B at 40) and
                    // Long, with Short and B checked, the result is content "Cut(Short-B),", conId
                    // of B's id plus ",", price 40 and nocontent "Cut,".
                    content += mData1.get(i).getServerName() + "(";
                    boolean isCheck = false;
                    for (int i1 = 0; i1 < mData1.get(i).getTwolist().size(); i1++) {
                        if (mData1.get(i).getTwolist().get(i1).isIscheck()) {
                            isCheck = true;
                            if (mData1.get(i).getTwolist().get(i1).getThreelist() != null && mData1.get(i).getTwolist().get(i1).getThreelist().size() > 0) {
                                content += mData1.get(i).getTwolist().get(i1).getServerName() + "-";
                                boolean isCheck1 = false;
                                for (int i2 = 0; i2 < mData1.get(i).getTwolist().get(i1).getThreelist().size(); i2++) {
                                    if (mData1.get(i).getTwolist().get(i1).getThreelist().get(i2).isIscheck()) {
                                        isCheck1 = true;
                                        conId += mData1.get(i).getTwolist().get(i1).getThreelist().get(i2).getId() + ",";
                                        price += mData1.get(i).getTwolist().get(i1).getThreelist().get(i2).getServerprice();
                                        content += mData1.get(i).getTwolist().get(i1).getThreelist().get(i2).getServerName() + "),";
                                        break;
                                    }
                                }
                                // No option checked: the first option is used. The enclosing size
                                // check ensures at least one exists.
                                if (!isCheck1) {
                                    conId += mData1.get(i).getTwolist().get(i1).getThreelist().get(0).getId() + ",";
                                    price += mData1.get(i).getTwolist().get(i1).getThreelist().get(0).getServerprice();
                                    content += mData1.get(i).getTwolist().get(i1).getThreelist().get(0).getServerName() + "),";
                                }
                                break;
                            } else {
                                conId += mData1.get(i).getTwolist().get(i1).getId() + ",";
                                price += mData1.get(i).getTwolist().get(i1).getServerprice();
                                content += mData1.get(i).getTwolist().get(i1).getServerName() + "),";
                                break;
                            }
                        }
                    }
                    // No second-level entry checked: entry 0 is used, together with its first
                    // option if it has any options.
                    if (!isCheck) {
                        if (mData1.get(i).getTwolist().get(0).getThreelist() != null && mData1.get(i).getTwolist().get(0).getThreelist().size() > 0) {
                            conId += mData1.get(i).getTwolist().get(0).getThreelist().get(0).getId() + ",";
                            price += mData1.get(i).getTwolist().get(0).getThreelist().get(0).getServerprice();
                            content += mData1.get(i).getTwolist().get(0).getServerName() + "-"
                                    + mData1.get(i).getTwolist().get(0).getThreelist().get(0).getServerName() + "),";
                        } else {
                            conId += mData1.get(i).getTwolist().get(0).getId() + ",";
                            price += mData1.get(i).getTwolist().get(0).getServerprice();
                            content += mData1.get(i).getTwolist().get(0).getServerName() + "),";
                        }
                    }
                } else {
                    // A plain row adds its own id, price and name, ended by a comma rather than a
                    // closing parenthesis.
                    conId += mData1.get(i).getId() + ",";
                    price += mData1.get(i).getServerprice();
                    content += mData1.get(i).getServerName() + ",";
                }
            }
        }
        // The order screen opens only when the total is positive and some content was built. With
        // nothing checked, or only zero-priced choices, the select-project tip is shown instead.
        if (price > 0 && content.length() > 0) {
            LogUtils.e("info", "数据：" + conId + "        价格：" + price + "         内容：" + content);
            Intent intent = new Intent(this, MakeOrderActivity.class);
            intent.putExtra("id", mBannerDeailBean.getData().getId());
            intent.putExtra("content", content);
            intent.putExtra("nocontent", nocontent);
            intent.putExtra("price", price);
            intent.putExtra("sId", conId);
            intent.putExtra("shopId", mBannerDeailBean.getData().getShopid());
            startActivity(intent);
        } else {
            ToastUtil.showToast(getString(R.string.tips_select_project));
        }
    }

    /*====================接口处理========================*/
    @Override
    protected void onResume() {
        // Each return to the screen requests detail, projects, reviews and page 1 of works again.
        // The project and review callbacks keep results only for their own tab, so on the default
        // works tab only detail and works are applied.
        super.onResume();
        new Presenter().bannerDetail(this);
        new Presenter().bannerProject(this);
        new Presenter().koubei(this);
        pageZuoPin = 1;
        new Presenter().bannerWork(this);
        showLoading();
    }

    /**
     * Page of works for the next bannerWork request, as set by initData or onResume.
     */
    @Override
    public int workPageNum() {
        return pageZuoPin;
    }

    /**
     * Profile id taken from the launching intent's "id" extra; 0 if the extra is absent.
     */
    @Override
    public int bannerId() {
        return getIntent().getIntExtra("id", 0);
    }

    /**
     * Applies reviews only on the reviews tab. A non-empty list replaces the current rows; an
     * empty list shows the hint and keeps the old rows. A null bean or data shows the network tip
     * instead.
     */
    @Override
    public void success(KouBeiBean bean) {
        if (tag == 2) {
            dismissLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(bean!=null&&bean.getData()!=null) {
                if (bean.getData().getOrdersCommentList() != null && bean.getData().getOrdersCommentList().size() > 0) {
                    tv.setVisibility(View.GONE);
                    mData2.clear();
                    mData2.addAll(bean.getData().getOrdersCommentList());
                    mPingjiaAdapter.notifyDataSetChanged();
                } else {
                    tv.setVisibility(View.VISIBLE);
                }
            }else{
                ToastUtil.showToast(getString(R.string.net_no));
            }
        }
    }

    /**
     * Returns the opposite of the current follow state: 1 when the flag is 0 (not followed),
     * otherwise 0. It reads mBannerDeailBean directly, relying on the guard in onViewClicked.
     */
    @Override
    public int followType() {
        if(mBannerDeailBean.getData().getBarberIsfollow()==0) {
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * The follow toggle has finished, so detail is fetched again to refresh the follow icon and
     * the follower count.
     */
    @Override
    public void success() {
        dismissLoading();
        new Presenter().bannerDetail(this);
        showLoading();
    }

    /**
     * Applies works only on the works tab, and expects bean and its data to be non-null. Page 1
     * replaces the rows, or shows the empty hint if none came back. Later pages append: with 10
     * rows and 6 new ones, notifyItemRangeInserted(10, 6) is sent, and with no new rows the count
     * is 0.
     */
    @Override
    public void success(MainListBean bean) {
        if (tag == 1) {
            dismissLoading();
            if (pageZuoPin == 1) {
                if (bean.getData().size() > 0) {
                    tv.setVisibility(View.GONE);
                    mData3.clear();
                    mData3.addAll(bean.getData());
                    // The scroll to top is posted rather than run at once, so it happens after the
                    // current work on the main thread, including the list update.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                } else {
                    tv.setVisibility(View.VISIBLE);
                }
                mZuopinAdapter.notifyDataSetChanged();
            } else {
                int len = mData3.size();
                if (bean.getData().size() > 0) {
                    mData3.addAll(bean.getData());
                }
                mZuopinAdapter.notifyItemRangeInserted(len, mData3.size() - len);
            }
            for (int i = 0; i < mData3.size(); i++) {
                LogUtils.e("info", mData3.get(i).getNickname());
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Fills the header and shop card from the profile. Every call replaces mBannerDeailBean, even
     * when data is null; in that case a network tip is shown and the screen closes.
     */
    @Override
    public void success(BannerDeailBean bean) {
        dismissLoading();
        mBannerDeailBean = bean;
        if (bean.getData() != null) {
            if(bean.getData().getBarberimg()!=null&&!"".equals(bean.getData().getBarberimg())){
                Glide.with(this).load(bean.getData().getBarberimg()).into(bannerImg);
            }else{
                // With no photo, the default image depends on the locale: a locale string
                // containing "ko" gets its own variant.
                if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                    bannerImg.setImageResource(R.mipmap.img_default_han);
                } else {
                    bannerImg.setImageResource(R.mipmap.img_default);
                }
            }
            if(bean.getData().getBarbername()!=null){
                bannerName.setText(bean.getData().getBarbername());
            }else{
                bannerName.setText("");
            }
            if(bean.getData().getBarberlike()!=null){
                bannerLike.setText(getString(R.string.txt_be_good) + "  " + bean.getData().getBarberlike());
            }else{
                bannerLike.setText(getString(R.string.txt_be_good) + "  ");
            }
            if(bean.getData().getBarberhonor()!=null){
                bannerLevel.setVisibility(View.VISIBLE);
                bannerLevel.setText(bean.getData().getBarberhonor());
            }else{
                bannerLevel.setVisibility(View.GONE);
            }
            if(bean.getData().getBarbersynopsis()!=null){
                bannerIntrol.setText(bean.getData().getBarbersynopsis());
            }else{
                bannerIntrol.setText("");
            }
            bannerFensi.setText(getString(R.string.txt_fensi)+"  " + bean.getData().getBarberfollowernum());
            orderNumMonth.setText("" + bean.getData().getBarberordermonthnum());
            orderNumAll.setText("" + bean.getData().getBarberorderallnum());
            pingfen.setText("5.0");
            // Follow flag 0 shows the outline icon and any other value the filled one; followType
            // reads the same flag.
            if(bean.getData().getBarberIsfollow()==0){
                titleGuanzhu.setImageResource(R.mipmap.guanzhu_white);
            }else{
                titleGuanzhu.setImageResource(R.mipmap.guanzhu_fill);
            }

            // The shop card and its divider appear only when a shop name is present.
            if(bean.getData().getShopName()!=null){
                shopLayout.setVisibility(View.VISIBLE);
                shopView.setVisibility(View.VISIBLE);
                if(bean.getData().getShopImg()!=null&&!"".equals(bean.getData().getShopImg())){
                    Glide.with(this).load(bean.getData().getShopImg()).into(shopImg);
                }else{
                    shopImg.setImageResource(R.mipmap.list_img);
                }
                if(bean.getData().getShopName()!=null){
                    shopName.setText(bean.getData().getShopName());
                }else{
                    shopName.setText("");
                }
                if(bean.getData().getShopAddress()!=null){
                    shopLocation.setText(bean.getData().getShopAddress());
                }else{
                    shopLocation.setText("");
                }
                // The distance is divided by 1000 and shown with one decimal place, so 1234
                // becomes "1.2km".
                double distance = bean.getData().getShopDistance() / 1000.0;
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String distanceStr = decimalFormat.format(distance);
                shopDistance.setText(distanceStr + "km");
            }else{
                shopLayout.setVisibility(View.GONE);
                shopView.setVisibility(View.GONE);
            }

            // Returns to the top once the header update has been processed.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
            finish();
        }
    }

    /**
     * Applies projects only on the projects tab. A non-empty result replaces the rows with the new
     * beans, so selections follow whatever check state those beans carry. An empty or missing
     * result shows the hint and keeps the old rows.
     */
    @Override
    public void success(BannerProjectBean bean) {
        if (tag == 3) {
            dismissLoading();
            if (bean.getData() != null && bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                mData1.clear();
                mData1.addAll(bean.getData());
                mProjectAdapter.notifyDataSetChanged();
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Shared failure callback: hides the loading indicator and stops both refresh spinners,
     * leaving every list unchanged.
     */
    @Override
    public void falied() {
        dismissLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
