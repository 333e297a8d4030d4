/*
 * Shows the invite-friends page. It has a title, an underlined link that opens BaseWebview with
 * type "222", and an invite button. A signed-in user who taps invite gets a share panel at the
 * bottom of the screen. Each platform row calls ShareWeb, which looks up the user through
 * UserInfoBill and shares a link that carries the user's id and a fixed saleid. The single popup
 * field ties share(), the row listeners and onBackPressed together, and the share SDK gets
 * activity results and is released when the page is destroyed.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseWebview;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;

public class NewUserActivity extends BaseActivity {


    /**
     * Injected by ButterKnife.bind in onCreate, and also the anchor view that the popup is shown
     * against.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.newuser_jz)
    TextView mNewuserJz;
    /**
     * Panel rows, fetched again from every newly inflated share layout.
     */
    private LinearLayout share_qq;
    private LinearLayout share_wx;
    private LinearLayout share_qzone;
    private LinearLayout share_moments;
    /**
     * Stays null until the first invite, and is replaced whenever share() runs while no panel is
     * showing.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Has to follow setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("邀请好友");
        //下划线
        mNewuserJz.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mNewuserJz.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.title_return, R.id.newuser_jz, R.id.newuser_yq})
    public void onViewClicked(View view) {
        // Only the three ids in the annotation reach here; an unmatched id falls through without
        // action.
        switch (view.getId()) {
            case R.id.title_return:
                //返回
                finish();
                break;
            case R.id.newuser_jz:
                Intent newuserintent = new Intent(NewUserActivity.this, BaseWebview.class);
                // Put as a String extra, so the receiving screen must read it with getStringExtra,
                // not getIntExtra.
                newuserintent.putExtra("type", "222");
                startActivity(newuserintent);
                break;
            case R.id.newuser_yq:
                // Without a logged-in user the invite tap opens nothing.
                boolean login = isLogin();
                if (login) share();
                break;
        }
    }

    private void share() {
        // A tap while the panel is up is ignored; otherwise a fresh layout and popup replace the
        // previous ones.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            View view = LayoutInflater.from(NewUserActivity.this).inflate(R.layout.share_view, null);
            // 100 on the 0 to 255 alpha scale makes the panel background roughly 39 percent
            // opaque.
            view.getBackground().setAlpha(100);
            mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.Popupwindow);
            // 在底部显示
            mPopupWindow.showAtLocation(mTitleTv,
                    Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            // Attached after mPopupWindow is assigned, because every listener dismisses that
            // field.
            setButtonListeners(view);
        }
    }

    private void setButtonListeners(View layout) {
        share_qq = (LinearLayout) layout.findViewById(R.id.lin_qq);
        share_wx = (LinearLayout) layout.findViewById(R.id.lin_wx);
        share_qzone = (LinearLayout) layout.findViewById(R.id.lin_qqkj);
        share_moments = (LinearLayout) layout.findViewById(R.id.lin_pyq);
        TextView tv_cancal = (TextView) layout.findViewById(R.id.tv_cancalshare);
        // Each row calls ShareWeb for its platform and then closes the panel at once.
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.QQ);
                mPopupWindow.dismiss();
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.WEIXIN);
                mPopupWindow.dismiss();
            }
        });
        share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.QZONE);
                mPopupWindow.dismiss();
            }
        });
        share_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                mPopupWindow.dismiss();
            }
        });
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open share panel first, and leaves the page only when no panel is
        // showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * The platform is final because the anonymous AcctionEx callback captures it.
     */
    public void ShareWeb(final SHARE_MEDIA platform) {
        // The user's id is needed for the link, so the share is built only in ok; err logs under
        // the tag "share", shows a toast and shares nothing.
        new UserInfoBill().selectInfo(NewUserActivity.this, sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject obj) {

                // Example: with host resource H and id 42, the link is
                // H/app/view/diusers?uid=42&saleid=1, so saleid is always 1 here.
                UMWeb web = new UMWeb(getResources().getString(R.string.host) + "/app/view/diusers?uid=" + obj.getString("id") + "&saleid=1");
                web.setThumb(new UMImage(NewUserActivity.this, R.mipmap.yonghuduanlogo));
                web.setDescription("体验线上预约专属理发师，线下服务，告别排队等待");
                web.setTitle("爱美猫-发现最美的你");
                // Share progress is reported to umShareListener, which only writes log lines.
                new ShareAction(NewUserActivity.this).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
            }

            @Override
            public void err(String msg) {
                Log.d("share", "selectInfo err:" + msg);
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so shares that go through another app can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity when the page is torn down.
        UMShareAPI.get(this).release();
    }

    /**
     * Start and result are logged under "plat", errors under "throw", and a cancel is ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            // Guards the getMessage call in case no throwable is passed.
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
