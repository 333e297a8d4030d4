/*
 * Collects a customer's review of an order: star ratings, text and photos for the technician
 * section, plus a second rated section with its own text and photos that is shown when ordertype
 * is "1". initView reads the order details from string extras of the launching intent and sets up
 * both photo grids and their character counters. Tapping a grid opens the image picker, each
 * picked image is uploaded on its own background thread, and the returned URL is passed to
 * mHandler, which appends it to imgUrl1 or imgUrl2 on the main thread. addEva joins those lists
 * and the form values into one single-quoted object string and sends it through OrderBill; on
 * success it notifies the screen named by index and finishes.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.my.BaseimguploadAdapter;
import com.lannevan.soft.beautycatclient.adapter.my.BaseimguploadTwoAdapter;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.utlis.UploadUtil;
import com.lannevan.soft.beautycatclient.view.ContainsEmojiEditText;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.lannevan.soft.beautycatclient.view.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */

public class EvaluationActivity extends BaseActivity {

    /**
     * Each bound field is assigned by ButterKnife.bind in onCreate and set back to null by unbind,
     * so none of them may be used before initView or after unbinding.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.js_img)
    CircleImageView mJsImg;
    @BindView(R.id.js_name)
    TextView mJsName;
    @BindView(R.id.js_td)
    RatingBar mJsTd;
    @BindView(R.id.js_js)
    RatingBar mJsJs;
    @BindView(R.id.js_pj)
    ContainsEmojiEditText mJsPj;
    @BindView(R.id.js_pj_num)
    TextView mJsPjNum;
    @BindView(R.id.dp_img)
    CircleImageView mDpImg;
    @BindView(R.id.dp_name)
    TextView mDpName;
    @BindView(R.id.dp_td)
    RatingBar mDpTd;
    @BindView(R.id.dp_js)
    RatingBar mDpJs;
    @BindView(R.id.dp_pj)
    ContainsEmojiEditText mDpPj;
    @BindView(R.id.dp_pj_num)
    TextView mDpPjNum;
    /**
     * When checked, addEva sends showname as 1; otherwise it sends 0.
     */
    @BindView(R.id.dp_nm)
    CheckBox mDpNm;
    @BindView(R.id.js_tv)
    TextView mJsTv;
    @BindView(R.id.dp_tv)
    TextView mDpTv;
    @BindView(R.id.js_gv)
    NoScrolGridView mJsGv;
    @BindView(R.id.dp_gv)
    NoScrolGridView mDpGv;
    /**
     * Shows how many images have been uploaded; only mHandler writes these two counters.
     */
    @BindView(R.id.js_imgnum)
    TextView mJsImgnum;
    @BindView(R.id.dp_imgnum)
    TextView mDpImgnum;
    @BindView(R.id.dp_ll)
    LinearLayout mDpLl;//店铺布局

    private String orderid;//订单id
    private String ordertype;//是否是美容馆服务

    private String jsimgurl;//技师图片
    private String jsname;//技师名称
    private String dpimgurl;//店铺图片
    private String dpname;//店铺名称
    private String shopid;//店铺id
    private String barberid;//技师id
    /**
     * Names the caller to refresh after a successful submit: "0" and "2" send a broadcast, "-1"
     * sets RESULT_OK, and any other value just finishes.
     */
    private String index;

    /**
     * Each adapter is built over the same list object that mHandler appends to, so
     * notifyDataSetChanged alone is enough to show a new image.
     */
    private BaseimguploadAdapter mBaseimguploadAdapter;
    private BaseimguploadTwoAdapter mBaseimguploadTwoAdapter;
    /**
     * URLs of uploaded images. These lists are appended on the main thread by mHandler, which then
     * notifies the grid adapters.
     */
    private List<String> imgUrl1 = new ArrayList<>();
    private List<String> imgUrl2 = new ArrayList<>();

    /**
     * One progress dialog is shared by both upload paths; onActivityResult shows it and every
     * upload message dismisses it.
     */
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * Lets onActivityResult tell which grid opened the picker, and so which list receives the
     * uploaded URLs.
     */
    private int REQUEST_CODE1 = 1;
    private int REQUEST_CODE2 = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Must run after setContentView and before initView, because binding looks the views up in
        // the content view and initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("评价");

        orderid = getIntent().getStringExtra("orderid");
        ordertype = getIntent().getStringExtra("ordertype");
        jsimgurl = getIntent().getStringExtra("jsimgurl");
        jsname = getIntent().getStringExtra("jsname");
        dpimgurl = getIntent().getStringExtra("dpimgurl");
        dpname = getIntent().getStringExtra("dpname");
        shopid = getIntent().getStringExtra("shopid");
        barberid = getIntent().getStringExtra("barberid");
        index = getIntent().getStringExtra("index");

