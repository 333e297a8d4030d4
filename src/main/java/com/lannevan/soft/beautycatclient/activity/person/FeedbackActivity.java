/*
 * Lets the user submit free-text feedback. The right title button checks the text and asks
 * Presenter to send it, and Presenter reads it back through content(). Success shows a toast and
 * closes the screen, while failure only hides loading. The left title image asks for confirmation,
 * and only the yes answer finishes the screen.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.FeedBackView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.suggest_context)
    EditText suggestContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's onCreate sees the finished
        // view tree.
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setMiddleText(getString(R.string.feedback));
        setRightText(getString(R.string.submit));
    }

    @OnClick({R.id.main_title_left_img, R.id.main_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left_img:
                // Button labels are no then yes; okClick finishes the screen, and cancleClick does
                // nothing, so the typed text stays.
                showDialog(0, getString(R.string.tip),getString(R.string.tips_feedback_cancle),getString(R.string.no),getString(R.string.yes), new DialogCallback() {
                    @Override
                    public void okClick() {
                        finish();
                    }

                    @Override
                    public void cancleClick() {

                    }
                });
                break;
            case R.id.main_title_right_txt:
                // Blank or whitespace-only text shows a toast and sends nothing.
                if (suggestContext.getText() == null ||getTrim(suggestContext).length()<=0){
                    ToastUtil.showToast(getString(R.string.tips_feedback_edit_content));
                }else {
                    Presenter presenter = new Presenter();
                    presenter.feedback(this);
                    showLoading();
                }
                break;
        }
    }

    @Override
    public String content() {
        // Trimmed, so leading and trailing spaces are not sent.
        return getTrim(suggestContext);
    }

    @Override
    public void success() {
        // The screen closes only on success; on failure the text stays for another try.
        ToastUtil.showToast(getString(R.string.success_feedback));
        dismissLoading();
        finish();
    }

    @Override
    public void falied() {
        dismissLoading();
    }
}
