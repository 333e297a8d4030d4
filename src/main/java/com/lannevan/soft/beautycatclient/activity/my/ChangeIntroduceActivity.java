/*
 * Edits a signature text that arrives in the "synopsis" extra and saves it through
 * UserInfoBill.updateuserInfo under the key "synopsis". A text watcher shows the clear button only
 * while the field has text and keeps the cursor at the end. The clear button empties the field,
 * which hides the button again. Saving rejects empty text with a toast; on success the new text
 * goes back to the caller in the "synopsis" extra with RESULT_OK and the screen closes, and on
 * failure the message is shown and editing continues.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;

public class ChangeIntroduceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.int_edt)
    ContainsEmojiEditText mIntEdt;
    @BindView(R.id.int_del)
    ImageView mIntDel;
    @BindView(R.id.title_right)
    TextView mTitleRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("个性签名");
        mTitleRight.setText("保存");
        mIntEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() > 0) {
                        mIntDel.setVisibility(View.VISIBLE);
                        // Moving the cursor to the end matters mainly for the initial setText
                        // below, where the cursor would otherwise start at the beginning.
                        mIntEdt.setSelection(s.length());
                    } else {
                        mIntDel.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The text is set after the watcher is registered so the clear-button visibility and
        // cursor position reflect the starting text; a missing extra leaves the field empty.
        mIntEdt.setText(getIntent().getStringExtra("synopsis"));
    }

    @OnClick({R.id.title_return, R.id.title_right, R.id.int_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                String synopsis = mIntEdt.getText().toString();
                // Only the exact empty string is rejected; text made only of spaces is still sent.
                if (synopsis.equals("")) {
                    showToast("请输入个性签名！");
                } else {
                    new UserInfoBill().updateuserInfo(this, sp, "synopsis", mIntEdt.getText().toString(), new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            Intent intent = new Intent();
                            // The field is read again when the response arrives rather than
                            // reusing the synopsis value captured at click time.
                            intent.putExtra("synopsis", mIntEdt.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                }
                break;
            case R.id.int_del:
                // Emptying the field triggers the watcher, which hides this clear button.
                mIntEdt.setText("");
                break;
        }
    }
}
