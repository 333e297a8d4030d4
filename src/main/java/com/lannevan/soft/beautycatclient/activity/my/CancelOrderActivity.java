/*
 * Collects a cancellation reason for the order whose id arrives in the "orderid" extra and submits
 * it through OrderBill.applyafter. Three radio buttons choose a reason code of 1, 2 or 3, the text
 * field adds free-form detail, and a counter under the field shows how many of 100 characters
 * remain. A successful submit returns RESULT_OK to the caller and closes the screen. A failure
 * shows the returned message and keeps the screen open.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;

public class CancelOrderActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cancelorder_rb1)
    RadioButton mCancelorderRb1;
    @BindView(R.id.cancelorder_rb2)
    RadioButton mCancelorderRb2;
    @BindView(R.id.cancelorder_rb3)
    RadioButton mCancelorderRb3;
    @BindView(R.id.cancelorder_edt)
    ContainsEmojiEditText mCancelorderEdt;
    @BindView(R.id.cancelorder_edt_num)
    TextView mCancelorderEdtNum;

    /**
     * Read once in initView from the launching intent; if the caller did not supply it, it is null
     * and is passed unchanged to the request.
     */
    private String orderid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelorder);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("取消订单");
        orderid = getIntent().getStringExtra("orderid");
        mCancelorderEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // remaining characters out of 100
                    mCancelorderEdtNum.setText(String.valueOf(100-s.length()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If reading the length throws, the counter falls back to showing the full
                    // allowance.
                    mCancelorderEdtNum.setText("100");
                }
            }
        });
    }

    @OnClick({R.id.title_return, R.id.cancelorder_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.cancelorder_tj:
                // The code defaults to 1, so the request still sends reason 1 when no button is
                // checked; the buttons are tested in order, so the first checked one wins.
                int applytype = 1;
                if(mCancelorderRb1.isChecked()){
                    applytype = 1;
                }else if(mCancelorderRb2.isChecked()){
                    applytype = 2;
                }else if(mCancelorderRb3.isChecked()){
                    applytype = 3;
                }
                // The free text is sent exactly as typed and may be empty.
                new OrderBill().applyafter(this, orderid,String.valueOf(applytype), mCancelorderEdt.getText().toString(), new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        // RESULT_OK tells the screen that started this one that the request was
                        // accepted.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void err(String s) {
                        showToast(s);
                    }
                });
                break;
        }
    }
}
