/*
 * Shows and edits the user's profile: avatar, nickname, sex and birthday. Every onResume reloads
 * the profile through Presenter.userInfo, and userSuccess fills the views. An edit sets the shared
 * type field (1 avatar, 7 birthday, 8 sex) and calls update(); getType and getObj then report
 * which field changed and its new value, and updateSuccess reloads the profile. An avatar takes a
 * longer chain: photo menu, camera or album, square crop, upload through userImg, and only then an
 * update carrying the returned URL.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.bean.UserInfoBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.UserImgView;
import com.lannevan.soft.beautycatclient.pview.UserInfoUpdateView;
import com.lannevan.soft.beautycatclient.pview.UserInfoView;
import com.lannevan.soft.beautycatclient.utils.DataUtil;
import com.lannevan.soft.beautycatclient.utils.GlideEngine;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UriUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 个人信息
 */
public class PersonActivity extends BaseActivity implements UserInfoUpdateView, UserImgView, UserInfoView {

    /**
     * Request code shared by the camera and the album picker; onActivityResult matches it to start
     * cropping.
     */
    public static final int REQUEST_CODE_CHOOSE = 19;

    @BindView(R.id.person_img)
    CircleImageView personImg;
    @BindView(R.id.person_nickname_txt)
    TextView personNicknameTxt;
    @BindView(R.id.person_sex_txt)
    TextView personSexTxt;
    @BindView(R.id.person_birth_txt)
    TextView personBirthTxt;

    /**
     * Chooses which field update() sends and how getObj builds its value; it is set just before
     * each update() call.
     */
    private int type = 0; //1=用户头像  7=生日 8=性别

    /**
     * Cropped avatar file, handed to the upload by userImg().
     */
    private File mFile;
    /**
     * Image URL returned by the upload, sent as the value when type is 1.
     */
    private String mImgUrl;

    /**
     * Photos returned from the picker; only the first one is cropped.
     */
    List<Photo> resultPhotos = new ArrayList<>();

