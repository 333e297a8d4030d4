/*
 * Lets a signed-in user compose and publish a community note: a text body, profile fields (sex,
 * age, height, weight, and optional job, hair and likes), and either cropped square photos or one
 * short video. Pickers are launched from the host activity, and their results come back as
 * MainPushBean events on EventBus. Picked photos go into mList beside an Integer "add" tile that
 * drives the drag grid. Publishing validates the form and asks for confirmation. It then uploads
 * media through a Presenter, which calls back via ImgUpView or UserVideoView, and posts the note
 * via PushView. The flow shares mList, mFile, isVideo and mImgUrl across these callbacks, and
 * success() resets them.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.yalantis.ucrop.UCrop;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseFragment;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;
import com.lannevan.soft.beautycatclient.bean.MainPushBean;
import com.lannevan.soft.beautycatclient.callback.UpImgCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.ImgUpView;
import com.lannevan.soft.beautycatclient.pview.PushView;
import com.lannevan.soft.beautycatclient.pview.UserVideoView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.GlideEngine;
import com.lannevan.soft.beautycatclient.utils.GlideImageLoader;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UriTofilePath;
import com.lannevan.soft.beautycatclient.utils.UriUtils;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.utils.VideoPauseHelper;
import com.lannevan.soft.beautycatclient.widget.MediaController;
import com.lannevan.soft.beautycatclient.widget.draggirdview.DragAdapter;
import com.lannevan.soft.beautycatclient.widget.draggirdview.DragGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布笔记
 */
