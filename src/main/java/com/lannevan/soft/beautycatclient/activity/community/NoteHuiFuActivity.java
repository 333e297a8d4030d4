/*
 * Shows one comment with its replies and lets the user post a text reply, optionally with one
 * picture, either to the comment or to another reply. onCreate builds the views, then asks new
 * Presenter objects for the comment detail and the reply list, passing this activity. The activity
 * receives results through the success and falied callbacks and exposes request values through
 * getters such as cardId, commentId, replyId, toUid and imgUrl. A send with a picture calls imgUp
 * first, and imUpSuccess then starts addHuifu; success(AddHuifuBean) resets the input and triggers
 * a refresh that reloads the list. replyType, mReplyId and mToId are shared state that decides
 * whom a reply targets, and a Banner shows one tapped image until it is tapped or back is pressed.
 */
package com.lannevan.soft.beautycatclient.activity.community;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.HuiFuAdapter;
import com.lannevan.soft.beautycatclient.adapter.NoteItemAdapter;
import com.lannevan.soft.beautycatclient.bean.AddHuifuBean;
import com.lannevan.soft.beautycatclient.bean.HuiFuListBean;
import com.lannevan.soft.beautycatclient.bean.PinglunDetailBean;
import com.lannevan.soft.beautycatclient.callback.ClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.AddHuifuView;
import com.lannevan.soft.beautycatclient.pview.HuiFuListView;
import com.lannevan.soft.beautycatclient.pview.ImgUpView;
import com.lannevan.soft.beautycatclient.pview.PinglunDetailView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.GlideEngine;
import com.lannevan.soft.beautycatclient.utils.GlideImageLoader;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UriUtils;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NoteHuiFuActivity extends BaseActivity implements AdapterView.OnItemClickListener, PinglunDetailView, HuiFuListView, AddHuifuView, OnBannerClickListener,ImgUpView {
    @BindView(R.id.huifu_img)
    CircleImageView huifuImg;
    @BindView(R.id.huifu_name)
    TextView huifuName;
    @BindView(R.id.huifu_time)
    TextView huifuTime;
    @BindView(R.id.huifu_content)
    TextView huifuContent;
    @BindView(R.id.huifu_listview)
    ListviewForScrollview huifuListview;
    @BindView(R.id.huifu_refreshLayout)
    SmartRefreshLayout huifuRefreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.huifu_ok)
    TextView huifuOk;
    @BindView(R.id.up_layout)
    RelativeLayout upLayout;
    @BindView(R.id.huifu_add_img)
    ImageView huifuAddImg;
    @BindView(R.id.huifu_add_img_layout)
    LinearLayout huifuAddImgLayout;
    @BindView(R.id.huifu_grdiview)
    NoScrolGridView huifuGridview;
    /**
     * Starts at 1 and goes back to 1 after each successful send or a tap on up_layout; only a tap
     * on the reply list sets it to 2.
     */
    private int replyType = 1;//回复类型type   1回复评论  2回复他人的回复
    private int mReplyId = 0;//被回复的id  回复评论时表示评论id   回复他人的回复时表示该回复的id
    private HuiFuAdapter mAdapter;
    private List<HuiFuListBean.DataBean> mList;
    private PinglunDetailBean mDetailBean;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Read by toUid only while replyType is 2; set together with mReplyId when a reply in the list
     * is tapped.
     */
    private int mToId;//评论回复人id
    /**
     * Picked image waiting to be sent. When it is non-null, send uploads it before posting the
     * reply. The cancel button and a successful send clear it.
     */
    private File mFile;
    /**
     * Address returned by the upload, read through imgUrl() when the reply is posted and reset
     * after a successful send.
     */
    private String mImgUrl;
    private ArrayList<String> mGridData;
    /**
     * The camera and the album both launch with this code, so one branch of onActivityResult
     * handles both results.
     */
    public static final int REQUEST_CODE_CHOOSE = 19;
    /**
     * Replaced by the list from each picker result; only its first photo is used.
     */
    List<com.huantansheng.easyphotos.models.album.entity.Photo> resultPhotos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_note_hui_fu);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // Starts the detail request, and initData starts the list request right after. The one
        // showLoading covers both, and their success or falied callbacks dismiss it.
        new Presenter().pinglunDetail(this);
        showLoading();
        initData();
    }

    /**
     * Runs at startup and on every pull-to-refresh, so the list is always fetched whole, and
     * success(HuiFuListBean) replaces the entries rather than appending.
     */
    private void initData() {
        new Presenter().huifuList(this);
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.table_all_huifu));
        banner.setOnBannerClickListener(this);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //新输入的字符位置
                int index = edit.getSelectionStart() - 1;
                // Only the character just before the cursor is checked. An emoji above 0xFFFF
                // arrives as two surrogate chars, and the low half is flagged by isEmojiCharacter
                // and deleted. That delete fires this watcher again, which then finds the high
                // half before the cursor and deletes it too.
                if (index >= 0 && isEmojiCharacter(s.charAt(index))) {
                    //删除掉新输入的表情
                    edit.getText().delete(index, index + 1);
                }
            }
        });
        huifuRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is on; each refresh reloads the full list through initData and is
        // ended in success(HuiFuListBean) or falied.
        huifuRefreshLayout.setEnableLoadMore(false);
        huifuRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        mList = new ArrayList<>();
        // The first callback does nothing. The second receives a position in mList and shows that
        // reply's image in the banner.
        mAdapter = new HuiFuAdapter(mList, new ClickCallBack() {
            @Override
            public void click(int position) {
            }
        }, this, new ClickCallBack() {
            @Override
            public void click(int position) {
                // Only the tapped image is loaded, so the banner has a single page. It stays
                // visible until OnBannerClick or onBackPressed hides it.
                if (mList.get(position).getImgurl() != null) {
                    banner.setVisibility(View.VISIBLE);
                    List<String> bannerList = new ArrayList<>();
                    bannerList.add(mList.get(position).getImgurl());
                    banner.setImages(bannerList)
                            .setImageLoader(new GlideImageLoader(NoteHuiFuActivity.this));
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置指示器样式和位置
                    banner.setBannerStyle(1);
                    banner.setIndicatorGravity(6);
                    //设置轮播效果
                    banner.setBannerAnimation(Transformer.DepthPage);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();

                }
            }
        });
        // The list and the grid share onItemClick, which tells them apart by the parent's id.
        huifuListview.setAdapter(mAdapter);
        huifuListview.setOnItemClickListener(this);
        huifuGridview.setOnItemClickListener(this);
    }

    @OnClick({R.id.huifu_photo,R.id.huifu_add_img_cancle,R.id.huifu_ok, R.id.up_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huifu_ok:
                // A null or empty trimmed text stops the send with a toast before any request is
                // made.
                if (getTrim(edit) == null || "".equals(getTrim(edit))) {
                    ToastUtil.showToast(getString(R.string.tips_edit_huifu));
                    return;
                }
                // A reply to the comment needs the detail loaded, because toUid then reads the
                // comment's user id. A reply to a reply uses mToId instead, so it goes ahead
                // without the detail.
                if (1 == replyType && (mDetailBean == null || mDetailBean.getData() == null)) {
                    return;
                }
                // With a picture the send takes two steps: imgUp, then imUpSuccess starts addHuifu
                // with the returned address.
                if(mFile!=null){
                    new Presenter().imgUp(this);
                }else{
                    new Presenter().addHuifu(this);
                }
                showLoading();
                 break;
            case R.id.up_layout:
                // Tapping the comment header points the reply back at the comment. mReplyId and
                // mToId keep their old values but are ignored while replyType is 1.
                replyType = 1;
                if(mDetailBean!=null&&mDetailBean.getData()!=null&&mDetailBean.getData().getNickname()!=null&&!"".equals(mDetailBean.getData().getNickname())){
                    edit.setHint(getString(R.string.txt_huifu)+mDetailBean.getData().getNickname());
                }else{
                    edit.setHint(R.string.txt_huifu_no_name);
                }
                break;
            case R.id.huifu_add_img_cancle:
                // Dropping the picture means the next send skips the upload and posts text only.
                huifuAddImgLayout.setVisibility(View.GONE);
                mFile = null;
                huifuAddImg.setImageResource(R.mipmap.list_img);
                break;
            case R.id.huifu_photo:
                showMenuDialog();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.huifu_listview:
                // Targets the tapped reply: its id becomes replyId() and its author's id becomes
                // toUid().
                replyType = 2;
                mReplyId = mList.get(position).getId();
                mToId = mList.get(position).getFromUid();
                if (mList.get(position).getFromNickname() != null && !"".equals(mList.get(position).getFromNickname())) {
                    edit.setHint(getString(R.string.txt_huifu) + mList.get(position).getFromNickname());
                } else {
                    edit.setHint(R.string.txt_huifu_no_name);
                }
                break;
            case R.id.huifu_grdiview:
                // The grid gets an adapter only in success(PinglunDetailBean) when detail data
                // exists, so getData() is set by the time an item can be tapped. The grid shows
                // the thumbnail, while the banner loads the full imgurl.
                if (mDetailBean.getData().getImgurl() != null) {
                    banner.setVisibility(View.VISIBLE);
                    List<String> bannerList = new ArrayList<>();
                    bannerList.add(mDetailBean.getData().getImgurl());
                    banner.setImages(bannerList)
                            .setImageLoader(new GlideImageLoader(NoteHuiFuActivity.this));
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置指示器样式和位置
                    banner.setBannerStyle(1);
                    banner.setIndicatorGravity(6);
                    //设置轮播效果
                    banner.setBannerAnimation(Transformer.DepthPage);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();

                }
                break;
        }
    }
    /**
     * The layout is put into the dialog's window after show(). Each of the three buttons dismisses
     * the dialog before acting.
     */
    private void showMenuDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_photo_menu);
        dialog.getWindow().findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera result comes back under REQUEST_CODE_CHOOSE, like an album pick.
                EasyPhotos.createCamera(NoteHuiFuActivity.this)
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .start(REQUEST_CODE_CHOOSE);
            }
        });
        dialog.getWindow().findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The album leaves out files under 10*1024 = 10240 bytes and images smaller than
                // 500 by 500 pixels.
                EasyPhotos.createAlbum(NoteHuiFuActivity.this, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .setPuzzleMenu(true)
                        .setMinFileSize(10*1024)
                        .setMinWidth(500)
                        .setMinHeight(500)
                        .start(REQUEST_CODE_CHOOSE);
            }
        });
        dialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a picker result, only the first returned photo becomes mFile and is previewed; an
        // empty list shows the crop-error toast.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK){
            resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.isEmpty()) {
                ToastUtil.showToast(this.getString(R.string.error_photo_cut));
                return;
            }
            mFile = new File(resultPhotos.get(0).path);
            huifuAddImgLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(mFile).into(huifuAddImg);

        }else if(requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK){
            // A uCrop result carries the cropped image as a Uri. It is turned into a File so the
            // same upload path in onViewClicked applies.
            if (data == null){
                ToastUtil.showToast(this.getString(R.string.error_photo_cut));
                return;
            }
            Uri resultUri = UCrop.getOutput(data);
            if (null != resultUri){
                mFile = UriUtils.uriToFile(resultUri, this);
                huifuAddImgLayout.setVisibility(View.VISIBLE);
                huifuAddImg.setImageURI(resultUri);
            }else {
                ToastUtil.showToast(this.getString(R.string.error_photo_cut));
            }
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // Tapping the single page closes the viewer and stops its timer.
        if (banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open image viewer; only a press while it is hidden finishes the
        // activity.
        if (banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public int cardId() {
        // Returns 0 when the launching intent has no cardId.
        return getIntent().getIntExtra("cardId", 0);
    }

    @Override
    public int type() {
        return 5;
    }

    @Override
    public void success(PinglunDetailBean bean) {
        dismissLoading();
        mDetailBean = bean;
        if (bean != null && bean.getData() != null) {
            if (mDetailBean.getData().getThumbImg() != null && !"".equals(mDetailBean.getData().getThumbImg())) {
                Glide.with(this).load(mDetailBean.getData().getThumbImg()).into(huifuImg);
            } else {
                // A locale string such as ko_KR contains "ko", so it gets the alternate default
                // avatar.
                if(Locale.getDefault().toString().toLowerCase().contains("ko")){
                    huifuImg.setImageResource(R.mipmap.img_default_han);
                }else{
                    huifuImg.setImageResource(R.mipmap.img_default);
                }

            }
            if (mDetailBean.getData().getNickname() != null && !"".equals(mDetailBean.getData().getNickname())) {
                huifuName.setText(mDetailBean.getData().getNickname());
            } else {
                huifuName.setText(R.string.no_name);
            }
            huifuTime.setText(DataUtil.getAllData(mDetailBean.getData().getCreateTime()));
            huifuContent.setText(mDetailBean.getData().getContent());
            if (mDetailBean.getData().getThumbnail() != null && !"".equals(mDetailBean.getData().getThumbnail())) {
                mGridData = new ArrayList<>();
                mGridData.add(mDetailBean.getData().getThumbnail());
                NoteItemAdapter noteItemAdapter = new NoteItemAdapter(mGridData,
                        this);
                huifuGridview.setAdapter(noteItemAdapter);
                huifuGridview.setVisibility(View.VISIBLE);
            } else {
                huifuGridview.setVisibility(View.GONE);
            }
        }

    }



    @Override
    public void falied() {
        // Any request that reports failure through this method ends up here. Finishing the refresh
        // as well keeps a pull-to-refresh spinner from staying up after an error.
        dismissLoading();
        huifuRefreshLayout.finishRefresh();
    }

    @Override
    public void success(HuiFuListBean bean) {
        dismissLoading();
        // A null bean or null data leaves the old list on screen, while an empty list clears it.
        if (bean != null && bean.getData() != null) {
            mList.clear();
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
            }
            mAdapter.notifyDataSetChanged();
        }
        huifuRefreshLayout.finishRefresh();
    }

    @Override
    public int replyId() {
        // With replyType 1 the target is the comment itself, so its id comes from the commentId
        // extra (0 if absent). With 2 it is the tapped reply's id.
        if (1 == replyType) {
            return getIntent().getIntExtra("commentId", 0);
        } else {
            return mReplyId;
        }
    }

    @Override
    public int commentId() {
        return getIntent().getIntExtra("commentId", 0);
    }

    @Override
    public String content() {
        return getTrim(edit);
    }

    @Override
    public String fromUid() {
        return UserManager.getInstance().getId();
    }

    @Override
    public int replyType() {
        return replyType;
    }

    @Override
    public String toUid() {
        if (1 == replyType) {
            // Relies on the guard in onViewClicked, which sends with replyType 1 only when
            // mDetailBean and its data are present.
            return String.valueOf(mDetailBean.getData().getUserid());
        } else {
            return String.valueOf(mToId);
        }
    }


    @Override
    public void success(AddHuifuBean bean) {
        // Clears the picked file, uploaded URL and preview and returns the target to the comment. autoRefresh
        // then reloads the list so the new reply appears.
        mFile = null;
        mImgUrl = null;
        huifuAddImgLayout.setVisibility(View.GONE);
        huifuAddImg.setImageResource(R.mipmap.list_img);
        dismissLoading();
        replyType = 1;
        edit.setText("");
        edit.setHint(R.string.txt_go_pinglun);
        huifuRefreshLayout.autoRefresh();
    }

    @Override
    public List<File> list() {
        // Holds exactly the one picked file; send reaches imgUp only when mFile is non-null.
        List<File> files = new ArrayList<>();
        files.add(mFile);
        return files;
    }

    @Override
    public int pinglunDetailType() {
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    public void imUpSuccess(String imgUrl) {
        // The address is stored before addHuifu so imgUrl() can return it for that request. The
        // loading indicator stays until the reply's own callback.
        this.mImgUrl = imgUrl;
        new Presenter().addHuifu(this);
    }

    @Override
    public void imgUpFalied() {
        // mFile is kept, so pressing send again retries the upload.
        dismissLoading();
    }

    @Override
    public String imgUrl() {
        // Drops one trailing comma, so "a.jpg," becomes "a.jpg". The value is null when nothing
        // has been uploaded since the last successful send.
        if(mImgUrl!=null&&mImgUrl.endsWith(",")){
            LogUtils.e("info",mImgUrl.substring(0,mImgUrl.length()-1));
            return mImgUrl.substring(0,mImgUrl.length()-1);
        }else{
            return mImgUrl;
        }
    }

    /**
     * Returns true for any char outside the allowed set: NUL, tab, newline, carriage return,
     * 0x20–0xD7FF and 0xE000–0xFFFD. A char holds at most 0xFFFF, so the 0x10000–0x10FFFF test
     * never matches. The flagged values are the other control chars, 0xFFFE–0xFFFF, and the
     * surrogate halves 0xD800–0xDFFF used by characters above 0xFFFF, such as most emoji.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||                            //horizontal tab
                (codePoint == 0xA) ||                            //newline
                (codePoint == 0xD) ||                            //carriage return
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

}