    private UserInfoBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.user_intro));
    }

    @OnClick({R.id.persong_img_layout, R.id.person_nickname, R.id.person_sex, R.id.person_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.persong_img_layout:
                showMenuDialog();
                break;
            case R.id.person_nickname:
                startActivity(NickNameActivity.class);
                break;
            case R.id.person_sex:
                selectSex();
                break;
            case R.id.person_birth:
                showPicker();
                break;
        }
    }

    /**
     * time picker
     */
    private void showPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 mean January and December; the picker wheels
        // are limited to this range.
        startDate.set(1950, 0, 1);
        endDate.set(2020, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtils.e("info", "时间：" + DataUtil.getAllData(date.getTime()));
                // The chosen date is shown right away and then sent as type 7. getObj reads it
                // back from personBirthTxt, so the display format is also the format that gets
                // sent.
                type = 7;
                personBirthTxt.setText(DataUtil.getData(date.getTime()));
                update();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setCancelText(getString(R.string.cancle))//取消按钮文字
                .setSubmitText(getString(R.string.sure1))//确定按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#0976c7"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#f2f6f9"))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//设置起止日期
                .setLabel(getString(R.string.year1), getString(R.string.month2), getString(R.string.day1),
                        getString(R.string.hour1), getString(R.string.minute1), getString(R.string.second1))//年月日时分秒的单位文字
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    private void selectSex() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_sex, null);
        // Full-screen focusable popup. Tapping either option shows the choice, sets type 8, closes
        // the popup and sends the update.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.sex_boy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personSexTxt.setText(R.string.sex_boy);
                type = 8;
                popupWindow.dismiss();
                update();
            }
        });
        view.findViewById(R.id.sex_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personSexTxt.setText(R.string.sex_girl);
                type = 8;
                popupWindow.dismiss();
                update();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is given a background drawable because, on older platform versions, a
        // PopupWindow handles outside touches and back presses only when it has one.
        Bitmap bitmap = Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), 150, Bitmap.Config.ARGB_4444);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(personSexTxt, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns true when str is non-null and not empty, so callers use it as a has-content test.
     */
    private boolean isEmty(String str) {
        if (str != null && !"".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * show dialog menu
     */
    private void showMenuDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The layout is set after show() because AlertDialog installs its own content when first
        // shown, which would replace an earlier layout.
        dialog.getWindow().setContentView(R.layout.layout_photo_menu);
        dialog.getWindow().findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both the camera and the album return to onActivityResult with
                // REQUEST_CODE_CHOOSE.
                EasyPhotos.createCamera(PersonActivity.this)
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .start(REQUEST_CODE_CHOOSE);
            }
        });
        dialog.getWindow().findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Album picks must be at least 10 * 1024 = 10240 bytes and at least 500 by 500
                // pixels.
                EasyPhotos.createAlbum(PersonActivity.this, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.lannevan.soft.beautycatclient.fileProvider")
                        .setPuzzleMenu(true)
                        .setMinFileSize(10 * 1024)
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
        // Two stages share this callback: a picker result starts the crop, and a crop result
        // starts the upload. Results that are not RESULT_OK are ignored in both stages.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (!resultPhotos.isEmpty()) {
                // Only the first picked photo is used; its path becomes a file Uri for the
                // cropper.
                Uri sourceUri = Uri.fromFile(new File(resultPhotos.get(0).path));
                // A timestamped name in the cache directory, so each crop writes to a new file.
                String destinationFileName = "Crop_" + System.currentTimeMillis() + ".jpg";
                UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                options.setToolbarColor(getResources().getColor(R.color.main_color));
                options.setStatusBarColor(getResources().getColor(R.color.main_color));
                options.setFreeStyleCropEnabled(false);
                // The crop is fixed to a square with free-style resizing off, and the output is
                // scaled down to at most 250 by 250 pixels.
                uCrop.withAspectRatio(1, 1);
                uCrop.withMaxResultSize(250, 250);
                uCrop.withOptions(options);
                uCrop.start(this);
            } else {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
                return;
            }
            Uri result = UCrop.getOutput(data);
            if (result == null) {
                ToastUtil.showToast(getString(R.string.error_photo_cut));
                return;
            }
            // The crop output becomes the file that userImg() hands to the upload; imgSuccess or
            // imgFalied ends the loading state.
            mFile = UriUtils.uriToFile(result, PersonActivity.this);
            new Presenter().userImg(this);
            showLoading();
        }
    }

    private void initData() {
        // Loads the profile; userSuccess or userFalied ends the loading state.
        new Presenter().userInfo(this);
        showLoading();
    }

    private void update() {
        // Sends the change described by type and getObj; updateSuccess then reloads the profile so
        // the screen shows the stored values.
        new Presenter().userInfoUpdate(this);
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the nickname after returning from
        // NickNameActivity.
        initData();
    }

    /**
     * 图片
     */
    @Override
    public File userImg() {
        return mFile;
    }

    @Override
    public void imgSuccess(String img) {
        dismissLoading();
        // A successful upload triggers a second request: the returned URL is stored and sent as a
        // type 1 update.
        mImgUrl = img;
        type = 1;
        update();
    }

    @Override
    public void imgFalied() {
        dismissLoading();
    }

    /**
     * 用户修改接口
     */
    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getObj() {
        // Type 1 sends the image URL and type 7 the birthday text. Every other value, including
        // the initial 0, sends the sex: "1" when the shown text equals sex_boy and "0" otherwise,
        // so an empty sex text gives "0".
        if (1 == type) {
            return mImgUrl;
        } else if (7 == type) {
            return getTrim(personBirthTxt);
        } else {
            return getString(R.string.sex_boy).equals(getTrim(personSexTxt)) ? "1" : "0";
        }
    }

    @Override
    public void updateSuccess() {
        dismissLoading();
        initData();
    }

    @Override
    public void updateFalied() {
        dismissLoading();
    }

    /**
     * 用户信息返回
     */
    @Override
    public void userSuccess(UserInfoBean bean) {
        dismissLoading();
        mBean = bean;
        // An avatar URL with content is loaded; a null or empty one falls back to the locale-based
        // default, img_default_han for locale strings containing "ko".
        if (isEmty(mBean.getData().getImgurl())) {
            Glide.with(this).load(mBean.getData().getImgurl()).into(personImg);
        } else {
            if (Locale.getDefault().toString().toLowerCase().contains("ko")) {
                personImg.setImageResource(R.mipmap.img_default_han);
            } else {
                personImg.setImageResource(R.mipmap.img_default);
            }
        }
        if (isEmty(mBean.getData().getNickname())) {
            personNicknameTxt.setText(mBean.getData().getNickname());
        } else {
            personNicknameTxt.setText(R.string.no_name);
        }
        // Sex codes: 0 shows sex_girl, 1 shows sex_boy and 2 shows a blank; any other code leaves
        // the previous text in place.
        switch (bean.getData().getSex()) {
            case 0:
                personSexTxt.setText(R.string.sex_girl);
                break;
            case 1:
                personSexTxt.setText(R.string.sex_boy);
                break;
            case 2:
                personSexTxt.setText("");
                break;
        }
        personBirthTxt.setText(DataUtil.getData(bean.getData().getBirthday()));
    }

    @Override
    public void userFalied() {
        dismissLoading();
    }

    @Override
    public String getSms() {
        // This screen supplies no SMS value.
        return null;
    }
}