        // Only ordertype "1" makes the second section visible; any other value, including null,
        // leaves mDpLl as the layout declares it.
        if ("1".equals(ordertype)) {
            mDpLl.setVisibility(View.VISIBLE);
            // A null or empty URL is not loaded, so the image view keeps its layout default.
            if (dpimgurl != null && dpimgurl.length() > 0) {
                Picasso.with(this).load(dpimgurl).into(mDpImg);
            }
            mDpName.setText(dpname);
        }
        if (jsimgurl != null && jsimgurl.length() > 0) {
            Picasso.with(this).load(jsimgurl).into(mJsImg);
        }
        mJsName.setText(jsname);

        //设置加粗
        mJsTv.getPaint().setFakeBoldText(true);
        mDpTv.getPaint().setFakeBoldText(true);


        // Each adapter is given the list it displays; the lists start empty, so both grids are
        // drawn with no uploaded images.
        mBaseimguploadAdapter = new BaseimguploadAdapter(this, imgUrl1);
        mBaseimguploadTwoAdapter = new BaseimguploadTwoAdapter(this, imgUrl2);
        mJsGv.setAdapter(mBaseimguploadAdapter);
        mDpGv.setAdapter(mBaseimguploadTwoAdapter);
        mJsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);//允许裁剪
                ImagePicker.getInstance().setSaveRectangle(true);//是否按矩形区域保存
                ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
                // The limit is the number of free slots out of 3, floored at 0: with 1 image
                // uploaded it is 2, and with 3 or more it is 0.
                ImagePicker.getInstance().setSelectLimit(3 - imgUrl1.size() > 0 ? 3 - imgUrl1.size() : 0);//选中图片的限制张数
                Intent intent1 = new Intent(EvaluationActivity.this, ImageGridActivity.class);
                // REQUEST_CODE1 routes the picker result to the upload branch that fills imgUrl1.
                startActivityForResult(intent1, REQUEST_CODE1);
            }
        });
        mDpGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);//允许裁剪
                ImagePicker.getInstance().setSaveRectangle(true);//是否按矩形区域保存
                ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
                ImagePicker.getInstance().setSelectLimit(3 - imgUrl2.size() > 0 ? 3 - imgUrl2.size() : 0);//选中图片的限制张数
                Intent intent2 = new Intent(EvaluationActivity.this, ImageGridActivity.class);
                // REQUEST_CODE2 routes the picker result to the upload branch that fills imgUrl2.
                startActivityForResult(intent2, REQUEST_CODE2);
            }
        });

        mJsPj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows 500 minus the length, e.g. 12 characters show "488". Clearing the text shows
            // "500".
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() > 0) {
                        mJsPjNum.setText(String.valueOf(500 - s.length()));
                    } else {
                        mJsPjNum.setText("500");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mJsPjNum.setText("500");
                }
            }
        });
        // Same counter as the one above, but for the second text box and mDpPjNum: 30 characters
        // show "470".
        mDpPj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() > 0) {
                        mDpPjNum.setText(String.valueOf(500 - s.length()));
                    } else {
                        mDpPjNum.setText("500");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mDpPjNum.setText("500");
                }
            }
        });
        // The dialog is cancelable, so the user can close it while uploads are still running;
        // closing it does not stop the upload threads.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText("Loading");
        mSweetAlertDialog.setCancelable(true);
    }

    /**
     * Both ids are wired to this method by the view binding class through its debouncing
     * listeners.
     */
    @OnClick({R.id.title_return, R.id.dp_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.dp_tj:

                addEva();

                break;
        }
    }

    // Escapes text placed inside a single-quoted value of the request body
    private static String escapeValue(String text) {
        // Backslashes are doubled first so that the backslash added before a quote is not doubled
        // again: it's becomes it\'s, and a\b becomes a\\b.
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void addEva() {
        // Sent as the text '0' or '1' inside the request string.
        int showname = 0;
        if (mDpNm.isChecked()) {
            showname = 1;
        }

        String jsimgs = "";

        String pdimgs = "";

        // Joins the uploaded URLs with commas, then drops the trailing comma: ["a","b"] gives
        // "a,b". An empty list leaves jsimgs as "".
        StringBuilder builder = new StringBuilder();
        if (imgUrl1.size() > 0) {
            for (String url : imgUrl1) {
                builder.append(url + ",");
            }
        }

        if (builder.length() > 0) {
            jsimgs = builder.toString().substring(0, builder.toString().length() - 1);
        }

        String paramStr = "";
        // Only ordertype "0" sends the technician-only fields; any other value, including null,
        // takes the else branch and also sends the second section's ratings, text and images.
        if ("0".equals(ordertype)) {//家居服务评论
            paramStr = "{orderid:'" + orderid + "',barberid:'" + barberid + "',attitude:'" + mJsTd.getStar() + "',technology:'" + mJsJs.getStar() + "',jscontent:'" + escapeValue(mJsPj.getText().toString()) + "',showname:'" + showname + "',jsimgs:'" + jsimgs + "',servicetype:'" + ordertype + "'}";
        } else {//美容馆评论
            StringBuilder builder2 = new StringBuilder();
            if (imgUrl2.size() > 0) {
                for (String url : imgUrl2) {
                    builder2.append(url + ",");
                }
            }
            if (builder2.length() > 0) {
                pdimgs = builder2.toString().substring(0, builder2.toString().length() - 1);
            }

            // The star values are concatenated as text, and only the two free-text comments pass
            // through escapeValue before going into the quoted values.
            paramStr = "{orderid:'" + orderid + "',shopid:'" + shopid + "',barberid:'" + barberid + "',attitude:'" + mJsTd.getStar() + "',technology:'" + mJsJs.getStar() + "',environment:'" + mDpTd.getStar() + "',facilities:'" + mDpJs.getStar() + "',jscontent:'" + escapeValue(mJsPj.getText().toString()) + "',showname:'" + showname + "',dpcontent:'" + escapeValue(mDpPj.getText().toString()) + "',jsimgs:'" + jsimgs + "',pdimgs:'" + pdimgs + "',servicetype:'" + ordertype + "'}";
        }

        // The outcome comes back through the Acction callbacks: ok on success and err on failure.
        new OrderBill().addcomment(this, paramStr, new Acction<String>() {
            @Override
            public void ok(String data) {

                showToast(data);

                // index is compared as a string. The broadcast actions tell the matching list
                // screen to reload, while "-1" passes RESULT_OK back to a caller that used
                // startActivityForResult.
                switch (index) {
                    case "0"://全部界面
                        Intent refreshAll = new Intent();
                        refreshAll.setAction("action.updateAllOrderFragment");
                        sendBroadcast(refreshAll);
                        break;
                    case "2"://评价界面
                        Intent refreshPj = new Intent();
                        refreshPj.setAction("action.updateEvaluationOrderFragment");
                        sendBroadcast(refreshPj);
                        break;
                    case "-1"://订单详情
                        setResult(RESULT_OK);
                        break;
                }
                // Finishing happens for every successful case; err only shows a toast, so the form
                // and its uploaded images stay available for another attempt.
                finish();
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent decide whether an upload runs.
        if (requestCode == REQUEST_CODE1 && data != null) {
            // Shown once per batch, but each upload message dismisses it, so it closes when the
            // first upload of a batch finishes.
            mSweetAlertDialog.show();
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Each image gets its own thread, so uploads run in parallel and URLs are added in the
            // order they finish, not the order they were picked.
            for (int i = 0; i < images.size(); i++) {
                if (images.size() > 0) {
                    final ImageItem imageItem = images.get(i);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The upload URL is built from the host and upload string resources,
                            // followed by fixed query parameters and the token.
                            String URL = getResources().getString(R.string.host).concat(getString(R.string.upload)).concat("?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1");
                            String imagePath = imageItem.path;
                            // Empty paths and the literal text "null" are skipped; in that case no
                            // message is sent for this image.
                            if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {

                                String relust = UploadUtil.uploadFile(imagePath, URL, null);

                                String imgurl = null;
                                try {
                                    // Expects a JSON reply whose "data" array holds the URL as its
                                    // first element. Any failure, such as no reply, a missing key
                                    // or an empty array, leaves imgurl null.
                                    imgurl = String.valueOf(JSON.parseObject(relust).getJSONArray("data").get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Views and the adapter's list may only be touched on the main
                                // thread, so the URL is posted to mHandler.
                                mHandler.obtainMessage(1, imgurl).sendToTarget();
                            }


                        }
                    }).start();
                }

            }
        } else if (requestCode == REQUEST_CODE2 && data != null) {
            mSweetAlertDialog.show();
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (int i = 0; i < images.size(); i++) {
                if (images.size() > 0) {
                    final ImageItem imageItem = images.get(i);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String URL = getResources().getString(R.string.host).concat(getString(R.string.upload)).concat("?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1");
                            String imagePath = imageItem.path;
                            if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {

                                String relust = UploadUtil.uploadFile(imagePath, URL, null);

                                String imgurl = null;
                                try {
                                    imgurl = String.valueOf(JSON.parseObject(relust).getJSONArray("data").get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // what 2 routes this URL to imgUrl2 and its grid.
                                mHandler.obtainMessage(2, imgurl).sendToTarget();
                            }
                        }
                    }).start();
                }

            }
        }
    }

    /**
     * Built with the no-argument constructor in a field initializer, so it is tied to the looper
     * of the thread that creates the activity, the main thread. A null obj is not added, but the
     * dialog is still dismissed and the counters are still refreshed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        imgUrl1.add((String) msg.obj);
                    }
                    mSweetAlertDialog.dismiss();
                    mBaseimguploadAdapter.notifyDataSetChanged();
                    // For ordertype "0" the size of the first list is written to mDpImgnum; for
                    // any other value it is written to mJsImgnum.
                    if ("0".equals(ordertype)) {
                        mDpImgnum.setText(imgUrl1.size() + "");
                    } else {
                        mJsImgnum.setText(imgUrl1.size() + "");
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        imgUrl2.add((String) msg.obj);
                    }
                    mSweetAlertDialog.dismiss();
                    mBaseimguploadTwoAdapter.notifyDataSetChanged();
                    // The second list's count always goes to mDpImgnum.
                    mDpImgnum.setText(imgUrl2.size() + "");
                    break;
            }
        }
    };

}
