/*
 * Shows an order's price and a payment countdown, lets the user pick WeChat, Alipay or bank
 * (Ping++) payment, and runs the chosen payment SDK. The pay button asks Presenter for payment
 * data; the matching success callback then hands that data to the SDK. Ping++ results come back
 * through onActivityResult. Alipay results come from a worker thread through mPayHandler, which
 * then reports the payment to the server through payBack. Every success path opens the order list
 * and posts "pay_ok" on EventBus, which onEventMainThread turns into finish(). isDao is shared
 * between the countdown and the pay button: once the timer runs out, paying is refused.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderListActivity;
import com.lannevan.soft.beautycatclient.bean.OrderPayAliBean;
import com.lannevan.soft.beautycatclient.bean.OrderPayBankBean;
import com.lannevan.soft.beautycatclient.bean.OrderPayWxBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.OrderAliPayView;
import com.lannevan.soft.beautycatclient.pview.OrderbankPayView;
import com.lannevan.soft.beautycatclient.pview.PayBackView;
import com.lannevan.soft.beautycatclient.pview.PayWxView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.PayResult;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能 支付页面
 */
public class PayActivity extends BaseActivity implements OrderAliPayView, PayWxView {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;
    /**
     * The three icons act as radio buttons: onViewClicked sets exactly one to like_yellow and the
     * other two to like_gray.
     */
    @BindView(R.id.wx_pay_img)//wx支付
            ImageView wxPayImg;
    @BindView(R.id.ali_pay_img)//ali支付
            ImageView aliPayImg;
    @BindView(R.id.bank_pay_img)//银联支付
            ImageView bankPayImg;

    /**
     * 功能 支付方式："0"代表微信支付,"1"代表支付宝支付,"2"代表银联支付
     */
    private int payTag = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Static, so it keeps the id of the last opened order across instances of this activity; the
     * "id" extra defaults to 0 when absent.
     */
    public static int orderId;

    /**
     * 功能 初始化信息
     */
    private void initView() {
        orderId = getIntent().getIntExtra("id", 0);
        setLeftClick();
        setMiddleText(getString(R.string.pay_order));

        money.setText(getIntent().getDoubleExtra("price", 0) + "");
        // The list comes from DataUtil with the current time and the order's "time" extra; only
        // its four entries at indexes 0 to 3 are read below.
        List<Long> list = DataUtil.getdataChuoCha(System.currentTimeMillis(), getIntent().getLongExtra("time", 0));
        // Any positive value in entry 0 or 1 closes the page as timed out before a countdown
        // starts.
        if (!(list.get(0) <= 0 && list.get(1) <= 0)) {
            ToastUtil.showToast(getString(R.string.order_timeout));
            finish();
        } else if (!(list.get(3) > 0 && list.get(2) > 14)) {
            // Remaining time is 15 minutes minus the elapsed values; e.g. entries 2 and 3 of 5 and
            // 20 give minute 10 and second 40.
            minute = 15 - list.get(2);
            second = 60 - list.get(3);

            isDao = true;
            // A zero delay makes the first tick run as soon as the main loop is free, so the timer
            // shows at once instead of after one second.
            mHandler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtil.showToast(getString(R.string.order_timeout));
            finish();
        }
    }

    /**
     * The message handler decrements these once per tick; the defaults are replaced in initView
     * before the first tick.
     */
    private long minute = 14;   //设置倒计时的时间
    private long second = 60;   //设置倒计时的时间
    /**
     * Stays true while the countdown runs; the handler sets it false on the tick that finds the
     * time used up, and the pay button then shows the timeout toast.
     */
    private boolean isDao = true;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                boolean isYes = false;
                // 设置超过多少时与倒计时结束时
                if (minute > 0) {
                    if (second > 0) {
                        second--;
                    } else {
                        second = 60;
                        minute--;
                    }
                    isYes = true;
                } else if ((minute == 0) && (second > 0)) {
                    second--;
                    isYes = true;
                }

