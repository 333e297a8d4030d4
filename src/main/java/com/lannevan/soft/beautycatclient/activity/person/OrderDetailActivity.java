/*
 * Shows one order's details and the actions allowed for its current status. On every resume it
 * asks a Presenter for the order, using the "id" intent extra. The success(OrderDetailBean)
 * callback fills the bound views and stores the result in mOrderDetailBean. Each click handler
 * reads that stored field, so nothing acts until a load has succeeded. The status code sets both
 * which action rows are visible and what those buttons do. Payment, cancellation, rating and
 * reordering open other activities, while confirming completion and cancelling an unpaid order
 * call the Presenter directly.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.main.MakeOrderActivity;
import com.lannevan.soft.beautycatclient.activity.main.PayActivity;
import com.lannevan.soft.beautycatclient.bean.OrderDetailBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.OrderCancleView;
import com.lannevan.soft.beautycatclient.pview.OrderDetailView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, OrderCancleView {

    @BindView(R.id.dtl_img)
    CircleImageView dtlImg;
    @BindView(R.id.dtl_title_name)
    TextView dtlTitleName;
    @BindView(R.id.dtl_state)
    TextView dtlState;
    @BindView(R.id.dtl_project)
    TextView dtlProject;
    @BindView(R.id.dtl_time)
    TextView dtlTime;
    @BindView(R.id.dtl_phone)
    TextView dtlPhone;
    @BindView(R.id.dtl_order_time)
    TextView dtlOrderTime;
    @BindView(R.id.dtl_order_id)
    TextView dtlOrderId;
    @BindView(R.id.dtl_service)
    TextView dtlService;
    @BindView(R.id.dtl_counp)
    TextView dtlCounp;
    @BindView(R.id.dtl_price)
    TextView dtlPrice;
    @BindView(R.id.dtl_shop_name)
    TextView dtlShopName;
    @BindView(R.id.dtl_shop_address)
    TextView dtlShopAddress;
    @BindView(R.id.dtl_shop_to_map)
    LinearLayout dtlShopToMap;
    @BindView(R.id.dtl_shop_call)
    ImageView dtlShopCall;
    @BindView(R.id.dtl_beizhu)
    TextView dtlBeizhu;

    /**
     * Its label and action depend on status: service_ok (confirm completion) for status 1,
     * evaluate_now for status 2.
     */
    @BindView(R.id.dtl_pingjia)
    TextView dtlPingjia;
    /**
     * Its label is order_cancle for status 0, order_cancle_apply for status 1 and service_ok for
     * status 8, and onViewClicked branches the same way.
     */
    @BindView(R.id.dtl_tuidan)
    TextView dtlTuidan;
    /**
     * Labelled pay_now for status 0 and order_again for statuses 2 and 6.
     */
    @BindView(R.id.dtl_agin)
    TextView dtlAgin;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    /**
     * The three action rows are made visible in exactly the statuses that onViewClicked handles
     * for their buttons: rating in 1 and 2, cancel in 0, 1 and 8, again in 0, 2 and 6.
     */
    @BindView(R.id.pingjia_layout)
    LinearLayout pingjiaLayout;
    @BindView(R.id.tuidan_layout)
    LinearLayout tuidanLayout;
    @BindView(R.id.agin_layout)
    LinearLayout aginLayout;

    /**
     * Last successful detail response; it stays null until the first load finishes, and a later
     * load replaces it.
     */
    private OrderDetailBean mOrderDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate, so they already exist when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        setLeftClick();
        // Uses base-class helpers: left-button click handling and the order_detail string as the
        // title.
        setMiddleText(getString(R.string.order_detail));
    }

    @Override
    public int id() {
        // Order id taken from the launching intent; -1 when the intent carries no "id" extra.
        return getIntent().getIntExtra("id", -1);
    }

    @Override
    public void success(OrderDetailBean orderDetailBeanP) {
        dismissLoading();
        this.mOrderDetailBean = orderDetailBeanP;
        OrderDetailBean.DataBean orderDetailBean = orderDetailBeanP.getData();
        if (orderDetailBean != null) {
            // Each case sets the state text and the visibility of the three action rows; a status
            // outside 0–8 leaves all of them as they were.
            switch (orderDetailBean.getOrdersStatus()) {
                case 0:
                    dtlState.setText(R.string.money_pending);
                    aginLayout.setVisibility(View.VISIBLE);
                    tuidanLayout.setVisibility(View.VISIBLE);
                    pingjiaLayout.setVisibility(View.GONE);
                    dtlAgin.setText(R.string.pay_now);
                    dtlTuidan.setText(getString(R.string.order_cancle));
                    // The remark row is shown only for a non-empty remark and hidden otherwise;
                    // this pattern repeats in every status except 4, 5 and 7.
                    if (orderDetailBean.getRemark() != null && orderDetailBean.getRemark().length() > 0) {
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        dtlBeizhu.setText(orderDetailBean.getRemark());
                    } else {
                        dtlBeizhu.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    dtlState.setText(R.string.service_pending);
                    aginLayout.setVisibility(View.GONE);
                    pingjiaLayout.setVisibility(View.VISIBLE);
                    tuidanLayout.setVisibility(View.VISIBLE);
                    dtlTuidan.setText(getString(R.string.order_cancle_apply));
                    dtlPingjia.setText(R.string.service_ok);
                    if (orderDetailBean.getRemark() != null && orderDetailBean.getRemark().length() > 0) {
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        dtlBeizhu.setText(orderDetailBean.getRemark());
                    } else {
                        dtlBeizhu.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    dtlState.setText(R.string.evaluate_pending);
                    aginLayout.setVisibility(View.VISIBLE);
                    tuidanLayout.setVisibility(View.GONE);
                    pingjiaLayout.setVisibility(View.VISIBLE);
                    dtlAgin.setText(getString(R.string.order_again));
                    dtlPingjia.setText(getString(R.string.evaluate_now));
                    if (orderDetailBean.getRemark() != null && orderDetailBean.getRemark().length() > 0) {
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        dtlBeizhu.setText(orderDetailBean.getRemark());
                    } else {
                        dtlBeizhu.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    dtlState.setText(R.string.money_no_cancle);
                    aginLayout.setVisibility(View.GONE);
                    tuidanLayout.setVisibility(View.GONE);
                    pingjiaLayout.setVisibility(View.GONE);
                    if (orderDetailBean.getRemark() != null && orderDetailBean.getRemark().length() > 0) {
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        dtlBeizhu.setText(orderDetailBean.getRemark());
                    } else {
                        dtlBeizhu.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // Statuses 4, 5 and 7 always show the remark row, filled with a cancel-reason
                    // string instead of the remark.
                    dtlState.setText(R.string.order_cancleing);
                    aginLayout.setVisibility(View.GONE);
                    tuidanLayout.setVisibility(View.GONE);
                    pingjiaLayout.setVisibility(View.GONE);
                    dtlBeizhu.setVisibility(View.VISIBLE);
                    // Reason 1, 2 or 3 picks the reason_user, reason_teacher or reason_all text;
                    // any other reason leaves the row showing its previous text.
                    switch (orderDetailBean.getOrdersCancelreason()) {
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
                    switch (orderDetailBean.getOrdersCancelreason()) {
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
                    if (orderDetailBean.getRemark() != null && orderDetailBean.getRemark().length() > 0) {
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        dtlBeizhu.setText(orderDetailBean.getRemark());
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
                    switch (orderDetailBean.getOrdersCancelreason()) {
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
                    // Status 8 reuses the cancel button as a confirm button; onViewClicked sends
                    // status 8 taps to orderConfirm.
                    dtlState.setText(R.string.confirm_to_be);
                    aginLayout.setVisibility(View.GONE);
                    tuidanLayout.setVisibility(View.VISIBLE);
                    pingjiaLayout.setVisibility(View.GONE);
                    dtlTuidan.setText(R.string.service_ok);
                    if (orderDetailBean.getRemark() != null && orderDetailBean.getRemark().length() > 0) {
                        dtlBeizhu.setVisibility(View.VISIBLE);
                        dtlBeizhu.setText(orderDetailBean.getRemark());
                    } else {
                        dtlBeizhu.setVisibility(View.GONE);
                    }
                    break;
            }
            // The avatar is loaded with Glide only when an image is present, so a null keeps
            // whatever the view already shows.
            if (orderDetailBean.getPeopleImage() != null) {
                Glide.with(this).load(orderDetailBean.getPeopleImage()).into(dtlImg);
            }
            if (orderDetailBean.getProject() != null) {
                // Drops one trailing comma from the project list, e.g. "Cut,Wash," shows as
                // "Cut,Wash"; a list without a trailing comma is shown unchanged.
                if (orderDetailBean.getProject().endsWith(",")) {
                    dtlProject.setText(orderDetailBean.getProject().substring(0, orderDetailBean.getProject().length()-1));
                } else {
                    dtlProject.setText(orderDetailBean.getProject());
                }
            }
            if (orderDetailBean.getBarberName() != null) {
                dtlTitleName.setText(orderDetailBean.getBarberName());
            }
            if (orderDetailBean.getBarberPhone() != null) {
                dtlPhone.setText(orderDetailBean.getBarberPhone());
            }
            if (orderDetailBean.getYlTime() != null) {
                // Formatted date, two spaces, then the time slot; nothing is shown unless the time
                // is non-null, whatever the date is.
                dtlTime.setText(DataUtil.getData(orderDetailBean.getYlDate()) + "  " + orderDetailBean.getYlTime());
            }
            // These four fields are set on every load with no null check, unlike the optional
            // fields around them.
            dtlOrderTime.setText(DataUtil.getAllData(orderDetailBean.getOrdersCreateTime()));
            // Prepending "" makes the amount text before it reaches setText.
            dtlService.setText("" + orderDetailBean.getOrdersServicepay());
            dtlPrice.setText("" + orderDetailBean.getOrdersActualpay());
            dtlOrderId.setText(orderDetailBean.getOrdersCode());
            if (orderDetailBean.getShopName() != null) {
                dtlShopName.setText(orderDetailBean.getShopName());
            } else {
                dtlShopName.setText(R.string.no_name);
            }
            if (orderDetailBean.getShopAddress() != null) {
                dtlShopAddress.setText(orderDetailBean.getShopAddress());
            } else {
                // An empty string clears the address from an earlier load, since onResume reloads
                // into the same views.
                dtlShopAddress.setText("");
            }
        } else {
            // Shown when the response has no data; the views keep their earlier contents.
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public int ordersid() {
        return mOrderDetailBean.getData().getOrdersId();
    }

    @Override
    public void success() {
        dismissLoading();
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    @OnClick({R.id.dtl_shop_to_map, R.id.dtl_shop_call, R.id.dtl_pingjia, R.id.dtl_tuidan, R.id.dtl_agin})
    public void onViewClicked(View view) {
        // This guard runs before any branch, so a tap before the first successful load only shows
        // the net_no toast.
        if (mOrderDetailBean == null || mOrderDetailBean.getData() == null) {
            ToastUtil.showToast(getString(R.string.net_no));
            return;
        }
        switch (view.getId()) {
            case R.id.dtl_shop_to_map:
                // Passes the shop's latitude, longitude and name to the base class's appNote.
                appNote(mOrderDetailBean.getData().getShoplatitude(), mOrderDetailBean.getData().getShoplongitude(), mOrderDetailBean.getData().getShopName());
                break;
            case R.id.dtl_shop_call:
                // The permission is requested only when there is a number to dial; call() needs
                // it.
                if (mOrderDetailBean.getData().getBarberPhone() != null) {
                    requestPermission();
                } else {
                    ToastUtil.showToast(getString(R.string.phone_teacher_null));
                }
                break;
            case R.id.dtl_pingjia://评价
                // Status 1 confirms completion here; status 2 opens the rating screen; other
                // statuses do nothing.
                if (1 == mOrderDetailBean.getData().getOrdersStatus()) {//确认完成服务
                    orderConfirm(mOrderDetailBean.getData().getOrdersId());
                } else if (2 == mOrderDetailBean.getData().getOrdersStatus()) {//待评价
                    if (mOrderDetailBean != null) {
                        // Sends the order id, the barber's name, image and id, and the shop's
                        // name, cover and id to the rating screen.
                        Intent intentPingjia = new Intent(this, OrderPingjiaActivity.class);
                        intentPingjia.putExtra("id", mOrderDetailBean.getData().getOrdersId());
                        intentPingjia.putExtra("jsName", mOrderDetailBean.getData().getBarberName());
                        intentPingjia.putExtra("jsImg", mOrderDetailBean.getData().getPeopleImage());
                        intentPingjia.putExtra("spName", mOrderDetailBean.getData().getShopName());
                        intentPingjia.putExtra("spImg", mOrderDetailBean.getData().getShopcover());
                        intentPingjia.putExtra("bId", mOrderDetailBean.getData().getBarberid());
                        intentPingjia.putExtra("sId", mOrderDetailBean.getData().getShopid());
                        startActivity(intentPingjia);
                    } else {
                        ToastUtil.showToast(getString(R.string.net_no));
                    }
                }
                break;
            case R.id.dtl_tuidan://退单
                // Status 0 cancels directly, with this activity as the OrderCancleView, so
                // success() closes it. Status 1 opens the cancel-application screen. Status 8
                // confirms completion.
                if (mOrderDetailBean.getData().getOrdersStatus() == 0) {//待支付
                    new Presenter().orderCancle(this);
                    showLoading();
                } else if (1 == mOrderDetailBean.getData().getOrdersStatus()) {//待服务
                    startActivity(OrderCancleActivity.class, "id", mOrderDetailBean.getData().getOrdersId());
                } else if (8 == mOrderDetailBean.getData().getOrdersStatus()) {//待确认
                    orderConfirm(mOrderDetailBean.getData().getOrdersId());
                }
                break;
            case R.id.dtl_agin://再来一单
                // Status 0 goes to payment with the amount, creation time and order id. Statuses 2
                // and 6 start a new order for the same barber, shop and service.
                if (mOrderDetailBean.getData().getOrdersStatus() == 0) {//去支付
                    Intent intentPay = new Intent(this, PayActivity.class);
                    intentPay.putExtra("price", mOrderDetailBean.getData().getOrdersActualpay());
                    intentPay.putExtra("time", mOrderDetailBean.getData().getOrdersCreateTime());
                    intentPay.putExtra("id", mOrderDetailBean.getData().getOrdersId());
                    startActivity(intentPay);
                } else if (2 == mOrderDetailBean.getData().getOrdersStatus()||6 == mOrderDetailBean.getData().getOrdersStatus()) {//待评价、已完成  再来一单
                    Intent intentMake = new Intent(this, MakeOrderActivity.class);
                    intentMake.putExtra("id", mOrderDetailBean.getData().getBarberid());
                    // The project string is passed unchanged under both "content" and "nocontent";
                    // it may still end with a comma.
                    intentMake.putExtra("content", mOrderDetailBean.getData().getProject());
                    intentMake.putExtra("nocontent", mOrderDetailBean.getData().getProject());
                    intentMake.putExtra("price", mOrderDetailBean.getData().getOrdersActualpay());
                    intentMake.putExtra("sId", mOrderDetailBean.getData().getServerid());
                    intentMake.putExtra("shopId", mOrderDetailBean.getData().getShopid());
                    startActivity(intentMake);
                }
                break;
        }
    }

    /**
     * 确认完成
     */
    private void orderConfirm(final int id) {
        // An anonymous OrderCancleView keeps confirmation apart from cancellation: its success
        // reloads the details and keeps the screen open, where the activity's own success() would
        // finish it.
        new Presenter().orderQueren(new OrderCancleView() {
            @Override
            public int ordersid() {
                return id;
            }

            @Override
            public void success() {
                dismissLoading();
                ToastUtil.showToast(getString(R.string.success_service));
                // Reloading refreshes the status, so the action rows are redrawn for the confirmed
                // state.
                initData();
            }

            @Override
            public void falied() {
                dismissLoading();
            }
        });
        showLoading();
    }

    private void requestPermission() {
        // Runtime permission checks exist only from API 23; on older versions the install-time
        // grant is assumed, and the app dials at once.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
            if (ContextCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the case in onRequestPermissionsResult, which dials
                // once the user allows it.
                ActivityCompat.requestPermissions(OrderDetailActivity.this, mPermissionList, 100);
            } else {
                call();
            }
        } else {
            call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // A result of 0 is PackageManager.PERMISSION_GRANTED; an empty result, as when the
                // request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    call();
                } else {
                    ToastUtil.showToast("CALL_PHONE Denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void call() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once without the dialer confirming, which is why CALL_PHONE is
        // requested first.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mOrderDetailBean.getData().getBarberPhone());
        intent.setData(data);
        startActivity(intent);
    }

    private void initData() {
        // The activity itself is the OrderDetailView, so the result comes back through id() and
        // success(OrderDetailBean).
        new Presenter().orderDetail(OrderDetailActivity.this);
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the details each time the user returns
        // from the payment, rating or cancel screens.
        initData();
    }
}
