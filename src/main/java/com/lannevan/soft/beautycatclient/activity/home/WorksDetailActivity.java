/*
 * Shows one work, fetched by the launching intent's "id" extra, with its images in a rotating
 * banner, the author's avatar and text fields, and lets the user toggle a like, open the author's
 * web page, or share a link to the work from a popup with four share targets. Every onResume sets
 * the title and reloads the detail. The load callback stores the bean, the like state, the work
 * id, the author id and a BarberInfo, and the click handlers and ShareWeb later read these fields.
 * A successful like or unlike changes the shown count locally and returns the server reply to the
 * caller as the "praise" extra with RESULT_OK. Share results reach the share library through
 * onActivityResult, and onDestroy releases it.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.WorkDetailBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WorksDetailActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_img_right)
    ImageView mTitleImgRight;
    @BindView(R.id.works_detail_banner)
    Banner mWorksDetailBanner;
    @BindView(R.id.works_detail_img)
    CircleImageView mWorksDetailImg;
    @BindView(R.id.works_detail_name)
    TextView mWorksDetailName;
    @BindView(R.id.works_detail_good)
    TextView mWorksDetailGood;
    @BindView(R.id.works_detail_view)
    TextView mWorksDetailView;
    @BindView(R.id.works_detail_pdname)
    TextView mWorksDetailPdname;
    @BindView(R.id.works_detail_pddel)
    TextView mWorksDetailPddel;
    @BindView(R.id.works_detail_time)
    TextView mWorksDetailTime;
    @BindView(R.id.works_detail_job)
    TextView mWorksDetailJob;
    @BindView(R.id.works_detail_dz_img)
    ImageView mWorksDetailDzImg;
    /**
     * Author's user id, set by the load callback; the two web-page click cases put it into the
     * URL's id parameter.
     */
    private String id;
    /**
     * Work id from the loaded detail; like, unlike and the share link all use it.
     */
    private String wordid;
    /**
     * Set to the most recently created instance in onCreate; cleared in onDestroy while it still
     * refers to that instance.
     */
    public static WorksDetailActivity worksDetailActivity;
    /**
     * Current like state: it chooses addpraise or delpraise on a click and flips only when that
     * call succeeds.
     */
    private boolean islike;
    /**
     * Null until the first load succeeds; ShareWeb returns early while it is null.
     */
    private WorkDetailBean mWorkDetailBean;
    /**
     * Author summary built from the detail; it is serialised to JSON for the uinfo URL parameter.
     */
    private BarberInfo mBarberInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksdetail);
        ButterKnife.bind(this);
        worksDetailActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the web page or a share app fetches the detail
        // again and redraws the screen.
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("作品详情");
        mTitleImgRight.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.fenxiang));
    }

    private void initData() {
        // The request uses the intent's "id" extra; the wordid field is only filled from the
        // reply.
        new BarberInfoBill().getworkdetail(this, getIntent().getStringExtra("id"), new AcctionEx<WorkDetailBean, String>() {
            @Override
            public void ok(WorkDetailBean workDetailBean) {
                mWorkDetailBean = workDetailBean;
                List<String> strings = new ArrayList<>();
                // Only non-empty URLs reach the banner; for example, entries with "a.jpg", "" and
                // null give the list ["a.jpg"].
                for (WorkDetailBean.ImgListBean imgListBean : workDetailBean.getImgList()) {
                    if (imgListBean.getImgurl() != null && imgListBean.getImgurl().length() > 0) {
                        strings.add(imgListBean.getImgurl());
                    }
                }
                mWorksDetailBanner.setImages(strings).setImageLoader(new GlideImageLoader());
                // Pages advance every 4000 ms; style and gravity are passed as the banner
                // library's plain int codes.
                mWorksDetailBanner.setDelayTime(4000);
                mWorksDetailBanner.setBannerStyle(1);
                mWorksDetailBanner.setIndicatorGravity(6);
                mWorksDetailBanner.setBannerAnimation(Transformer.DepthPage);
                mWorksDetailBanner.start();
                try {
                    // NO_CACHE and NO_STORE make Picasso skip its memory cache on both read and
                    // write, so the avatar is fetched again each time; any exception thrown while
                    // starting the load is swallowed and the view keeps its image.
                    Picasso.with(WorksDetailActivity.this).load(workDetailBean.getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mWorksDetailImg);
                } catch (Exception e) {
                }
                islike = workDetailBean.isIslike();
                wordid = workDetailBean.getId();
                // Only the liked icon is set here; when not liked, the icon keeps what the layout
                // or an earlier toggle set.
                if (workDetailBean.isIslike())
                    mWorksDetailDzImg.setImageDrawable(ContextCompat.getDrawable(WorksDetailActivity.this, R.mipmap.yizan));
                mWorksDetailGood.setText(workDetailBean.getPraise());
                mWorksDetailView.setText(workDetailBean.getBrowse());
                mWorksDetailName.setText(workDetailBean.getNickname());
                mWorksDetailPdname.setText(workDetailBean.getTitle());
                mWorksDetailPddel.setText(workDetailBean.getContent());
                mWorksDetailTime.setText(workDetailBean.getCreatetimetr());
                mWorksDetailJob.setText(workDetailBean.getHounr());
                // id and mBarberInfo must both be set before the web-page cases in onViewClicked
                // run, because those cases read them.
                id = workDetailBean.getUserid();
                mBarberInfo = new BarberInfo();
                mBarberInfo.setId(id);
                mBarberInfo.setHonor(workDetailBean.getHounr());
                mBarberInfo.setImgurl(workDetailBean.getHeadimg());
                mBarberInfo.setName(workDetailBean.getNickname());
            }

            @Override
            public void err(String s) {
                // A failed load only shows the message; the fields keep their previous values.
                showToast(s);
            }
        });
    }

    @OnClick({R.id.title_return, R.id.title_img_right, R.id.works_detail_ll, R.id.works_detail_dz, R.id.yuyue_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_img_right:
                share();
                break;
            case R.id.works_detail_ll:
                // This case and yuyue_btn build the same relative URL. For example, id "12" gives
                // "/app/view/artificerdetail?id=12&isshowbtn=0&showbtnstr=立即预约&uinfo=<URL-encoded JSON>&type=0&fwfs=0&ztype=0".
                String urldata = "&type=" + 0 + "&fwfs=" + 0 + "&ztype=" + 0;
                String str = "/app/view/artificerdetail?id=" + id + "&isshowbtn=" + 0 + "&showbtnstr=立即预约&uinfo=" + Uri.encode(JSON.toJSONString(mBarberInfo)) + urldata;
                Intent it = new Intent(this, WebActivity.class);
                it.putExtra("url", str);
                it.putExtra("type", WebTypeValues.理发师.getValue());
                startActivity(it);
                break;


            case R.id.yuyue_btn:
                urldata = "&type=" + 0 + "&fwfs=" + 0 + "&ztype=" + 0;
                str = "/app/view/artificerdetail?id=" + id + "&isshowbtn=" + 0 + "&showbtnstr=立即预约&uinfo=" + Uri.encode(JSON.toJSONString(mBarberInfo)) + urldata;
                it = new Intent(this, WebActivity.class);
                it.putExtra("url", str);
                it.putExtra("type", WebTypeValues.理发师.getValue());
                startActivity(it);
                break;
            case R.id.works_detail_dz:
                // When isLogin() returns false, a click on the like area does nothing here.
                boolean login = isLogin();
                if (login) {
                    if (!islike) {
                        new BarberInfoBill().addpraise(WorksDetailActivity.this, wordid, new Acction<String>() {
                            @Override
                            public void ok(String s) {
                                showToast("点赞成功！");
                                islike = true;
                                mWorksDetailDzImg.setImageDrawable(ContextCompat.getDrawable(WorksDetailActivity.this, R.mipmap.yizan));
                                // The count is changed by parsing the shown text, so "12" becomes
                                // "13"; the reply string s is not shown, only handed back to the
                                // caller.
                                mWorksDetailGood.setText((Integer.parseInt(mWorksDetailGood.getText().toString()) + 1) + "");
                                // The launch intent is reused as the result data, so the caller
                                // gets the original extras plus "praise".
                                Intent it = getIntent();
                                it.putExtra("praise", s);
                                setResult(RESULT_OK, it);
                            }

                            // A failed like is ignored: islike, the icon and the count all stay as
                            // they were.
                            @Override
                            public void err(String s) {
                            }
                        });
                    } else {
                        new BarberInfoBill().delpraise(WorksDetailActivity.this, wordid, new Acction<String>() {
                            @Override
                            public void ok(String s) {
                                showToast("取消点赞成功！");
                                islike = false;
                                mWorksDetailDzImg.setImageDrawable(ContextCompat.getDrawable(WorksDetailActivity.this, R.mipmap.dianzan));
                                mWorksDetailGood.setText((Integer.parseInt(mWorksDetailGood.getText().toString()) - 1) + "");
                                Intent it = getIntent();
                                it.putExtra("praise", s);
                                setResult(RESULT_OK, it);
                            }

                            @Override
                            public void err(String s) {
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Banner image loader: it stretches each image to fill the view with FIT_XY and casts the path
     * to String, because the banner is only given strings.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Picasso.with(context).load((String) path).into(imageView);
        }
    }


    /**
     * The share popup created most recently; share() and onBackPressed check whether it is
     * showing.
     */
    private PopupWindow popupWindow;

    private void share() {
        // Keeps a second popup from stacking on one that is already open.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.share_view, null);
        // An alpha of 100 out of 255 makes the popup background partly transparent.
        view.getBackground().setAlpha(100);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        // The title view only supplies the window to attach to; the popup is full width and sits
        // at the bottom-left of the screen.
        popupWindow.showAtLocation(mTitleTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);


        setButtonListeners(view);
    }

    /**
     * These four fields are reassigned every time share() builds a new popup.
     */
    private LinearLayout share_qq, share_wx, share_qzone, share_moments;

    private void setButtonListeners(View layout) {
        share_qq = (LinearLayout) layout.findViewById(R.id.lin_qq);
        share_wx = (LinearLayout) layout.findViewById(R.id.lin_wx);
        share_qzone = (LinearLayout) layout.findViewById(R.id.lin_qqkj);
        share_moments = (LinearLayout) layout.findViewById(R.id.lin_pyq);

        TextView tv_cancal = (TextView) layout.findViewById(R.id.tv_cancalshare);
        //实现按钮点击事件
        share_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareWeb(SHARE_MEDIA.QQ);
                popupWindow.dismiss();
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareWeb(SHARE_MEDIA.WEIXIN);
                popupWindow.dismiss();
            }
        });
        share_qzone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareWeb(SHARE_MEDIA.QZONE);
                popupWindow.dismiss();
            }
        });
        share_moments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                popupWindow.dismiss();
            }
        });


        //实现按钮点击事件
        tv_cancal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back closes an open share popup first; a second back then finishes the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * 分享网页
     */
    public void ShareWeb(SHARE_MEDIA shareMedia) {
        // The share link is the host string plus the work id. The thumbnail is the first image in
        // the loaded detail. Nothing is shared before the detail has loaded, and no thumbnail is
        // set when the image list is empty.
        if (mWorkDetailBean == null) {
            return;
        }
        // For example, wordid "7" gives the host string followed by
        // "/app/view/workdetailsshare?id=7".
        UMWeb web = new UMWeb(getResources().getString(R.string.host) + "/app/view/workdetailsshare?id=" + wordid);
        if (!mWorkDetailBean.getImgList().isEmpty()) {
            web.setThumb(new UMImage(this, mWorkDetailBean.getImgList().get(0).getImgurl()));  //缩略图
        }
        web.setDescription("海量优秀作品，喜欢哪款就找哪位理发师给你打扮吧！");
        web.setTitle("我是爱美猫优秀作品集，你想不想和我一样帅/美？");
        new ShareAction(this).withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener).share();
    }

    /**
     * 自定义分享的回调函数
     */
    UMShareListener umShareListener = new UMShareListener() {
        // Start, result and error are only logged; a cancel is ignored.
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);


        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library needs this forwarding to receive the result when a platform app
        // returns to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share library's resources held for this activity.
        UMShareAPI.get(this).release();
        if (worksDetailActivity == this) {
            worksDetailActivity = null;
        }
    }
}
