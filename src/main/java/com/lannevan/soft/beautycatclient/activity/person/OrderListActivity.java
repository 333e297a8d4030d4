/*
 * Shows the user's orders under four tabs picked by mStatus: the latest pending order as a detail
 * panel with action buttons (1), all orders (0), after-sale orders (2) and hospital orders (3).
 * Loads start in onResume and on each pull-to-refresh or load-more, which set mPage and call
 * initData; initData hands this activity to a new Presenter as its view, which exposes the tab
 * through type() and the page through page(). Results come back in success(String) for tabs 0 to
 * 2, in success(HospitalOrderListBean) for tab 3, and failures in falied(). In tab 1 the parsed
 * order is kept in mNewBean, which fills the panel and drives the button handlers in
 * onViewClicked: pay, cancel, confirm, evaluate, reorder, open a map or dial the barber phone once
 * CALL_PHONE is granted.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.main.MakeOrderActivity;
import com.lannevan.soft.beautycatclient.activity.main.PayActivity;
import com.lannevan.soft.beautycatclient.adapter.OrderListAdapter;
import com.lannevan.soft.beautycatclient.adapter.OrderListYimeiAdapter;
import com.lannevan.soft.beautycatclient.bean.HospitalOrderListBean;
import com.lannevan.soft.beautycatclient.bean.OrderListBean;
import com.lannevan.soft.beautycatclient.bean.OrderNewBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalOrderListView;
import com.lannevan.soft.beautycatclient.pview.OrderCancleView;
import com.lannevan.soft.beautycatclient.pview.OrderListView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description：我的订单界面
 */
