/*
 * Shows one card on sale and starts buying it. onCreate reads the card id and fetches the details
 * through MySelfBill, which fills the text views and stores the formatted price. The buy button
 * acts only once that price is set and the user is logged in. It then creates the order through
 * PayBill and, on success, opens PayActivity with the order number and price. The search button
 * opens the user's own cards.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.beans.CardBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.MySelfBill;
import com.lannevan.soft.beautycatclient.bill.PayBill;

/**
 * 购买卡: one card on sale (extra "id"). Buying creates the card order and goes on to PayActivity
 * with isrefresh "2" (card purchase: WeChat or Alipay only).
 */
public class BuyCardActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.money_name)
    TextView mMoneyName;
    @BindView(R.id.money_search)
    TextView mMoneySearch;
    @BindView(R.id.money_price)
    TextView mMoneyPrice;
    @BindView(R.id.money_dec)
    TextView mMoneyDec;
    @BindView(R.id.money_content)
    TextView mMoneyContent;
    /**
     * String.valueOf turns the "id" extra into text whatever type it holds, so a number 5 becomes
     * "5".
     */
    private String id;
    /**
     * Stays null until the card details arrive. onViewClicked uses it as the sign that the details
     * have loaded.
     */
    private String price;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycard);
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.buycard_title);
        id = String.valueOf(getIntent().getExtras().get("id"));
        new MySelfBill().getcarddetail(this, id, new AcctionEx<CardBean, String>() {
            @Override
            public void ok(CardBean cardBean) {
                // df comes from the base class. The formatted string is both shown here and later
                // passed to PayActivity, so the two always match.
                price = df.format(cardBean.getCprice());
                mMoneyName.setText(cardBean.getName());
                mMoneyPrice.setText(price);
                mMoneyDec.setText(cardBean.getSubtitle());
                mMoneyContent.setText(cardBean.getContent());
            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });
    }

    @OnClick({R.id.title_return, R.id.money_search, R.id.money_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.money_search:
                // 查看我的卡包
                if (isLogin()) {
                    startActivity(MyCardActivity.class);
                }
                break;
            case R.id.money_buy:
                // Tapping before the details load, or while logged out, does nothing here.
                if (isLogin() && price != null) {
                    new PayBill().buycard(this, id, new Acction<String>() {
                        @Override
                        public void ok(String orderno) {
                            // PayBill's ok callback supplies the order number that the payment
                            // screen needs.
                            Intent intent = new Intent(BuyCardActivity.this, PayActivity.class);
                            intent.putExtra("orderno", orderno);
                            intent.putExtra("price", price);
                            // Extra keys are case-sensitive, so PayActivity must read "Seconds"
                            // with the capital S used here.
                            intent.putExtra("minutes", "14");
                            intent.putExtra("Seconds", "60");
                            intent.putExtra("isrefresh", "2");
                            startActivity(intent);
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                }
                break;
        }
    }
}
