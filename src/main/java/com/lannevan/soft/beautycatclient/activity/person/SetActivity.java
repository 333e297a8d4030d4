/*
 * Shows the settings screen: the current phone number, the cache size, and entries for changing
 * the number, feedback, the about page, clearing the cache and logging out. The phone number is
 * read from UserManager in onResume rather than at creation, so it is current each time the screen
 * comes back into view. The number row then depends on that text being non-empty. Clearing the
 * cache and logging out both ask for confirmation in a dialog first.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.net.HttpUtil;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.LogOutView;
import com.lannevan.soft.beautycatclient.utlis.CleanMessageUtil;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;

public class SetActivity extends BaseActivity {
    @BindView(R.id.person_phone)
    TextView personPhone;
    @BindView(R.id.person_cleardata)
    TextView personCleardata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.set));
        try {
            // The cache size text comes from CleanMessageUtil. If reading it throws, the trace is
            // printed and the label keeps its layout text.
            personCleardata.setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.person_phone_layout, R.id.person_feedback_layout, R.id.person_about_layout, R.id.person_cleardata_layout, R.id.person_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_phone_layout:
                // The number-change flow opens only when onResume has put a non-empty number into
                // personPhone; otherwise a network message is shown, since no number was loaded.
                if (personPhone.getText() != null && !"".equals(getTrim(personPhone))) {
                    startActivity(PhoneUpdateOldActivity.class);
                } else {
                    ToastUtil.showToast(getString(R.string.net_no));
                }
                break;
            case R.id.person_feedback_layout:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.person_about_layout:
                // The about page is a WebActivity that gets its address in the "url" extra and its
                // title in the "name" extra.
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", HttpUtil.about_us);
                intent1.putExtra("name", getString(R.string.about_us));
                startActivity(intent1);
                break;
            case R.id.person_cleardata_layout:
                showDialog(0, getString(R.string.tip), getString(R.string.tips_clear_data), getString(R.string.cancle), getString(R.string.sure1), new DialogCallback() {
                    @Override
                    public void okClick() {
                        // The cache is cleared with the application context, and the size label is
                        // read again so it shows the new total right away.
                        CleanMessageUtil.clearAllCache(getApplicationContext());
                        try {
                            personCleardata.setText(CleanMessageUtil.getTotalCacheSize(SetActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancleClick() {

                    }
                });
                break;
            case R.id.person_exit:
                showDialog(0, getString(R.string.tip), getString(R.string.tips_log_out), getString(R.string.cancle), getString(R.string.sure1), new DialogCallback() {
                    @Override
                    public void okClick() {
                        // A spinner is shown once the request is issued, and either callback
                        // dismisses it. Only a successful reply clears the local user through
                        // UserManager.logout; a failure leaves the user signed in.
                        new Presenter().logOut(new LogOutView() {
                            @Override
                            public void logOutSuccess() {
                                dismissLoading();
                                ToastUtil.showToast(getString(R.string.success_log_out));
                                UserManager.getInstance().logout();
                            }

                            @Override
                            public void logOutFalied() {
                                dismissLoading();
                            }
                        });
                        showLoading();
                    }

                    @Override
                    public void cancleClick() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a number changed on another screen shows once this screen
        // is back in front.
        personPhone.setText(UserManager.getInstance().getPhone());
    }
}
