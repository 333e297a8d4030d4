/*
 * Screen with a fixed title and two buttons: one opens MyCardActivity and the other opens
 * BuyCardListActivity, while the return button finishes this activity. All three clicks go through
 * onViewClicked(View), which picks the action by the clicked view's id.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;

public class SelectCardActicity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcard);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("我的卡包");
    }

    /**
     * The ids listed here must match the switch cases below. An id routed here without a matching
     * case is ignored.
     */
    @OnClick({R.id.title_return, R.id.card_btn1, R.id.card_btn2})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.card_btn1:
                // Starts the next screen on top without finishing this one, so going back from it
                // lands here again.
                startActivity(new Intent(this,MyCardActivity.class));
                break;
            case R.id.card_btn2:
                startActivity(new Intent(this,BuyCardListActivity.class));
                break;
        }
    }
}