public class PushNoteFragment extends BaseFragment implements UserVideoView, ImgUpView, PushView, OnBannerClickListener,
        PLOnCompletionListener, View.OnKeyListener {
    @BindView(R.id.pl_video)
    PLVideoView plVideo;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.push_grdiview)
    DragGridView pushGrdiview;
    @BindView(R.id.push)
    ImageView imgPush;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.push_edit)
    EditText pushEdit;
    @BindView(R.id.push_video)
    ImageView pushVideo;
    @BindView(R.id.push_video_layout)
    LinearLayout pushVideoLayout;
    @BindView(R.id.push_video_delete)
    ImageView pushVideoDelete;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txt_age)
    EditText txtAge;
    @BindView(R.id.txt_height)
    EditText txtHeight;
    @BindView(R.id.txt_weight)
    EditText txtWeight;
    @BindView(R.id.txt_job)
    EditText txtJob;
    @BindView(R.id.txt_hair)
    EditText txtHair;
    @BindView(R.id.txt_like)
    EditText txtLike;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views are
     * only valid between those two calls.
     */
    Unbinder unbinder;

    /**
     * Adapter of the drag grid; it reads mList directly, so each change to mList must be followed
     * by notifyDataSetChanged.
     */
    private DragAdapter mAdapter;
    /**
     * Mixed list. Picked photos are stored as absolute path Strings, and the add tile as the
     * Integer drawable id R.mipmap.push_up_img. Code throughout tells them apart with instanceof
     * Integer and expects the tile, when present, to be the last entry.
     */
    private ArrayList<Object> mList;
    /**
     * Picked video file; null when no video is selected or the picked one was longer than 15
     * seconds.
     */
    private File mFile;
    /**
     * URL string returned by the last successful photo or video upload, returned by path() for the
     * post.
     */
    private String mImgUrl;
    private MediaController mMMediaController;  //视频要用

    /**
     * Used by onPause and onResume to pause and resume the preview player.
     */
    private final VideoPauseHelper mVideoPause = new VideoPauseHelper();
    /**
     * Request code for both EasyPhotos launches; onEventMainThread matches results against it.
     */
    public static final int REQUEST_CODE_CHOOSE = 19;
    List<Photo> resultPhotos = new ArrayList<>();
    /**
     * Chooses the publish path in pushData and the value of pushType. The menu sets it when the
     * user picks between video and photos.
     */
    private boolean isVideo = false;
    private Handler handler = new Handler();

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_push_note, container, false);
    }

    /**
     * Binding, listener setup and EventBus registration happen here; onDestroyView undoes the
     * registration and binding in the same view lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The root view takes focus so that onKey receives the back key, letting back close the
        // video or banner overlay before the default handling runs.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(this);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public int type() {
        return 5;
    }


    private void initView() {
        // Chooses the Korean variant of the publish button image when the default locale string
        // contains "ko", and the regular one otherwise.
        if (Locale.getDefault().toString().toLowerCase().contains("ko"))//判断当前语言
            imgPush.setImageResource(R.mipmap.push_img_han);//图片
        else
            imgPush.setImageResource(R.mipmap.push_img);

        // The banner doubles as a full-screen photo viewer; a tap on it closes it through
        // OnBannerClick.
        banner.setOnBannerClickListener(this);

        mMMediaController = new MediaController(getActivity());
        plVideo.setMediaController(mMMediaController);
        plVideo.setOnCompletionListener(this);

        // Starts with only the add tile, so the grid first shows a single "add photo" cell.
        mList = new ArrayList<>();
        mList.add(R.mipmap.push_up_img);
        mAdapter = new DragAdapter(mList, getActivity(), new UpImgCallBack() {
            @Override
            public void delete(int position) {
                // Deletes the entry at the tapped position. If it was the tile, the tile is
                // re-appended so the user can still add photos.
                mList.remove(position);
                if (!mList.contains(R.mipmap.push_up_img)) {
                    mList.add(R.mipmap.push_up_img);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        pushGrdiview.setAdapter(mAdapter);
        pushGrdiview.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the tile opens the pick menu; a tap on a photo opens the banner viewer
                // at that photo.
                if (mList.get(position) instanceof Integer) {
                    // mList.size() includes the tile, so 10 - size is the number of photos still
                    // allowed. For example, 4 photos plus the tile gives 10 - 5 = 5 more; at 9
                    // photos the size is 10 and the toast is shown instead.
                    if ((10 - mList.size()) <= 0) {
                        ToastUtil.showToast(getString(R.string.photo_nine));
                        return;
                    }
                    showMenuDialog((10 - mList.size()) > 0 ? (10 - mList.size()) : 0);
                } else {
                    banner.setVisibility(View.VISIBLE);

                    // mlist is the same object as mList, so dropping the trailing tile here also
                    // removes it from the grid's list. A later crop result re-appends it.
                    ArrayList mlist = mList;
                    if (mlist.get(mlist.size() - 1) instanceof Integer)
                        mlist.remove(mlist.size() - 1);

                    // Rotates the photos so the tapped one comes first. For example, photos [a, b,
                    // c] tapped at position 1 become [b, c, a].
                    List<Object> myList = new ArrayList<>();
                    for (int i = position; i < mlist.size(); i++) {
                        myList.add(mlist.get(i));
                    }
                    for (int i = 0; i < position; i++)
                        myList.add(mlist.get(i));

                    banner.setImages(myList).setImageLoader(new GlideImageLoader(getActivity()));
                    banner.setDelayTime(3000);
                    banner.setBannerStyle(1);    //设置指示器样式
                    banner.setIndicatorGravity(6);    //设置指示器位置
                    banner.setBannerAnimation(Transformer.DepthPage);
                    // The banner needs start() after all its setters have been applied.
                    banner.start(); //banner设置方法全部调用完毕时最后调用
                }
            }
        });

    }

    /**
     * With the banner visible, stops autoplay and hides it. Otherwise, if the video overlay is
     * visible, closes the controller window from getWindow_2, stops playback and hides the
     * overlay.
     */
    @Override
    public void OnBannerClick(int position) {
        if (banner.getVisibility() == View.VISIBLE) {

            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);

        } else if (relative.getVisibility() == View.VISIBLE) {

            mMMediaController.getWindow_2().dismiss();
            plVideo.stopPlayback();
            relative.setVisibility(View.GONE);

        }
    }

    /**
     * size is the number of photos still allowed and becomes the EasyPhotos count. The video
     * option is only offered while mList holds just the tile, so photos and a video are not mixed.
     */
    private void showMenuDialog(final int size) {
        final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        // The dialog is not closed by an outside tap; the user must pick an option or cancel.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
        // The content layout is set after show(), and every findViewById below looks inside that
        // layout.
        builder.getWindow().setContentView(R.layout.layout_photo_menu);

        if (mList.size() > 1) {
            builder.getWindow().findViewById(R.id.view_video).setVisibility(View.GONE);
            builder.getWindow().findViewById(R.id.take_video).setVisibility(View.GONE);
        } else {
            builder.getWindow().findViewById(R.id.view_video).setVisibility(View.VISIBLE);
            TextView takeVideo = (TextView) builder.getWindow().findViewById(R.id.take_video);
            takeVideo.setVisibility(View.VISIBLE);
            takeVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isVideo = true;
                    builder.dismiss();

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("video/*");
                    // Started on the activity with request code 2, so the result reaches the
                    // activity and comes back here as a MainPushBean event with code 2.
                    getActivity().startActivityForResult(intent, 2);
                }
            });
        }
        builder.getWindow().findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier video choice, so pushData takes the photo path.
                isVideo = false;
                builder.dismiss();
                EasyPhotos.createCamera(getActivity())
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .setCount(size)
                        .start(REQUEST_CODE_CHOOSE);
            }
        });
        builder.getWindow().findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVideo = false;
                builder.dismiss();
                // The album rejects files under 10 KB (1024 * 10 bytes) and images under 500 by
                // 500 pixels, and allows at most size picks.
                EasyPhotos.createAlbum(getActivity(), false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .setPuzzleMenu(true)
                        .setMinFileSize(1024 * 10)
                        .setCount(size)
                        .setMinWidth(500)
                        .setMinHeight(500)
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

    /**
     * Handles the publish button, the add-photo image, the video thumbnail, the video delete
     * button and the sex field.
     */
    @OnClick({R.id.push, R.id.push_img, R.id.push_video, R.id.push_video_delete, R.id.txt_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push:
                // Publishing first needs a login token; without one isLogin opens the login
                // screen.
                if (isLogin()) {
                    pushUp();
                }
                break;
            case R.id.push_img:
                // This limit counts from 9 rather than the grid's 10, both with the tile included
                // in mList.size(). For example, 4 photos plus the tile gives 9 - 5 = 4 more.
                if ((9 - mList.size()) <= 0) {
                    ToastUtil.showToast(getString(R.string.photo_nine));
                    return;
                }
                showMenuDialog((9 - mList.size()) > 0 ? (9 - mList.size()) : 0);
                break;
            case R.id.push_video: //预览视频
                // Plays the file in mFile, which a video pick result sets, inside the overlay. The
                // overlay is closed by back, a banner tap or the end of playback.
                relative.setVisibility(View.VISIBLE);
                plVideo.setVideoPath(mFile.getAbsolutePath());
                plVideo.start();

                break;
            case R.id.push_video_delete:
                // Drops the selected video and shows the photo grid again in place of the video
                // preview.
                mFile = null;
                pushGrdiview.setVisibility(View.VISIBLE);
                pushVideoLayout.setVisibility(View.GONE);
                pushVideo.setImageResource(R.mipmap.list_img);
                break;
            case R.id.txt_sex:
                selectSex();
                break;


        }
    }

    /**
     * Opens a full-screen focusable popup in which a tap on either option writes that sex label
     * into txtSex. pushUp later accepts only these two exact strings.
     */
    private void selectSex() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.select_sex, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);

        TextView title = (TextView) contentView.findViewById(R.id.sex_title);
        title.setTextColor(Color.parseColor("#333333"));

        contentView.findViewById(R.id.sex_boy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSex.setText(R.string.sex_boy);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.sex_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSex.setText(R.string.sex_girl);
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        // pHeight holds the screen width; the bitmap is width by 150 pixels and, being newly
        // created, fully transparent. It only serves as the popup's background drawable.
        int pHeight = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        Bitmap bitmap = Bitmap.createBitmap(pHeight,
                150, Bitmap.Config.ARGB_4444);
        BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);

        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(txtSex, Gravity.CENTER, 0, 0);
    }


    /**
     * A null token counts as logged out: the user sees a toast, the login activity opens, and
     * false stops the publish.
     */
    private boolean isLogin() {
        if (UserManager.getInstance().getToken() == null) {
            ToastUtil.showToast(getString(R.string.login_no));
            startActivity(getActivity(), LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * For a video with a file, uploads it first; videoSuccess then publishes. For photos, strips
     * the trailing tile and uploads the remaining paths, and imUpSuccess then publishes. When
     * neither has media, publishes text only, with path() returning mImgUrl as it stands.
     */
    private void pushData() {
        if (isVideo) {
            if (mFile != null) {
                new Presenter().userVideo(this);
                showLoading();
            } else push();
        } else {
            List mlist = mList;
            // For example, [a, b, tile] becomes [a, b], so an upload runs; [tile] becomes [], so
            // the note is published without images.
            if (mlist.size() > 0 && mlist.get(mlist.size() - 1) instanceof Integer)
                mlist.remove(mlist.size() - 1);
            if (mlist.size() > 0) {
                new Presenter().imgUp(this);
                showLoading();
            } else push();
        }
    }

    /**
     * Hands this fragment to the presenter as a PushView; the PushView methods here (content,
     * pushType, path) describe the post.
     */
    private void push() {
        new Presenter().push(this);
    }

    /**
     * Confirmation popup shown after validation; OK starts pushData, and cancel only closes the
     * popup.
     */
    public void showPushRemind() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.push_remind_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        int pHeight = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        Bitmap bitmap = Bitmap.createBitmap(pHeight,
                150, Bitmap.Config.ARGB_4444);
        BitmapDrawable bd = new BitmapDrawable(getActivity().getResources(),
                bitmap);
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        contentView.findViewById(R.id.push_remind_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.push_remind_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                pushData();
            }
        });
    }

    /**
     * Validation runs in a fixed order and stops at the first failure with its own toast. The
     * order is sex, then age, height, weight, then the note text. Job, hair and likes are optional
     * and only change content().
     */
    private void pushUp() {
        // The sex must equal one of the two labels set by selectSex; any other text, including
        // empty, is rejected.
        if (null == getTrim(txtSex) ||
                (!getString(R.string.sex_boy).equals(getTrim(txtSex)) && !getString(R.string.sex_girl).equals(getTrim(txtSex)))) {
            ToastUtil.showToast(getString(R.string.tips_help_sex));
            return;
        }
        if (getTrim(txtAge).length() <= 0) {
            ToastUtil.showToast(getString(R.string.tips_help_age));
            return;
        }
        if (getTrim(txtHeight).length() <= 0) {
            ToastUtil.showToast(getString(R.string.tips_help_height));
            return;
        }
        if (getTrim(txtWeight).length() <= 0) {
            ToastUtil.showToast(getString(R.string.tips_help_weight));
            return;
        }

        if (null == getTrim(pushEdit) || getTrim(pushEdit).length() <= 0) {
            ToastUtil.showToast(getString(R.string.tips_help_content));
            return;
        }
        showPushRemind();
    }

    /**
     * 实现onKeyListener接口要重写的方法
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Back closes the video overlay first, otherwise the banner, and returns true to consume
        // the key. With neither shown it returns false, so the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (relative.getVisibility() == View.VISIBLE) {
                mMMediaController.getWindow_2().dismiss();
                plVideo.stopPlayback();
                relative.setVisibility(View.GONE);
                return true;
            } else if (banner.getVisibility() == View.VISIBLE) {
                banner.stopAutoPlay();
                banner.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the preview overlay as soon as playback ends.
     */
    @Override
    public void onCompletion() {
        mMMediaController.getWindow_2().dismiss();
        plVideo.stopPlayback();
        relative.setVisibility(View.GONE);
    }

    /**
     * Supplies the files for the photo upload. pushData only starts it when at least one path
     * remains, so the list is non-empty here. mlist aliases mList, so the tile removal changes the
     * grid's list, and each remaining path String becomes a File.
     */
    @Override
    public List<File> list() {
        List<File> list = new ArrayList<>();
        List mlist = mList;
        if (mlist.get(mlist.size() - 1) instanceof Integer)
            mlist.remove(mlist.size() - 1);
        for (int i = 0; i < mlist.size(); i++) {
            list.add(new File(String.valueOf(mlist.get(i))));
        }
        return list;
    }

    /**
     * Keeps the returned URL for path() and then publishes the note; loading is dismissed later in
     * success() or falied().
     */
    @Override
    public void imUpSuccess(String imgUrl) {
        mImgUrl = imgUrl;
        push();
    }

    @Override
    public void imgUpFalied() {
        dismissLoading();
    }

    /**
     * Builds the post text as the body followed by a bracketed profile. For example, body "Hi",
     * age 25, height 170, weight 60, with job, hair and likes empty, gives "Hi(<sex label>: <sex>,
     * <age label>:25<age unit>, <height label>: 170cm, <weight label>: 60kg)". Each filled
     * optional field adds ", <label>: <value>" before the closing bracket.
     */
    @Override
    public String content() {
        String content = getTrim(pushEdit) + "(" + getString(R.string.txt_sex) + ": " + getTrim(txtSex) + ", "
                + getString(R.string.txt_age) + ":" + getTrim(txtAge) + getString(R.string.age) + ", " + getString(R.string.txt_height) + ": "
                + getTrim(txtHeight) + "cm, " + getString(R.string.txt_weight) + ": " + getTrim(txtWeight) + "kg";

        if (getTrim(txtJob).length() > 0)
            content += (", " + getString(R.string.txt_job_no) + ": " + getTrim(txtJob));

        if (getTrim(txtHair).length() > 0)
            content += (", " + getString(R.string.txt_hair_no) + ": " + getTrim(txtHair));

        if (getTrim(txtLike).length() > 0)
            content += (", " + getString(R.string.txt_like_no) + ": " + getTrim(txtLike));

        content += ")";

        return content;
    }

    /**
     * 2 when the video path was chosen, 1 otherwise, including text-only posts.
     */
    @Override
    public int pushType() {
        if (isVideo) {
            return 2;
        }
        return 1;
    }

    /**
     * The uploaded media URL, or null when no upload has succeeded since the last reset in
     * success().
     */
    @Override
    public String path() {
        return mImgUrl;
    }

    /**
     * Posts Constant.PUSH_OK on EventBus for any subscribers, then clears the form. It resets the
     * grid to only the add tile so the next note starts empty.
     */
    @Override
    public void success() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.success_push));
        EventBus.getDefault().post(Constant.PUSH_OK);

        txtSex.setText("");
        txtAge.setText("");
        txtHeight.setText("");
        txtWeight.setText("");
        txtJob.setText("");
        txtHair.setText("");


        isVideo = false;
        mImgUrl = null;
        pushEdit.setText("");
        pushGrdiview.setVisibility(View.VISIBLE);
        pushVideoLayout.setVisibility(View.GONE);
        mList.clear();
        mList.add(R.mipmap.push_up_img);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * File uploaded on the video path; pushData only starts that upload when this is non-null.
     */
    @Override
    public File video() {
        return mFile;
    }

    /**
     * Same follow-up as imUpSuccess: stores the returned URL and publishes.
     */
    @Override
    public void videoSuccess(String imgUrl) {
        mImgUrl = imgUrl;
        push();
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    /**
     * Picker, cropper and video results are delivered to the activity and arrive here as
     * MainPushBean events carrying request code, result code and Intent. EasyPhotos results start
     * one crop each, each crop result adds a photo, and code 2 handles a picked video.
     */
    @Subscribe
    public void onEventMainThread(final MainPushBean event) {
        int requestCode = event.getCode();
        Intent data = event.getData();
        int resultCode = event.getResultCode();
        LogUtils.e("info", requestCode + "");
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // EasyPhotos returns the picked photos under this extra key.
            resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.isEmpty()) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
                return;
            }

            // Each picked photo starts its own square crop. Each crop result arrives separately as
            // a UCrop.REQUEST_CROP event, so three picks lead to three crop screens.
            for (int i = 0; i < resultPhotos.size(); i++) {
                Uri uri = Uri.fromFile(new File(resultPhotos.get(i).path));

                // The crop output goes to the cache dir under a name built from the current time
                // in milliseconds and the photo's index (photos picked together share the time).
                String destinationFileName = "Crop_" + System.currentTimeMillis() + "_" + i + ".jpg";
                UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
                UCrop.Options options = new UCrop.Options();
                // Free-style crop is off and the ratio is 1:1, so each result is square.
                options.setAllowedGestures(1, 2, 3);
                options.setToolbarColor(getResources().getColor(R.color.main_color));
                options.setStatusBarColor(getResources().getColor(R.color.main_color));
                options.setFreeStyleCropEnabled(false);//关闭裁剪框随意改变大小

                uCrop.withAspectRatio(1, 1);
                uCrop = uCrop.withOptions(options);
                uCrop.start(getActivity());
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
                return;
            }
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
                return;
            }

            // Inserts the cropped file at the front and re-appends the tile if an earlier step
            // removed it. For example, [a, tile] becomes [b, a, tile], and [a] becomes [b, a,
            // tile].
            File file = UriUtils.uriToFile(resultUri, getActivity());
            mList.add(0, file.getAbsolutePath());
            if (!mList.contains(R.mipmap.push_up_img)) {
                mList.add(R.mipmap.push_up_img);
            }
            pushGrdiview.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else if (2 == requestCode) {
            if (data != null && data.getData() != null) {
                Uri photoUri = data.getData();
                String videoPath = UriTofilePath.getPath(getActivity(), photoUri);
                if (videoPath == null) {
                    pushGrdiview.setVisibility(View.VISIBLE);
                    pushVideoLayout.setVisibility(View.GONE);
                    return;
                }
                mFile = new File(videoPath);

                //获取视频缩略图
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(mFile.getAbsolutePath());
                // getFrameAtTime() without a time gives a frame used as the preview thumbnail in
                // pushVideo.
                Bitmap bitmap = media.getFrameAtTime();
                //获取视频的时长
                String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Log.d("info", "duration==" + duration);
                // The duration is in milliseconds, so 15 * 1000 caps videos at 15 seconds. A
                // longer video keeps the grid shown instead of the preview, and is not uploaded.
                if (Integer.parseInt(duration) > 15 * 1000) {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.video_long, Toast.LENGTH_SHORT).show();
                    mFile = null;
                    isVideo = false;
                    pushGrdiview.setVisibility(View.VISIBLE);
                    pushVideoLayout.setVisibility(View.GONE);
                } else {
                    // Accepted video: the grid is hidden and the thumbnail layout takes its place
                    // until the video is deleted or the note is published.
                    pushGrdiview.setVisibility(View.GONE);
                    pushVideoLayout.setVisibility(View.VISIBLE);
                    pushVideo.setImageBitmap(bitmap);
                }


            } else {
                pushGrdiview.setVisibility(View.VISIBLE);
                pushVideoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters from EventBus and stops the player before unbinding, because the view references
     * are released after unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        plVideo.stopPlayback();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview player through the helper; onResume resumes it through the same
        // helper.
        mVideoPause.pause(plVideo);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPause.resume(plVideo);
    }


}
