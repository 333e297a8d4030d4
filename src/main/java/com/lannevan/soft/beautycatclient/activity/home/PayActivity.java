/*
 * Takes an order number and price from the launching intent and lets the user pay by one of three
 * methods: the friend-balance card, WeChat Pay or Alipay. The chosen method is held in `type` and
 * shown through the selected state of three icons, which setSel keeps in step. Pressing pay
 * dispatches on `type` to MySelfBill or PayBill requests, and their success callbacks end this
 * screen. The `isrefresh` extra steers the flow. "2" hides the card and timer rows, forces WeChat,
 * and picks the card-specific WeChat request and Alipay notify URL. "1" broadcasts an order-list
 * refresh after a card or Alipay success. Any other value makes leaving also close a chain of
 * booking screens.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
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
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.my.CodeActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderConfirmActivity;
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

public class PayActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.lin_time)
    LinearLayout lin_time;

    @BindView(R.id.pay_card_img)
    ImageView mPayCardImg;
    @BindView(R.id.pay_wx_img)
    ImageView mPayWxImg;
    @BindView(R.id.pay_zfb_img)
    ImageView mPayZfbImg;
    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.pay_time)
    TextView mPayTime;
    @BindView(R.id.pay_pay)
    TextView mPayPay;
    @BindView(R.id.pay_card)
    LinearLayout mPayCard;
    @BindView(R.id.pay_card_none)
    TextView mPayCardNone;


    private String price;//金额
    private String orderno;//订单号
    /**
     * Both are kept as the raw strings from the intent and handed to TimerUtil without parsing, so
     * an absent extra arrives there as null.
     */
    private String minutes, Seconds;// 时间

    /**
     * 1 = card balance, 2 = WeChat, 3 = Alipay; the pay button reads only this value, so it must
     * change together with the icons in setSel.
     */
    private int type = 1; //朋友余额支付 （微信支付  支付宝支付）
    /**
     * initView overwrites this default with the intent extra, which is null when absent; every
     * test uses "x".equals(isrefresh), so null falls into the same default branch as any other
     * value.
     */
    private String isrefresh="0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("支付订单");
        Intent intent = getIntent();
        orderno = intent.getStringExtra("orderno");
        price = intent.getStringExtra("price");
        minutes = intent.getStringExtra("minutes");
        Seconds = intent.getStringExtra("Seconds");
        isrefresh=intent.getStringExtra("isrefresh");

        // Gets the literal 1, the two time strings, the time label and the pay button.
        TimerUtil timerUtil = new TimerUtil(1, minutes, Seconds, mPayTime, mPayPay);

        // Matches the initial type = 1, so the card row shows as chosen before any tap.
        mPayCardImg.setSelected(true);

        mPayPrice.setText(price);

        // With isrefresh "2" the card row is hidden and type is switched to WeChat, so the card
        // balance cannot be picked; setSel keeps the icons consistent with the new type.
        if("2".equals(isrefresh)){
            mPayCard.setVisibility(View.GONE);
            lin_time.setVisibility(View.GONE);
            type=2;
            setSel(false, true, false);
        }

    }

    @OnClick({R.id.pay_card, R.id.pay_wx, R.id.pay_zfb, R.id.pay_pay, R.id.title_return})
    public void onViewClicked(View view) {
        // The three method rows only change the selection; no request is made until pay_pay is
        // pressed.
        switch (view.getId()) {
            //朋友余额
            case R.id.pay_card:
                setSel(true, false, false);
                type = 1;
                break;
            //微信支付
            case R.id.pay_wx:
                setSel(false, true, false);
                type = 2;
                break;
            //支付宝支付
            case R.id.pay_zfb:
                setSel(false, false, true);
                type = 3;
                break;
            case R.id.pay_pay:
                switch (type) {
                    // The card path takes two requests in sequence: it fetches the user's card
                    // first and only calls paybycard with that card's id, the order number and a
                    // fixed "2" once the fetch succeeds.
                    case 1://朋友余额
                        new MySelfBill().getusercard(this, new AcctionEx<MyCardBean, String>() {
                            @Override
                            public void ok(MyCardBean cardBean) {
                                // Appending "" turns the card id into the string paybycard
                                // expects.
                                new PayBill().paybycard(PayActivity.this, cardBean.getId() + "", orderno, "2", new Acction<String>() {
                                    @Override
                                    public void ok(String s) {
                                        // Shows the server's message, opens CodeActivity with
                                        // isreturn "1", and then finishes so this screen is not
                                        // left on the back stack.
                                        showToast(s);
                                        Intent intent = new Intent(PayActivity.this, CodeActivity.class);
                                        intent.putExtra("isreturn","1");
                                        if("1".equals(isrefresh)){
                                            // The action is set on the CodeActivity intent itself
                                            // and then copied into a bare intent for the
                                            // broadcast, so the broadcast carries no extras and
                                            // the started activity intent also carries this
                                            // action.
                                            intent.setAction("action.updateAllOrderFragment");
                                            sendBroadcast(new Intent(intent.getAction()));
                                        }
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void err(String s) {
                                        showToast(s);
                                    }
                                });
                            }

                            @Override
                            public void err(String s) {
                                // If no card can be fetched, the no-card notice appears and the
                                // selection falls back to WeChat; nothing is charged, and the user
                                // has to press pay again.
                                mPayCardNone.setVisibility(View.VISIBLE);
                                setSel(false, true, false);
                                type = 2;
                            }
                        });
                        break;
                    case 2://微信支付
                        // isrefresh "2" uses wechatpaycard and every other value uses wechatpay;
                        // the two success callbacks below are line-for-line the same.
                        if("2".equals(isrefresh)){
                            new PayBill().wechatpaycard(this, orderno, new Acction<String>() {
                                @Override
                                public void ok(String wx) {
                                    try {
                                        //获得data节点
                                        String j1 = new JSONObject(wx).getString("data");
                                        // getString returns the "data" value as text whether the
                                        // server sent it as a nested object or as a string, and it
                                        // is parsed a second time to reach the payment fields.
                                        JSONObject j2 = new JSONObject(j1);
                                        // The appid and isrefresh are committed to the shared
                                        // preferences before WeChat is launched, so they stay
                                        // available after this activity finishes just below.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("appid", j2.getString("appid"));
                                        edit.putString("isrefresh",isrefresh);
                                        edit.commit();
                                        // 1、用IWXAPI的工厂类，获取IWXAPI的实例
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(PayActivity.this, j2.getString("appid"), false);
                                        // 2、注册到微信
                                        iwxapi.registerApp(j2.getString("appid"));

                                        // Each PayReq field is copied from the same-named key in
                                        // data (package goes to packageValue); a missing key
                                        // throws JSONException before sendReq, so no request
                                        // reaches WeChat and the screen stays open.
                                        PayReq req = new PayReq();
                                        req.appId = j2.getString("appid");
                                        req.partnerId = j2.getString("partnerid");
                                        req.prepayId = j2.getString("prepayid");
                                        req.nonceStr = j2.getString("noncestr");
                                        req.timeStamp = j2.getString("timestamp");
                                        req.packageValue = j2.getString("package");
                                        req.sign = j2.getString("sign");

                                        // 3、调用微信支付
                                        iwxapi.sendReq(req);
                                        // Finishes right after handing the request to WeChat, so
                                        // the payment result is not handled in this activity.
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void err(String s) {
                                }
                            });
                        }else {
                            // Same handling as the branch above, reached when isrefresh is not
                            // "2"; the appid and isrefresh are again stored before WeChat is
                            // called.
                            new PayBill().wechatpay(this, orderno, new Acction<String>() {
                                @Override
                                public void ok(String wx) {
                                    try {
                                        //获得data节点
                                        String j1 = new JSONObject(wx).getString("data");
                                        JSONObject j2 = new JSONObject(j1);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("appid", j2.getString("appid"));
                                        edit.putString("isrefresh",isrefresh);
                                        edit.commit();
                                        // 1、用IWXAPI的工厂类，获取IWXAPI的实例
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(PayActivity.this, j2.getString("appid"), false);
                                        // 2、注册到微信
                                        iwxapi.registerApp(j2.getString("appid"));

                                        PayReq req = new PayReq();
                                        req.appId = j2.getString("appid");
                                        req.partnerId = j2.getString("partnerid");
                                        req.prepayId = j2.getString("prepayid");
                                        req.nonceStr = j2.getString("noncestr");
                                        req.timeStamp = j2.getString("timestamp");
                                        req.packageValue = j2.getString("package");
                                        req.sign = j2.getString("sign");

                                        // 3、调用微信支付
                                        iwxapi.sendReq(req);
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void err(String s) {
                                }
                            });
                        }
                        break;
                    case 3://支付宝支付
                        // The Alipay path fetches the Alipay config from the server first and
                        // builds AliPayUtils from its appid, private key and start time, together
                        // with this screen's price and order number.
                        new PayBill().getalipayconfig(this, new AcctionEx<AliPayBean, String>() {
                            @Override
                            public void ok(AliPayBean aliPayBean) {
                                if("2".equals(isrefresh)){
                                    // The order number is passed twice, and the card-specific
                                    // notify URL is used because isrefresh is "2".
                                    new AliPayUtils(PayActivity.this, aliPayBean.getData().getAppid(), aliPayBean.getData().getPrivatekey(), price, orderno, orderno, aliPayBean.getData().getNotifyurl_card(), aliPayBean.getStartTime(), new AliPayUtils.AliPayResult() {
                                        @Override
                                        public void success() {
                                            // Success mirrors the card path: toast, open
                                            // CodeActivity with isreturn "1", then finish.
                                            showToast("支付成功");
                                            Intent intent = new Intent(PayActivity.this, CodeActivity.class);
                                            intent.putExtra("isreturn","1");
                                            if("1".equals(isrefresh)){
                                                intent.setAction("action.updateAllOrderFragment");
                                                sendBroadcast(new Intent(intent.getAction()));
                                            }
                                            startActivity(intent);
                                            PayActivity.this.finish();
                                        }
                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }else {
                                    // Same call as above but with the regular notify URL, for
                                    // every isrefresh other than "2".
                                    new AliPayUtils(PayActivity.this, aliPayBean.getData().getAppid(), aliPayBean.getData().getPrivatekey(), price, orderno, orderno, aliPayBean.getData().getNotifyurl(), aliPayBean.getStartTime(), new AliPayUtils.AliPayResult() {
                                        @Override
                                        public void success() {
                                            showToast("支付成功");
                                            Intent intent = new Intent(PayActivity.this, CodeActivity.class);
                                            intent.putExtra("isreturn","1");
                                            // Only here can isrefresh be "1", so this is the
                                            // Alipay path that actually sends the order-list
                                            // refresh broadcast.
                                            if("1".equals(isrefresh)){
                                                intent.setAction("action.updateAllOrderFragment");
                                                sendBroadcast(new Intent(intent.getAction()));
                                            }
                                            startActivity(intent);
                                            PayActivity.this.finish();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void err(String s) {

                            }
                        });

                        break;
                }
                break;
            // With isrefresh "1" or "2" only this screen closes. Otherwise every booking-flow
            // activity whose static reference is non-null is finished first, so leaving returns
            // past the whole booking chain.
            case R.id.title_return:
                if("2".equals(isrefresh)){
                    finish();
                }else if("1".equals(isrefresh)) {
                    finish();
                }else {
                    if (SearchResultActivity.searchResultActivity != null){
                        SearchResultActivity.searchResultActivity.finish();
                    }
                    if (WebActivity.webActivity != null) {
                        WebActivity.webActivity.finish();
                    }
                    if (AppointmentActivity.appointmentActivity != null) {
                        AppointmentActivity.appointmentActivity.finish();
                    }
                    if (SelectHairDresserActivity.selectHairDresserActivity != null) {
                        SelectHairDresserActivity.selectHairDresserActivity.finish();
                    }
                    if (OrderConfirmActivity.orderConfirmActivity != null) {
                        OrderConfirmActivity.orderConfirmActivity.finish();
                    }
                    if (SelectBarberActivity.selectBarberActivity != null) {
                        SelectBarberActivity.selectBarberActivity.finish();
                    }
                    if (WorksDetailActivity.worksDetailActivity != null) {
                        WorksDetailActivity.worksDetailActivity.finish();
                    }

                    finish();
                }

                break;
        }
    }

    /**
     * Every call in this class passes exactly one true, so exactly one method icon shows as
     * selected.
     */
    private void setSel(boolean sel1, boolean sel2, boolean sel3) {
        mPayCardImg.setSelected(sel1);
        mPayWxImg.setSelected(sel2);
        mPayZfbImg.setSelected(sel3);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the title return button, so both ways of leaving close the same
        // screens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if("2".equals(isrefresh)){
                finish();
            }else if("1".equals(isrefresh)) {
                finish();
            }else{
                if (SearchResultActivity.searchResultActivity != null){
                    SearchResultActivity.searchResultActivity.finish();
                }
                if (WebActivity.webActivity != null) {
                    WebActivity.webActivity.finish();
                }
                if (AppointmentActivity.appointmentActivity != null) {
                    AppointmentActivity.appointmentActivity.finish();
                }
                if (SelectHairDresserActivity.selectHairDresserActivity != null) {
                    SelectHairDresserActivity.selectHairDresserActivity.finish();
                }
                if (OrderConfirmActivity.orderConfirmActivity != null) {
                    OrderConfirmActivity.orderConfirmActivity.finish();
                }
                if (SelectBarberActivity.selectBarberActivity != null) {
                    SelectBarberActivity.selectBarberActivity.finish();
                }
                if (WorksDetailActivity.worksDetailActivity != null) {
                    WorksDetailActivity.worksDetailActivity.finish();
                }
                finish();
            }

            // Returns false without calling super, so the default back-key handling is not run for
            // this event.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