                // Minutes and seconds below 10 get a leading "0"; e.g. minute 3 and second 7 show
                // "03:07".
                if (minute < 10) {
                    // The null check keeps a pending tick from touching a view whose binding has
                    // been cleared.
                    if (time != null) {
                        if (second < 10) {
                            time.setText("0" + minute + ":0" + second);
                        } else {
                            time.setText("0" + minute + ":" + second);
                        }
                    }
                } else {
                    if (time != null) {
                        if (second < 10) {
                            time.setText(minute + ":0" + second);
                        } else {
                            time.setText(minute + ":" + second);
                        }
                    }
                }
                // Each tick re-posts itself one second later only while time was left; at 0:00
                // nothing more is posted and the chain stops.
                if (isYes) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    isDao = false;
                }
            }
        }
    };


    @OnClick({R.id.wx_pay, R.id.ali_pay, R.id.bank_pay, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_pay://微信支付
                payTag = 0;
                aliPayImg.setImageResource(R.mipmap.like_gray);
                bankPayImg.setImageResource(R.mipmap.like_gray);
                wxPayImg.setImageResource(R.mipmap.like_yellow);
                break;
            case R.id.ali_pay://支付宝支付
                payTag = 1;
                aliPayImg.setImageResource(R.mipmap.like_yellow);
                wxPayImg.setImageResource(R.mipmap.like_gray);
                bankPayImg.setImageResource(R.mipmap.like_gray);
                break;
            case R.id.bank_pay://银联支付
                payTag = 2;
                aliPayImg.setImageResource(R.mipmap.like_gray);
                wxPayImg.setImageResource(R.mipmap.like_gray);
                bankPayImg.setImageResource(R.mipmap.like_yellow);
                break;
            case R.id.pay://支付
                // Paying is only allowed while the countdown is running; otherwise the page closes
                // as timed out.
                if (isDao) {
                    if (payTag == 0) {//微信支付
                        new Presenter().orderWxPay(this);
                        // The loading indicator is shown after the request starts and is hidden in
                        // the success or falied callbacks.
                        showLoading();
                    } else if (1 == payTag) {//支付宝支付
                        new Presenter().orderAliPay(this);
                        showLoading();
                    } else if (payTag == 2) {//银联支付
                        orderBankPay();
                    } else {
                        ToastUtil.showToast(getString(R.string.tips_pay_method));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.order_timeout));
                    finish();
                }
                break;
        }
    }

    /**
     * 功能 银联支付
     */
    private void orderBankPay() {
        new Presenter().orderBankPay(new OrderbankPayView() {
            @Override
            public int orederId() {
                return getIntent().getIntExtra("id", 0);
            }

            @Override
            public void success(OrderPayBankBean bean) {
                if (bean.getData() != null) {
                    String charge = bean.getData();
                    // The server's charge string goes straight to Ping++, which opens its payment
                    // screen; the outcome comes back through onActivityResult.
                    Pingpp.createPayment(PayActivity.this, charge);
                } else {
                    ToastUtil.showToast("支付失败");
                    dismissLoading();
                }
            }

            @Override
            public void falied() {
                ToastUtil.showToast(getString(R.string.error_pay));
                dismissLoading();
            }

            @Override
            public String iskeep() {
                // This fixed value is passed to Presenter.orderBankPay together with the order id
                // from the intent.
                return "2";
            }
        });
        showLoading();
    }

    /**
     * ping++ sdk返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Ping++ request code is handled, and only "pay_result" decides the outcome;
        // error_msg and extra_msg are read but not shown.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            String result = data.getExtras().getString("pay_result");
            //错误信息
            String errorMsg = data.getExtras().getString("error_msg");
            //错误信息详情
            String extraMsg = data.getExtras().getString("extra_msg");
            dismissLoading();
            if ("success".equals(result)) {
                ToastUtil.showToast(getString(R.string.success_pay));
                startActivity(new Intent(this, OrderListActivity.class));
                // "pay_ok" is posted so subscribers that receive it, including onEventMainThread
                // here, can finish.
                EventBus.getDefault().post("pay_ok");
                finish();
            } else {
                // Any result other than "success" is shown to the user as the raw string.
                ToastUtil.showToast(result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing queued messages with what 0 stops the countdown from ticking after the back
        // press.
        mHandler.removeMessages(0);
    }

    @Override
    public int id() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void success(OrderPayWxBean bean) {
        dismissLoading();
        if (bean.getData() != null) {
            // The API object is registered with the server's app id before a request is sent; all
            // PayReq fields are copied one to one from the server data.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, bean.getData().getAppid());
            msgApi.registerApp(bean.getData().getAppid());
            PayReq request = new PayReq();
            request.appId = bean.getData().getAppid();
            request.partnerId = bean.getData().getPartnerid();
            request.prepayId = bean.getData().getPrepayid();
            request.packageValue = bean.getData().getPackages();
            request.nonceStr = bean.getData().getNoncestr();
            request.timeStamp = bean.getData().getTimestamp();
            request.sign = bean.getData().getSign();
            // The constant tag is carried in extData and can identify this request in the payment
            // response.
            request.extData = Constant.AIMEIMAO_PAY_WX_TAG;
            // The payment result does not come back into this method; this page is only closed by
            // a "pay_ok" string reaching onEventMainThread.
            msgApi.sendReq(request);
        }
    }

    @Subscribe
    public void onEventMainThread(String str) {
        if ("pay_ok".equals(str)) {
            finish();
        }
    }

    /**
     * Marks a message as an Alipay result, so mPayHandler can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void success(OrderPayAliBean bean) {
        dismissLoading();
        if (bean.getData() != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay screen, so it runs on a new
                    // thread and sends its result back to the main thread through mPayHandler.
                    PayTask alipay = new PayTask(PayActivity.this);
                    Map<String, String> result = alipay.payV2(bean.getData(), true);
                    Log.i("info", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    /**
     * Created without an explicit Looper, so it is bound to the thread that builds this activity,
     * and results are handled on the main thread.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Only the status "9000" is treated as success, which triggers the server
                    // callback; any other status shows the error toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        LogUtils.e("info", "pay_ali");
                        new Presenter().payBack(new PayBackView() {
                            @Override
                            public int id() {
                                return getIntent().getIntExtra("id", 0);
                            }

                            @Override
                            public void success() {
                                dismissLoading();
                                ToastUtil.showToast(getString(R.string.success_pay));
                                startActivity(new Intent(PayActivity.this, OrderListActivity.class));
                                // The page finishes before "pay_ok" is posted, so this activity's
                                // own subscriber has nothing left to do when the event arrives.
                                finish();

                                EventBus.getDefault().post("pay_ok");
                            }

                            @Override
                            public void falied() {
                                dismissLoading();
                            }
                        });
                        showLoading();
                    } else {
                        ToastUtil.showToast(getString(R.string.error_pay));
                    }
                    break;
                }
            }
        }
    };
}
