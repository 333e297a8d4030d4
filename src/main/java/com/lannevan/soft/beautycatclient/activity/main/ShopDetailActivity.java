/*
 * Displays one shop's details, its barber banner strip, its service settings and its reviews, and
 * lets the user open navigation or phone the shop. The activity is the view for four presenter
 * requests that all use shopId from the "id" extra; onResume and pull-to-refresh call
 * initData(true) for detail, reviews and, when the "name" extra is "shop", barbers, while
 * load-more only refetches reviews. The settings request is chained: it is only issued from the
 * detail callback when the shop has a configuration string, and its result is filtered against
 * that string. The stored detail gates the click actions, and each success except the reviews one
 * posts a scroll back to the top.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.ShopDetailBannerAdapter;
import com.lannevan.soft.beautycatclient.adapter.ShopDetailKouBeiAdapter;
import com.lannevan.soft.beautycatclient.adapter.ShopDetailSettingAdapter;
import com.lannevan.soft.beautycatclient.bean.KouBeiShopBean;
import com.lannevan.soft.beautycatclient.bean.ShopBannerBean;
import com.lannevan.soft.beautycatclient.bean.ShopConfigBean;
import com.lannevan.soft.beautycatclient.bean.ShopDetailBean;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.callback.ShopBannerClickCallBack;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.GuanzhuView;
import com.lannevan.soft.beautycatclient.pview.KouBeiShopView;
import com.lannevan.soft.beautycatclient.pview.ShopBannerView;
import com.lannevan.soft.beautycatclient.pview.ShopConfigView;
import com.lannevan.soft.beautycatclient.pview.ShopDetailView;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.widget.HorizontalListView;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情（店铺/调理）
 */
public class ShopDetailActivity extends BaseActivity implements ShopDetailView, ShopConfigView, ShopBannerView, KouBeiShopView {

