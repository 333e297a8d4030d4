/*
 * Confirms a hospital service order and pays for it through the WeChat open SDK. The project name
 * and price come from the launching intent's extras and are shown read-only; the user supplies a
 * phone number and name. Tapping the order button checks both inputs and starts a make-order
 * request. Its success stores the returned order id and starts a payment request, whose success
 * hands a PayReq to the SDK. The getters supply the fields of the two view interfaces passed to
 * the Presenter, and a "pay_ok" string event closes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.HospitalMakeOrderBean;
import com.lannevan.soft.beautycatclient.bean.HospitalPayWxBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalMakeOrderView;
import com.lannevan.soft.beautycatclient.pview.HospitalPayWxView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 */
public class HospitalMakeOrderActivity extends BaseActivity implements HospitalMakeOrderView, HospitalPayWxView {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private Bundle mBundle;
    /**
     * Static, so the id outlives this activity instance and is shared by all of them;
     * success(HospitalMakeOrderBean) writes it before payWx runs, and hospitalOrderId reads it.
     */
    public static int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_make_order);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the inflated layout.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText("确认订单");
        // The activity expects extras holding "id", "p_id", "name", "price" and "time"; the bundle
        // is kept because the getters below read it again when a request is built.
        mBundle = getIntent().getExtras();
        tvMoney.setText(mBundle.getString("price"));
        tvProject.setText(mBundle.getString("name"));
    }

    @OnClick(R.id.tv_make_order)
    public void onViewClicked() {
        // Phone validation is left to isTelephone; a false result stops the click before any
        // request.
        if (!isTelephone(editPhone)) {
            return;
        }
        // A null or blank trimmed name stops here with a toast, so no order is created without a
        // name.
        if (getTrim(editName) == null || "".equals(getTrim(editName))) {
            ToastUtil.showToast("请填写真实姓名");
            return;
        }
        // Loading shown here is dismissed by either success callback or by falied.
        new Presenter().hospitalMakeOrder(this);
        showLoading();

    }

    /**
     * EventBus delivers any posted String here; only "pay_ok" closes the screen and every other
     * value is ignored.
     */
    @Subscribe
    public void onEventMainThread(String info) {
        if ("pay_ok".equals(info)) {
            finish();
        }
    }


    /**
     * Called only after an order is created, so hospitalOrderId already returns the new id.
     */
    private void payWx() {
        new Presenter().hospitalPayWx(this);
        showLoading();
    }

    @Override
    public String userid() {
        return UserManager.getInstance().getId();
    }

    @Override
    public int hospitalid() {
        // Bundle.getInt returns 0 when the key is absent.
        return mBundle.getInt("id");
    }

    @Override
    public int serverid() {
        return mBundle.getInt("p_id");
    }

    @Override
    public String mobile() {
        return getTrim(editPhone);
    }

    @Override
    public String nickname() {
        return getTrim(editName);
    }

    @Override
    public String servername() {
        return mBundle.getString("name");
    }

    @Override
    public String price() {
        return mBundle.getString("price");
    }

    @Override
    public String maketime() {
        return mBundle.getString("time");
    }

    @Override
    public void success(HospitalMakeOrderBean hospitalMakeOrderBean) {
        dismissLoading();
        // The make-order response's data is the new order id, which the payment request needs.
        mOrderId = hospitalMakeOrderBean.getData();
        payWx();
    }

    @Override
    public int hospitalOrderId() {
        return mOrderId;
    }

    @Override
    public void success(HospitalPayWxBean hospitalPayWxBean) {
        dismissLoading();
        // Without payment data, nothing is sent to the SDK and a network error toast is shown
        // instead.
        if (hospitalPayWxBean.getData() != null) {
            // Every PayReq field is copied as-is from the server response, and the app is
            // registered with the same app id before sending.
            IWXAPI api = WXAPIFactory.createWXAPI(HospitalMakeOrderActivity.this, hospitalPayWxBean.getData().getAppid());
            api.registerApp(hospitalPayWxBean.getData().getAppid());
            PayReq request = new PayReq();
            request.appId = hospitalPayWxBean.getData().getAppid();
            request.partnerId = hospitalPayWxBean.getData().getPartnerid();
            request.prepayId = hospitalPayWxBean.getData().getPrepayid();
            request.packageValue = hospitalPayWxBean.getData().getPackages();
            request.nonceStr = hospitalPayWxBean.getData().getNoncestr();
            request.timeStamp = hospitalPayWxBean.getData().getTimestamp();
            request.sign = hospitalPayWxBean.getData().getSign();
            // The SDK hands extData back in its payment response, so the result handler can tell
            // this hospital payment apart from other payments.
            request.extData = Constant.HOSPITAL_PAY_WX_TAG;
            api.sendReq(request);
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
