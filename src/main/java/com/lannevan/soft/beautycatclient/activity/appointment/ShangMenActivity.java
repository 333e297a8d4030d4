/*
 * Shows the booking screen: it sets the title bar to 预约 with a 帮助 action, bolds four section
 * headings, and closes on the back control. onCreate must inflate the layout and call
 * ButterKnife.bind before initView, because the bound fields stay null until then.
 */
package com.lannevan.soft.beautycatclient.activity.appointment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;

public class ShangMenActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.shangmen_title1)
    TextView mShangmenTitle1;
    @BindView(R.id.shangmen_title2)
    TextView mShangmenTitle2;
    @BindView(R.id.shangmen_title3)
    TextView mShangmenTitle3;
    @BindView(R.id.shangmen_title4)
    TextView mShangmenTitle4;
    @BindView(R.id.title_right)
    TextView mTitleRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangmen);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        mTitleTv.setText("预约");
        mTitleRight.setText("帮助");
        // setFakeBoldText makes the paint draw a synthetic bold, so no bold typeface is needed.
        mShangmenTitle1.getPaint().setFakeBoldText(true);
//        设置字体加粗
        mShangmenTitle2.getPaint().setFakeBoldText(true);
        mShangmenTitle3.getPaint().setFakeBoldText(true);
        mShangmenTitle4.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        // The back control and the help control both route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                break;
        }
    }
}
