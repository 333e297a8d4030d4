/*
 * Shows a fixed price list titled "公正价": seven price labels are bound and drawn in fake bold, and
 * the screen closes from the title's return button. initData is empty, so the shown values come
 * only from the layout.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;

public class PriceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.price_xc)
    TextView mPriceXc;
    @BindView(R.id.price_xjc)
    TextView mPriceXjc;
    @BindView(R.id.price_zx)
    TextView mPriceZx;
    @BindView(R.id.price_rf)
    TextView mPriceRf;
    @BindView(R.id.price_tf)
    TextView mPriceTf;
    @BindView(R.id.price_xnpf)
    TextView mPriceXnpf;
    @BindView(R.id.price_hl)
    TextView mPriceHl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("公正价");
        // setFakeBoldText makes the paint thicken the strokes of the current font, so the text
        // appears bold without loading a bold typeface.
        mPriceXc.getPaint().setFakeBoldText(true);
        mPriceXjc.getPaint().setFakeBoldText(true);
        mPriceZx.getPaint().setFakeBoldText(true);
        mPriceRf.getPaint().setFakeBoldText(true);
        mPriceTf.getPaint().setFakeBoldText(true);
        mPriceXnpf.getPaint().setFakeBoldText(true);
        mPriceHl.getPaint().setFakeBoldText(true);

    }

    private void initData() {

    }

    /**
     * Bound only to title_return, so the method takes no View argument.
     */
    @OnClick({R.id.title_return})
    public void onViewClicked() {
        finish();
    }
}
