/*
 * Shows one hospital project's details and lets the user pick at most one extra priced option
 * before booking. On create, the hospital bean and service id come from the intent, its
 * comma-separated image list fills one list, and a project-item request is started. The
 * project-item result fills the title, base price, notes and an option list parsed from a JSON
 * string. Tapping an option toggles it, clears the others and recomputes the total. The buy button
 * passes the hospital id, service id, title with the chosen option and the total to
 * HospitalDateActivity.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.HospitalProjectImgAdapter;
import com.lannevan.soft.beautycatclient.adapter.HospitalProjectMoneyAdapter;
import com.lannevan.soft.beautycatclient.bean.HospitalDetailBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectItemBean;
import com.lannevan.soft.beautycatclient.bean.HospitalProjectItemPriceBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.HospitalProjectItemView;
import com.lannevan.soft.beautycatclient.utils.LogUtils;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情
 */
public class HospitalProjectDetailActivity extends BaseActivity implements HospitalProjectItemView, AdapterView.OnItemClickListener {
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money_base)
    TextView tvMoneyBase;
    @BindView(R.id.listview_price)
    ListviewForScrollview listviewPrice;
    @BindView(R.id.tv_careful)
    TextView tvCareful;
    @BindView(R.id.listview_img)
    ListviewForScrollview listviewImg;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.scrollView)
    ScrollView scrollview;
    private HospitalProjectMoneyAdapter mMoneyAdapter;
    private HospitalProjectImgAdapter mImgAdapter;
    /**
     * The adapter holds this same list, so adding items and calling notifyDataSetChanged updates
     * the view; each item carries its own check flag.
     */
    private List<HospitalProjectItemPriceBean> mListPrice;
    private HospitalDetailBean mHospitalDetailBean;
    /**
     * Stays null until the project-item response arrives; onItemClick uses it, which works because
     * option rows exist only after that response.
     */
    private HospitalProjectItemBean mHospitalProjectItemBean;
    /**
     * Service id taken from the "id" extra (0 when absent); it is both the project-item request id
     * and the "p_id" passed on when booking.
     */
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_project_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    private void initData() {
        new Presenter().hospitalProjectItem(this);
        showLoading();
    }

    private void initView() {
        setLeftClick();
        setMiddleText("详情");
        mListPrice = new ArrayList<>();
        mMoneyAdapter = new HospitalProjectMoneyAdapter(mListPrice);
        listviewPrice.setAdapter(mMoneyAdapter);
        listviewPrice.setOnItemClickListener(this);
        List<String> imgList = new ArrayList<>();
        // The "bean" extra must be a HospitalDetailBean; its data supplies the images here and the
        // hospital id at booking.
        mHospitalDetailBean = (HospitalDetailBean) getIntent().getExtras().getSerializable("bean");
        if (mHospitalDetailBean.getData().getImages() != null) {
            // For example, images "a.jpg,b.jpg" give two rows; a null string leaves the image list
            // empty.
            String[] listImg = mHospitalDetailBean.getData().getImages().split(",");
            for (int i = 0; i < listImg.length; i++) {
                imgList.add(listImg[i]);
            }
        }
        mImgAdapter = new HospitalProjectImgAdapter(imgList, this);
        listviewImg.setAdapter(mImgAdapter);
        mId = getIntent().getIntExtra("id", 0);
    }

    @OnClick(R.id.tv_buy)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", mHospitalDetailBean.getData().getId());
        bundle.putInt("p_id", mId);
        // The checked option is added in brackets; a title "Nose" with option "Gold" gives
        // "Nose(Gold)", and with no option just "Nose".
        String name = tvTitle.getText().toString();
        for (int i = 0; i < mListPrice.size(); i++) {
            if (mListPrice.get(i).isIscheck()) {
                name = name + "(" + mListPrice.get(i).getAdditionalname() + ")";
            }
        }
        bundle.putString("name", name);
        // The total is read back from its TextView, so it is whatever onItemClick or the response
        // last wrote there.
        bundle.putString("price", tvMoneyAll.getText().toString());
        startActivity(HospitalDateActivity.class, bundle);
    }

    @Override
    public int appHospitalServerid() {
        return mId;
    }

    @Override
    public void success(HospitalProjectItemBean hospitalProjectItemBean) {
        dismissLoading();
        mHospitalProjectItemBean = hospitalProjectItemBean;
        // A null response or missing data leaves the screen unfilled and shows a network error
        // toast.
        if (hospitalProjectItemBean != null && hospitalProjectItemBean.getData() != null) {
            if (hospitalProjectItemBean.getData().getCoverThumbnail() != null) {
                // thumbnail(.1f) first shows a copy at one tenth of the size while the full cover
                // loads.
                Glide.with(HospitalProjectDetailActivity.this).load(hospitalProjectItemBean.getData().getCoverThumbnail()).thumbnail(.1f).into(imgTitle);
            } else {
                imgTitle.setImageResource(R.mipmap.list_img);
            }
            if (hospitalProjectItemBean.getData().getName() != null && (!"".equals(hospitalProjectItemBean.getData().getName()))) {
                tvTitle.setText(hospitalProjectItemBean.getData().getName());
            } else {
                tvTitle.setText("暂无名称");
            }
            tvMoneyBase.setText(hospitalProjectItemBean.getData().getBaseprice() + "");
            // The total starts at the base price until an option is checked.
            tvMoneyAll.setText(hospitalProjectItemBean.getData().getBaseprice() + "");
            if (hospitalProjectItemBean.getData().getMatter() != null && !("".equals(hospitalProjectItemBean.getData().getMatter()))) {
                // Notes arrive comma-separated and are shown one per line; empty notes hide the
                // view.
                tvCareful.setText(hospitalProjectItemBean.getData().getMatter().replaceAll(",", "\n"));
            } else {
                tvCareful.setVisibility(View.GONE);
            }
            if (hospitalProjectItemBean.getData().getAdditionalprice() != null) {
                Gson gson = new Gson();
                // Options arrive as a JSON string; backslashes are stripped first, so escaped
                // quotes like \" become plain quotes before Gson parses the list.
                List<HospitalProjectItemPriceBean> listData = gson.fromJson(hospitalProjectItemBean.getData().getAdditionalprice().replace("\\", ""), new TypeToken<List<HospitalProjectItemPriceBean>>() {
                }.getType());
                if (listData != null && listData.size() > 0) {
                    mListPrice.addAll(listData);
                    mMoneyAdapter.notifyDataSetChanged();
                }
            }
            // Posted so the scroll runs after the new rows are laid out; otherwise the filled
            // lists could leave the view scrolled down.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    @Override
    public void falied() {
        dismissLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LogUtils.e("info", "====" + i);
        // The tapped row's flag is flipped and every other row is cleared, so at most one option
        // is checked and a second tap unchecks it.
        for (int j = 0; j < mListPrice.size(); j++) {
            if (i == j) {
                mListPrice.get(i).setIscheck(!mListPrice.get(i).isIscheck());
            } else {
                mListPrice.get(j).setIscheck(false);
            }
        }
        mMoneyAdapter.notifyDataSetChanged();
        // Total is base plus the checked option's price; base 1000 with option "200" gives 1200,
        // and with none checked it stays 1000. A non-numeric option price makes Integer.parseInt
        // throw NumberFormatException.
        int moneyAll = mHospitalProjectItemBean.getData().getBaseprice();
        for (int j = 0; j < mListPrice.size(); j++) {
            if (mListPrice.get(j).isIscheck()) {
                moneyAll = mHospitalProjectItemBean.getData().getBaseprice() + Integer.parseInt(mListPrice.get(j).getAdditionalprice());
            }
        }
        tvMoneyAll.setText(moneyAll + "");
    }


}
