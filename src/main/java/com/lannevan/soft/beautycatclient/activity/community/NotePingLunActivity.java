/*
 * Shows one community post (author, avatar, time, text, and an image grid or video cover), which
 * arrives as a serialized "bean" extra. Below the post it pages through the post's comments using
 * pull-to-refresh and load-more, and lets the user post a comment with an optional image. The
 * activity passes itself as the view to several Presenter calls: comment list, comment post, image
 * upload and like toggle. It supplies request values through methods such as page(), content(),
 * imgUrl() and topicId(), and gets results in the success and failure callbacks. Posting with an
 * image is a chain: the upload runs first, then imUpSuccess stores the URL and sends the comment.
 * A full-screen banner and a video overlay sit on top of the page, and the back key or a banner
 * tap closes them.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.NoteItemAdapter;
import com.lannevan.soft.beautycatclient.adapter.PingLunAdapter;
import com.lannevan.soft.beautycatclient.bean.CommunityBean;
import com.lannevan.soft.beautycatclient.bean.PingLunBean;
import com.lannevan.soft.beautycatclient.bean.PinglunListBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.ImgUpView;
import com.lannevan.soft.beautycatclient.pview.PinglunListView;
import com.lannevan.soft.beautycatclient.pview.PinglunView;
import com.lannevan.soft.beautycatclient.pview.ZanView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.GlideEngine;
import com.lannevan.soft.beautycatclient.utils.GlideImageLoader;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UriUtils;
import com.lannevan.soft.beautycatclient.utils.VideoPauseHelper;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.MediaController;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//评论
public class NotePingLunActivity extends BaseActivity implements PinglunListView, PinglunView, OnBannerClickListener, PLOnCompletionListener, AdapterView.OnItemClickListener, ImgUpView {

    /**
     * Both the camera and the album picker use this request code, so onActivityResult handles the
     * two sources in one branch.
     */
    public static final int REQUEST_CODE_CHOOSE = 19;

    @BindView(R.id.pinglun_img)
    CircleImageView pinglunImg;
    @BindView(R.id.pinglun_name)
    TextView pinglunName;
    @BindView(R.id.pinglun_time)
    TextView pinglunTime;
    @BindView(R.id.pinglun_content)
    TextView pinglunContent;
    @BindView(R.id.pinglun_grdiview)
    NoScrolGridView pinglunGrdiview;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.pinglun_listview)
    ListviewForScrollview pinglunListview;
    @BindView(R.id.pinglun_refreshLayout)
    SmartRefreshLayout pinglunRefreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.pinglun_add_img)
    ImageView pinglunAddImg;
    @BindView(R.id.pinglun_add_img_layout)
    LinearLayout pinglunAddImgLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.pl_video)
    PLVideoView plVideo;
    @BindView(R.id.pinglun_img_video)
    ImageView pinglunImgVideo;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.pinglun_txt_num)
    TextView pinglunTxtNum;

    /**
     * Image URLs of the post, filled only for image posts (followtype 1); a grid tap builds the
     * banner from this list.
     */
    private List<String> mList;
    /**
     * One-based page of comments: refresh resets it to 1, load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * The adapter holds this same list instance, so comments are changed in place and the adapter
     * notified, never replaced.
     */
    private List<PinglunListBean.DataBean> mPingLunList;
    private PingLunAdapter mPingLunAdapter;

    /**
     * Pending image attachment; when it is non-null, sending a comment uploads it first.
     */
    private File mFile;
    /**
     * Set from the upload callback and cleared once the comment is posted.
     */
    private String mImgUrl;

    private MediaController mMMediaController;

    /**
     * Paired calls in onResume and onPause pause and resume plVideo with the activity.
     */
    private final VideoPauseHelper mVideoPause = new VideoPauseHelper();
    /**
     * The post being viewed; comment requests use its id, and the header and video use its fields.
     */
    private CommunityBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_note_ping_lun);
        // Views must be bound before initView and updateData touch them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // updateData must run before any request, because topicId() and the reply intent read
        // data.
        updateData();
        initData();//获取评论列表
        // Each success or failure callback dismisses this loading indicator.
        showLoading();
    }


    private void initView() {
        //设置左边点击
        setLeftClick();

        banner.setOnBannerClickListener(this);

        mMMediaController = new MediaController(this);
        plVideo.setMediaController(mMMediaController);
        plVideo.setOnCompletionListener(this);

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pinglunRefreshLayout.setEnableRefresh(true);
        pinglunRefreshLayout.setEnableLoadMore(true);

        pinglunRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the list callback replace the comments instead of
                // appending.
                page = 1;
                initData();
            }
        });

        pinglunRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; falied() lowers it again if the load
                // fails, so a retry asks for the same page.
                page++;
                initData();
            }
        });


        mPingLunList = new ArrayList<>();
        // First callback: like or unlike the comment at poi. Second callback: open that comment's
        // image.
        mPingLunAdapter = new PingLunAdapter(mPingLunList, this, new ClickCallBack() {
            @Override
            public void click(final int poi) {
                new Presenter().zan(new ZanView() {
                    @Override
                    public int id() {
                        return mPingLunList.get(poi).getId();
                    }

                    @Override
                    public int pType() {
                        // A clicktype of 0 means not yet liked, so this asks for a like (1),
                        // otherwise for an unlike (0).
                        if (mPingLunList.get(poi).getClicktype() == 0) {
                            return 1;
                        }
                        return 0;
                    }

                    @Override
                    public void zanSuccess(String content) {
                        dismissLoading();
                        if (content != null) {
                            ToastUtil.showToast(content);
                        }
                        // The local state is flipped to match the server without reloading.
                        // Example: clicktype 0 and likeNum 4 become clicktype 1 and likeNum 5.
                        if (mPingLunList.get(poi).getClicktype() == 0) {
                            mPingLunList.get(poi).setClicktype(1);
                            mPingLunList.get(poi).setLikeNum(mPingLunList.get(poi).getLikeNum() + 1);
                        } else {
                            mPingLunList.get(poi).setClicktype(0);
                            mPingLunList.get(poi).setLikeNum(mPingLunList.get(poi).getLikeNum() - 1);
                        }

                        mPingLunAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }

                    @Override
                    public int type() {
                        return 3;
                    }
                });
                // Shown after the request is issued; zanSuccess and falied both dismiss it.
                showLoading();
            }
        }, new ClickCallBack() {
            @Override
            public void click(int position) {
                // Only comments with an image open the banner, which shows that single image.
                if (mPingLunList.get(position).getImgurl() != null) {
                    banner.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    list.add(mPingLunList.get(position).getImgurl());
                    banner.setImages(list).setImageLoader(new GlideImageLoader(NotePingLunActivity.this));
                    banner.setDelayTime(3000);
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    banner.setBannerAnimation(Transformer.DepthPage);
                    banner.start();
                }
            }
        });
        pinglunListview.setAdapter(mPingLunAdapter);

        // Both views route to onItemClick, which tells them apart by parent id.
        pinglunGrdiview.setOnItemClickListener(this);
        pinglunListview.setOnItemClickListener(this);

    }

    //设置值
    private void updateData() {
        // The caller must pass a serializable "bean" extra; without one this line throws and the
        // screen cannot open.
        data = (CommunityBean.DataBean) getIntent().getExtras().getSerializable("bean");
        // The title shows the post's comment count, formatted into the pinglun_num string.
        setMiddleText(String.format(getString(R.string.pinglun_num), data.getCommentnum()));
        //头像
        if (data.getHeadportrait() != null) {
            Glide.with(this).load(data.getHeadportrait()).into(pinglunImg);
        } else {
            // Default locale strings such as "ko_KR" select the Korean placeholder avatar; all
            // other locales get the generic one.
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                pinglunImg.setImageResource(R.mipmap.img_default_han);
            } else {
                pinglunImg.setImageResource(R.mipmap.img_default);
            }
        }
        //内容
        if (data.getContent() != null && !"".equals(data.getContent())) {
            pinglunContent.setText(data.getContent());
            pinglunContent.setVisibility(View.VISIBLE);
        } else {
            pinglunContent.setText("");
            pinglunContent.setVisibility(View.GONE);
        }
        //名字
        if (data.getNickname() != null && !"".equals(data.getNickname())) {
            pinglunName.setText(data.getNickname());
        } else {
            pinglunName.setText(R.string.no_name);
        }
        //时间
        pinglunTime.setText(DataUtil.getAllData(data.getCreatetime()));

        //视频
        if (2 == data.getFollowtype()) {
            videoLayout.setVisibility(View.VISIBLE);
            pinglunGrdiview.setVisibility(View.GONE);
            if (data.getImgurl() != null && data.getImgurl().size() > 0) {
                if (data.getImgurl().get(0).getCover() != null) {
                    Glide.with(NotePingLunActivity.this).load(data.getImgurl().get(0).getCover()).into(pinglunImgVideo);
                } else {
                    pinglunImgVideo.setImageResource(R.mipmap.list_img);
                }

            } else {
                pinglunImgVideo.setImageResource(R.mipmap.list_img);
            }

        }
        //图片
        else if (1 == data.getFollowtype()) {
            videoLayout.setVisibility(View.GONE);
            if (data.getImgurl() != null && data.getImgurl().size() > 0) {
                pinglunGrdiview.setVisibility(View.VISIBLE);
                // mList is rebuilt from every imgurl entry, and onItemClick later indexes into it.
                mList = new ArrayList<>();
                for (int i = 0; i < data.getImgurl().size(); i++) {
                    mList.add(data.getImgurl().get(i).getImgurl());
                }
                NoteItemAdapter adapter = new NoteItemAdapter(mList, this);
                pinglunGrdiview.setAdapter(adapter);
            } else {
                pinglunGrdiview.setVisibility(View.GONE);
            }
        } else {
            videoLayout.setVisibility(View.GONE);
            pinglunGrdiview.setVisibility(View.GONE);
        }

    }

    /**
     * The same request serves the first load, refresh and load-more; page() tells the presenter
     * which page to fetch.
     */
    private void initData() {
        new Presenter().pinglunList(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.pinglun_grdiview:
                banner.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // The banner list is rotated so the tapped image comes first. Example: 4 images
                // with position 2 gives order 2, 3, 0, 1.
                for (int i = position; i < mList.size(); i++) {
                    list.add(mList.get(i));
                }

                for (int i = 0; i < position; i++) {
                    list.add(mList.get(i));
                }
                banner.setImages(list).setImageLoader(new GlideImageLoader(this));
                banner.setDelayTime(3000);
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.setBannerAnimation(Transformer.DepthPage);
                banner.start();
                break;
            case R.id.pinglun_listview:
                // Opens the reply screen for this comment, passing a type of 2, the comment id and
                // the post id.
                Intent intent = new Intent(this, NoteHuiFuActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("commentId", mPingLunList.get(position).getId());
                intent.putExtra("cardId", data.getId());
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.pinglun_ok, R.id.pinglun_photo, R.id.pinglun_add_img_cancle, R.id.video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pinglun_ok:
                // Text is required even when an image is attached; without text only a tip is
                // shown.
                if (getTrim(edit) != null && !"".equals(getTrim(edit))) {
                    if (mFile != null) {
                        // The comment itself is sent later from imUpSuccess, once the image URL is
                        // known.
                        new Presenter().imgUp(this);
                    } else {
                        new Presenter().pinglun(this);
                    }
                    showLoading();
                } else {
                    ToastUtil.showToast(getString(R.string.tips_edit_pinglun));
                }

                break;
            case R.id.pinglun_photo:
                showMenuDialog();
                break;

            case R.id.pinglun_add_img_cancle:
                // Dropping the attachment sets mFile to null, so the next send skips the upload.
                pinglunAddImgLayout.setVisibility(View.GONE);
                mFile = null;
                pinglunAddImg.setImageResource(R.mipmap.list_img);
                break;
            case R.id.video_layout:
                relative.setVisibility(View.VISIBLE);
                // The first imgurl entry's imgurl is played as the video path; if the entry is
                // missing or has no path, a toast is shown and the overlay stays visible.
                if (data.getImgurl() != null && data.getImgurl().size() > 0) {
                    if (data.getImgurl().get(0).getImgurl() != null) {
                        plVideo.setVideoPath(data.getImgurl().get(0).getImgurl());
                        plVideo.start();
                    } else {
                        ToastUtil.showToast(getString(R.string.video_no));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.video_no));
                }
                break;
        }
    }

    List<Photo> resultPhotos = new ArrayList<>();

    private void showMenuDialog() {
        // The dialog's window content is replaced only after show(), and the three buttons are
        // looked up in that window.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setCanceledOnTouchOutside(false);
        builder.show();
        builder.getWindow().setContentView(R.layout.layout_photo_menu);
        builder.getWindow().findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                EasyPhotos.createCamera(NotePingLunActivity.this)
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .start(REQUEST_CODE_CHOOSE);
            }
        });
        builder.getWindow().findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // The album only offers files of at least 10 * 1024 = 10240 bytes and at least 500
                // by 500 pixels.
                EasyPhotos.createAlbum(NotePingLunActivity.this, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider").setPuzzleMenu(true)
                        .setMinFileSize(10 * 1024).setMinWidth(500).setMinHeight(500)
                        .start(REQUEST_CODE_CHOOSE);
            }
        });
        builder.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Only the first returned photo is attached; any others are ignored.
            resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.isEmpty()) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
            } else {
                mFile = new File(resultPhotos.get(0).path);
                pinglunAddImgLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(mFile).into(pinglunAddImg);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
            } else {
                Uri uri = UCrop.getOutput(data);
                if (uri == null) {
                    ToastUtil.showToast(getString(R.string.error_photo_cut));
                } else {
                    mFile = UriUtils.uriToFile(uri, this);
                    pinglunAddImgLayout.setVisibility(View.VISIBLE);
                    pinglunAddImg.setImageURI(uri);
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        // When playback ends, the controller window is closed, playback stops and the overlay is
        // hidden, as on a manual close.
        mMMediaController.getWindow_2().dismiss();
        plVideo.stopPlayback();
        relative.setVisibility(View.GONE);
    }

    @Override
    public void OnBannerClick(int position) {
        // A banner tap closes the banner first and only then the video overlay; the back key
        // checks them in the opposite order.
        if (banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        } else if (relative.getVisibility() == View.VISIBLE) {
            mMMediaController.getWindow_2().dismiss();
            plVideo.stopPlayback();
            relative.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the video overlay first, then the banner, and leaves the screen only when
        // neither is showing.
        if (relative.getVisibility() == View.VISIBLE) {
            mMMediaController.getWindow_2().dismiss();
            plVideo.stopPlayback();
            relative.setVisibility(View.GONE);
        } else if (banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public String content() {
        return getTrim(edit);
    }

    @Override
    public String imgUrl() {
        // Removes one trailing comma from the uploaded URL string. Example: "a.jpg," becomes
        // "a.jpg".
        if (mImgUrl != null && mImgUrl.endsWith(",")) {
            return mImgUrl.substring(0, mImgUrl.length() - 1);
        }
        return mImgUrl;
    }

    @Override
    public int topicId() {
        // Comment and list requests are tied to the post id taken from the intent bean.
        return data.getId();
    }

    @Override
    public void success(PingLunBean bean) {
        // After a post, the attachment and upload URL are cleared so the next comment starts
        // without an image.
        mFile = null;
        mImgUrl = null;
        pinglunAddImgLayout.setVisibility(View.GONE);
        pinglunAddImg.setImageResource(R.mipmap.list_img);
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_pinglun));
        setMiddleText(String.format(getString(R.string.pinglun_num), data.getCommentnum()));
        edit.setText("");
        // autoRefresh triggers the refresh listener, which reloads page 1 so the new comment
        // appears.
        pinglunRefreshLayout.autoRefresh();
    }


    @Override
    public int type() {
        return 5;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public void success(PinglunListBean bean) {
        dismissLoading();
        pinglunRefreshLayout.finishRefresh();
        pinglunRefreshLayout.finishLoadMore();

        // A null data list means the request gave no usable result. An empty page 1 hides the
        // list, and an empty later page changes nothing.
        if (bean.getData() != null) {
            if (1 == page) {
                if (bean.getData().size() > 0) {
                    pinglunListview.setVisibility(View.VISIBLE);
                    mPingLunList.clear();
                    mPingLunList.addAll(bean.getData());
                    // The adapter is set again after page 1 replaces the contents.
                    pinglunListview.setAdapter(mPingLunAdapter);
                } else {
                    pinglunListview.setVisibility(View.GONE);
                }
            } else {
                if (bean.getData().size() > 0) {
                    mPingLunList.addAll(bean.getData());
                    mPingLunAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void falied() {
        dismissLoading();
        // This callback handles failures of every request that passes the activity as its view.
        // The page is rolled back only during a load-more past page 1, matching the increment in
        // onLoadMore.
        if (pinglunRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both animations are finished whatever was in progress, so the layout never stays stuck.
        pinglunRefreshLayout.finishRefresh();
        pinglunRefreshLayout.finishLoadMore();

    }

    @Override
    public List<File> list() {
        // The upload always receives a one-element list holding the current attachment.
        List<File> list = new ArrayList<>();
        list.add(mFile);
        return list;
    }

    @Override
    public void imUpSuccess(String url) {
        mImgUrl = url;
        // Loading stays visible until the comment post's success or failure callback.
        new Presenter().pinglun(this);
    }

    @Override
    public void imgUpFalied() {
        // The attachment is kept after a failed upload, so pressing send again retries it.
        dismissLoading();
    }

    @Override
    public int topicType() {
        return 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPause.resume(plVideo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The paired resume call in onResume brings plVideo back after this pause.
        mVideoPause.pause(plVideo);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears down the activity.
        plVideo.stopPlayback();
        super.onDestroy();
    }
}
