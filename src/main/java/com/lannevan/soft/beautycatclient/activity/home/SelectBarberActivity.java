/*
 * Lists barbers from a paged server query and lets the user narrow it by honor, distance and sort
 * order picked from popup lists. initData reads the launch Intent into the service, day, shop and
 * URL-suffix fields, then requests the first page and loads the honor choices. initView wires
 * pull-to-refresh to restart at page 1 and load-more to advance the page. Each filter pick or
 * refresh goes through getList, which reads the current filter fields and page; its callback
 * replaces the rows on page 1 and appends them otherwise. Tapping a row opens WebActivity with a
 * detail URL built from that barber and the info suffix.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.adapter.home.BarberAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.HonorAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.SeachJlAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.SelectBaberPxAdapter;
import com.lannevan.soft.beautycatclient.beans.BarberInfo;
import com.lannevan.soft.beautycatclient.beans.IdAndName;
import com.lannevan.soft.beautycatclient.beans.MyDay;
import com.lannevan.soft.beautycatclient.beans.ServiceInfo;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.utlis.PopupwindowtxUtil;

import java.util.List;

public class SelectBarberActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.barber_lv)
    ListView mBarberLv;
    @BindView(R.id.barber_refreshLayout)
    SmartRefreshLayout mBarberRefreshLayout;
    @BindView(R.id.barber_tx_tv)
    TextView mBarberTxTv;
    @BindView(R.id.barber_tx_img)
    ImageView mBarberTxImg;
    @BindView(R.id.barber_px_tv)
    TextView mBarberPxTv;
    @BindView(R.id.barber_px_img)
    ImageView mBarberPxImg;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    @BindView(R.id.dresser_jl_tv)
    TextView mDresserJlTv;
    @BindView(R.id.dresser_jl_img)
    ImageView mDresserJlImg;
    private HonorAdapter honorAdapter;
    private SelectBaberPxAdapter mSelectBaberPxAdapter;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static SelectBarberActivity selectBarberActivity = null;
    private BarberAdapter adapter;
    /**
     * One-based page number shared by refresh, load-more and the getList callbacks, which compare
     * against it to drop stale responses.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Null means no honor filter, so getList sends an empty honor id.
     */
    private IdAndName chosehoner;
    /**
     * Null means getList sends "2" as the sort field.
     */
    private IdAndName choosesfield;
    private ServiceInfo service;
    private IdAndName jl;//距离
    private SeachJlAdapter seachJlAdapter;
    private String uinfo;
    private MyDay myday = new MyDay();
    private String shopid = "";
    private int type;
    /**
     * Query-string suffix beginning with '&' that is appended to every barber detail URL.
     */
    private String info;
    private int ztype = 0;
    private int fwfs;
    /**
     * One of "1", "2" or "3", chosen from the position picked in the sort popup.
     */
    private String sort = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barber);
        // Binding must come before initData, because the getList callback it starts uses the bound
        // list, empty-text and refresh views.
        ButterKnife.bind(this);
        selectBarberActivity = this;
        initData();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the static handle only if it still points here, so tearing down an older instance
        // does not wipe a newer one's reference.
        if (selectBarberActivity == this) {
            selectBarberActivity = null;
        }
    }

    private void initView() {
        mTitleTv.setText("选择理发师");
        initRefresh(mBarberRefreshLayout, new int[]{R.color.white_light_line, R.color.clolrLightYellow});
        mBarberRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the getList callback clear the old rows before adding
                // the new ones.
                page = 1;
                getList();
            }
        });
        mBarberRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, err steps it
                // back.
                page++;
                getList();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        ztype = intent.getIntExtra("ztype", 0);
        try {
            // Integer.valueOf throws on a missing or non-numeric extra, and the catch falls back
            // to 0; for example "2" gives 2 and an absent extra gives 0.
            fwfs = Integer.valueOf(intent.getStringExtra("fwfs"));
        } catch (Exception e) {
            fwfs = 0;
        }
        // Default suffix, for example fwfs 2 and ztype 0 give "&type=0&fwfs=2&ztype=0"; the type 1
        // and ztype 1 paths overwrite it.
        info = "&type=0&fwfs=" + fwfs + "&ztype=" + ztype;

        switch (type) {
            case 0:
                // An empty ServiceInfo gives getList an object to call getId on when no service is
                // passed in.
                service = new ServiceInfo();
                if (ztype == 1) {
                    String serviceJson = intent.getStringExtra("service");
                    service = JSON.parseObject(serviceJson, ServiceInfo.class);
                    myday = JSON.parseObject(intent.getStringExtra("myday"), MyDay.class);
                    uinfo = getIntent().getStringExtra("uinfo");
                    info = "&type=1&fwfs=" + fwfs + "&ztype=" + ztype;
                    // Every forwarded extra is URL-encoded with Uri.encode except shopid, which is
                    // appended as it stands.
                    info += "&myday=" + Uri.encode(getIntent().getStringExtra("myday")) + "&service=" + Uri.encode(getIntent().getStringExtra("service")) + "&address=" + Uri.encode(getIntent().getStringExtra("address")) + "&uinfo=" + Uri.encode(uinfo) + "&shopid=" + getIntent().getStringExtra("shopid") + "&sinfo=" + Uri.encode(getIntent().getStringExtra("sinfo"));
                    shopid = getIntent().getStringExtra("shopid");
                } else {
                    info = "&type=0&fwfs=" + fwfs + "&ztype=" + ztype;
                }
                break;

            case 1:
                myday = JSON.parseObject(intent.getStringExtra("myday"), MyDay.class);
                String service = intent.getStringExtra("service");
                this.service = JSON.parseObject(service, ServiceInfo.class);
                uinfo = getIntent().getStringExtra("uinfo");
                // In this mode the shop id comes from the "hid" extra rather than "shopid".
                shopid = getIntent().getStringExtra("hid");
                info = "&type=1&fwfs=" + fwfs + "&ztype=" + ztype;
                // The service parameter is re-serialized from the parsed object rather than copied
                // from the raw extra.
                info += "&myday=" + Uri.encode(getIntent().getStringExtra("myday")) + "&service=" + Uri.encode(JSON.toJSONString(this.service)) + "&address=" + Uri.encode(getIntent().getStringExtra("address")) + "&uinfo=" + Uri.encode(uinfo) + "&shopid=" + shopid + "&sinfo=" + Uri.encode(getIntent().getStringExtra("sinfo"));
                break;


        }


        // The first page is requested before the honor adapter exists; the two loads run
        // independently.
        getList();
        honorAdapter = new HonorAdapter(this);
        gethonor();
    }


    private void gethonor() {

        new BarberInfoBill().gethonor(this, new AcctionEx<List<IdAndName>, String>() {
            @Override
            public void ok(List<IdAndName> list) {

                // Prepend an entry with an empty id named 全部, so picking it sends an empty honor
                // id, the same as having no honor chosen; add(0) needs the returned list to be
                // mutable.
                IdAndName idAndName = new IdAndName();
                idAndName.setId("");
                idAndName.setName("全部");
                list.add(0, idAndName);
                // Items are appended, not replaced; gethonor is called once, from initData.
                honorAdapter.getList().addAll(list);
                honorAdapter.notifyDataSetChanged();

            }

            @Override
            public void err(String s) {
                showToast(s);
            }
        });
    }

    @OnClick({R.id.dresser_jl, R.id.barber_tx, R.id.barber_px, R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dresser_jl:
                // Each popup inflates a fresh pop_tx layout, and all three fill the lv_honor list
                // inside it.
                final LinearLayout layoutJl = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                // Alpha 100 on the 0–255 scale makes the popup background partly transparent.
                layoutJl.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layoutJl, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layoutJl.findViewById(R.id.lv_honor);


                        // The distance adapter is built on the first opening and kept, so later
                        // openings reuse the same items.
                        if (seachJlAdapter == null) {
                            seachJlAdapter = new SeachJlAdapter(SelectBarberActivity.this);
                            seachJlAdapter.getList();
                        }
                        listView.setAdapter(seachJlAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                popupWindowtx.dismiss();
                                jl = seachJlAdapter.getList().get(position);
                                mDresserJlTv.setText(jl.getName());
                                // autoRefresh goes through the onRefresh listener, which resets
                                // page to 1; the other two popups instead reset page and call
                                // getList directly.
                                mBarberRefreshLayout.autoRefresh();
                            }
                        });
                    }
                });
                break;
            case R.id.barber_tx:
                final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                layout.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layout.findViewById(R.id.lv_honor);
                        listView.setAdapter(honorAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                page = 1;
                                // honorAdapter is filled asynchronously by gethonor, so the list
                                // is empty if the popup opens before that response arrives.
                                chosehoner = honorAdapter.getList().get(position);
                                mBarberTxTv.setText(chosehoner.getName());
                                popupWindowtx.dismiss();
                                getList();
                            }
                        });
                    }
                });
                break;
            case R.id.barber_px:
                final LinearLayout layoutPx = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                layoutPx.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layoutPx, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layoutPx.findViewById(R.id.lv_honor);
                        if (mSelectBaberPxAdapter == null) {
                            mSelectBaberPxAdapter = new SelectBaberPxAdapter(SelectBarberActivity.this);
                            mSelectBaberPxAdapter.getList();
                        }
                        listView.setAdapter(mSelectBaberPxAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                page = 1;
                                choosesfield = mSelectBaberPxAdapter.getList().get(position);
                                mBarberPxTv.setText(choosesfield.getName());
                                popupWindowtx.dismiss();
                                // Position 0 and any position past 3 fall to the default "1"; the
                                // sort field itself is taken from the picked item's id.
                                switch (position) {
                                    case 1:
                                        sort = "1";
                                        break;
                                    case 2:
                                        sort = "2";
                                        break;
                                    case 3:
                                        sort = "3";
                                        break;
                                    default:
                                        sort = "1";
                                        break;
                                }
                                getList();
                            }
                        });
                    }
                });
                break;
            case R.id.title_return:
                finish();
                break;
        }
    }


    /**
     * Builds the request from the current filters, with defaults when none is chosen: honor "",
     * sort field "2", distance "". service and myday must be non-null here because their getters
     * are called directly.
     */
    public void getList() {
        String honerid = "";
        if (chosehoner != null)
            honerid = chosehoner.getId();
        String sfield = "2";
        if (choosesfield != null)
            sfield = choosesfield.getId();
        String distance = "";
        if (jl != null)
            distance = jl.getId();
        int type = this.type;

        // Records the page this request asked for, so the callbacks can tell whether a later
        // refresh or load-more has moved page since.
        final int reqPage = page;
        new BarberInfoBill().getbarberlist(this, distance, "", honerid, sort, sfield, service.getId(), 1, shopid, myday.getDate(), myday.getDay(), String.valueOf(page), String.valueOf(size), new AcctionEx<List<BarberInfo>, String>() {
            @Override
            public void ok(List<BarberInfo> list) {
                try {
                    // A response for a page that is no longer current belongs to an older query.
                    if (reqPage != page) {
                        return;
                    }
                    // The adapter is created on the first successful response and attached to the
                    // list view at that point.
                    if (adapter == null) {
                        adapter = new BarberAdapter(SelectBarberActivity.this);
                        mBarberLv.setAdapter(adapter);
                    }
                    // Page 1 replaces the rows and switches between the list and the empty text;
                    // later pages only append, so an empty page 3 leaves the list visible.
                    if (page == 1) {
                        adapter.getList().clear();
                        if (list.size() == 0) {
                            mBarberLv.setVisibility(View.GONE);
                            mNoneTv.setVisibility(View.VISIBLE);
                        } else {
                            mBarberLv.setVisibility(View.VISIBLE);
                            mNoneTv.setVisibility(View.GONE);
                        }
                    }
                    adapter.getList().addAll(list);
                    adapter.notifyDataSetChanged();
                    // Both indicators are finished because the same callback serves
                    // pull-to-refresh and load-more.
                    mBarberRefreshLayout.finishRefresh();
                    mBarberRefreshLayout.finishLoadmore();
                    // The listener is set again on every response and reads the adapter when
                    // clicked, so it sees rows appended later.
                    mBarberLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            BarberInfo barberInfo = adapter.getList().get(position);
                            // The URL carries the barber id, fixed button flags and the barber as
                            // encoded JSON in uinfo, followed by the info suffix from initData.
                            String url = "/app/view/artificerdetail?id=" + barberInfo.getId() + "&isshowbtn=0&showbtnstr=立即预约&uinfo=" + Uri.encode(JSON.toJSONString(barberInfo)) + info;
                            Intent intent = new Intent(SelectBarberActivity.this, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("type", WebTypeValues.理发师.getValue());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while updating the views is printed and then dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void err(String s) {
                showToast(s);
                // A failed load-more undoes its page++ only if no newer request has changed page;
                // for example, a failure at page 3 sets page back to 2, so the next load-more asks
                // for 3 again. Page 1 is never decremented.
                if (reqPage > 1 && reqPage == page)
                    page--;
                mBarberRefreshLayout.finishLoadmore();
                mBarberRefreshLayout.finishRefresh();
            }
        });

    }
}
