/*
 * Shows a paged list of shops from ShopInfoBill and opens a tapped shop's detail page in
 * WebActivity. The list can be filtered by a chosen jl item, a sort field and a set of amenity
 * codes. onCreate reads the intent extras into fields, builds the query suffix info, then loads
 * page 1. Pull-to-refresh resets page to 1 and load-more increments it. Each popup filter stores
 * its choice in a field and calls autoRefresh, which reloads through the refresh listener. getList
 * compares the page it requested with the current page and drops a late response for an outdated
 * page.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.adapter.home.HairDresserAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.SeachJlAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.SelectBaberPxShopAdapter;
import com.lannevan.soft.beautycatclient.beans.IdAndName;
import com.lannevan.soft.beautycatclient.beans.MyDay;
import com.lannevan.soft.beautycatclient.beans.ServiceInfo;
import com.lannevan.soft.beautycatclient.beans.ShopInfo;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.ShopInfoBill;
import com.lannevan.soft.beautycatclient.utlis.ListUtil;
import com.lannevan.soft.beautycatclient.utlis.PopupwindowtxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter fields declared further down (type, jl, choosesfield, configureList, barberid) are read
 * by getList on every request, so changing one and refreshing is enough to re-query.
 */
public class SelectHairDresserActivity extends BaseActivity {
    /**
     * Holds the most recently created instance, assigned in onCreate and cleared in onDestroy.
     */
    public static SelectHairDresserActivity selectHairDresserActivity = null;
    /**
     * Views below are injected by ButterKnife.bind in onCreate; they are null before that call and
     * after unbind.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.dresser_lv)
    ListView mDresserLv;
    @BindView(R.id.dresser_refreshLayout)
    SmartRefreshLayout mDresserRefreshLayout;
    @BindView(R.id.dresser_sx_tv)
    TextView mDresserSxTv;
    @BindView(R.id.dresser_sx_img)
    ImageView mDresserSxImg;
    @BindView(R.id.dresser_jl_tv)
    TextView mDresserJlTv;
    @BindView(R.id.dresser_jl_img)
    ImageView mDresserJlImg;
    @BindView(R.id.barber_px_tv)
    TextView mBarberPxTv;
    @BindView(R.id.barber_px_img)
    ImageView mBarberPxImg;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    /**
     * Created lazily: the list adapter on the first successful response and the two popup adapters
     * the first time their popup opens. They are then reused, so reopening a popup keeps the same
     * option list.
     */
    private HairDresserAdapter adapter;
    private SeachJlAdapter seachJlAdapter;
    private SelectBaberPxShopAdapter mSelectBaberPxAdapter;