public class OrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OrderListView, OrderCancleView,HospitalOrderListView {
    /**
     * ButterKnife binds these views in onCreate; orderTv is the empty-state text, shown when a
     * load returns no pending order or no rows.
     */
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_listview)
    ListView orderListview;
    @BindView(R.id.order_refreshLayout)
    SmartRefreshLayout orderRefreshLayout;
    /**
     * The dtl views make up the single-order panel inside detailLayout, which success(String)
     * fills only while mStatus is 1.
     */
    @BindView(R.id.dtl_title_name)
    TextView dtlTitleName;
    @BindView(R.id.dtl_state)
    TextView dtlState;
    @BindView(R.id.dtl_img)
    CircleImageView dtlImg;
    @BindView(R.id.dtl_project)
    TextView dtlProject;
    @BindView(R.id.dtl_phone)
    TextView dtlPhone;
    @BindView(R.id.dtl_time)
    TextView dtlTime;
    @BindView(R.id.dtl_beizhu)
    TextView dtlBeizhu;
    @BindView(R.id.dtl_order_time)
    TextView dtlOrderTime;
    @BindView(R.id.dtl_service)
    TextView dtlService;
    @BindView(R.id.dtl_counp)
    TextView dtlCounp;
    @BindView(R.id.dtl_price)
    TextView dtlPrice;
    @BindView(R.id.dtl_order_id)
    TextView dtlOrderId;
    @BindView(R.id.dtl_shop_name)
    TextView dtlShopName;
    @BindView(R.id.dtl_shop_address)
    TextView dtlShopAddress;
    /**
     * Three action rows; success(String) sets their visibility and labels from the order status,
     * and onViewClicked reads the same status to decide what a click does, so the two switches
     * must stay in step.
     */
    @BindView(R.id.agin_layout)
    LinearLayout aginLayout;
    @BindView(R.id.dtl_agin)
    TextView dtlAgin;
    @BindView(R.id.tuidan_layout)
    LinearLayout tuidanLayout;
    @BindView(R.id.dtl_tuidan)
    TextView dtlTuidan;
    @BindView(R.id.pingjia_layout)
    LinearLayout pingjiaLayout;
    @BindView(R.id.dtl_pingjia)
    TextView dtlPingjia;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    /**
     * listLayout holds both list views; the handlers keep at most one of orderListview and
     * orderListviewYimei visible.
     */
    @BindView(R.id.list)
    RelativeLayout listLayout;
    /**
     * Tab labels; the chosen tab is drawn in the highlight colour and the other three in grey.
     */
    @BindView(R.id.order_wait_txt)
    TextView orderWaitTxt;
    @BindView(R.id.order_all_txt)
    TextView orderAllTxt;
    @BindView(R.id.order_after_txt)
    TextView orderAfterTxt;
    @BindView(R.id.order_yimei_txt)
    TextView orderYimeiTxt;
    @BindView(R.id.order_listview_yimei)
    ListView orderListviewYimei;
    /**
     * One-based page for the lists: a refresh and onResume reset it to 1, load-more adds one, and
     * falied() steps it back so a failed page is asked for again.
     */
    private int mPage = 1;
    /**
     * Starts at 1, so the first load after opening the screen fills the single-order panel rather
     * than a list.
     */
    private int mStatus = 1;//0全部，1待服务（展示详情），2售后，3医美
    /**
     * Rows for tabs 0 and 2; page 1 replaces them, later pages append, and mAdapter is notified
     * after each change.
     */
    private List<OrderListBean.DataBean> mList;
    /**
     * Rows for tab 3, maintained the same way through mYimeiAdapter.
     */
    private List<HospitalOrderListBean.DataBean> mListYimei;
    private OrderListAdapter mAdapter;
    private OrderListYimeiAdapter mYimeiAdapter;
    /**
     * Underline bars below the tabs; only the chosen tab's bar is visible.
     */
    @BindView(R.id.order_wait_view)
    View orderWaitView;
    @BindView(R.id.order_all_view)
    View orderAllView;
    @BindView(R.id.order_after_view)
    View orderAfterView;
    @BindView(R.id.order_yimei_view)
    View orderYimeiView;
    /**
     * Latest order parsed in tab 1; null until that first load succeeds, which is why
     * onViewClicked refuses the order buttons while it is null.
     */
    private OrderNewBean mNewBean;

    /**
     * Views are bound before super.onCreate runs, and initView needs them bound because it wires
     * the refresh layout and both list views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Sets the title bar, wires refresh and load-more, and creates both lists with their adapters;
     * no load starts here, as onResume makes the first one.
     */
    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.order));

        orderRefreshLayout.setEnableRefresh(true);
        orderRefreshLayout.setEnableLoadMore(true);
        orderRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always reloads from page 1 with whatever tab mStatus holds at that
                // moment.
                mPage = 1;
                initData();
            }
        });
        orderRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page moves up before the request; if it fails, falied() moves it back, e.g.
                // page 2 fails and mPage returns to 1.
                mPage++;
                initData();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new OrderListAdapter(mList, this);
        orderListview.setAdapter(mAdapter);
        orderListview.setOnItemClickListener(this);
        //医美
        mListYimei=new ArrayList<>();
        mYimeiAdapter=new OrderListYimeiAdapter(mListYimei,this);
        orderListviewYimei.setAdapter(mYimeiAdapter);
        // The hospital list stays hidden until tab 3 is chosen.
        orderListviewYimei.setVisibility(View.GONE);
        orderListviewYimei.setOnItemClickListener(this);
    }

    /**
     * Tab 3 goes to the hospital endpoint and answers in success(HospitalOrderListBean); every
     * other tab, including 1, goes to orderList and answers in success(String).
     */
    private void initData() {
        if(3==mStatus){
            Presenter presenter = new Presenter();
            presenter.hospitalOrderList(this);
        }else{
            Presenter presenter = new Presenter();
            presenter.orderList(this);
        }
    }

    /**
     * Passes this activity as the cancel view, so the order id comes from ordersid(), which reads
     * mNewBean, and the result arrives in success() or falied().
     */
    private void orderCancle() {
        Presenter presenter = new Presenter();
        presenter.orderCancle(this);
        showLoading();
    }

    /**
     * Confirming uses its own anonymous view so its success toast differs from the cancel one; the
     * id is captured as a final parameter instead of read from mNewBean.
     */
    private void orderConfirm(final int id) {
        Presenter presenter = new Presenter();
        presenter.orderQueren(new OrderCancleView() {
            @Override
            public int ordersid() {
                return id;
            }

            @Override
            public void success() {
                dismissLoading();
                ToastUtil.showToast(getString(R.string.success_service));
                orderRefreshLayout.autoRefresh();
            }

            @Override
            public void falied() {
                dismissLoading();
            }
        });
        showLoading();
    }

    /**
     * One handler for the four tabs and the panel buttons; each tab sets mStatus before
     * autoRefresh, so the reload it starts already queries the new tab.
     */
    @OnClick({R.id.order_layout_wait, R.id.order_layout_all, R.id.order_layout_after, R.id.dtl_shop_to_map,
            R.id.dtl_agin, R.id.dtl_tuidan, R.id.dtl_pingjia, R.id.dtl_shop_call,R.id.order_layout_yimei})
    public void onViewClicked(View view) {
        // The order buttons need the loaded order; the tabs don't.
        if (mNewBean == null && view.getId() != R.id.order_layout_wait && view.getId() != R.id.order_layout_all
                && view.getId() != R.id.order_layout_after && view.getId() != R.id.order_layout_yimei) {
            ToastUtil.showToast(getString(R.string.net_no));
            return;
        }
        switch (view.getId()) {
            case R.id.order_layout_wait://待服务
                // Tab 1 shows the detail panel in place of the list; success(String) later decides
                // between the panel and the empty text.
                orderTv.setVisibility(View.GONE);
                mStatus = 1;
                orderWaitTxt.setTextColor(Color.parseColor("#ffca03"));
                orderAllTxt.setTextColor(Color.parseColor("#999999"));
                orderAfterTxt.setTextColor(Color.parseColor("#999999"));
                orderYimeiTxt.setTextColor(Color.parseColor("#999999"));
                orderWaitView.setVisibility(View.VISIBLE);
                orderAllView.setVisibility(View.GONE);
                orderAfterView.setVisibility(View.GONE);
                orderYimeiView.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                // autoRefresh fires the refresh listener, which resets mPage to 1 and calls
                // initData.
                orderRefreshLayout.autoRefresh();
                orderListview.setVisibility(View.VISIBLE);
                orderListviewYimei.setVisibility(View.GONE);
                break;
            case R.id.order_layout_all://全部
                orderTv.setVisibility(View.GONE);
                // Tabs 0 and 2 share orderListview and mList; only mStatus, returned by type(),
                // tells the two queries apart.
                mStatus = 0;
                orderWaitTxt.setTextColor(Color.parseColor("#999999"));
                orderAllTxt.setTextColor(Color.parseColor("#ffca03"));
                orderAfterTxt.setTextColor(Color.parseColor("#999999"));
                orderYimeiTxt.setTextColor(Color.parseColor("#999999"));
                orderWaitView.setVisibility(View.GONE);
                orderAllView.setVisibility(View.VISIBLE);
                orderAfterView.setVisibility(View.GONE);
                orderYimeiView.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                orderRefreshLayout.autoRefresh();
                orderListview.setVisibility(View.VISIBLE);
                orderListviewYimei.setVisibility(View.GONE);
                break;
            case R.id.order_layout_after://售后
                orderTv.setVisibility(View.GONE);
                mStatus = 2;
                orderWaitTxt.setTextColor(Color.parseColor("#999999"));
                orderAllTxt.setTextColor(Color.parseColor("#999999"));
                orderAfterTxt.setTextColor(Color.parseColor("#ffca03"));
                orderYimeiTxt.setTextColor(Color.parseColor("#999999"));
                orderWaitView.setVisibility(View.GONE);
                orderAllView.setVisibility(View.GONE);
                orderAfterView.setVisibility(View.VISIBLE);
                orderYimeiView.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                orderRefreshLayout.autoRefresh();
                orderListview.setVisibility(View.VISIBLE);
                orderListviewYimei.setVisibility(View.GONE);
                break;
            case R.id.order_layout_yimei://医美
                orderTv.setVisibility(View.GONE);
                mStatus = 3;
                orderWaitTxt.setTextColor(Color.parseColor("#999999"));
                orderAllTxt.setTextColor(Color.parseColor("#999999"));
                orderAfterTxt.setTextColor(Color.parseColor("#999999"));
                orderYimeiTxt.setTextColor(Color.parseColor("#ffca03"));
                orderWaitView.setVisibility(View.GONE);
                orderAllView.setVisibility(View.GONE);
                orderAfterView.setVisibility(View.GONE);
                orderYimeiView.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                orderRefreshLayout.autoRefresh();

                // Tab 3 swaps in the hospital list; success(String) hides that list again if a
                // reply for another tab comes in later.
                orderListview.setVisibility(View.GONE);
                orderListviewYimei.setVisibility(View.VISIBLE);
                break;
            case R.id.dtl_shop_to_map://店铺地址
                // Opens the map for the shop's coordinates and name.
                appNote(mNewBean.getData().getShoplatitude(), mNewBean.getData().getShoplongitude(),
                        mNewBean.getData().getShopName());
                break;
            case R.id.dtl_pingjia:
                // This button means confirm service in status 1 and evaluate in status 2, matching
                // the labels set in success(String); any other status does nothing.
                if (1 == mNewBean.getData().getOrdersStatus()) {//确认服务
                    orderConfirm(mNewBean.getData().getOrdersId());
                } else if (2 == mNewBean.getData().getOrdersStatus()) {
                    if (mNewBean != null) {
                        Intent intent = new Intent(this, OrderPingjiaActivity.class);
                        intent.putExtra("id", mNewBean.getData().getOrdersId());
                        intent.putExtra("jsName", mNewBean.getData().getBarberName());
                        intent.putExtra("jsImg", mNewBean.getData().getPeopleImage());
                        intent.putExtra("spName", mNewBean.getData().getShopName());
                        intent.putExtra("spImg", mNewBean.getData().getShopcover());
                        intent.putExtra("bId", mNewBean.getData().getBarberid());
                        intent.putExtra("sId", mNewBean.getData().getShopid());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getString(R.string.net_no));
                    }

                }
                break;
            case R.id.dtl_agin://立即支付或再来一单
                // Status 0 opens payment for the unpaid order; statuses 2 and 6 start a new order
                // with the same barber, project, price and shop.
                if (mNewBean.getData().getOrdersStatus() == 0) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("price", mNewBean.getData().getOrdersActualpay());
                    intent.putExtra("time", mNewBean.getData().getOrdersCreateTime());
                    intent.putExtra("id", mNewBean.getData().getOrdersId());
                    startActivity(intent);
                } else if (2 == mNewBean.getData().getOrdersStatus() || 6 == mNewBean.getData().getOrdersStatus()) {
                    Intent intent = new Intent(this, MakeOrderActivity.class);
                    intent.putExtra("id", mNewBean.getData().getBarberid());
                    intent.putExtra("content", mNewBean.getData().getProject());
                    // The same project string goes into both extras.
                    intent.putExtra("nocontent", mNewBean.getData().getProject());
                    intent.putExtra("price", mNewBean.getData().getOrdersActualpay());
                    intent.putExtra("sId", mNewBean.getData().getServerid());
                    intent.putExtra("shopId", mNewBean.getData().getShopid());
                    startActivity(intent);
                }
                break;
            case R.id.dtl_tuidan://退单
                // Status 0 cancels at once through orderCancle, status 1 opens the cancel-request
                // screen with the order id, and status 8 confirms service, matching the label set
                // for status 8.
                if (mNewBean.getData().getOrdersStatus() == 0) {
                    orderCancle();
                } else if (1 == mNewBean.getData().getOrdersStatus()) {
                    startActivity(OrderCancleActivity.class, "id", mNewBean.getData().getOrdersId());
                } else if (8 == mNewBean.getData().getOrdersStatus()) {//确认服务
                    orderConfirm(mNewBean.getData().getOrdersId());
                }
                break;
            case R.id.dtl_shop_call://拨打技师电话
                // The permission is only asked for when a phone number exists, because call()
                // builds the dial URI from it.
                if (mNewBean.getData().getBarberPhone() != null) {
                    requestPermission();
                } else {
                    ToastUtil.showToast(getString(R.string.phone_teacher_null));
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is picked by the parent's id, since both lists share this listener and each
        // opens its own detail screen with its own id field.
        switch (parent.getId()) {
            case R.id.order_listview:
                startActivity(OrderDetailActivity.class, "id", mList.get(position)
                        .getOrdersId());
                break;
            //医美
            case R.id.order_listview_yimei:
                startActivity(OrderDetailYimeiActivity.class,"id",mListYimei.get(position).getId());
                break;
        }


    }

    private void requestPermission() {
        // Below API 23 the permission is granted at install time, so call() runs at once; from 23
        // on, a missing grant is requested with code 100 and the call happens in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if((ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED)){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},100);
            }else{
                call();
            }
        } else {
            call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 is the CALL_PHONE request from requestPermission; any other code goes to the
        // base class.
        switch (requestCode){
            case 100:
                // the result arrays are empty when the request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    ToastUtil.showToast("CALL_PHONE Denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * ACTION_CALL dials straight away, unlike a dial intent, which is why CALL_PHONE must be
     * granted before this runs.
     */
    private void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mNewBean.getData().getBarberPhone());
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The tab code for the list request, taken from mStatus at the moment it is asked for.
     */
    @Override
    public int type() {
        return mStatus;
    }

    /**
     * The page for the list request, taken from mPage.
     */
    @Override
    public int page() {
        return mPage;
    }

    /**
     * Parses the reply by tab: in tab 1 it is a single order for the panel, otherwise a page of
     * rows.
     */
    @Override
    public void success(String result) {
        dismissLoading();
        if (1 == mStatus) {
            // The parsed order replaces mNewBean before any check, so the panel and the buttons
            // always use the newest reply.
            mNewBean = new Gson().fromJson(result, OrderNewBean.class);
            // An order id of 0 means there is no pending order, and the empty text is shown
            // instead of the panel.
            if (mNewBean.getData().getOrdersId() != 0) {
                listLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                // Status codes 0 to 8 each set the state text, which action rows show and their
                // labels; a code outside 0 to 8 leaves the views as a previous load set them.
                switch (mNewBean.getData().getOrdersStatus()) {
                    case 0://待付款
                        dtlState.setText(R.string.money_pending);
                        aginLayout.setVisibility(View.VISIBLE);
                        tuidanLayout.setVisibility(View.VISIBLE);
                        pingjiaLayout.setVisibility(View.GONE);
                        dtlAgin.setText(R.string.pay_now);
                        dtlTuidan.setText(R.string.order_cancle);
                        if (mNewBean.getData().getRemark() != null && mNewBean.getData().getRemark().length() > 0) {
                            dtlBeizhu.setVisibility(View.VISIBLE);
                            dtlBeizhu.setText(mNewBean.getData().getRemark());
                        } else {
                            dtlBeizhu.setVisibility(View.GONE);
                        }
                        break;
                    case 1://待服务
                        dtlState.setText(R.string.service_pending);
                        aginLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.VISIBLE);
                        tuidanLayout.setVisibility(View.VISIBLE);
                        dtlTuidan.setText(R.string.order_cancle_apply);
                        dtlPingjia.setText(R.string.service_ok);
                        if (mNewBean.getData().getRemark() != null && mNewBean.getData().getRemark().length() > 0) {
                            dtlBeizhu.setVisibility(View.VISIBLE);
                            dtlBeizhu.setText(mNewBean.getData().getRemark());
                        } else {
                            dtlBeizhu.setVisibility(View.GONE);
                        }
                        break;
                    case 2://待评价
                        dtlState.setText(R.string.evaluate_pending);
                        aginLayout.setVisibility(View.VISIBLE);
                        tuidanLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.VISIBLE);
                        dtlAgin.setText(R.string.order_again);
                        dtlPingjia.setText(R.string.evaluate_now);
                        if (mNewBean.getData().getRemark() != null && mNewBean.getData().getRemark().length() > 0) {
                            dtlBeizhu.setVisibility(View.VISIBLE);
                            dtlBeizhu.setText(mNewBean.getData().getRemark());
                        } else {
                            dtlBeizhu.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        dtlState.setText(R.string.money_no_cancle);
                        aginLayout.setVisibility(View.GONE);
                        tuidanLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.GONE);
                        if (mNewBean.getData().getRemark() != null && mNewBean.getData().getRemark().length() > 0) {
                            dtlBeizhu.setVisibility(View.VISIBLE);
                            dtlBeizhu.setText(mNewBean.getData().getRemark());
                        } else {
                            dtlBeizhu.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        dtlState.setText(R.string.order_cancleing);
                        aginLayout.setVisibility(View.GONE);
                        tuidanLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.GONE);
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        // In statuses 4, 5 and 7 the note field shows the cancel reason (1, 2 or
                        // 3) instead of the remark; any other reason keeps the older text.
                        switch (mNewBean.getData().getOrdersCancelreason()) {
                            case 1:
                                dtlBeizhu.setText(R.string.reason_user);
                                break;
                            case 2:
                                dtlBeizhu.setText(R.string.reason_teacher);
                                break;
                            case 3:
                                dtlBeizhu.setText(R.string.reason_all);
                                break;
                        }
                        break;
                    case 5:
                        dtlState.setText(R.string.refunded);
                        aginLayout.setVisibility(View.GONE);
                        tuidanLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.GONE);
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        switch (mNewBean.getData().getOrdersCancelreason()) {
                            case 1:
                                dtlBeizhu.setText(R.string.reason_user);
                                break;
                            case 2:
                                dtlBeizhu.setText(R.string.reason_teacher);
                                break;
                            case 3:
                                dtlBeizhu.setText(R.string.reason_all);
                                break;
                        }
                        break;
                    case 6:
                        dtlState.setText(R.string.completed);
                        aginLayout.setVisibility(View.VISIBLE);
                        tuidanLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.GONE);
                        dtlAgin.setText(R.string.order_again);
                        if (mNewBean.getData().getRemark() != null && mNewBean.getData().getRemark().length() > 0) {
                            dtlBeizhu.setVisibility(View.VISIBLE);
                            dtlBeizhu.setText(mNewBean.getData().getRemark());
                        } else {
                            dtlBeizhu.setVisibility(View.GONE);
                        }
                        break;
                    case 7:
                        dtlState.setText(R.string.error_refund);
                        aginLayout.setVisibility(View.GONE);
                        tuidanLayout.setVisibility(View.GONE);
                        pingjiaLayout.setVisibility(View.GONE);
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        switch (mNewBean.getData().getOrdersCancelreason()) {
                            case 1:
                                dtlBeizhu.setText(R.string.reason_user);
                                break;
                            case 2:
                                dtlBeizhu.setText(R.string.reason_teacher);
                                break;
                            case 3:
                                dtlBeizhu.setText(R.string.reason_all);
                                break;
                        }
                        break;
                    case 8:
                        dtlState.setText(R.string.confirm_to_be);
                        aginLayout.setVisibility(View.GONE);
                        tuidanLayout.setVisibility(View.VISIBLE);
                        pingjiaLayout.setVisibility(View.GONE);
                        dtlTuidan.setText(R.string.service_ok);
                        if (mNewBean.getData().getRemark() != null && mNewBean.getData().getRemark().length() > 0) {
                            dtlBeizhu.setVisibility(View.VISIBLE);
                            dtlBeizhu.setText(mNewBean.getData().getRemark());
                        } else {
                            dtlBeizhu.setVisibility(View.GONE);
                        }
                        break;
                }
                // Missing barber or shop names fall back to a shared placeholder string.
                if (mNewBean.getData().getBarberName() != null) {
                    dtlTitleName.setText(mNewBean.getData().getBarberName());
                } else {
                    dtlTitleName.setText(getString(R.string.no_name));
                }
                if (mNewBean.getData().getPeopleImage() != null) {
                    Glide.with(this).load(mNewBean.getData().getPeopleImage()).into(dtlImg);
                } else {
                    // With no photo, the locale picks the default image; a locale such as ko_KR
                    // contains "ko" and gets the Korean one.
                    if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                        dtlImg.setImageResource(R.mipmap.img_default_han);
                    } else {
                        dtlImg.setImageResource(R.mipmap.img_default);
                    }
                }
                if (mNewBean.getData().getProject() != null) {
                    // A trailing comma is cut from the project list, e.g. "a,b," is shown as
                    // "a,b".
                    if (mNewBean.getData().getProject().endsWith(",")) {
                        dtlProject.setText(mNewBean.getData().getProject().substring(0, mNewBean.getData().getProject().length() - 1));
                    } else {
                        dtlProject.setText(mNewBean.getData().getProject());
                    }
                }
                if (mNewBean.getData().getBarberPhone() != null) {
                    dtlPhone.setText(mNewBean.getData().getBarberPhone());
                }
                if (mNewBean.getData().getYlTime() != null) {
                    // The time is shown only when ylTime is present, with the formatted ylDate in
                    // front of it.
                    dtlTime.setText(DataUtil.getData(mNewBean.getData().getYlDate()) + "  " + mNewBean.getData().getYlTime());
                }
                int orderStatus = mNewBean.getData().getOrdersStatus();
                // Statuses 4, 5 and 7 are skipped so the cancel reason set above is not
                // overwritten by the remark.
                if (mNewBean.getData().getRemark() != null && orderStatus != 4 && orderStatus != 5 && orderStatus != 7) {
                    dtlBeizhu.setText(mNewBean.getData().getRemark());
                }
                dtlOrderTime.setText(DataUtil.getAllData(mNewBean.getData().getOrdersCreateTime()));
                // Amounts are turned into text by string concatenation, with no currency
                // formatting.
                dtlService.setText(mNewBean.getData().getOrdersServicepay() + "");
                dtlPrice.setText(mNewBean.getData().getOrdersActualpay() + "");
                dtlOrderId.setText(mNewBean.getData().getOrdersCode());
                if (mNewBean.getData().getShopName() != null) {
                    dtlShopName.setText(mNewBean.getData().getShopName());
                } else {
                    dtlShopName.setText(getString(R.string.no_name));
                }

                if (mNewBean.getData().getShopAddress() != null) {
                    dtlShopAddress.setText(mNewBean.getData().getShopAddress());
                } else {
                    dtlShopAddress.setText("");
                }
            } else {
                // No pending order: the list area is shown with both lists hidden, leaving only
                // the empty text.
                listLayout.setVisibility(View.VISIBLE);
                orderListview.setVisibility(View.GONE);
                orderListviewYimei.setVisibility(View.GONE);
                orderTv.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
            }
        } else {
            // Tabs 0 and 2 land here; the list and adapter are shared, so the rows always reflect
            // the last reply.
            OrderListBean bean = new Gson().fromJson(result, OrderListBean.class);
            listLayout.setVisibility(View.VISIBLE);
            orderListviewYimei.setVisibility(View.GONE);
            orderListview.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            // Page 1 replaces the rows when there are any; an empty first page only shows the
            // empty text.
            if (mPage == 1) {
                if (bean.getData().size() > 0) {
                    orderTv.setVisibility(View.GONE);
                    orderListview.setVisibility(View.VISIBLE);
                    mList.clear();
                    mList.addAll(bean.getData());
                } else {
                    orderTv.setVisibility(View.VISIBLE);
                    orderListview.setVisibility(View.GONE);
                }
            } else {
                // A later page with rows appends them; an empty later page keeps the rows already
                // shown.
                if (bean.getData().size() > 0) {
                    orderTv.setVisibility(View.GONE);
                    mList.addAll(bean.getData());
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // Both the refresh and load-more indicators are finished, because one method answers both
        // gestures.
        orderRefreshLayout.finishRefresh();
        orderRefreshLayout.finishLoadMore();
    }

    @Override
    public int ordersid() {
        // Used by the cancel request started in orderCancle, so it reads the order currently shown
        // in the panel.
        return mNewBean.getData().getOrdersId();
    }

    @Override
    public void success() {
        // Cancel succeeded; autoRefresh reloads the tab so the panel shows the order's new status.
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_cancle));
        orderRefreshLayout.autoRefresh();
    }

    @Override
    public void success(HospitalOrderListBean mbean) {
        // A hospital list that arrives after another tab was chosen belongs to an older query.
        if (3 != mStatus) {
            return;
        }
        // Only the hospital list can be visible here; the same page 1 replace or later-page append
        // as success(String) applies to mListYimei.
        dismissLoading();
        detailLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        orderListview.setVisibility(View.GONE);
        if (mPage == 1) {
            if (mbean.getData().size() > 0) {
                orderTv.setVisibility(View.GONE);
                orderListviewYimei.setVisibility(View.VISIBLE);
                mListYimei.clear();
                mListYimei.addAll(mbean.getData());
            } else {
                orderTv.setVisibility(View.VISIBLE);
                orderListviewYimei.setVisibility(View.GONE);
            }
        } else {
            if (mbean.getData().size() > 0) {
                orderTv.setVisibility(View.GONE);
                mListYimei.addAll(mbean.getData());
            }
        }
        mYimeiAdapter.notifyDataSetChanged();
        orderRefreshLayout.finishRefresh();
        orderRefreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        dismissLoading();
        // The page is stepped back only above 1, so a failed first page stays at 1 and a failed
        // page 3 returns to 2.
        if (mPage > 1) {
            mPage--;
        }
        // The indicators are finished on failure as well, so neither spinner is left running.
        orderRefreshLayout.finishRefresh();
        orderRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the current tab from page 1, so changes made in the
        // pay, cancel or evaluate screens show up here.
        mPage = 1;
        initData();
        showLoading();
    }

}
