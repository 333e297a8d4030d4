/*
 * Feedback screen: the user types a message and an optional phone number, and the title bar's
 * right button sends them through CommBill.feedback. onCreate must bind the views before initView
 * fills the title texts, because those fields stay null until ButterKnife.bind runs. The back
 * button asks for confirmation before closing, since anything typed would be lost. A successful
 * submit shows the returned message and closes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;

//意见反馈
public class SuggestionsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.suggest_context)
    ContainsEmojiEditText mSuggestContext;
    @BindView(R.id.suggest_phone)
    ContainsEmojiEditText mSuggestPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        // Binding has to come before initView, which writes to the bound title views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("意见反馈");
        mTitleRight.setText("提交");
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // Only the confirm button finishes the activity; the cancel button just closes the
                // dialog and keeps the typed text.
                new SweetAlertDialog(SuggestionsActivity.this).setTitleText("提示").setContentText("当前信息未提交，是否放弃本次反馈?").
                        setCancelText("否").setConfirmText("是").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                }).show();
                break;
            case R.id.title_right:
                //提交意见反馈
                String content = mSuggestContext.getText().toString();
                String ph = mSuggestPhone.getText().toString();
                // Only the content is required; an empty phone string is sent as it is.
                if (content.length() <= 0) {
                    showToast("请输入反馈内容！");
                    return;
                }
                // On success the returned message is toasted and the screen closes. On error the
                // message is toasted and the screen stays open, so the same text can be sent
                // again.
                new CommBill().feedback(SuggestionsActivity.this, sp, content, ph, new Acction<String>() {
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
