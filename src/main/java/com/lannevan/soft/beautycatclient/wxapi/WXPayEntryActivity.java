/*
 * Takes WeChat's result intent in onCreate or onNewIntent and routes it to onResp. A response of
 * another type closes the screen. A failed payment closes it with an error toast. A paid one shows
 * loading and is confirmed with the server through the Presenter call picked by the extData tag.
 * Order ids come from static fields of the paying screens, so those must hold the order before
 * payment starts. Server success ends in paid, which posts "pay_ok" on EventBus; server failure
 * just dismisses loading and finishes.
 */
package com.lannevan.soft.beautycatclient.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.main.PayActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderDetailYimeiActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderListActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalMakeOrderActivity;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalPayWxBackView;
import com.lannevan.soft.beautycatclient.pview.PayBackView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a PayReq. The request's extData names the paying screen: PayActivity's order
 * (Constant.AIMEIMAO_PAY_WX_TAG) is confirmed through Presenter.payBack, a hospital order
 * (HospitalMakeOrderActivity or OrderDetailYimeiActivity) through Presenter.hospitalPayWxBack, each
 * with the order id its screen keeps. Once the server confirms, "pay_ok" closes the paying screens.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // false means the intent was not a WeChat result and no callback will come, so the screen
        // closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent on the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        // Any errCode but ERR_OK, a user cancel included, gets the same error toast.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showToast(getString(R.string.error_pay));
            finish();
            return;
        }
        // The type check above makes this a PayResp.
        String tag = ((PayResp) resp).extData;
        if (Constant.AIMEIMAO_PAY_WX_TAG.equals(tag)) {
            new Presenter().payBack(new PayBackView() {
                @Override
                public int id() {
                    return PayActivity.orderId;
                }

                @Override
                public void success() {
                    // Opens the order list before the screen closes.
                    startActivity(OrderListActivity.class);
                    paid();
                }

                @Override
                public void falied() {
                    dismissLoading();
                    finish();
                }
            });
        } else {
            // The hospital tag reads HospitalMakeOrderActivity's id; any other tag, null included,
            // reads OrderDetailYimeiActivity's. The value is read once here for the callback.
            final int orderId = Constant.HOSPITAL_PAY_WX_TAG.equals(tag)
                    ? HospitalMakeOrderActivity.mOrderId : OrderDetailYimeiActivity.mOrderId;
            new Presenter().hospitalPayWxBack(new HospitalPayWxBackView() {
                @Override
                public int hospitalOrderId() {
                    return orderId;
                }

                @Override
                public void success() {
                    paid();
                }

                @Override
                public void falied() {
                    dismissLoading();
                    finish();
                }
            });
        }
        // Loading stays up while the confirmation is pending; each callback path dismisses it.
        showLoading();
    }

    /**
     * Shared by both success paths.
     */
    private void paid() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_pay));
        EventBus.getDefault().post("pay_ok");
        finish();
    }
}
