/*
 * Shows one stylist's profile and three tabbed lists (service items, reviews and works) and lets
 * the user pick services and go on to book them. onResume asks Presenter for all four data sets,
 * and each result comes back through an overloaded success callback. The three list callbacks
 * apply their data only when the field tag matches the open tab. Service items nest up to three
 * levels, and the user's choice is stored in check flags on the mData1 beans. The popup from
 * showProject and onItemClick write those flags, and getData reads them to build the order extras
 * for MakeOrderActivity.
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
import butterknife.ButterKnife;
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
 * @Title: 造型师详情
 */
public class BannerDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, BannerDetailView,
        BanerProjectView, BannerWorkView, GuanzhuView, KouBeiView {
    /**
     * ButterKnife injects the views below in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_1_view)
    View tab1View;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab_2_view)
    View tab2View;
    @BindView(R.id.tab_3)
    TextView tab3;
    @BindView(R.id.tab_3_view)
    View tab3View;
    @BindView(R.id.title_guanzhu)
    ImageView titleGuanzhu;
    @BindView(R.id.banner_img)
    CircleImageView bannerImg;
    @BindView(R.id.banner_name)
    TextView bannerName;
    @BindView(R.id.banner_like)
    TextView bannerLike;
    @BindView(R.id.banner_fensi)
    TextView bannerFensi;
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
    @BindView(R.id.shop_view)
    View shopView;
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
    /**
     * listview1 holds service items, listview2 holds reviews and the RecyclerView listview3 holds
     * works; the tab handlers keep exactly one of the three visible.
     */
    @BindView(R.id.listview1)
    ListviewForScrollview listview1;
    @BindView(R.id.listview2)
    ListviewForScrollview listview2;
    @BindView(R.id.listview3)
    RecyclerView listview3;
    /**
     * Empty-state text, shown whenever the list of the open tab has no items.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page counters for reviews and works: a pull-to-refresh sets them to 1 and each load-more
     * adds one before the request is sent.
     */
    private int pagePingjia = 1;
    private int pageZuoPin = 1;
    /**
     * Open tab, 1 to 3; initData branches on it, and the list success callbacks drop results from
     * other tabs.
     */
    private int tag = 1;

    /**
     * Null until success(BannerDeailBean) stores a result; onViewClicked ignores clicks while it
     * or its data is null, so followType and getData can read it without a check.
     */
    private BannerDeailBean mBannerDeailBean;

    /**
     * Top-level service items; their isCheck flags and the ischeck flags in their nested twolist
     * and threelist are the whole booking selection.
     */
    private List<BannerProjectBean.DataBean> mData1;
    private BannerProjectAdapter mProjectAdapter;

    //预约界面-服务类别
    private List<BannerProjectBean.DataBean.TwolistBean> mProjectGridData;
    /**
     * Adapters for the popup grid (second level) and popup list (second or third level);
     * showProject builds new ones each time it opens the popup.
     */
    private ProjectPopAdapter mPopGridAdapter;
    private List<BannerProjectMiddleBean> mProjectListData;
    private ProjectPopListAdapter mPopListAdapter;

    private PopupWindow mPopupWindow;
    /**
     * Index in mData1 of the last tapped service row, which the popup handlers write their
     * selection into; -1 until a row is tapped.
     */
    private int listview1Id = -1;
    /**
     * popGridId is the tapped grid cell and popListId the tapped list row in the open popup; -1
     * means none, and showProject resets both.
     */
    private int popGridId = -1;
    private int popListId = -1;

    //评价列表
    private List<KouBeiBean.DataBean.OrdersCommentListBean> mData2;
    private BannerPingjiaAdapter mPingjiaAdapter;

    //造型师作品列表
    private List<MainListBean.DataBean> mData3;
    private MainListAdapter mZuopinAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so BaseActivity's
        // onCreate already runs against an inflated and bound layout.
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setLeftClick();

        // A pull-down calls initData(true) and a pull-up calls initData(false); both act on
        // whichever tab tag currently names.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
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

        //服务项目
        mData1 = new ArrayList<>();
        // The adapters keep these list instances, and later results are copied into them with
        // clear and addAll, so the lists must never be reassigned.
        mProjectAdapter = new BannerProjectAdapter(mData1);
        listview1.setOnItemClickListener(this);
        listview1.setAdapter(mProjectAdapter);
        // Only the service list starts visible, which matches the initial tag of 1.
        listview2.setVisibility(View.GONE);
        listview3.setVisibility(View.GONE);

        //口碑评价
        mData2 = new ArrayList<>();
        mPingjiaAdapter = new BannerPingjiaAdapter(mData2, this);
        listview2.setAdapter(mPingjiaAdapter);

        //造型师作品
        listview3.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mData3 = new ArrayList<>();
        // The item callback is empty, so tapping a work does nothing on this screen.
        mZuopinAdapter = new MainListAdapter(mData3, this, new ClickCallBack() {
            @Override
            public void click(int position) {

            }
        });
        listview3.setAdapter(mZuopinAdapter);
    }

    //初始化数据
    private void initData(boolean reflush) {
        switch (tag) {
            case 1://服务项目
                new Presenter().bannerProject(this);
                break;
            case 2://口碑评价
                if (reflush) pagePingjia = 1;
                else pagePingjia++;
                new Presenter().koubei(this);
                break;
            case 3://造型师作品
                if (reflush) pageZuoPin = 1;
                else pageZuoPin++;
                new Presenter().bannerWork(this);
                break;
        }
    }

    /**
     * Handles clicks on the header views; every branch needs the loaded stylist detail, hence the
     * early return below.
     */
    @OnClick({2131297198, 2131297056, 2131297054, 2131296954, 2131297018, 2131297019, 2131297020})
    public void onViewClicked(View view) {
        if (mBannerDeailBean == null || mBannerDeailBean.getData() == null) return;

        switch (view.getId()) {
            case R.id.shop_layout://跳转到门店详情
                // Opens the stylist's shop, passing its shop id and the marker "banner" as the
                // name extra.
                Intent it = new Intent(this, ShopDetailActivity.class);
                it.putExtra("id", mBannerDeailBean.getData().getShopid());
                it.putExtra("name", "banner");
                startActivity(it);
                break;
            case R.id.tab1://服务项目
                // Each tab branch sets tag first, then swaps the highlight and list, sets the
                // empty text from the cached list, and calls autoRefresh. autoRefresh fires the
                // refresh listener and so initData(true), which must already see the new tag.
                tag = 1;
                tab1View.setVisibility(View.VISIBLE);
                tab2View.setVisibility(View.GONE);
                tab3View.setVisibility(View.GONE);
                tab1.setTextColor(Color.parseColor("#ffca03"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab3.setTextColor(Color.parseColor("#999999"));
                listview1.setVisibility(View.VISIBLE);
                listview2.setVisibility(View.GONE);
                listview3.setVisibility(View.GONE);
                if (mData1 != null && mData1.size() > 0) tv.setVisibility(View.GONE);
                else tv.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.tab2://口碑评价
                tag = 2;
                tab1View.setVisibility(View.GONE);
                tab2View.setVisibility(View.VISIBLE);
                tab3View.setVisibility(View.GONE);
                tab1.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#ffca03"));
                tab3.setTextColor(Color.parseColor("#999999"));
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                listview3.setVisibility(View.GONE);
                if (mData2 != null && mData2.size() > 0) tv.setVisibility(View.GONE);
                else tv.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.tab3://造型师作品
                tag = 3;
                tab1View.setVisibility(View.GONE);
                tab2View.setVisibility(View.GONE);
                tab3View.setVisibility(View.VISIBLE);
                tab1.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab3.setTextColor(Color.parseColor("#ffca03"));
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.GONE);
                listview3.setVisibility(View.VISIBLE);
                if (mData3 != null && mData3.size() > 0) tv.setVisibility(View.GONE);
                else tv.setVisibility(View.VISIBLE);
                refreshLayout.autoRefresh();
                break;
            case R.id.yuyue://预约
                // Books straight away with whatever is currently checked in mData1.
                getData();
                break;
            case R.id.title_guanzhu://关注/取消
                // Toggles follow; the presenter reads followType for the direction, and success()
                // then reloads the detail to update the icon and follower count.
                new Presenter().guanzhu(this);
                showLoading();
                break;
        }
    }

    //预约-确认
    private void getData() {
        // Turns the check flags into order extras. nocontent collects the names of the checked top
        // items, sId collects the chosen leaf ids, sName collects readable names and price sums
        // the chosen leaf prices. Each entry ends with a comma, and nothing is trimmed.
        String sId = "";
        String sName = "";
        String nocontent = "";
        double price = 0.0;
        for (int i = 0; i < mData1.size(); ++i) {
            // Unchecked top items add nothing at all, whatever their sub-items are flagged as.
            if (mData1.get(i).isCheck()) {
                nocontent += (mData1.get(i).getServerName() + ",");
                //二级无数据
                if (mData1.get(i).getTwolist() == null || mData1.get(i).getTwolist().size() <= 0) {
                    sId += (mData1.get(i).getId() + ",");
                    price += mData1.get(i).getServerprice();
                    sName += (mData1.get(i).getServerName() + ",");
                    continue;
                }

                // For nested items sName gets the form "Top(Second)," or "Top(Second-Third),", so
                // this opening bracket is closed by whichever leaf is appended below.
                sName += (mData1.get(i).getServerName() + "(");

                //二级有数据
                boolean flag = false;
                // Only the first checked second-level item counts, because of the break once it is
                // handled.
                for (int j = 0; j < mData1.get(i).getTwolist().size(); ++j) {
                    //二级选中
                    if (mData1.get(i).getTwolist().get(j).isIscheck()) {
                        //二级只有一层数据
                        if (mData1.get(i).getTwolist().get(j).getThreelist() == null || mData1.get(i).getTwolist().get(j).
                                getThreelist().size() <= 0) {
                            sId += (mData1.get(i).getTwolist().get(j).getId() + ",");
                            price += mData1.get(i).getTwolist().get(j).getServerprice();
                            sName += (mData1.get(i).getTwolist().get(j).getServerName() + "),");
                            flag = true;
                            break;
                        }

                        sName += (mData1.get(i).getTwolist().get(j).getServerName() + "-");
                        //二级有三层数据
                        boolean flag1 = false;
                        // The first checked third-level item is the leaf; later checked ones are
                        // skipped.
                        for (int k = 0; k < mData1.get(i).getTwolist().get(j).getThreelist().size(); ++k) {
                            if (mData1.get(i).getTwolist().get(j).getThreelist().get(k).isIscheck()) {
                                sId += (mData1.get(i).getTwolist().get(j).getThreelist().get(k).getId() + ",");
                                price += mData1.get(i).getTwolist().get(j).getThreelist().get(k).getServerprice();
                                sName += (mData1.get(i).getTwolist().get(j).getThreelist().get(k).getServerName() + "),");
                                flag1 = true;
                                break;
                            }
                        }
                        //三层都未选中，则将三层中的0位置的数据加入
                        if (!flag1) {
                            sId += (mData1.get(i).getTwolist().get(j).getThreelist().get(0).getId() + ",");
                            price += mData1.get(i).getTwolist().get(j).getThreelist().get(0).getServerprice();
                            sName += (mData1.get(i).getTwolist().get(j).getThreelist().get(0).getServerName() + "),");
                        }
                        flag = true;
                        break;
                    }
                }

                //二级都未选中
                if (!flag) {
                    //二级有三层数据，选中二级0位置和三级0位置的数据
                    if (mData1.get(i).getTwolist().get(0).getThreelist() != null && mData1.get(i).getTwolist().get(0).
                            getThreelist().size() > 0) {
                        sId += (mData1.get(i).getTwolist().get(0).getThreelist().get(0).getId() + ",");
                        price += mData1.get(i).getTwolist().get(0).getThreelist().get(0).getServerprice();
                        sName += (mData1.get(i).getTwolist().get(0).getServerName() + "-");
                        sName += (mData1.get(i).getTwolist().get(0).getThreelist().get(0).getServerName() + "),");
                    }
                    //三层无数据，选中二级0位置的数据
                    else {
                        sId += (mData1.get(i).getTwolist().get(0).getId() + ",");
                        price += mData1.get(i).getTwolist().get(0).getServerprice();
                        sName += (mData1.get(i).getTwolist().get(0).getServerName() + "),");
                    }
                }
            }
        }
        //有选中的服务项目且价格大于0，则跳转
        if (price > 0 && sName.length() > 0) {
            Intent it = new Intent(this, MakeOrderActivity.class);
            // The stylist id and shop id come from the loaded detail, not from the launching
            // intent.
            it.putExtra("id", mBannerDeailBean.getData().getId());
            it.putExtra("content", sName);
            it.putExtra("nocontent", nocontent);
            it.putExtra("price", price);
            it.putExtra("sId", sId);
            it.putExtra("shopId", mBannerDeailBean.getData().getShopid());
            startActivity(it);
        } else ToastUtil.showToast(getString(R.string.tips_select_project));
    }

    //预约-显示pop
    public void showProject(int position) {
        popGridId = -1;
        popListId = -1;
        View popView = LayoutInflater.from(this).inflate(R.layout.banner_project_detail, null);
        TextView title = (TextView) popView.findViewById(R.id.title);
        NoScrolGridView gridView = (NoScrolGridView) popView.findViewById(R.id.gridview);
        ListviewForScrollview listView = (ListviewForScrollview) popView.findViewById(R.id.listview);
        if (mData1.get(position).getServerName() != null) title.setText(mData1.get(position).getServerName());
        else title.setText("");

        // New data lists and adapters are built on every open, so the popup holds no state left
        // over from an earlier item.
        mProjectGridData = new ArrayList<>();
        mPopGridAdapter = new ProjectPopAdapter(mProjectGridData);
        gridView.setAdapter(mPopGridAdapter);
        gridView.setOnItemClickListener(this);

        mProjectListData = new ArrayList<>();
        mPopListAdapter = new ProjectPopListAdapter(mProjectListData);
        listView.setAdapter(mPopListAdapter);
        listView.setOnItemClickListener(this);

        //二级中是否有三级数据
        boolean flag = false;
        // The grid is used only if at least one second-level item has a third level.
        for (int i = 0; i < mData1.get(position).getTwolist().size(); ++i) {
            if (mData1.get(position).getTwolist().get(i).getThreelist() != null && mData1.get(position).getTwolist().
                    get(i).getThreelist().size() > 0) {
                flag = true;
                break;
            }
        }
        if (flag) {
            gridView.setVisibility(View.VISIBLE);
            // In the grid case the second-level beans of mData1 are added themselves, so their
            // flags are shared; the list below stays empty until a grid cell is tapped.
            mProjectGridData.addAll(mData1.get(position).getTwolist());
            mPopGridAdapter.notifyDataSetChanged();
        } else {
            // With no third level anywhere, the second-level items are copied into
            // BannerProjectMiddleBean rows. The flags on these copies are separate, so onItemClick
            // writes each choice back into mData1 by index.
            gridView.setVisibility(View.GONE);
            for (int i = 0; i < mData1.get(position).getTwolist().size(); ++i) {
                BannerProjectMiddleBean item = new BannerProjectMiddleBean();
                item.setId(mData1.get(position).getTwolist().get(i).getId());
                item.setImgurl(mData1.get(position).getTwolist().get(i).getImgurl());
                item.setLevel(mData1.get(position).getTwolist().get(i).getLevel());
                item.setPid(mData1.get(position).getTwolist().get(i).getPid());
                item.setServerName(mData1.get(position).getTwolist().get(i).getServerName());
                item.setServerprice(mData1.get(position).getTwolist().get(i).getServerprice());
                mProjectListData.add(item);
            }
            mPopListAdapter.notifyDataSetChanged();
        }

        // The close button and the close_view area both only dismiss the popup; the flags set so
        // far stay in mData1.
        popView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        popView.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Books from the popup: it dismisses first, then builds the order from the flags set so
        // far.
        popView.findViewById(R.id.yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                getData();
            }
        });
        // A full-screen, focusable popup anchored at the bottom of the window; the bitmap
        // background is screen-wide and 150 pixels high, and setClippingEnabled(false) lets the
        // popup extend past the screen edges.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        Bitmap bitmap = Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), 150,
                Bitmap.Config.ARGB_4444);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.listview1:
                // The row index is recorded before the popup can open, so the grid and list taps
                // know which item to update.
                listview1Id = position;
                if (mData1.get(position).getTwolist() == null || mData1.get(position).getTwolist().size() <= 0) {
                    mData1.get(position).setCheck(!mData1.get(position).isCheck());
                    mProjectAdapter.notifyDataSetChanged();
                } else {
                    // Toggles the row. The popup opens only when the row becomes checked;
                    // unchecking leaves the flags of its sub-items as they were.
                    mData1.get(position).setCheck(!mData1.get(position).isCheck());
                    mProjectAdapter.notifyDataSetChanged();
                    if (mData1.get(position).isCheck()) showProject(position);
                }
                break;
            case R.id.gridview:
                // A grid tap marks only the tapped second-level item as checked, both in mData1
                // and in the grid copy, so it acts like a radio button.
                popGridId = position;
                //同步二级选中状态
                for (int i = 0; i < mData1.get(listview1Id).getTwolist().size(); ++i) {
                    if (position == i) mData1.get(listview1Id).getTwolist().get(i).setIscheck(true);
                    else mData1.get(listview1Id).getTwolist().get(i).setIscheck(false);
                }
                for (int i = 0; i < mProjectGridData.size(); ++i) {
                    if (position == i) mProjectGridData.get(i).setIscheck(true);
                    else mProjectGridData.get(i).setIscheck(false);
                }
                mPopGridAdapter.notifyDataSetChanged();
                // The list is rebuilt from the chosen cell's third level, or left empty when that
                // cell has no third level.
                mProjectListData.clear();
                //二级选中有无数据
                if (mProjectGridData.get(position).getThreelist() != null && mProjectGridData.get(position).getThreelist().
                        size() > 0) {
                    for (int i = 0; i < mProjectGridData.get(position).getThreelist().size(); ++i) {
                        BannerProjectMiddleBean item = new BannerProjectMiddleBean();
                        item.setId(mProjectGridData.get(position).getThreelist().get(i).getId());
                        item.setImgurl(mProjectGridData.get(position).getThreelist().get(i).getImgurl());
                        item.setLevel(mProjectGridData.get(position).getThreelist().get(i).getLevel());
                        item.setPid(mProjectGridData.get(position).getThreelist().get(i).getPid());
                        item.setServerName(mProjectGridData.get(position).getThreelist().get(i).getServerName());
                        item.setServerprice(mProjectGridData.get(position).getThreelist().get(i).getServerprice());
                        mProjectListData.add(item);
                    }
                }
                mPopListAdapter.notifyDataSetChanged();
                break;
            case R.id.listview:
                // If no grid cell was picked, the list rows are second-level items, so the tap is
                // written into twolist; otherwise it goes into the threelist of the picked grid
                // cell.
                popListId = position;
                if (-1 == popGridId) {
                    //同步二级选中状态
                    for (int i = 0; i < mData1.get(listview1Id).getTwolist().size(); ++i) {
                        if (position == i) mData1.get(listview1Id).getTwolist().get(i).setIscheck(true);
                        else mData1.get(listview1Id).getTwolist().get(i).setIscheck(false);
                    }
                } else {
                    //同步三级选中状态
                    for (int i = 0; i < mData1.get(listview1Id).getTwolist().get(popGridId).getThreelist().size(); ++i) {
                        if (position == i) mData1.get(listview1Id).getTwolist().get(popGridId).getThreelist().get(i).setIscheck(true);
                        else mData1.get(listview1Id).getTwolist().get(popGridId).getThreelist().get(i).setIscheck(false);
                    }
                }
                //同步弹窗列表选中状态
                for (int i = 0; i < mProjectListData.size(); ++i) {
                    if (position == i) mProjectListData.get(i).setCheck(!mProjectListData.get(i).isCheck());
                    else mProjectListData.get(i).setCheck(false);
                }
                mPopListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the screen, such as coming back from the order or shop screen, reloads
        // all four data sets. Works go back to page 1 so their success callback replaces the list
        // instead of appending to it.
        new Presenter().bannerDetail(this);
        new Presenter().bannerProject(this);
        new Presenter().koubei(this);
        pageZuoPin = 1;
        new Presenter().bannerWork(this);
        // One loading indicator covers all four requests; the detail callback always dismisses it,
        // while the list callbacks dismiss it only for their own tab.
        showLoading();
    }

    @Override
    public int workPageNum() {
        // Read by the presenter as the page to request for works.
        return pageZuoPin;
    }

    @Override
    public int bannerId() {
        // The stylist id the screen was launched with; 0 if the intent has no "id" extra.
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void success(KouBeiBean kouBeiBean) {
        // Applied only while the reviews tab is open. A non-empty result replaces the whole list;
        // an empty comment list shows the empty text and leaves the old items in place.
        if (tag == 2) {
            dismissLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (kouBeiBean != null && kouBeiBean.getData() != null) {
                if (kouBeiBean.getData().getOrdersCommentList() == null || kouBeiBean.getData().getOrdersCommentList().size() <= 0)
                    tv.setVisibility(View.VISIBLE);
                else {
                    tv.setVisibility(View.GONE);

                    mData2.clear();
                    mData2.addAll(kouBeiBean.getData().getOrdersCommentList());
                    mPingjiaAdapter.notifyDataSetChanged();
                }
            } else ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public int followType() {
        // Maps the current follow flag to the requested action: getBarberIsfollow 0 (not followed)
        // gives 1, any other value gives 0.
        if (mBannerDeailBean.getData().getBarberIsfollow() == 0) return 1;
        else return 0;
    }

    @Override
    public void success() {
        dismissLoading();

        new Presenter().bannerDetail(this);
        showLoading();
    }

    @Override
    public void success(MainListBean mainListBean) {
        if (tag == 3) {
            dismissLoading();
            // Page 1 replaces the list, and the scroll to the top is posted so it runs after the
            // new content has been laid out.
            if (pageZuoPin == 1) {
                mData3.clear();
                if (mainListBean.getData().size() > 0) {
                    tv.setVisibility(View.GONE);
                    mData3.addAll(mainListBean.getData());
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                } else tv.setVisibility(View.VISIBLE);

                mZuopinAdapter.notifyDataSetChanged();
            } else {
                // Later pages are appended, and only the inserted range is announced. For example,
                // 10 items plus a page of 10 notifies the range starting at 10 with a count of 10;
                // an empty page notifies a count of 0.
                int stratIndex = mData3.size();
                if (mainListBean.getData().size() > 0) {
                    mData3.addAll(mainListBean.getData());
                }
                mZuopinAdapter.notifyItemRangeInserted(stratIndex, mData3.size() - stratIndex);
            }
            // Logs the nickname of every loaded work at error level.
            for (int i = 0; i < mData3.size(); ++i) LogUtils.e("info", mData3.get(i).getNickname());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void success(BannerDeailBean bannerDeailBean) {
        dismissLoading();

        // The bean is stored before the null check, so a result with null data still replaces the
        // previous detail even as the screen finishes.
        mBannerDeailBean = bannerDeailBean;
        if (bannerDeailBean.getData() != null) {
            if (bannerDeailBean.getData().getBarberimg() == null || "".equals(bannerDeailBean.getData().getBarberimg())) {
                // With no avatar URL, a separate default image is used when the default locale
                // string contains "ko".
                if (Locale.getDefault().toString().toLowerCase().contains("ko"))
                    bannerImg.setImageResource(R.mipmap.img_default_han);
                else bannerImg.setImageResource(R.mipmap.img_default);
            } else
                Glide.with(this).load(bannerDeailBean.getData().getBarberimg()).into(bannerImg);

            if (bannerDeailBean.getData().getBarbername() != null)
                bannerName.setText(bannerDeailBean.getData().getBarbername());
            else bannerName.setText("");

            if (bannerDeailBean.getData().getBarberlike() != null)
                bannerLike.setText(getString(R.string.txt_be_good) + "  " + bannerDeailBean.getData().getBarberlike());
            else bannerLike.setText(getString(R.string.txt_be_good) + "  ");

            if (bannerDeailBean.getData().getBarberhonor() != null) {
                bannerLevel.setVisibility(View.VISIBLE);
                bannerLevel.setText(bannerDeailBean.getData().getBarberhonor());
            } else bannerLevel.setVisibility(View.GONE);

            if (bannerDeailBean.getData().getBarbersynopsis() != null)
                bannerIntrol.setText(bannerDeailBean.getData().getBarbersynopsis());
            else bannerIntrol.setText("");

            bannerFensi.setText(getString(R.string.txt_fensi) + "  " + bannerDeailBean.getData().getBarberfollowernum());

            orderNumMonth.setText(bannerDeailBean.getData().getBarberordermonthnum() + "");
            orderNumAll.setText(bannerDeailBean.getData().getBarberorderallnum() + "");
            pingfen.setText("5.0");

            // A follow flag of 0 shows the outline icon, and any other value shows the filled one.
            if (bannerDeailBean.getData().getBarberIsfollow() == 0)
                titleGuanzhu.setImageResource(R.mipmap.guanzhu_white);
            else titleGuanzhu.setImageResource(R.mipmap.guanzhu_fill);

            // The shop block appears only when the detail has a shop name; otherwise both the shop
            // row and its divider are hidden.
            if (bannerDeailBean.getData().getShopName() != null) {
                shopLayout.setVisibility(View.VISIBLE);
                shopView.setVisibility(View.VISIBLE);

                if (bannerDeailBean.getData().getShopImg() == null || "".equals(bannerDeailBean.getData().getShopImg()))
                    shopImg.setImageResource(R.mipmap.list_img);
                else
                    Glide.with(this).load(bannerDeailBean.getData().getShopImg()).into(shopImg);

                if (bannerDeailBean.getData().getShopName() != null)
                    shopName.setText(bannerDeailBean.getData().getShopName());
                else shopName.setText("");

                if (bannerDeailBean.getData().getShopAddress() != null)
                    shopLocation.setText(bannerDeailBean.getData().getShopAddress());
                else shopLocation.setText("");

                // Distance is divided by 1000 and shown with one decimal, so 1234 becomes "1.2km".
                double juli = bannerDeailBean.getData().getShopDistance() / 1000.0;
                DecimalFormat df = new DecimalFormat("0.0");
                shopDistance.setText(df.format(juli) + "km");
            } else {
                shopLayout.setVisibility(View.GONE);
                shopView.setVisibility(View.GONE);
            }

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
            BannerDetailActivity.this.finish();
        }
    }

    @Override
    public void success(BannerProjectBean bannerProjectBean) {
        // Applied only while the services tab is open. A non-empty result replaces mData1 with new
        // beans, which drops any selection made before, for example when onResume reloads after
        // returning to the screen.
        if (tag == 1) {
            dismissLoading();

            if (bannerProjectBean.getData() != null && bannerProjectBean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                mData1.clear();
                mData1.addAll(bannerProjectBean.getData());
                mProjectAdapter.notifyDataSetChanged();
            } else tv.setVisibility(View.VISIBLE);

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void falied() {
        dismissLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
