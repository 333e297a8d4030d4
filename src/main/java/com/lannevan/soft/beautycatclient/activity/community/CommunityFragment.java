/*
 * Shows a paged feed of community notes for a logged-in user, with a full-screen video player and
 * an image carousel that can cover the list. Pull-to-refresh and load-more change the page counter
 * and ask Presenter for data. The fragment is itself the CommunityView, so Presenter reads page()
 * and type() and replies through success or falied, which fill or extend mList for NoteAdapter.
 * Row actions from the adapter arrive through NoteCallBack; most call Presenter with an anonymous
 * view that finds its row in mList by position. The back key, a carousel tap and the end of a
 * video each close whichever overlay is open.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseFragment;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailActivity;
import com.lannevan.soft.beautycatclient.adapter.NoteAdapter;
import com.lannevan.soft.beautycatclient.bean.CommunityBean;
import com.lannevan.soft.beautycatclient.bean.NoteShareBean;
import com.lannevan.soft.beautycatclient.callback.NoteCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.CommunityView;
import com.lannevan.soft.beautycatclient.pview.GuanzhuView;
import com.lannevan.soft.beautycatclient.pview.NoteShareView;
import com.lannevan.soft.beautycatclient.pview.ZanView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.GlideImageLoader;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.utils.VideoPauseHelper;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.MediaController;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the key listener, the carousel click listener, the player completion listener, the
 * list item listener and the data view for Presenter.
 */
public class CommunityFragment extends BaseFragment implements View.OnKeyListener, OnBannerClickListener, PLOnCompletionListener, AdapterView.OnItemClickListener, CommunityView {

