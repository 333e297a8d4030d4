/*
 * Runs the home screen: a pull-to-refresh page with a location label, an image carousel, a
 * horizontal list filled by gettopbarberlist, a paged grid of works and a set of shortcut buttons.
 * initData and every pull-to-refresh call the same loaders, and each one sends a request and fills
 * its view in the callback. Each callback returns early if its bound view is already null. The
 * works grid pages through the shared index and size fields: load-more raises index, and
 * gettopworklist decides whether a reply replaces or extends mInfoList. Each onResume fetches
 * coupons and shows a dialog for ids not yet stored locally, and a place picked in
 * LocationActivity comes back through onActivityResult and starts a fresh refresh.
 */
package com.lannevan.soft.beautycatclient.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.lannevan.soft.beautycatclient.BaseFragment;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.MyApplication;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.HotActivity;
import com.lannevan.soft.beautycatclient.activity.home.LocationActivity;
import com.lannevan.soft.beautycatclient.activity.home.MessageActivity;
import com.lannevan.soft.beautycatclient.activity.home.NewBarberActivity;
import com.lannevan.soft.beautycatclient.activity.home.NewUserActivity;
import com.lannevan.soft.beautycatclient.activity.home.PriceActivity;
import com.lannevan.soft.beautycatclient.activity.home.SearchActivity;
import com.lannevan.soft.beautycatclient.activity.home.SearchResultActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectHairDresserActivity;
import com.lannevan.soft.beautycatclient.activity.home.WorksActivity;
import com.lannevan.soft.beautycatclient.activity.home.WorksDetailActivity;
import com.lannevan.soft.beautycatclient.adapter.home.HotBarberAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.HotHairAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.HotWorksAdapter;
import com.lannevan.soft.beautycatclient.beans.BannerBean;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.BarberSingleInfo;
import com.lannevan.soft.beautycatclient.beans.BarberTopBean;
import com.lannevan.soft.beautycatclient.beans.DiscountBean;
import com.lannevan.soft.beautycatclient.beans.LoactionInfo;
import com.lannevan.soft.beautycatclient.beans.ShopInfo;
import com.lannevan.soft.beautycatclient.beans.WorkInfo;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.HomeBill;
import com.lannevan.soft.beautycatclient.bill.ShopInfoBill;
import com.lannevan.soft.beautycatclient.utlis.LocationUtil;
import com.lannevan.soft.beautycatclient.utlis.MyDao;
import com.lannevan.soft.beautycatclient.view.CategoryDialog;
import com.lannevan.soft.beautycatclient.view.DiscountDialog;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;
import com.lannevan.soft.beautycatclient.view.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Views below are bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView, so
 * they are null outside that span; the network callbacks test them for null before touching them.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.home_location_tv)
    TextView mHomeLocationTv;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.home_scrollview)
    ObservableScrollView mHomeScrollview;
    @BindView(R.id.home_search_title)
    LinearLayout mHomeSearchTitle;
    @BindView(R.id.home_hot_hair_rl)
    RecyclerView mHomeHotHairRl;
    @BindView(R.id.home_hot_barber_rl)
    RecyclerView mHomeHotBarberRl;
    @BindView(R.id.home_hot_works_rl)
    NoScrolGridView mHomeHotWorksRl;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout mHomeRefreshLayout;
    Unbinder unbinder;
    /**
     * 1-based page of the works grid. Refresh resets it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    private int index=1;
    /**
     * Page size sent with every works request.
     */
    private int size=10;
    /**
     * Request code for LocationActivity, matched in onActivityResult.
     */
    private int LOCATION_RESULT=1;
    private HotWorksAdapter mHotWorksAdapter;
    private List<WorkInfo> mInfoList;
    /**
     * Tells a refresh whether to run location again. A successful fix sets it false; a
     * LocationActivity result sets it from its extra, defaulting to true when the extra is absent.
     */
    private boolean islocation=true;
    /**
     * City from the last location fix, passed to LocationActivity; null until a fix arrives.
     */
    private String city;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }


    /**
     * setUserVisibleHint can be called before onCreate, so page start and end events are only sent
     * once this is true.
     */
    private boolean isCreated = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        Log.e(TAG,"获取优惠券信息");
        Log.e(TAG,""+CommBill.getSharedPreferences(getActivity()).getString("TOKEN",null));
    }

    @Override
    protected void initView() {

        initRefresh(mHomeRefreshLayout, new int[]{R.color.clolrLightYellow, R.color.white});
        mHomeScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Fades only the alpha of the title bar over the banner height. With a 400-pixel
                // banner, y = 100 gives scale 0.25 and alpha 63 after the int cast; any y past the
                // banner is fully opaque. If the banner height is still 0, the middle test fails
                // and the else branch runs, so the division never sees zero.
                if (y <= 0) {
                    mHomeSearchTitle.setBackgroundColor(Color.argb(0, 254, 222, 11));
                } else if (y > 0 && y <= mHomeBanner.getHeight()) {
                    float scale = (float) y / mHomeBanner.getHeight();
                    float alpha = (255 * scale);
                    mHomeSearchTitle.setBackgroundColor(Color.argb((int) alpha, 254, 222, 11));
                } else {
                    mHomeSearchTitle.setBackgroundColor(Color.argb(255, 254, 222, 11));
                }
            }
        });
        mHomeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Paging is reset before the loaders run, so gettopworklist asks for page 1 and
                // replaces the grid's list rather than appending to it.
                index=1;
                if (islocation) {
                    getLocation();
                }
                getBanner();
                gettopbarberlist();
                gettopworklist();
                // Closes the refresh header after 2000 ms, whether or not the requests have
                // answered.
                mHomeRefreshLayout.finishRefresh(2000);
            }
        });
        mHomeRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page, whose items gettopworklist appends to mInfoList, or back
                // to page 1 while no first page has loaded.
                index = mInfoList == null ? 1 : index + 1;
                gettopworklist();
                // Closes the load-more footer after 2000 ms, whatever the request's outcome.
                mHomeRefreshLayout.finishLoadmore(2000);
            }
        });
    }

    @Override
    protected void initData() {


        // Location is fetched here only while MyApplication.isfirstLocation is set; getLocation
        // clears it on a successful fix, so later creations show no location until a refresh or a
        // pick in LocationActivity.
        if (MyApplication.isfirstLocation) {
            getLocation();
        }
        getBanner();
        gettopbarberlist();
        gettopworklist();
        // The adapter is built from the context alone; no list is handed to it here.
        HotHairAdapter hotHairAdapter = new HotHairAdapter(getActivity());
        /*热销美发师*/
        LinearLayoutManager manager_hair = new LinearLayoutManager(getActivity(), 0, false);
        mHomeHotHairRl.setLayoutManager(manager_hair);
        mHomeHotHairRl.setAdapter(hotHairAdapter);


    }
    /**
     * Shared parser for coupon replies.
     */
    Gson gson=new Gson();
    /**
     * Shows only coupons the device has not shown before. With no ids saved in MyDao, every server
     * coupon is shown and saved. Otherwise only ids missing locally are shown and saved: server
     * 1,2,3 with saved 2,5 shows and stores 1 and 3. Nothing is shown when the server has no
     * coupons.
     */
    private void getDiscount() {
        Log.d("hmf","获取优惠券信息");
        new CommBill().getDiscountInfo(getActivity(), new AcctionEx<String, String>() {
            @Override
            public void ok(String s) {
                try {
                    DiscountBean discountBean=gson.fromJson(s,DiscountBean.class);
                    // Only the first data entry is read; an empty data list throws and ends in the
                    // catch below.
                    List<DiscountBean.DataBean.UserCouponListBean> userCouponList = ((DiscountBean.DataBean)discountBean.getData().get(0)).getUserCouponList();
                    if (userCouponList!=null&&!userCouponList.isEmpty()) {//当前有优惠券
                        List<Integer> mDatas = MyDao.getInstance().queryAllData();
                        List<DiscountBean.DataBean.UserCouponListBean> mCoupons=new ArrayList<>();
                        if (mDatas != null && !mDatas.isEmpty()) {//取交集、排除、展示、给本地赋值
                            List<Integer> mDiscount=new ArrayList<>();
                            for(int i=0;i<userCouponList.size();i++){
                                mDiscount.add(userCouponList.get(i).getId());
                            }
                            // After these two steps mDatas holds the ids both sides share and
                            // mDiscount holds the server ids not saved yet.
                            mDatas.retainAll(mDiscount);
                            mDiscount.removeAll(mDatas);
                            if(!mDiscount.isEmpty()) {
                                for(int i=0;i<userCouponList.size();i++){
                                    for(int j=0;j<mDiscount.size();j++){
                                        // Collects the new coupons in server order and saves each
                                        // id, so they are not shown again on a later resume.
                                        if(userCouponList.get(i).getId()==mDiscount.get(j)){
                                            mCoupons.add(userCouponList.get(i));
                                            MyDao.getInstance().addPersonData(userCouponList.get(i).getId());
                                        }
                                    }
                                }
                                // The dialog only opens when at least one coupon matched.
                                if(!mCoupons.isEmpty()){
                                    DiscountDialog discountDialog=new DiscountDialog(getActivity(),mCoupons);
                                    discountDialog.show();
                                }

                            }

                        } else {
                            // No saved ids yet: every coupon is shown, then every id is saved.
                            DiscountDialog discountDialog=new DiscountDialog(getActivity(),userCouponList);
                            discountDialog.show();
                            for(int i=0;i<userCouponList.size();i++){
                                MyDao.getInstance().addPersonData(userCouponList.get(i).getId());
                            }

                        }
                    }

                }catch (Exception e){
                    // Any parse or cast failure is only printed, and no dialog appears.
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the next onResume asks again.
            @Override
            public void err(String s) {

            }
        });
    }

    @OnClick({R.id.home_barber, R.id.home_hairdresser, R.id.home_works, R.id.home_price, R.id.home_hot_activity, R.id.home_newbarber, R.id.home_newuser, R.id.home_hot_hair, R.id.home_hot_barber,R.id.home_hot_works,R.id.home_location,R.id.home_search,R.id.home_message})
    public void onViewClicked(View view) {
        // Each button opens one screen, and several share a target: the works buttons open
        // WorksActivity and the barber buttons open SearchResultActivity. New barber, new user and
        // messages open only when isLogin passes.
        switch (view.getId()) {
            case R.id.home_barber:
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                startActivity(intent);
                break;
            case R.id.home_hairdresser:
                Intent intent1 = new Intent(getActivity(), SelectHairDresserActivity.class);
                startActivity(intent1);
                break;
            case R.id.home_works:
                Intent intent2 = new Intent(getActivity(), WorksActivity.class);
                startActivity(intent2);
                break;
            case R.id.home_price:
                Intent intent3 = new Intent(getActivity(), PriceActivity.class);
                startActivity(intent3);
                break;
            case R.id.home_hot_activity:
                Intent intent4 = new Intent(getActivity(), HotActivity.class);
                startActivity(intent4);
                break;
            case R.id.home_newbarber:
                if (isLogin(getActivity())) {
                    Intent intent5 = new Intent(getActivity(), NewBarberActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.home_newuser:
                if (isLogin(getActivity())) {
                    Intent intent6 = new Intent(getActivity(), NewUserActivity.class);
                    startActivity(intent6);
                }
                break;
            case R.id.home_hot_hair:
                Intent intent7 = new Intent(getActivity(), WorksActivity.class);
                startActivity(intent7);
                break;
            case R.id.home_hot_barber:
                Intent intent8 = new Intent(getActivity(), SearchResultActivity.class);
                startActivity(intent8);
                break;
            case R.id.home_hot_works:
                Intent intent9 = new Intent(getActivity(), WorksActivity.class);
                startActivity(intent9);
                break;
            case R.id.home_location:
                Intent intent10=new Intent(getActivity(),LocationActivity.class);
                intent10.putExtra("city",city);
                // Started for a result so the chosen place returns to onActivityResult; city may
                // still be null here.
                startActivityForResult(intent10,LOCATION_RESULT);
                break;
            case R.id.home_search:
                Intent intent11=new Intent(getActivity(),SearchActivity.class);
                startActivity(intent11);
                break;
            case R.id.home_message:
                if (isLogin(getActivity())) {
                Intent intent12=new Intent(getActivity(),MessageActivity.class);
                startActivity(intent12);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed pick from LocationActivity. The address is shown, islocation
        // decides whether the refresh runs location again, and autoRefresh fires the onRefresh
        // listener that reloads every section.
        if (requestCode==LOCATION_RESULT&&resultCode== Activity.RESULT_OK){
            islocation = data.getBooleanExtra("islocation", true);
            mHomeLocationTv.setText(data.getStringExtra("address"));
            mHomeRefreshLayout.autoRefresh();
        }
    }

    /**
     * On success, stores latitude and longitude as strings in the "loaction" preferences, which
     * the shop link in getBanner reads back. It also shows the description, keeps the city and
     * clears both location flags so later refreshes skip location. An error leaves the flags set,
     * so the next refresh tries again.
     */
    private void getLocation() {
        LocationUtil.getIntenice(getActivity()).getLocation(new Acction<LoactionInfo>() {
            @Override
            public void ok(LoactionInfo loactionInfo) {
                // The fix can arrive after the fragment is detached or its views unbound; then
                // nothing is stored or shown.
                if (getContext() == null || mHomeLocationTv == null) {
                    return;
                }
                SharedPreferences.Editor editor = CommBill.getSharedPreferences(getContext(), "loaction").edit();
                editor.putString("latitude", loactionInfo.getLatitude());
                editor.putString("longitude", loactionInfo.getLongitude());
                // commit writes synchronously, so the coordinates are saved before any later
                // banner click reads them.
                editor.commit();
                Log.e("====地址", loactionInfo.getLocationDescribe());
                mHomeLocationTv.setText(loactionInfo.getLocationDescribe());
                city=loactionInfo.getCity();
                MyApplication.isfirstLocation = false;
                islocation=false;
            }

            @Override
            public void err(LoactionInfo loactionInfo) {
            }
        });
    }

    /**
     * Sizes a CategoryDialog against the display before showing it: on a 1080 x 1920 screen it
     * becomes 702 wide and 1152 high. Both buttons only dismiss it.
     */
    private void get_OneYuanDiglog(String cid) {
        final CategoryDialog dialog = new CategoryDialog(getActivity());
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.65);    //宽度设置为屏幕的0.65

        window.setAttributes(p);     //设置生效
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /*优选作品列表*/
    private void gettopworklist() {
        // Keeps the page asked for, so the callback judges the reply by that page and not by index
        // as it stands when the reply arrives.
        final int page = index;
        new BarberInfoBill().gettopworklist(getActivity(), String.valueOf(page), String.valueOf(size), new AcctionEx<List<WorkInfo>, String>() {
            @Override
            public void ok(List<WorkInfo> workInfos) {

                // The page number is taken when the request is made, and a page answered after a
                // refresh restarted paging is dropped. Page 1 replaces both list and adapter, while
                // later pages append to the list that page 1 created.
                if (mHomeHotWorksRl == null || page > index || (page != 1 && mInfoList == null)) {
                    return;
                }
                if(page==1) {
                    mInfoList = workInfos;
                    mHotWorksAdapter = new HotWorksAdapter(getActivity(), mInfoList);

                    mHomeHotWorksRl.setAdapter(mHotWorksAdapter);
                }else {
                    // Extends the same list the adapter was built with, so notifyDataSetChanged
                    // shows the new rows.
                    mInfoList.addAll(workInfos);
                    mHotWorksAdapter.notifyDataSetChanged();
                }

                // Reset on every reply; the click reads mInfoList when tapped, so it sees rows
                // appended later.
                mHomeHotWorksRl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), WorksDetailActivity.class);
                        intent.putExtra("id", "" + mInfoList.get(position).getId());
                        startActivity(intent);
                    }
                });

            }


            @Override
            public void err(String s) {
                // Undoes a failed load-more so the next one asks for the same page: index 3
                // failing drops to 2, and the next load-more requests 3 again. Page 1 failures and
                // stale replies leave index alone.
                if (page == index && index > 1) {
                    index--;
                }
            }
        });
    }

    /*热销门店*/
    private void gettopbarberlist() {
        // Always asks for page 1 with 100 items and builds a new adapter and layout manager for
        // each reply, so a refresh replaces the list outright.
        new BarberInfoBill().gettopbarberlist(getActivity(), String.valueOf(1), String.valueOf(100), new AcctionEx<List<BarberTopBean>, String>() {
            @Override
            public void ok(List<BarberTopBean> barberInfos) {
                if (mHomeHotBarberRl == null) {
                    return;
                }
                HotBarberAdapter hotBarberAdapter = new HotBarberAdapter(getActivity(), barberInfos);
                LinearLayoutManager manager_barber = new LinearLayoutManager(getActivity(), 0, false);
                mHomeHotBarberRl.setLayoutManager(manager_barber);
                mHomeHotBarberRl.setAdapter(hotBarberAdapter);
            }


            @Override
            public void err(String s) {

            }
        });
    }

    /**
     * Fills the carousel with each banner item's image url in server order. A click branches on
     * the item's type: 1 opens its URL in an outside viewer, 2 looks up a shop by the item's fid
     * and opens its detail page in WebActivity, and 3 does the same for a barber by fid. Other
     * types do nothing.
     */
    private void getBanner() {
        new HomeBill().getbanner(getActivity(), "1", "100", new AcctionEx<BannerBean, String>() {
            @Override
            public void ok(final BannerBean bannerBean) {
                if (mHomeBanner == null) {
                    return;
                }
                List<String> imglist = new ArrayList<String>();
                for (int i = 0; i < bannerBean.getData().size(); i++) {
                    imglist.add(bannerBean.getData().get(i).getImgurl());
                }
                //设置图片加载器
                mHomeBanner.setImages(imglist)
                        .setImageLoader(new GlideImageLoader());
                //设置轮播时间
                mHomeBanner.setDelayTime(4000);
                //设置轮播样式（没有标题默认为右边,有标题时默认左边）
                mHomeBanner.setBannerStyle(1);
                //设置指示器位置（当banner模式中有指示器时）
                mHomeBanner.setIndicatorGravity(6);
                mHomeBanner.setBannerAnimation(Transformer.DepthPage);
                mHomeBanner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is one past the data index, so position 1 reads item
                        // 0.
                        switch (bannerBean.getData().get(position - 1).getType()) {
                            case 1:
                                /**网页*/
                                if (!bannerBean.getData().get(position - 1).getUrl().equals("") && !bannerBean.getData().get(position - 1).getUrl().contains("yiyuanlianjie")) {
                                    Intent intent = new Intent();
                                    // A VIEW intent with the parsed URL lets the system choose the
                                    // app that opens it.
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(bannerBean.getData().get(position - 1).getUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                /**店铺详情*/
                                new ShopInfoBill().getbarbershoplist(getActivity(), 0, "", "", "", "", "", "", 1, 10, "", String.valueOf(bannerBean.getData().get(position - 1).getFid()), new AcctionEx<List<ShopInfo>, String>() {
                                    @Override
                                    public void ok(List<ShopInfo> list) {
                                        try {
                                            if (list != null && list.size() > 0) {
                                                String info = "&type=" + 0 + "&fwfs=" + 0 + "&ztype=" + 0;
                                                // Builds a relative page path carrying the shop id,
                                                // the shop encoded as JSON and the stored
                                                // coordinates; if no fix was ever stored, the
                                                // coordinates become the text "null" through string
                                                // concatenation.
                                                String url = "/app/view/user/shopdetail?id=" + list.get(0).getShopid() + info + "&sinfo=" + Uri.encode(JSON.toJSONString(list.get(0))) + "&isshowbtn=0&showbtnstr=预约&longitude=" + CommBill.getSharedPreferences(getActivity(), "loaction").getString("longitude", null) + "&latitude=" + CommBill.getSharedPreferences(getActivity(), "loaction").getString("latitude", null);
                                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                                intent.putExtra("url", url);
                                                intent.putExtra("type", WebTypeValues.爱美屋.getValue());
                                                intent.putExtra("shop_name", list.get(0).getShopname());
                                                intent.putExtra("shop_id", list.get(0).getShopid() + "");

                                                startActivity(intent);
                                            } else {
                                                // An empty or null list shows a toast instead of
                                                // opening the page.
                                                showToast("店铺不在服务范围内！");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void err(String s) {

                                    }
                                });
                                break;
                            case 3:
                                /**美发师详情*/
                                new BarberInfoBill().getbarberbyid(getActivity(), bannerBean.getData().get(position - 1).getFid() + "", new AcctionEx<BarberSingleInfo, String>() {
                                    @Override
                                    public void ok(BarberSingleInfo barberSingleInfo) {
                                        // Only id, image, honor and nickname are copied, and that
                                        // object is sent JSON-encoded in the uinfo parameter of
                                        // the detail path.
                                        BarberInfo barberInfo = new BarberInfo();
                                        barberInfo.setId(barberSingleInfo.getId() + "");
                                        barberInfo.setImgurl(barberSingleInfo.getImgurl());
                                        barberInfo.setHonor(barberSingleInfo.getHonor());
                                        barberInfo.setName(barberSingleInfo.getNickname());

                                        String info = "&type=" + 0 + "&fwfs=" + 0 + "&ztype=" + 0;
                                        String url = "/app/view/artificerdetail?id=" + barberSingleInfo.getId() + "&isshowbtn=0" + "&showbtnstr=立即预约&uinfo=" + Uri.encode(JSON.toJSONString(barberInfo)) + info;
                                        Intent intent = new Intent(getActivity(), WebActivity.class);
                                        intent.putExtra("url", url);
                                        intent.putExtra("type", WebTypeValues.理发师.getValue());
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void err(String s) {
                                    }
                                });


                                break;
                        }


                    }
                });
                //开始轮播
                mHomeBanner.start();

            }

            @Override
            public void err(String s) {

            }

        });

    }

    //通过静态工厂方法获取HomeFragment实例
    public static HomeFragment newInstance(String mHomeFragment) {
        // The string is kept under "ARGS" in the arguments bundle, which the system restores when
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("ARGS", mHomeFragment);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Banner image loader that stretches each image to fill its view and loads it with Picasso;
     * path must be a String, as getBanner supplies.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(context).load((String) path).into(imageView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the root view, and the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which makes the null checks in late network callbacks
        // return early.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coupons are checked on every resume; the MyDao record keeps the same coupon from being
        // shown twice.
        getDiscount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends page start and end analytics events as the fragment's visibility changes, but only
        // after onCreate has run.
        if (isCreated) {
            if (isVisibleToUser) {
                MobclickAgent.onPageStart("HomeFragment");
            } else {
                MobclickAgent.onPageEnd("HomeFragment");
            }
        }

    }
}