    /**
     * 1-based page number sent to getbarbershoplist. A value of 1 makes the response replace the
     * list; larger values append. getList's callbacks also compare it against the requested page
     * to spot stale responses.
     */
    private int page = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hairdresser);
        // Binding must come before initView, which writes to mTitleTv and mDresserRefreshLayout.
        ButterKnife.bind(this);
        selectHairDresserActivity = this;
        initView();
        Intent intent = getIntent();
        // Missing extras default to 0, which takes the branch of the switch below that only keeps
        // the default info.
        type = intent.getIntExtra("type", 0);
        ztype = intent.getIntExtra("ztype", 0);
        // fwfs arrives as a string: "3" gives 3, while a null or non-numeric value makes
        // Integer.valueOf throw and falls back to 0.
        try {
            fwfs = Integer.valueOf(intent.getStringExtra("fwfs"));
        } catch (Exception ex) {
            fwfs = 0;
        }
        // info is appended to the shop detail URL built in getList's item click handler; for
        // example, fwfs 3 and ztype 1 give "&type=0&fwfs=3&ztype=1".
        info = "&type=0&fwfs=" + fwfs + "&ztype=" + ztype;
        switch (type) {
            case 0:

                break;
            // Type 1 carries a chosen day, service and user info. They are passed on to the detail
            // page percent-encoded with Uri.encode, and the id inside uinfo narrows the shop query
            // through barberid.
            case 1:
                uid = intent.getIntExtra("hid", 0);
                myday = JSON.parseObject(intent.getStringExtra("myday"), MyDay.class);
                service = JSON.parseObject(intent.getStringExtra("service"), ServiceInfo.class);
                uinfo = getIntent().getStringExtra("uinfo");
                info = "&type=1&fwfs=" + fwfs + "&ztype=" + ztype;
                info = info + "&uid=" + uid +
                       "&myday=" + Uri.encode(intent.getStringExtra("myday")) +
                       "&service=" + Uri.encode(JSON.toJSONString(service)) +
                       "&address=" + Uri.encode(intent.getStringExtra("address")) +
                       "&uinfo=" + Uri.encode(uinfo);
                // barberid is set only when uinfo parses as JSON; any exception here is just
                // logged and leaves barberid unchanged.
                try {
                    if ((uinfo == null ? false : true) & (uinfo.length() > 0 ? true : false)) {
                        JSONObject object = JSON.parseObject(uinfo);
                        barberid = object.getString("id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                break;
        }
        // Runs with page still at 1, so this first response replaces the list.
        getList();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it in the meantime.
        if (selectHairDresserActivity == this) {
            selectHairDresserActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        mTitleTv.setText("爱美屋");
        initRefresh(mDresserRefreshLayout);
        mDresserRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before fetching makes the response clear the adapter instead of
                // appending to it.
                page = 1;
                getList();
            }
        });
        mDresserRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; err steps it back if this page fails.
                page++;
                getList();
            }
        });
    }

    @OnClick({R.id.title_return, R.id.dresser_jl, R.id.barber_px, R.id.dresser_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_return:
                finish();
                break;
            case R.id.dresser_jl: {
                // Popup content is inflated fresh on every opening, and setAlpha(100) out of 255
                // makes its background partly transparent.
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                layout.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layout.findViewById(R.id.lv_honor);
                        if (seachJlAdapter == null) {
                            seachJlAdapter = new SeachJlAdapter(SelectHairDresserActivity.this);
                            seachJlAdapter.getList();
                        }
                        listView.setAdapter(seachJlAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                popupWindowtx.dismiss();
                                // Storing the choice in jl makes getList send its id; autoRefresh
                                // then reloads from page 1 through the refresh listener.
                                jl = seachJlAdapter.getList().get(position);
                                mDresserJlTv.setText(jl.getName());
                                mDresserRefreshLayout.autoRefresh();
                            }
                        });
                    }
                });
                break;
            }
            case R.id.barber_px: {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                layout.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layout.findViewById(R.id.lv_honor);
                        if (mSelectBaberPxAdapter == null) {
                            mSelectBaberPxAdapter = new SelectBaberPxShopAdapter(SelectHairDresserActivity.this);
                            mSelectBaberPxAdapter.getList();
                        }
                        listView.setAdapter(mSelectBaberPxAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                page = 1;
                                // choosesfield's id replaces the default sort field "2" that
                                // getList otherwise sends.
                                choosesfield = mSelectBaberPxAdapter.getList().get(position);
                                mBarberPxTv.setText(choosesfield.getName());
                                popupWindowtx.dismiss();
                                mDresserRefreshLayout.autoRefresh();
                            }
                        });
                    }
                });
                break;
            }
            case R.id.dresser_sx: {
                // Created here as well as in getList, so the tag listeners set up in
                // dresser_sx_callback always find a list.
                if (configureList == null) {
                    configureList = new ArrayList<>();
                }
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_sx, null);
                layout.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        dresser_sx_callback(popupWindowtx, layout);
                    }
                });
                break;
            }
        }
    }

    /**
     * Wires the amenity popup. Each tag view carries a string code, and ConfigureOnClickListener
     * toggles that code in configureList. Reset empties the list and clears the selection marks.
     * OK closes the popup and refreshes, so getList sends the chosen codes joined by commas.
     */
    private void dresser_sx_callback(PopupWindow popupWindowtx, LinearLayout layout) {
        TextView btn_ok = (TextView) layout.findViewById(R.id.btn_ok);
        TextView btn_reset = (TextView) layout.findViewById(R.id.btn_reset);
        TextView tv_music = (TextView) layout.findViewById(R.id.tv_music);
        TextView tv_tv = (TextView) layout.findViewById(R.id.tv_tv);
        TextView tv_parking = (TextView) layout.findViewById(R.id.tv_parking);
        TextView tv_luggage = (TextView) layout.findViewById(R.id.tv_luggage);
        TextView tv_coffee = (TextView) layout.findViewById(R.id.tv_coffee);
        TextView tv_wifi = (TextView) layout.findViewById(R.id.tv_wifi);
        // These tag strings are the codes sent in the request; for example, choosing wifi then
        // music yields "1,3".
        tv_music.setTag("3");
        tv_tv.setTag("4");
        tv_parking.setTag("5");
        tv_luggage.setTag("6");
        tv_coffee.setTag("2");
        tv_wifi.setTag("1");
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only changes state; the list is not reloaded until OK is pressed.
                configureList.clear();
                tv_music.setSelected(false);
                tv_tv.setSelected(false);
                tv_parking.setSelected(false);
                tv_luggage.setSelected(false);
                tv_coffee.setSelected(false);
                tv_wifi.setSelected(false);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowtx.dismiss();
                mDresserRefreshLayout.autoRefresh();
            }
        });
        // Each view gets its own listener, but all of them share configureList through the outer
        // instance.
        tv_music.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_tv.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_parking.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_luggage.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_wifi.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
        tv_coffee.setOnClickListener(new ConfigureOnClickListener(popupWindowtx));
    }

    /**
     * type is passed to the shop query, while fwfs and ztype only feed the info suffix built in
     * onCreate.
     */
    private int type, fwfs /*服务方式*/, ztype;
    /**
     * The default instance lets getList call getDate and getDay when no day came from the intent.
     */
    private MyDay myday = new MyDay();
    private IdAndName jl, choosesfield;
    private List<String> configureList;
    private String sort = "1";
    private ServiceInfo service;
    private int uid;
    private String barberid, info, uinfo;

    /**
     * 获取列表信息
     */
    private void getList() {
        // Filters that were never chosen get neutral values: an empty tag list, a jl id of "" and
        // the sort field "2".
        if (configureList == null) {
            configureList = new ArrayList();
        }
        if (jl == null) {
            jl = new IdAndName();
            jl.setId("");
        }
        String sfield = "2";
        if (choosesfield != null) {
            sfield = choosesfield.getId();
        }
        ShopInfoBill shopInfoBill = new ShopInfoBill();
        // Captures the page at request time, so the callbacks can tell whether the user has since
        // refreshed or loaded another page.
        final int reqPage = page;
        // TextUtils.join gives "" for an empty tag list and "1,3" for ["1","3"]. barberid stays
        // null unless onCreate set it from uinfo.
        shopInfoBill.getbarbershoplist(this, type, myday.getDate(), myday.getDay(), jl.getId(), TextUtils.join(",", configureList.toArray()), "", sfield, page, 10, barberid, "", new AcctionEx<List<ShopInfo>, String>() {
            @Override
            public void ok(List<ShopInfo> shopInfos) {
                try {
                    // A response for a page that is no longer current belongs to an older query.
                    if (reqPage != page) {
                        return;
                    }
                    if (adapter == null) {
                        adapter = new HairDresserAdapter(SelectHairDresserActivity.this);
                        mDresserLv.setAdapter(adapter);
                    }
                    //这里是在重新查询或下拉刷新的时候
                    if (page == 1) {
                        adapter.getList().clear();
                        // An empty first page swaps the list for the none_tv message; an empty
                        // later page leaves the visibility unchanged.
                        if (shopInfos.size() == 0) {
                            mDresserLv.setVisibility(View.GONE);
                            mNoneTv.setVisibility(View.VISIBLE);
                        } else {
                            mDresserLv.setVisibility(View.VISIBLE);
                            mNoneTv.setVisibility(View.GONE);
                        }
                    }
                    adapter.getList().addAll(shopInfos);
                    adapter.notifyDataSetChanged();

                    // The click handler is set again after every response and reads the adapter
                    // list at click time, so the position always maps to the rows currently shown.
                    mDresserLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ShopInfo shopInfo = adapter.getList().get(position);
                            // The URL carries the shop id, the info suffix from onCreate, the
                            // whole shop as encoded JSON and the coordinates stored under
                            // "loaction".
                            String url = "/app/view/user/shopdetail?id=" + adapter.getList().get(position).getShopid() + info +
                                         "&sinfo=" + Uri.encode(JSON.toJSONString(shopInfo)) + "&isshowbtn=0&showbtnstr=预约&longitude=" + CommBill.getSharedPreferences(SelectHairDresserActivity.this, "loaction").getString("longitude", null) +
                                         "&latitude=" + CommBill.getSharedPreferences(SelectHairDresserActivity.this, "loaction").getString("latitude", null);
                            Intent intent = new Intent(SelectHairDresserActivity.this, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("type", WebTypeValues.爱美屋.getValue());
                            intent.putExtra("shop_name", adapter.getList().get(position).getShopname());
                            intent.putExtra("shop_id", "" + adapter.getList().get(position).getShopid());
                            intent.putExtra("shop_address", adapter.getList().get(position).getStreet());
                            startActivity(intent);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Both finish calls run even when processing throws, so neither the refresh
                    // header nor the load-more footer keeps spinning.
                    mDresserRefreshLayout.finishRefresh();
                    mDresserRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void err(String s) {
                mDresserRefreshLayout.finishRefresh();
                mDresserRefreshLayout.finishLoadmore();
                // A failed next page is stepped back so the next pull-up asks for it again.
                if (reqPage > 1 && reqPage == page) {
                    page--;
                }
                showToast(s);
            }
        });
    }

    /**
     * Toggles one amenity code per tap: a code already in configureList is removed and its view
     * deselected, while an absent code is added and its view selected. Tapping wifi twice
     * therefore leaves the list as it was. getIndex's -1 marks the absent case.
     */
    class ConfigureOnClickListener implements View.OnClickListener {
        PopupWindow popupWindowtx;

        ConfigureOnClickListener(PopupWindow popupWindowtx) {
            this.popupWindowtx = popupWindowtx;
        }

        @Override
        public void onClick(View view) {
            page = 1;
            TextView btn_view = (TextView) view;
            int index = ListUtil.getInstance().getIndex(configureList, btn_view.getTag().toString());
            if (index != -1) {
                btn_view.setSelected(false);
                configureList.remove(index);
            } else {
                btn_view.setSelected(true);
                configureList.add(btn_view.getTag().toString());
            }
        }
    }
}
