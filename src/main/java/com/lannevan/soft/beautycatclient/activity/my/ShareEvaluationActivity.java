/*
 * Binds a title, an avatar image, two text views and a custom rating bar. It then sets the title
 * and marks the rating bar as not clickable. Clicks on the return button and on the two share
 * views all reach onViewClicked(View), which acts only on the return button.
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
import com.lannevan.soft.beautycatclient.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareEvaluationActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.share_img)
    CircleImageView mShareImg;
    @BindView(R.id.share_name)
    TextView mShareName;
    @BindView(R.id.share_enal)
    TextView mShareEnal;
    @BindView(R.id.share_ratingbar)
    RatingBar mShareRatingbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharevaluation);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("分享评价");
        // setClickable(false) is a View method, so how it affects scoring depends on how the
        // custom RatingBar handles touches.
        mShareRatingbar.setClickable(false);
    }


    /**
     * The two share ids are routed here as well but fall to the default branch, so clicking them
     * does nothing. Handling one means adding a case for its id.
     */
    @OnClick({R.id.title_return, R.id.share_wechat, R.id.share_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // Finishing returns to whichever screen started this one.
                finish();
                break;
            default:
                break;
        }
    }
}
