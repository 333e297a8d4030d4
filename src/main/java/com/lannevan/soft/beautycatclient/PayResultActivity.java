/*
 * Shows whether a payment succeeded, read from the boolean extra written by strActivity; a missing
 * extra counts as failure. It clears MyApplication.IS_NEW_PAY and, on success, finishes any
 * still-open OrderActivity through its static reference. On success it also calls getDiscount,
 * which compares the server's coupon ids with ids stored through MyDao, so each coupon appears in
 * a dialog only once.
 */
package com.lannevan.soft.beautycatclient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannevan.soft.beautycatclient.beans.DiscountBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.utlis.MyDao;
import com.lannevan.soft.beautycatclient.view.DiscountDialog;

import java.util.ArrayList;
import java.util.List;

public class PayResultActivity extends BaseActivity {
    public static final String PAY_RESULT = "pay_result";
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.pay_img)
    ImageView payImg;
    @BindView(R.id.pay_txt)
    TextView payTxt;
    Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        mTitle.setText("支付结果");
        boolean isSucess = getIntent().getBooleanExtra(PAY_RESULT, false);
        payImg.setImageResource(isSucess ? R.mipmap.pay_success : R.mipmap.pay_error);
        payTxt.setText(isSucess ? "支付成功" : "支付失败");
        MyApplication.IS_NEW_PAY = false;
        if (OrderActivity.orderAct != null) {
            //进行了支付操作，关闭上一个activity
            if (isSucess) {
                OrderActivity.orderAct.finish();
            }
        }

        if (isSucess) {
            getDiscount();
        }
    }

    /**
     * Fetches the user's coupons and shows a dialog only with those whose ids are not yet stored
     * through MyDao, storing each id it shows. Example: stored [1, 2, 5] and received [2, 3, 4].
     * retainAll leaves mDatas as [2] and removeAll leaves mDiscount as [3, 4], so coupons 3 and 4
     * are shown and stored. With nothing stored, every received coupon is shown and stored.
     */
    private void getDiscount() {
        Log.d("hmf", "获取优惠券信息");
        new CommBill().getDiscountInfo(this, new AcctionEx<String, String>() {
            @Override
            public void ok(String json) {
                try {
                    DiscountBean discountBean = gson.fromJson(json, DiscountBean.class);
                    // Only the first data entry is read. An empty data list throws, and the catch
                    // below absorbs it, so the result screen shows without a dialog.
                    List<DiscountBean.DataBean.UserCouponListBean> userCouponList = discountBean.getData().get(0).getUserCouponList();
                    if (userCouponList == null || userCouponList.isEmpty()) {
                        return;
                    }
                    List<Integer> mDatas = MyDao.getInstance().queryAllData();
                    List<DiscountBean.DataBean.UserCouponListBean> mCoupons = new ArrayList<>();
                    if (mDatas == null || mDatas.isEmpty()) {
                        DiscountDialog discountDialog = new DiscountDialog(PayResultActivity.this, userCouponList);
                        discountDialog.show();
                        for (int i = 0; i < userCouponList.size(); i++) {
                            MyDao.getInstance().addPersonData(userCouponList.get(i).getId());
                        }
                        return;
                    }
                    List<Integer> mDiscount = new ArrayList<>();

                    for (int i = 0; i < userCouponList.size(); i++) {
                        mDiscount.add(userCouponList.get(i).getId());
                    }
                    // Together these leave mDiscount holding only ids that were received but not
                    // yet stored.
                    mDatas.retainAll(mDiscount);
                    mDiscount.removeAll(mDatas);
                    if (mDiscount.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < userCouponList.size(); i++) {
                        for (int j = 0; j < mDiscount.size(); j++) {
                            if (userCouponList.get(i).getId() == mDiscount.get(j)) {
                                mCoupons.add(userCouponList.get(i));
                                MyDao.getInstance().addPersonData(userCouponList.get(i).getId());
                            }
                        }
                    }
                    if (mCoupons.isEmpty()) {
                        return;
                    }
                    DiscountDialog discountDialog = new DiscountDialog(PayResultActivity.this, mCoupons);
                    discountDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored; the result screen stays without a dialog.
            @Override
            public void err(String s) {

            }
        });

    }


    /**
     * isSuccess picks the icon and text and decides whether coupons are checked.
     */
    public static void strActivity(Context context, boolean isSuccess) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(PAY_RESULT, isSuccess);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_return)
    public void onClick() {
        onBackPressed();
    }
}
