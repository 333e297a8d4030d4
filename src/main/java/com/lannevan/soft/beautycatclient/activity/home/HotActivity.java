/*
 * Shows the promotions screen: it binds eight headline text views, draws them in fake bold and
 * handles taps on the back view and four promotion areas. Back finishes the activity. The
 * new-barber and new-user promotions open their screens only when isLogin returns true, and the
 * card-buying one opens without that check. The static hotActivity field lets other code reach the
 * live instance between onCreate and onDestroy.
 */
package com.lannevan.soft.beautycatclient.activity.home;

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
import com.lannevan.soft.beautycatclient.activity.my.BuyCardListActivity;

/**
 * 热门活动
 */

public class HotActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.hot_ads1_tv1)
    TextView mHotAds1Tv1;
    @BindView(R.id.hot_ads1_tv2)
    TextView mHotAds1Tv2;
    @BindView(R.id.hot_ads2_tv1)
    TextView mHotAds2Tv1;
    @BindView(R.id.hot_ads2_tv2)
    TextView mHotAds2Tv2;
    @BindView(R.id.hot_ads3_tv1)
    TextView mHotAds3Tv1;
    @BindView(R.id.hot_ads3_tv2)
    TextView mHotAds3Tv2;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy
     * while it still refers to that instance.
     */
    public static HotActivity hotActivity = null;
    @BindView(R.id.hot_ads1_tv4)
    TextView hot_ads1_tv4;
    @BindView(R.id.hot_ads1_tv5)
    TextView hot_ads1_tv5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot);
        ButterKnife.bind(this);
        // The instance is published after binding and before initView, so anything that reaches it
        // finds its view fields already bound.
        hotActivity = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an instance that is being destroyed from clearing a newer
        // instance that has already replaced it.
        if (hotActivity == this) {
            hotActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        mTitleTv.setText("活动");
        // Fake bold thickens the glyphs through the Paint without changing the typeface, so the
        // font set by the layout is kept.
        mHotAds1Tv1.getPaint().setFakeBoldText(true);
        mHotAds1Tv2.getPaint().setFakeBoldText(true);
        mHotAds2Tv1.getPaint().setFakeBoldText(true);
        mHotAds2Tv2.getPaint().setFakeBoldText(true);
        mHotAds3Tv1.getPaint().setFakeBoldText(true);
        mHotAds3Tv2.getPaint().setFakeBoldText(true);
        hot_ads1_tv4.getPaint().setFakeBoldText(true);
        hot_ads1_tv5.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.title_return, R.id.hot_ads1, R.id.hot_ads2, R.id.hot_ads3,R.id.hot_ads4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return://返回
                finish();
                break;
            case R.id.hot_ads1:
                // The new-barber screen opens only if isLogin returns true. If it returns false,
                // nothing is started here.
                boolean t1 = isLogin();
                if(t1){
                    Intent intent = new Intent(HotActivity.this,NewBarberActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.hot_ads2:
                boolean t2 = isLogin();
                if(t2){
                    Intent intent = new Intent(HotActivity.this,NewUserActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.hot_ads3:
                // Unlike the other promotion areas, the card list opens without calling isLogin.
                Intent intent = new Intent(HotActivity.this, BuyCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_ads4:
                boolean t4 = isLogin();
                break;
        }
    }
}
