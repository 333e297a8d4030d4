/*
 * Lets the user choose a gender and save it. The incoming "sex" extra selects which of two check
 * marks is visible at start. Tapping either row moves the mark and sets the value. The title-bar
 * save sends the value through UserInfoBill.updateuserInfo under the "sex" key. On success, a
 * label and its id go back as "sex" and "sexid" result extras with RESULT_OK.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ChangeSexActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.title_right)
    TextView mTitleRighttext;
    @BindView(R.id.modifygender_manimg)
    ImageView mModifygenderManimg;
    @BindView(R.id.modifygender_womanimg)
    ImageView mModifygenderWomanimg;

    /**
     * Holds "1" or "2" after a row tap. Before any tap it holds the raw "sex" extra, which may be
     * null.
     */
    private String sex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mTitleText.setText("性别");
        mTitleRighttext.setText("保存");
        sex = getIntent().getStringExtra("sex");
        // Only "1" shows the first mark. Any other value, null included, shows the second mark.
        if ("1".equals(sex)) {
            mModifygenderManimg.setVisibility(View.VISIBLE);
            mModifygenderWomanimg.setVisibility(View.GONE);
        } else {
            mModifygenderManimg.setVisibility(View.GONE);
            mModifygenderWomanimg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_return, R.id.modifygender_man, R.id.modifygender_woman,R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                ChangeUserInfo();
                break;
            case R.id.modifygender_man:
                mModifygenderManimg.setVisibility(View.VISIBLE);
                mModifygenderWomanimg.setVisibility(View.GONE);
                sex = "1";
                break;
            case R.id.modifygender_woman:
                mModifygenderManimg.setVisibility(View.GONE);
                mModifygenderWomanimg.setVisibility(View.VISIBLE);
                sex = "2";
                break;
        }
    }

    /**
     * Sends the sex field as it stands, so saving without tapping a row resends the value the
     * screen was given.
     */
    private void ChangeUserInfo() {
        new UserInfoBill().updateuserInfo(ChangeSexActivity.this, sp, "sex",sex, new Acction<String>() {
            @Override
            public void ok(String s) {
                showToast(s);

                Intent intent = new Intent();
                // The result extras are chosen by which mark is visible, not by the sex field. The
                // two match once a row has been tapped.
                if (mModifygenderWomanimg.getVisibility()==View.VISIBLE){
                    intent.putExtra("sex", "女");
                    intent.putExtra("sexid", "2");
                }else {
                    intent.putExtra("sex", "男");
                    intent.putExtra("sexid", "1");
                }
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });
    }
}