    @BindView(R.id.main_title_txt)
    TextView mainTitleTxt;
    @BindView(R.id.main_title_right_img)
    ImageView mainTitleRightImg;
    @BindView(R.id.note_listview)
    ListviewForScrollview noteListview;
    @BindView(R.id.note_refreshLayout)
    SmartRefreshLayout noteRefreshLayout;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.pl_video)
    PLVideoView plVideo;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Holds the binding created in onCreateView; onDestroyView releases it, after which every
     * bound view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.main_title_left_img)
    ImageView mainTitleLeftImg;
    @BindView(R.id.shequ)
    ImageView imgShequ;
    MediaController mMMediaController;

    /**
     * Saves playback state in onPause and restores it in onResume.
     */
    private final VideoPauseHelper mVideoPause = new VideoPauseHelper();
    /**
     * Set to false when a row opens another screen.
     */
    private boolean isResume=true;
    /**
     * One-based page number that Presenter reads through page(); refresh sets it to 1, load-more
     * raises it before the request, and falied lowers it again.
     */
    private int page = 1;
    /**
     * Backing list given to NoteAdapter; success changes it in place, and the row callbacks index
     * into it by adapter position.
     */
    private List<CommunityBean.DataBean> mList;
    private NoteAdapter mAdapter;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_community, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The root view must be focusable and focused, or Android does not deliver key events to
        // the OnKeyListener set on the next line, and back would not close the overlays.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    private void init() {
        // Matches anywhere in the locale string, so a locale such as "ko_KR" lowercased to "ko_kr"
        // selects the Korean image.
        if (Locale.getDefault().toString().toLowerCase().contains("ko")){
            imgShequ.setImageResource(R.mipmap.shequ_han);
        }else {
            imgShequ.setImageResource(R.mipmap.shequ);
        }
        mainTitleLeftImg.setVisibility(View.INVISIBLE);
        mainTitleTxt.setText(R.string.table_community);
        mainTitleRightImg.setVisibility(View.VISIBLE);
        mainTitleRightImg.setImageResource(R.mipmap.shequ_edit);

        mMMediaController = new MediaController(getActivity());
        plVideo.setMediaController(mMMediaController);
        plVideo.setOnCompletionListener(this);

        noteRefreshLayout.setEnableRefresh(true);
        noteRefreshLayout.setEnableLoadMore(true);
        noteRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a token no request is sent, so the refresh animation is finished here or
                // it would keep spinning.
                if (UserManager.getInstance().getToken() == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                page = 1;
                initData();
            }
        });
        noteRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (UserManager.getInstance().getToken() == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is raised before the request so that page() already returns the next
                // page; falied undoes this.
                page++;
                initData();
            }
        });

        banner.setOnBannerClickListener(this);
        mList = new ArrayList<>();
        mAdapter = new NoteAdapter(mList, new NoteCallBack() {
            @Override
            public void zan(final int poi) {
                new Presenter().zan(new ZanView() {
                    @Override
                    public int id() {
                        return mList.get(poi).getId();
                    }

                    @Override
                    public int pType() {
                        // Sends the opposite of the row's current state: clicktype 0 sends 1, any
                        // other value sends 0.
                        int topt;
                        if (mList.get(poi).getClicktype() == 0) {
                            topt = 1;
                        } else {
                            topt = 0;
                        }
                        return topt;
                    }

                    @Override
                    public void zanSuccess(String msg) {
                        dismissLoading();
                        if (msg != null) {
                            ToastUtil.showToast(msg);
                        }
                        // Flips the row only after the server confirms; clicktype 0 with praisenum
                        // 5 becomes clicktype 1 with 6, and any other clicktype goes back to 0
                        // with one less.
                        if (mList.get(poi).getClicktype() == 0) {
                            mList.get(poi).setClicktype(1);
                            mList.get(poi).setPraisenum(mList.get(poi).getPraisenum() + 1);
                        } else {
                            mList.get(poi).setClicktype(0);
                            mList.get(poi).setPraisenum(mList.get(poi).getPraisenum() - 1);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }

                    @Override
                    public int type() {
                        return 2;
                    }
                });
                showLoading();
            }

            @Override
            public void pingLun(int position) {
                Intent intent = new Intent(getActivity(), NotePingLunActivity.class);
                Bundle bundle = new Bundle();
                // The row is cast to Serializable to travel in the Bundle, so DataBean must
                // implement it or this cast throws ClassCastException.
                bundle.putSerializable("bean", (Serializable) mList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                isResume=false;
            }

            @Override
            public void delete(int poi, boolean isDelete) {
                // Only when the flag is true does it ask Presenter for share content for this row
                // and then open the share sheet with it.
                if (isDelete) {
                    new Presenter().noteShare(new NoteShareView() {
                        @Override
                        public int id() {
                            return mList.get(poi).getId();
                        }

                        @Override
                        public void success(NoteShareBean bean) {
                            dismissLoading();
                            // A reply without data shows the network message and opens no share
                            // sheet.
                            if (bean.getData() != null) {
                                showShare(bean.getData().getTitle(), bean.getData().getContent(), bean.getData().getUrl(), bean.getData().getImg());
                            } else {
                                ToastUtil.showToast(getString(R.string.net_no));
                            }
                        }

                        @Override
                        public void falied() {
                            dismissLoading();
                        }
                    });
                    showLoading();
                }
            }

            @Override
            public void video(int position) {
                relative.setVisibility(View.VISIBLE);
                // Plays the URL of the first entry in the row's imgurl list; a null or empty list,
                // or a null first URL, shows the no-video message while the overlay stays visible.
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
            public void banner(int position, int start) {
                banner.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // Rotates the image list so the tapped image shows first: with four images and
                // start 2 the order is 2, 3, 0, 1.
                for (int i = start; i < mList.get(position).getImgurl().size(); i++) {
                    list.add(mList.get(position).getImgurl().get(i).getImgurl());
                }
                for (int i = 0; i < start; i++) {
                    list.add(mList.get(position).getImgurl().get(i).getImgurl());
                }
                banner.setImages(list).setImageLoader(new GlideImageLoader(getActivity()));
                // Carousel advances every 3000 ms until the back key or a tap calls stopAutoPlay.
                banner.setDelayTime(3000);
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(6);
                banner.setBannerAnimation(Transformer.DepthPage);
                banner.start();
            }

            @Override
            public void yuyue(int position) {
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                intent.putExtra("id", mList.get(position).getBarberid());
                startActivity(intent);
            }

            @Override
            public void guanzhu(final int poi) {
                new Presenter().guanzhu(new GuanzhuView() {
                    @Override
                    public int bannerId() {
                        return mList.get(poi).getBarberid();
                    }

                    @Override
                    public int followType() {
                        int fannzhuType;
                        // Same toggle rule as pType: clickfollow 0 sends 1, any other value sends
                        // 0.
                        if (mList.get(poi).getClickfollow() == 0) {
                            fannzhuType = 1;
                        } else {
                            fannzhuType = 0;
                        }
                        return fannzhuType;
                    }

                    @Override
                    public void success() {
                        dismissLoading();
                        // 同一设计师的所有条目一起切换关注状态
                        for (int i = 0; i < mList.size(); i++) {
                            // Only rows whose getType() is 6 are changed; each one whose barberid
                            // matches the tapped row flips, with 1 becoming 0 and any other value
                            // becoming 1.
                            if (6==mList.get(i).getType()){
                                if (mList.get(poi).getBarberid() == mList.get(i).getBarberid()) {
                                    if (1==mList.get(i).getClickfollow()) {
                                        mList.get(i).setClickfollow(0);
                                    } else {
                                        mList.get(i).setClickfollow(1);
                                    }
                                }
                            }

                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }
                });
                showLoading();
            }
        }, getActivity());
        mAdapter.setShequ(true);
        noteListview.setAdapter(mAdapter);
        noteListview.setOnItemClickListener(this);
    }

    private void initData() {
        // Presenter pulls page and type back from this fragment, so the page field must be set
        // before this call.
        if (UserManager.getInstance().getToken() != null) {
            new Presenter().community(this);
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The video overlay is closed before the carousel, one per press; returning true consumes
        // back, while false lets the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (relative.getVisibility() == View.VISIBLE) {
                mMMediaController.getWindow_2().dismiss();
                plVideo.stopPlayback();
                relative.setVisibility(View.GONE);
                return true;
            }
            if (banner.getVisibility() == View.VISIBLE) {
                banner.stopAutoPlay();
                banner.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the share sheet; the callback below fills title, text, image and link only for the
     * four platform names it checks, and other platforms get nothing from it.
     */
    private void showShare(final String title, final String txt, final String url, final String imgUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ----> " + " 分享成功");
                // 分享成功
                String platformName = platform.getName();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享失败
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
            }
        });
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // 微信分享地址
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(txt);
                    paramsToShare.setImageUrl(imgUrl);
                    LogUtils.e("info", "url:" + url);
                    paramsToShare.setUrl(url);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(txt);
                    paramsToShare.setImageUrl(imgUrl);
                    paramsToShare.setUrl(url);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                // QQ and QZone take the link through setTitleUrl and setSiteUrl and show the app
                // name as the site.
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl(url);
                    paramsToShare.setText(txt);
                    paramsToShare.setImageUrl(imgUrl);
                    paramsToShare.setSite(getString(R.string.app_name));
                    paramsToShare.setSiteUrl(url);
                }
                if ("QZone".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl(url);
                    paramsToShare.setText(txt);
                    paramsToShare.setImageUrl(imgUrl);
                    paramsToShare.setSite(getString(R.string.app_name));
                    paramsToShare.setSiteUrl(url);
                }
            }
        });
        oks.show(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        isResume = false;
    }

    @Override
    public void OnBannerClick(int pos) {
        // The carousel is checked first, so a tap closes only one overlay even if both are
        // visible.
        if (banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        } else if (relative.getVisibility() == View.VISIBLE) {
            mMMediaController.getWindow_2().dismiss();
            plVideo.stopPlayback();
            relative.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.main_title_right_img, R.id.relative, R.id.pl_video})
    public void onViewClicked(View view) {
        // The right title image posts MAIN_PUSH_COMMUNITY for another EventBus subscriber to
        // handle. The video and overlay cases only log; having a click listener makes those views
        // take taps, so the taps do not reach the list under them.
        switch (view.getId()) {
            case R.id.main_title_right_img:
                EventBus.getDefault().post(Constant.MAIN_PUSH_COMMUNITY);
                break;
            case R.id.pl_video:
            case R.id.relative:
                LogUtils.e("info", "aaaaaa");
                break;
        }
    }

    /**
     * 收到 PUSH_OK 事件时刷新列表
     */
    @Subscribe
    public void onEventMainThread(String event) {
        // This subscriber gets every String posted on the bus, including the MAIN_PUSH_COMMUNITY
        // sent by this fragment; only PUSH_OK acts, and autoRefresh runs the refresh listener,
        // which resets to page 1.
        if (Constant.PUSH_OK.equals(event)) {
            noteRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCompletion() {
        // Closes the video overlay the same way as the back key when playback ends.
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
        return 2;
    }

    @Override
    public void success(CommunityBean bean) {
        dismissLoading();

        // On page 1 a non-empty result replaces the list and sets the adapter again, which returns
        // the list to its top. An empty first page hides the list but leaves the old rows in
        // mList.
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
            // An empty later page changes nothing and keeps the page counter: if page 3 comes back
            // empty, the next load-more asks for page 4.
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Both are finished because the request may have come from either gesture.
        noteRefreshLayout.finishRefresh();
        noteRefreshLayout.finishLoadMore();
    }

    @Override
    public void falied() {
        dismissLoading();
        // Rolls back the load-more step, so a failed page 3 sets page to 2 and the next load-more
        // asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        noteRefreshLayout.finishRefresh();
        noteRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stopPlayback comes before unbind because unbind sets plVideo to null.
        EventBus.getDefault().unregister(this);
        plVideo.stopPlayback();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPause.pause(plVideo);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPause.resume(plVideo);
            // Loads only when the list is empty, such as on first display or after an empty first
            // page; returning from the comment screen with rows already shown does not reload.
            if (UserManager.getInstance().getToken() != null){
                if (mList == null || mList.size() == 0) {
                    initData();
                }
            }

    }
}
