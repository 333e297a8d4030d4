/*
 * Shows a person's notes as a paged, pull-to-refresh list, with a full-screen image banner and a
 * video overlay opened from list items. The profile image and name come from the launching intent.
 * The list data is fetched by Presenter.community, with this activity acting as the CommunityView:
 * the page field feeds page(), and success or falied update the list and end the refresh or
 * load-more animation. Adapter callbacks handle likes, comments, deletes, banner and video, each
 * reading its item from mList by position. The banner and the video layout are overlays that
 * OnBannerClick, the back key, the close button and playback completion hide again.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.community.NotePingLunActivity;
import com.lannevan.soft.beautycatclient.adapter.NoteAdapter;
import com.lannevan.soft.beautycatclient.bean.CommunityBean;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.callback.NoteCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.CommunityView;
import com.lannevan.soft.beautycatclient.pview.NoteView;
import com.lannevan.soft.beautycatclient.pview.ZanView;
import com.lannevan.soft.beautycatclient.utils.GlideImageLoader;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.VideoPauseHelper;
import com.lannevan.soft.beautycatclient.widget.MediaController;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个人笔记
 */
public class NoteActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnBannerClickListener, PLOnCompletionListener, CommunityView {


    @BindView(R.id.note_img)
    CircleImageView noteImg;
    @BindView(R.id.note_txt_name)
    TextView noteTxtName;
    @BindView(R.id.note_txt_all)
    TextView noteTxtAll;
    @BindView(R.id.note_listview)
    ListView noteListview;
    @BindView(R.id.note_refreshLayout)
    SmartRefreshLayout noteRefreshLayout;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.video_close)
    RelativeLayout videoClose;
    @BindView(R.id.pl_video)
    PLVideoView plVideo;
    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * Backing list shared with NoteAdapter. It is changed in place (cleared on page 1, appended on
     * later pages) so the adapter keeps the same reference.
     */
    private List<CommunityBean.DataBean> mList;
    private NoteAdapter mAdapter;

    /**
     * One-based page number sent with each request. Refresh resets it to 1, load-more increments
     * it, and falied rolls a failed load-more back.
     */
    private int page = 1;

    private MediaController mMMediaController;

    /**
     * Pauses and resumes plVideo along with the activity lifecycle.
     */
    private final VideoPauseHelper mVideoPause = new VideoPauseHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must run before initData because it creates mList and mAdapter, which success
        // writes into.
        initView();
        initData();
        showLoading();
    }

    private void initView() {
        setLeftClick();
        // Image and name are optional extras; without them a locale-dependent default avatar and
        // an empty name are shown.
        if (getIntent().getStringExtra("img") != null) {
            Glide.with(this).load(getIntent().getStringExtra("img")).into(noteImg);
        } else {
            //默认头像，韩语环境使用韩文图片
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                noteImg.setImageResource(R.mipmap.img_default_han);
            } else {
                noteImg.setImageResource(R.mipmap.img_default);
            }
        }
        if (getIntent().getStringExtra("name") != null) {
            noteTxtName.setText(getIntent().getStringExtra("name"));
        } else {
            noteTxtName.setText("");
        }

        mMMediaController = new MediaController(this);
        // The controller and the completion listener are attached here, before any video() call
        // starts playback, so a finished video closes the overlay through onCompletion.
        plVideo.setMediaController(mMMediaController);
        plVideo.setOnCompletionListener(this);

        noteRefreshLayout.setEnableRefresh(true);
        noteRefreshLayout.setEnableLoadMore(true);
        noteRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page, so success replaces mList instead
                // of appending to it.
                page = 1;
                initData();
            }
        });
        noteRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page; if that fails, falied undoes this increment so
                // the same page is requested again.
                page += 1;
                initData();
            }
        });

        banner.setOnBannerClickListener(this);

        mList = new ArrayList<>();
        mAdapter = new NoteAdapter(mList, new NoteCallBack() {
            @Override
            public void zan(int position) {
                // Like toggle: pType sends 1 when the item is not liked (clicktype 0) and 0 when
                // it is, and zanSuccess mirrors that change locally without reloading the list.
                new Presenter().zan(new ZanView() {
                    @Override
                    public int id() {
                        return mList.get(position).getId();
                    }

                    @Override
                    public int pType() {
                        if (mList.get(position).getClicktype() == 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public void zanSuccess(String msg) {
                        dismissLoading();
                        if (msg != null)
                            ToastUtil.showToast(msg);
                        // Flips the like state and moves the counter by one. For example,
                        // clicktype 0 with praisenum 5 becomes clicktype 1 with praisenum 6, and
                        // the reverse takes it back to 0 and 5.
                        if (mList.get(position).getClicktype() == 0) {
                            mList.get(position).setClicktype(1);
                            mList.get(position).setPraisenum(mList.get(position).getPraisenum() + 1);
                        } else {
                            mList.get(position).setClicktype(0);
                            mList.get(position).setPraisenum(mList.get(position).getPraisenum() - 1);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }

                    @Override
                    public int type() {
                        // Fixed type value sent with the like request, distinct from the 1 that
                        // this activity's type() returns for the note list.
                        return 2;
                    }
                });
                showLoading();
            }

            @Override
            public void pingLun(int position) {
                Intent intent = new Intent(NoteActivity.this, NotePingLunActivity.class);
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable extra, so the comment screen receives
                // it without a new fetch.
                bundle.putSerializable("bean", mList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void banner(int position, int currentPosition) {
                // The images are rotated so the tapped one comes first. With images a, b, c, d and
                // currentPosition 2, the first loop adds c, d and the second adds a, b, giving c,
                // d, a, b.
                banner.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (int i = currentPosition; i < mList.get(position).getImgurl().size(); i++) {
                    list.add(mList.get(position).getImgurl().get(i).getImgurl());
                }
                for (int j = 0; j < currentPosition; j++) {
                    list.add(mList.get(position).getImgurl().get(j).getImgurl());
                }
                //设置图片集合
                banner.setImages(list)
                        .setImageLoader(new GlideImageLoader(NoteActivity.this));
                //设置轮播间隔时间
                banner.setDelayTime(3000);
                //设置轮播样式（没有标题默认为右 小圆点）
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //可选参数，如不需要，可不写
                //设置指示器位置，当banner模式中有指示器时
                banner.setIndicatorGravity(BannerConfig.CENTER);
                //设置自定义的切换
                banner.setBannerAnimation(Transformer.DepthPage);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }

            @Override
            public void video(int position) {
                // Shows the video overlay, then plays the URL of the first imgurl entry. An empty
                // list or a null URL leaves the overlay open and shows a toast.
                relative.setVisibility(View.VISIBLE);
                if (mList.get(position).getImgurl() != null && mList.get(position).getImgurl().size() > 0) {
                    if (mList.get(position).getImgurl().get(0).getImgurl() != null) {
                        plVideo.setVideoPath(mList.get(position).getImgurl().get(0).getImgurl());
                        plVideo.start();
                    } else {
                        ToastUtil.showToast(getString(R.string.video_no));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.video_no));
                }
            }

            @Override
            public void guanzhu(int position) {

            }

            @Override
            public void yuyue(int position) {

            }

            @Override
            public void delete(int position, boolean isShequ) {
                // Deletion is offered only when the adapter reports a non-community item, and the
                // request is sent only after the user confirms in the dialog.
                if (!isShequ) {
                    showDialog(0, getString(R.string.tip), getString(R.string.tips_invite_delete), getString(R.string.no), getString(R.string.yes), new DialogCallback() {
                        @Override
                        public void okClick() {
                            new Presenter().noteDelete(new NoteView() {
                                @Override
                                public int cardid() {
                                    return mList.get(position).getId();
                                }

                                @Override
                                public void success() {
                                    dismissLoading();
                                    ToastUtil.showToast(getString(R.string.success_delete));
                                    // After a delete, autoRefresh runs the refresh listener, which
                                    // resets page to 1 and reloads the list so the removed note
                                    // disappears.
                                    noteRefreshLayout.autoRefresh();
                                }

                                @Override
                                public void falied() {
                                    dismissLoading();
                                }
                            });
                            showLoading();
                        }

                        @Override
                        public void cancleClick() {

                        }
                    });
                }
            }
        }, this);
        // Marks the adapter as used outside the community screen, matching the isShequ check in
        // delete.
        mAdapter.setShequ(false);
        noteListview.setAdapter(mAdapter);
        noteListview.setOnItemClickListener(this);
    }

    private void initData() {
        // A new Presenter is created per request; it answers through this activity's success or
        // falied callbacks.
        new Presenter().community(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // Only one overlay is closed per call, the banner first. Closing the video also dismisses
        // the controller's second window and stops playback.
        if (banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        } else if (relative.getVisibility() == View.VISIBLE) {
            mMMediaController.getWindow_2().dismiss();
            plVideo.stopPlayback();
            relative.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.relative, R.id.pl_video, R.id.video_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pl_video:
            // Taps on the player or its container only log. The overlay closes through
            // video_close, the back key or completion.
            case R.id.relative:
                LogUtils.e("info", "aaaaaa");
                break;
            case R.id.video_close:
                mMMediaController.getWindow_2().dismiss();
                plVideo.stopPlayback();
                relative.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the video overlay first, then the banner, and finishes the activity only
        // when neither is visible.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCompletion() {
        // Closes the overlay when playback ends, using the same steps as video_close.
        mMMediaController.getWindow_2().dismiss();
        plVideo.stopPlayback();
        relative.setVisibility(View.GONE);
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public void success(CommunityBean bean) {
        dismissLoading();
        // On page 1, a non-empty result replaces the list and setAdapter is called again so the
        // list rebuilds from the top. An empty result shows the empty-state text and hides the
        // list.
        if (page == 1) {
            if (bean.getData().size() > 0) {
                noteTv.setVisibility(View.GONE);
                noteListview.setVisibility(View.VISIBLE);
                mList.clear();
                mList.addAll(bean.getData());
                noteListview.setAdapter(mAdapter);
            } else {
                noteTv.setVisibility(View.VISIBLE);
                noteListview.setVisibility(View.GONE);
            }
        } else {
            // Later pages append their items. An empty page changes nothing, so the list stays as
            // it was.
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Both finish calls are made whichever gesture started the request, so neither animation
        // is left running.
        noteRefreshLayout.finishRefresh();
        noteRefreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        dismissLoading();
        // Example: if loading page 3 fails, page returns to 2 and the next load-more requests page
        // 3 again. Page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
        noteRefreshLayout.finishRefresh();
        noteRefreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, reloads the first page, so the
        // list is fetched again when the user returns to this screen.
        noteRefreshLayout.autoRefresh();
        mVideoPause.resume(plVideo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPause.pause(plVideo);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity is torn down.
        plVideo.stopPlayback();
        super.onDestroy();
    }

}
