/*
 * Shows the image found at the URL passed in the "qrcode" intent extra, loaded with Picasso under
 * a fixed title, and closes on the back button.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;

/**
 * 我的二维码
 */
public class MyCodeActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.mycode_img)
    ImageView mMycodeImg;
    private String qrcode =null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycode);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("我的二维码");
        qrcode =  getIntent().getStringExtra("qrcode");
        // Without the extra, the image view keeps whatever the layout gives it. Picasso fetches in
        // the background and sets the image into mMycodeImg when it arrives.
        if(qrcode != null)
            Picasso.with(this).load(qrcode).into(mMycodeImg);
    }

    @OnClick({R.id.title_return})
    public void onViewClicked() {
        finish();
    }

}
