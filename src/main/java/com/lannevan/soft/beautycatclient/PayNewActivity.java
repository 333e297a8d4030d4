/*
 * Lets the user pay an existing order by stored card, WeChat Pay or Alipay. The order number,
 * price and countdown minutes and seconds arrive as the extras written by strActivity, and
 * initView shows the price and passes the countdown values to TimerUtil. The chosen method lives
 * in type, which each option click changes together with the highlighted icon, and the pay button
 * runs toPay, which branches on type. A successful card or Alipay payment opens PayResultActivity
 * and finishes this screen. A failed payment opens the result screen without finishing this one,
 * so the user can try again.
 */
package com.lannevan.soft.beautycatclient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannevan.soft.beautycatclient.beans.AliPayBean;
import com.lannevan.soft.beautycatclient.beans.MyCardBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;
import com.lannevan.soft.beautycatclient.bill.PayBill;
import com.lannevan.soft.beautycatclient.utlis.AliPayUtils;
import com.lannevan.soft.beautycatclient.utlis.TimerUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class PayNewActivity extends BaseActivity {
    public static final String ORDER_NUM = "orderno";
    public static final String PRICE = "price";
    public static final String MINUTES = "minutes";
    public static final String SECONDS = "seconds";
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.pay_card_img)
    ImageView mPayCardImg;
    @BindView(R.id.pay_wx_img)
    ImageView mPayWxImg;
    @BindView(R.id.pay_zfb_img)
    ImageView mPayZfbImg;
    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.pay_pay)
    TextView mPayPay;
    @BindView(R.id.pay_card_none)
    TextView mPayCardNone;
    @BindView(R.id.pay_card)
    LinearLayout mPayCard;
    @BindView(R.id.pay_time)
    TextView mPayTime;

    String mOrderNum;
    String mPrice;

    /**
     * Defaults that onCreate overwrites from the intent extras; OrderActivity passes "14" and
     * "59".
     */
    private String minutes = "14";
    private String seconds = "59";

    @BindView(R.id.lin_time)
    LinearLayout lin_time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        ButterKnife.bind(this);
        mOrderNum = getIntent().getStringExtra(ORDER_NUM);
        mPrice = getIntent().getStringExtra(PRICE);
        minutes = getIntent().getStringExtra(MINUTES);
        seconds = getIntent().getStringExtra(SECONDS);
        initView();
    }

    /**
     * Starts this screen with the four string extras onCreate reads back.
     */
    public static void strActivity(Context context, String orderNum, String price, String minutes, String seconds) {
        Intent intent = new Intent(context, PayNewActivity.class);
        intent.putExtra(ORDER_NUM, orderNum);
        intent.putExtra(PRICE, price);
        intent.putExtra(MINUTES, minutes);
        intent.putExtra(SECONDS, seconds);
        context.startActivity(intent);
    }

    private void initView() {
        mTitleTv.setText("支付订单");
        new TimerUtil(1, minutes, seconds, mPayTime, mPayPay);
        // Card is preselected to match the initial type of 0.
        mPayCardImg.setSelected(true);
        mPayPrice.setText(mPrice);
    }

    /**
     * Must change together with setSel, so the highlighted icon always matches the branch toPay
     * takes.
     */
    private int type = 0;//0:卡 1:微信 2:支付宝

    @OnClick({R.id.title_return, R.id.pay_card, R.id.pay_wx, R.id.pay_zfb, R.id.pay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                onBackPressed();
                break;
            case R.id.pay_card:
                setSel(true, false, false);
                type = 0;
                break;
            case R.id.pay_wx:
                setSel(false, true, false);
                type = 1;
                break;
            case R.id.pay_zfb:
                setSel(false, false, true);
                type = 2;
                break;
            case R.id.pay_pay:
                toPay();
                break;
        }
    }

    /**
     * Each branch first asks the server for what that method needs, then starts the payment.
     */
    private void toPay() {
        switch (type) {
            case 0:
                // Card payment needs the user's card id, so the card lookup runs first and the
                // card payment is made in its callback.
                new MySelfBill().getusercard(this, new AcctionEx<MyCardBean, String>() {
                    @Override
                    public void ok(MyCardBean cardBean) {
                        new PayBill().paybycardNew(PayNewActivity.this, cardBean.getId() + "", mOrderNum, 2 + "", new Acction<String>() {
                            @Override
                            public void ok(String s) {
                                LogUtil.e(s);
                                PayResultActivity.strActivity(PayNewActivity.this, true);
                                finish();
                            }

                            @Override
                            public void err(String s) {
                                LogUtil.e(s);
                                PayResultActivity.strActivity(PayNewActivity.this, false);
                            }
                        });
                    }

                    @Override
                    public void err(String s) {
                        // With no usable card, the "no card" text appears and the selection moves
                        // to WeChat, so the next tap on pay takes the WeChat branch instead of
                        // retrying the card.
                        mPayCardNone.setVisibility(View.VISIBLE);
                        setSel(false, true, false);
                        type = 1;
                    }
                });
                break;
            case 1:
                //微信
                new PayBill().wechatpaycardNew(this, mOrderNum, new Acction<String>() {
                    @Override
                    public void ok(String wx) {
                        // The response's data field is read as a string and parsed again.
                        // org.json's getString also returns a nested object as JSON text, so both
                        // forms parse. The fields fill a PayReq sent to the WeChat app. This
                        // branch sets IS_NEW_PAY and finishes without opening a result screen. A
                        // missing key throws JSONException, which shows the failure screen.
                        try {
                            LogUtil.e("微信支付结果：" + wx);
                            String j1 = new JSONObject(wx).getString("data");
                            JSONObject j2 = new JSONObject(j1);
                            // The app id from the response both creates the API object and
                            // registers it before sendReq.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(PayNewActivity.this, j2.getString("appid"), false);
                            msgApi.registerApp(j2.getString("appid"));
                            PayReq request = new PayReq();
                            request.appId = j2.getString("appid");
                            request.partnerId = j2.getString("partnerid");
                            request.prepayId = j2.getString("prepayid");
                            request.nonceStr = j2.getString("noncestr");
                            request.timeStamp = j2.getString("timestamp");
                            request.packageValue = j2.getString("package");
                            request.sign = j2.getString("sign");
                            msgApi.sendReq(request);
                            MyApplication.IS_NEW_PAY = true;
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PayResultActivity.strActivity(PayNewActivity.this, false);
                        }
                    }

                    @Override
                    public void err(String s) {
                        LogUtil.e(s);
                        PayResultActivity.strActivity(PayNewActivity.this, false);
                    }
                });
                break;
            case 2:
                //支付宝
                new PayBill().getalipayconfigNew(this, new AcctionEx<AliPayBean, String>() {
                    @Override
                    public void ok(AliPayBean aliPayBean) {
                        // The Alipay app id, private key, notify URL and start time all come from
                        // the server config. AliPayUtils runs the payment and reports through the
                        // two callbacks below.
                        new AliPayUtils(PayNewActivity.this, aliPayBean.getData().getAppid(), aliPayBean.getData().getPrivatekey(), mPrice, mOrderNum, mOrderNum, aliPayBean.getData().getNotifyurl_card(), aliPayBean.getStartTime(), new AliPayUtils.AliPayResult() {
                            @Override
                            public void success() {
                                PayResultActivity.strActivity(PayNewActivity.this, true);
                                finish();
                            }

                            @Override
                            public void onError() {
                                PayResultActivity.strActivity(PayNewActivity.this, false);
                            }
                        });
                    }

                    @Override
                    public void err(String s) {
                        LogUtil.e(s);
                        PayResultActivity.strActivity(PayNewActivity.this, false);
                    }
                });
                break;
        }
    }

    /**
     * Arguments are in card, WeChat, Alipay order; every call here selects exactly one.
     */
    private void setSel(boolean card, boolean wx, boolean zfb) {
        mPayCardImg.setSelected(card);
        mPayWxImg.setSelected(wx);
        mPayZfbImg.setSelected(zfb);
    }
}
