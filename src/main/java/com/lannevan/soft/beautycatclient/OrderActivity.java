/*
 * Shows the details of an order made from a scanned QR code, lets the user apply a coupon and
 * submits the order. onCreate reads the address, service and user ids from the intent, and
 * getOrderInfo fetches the order data into artUser, artificerService, mPrice and mPid. The coupon
 * row opens AvailableCouponsActivity, and its result in onActivityResult sets the coupon fields
 * and the amount due. The submit button runs addQROrder, which hands the returned order string and
 * the shown amount to PayNewActivity. The static orderAct lets PayResultActivity close this screen
 * after a payment succeeds.
 */
package com.lannevan.soft.beautycatclient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.activity.home.AvailableCouponsActivity;
import com.lannevan.soft.beautycatclient.beans.Coupon;
import com.lannevan.soft.beautycatclient.beans.QRcodeBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.CommBill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import org.xutils.common.util.LogUtil;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_return)
    LinearLayout titleReturn;
    @BindView(R.id.dtl_yyprice)
    TextView dtlYyprice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_fwfs)
    TextView tvFwfs;
    @BindView(R.id.tv_fwnr)
    TextView tvFwnr;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.dtl_ffprice)
    TextView dtlFfprice;
    @BindView(R.id.dtl_payprice)
    TextView dtlPayprice;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.error_rl)
    RelativeLayout mErrorRl;
    private Gson gson = new Gson();
    /**
     * Amount the chosen coupon takes off, from getMoney; stays 0 until a coupon is picked.
     */
    double disCountMoney;
    String discountType;
    /**
     * Undiscounted service price from the QR lookup. Coupon discounts are computed against it, and
     * addQROrder sends it as the price.
     */
    double mPrice;
    String couponID;

    public static final String ADDRESS_ID = "address_id";
    public static final String SERVICE_ID = "service_id";
    public static final String USER_ID = "user_id";
    String addID;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.dtl_yyyprice)
    TextView dtlYyyprice;
    Coupon coupon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderAct = this;
        setContentView(R.layout.activity_qr_order);
        ButterKnife.bind(this);

        titleTv.setText("扫码订单详情");

        addID = getIntent().getStringExtra(ADDRESS_ID);
        String serID = getIntent().getStringExtra(SERVICE_ID);
        String uID = getIntent().getStringExtra(USER_ID);

        getOrderInfo(addID, serID, uID);
    }

    public static void staActivity(Context context, String addID, String serID, String uID) {

        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(ADDRESS_ID, addID);
        intent.putExtra(SERVICE_ID, serID);
        intent.putExtra(USER_ID, uID);
        context.startActivity(intent);
    }

    /**
     * Set only by a successful getOrderInfo callback. addQROrder returns at once while either is
     * null, so tapping submit before the data arrives does nothing.
     */
    QRcodeBean.DataBean.UserBean artUser;
    QRcodeBean.DataBean.ArtificerServiceBean artificerService;

    /**
     * Asks CommBill for the QR order data. On success it hides the error layout, parses the JSON
     * with Gson and writes the same service price to the item price, subtotal, amount to pay and
     * bottom total. It also hides the coupon discount rows until a coupon is chosen. On failure it
     * only shows the error layout.
     */
    private void getOrderInfo(String addID, String serID, String uID) {
        new CommBill().getQrCodeInfo(this, addID, serID, uID, new AcctionEx<String, String>() {
            @Override
            public void ok(String wx) {
                mErrorRl.setVisibility(View.GONE);
                QRcodeBean qRcodeBean = gson.fromJson(wx, QRcodeBean.class);
                artUser = qRcodeBean.getData().getUser();

                artificerService = qRcodeBean.getData().getArtificerService();

                // The default avatar is also the placeholder and error image, so a failing URL
                // looks the same as no URL.
                if (artUser != null && !TextUtils.isEmpty(artUser.getImgurl())) {
                    Picasso.with(OrderActivity.this).load(artUser.getImgurl())
                            .placeholder(R.mipmap.touxiangmoren).error(R.mipmap.touxiangmoren)
                            .into(headImg);
                } else {
                    Picasso.with(OrderActivity.this).load(R.mipmap.touxiangmoren).into(headImg);
                }
                mPid = artificerService.getServiceid();
                mPrice = artificerService.getPrice();
                tvUname.setText(artUser == null || TextUtils.isEmpty(artUser.getNickname()) ? "" : artUser.getNickname());
                tvFwfs.setText("到店服务");
                tvFwnr.setText(TextUtils.isEmpty(artificerService.getTitle()) ? "" : artificerService.getTitle());
                tvPrice.setText(artificerService.getPrice() + "");
                dtlFfprice.setText(artificerService.getPrice() + "");
                tvFk.setText(artificerService.getPrice() + "");
                dtlPayprice.setText(artificerService.getPrice() + "");
                mTv1.setVisibility(View.GONE);
                dtlYyyprice.setVisibility(View.GONE);
            }

            @Override
            public void err(String s) {
                mErrorRl.setVisibility(View.VISIBLE);
            }
        });

    }

    int mPid;

    @OnClick({R.id.title_return, R.id.ll_coupon, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                onBackPressed();
                break;
            case R.id.ll_coupon://选择优惠券
                // Request code 0 is the one onActivityResult checks; the coupon page is given the
                // undiscounted price.
                Intent intent = new Intent(this, AvailableCouponsActivity.class);
                intent.putExtra("dtl_ffprice", mPrice);
                intent.putExtra("type", 1);//区分优惠券页面所展示的优惠券类型
                intent.putExtra("sid", mPid + "");
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_ok://提交订单
                addQROrder();
                break;
        }
    }

    /**
     * Sends the user id, address id, undiscounted price, coupon face value, service title, service
     * id and coupon id. Until a coupon is picked, discountType and couponID are null, and
     * concatenation sends the text "null". On success the returned string goes to PayNewActivity
     * as the order number, with the tvFk amount as the price and "14" and "59" as minutes and
     * seconds, and this screen finishes. On failure a toast is shown.
     */
    private void addQROrder() {
        if (artUser == null || artificerService == null) {
            return;
        }
        int artID = artUser.getId();

        new CommBill().qrAddOrder(this, artID + "", addID, mPrice + "", discountType + "", artificerService.getTitle(), artificerService.getId() + "", couponID + "", new AcctionEx<String, String>() {
            @Override
            public void ok(String wx) {
                LogUtil.e("下单信息:" + wx);
                LogUtil.e("WX下单金额:" + tvFk.getText().toString());

                PayNewActivity.strActivity(OrderActivity.this, wx, tvFk.getText().toString(), "14", "59");
                finish();
            }

            @Override
            public void err(String s) {
                showToast("订单请求异常");
            }
        });
    }

    /**
     * Returns how much a coupon takes off. For type 3 the integer face value divided by ten and
     * rounded to one decimal is the rate paid, and the discount is the rest of mPrice: "8" on 100
     * gives 0.8, so the discount is 100 × 0.2 = 20. Other types use the face value as a fixed
     * amount. A face value that fails to parse throws NumberFormatException.
     */
    private double getMoney(Coupon coupon) {
        double maxMoney = 0;
        if (coupon.getType() == 3) {
            //折扣券：面值按十分之一折算成折扣率
            DecimalFormat df = new DecimalFormat("#.0");
            int money = Integer.parseInt(coupon.getFacevalue());
            String money2 = df.format(money / 10.0);
            double discount = Double.parseDouble(money2);
            maxMoney = mPrice * (1 - discount);
        } else {
            maxMoney = Double.valueOf(coupon.getFacevalue());
        }
        return maxMoney;
    }

    /**
     * Acts only on RESULT_OK for request 0. The amount due is mPrice minus the discount, floored
     * at 0 in both pay fields: a price of 50 with a fixed coupon of 60 gives -10, so 0 is shown.
     * Picking another coupon recomputes from mPrice, so discounts never stack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            //获取优惠券信息
            coupon = com.alibaba.fastjson.JSON.parseObject(data.getStringExtra("coupon"), Coupon.class);
            if (coupon != null) {
                mTv1.setVisibility(View.VISIBLE);
                dtlYyyprice.setVisibility(View.VISIBLE);
                disCountMoney = getMoney(coupon);
                discountType = coupon.getFacevalue();
                couponID = coupon.getId();
                dtlYyprice.setText(coupon.getName());
                double mcount = Double.valueOf(mPrice) - disCountMoney;
                dtlYyyprice.setText(df.format(disCountMoney));
                if (mcount < 0) {
                    dtlPayprice.setText(0 + "");
                } else {
                    dtlPayprice.setText(df.format(mcount));
                }
                tvFk.setText(mcount < 0 ? 0 + "" : df.format(mcount));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance cannot
        // wipe a newer one's reference.
        if (orderAct == this) {
            orderAct = null;
        }
        super.onDestroy();
    }

    /**
     * Latest instance, set in onCreate; PayResultActivity finishes it after a successful payment.
     */
    public static OrderActivity orderAct = null;
}
