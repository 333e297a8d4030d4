/*
 * Shows the signed-in user's profile and sends each field to its own editor. initData asks
 * UserInfoBill.selectInfo for the profile once in onCreate and fills the views from the returned
 * JSON. onViewClicked opens a picker or editing screen for each row with its own request code, and
 * onActivityResult copies the returned extras back into the same views. The birthday is handled
 * differently: it is picked in a dialog and saved straight through updateuserInfo. The sex field
 * keeps the code passed to and from the sex editor, because the shown label cannot be sent back.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyInformationActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.persion_climg)
    CircleImageView mPersionClimg;
    @BindView(R.id.persion_nametv)
    TextView mPersionNametv;
    @BindView(R.id.persion_mydectv)
    TextView mPersionMydectv;
    @BindView(R.id.persion_sextv)
    TextView mPersionSextv;
    @BindView(R.id.persion_datetv)
    TextView mPersionDatetv;
    @BindView(R.id.persion_phonetv)
    TextView mPersionPhonetv;

    /**
     * Request codes for startActivityForResult; onActivityResult branches on these values, so each
     * one must stay distinct.
     */
    private final int PHOTO_REQUEST_CUT = 1;
    private final int NAME_RESULT = 2;
    private final int SEX_RESULT = 3;
    private final int PHONE_RESULT = 4;
    private final int INTRODUCE_RESULT = 5;
    /**
     * Sex code as the server stores it, "1" until selectInfo answers; later it is replaced by the
     * "sexid" extra from ChangeSexActivity.
     */
    private String sex="1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding must come after setContentView and before initView and initData, because both
        // write to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("个人资料");
    }

    private void initData() {
        new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject jsonObject) {
                // An absent or empty imgurl falls back to the bundled default avatar drawable
                // instead of loading a URL.
                if (jsonObject.getString("imgurl")!=null&&jsonObject.getString("imgurl").length()>0){
                    Picasso.with(MyInformationActivity.this).load(jsonObject.getString("imgurl")).into(mPersionClimg);
                }else {
                    mPersionClimg.setImageDrawable(ContextCompat.getDrawable(MyInformationActivity.this, R.mipmap.touxiangmoren));
                }
                mPersionNametv.setText(jsonObject.getString("nickname"));
                mPersionMydectv.setText(jsonObject.getString("synopsis"));
                // Only the exact string "1" gives the first label; null, "0" or any other value
                // gives the second.
                if ("1".equals(jsonObject.getString("sex"))){
                    mPersionSextv.setText("男");
                }else {
                    mPersionSextv.setText("女");
                }
                // The birthday is cut to its first 10 characters, e.g. "1990-05-01 00:00:00"
                // becomes "1990-05-01", matching getTime's yyyy-MM-dd; a shorter value makes
                // substring throw, the catch swallows it and the label keeps its text.
                try {
                    if (jsonObject.getString("birthday")!=null&&jsonObject.getString("birthday").length()>0){
                        mPersionDatetv.setText(jsonObject.getString("birthday").substring(0, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPersionPhonetv.setText(jsonObject.getString("mobile"));
                // Kept so the sex editor opens with the current code already selected.
                sex=jsonObject.getString("sex");
            }

            @Override
            public void err(String jsonObject) {
                showToast(jsonObject);
            }
        });
    }


    @OnClick({R.id.title_return, R.id.persion_userimg, R.id.persion_name, R.id.persion_sex, R.id.persion_date, R.id.persion_mydec, R.id.persion_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.persion_userimg://选择上传头像
                // ImagePicker is a shared instance, so single mode and cropping are set again
                // before each launch.
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);
               Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, PHOTO_REQUEST_CUT);
                break;
            case R.id.persion_name:
                //更换昵称
                Intent intent_name = new Intent(this, ChangeNameActivity.class);
                // The current nickname goes out as "val" so the editor can prefill it; the new one
                // comes back under the same key.
                intent_name.putExtra("val",mPersionNametv.getText().toString());
                startActivityForResult(intent_name, NAME_RESULT);
                break;
            case R.id.persion_sex:
                Intent intent_sex = new Intent(this, ChangeSexActivity.class);
                intent_sex.putExtra("sex",sex);
                startActivityForResult(intent_sex, SEX_RESULT);
                break;
            case R.id.persion_date:
                //更换生日
                initTimePicker();
                break;
            case R.id.persion_mydec:
                Intent intent_de=new Intent(this,ChangeIntroduceActivity.class);
                intent_de.putExtra("synopsis",mPersionMydectv.getText().toString());
                startActivityForResult(intent_de,INTRODUCE_RESULT);
                break;
            case R.id.persion_phone:
                startActivityForResult(new Intent(this, ChangePhoneActivity.class), PHONE_RESULT);
                break;
        }
    }


    /**
     * 时间选择
     */
    private void initTimePicker() {
        // The wheels show only year, month and day; on selection the date is formatted and saved
        // as "birthday" before the label changes.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, View v) {//选中事件回调
                // date is final so the callback can format it again after the server answers; the
                // label is updated only in ok, so a failed save leaves the old birthday shown.
                new UserInfoBill().updateuserInfo(MyInformationActivity.this, sp, "birthday", getTime(date), new Acction<String>() {
                    @Override
                    public void ok(String jsonObject) {
                        showToast(jsonObject);
                        mPersionDatetv.setText(getTime(date));
                    }

                    @Override
                    public void err(String jsonObject) {
                        showToast(jsonObject);
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF888888)
                .setContentSize(21)
                .build();

        // Calendar.getInstance() holds the current time, so the wheels open on today and not on
        // the stored birthday.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * A new formatter is built on each call; e.g. a Date on 1 May 1990 gives "1990-05-01".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips every branch; resultCode is never checked, so any screen that
        // returns an intent has its extras applied.
        if (data != null) {
            switch (requestCode) {
                case PHOTO_REQUEST_CUT://截图的地址
                    // The picker returns the chosen items under EXTRA_RESULT_ITEMS; with single
                    // mode set, only the first one is used.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images.size() > 0) {
                        ImageItem imageItem = images.get(0);
                        final String path = imageItem.path;

                        // Shows the local file at once. A non-empty URL from the upload replaces
                        // it, a failed upload restores the previous picture, otherwise the local bitmap stays.
                        final Drawable previous = mPersionClimg.getDrawable();
                        mPersionClimg.setImageBitmap(BitmapFactory.decodeFile(path));

                        // The upload starts after the preview is set and "previous" is captured,
                        // so err can put back the picture shown before this pick.
                        new UserInfoBill().uploadimg(MyInformationActivity.this, sp, path, new AcctionEx<String, String>() {
                            @Override
                            public void ok(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    Picasso.with(MyInformationActivity.this).load(s).into(mPersionClimg);
                                }
                            }

                            @Override
                            public void err(String s) {
                                mPersionClimg.setImageDrawable(previous);
                                showToast(s);
                            }
                        });
                    }
                    break;
                case NAME_RESULT://修改昵称反回结果
                    mPersionNametv.setText(data.getStringExtra("val"));
                    break;
                case SEX_RESULT://修改性别返回结果
                    // Two extras come back: "sexid" is the code kept for the next edit, "sex" is
                    // the label shown.
                    sex=data.getStringExtra("sexid");
                    mPersionSextv.setText(data.getStringExtra("sex"));
                    break;
                case INTRODUCE_RESULT://自我介绍
                    mPersionMydectv.setText(data.getStringExtra("synopsis"));
                    break;
                case PHONE_RESULT:
                    // The number is only displayed here; ChangePhoneActivity was started without
                    // the current one.
                    mPersionPhonetv.setText(data.getStringExtra("mobile"));
                    break;
            }
        }
    }
}
