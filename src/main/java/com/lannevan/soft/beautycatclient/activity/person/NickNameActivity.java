/*
 * Lets the user edit a nickname and submit it through a Presenter that receives this activity as
 * its UserInfoUpdateView. A text watcher shows the clear button only while the field has text. The
 * save button in the title bar rejects blank input, then starts the update and shows loading.
 * getObj() and getType() supply the trimmed nickname and the update kind; updateSuccess() closes
 * the screen, while updateFalied() only hides loading so the user can retry.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.UserInfoUpdateView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

public class NickNameActivity extends BaseActivity implements UserInfoUpdateView {

    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.delete_nick)
    ImageView deleteNick;
    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nick_name);
        // Fields are bound after the layout is set and before initView() uses nickName and
        // deleteNick.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.nickname));
        setRightText(getString(R.string.save));

        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, so a field holding only spaces still shows the clear
                // button even though saving would reject it.
                if (s.toString().length() > 0) {
                    deleteNick.setVisibility(View.VISIBLE);
                } else {
                    deleteNick.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.delete_nick, R.id.main_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_nick:
                // Clearing the text fires onTextChanged with an empty value, which hides this same
                // button.
                nickName.setText("");
                break;
            case R.id.main_title_right_txt:
                LogUtils.e("info", "name:" + getTrim(nickName));
                // The empty check uses the trimmed text, so whitespace-only input is rejected.
                if (TextUtils.isEmpty(getTrim(nickName))) {
                    ToastUtil.showToast(getString(R.string.tips_edit_nickname));
                    return;
                }
                new Presenter().userInfoUpdate(this);
                // Loading is dismissed by either updateSuccess() or updateFalied().
                showLoading();
                break;
        }
    }

    @Override
    public String getSms() {
        // Returns null; only the nickname from getObj() is supplied.
        return null;
    }

    @Override
    public String getObj() {
        // Trims the same way as the empty check in onViewClicked, so the value checked is the
        // value sent.
        return nickName.getText().toString().trim();
    }

    @Override
    public int getType() {
        // A constant, so every update from this screen carries the same type.
        return 2;
    }

    @Override
    public void updateSuccess() {
        dismissLoading();
        finish();
    }

    @Override
    public void updateFalied() {
        // The screen stays open with the entered text, so the user can save again.
        dismissLoading();
    }
}
