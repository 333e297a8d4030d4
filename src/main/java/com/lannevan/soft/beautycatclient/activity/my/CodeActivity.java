/*
 * Shows the user's orders awaiting service in a ViewPager, one page per order, and can dial an
 * order's contact number. initData fetches the orders and hands them to CodeAdapter. The adapter's
 * click callback passes an order id to call, which fetches that order's details and opens the
 * dialer. Both the title return button and the hardware back key go through back, which decides
 * whether to return to MainActivity.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.MainActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.my.CodeAdapter;
import com.lannevan.soft.beautycatclient.beans.OrderBean;
import com.lannevan.soft.beautycatclient.beans.OrederDetailNewBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.OrderBill;

/**
 * 服务码: one page per order awaiting service, with its QR code for the barber. Opened after a
 * payment with "isreturn" = "1", going back returns to the main screen.
 */
public class CodeActivity extends BaseActivity {
    private ViewPager mCodeVp;
    /**
     * Read once in onCreate. Only the value "1" makes back reopen MainActivity.
     */
    private String isreturn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        isreturn = getIntent().getStringExtra("isreturn");
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.code_title);
        mCodeVp = (ViewPager) findViewById(R.id.code_vp);
        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        initData();
    }

    private void initData() {
        // Status "1" is the orders awaiting service, all on one page.
        new OrderBill().getorder(this, sp, "1", String.valueOf(1), String.valueOf(1000), new AcctionEx<OrderBean, String>() {
            @Override
            public void ok(OrderBean orderBean) {
                CodeAdapter adapter = new CodeAdapter(CodeActivity.this, orderBean.getData());
                adapter.setOnItemOnclickListener(new CodeAdapter.OnItemOnclickListener<Object>() {
                    @Override
                    public void OnClick(Object orderid) {
                        // The adapter reports the order id as an Object, and String.valueOf turns
                        // it into text, so 42 becomes "42".
                        call(String.valueOf(orderid));
                    }
                });
                mCodeVp.setAdapter(adapter);
            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });
    }

    /** Dials the order's contact number. */
    private void call(String orderid) {
        new OrderBill().getorderdetail(this, orderid, new AcctionEx<OrederDetailNewBean, String>() {
            @Override
            public void ok(OrederDetailNewBean bean) {
                // ACTION_DIAL opens the dialer with the number already filled in and leaves
                // placing the call to the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData().getPhone())));
            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });
    }

    private void back() {
        if ("1".equals(isreturn)) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings the existing MainActivity forward and closes the
            // activities above it, instead of starting a second MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Runs in both cases, so this screen always closes.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the back key, so the default finish does not run as well.
            // Every other key goes to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
