/*
 * Shows a web page in a WebView with JavaScript enabled, chosen by the "type" intent extra, and
 * titles the screen from the same code. onCreate binds the views, then initView reads the type and
 * sets the title, then initData builds and loads the URL. initView must run first so that type is
 * set before the URL is built.
 */
package com.lannevan.soft.beautycatclient.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;

public class BaseWebview extends BaseActivity {
    @BindView(R.id.basewebview)
    WebView mBasewebview;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    private String type;
    private String url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basewebview);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
       type = getIntent().getStringExtra("type");
        // Only codes 217, 218, 221 and 222 get a title; any other code still loads a page but
        // leaves the title unchanged.
        switch (type) {
            case "221":
                mTitleTv.setText("邀请理发师详细规则");
                break;
            case "222":
                mTitleTv.setText("邀请用户详细规则");
                break;
            case "217":
                mTitleTv.setText("关于爱美猫");
                break;
            case "218":
                mTitleTv.setText("用户协议");
                break;
        }
        mBasewebview.getSettings().setJavaScriptEnabled(true);
    }

    private void initData() {
        // Joins the host and single string resources and appends the query, so type 218 gives host
        // + single + "?type=218".
        url = getResources().getString(R.string.host)+getResources().getString(R.string.single)+"?type="+type;
        mBasewebview.loadUrl(url);
    }

    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }
}
