/*
 * Shows a fixed layout with a title and bold message text; both the back arrow and the single
 * button just close the screen, and no result is set.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;

public class CancelOrderSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cancelorder_tv)
    TextView mCancelorderTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelordersuccess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("订单详情");
        // setFakeBoldText makes the paint draw the text bold by thickening its strokes, without
        // changing the typeface.
        mCancelorderTv.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.title_return, R.id.cancelorder_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.cancelorder_btn:
                finish();
                break;
        }
    }
}
