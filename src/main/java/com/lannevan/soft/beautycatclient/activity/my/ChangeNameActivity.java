/*
 * Lets the user edit their nickname. The current value arrives in the "val" extra and is edited in
 * an emoji-aware text field that has a clear button. On save, the trimmed text goes to
 * UserInfoBill.updateuserInfo under the "nickname" key. On success, the trimmed name goes back to
 * the caller in a "val" result extra with RESULT_OK and the screen closes. On failure, the server
 * message is shown and the screen stays open.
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

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.name_edt)
    ContainsEmojiEditText mNameEdt;
    @BindView(R.id.name_del)
    ImageView mNameDel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("昵称");
        mTitleRight.setText("保存");
        // The watcher is attached before the initial setText at the end of initView, so that call
        // also runs it. The clear button therefore starts visible whenever a non-empty name was
        // passed in.
        mNameEdt.addTextChangedListener(new TextWatcher() {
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
                        mNameDel.setVisibility(View.VISIBLE);
                        // Keeps the caret at the end of the text after each change. For example, a
                        // prefilled name of length 3 puts the caret at index 3.
                        mNameEdt.setSelection(s.length());
                    }else {
                        mNameDel.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A missing extra yields null, which TextView shows as an empty field, leaving the clear
        // button hidden.
        mNameEdt.setText(getIntent().getStringExtra("val"));
    }


    @OnClick({R.id.name_del, R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_del:
                // Setting empty text fires afterTextChanged with length 0, which hides this same
                // button.
                mNameEdt.setText("");
                break;
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // A field that is empty once trimmed is rejected here. The value that is sent and
                // returned is trimmed.
                if (mNameEdt.getText().toString().trim().equals("")) {
                    showToast("请输入昵称！");
                }else {
                    new UserInfoBill().updateuserInfo(this, sp, "nickname", mNameEdt.getText().toString().trim(), new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            Intent intent = new Intent();
                            // The name is read from the field again inside the callback, so the
                            // returned value is what the field holds when the reply arrives,
                            // trimmed the same way as the sent value.
                            intent.putExtra("val", mNameEdt.getText().toString().trim());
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
        }
    }
}