    /**
     * Hosts the whole page; success callbacks post fullScroll(FOCUS_UP) on it after content
     * changes.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /*
    轮播图
     */
    @BindView(R.id.shop_img)
    Banner banner;
    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.shop_pingjia_list)
    ListviewForScrollview shopPingjiaList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //店铺名称
    @BindView(R.id.shop_name)
    TextView shopName;
    //店铺地址
    @BindView(R.id.shop_location)
    TextView shopLocation;
    //预约
    @BindView(R.id.yuyue)
    RelativeLayout yuyue;
    //店铺距离当前
    @BindView(R.id.shop_distance)
    TextView shopDistance;
    //店铺介绍
    @BindView(R.id.shop_introl)
    TextView shopIntrol;
    //路径规划
    @BindView(R.id.shop_route)
    TextView shopRoute;
    //服务类型
    @BindView(R.id.shop_setting_grid)
    NoScrolGridView shopSettingGrid;
    //评价
    @BindView(R.id.shop_pingjia_num)
    TextView shopPingjiaNum;
    /*
    显示/隐藏
     */
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Barber strip container, shown only in "shop" mode and only when banner data is non-empty.
     */
    @BindView(R.id.shop_banner_layout)
    LinearLayout shopBannerLayout;
    @BindView(R.id.shop_banner_list)
    HorizontalListView shopBannerList;

    //轮播图
    private List<ShopBannerBean.DataBean> mBannerData;
    /**
     * Adapter over mBannerData; it also receives the formatted distance from the detail callback
     * through setDistance.
     */
    private ShopDetailBannerAdapter mShopDetailBannerAdapter;
    //店铺详情
    private ShopDetailBean mShopDetailBean;
    /**
     * Only the ShopConfigBean entries whose id appears in the shop's configuration string, shown
     * in the settings grid.
     */
    private List<ShopConfigBean.DataBean> mSettingData;
    private ShopDetailSettingAdapter mShopDetailSettingAdapter;
    /**
     * Reviews shown in the list; each response replaces the whole contents.
     */
    private ArrayList<KouBeiShopBean.DataBean> mPingjiaData;
    private ShopDetailKouBeiAdapter mPingjiaAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_detail);
        // Content view is set and bound before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        setLeftClick();
        // "shop" shows the barber strip, any other value or a missing extra hides it; the booking
        // button is hidden in both modes.
        if ("shop".equals(getIntent().getStringExtra("name"))) {
            //店铺
            shopBannerLayout.setVisibility(View.VISIBLE);
            yuyue.setVisibility(View.GONE);
        } else {
            //调理
            shopBannerLayout.setVisibility(View.GONE);
            yuyue.setVisibility(View.GONE);
        }
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载加载
        //刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Refresh reloads detail, reviews and banners, while load-more below only reloads
                // reviews.
                initData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                initData(false);
            }
        });
        /*
        轮播图
         */
        mBannerData = new ArrayList<>();
        mShopDetailBannerAdapter = new ShopDetailBannerAdapter(mBannerData, this, new ShopBannerClickCallBack() {//设置回调
            @Override
            public void yuyue(int position) {
                //预约
                Intent intent = new Intent(ShopDetailActivity.this,
                        BannerDetailActivity.class);
                // position indexes mBannerData, the same list the adapter shows.
                intent.putExtra("id", mBannerData.get(position).getBarberId());
                startActivity(intent);
            }

            @Override
            public void guanzhu(int position) {
                //关注
                new Presenter().guanzhu(new GuanzhuView() {
                    @Override
                    public int bannerId() {
                        return mBannerData.get(position).getBarberId();
                    }

                    @Override
                    public int followType() {
                        //判断是关注/取消关注
                        if (mBannerData.get(position).getBarberIsFollow() == 0) {//关注
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public void success() {
                        dismissLoading();
                        // Reloads everything so the banner rows pick up the new follow flag.
                        initData(true);
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }
                });
                // Shown after the request is issued; both callbacks dismiss it.
                showLoading();
            }
        });
        shopBannerList.setAdapter(mShopDetailBannerAdapter);
        /*
        设置
         */
        mSettingData = new ArrayList<>();
        mShopDetailSettingAdapter = new ShopDetailSettingAdapter(mSettingData, this);
        shopSettingGrid.setAdapter(mShopDetailSettingAdapter);
        /*
        评价
         */
        mPingjiaData = new ArrayList<>();
        mPingjiaAdapter = new ShopDetailKouBeiAdapter(mPingjiaData, this);
        shopPingjiaList.setAdapter(mPingjiaAdapter);
    }

    /**
     * 加载数据
     */
    private void initData(boolean isFirst) {
        // true issues detail and reviews requests, plus banners in "shop" mode; false issues only
        // the reviews request.
        if (isFirst) {
            //店铺详情
            new Presenter().shopDetail(this);
            //口碑详情
            new Presenter().koubeiShop(this);
            if ("shop".equals(getIntent().getStringExtra("name"))) {
                //轮播图
                new Presenter().shopBanner(this);
                showLoading();
            }
        } else {
            new Presenter().koubeiShop(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the phone call or the
        // banner detail screen.
        initData(true);
        showLoading();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.yuyue, R.id.call, R.id.location})
    public void onViewClicked(View view) {
        // Until a detail response has been stored, every click only shows the network toast.
        if (mShopDetailBean != null) {
            switch (view.getId()) {
                case R.id.location:
                    //定位
                    appNote(mShopDetailBean.getData().getShoplatitude(), mShopDetailBean.getData().getShoplongitude(),
                            mShopDetailBean.getData().getShopName());
                    break;
                case R.id.call:
                    //电话
                    showDialog(0, getString(R.string.tip),
                            mShopDetailBean.getData().getShopPhone(),
                            getString(R.string.cancle), getString(R.string.call), new DialogCallback() {
                                @Override
                                public void okClick() {
                                    requestPermission();
                                }

                                @Override
                                public void cancleClick() {
                                }
                            });
                    break;
                case R.id.yuyue:
                    //预约
                    finish();
                    break;
            }
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
    }

    //请求权限
    private void requestPermission() {
        // Runtime permission is only checked on API 23 and up; below that the call is placed
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断当前手机系统版本是否大于安卓6.0

            //用于检测是否具有某个权限
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(ShopDetailActivity.this,
                    Manifest.permission.CALL_PHONE);


            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                //请求授权
                ActivityCompat.requestPermissions(ShopDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                return;

            } else {
                //拨打电话
                call();
            }
        } else {
            //拨打电话
            call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // 请求被取消时结果数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拨打电话
                    call();
                } else {
                    //权限被禁止的处理
                    ToastUtil.showToast("CALL_PHONE Denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    /**
     * 拨打电话
     */
    private void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials at once and needs CALL_PHONE; mShopDetailBean is set here because the
        // dialog is only reachable through the guarded click.
        Uri data = Uri.parse("tel:" + mShopDetailBean.getData().getShopPhone());
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public int shopId() {
        // Falls back to 0 when no "id" extra was passed; every presenter request uses this value.
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public void success(ShopBannerBean bean) {
        dismissLoading();
        // Null or empty data hides the barber strip even in "shop" mode.
        if (bean.getData() != null && bean.getData().size() > 0) {
            shopBannerLayout.setVisibility(View.VISIBLE);
            mBannerData.clear();
            mBannerData.addAll(bean.getData());
            mShopDetailBannerAdapter.notifyDataSetChanged();
        } else {
            shopBannerLayout.setVisibility(View.GONE);
        }
        // Posted so the scroll runs after the layout pass that the data change triggers.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //滑到顶部
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void success(ShopDetailBean mDetailBean) {
        dismissLoading();
        this.mShopDetailBean = mDetailBean;
        if (mDetailBean.getData() != null) {
            if (mDetailBean.getData().getAppImagesList() != null) {
                //轮播图
                //图片资源
                List<String> images = new ArrayList<>();
                // Collects image URLs in server order; GlideImageLoader later casts each path back
                // to String.
                for (int i = 0; i < mDetailBean.getData().getAppImagesList().size(); i++) {
                    images.add(mDetailBean.getData().getAppImagesList().get(i).getImgurl());
                }
                //简单使用
                banner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(3000);


                //设置banner模式
                banner.setBannerStyle(1);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.DepthPage);

                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }
            //店铺名称
            if (mDetailBean.getData().getShopName() != null) {
                shopName.setText(mDetailBean.getData().getShopName());
            } else {
                shopName.setText("");
            }
            //店铺地址
            String address = "";
            // Parts are joined with no separators: province, then city only when province is
            // non-null and differs from it, then area and street; province "A", city "A", area
            // "B", street "C" gives "ABC".
            if (mDetailBean.getData().getProvincename() != null) {
                address = address + mDetailBean.getData().getProvincename();
            }
            if (mDetailBean.getData().getCityname() != null) {
                if (mDetailBean.getData().getProvincename() != null && !mDetailBean.getData().getProvincename().equals(mDetailBean.getData().getCityname())) {
                    address = address + mDetailBean.getData().getCityname();
                }
            }
            if (mDetailBean.getData().getAreaname() != null) {
                address = address + mDetailBean.getData().getAreaname();
            }
            if (mDetailBean.getData().getStreet() != null) {
                address = address + mDetailBean.getData().getStreet();
            }
            shopLocation.setText(address);
            //距离
            double distance = (double) mDetailBean.getData().getShopDistance() / 1000;
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            String num = df.format(distance);//返回的是String类型
            shopDistance.setText(num + "km");
            // The banner adapter gets the same formatted string, without the unit.
            mShopDetailBannerAdapter.setDistance(num);
            //店铺介绍
            if (mDetailBean.getData().getShopIntroduce() != null) {
                shopIntrol.setText(mDetailBean.getData().getShopIntroduce());
            } else {
                shopIntrol.setText("");
            }
            //路径规划
            if (mDetailBean.getData().getShopRouteplan() != null) {
                shopRoute.setText(mDetailBean.getData().getShopRouteplan());
            } else {
                shopRoute.setText("");
            }
            //设置（ID）
            if (mDetailBean.getData().getShopConfigure() != null) {
                //服务类型
                new Presenter().shopConfig(this);
                showLoading();
            }
        } else {
            ToastUtil.showToast(getString(R.string.net_no));
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //滑到顶部
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void success(ShopConfigBean bean) {
        dismissLoading();
        if (bean.getData() != null && bean.getData().size() > 0) {
            //对应的设置
            String[] strings = mShopDetailBean.getData().getShopConfigure().split(",");
            // Cleared only for a non-empty response, so an empty one leaves the previous settings
            // on screen.
            mSettingData.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                for (int j = 0; j < strings.length; j++) {
                    if ((bean.getData().get(i).getId() + "").equals(strings[j])) {
                        mSettingData.add(bean.getData().get(i));
                    }
                }
            }
            mShopDetailSettingAdapter.notifyDataSetChanged();
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //滑到顶部
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void success(KouBeiShopBean bean) {
        dismissLoading();
        // Both spinners stop whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //评价
        if (bean == null || bean.getData() == null) {


            ToastUtil.showToast(getString(R.string.net_no));

        } else {
            if (bean.getData() != null && bean.getData().size() > 0) {
                tv.setVisibility(View.GONE);
                mPingjiaData.clear();
                mPingjiaData.addAll(bean.getData());
                mPingjiaAdapter.notifyDataSetChanged();
            } else {
                // An empty list shows the empty text but keeps the previous rows in the adapter.
                tv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void falied() {
        dismissLoading();
        // Only stops the loading indicator and spinners; shown data is left as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 图片加载器
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches the image to the banner's bounds, and the white background fills
            // the view until Glide delivers it.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(Color.WHITE);
            // The load is tied to this activity's lifecycle, and thumbnail(0.2f) first shows a
            // copy at 20 percent of full size.
            Glide.with(ShopDetailActivity.this)
                    .load((String) path)
                    .thumbnail(0.2f).into(imageView);
        }

    }
}
