/*
 * Shows one hospital order's detail and lets the user pay for it or phone support. The order id is
 * read from the launching intent in initView and kept in the static mOrderId, which both view
 * interfaces hand back through orderId() and hospitalOrderId(). Each onResume starts a detail
 * request whose reply arrives in success(HospitalOrderDetailBean); that method fills the fields
 * and shows the pay button only for unpaid orders. Tapping pay starts a second request whose reply
 * arrives in success(HospitalPayWxBean) and becomes a WeChat SDK pay request, while the call
 * button first passes a CALL_PHONE permission check.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.HospitalOrderDetailBean;
import com.lannevan.soft.beautycatclient.bean.HospitalPayWxBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalOrderDetailView;
import com.lannevan.soft.beautycatclient.pview.HospitalPayWxView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements both view interfaces, so the two success overloads are told apart only by their bean
 * parameter type.
 */
public class OrderDetailYimeiActivity extends BaseActivity implements HospitalOrderDetailView, HospitalPayWxView {

    @BindView(R.id.dtl_img)
    CircleImageView dtlImg;
    @BindView(R.id.dtl_title_name)
    TextView dtlTitleName;
    @BindView(R.id.dtl_state)
    TextView dtlState;
    @BindView(R.id.dtl_project)
    TextView dtlProject;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.dtl_phone)
    TextView dtlPhone;
    @BindView(R.id.dtl_time)
    TextView dtlTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.dtl_order_id)
    TextView dtlOrderId;
    @BindView(R.id.dtl_service)
    TextView dtlService;
    @BindView(R.id.dtl_price)
    TextView dtlPrice;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.dtl_pay)
    TextView dtlPay;
    /**
     * Static, so the value is shared by every instance of this screen and stays until the next
     * launch overwrites it; it is -1 when the intent carried no "id".
     */
    public static int mOrderId;
    /**
     * Latest detail payload; it is replaced on each detail reply and stays null until the first
     * reply arrives.
     */
    private HospitalOrderDetailBean.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail_yimei);
        // ButterKnife fills every @BindView field and the click hookups from the inflated tree, so
        // this call has to come after setContentView.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Only reads the intent and sets up the title bar; the network request waits for onResume.
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText("我的订单");

        // The default of -1 lets a launch without "id" still proceed, and -1 is then what both
        // requests receive.
        mOrderId = getIntent().getIntExtra("id",-1);
    }

    /**
     * 请求网络
     */
    private void initData() {
        // A new presenter is created per request; the loading indicator shown next is cleared only
        // in success or falied.
        Presenter presenter=new Presenter();
        presenter.hospitalOrderDetail(this);

        showLoading();
    }
    private void payWx() {
    // Follows the same pattern as initData, but for the pay request; again only a callback hides
    // the indicator.
    new Presenter().hospitalPayWx(this);

        showLoading();
    }

    /**
     * Both clickable views route here, and the binding's debouncing listener drops taps that come
     * too fast.
     */
    @OnClick({R.id.dtl_shop_call, R.id.dtl_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dtl_shop_call://咨询客服
                requestPermission();
                break;
            case R.id.dtl_pay://去付款
                payWx();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refetches every time the screen comes back to
        // the front, so a status change made elsewhere, such as a finished payment, is shown.
        initData();
    }

    // 检测权限是否打开
    private void requestPermission() {
        // Before API 23 the permission is granted at install time, so the call goes out directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(OrderDetailYimeiActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is the value onRequestPermissionsResult matches in order to
                // continue with the call.
                ActivityCompat.requestPermissions(OrderDetailYimeiActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                call();
            }
        } else {
            call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // grantResults can be empty when the request is interrupted, which is why its length
            // is checked before index 0 is read.
            case 100:
                // 接收打开权限是否成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限允许，拨打电话
                    call();
                } else {
                    // 权限拒绝 可以做出提示性操作
                    ToastUtil.showToast("CALL_PHONE Denied");
                }
                break;
            default:
                // Any other request code goes to the superclass so that its results are not lost.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE is
        // needed first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Constant.PHONE));
        startActivity(intent);
    }

    @Override
    public int orderId() {
        // The same id serves both view interfaces.
        return mOrderId;
    }

    @Override
    public void success(HospitalOrderDetailBean bean) {
        dismissLoading();

        // A null data block counts as a failed load and only shows the network toast.
        mData=bean.getData();
        if (mData!=null){
            // Only status 0 keeps the pay button visible, while 1 to 8 each set their own text and
            // hide it; for example, paystatus 2 shows evaluate_pending with no button. Any other
            // value leaves the previous text and visibility unchanged.
            switch (mData.getPaystatus()){
                case 0:
                    dtlState.setText(R.string.money_pending);
                    dtlPay.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    dtlState.setText(R.string.service_pending);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 2:
                    dtlState.setText(R.string.evaluate_pending);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 3:
                    dtlState.setText(R.string.money_no_cancle);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 4:
                    dtlState.setText(R.string.order_cancleing);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 5:
                    dtlState.setText(R.string.refunded);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 6:
                    dtlState.setText(R.string.completed);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 7:
                    dtlState.setText(R.string.error_refund);
                    dtlPay.setVisibility(View.GONE);
                    break;
                case 8:
                    dtlState.setText(R.string.confirm_to_be);
                    dtlPay.setVisibility(View.GONE);
                    break;
            }
            // Each of these fields is written only when its value is non-null, so a missing value
            // keeps whatever the layout or an earlier load showed.
            if (mData.getUserimage()!=null){
                Glide.with(this).load(mData.getUserimage()).into(dtlImg);
            }
            if (mData.getServername()!=null){
                dtlProject.setText(mData.getServername());
            }
            if (mData.getUsername()!=null){
                dtlTitleName.setText(mData.getUsername());
            }
            if (mData.getNickname()!=null){
                tvPersonName.setText(mData.getNickname());
            }
            if (mData.getMobile()!=null){
                dtlPhone.setText(mData.getMobile());
            }
            if (mData.getHospitalname()!=null){
                tvHospital.setText(mData.getHospitalname());
            }
            // From here the fields are written without null checks; the time is formatted by
            // DataUtil.getAllData.
            dtlTime.setText(DataUtil.getAllData(mData.getMaketime()));
            // Appending to "" turns the number into text, and dtlService is given the same price
            // value.
            dtlPrice.setText(mData.getPrice()+"");
            dtlService.setText(mData.getPrice()+"");
            dtlOrderId.setText(mData.getCode());
            // The number shown is the same constant that call() dials.
            tvPhone.setText(Constant.PHONE);
        }else {
            ToastUtil.showToast(getString(R.string.net_no));
        }




    }

    @Override
    public void falied() {
        // Only hides the loading indicator; it shows no message and changes no view.
        dismissLoading();
    }

    @Override
    public int hospitalOrderId() {
        return mOrderId;
    }

    @Override
    public void success(HospitalPayWxBean returnData) {

        dismissLoading();
        //微信支付
        if (returnData.getData() != null) {
            // The SDK handle is created and registered with the app id taken from the server reply
            // before any request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(this, returnData.getData().getAppid());
            api.registerApp(returnData.getData().getAppid());
            // Every PayReq field is copied from the reply, signature included, so the client
            // computes none of them.
            PayReq request = new PayReq();
            request.appId = returnData.getData().getAppid();
            request.partnerId = returnData.getData().getPartnerid();
            request.prepayId = returnData.getData().getPrepayid();
            request.packageValue = returnData.getData().getPackages();
            request.nonceStr = returnData.getData().getNoncestr();
            request.timeStamp = returnData.getData().getTimestamp();
            request.sign = returnData.getData().getSign();
            // extData is echoed back in the SDK's pay response, so this tag marks the result as a
            // hospital order payment.
            request.extData = Constant.HOSPITAL_ORDER_PAY_WX_TAG;
            // sendReq only hands the request to the payment app; the payment outcome does not come
            // back through this method.
            api.sendReq(request);

        } else {
            // A missing data block gets the same network toast as a failed detail load.
            ToastUtil.showToast(getString(R.string.net_no));
        }

    }
}
