/*
 * Collects a complaint text and a contact phone number, checks both, and sends them through
 * CommBill.feedback. The phone field starts with the number stored under "PHONE" in sp. On success
 * the server's message is shown and the screen closes. On failure the message is shown and the
 * form stays open for another try.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.CommBill;

/**
 * 投诉: a complaint about an order, sent with a contact number through the feedback request.
 */
public class ComplaintsActivity extends BaseActivity implements View.OnClickListener {
    private EditText mContent;
    private EditText mPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.complaints_title);
        mContent = (EditText) findViewById(R.id.complaints_content);
        mPhone = (EditText) findViewById(R.id.complaints_phone);
        // When no phone number is stored, getString returns null and the field shows as empty.
        mPhone.setText(sp.getString("PHONE", null));
        findViewById(R.id.title_return).setOnClickListener(this);
        findViewById(R.id.complaints_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.complaints_submit:
                // Both inputs are trimmed, so text made only of spaces counts as empty.
                String content = mContent.getText().toString().trim();
                String ph = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.complaints_empty));
                    return;
                }
                // isMobile comes from the base class. This check runs after the content check, so
                // a missing complaint is reported first.
                if (!isMobile(ph)) {
                    showToast("手机号格式不正确！");
                    return;
                }
                // The form stays open on err, so the user can edit it and send it again.
                new CommBill().feedback(this, sp, content, ph, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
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
