/*
 * Shows a paged grid of works that can be filtered by three criteria, each chosen from its own
 * popup list. Every load goes through getList, which sends the current filter ids, the optional id
 * from the Intent and the page number, then either replaces the list for page 1 or appends for
 * later pages. Pull-to-refresh resets page to 1; load-more advances it. A filter choice in a popup
 * stores the chosen item and triggers a refresh. Tapping a work opens its detail screen, and the
 * praise value that screen returns is written back into the shown item.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.SeachFcAdapter;
import com.lannevan.soft.beautycatclient.adapter.SeachXbAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.SeachJlAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.WorksAdapter;
import com.lannevan.soft.beautycatclient.beans.IdAndName;
import com.lannevan.soft.beautycatclient.beans.WorkInfo;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.utlis.PopupwindowtxUtil;

import java.util.List;

/**
 * The layout must contain every view bound below; the binding class looks each one up by id when
 * ButterKnife.bind runs.
 */
public class WorksActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.wirks_ll)
    LinearLayout mWirksLl;
    @BindView(R.id.wirks_gv)
    GridView mWirksgv;
    @BindView(R.id.wirks_refreshLayout)
    SmartRefreshLayout mWirksRefreshLayout;
    private WorksAdapter adapter;
    @BindView(R.id.wirks_jl_tv)
    TextView mWirksJlTv;
    @BindView(R.id.wirks_jl_img)
    ImageView mWirksJlImg;
    @BindView(R.id.wirks_fc_tv)
    TextView mWirksFcTv;
    @BindView(R.id.wirks_fc_img)
    ImageView mWirksFcImg;
    @BindView(R.id.wirks_xb_tv)
    TextView mWirksXbTv;
    @BindView(R.id.wirks_xb_img)
    ImageView mWirksXbImg;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    private SeachJlAdapter seachJlAdapter;
    private SeachFcAdapter mSeachFcAdapter;
    private SeachXbAdapter mSeachXbAdapter;

    /**
     * Selected filters sent by getList. They stay null until the first getList call or a popup
     * choice, and are never set back to null afterwards.
     */
    private IdAndName jl, fc, xb;
    /**
     * The page-1 list from the last successful load; later pages are appended to this same object.
     */
    private List<WorkInfo> mlist;
    /**
     * Grid position of the work last opened for detail, used in onActivityResult to find the item
     * to update.
     */
    private int mPosition;

    /**
     * 1-based page number sent to the server; err steps it back so it never drops below 1.
     */
    private int page = 1;
    /**
     * Optional Intent extras; null means the extra was absent. fcid and xbid only seed fc and xb
     * the first time getList runs.
     */
    private String id = null;
    private String fcid = null;
    private String xbid = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works);
        // Binding must come before initView, which reads the bound views; calling it later would
        // leave them null.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        mTitleTv.setText("作品集");
        Intent intent = getIntent();
        if (intent.getStringExtra("id") != null) {
            // Reads the extra a second time through getIntent(), which returns the same Intent as
            // the local variable.
            id = getIntent().getStringExtra("id");
        }
        if (intent.getStringExtra("fcid") != null) {
            fcid = intent.getStringExtra("fcid");
            // Codes "1" to "3" each set a fixed label; any other code keeps the layout's default
            // text but is still sent as the filter id.
            switch (fcid) {
                case "1":
                    mWirksFcTv.setText("长发");
                    break;
                case "2":
                    mWirksFcTv.setText("短发");
                    break;
                case "3":
                    mWirksFcTv.setText("中发");
                    break;
            }
        }
        if (intent.getStringExtra("xbid") != null) {
            xbid = intent.getStringExtra("xbid");
            // Only "1" and "2" have labels here; any other value still becomes the filter id in
            // getList.
            switch (xbid) {
                case "1":
                    mWirksXbTv.setText("男");
                    break;
                case "2":
                    mWirksXbTv.setText("女");
                    break;
            }
        }

        //刷新加载
        initRefresh(mWirksRefreshLayout, new int[]{R.color.white_light_line, R.color.clolrLightYellow});
        //下拉刷新
        mWirksRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull always restarts from the first page, so the page-1 branch in getList
                // replaces the list instead of appending.
                page = 1;
                getList();
            }
        });
        //加载更多
        mWirksRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request. A failed load steps it back.
                page++;
                getList();
            }
        });
    }

    private void initData() {
        // The first load uses page 1 and any filter ids taken from the Intent in initView.
        getList();
    }


    /**
     * The return button closes the screen; each of the other three opens the popup for its own
     * filter.
     */
    @OnClick({R.id.title_return, R.id.wirks_jl, R.id.wirks_fc, R.id.wirks_xb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.wirks_jl:
                PopupWindowJl(view);
                break;
            case R.id.wirks_fc:
                PopupWindowFc(view);
                break;
            case R.id.wirks_xb:
                PopupWindowXb(view);
                break;
        }
    }

    /**
     * Each call inflates a new popup layout but reuses the same list adapter, which is created on
     * first use.
     */
    private void PopupWindowXb(View view) {
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
        //设置背景颜色透明
        layout.getBackground().setAlpha(100);
        PopupwindowtxUtil.getInstance().Popupwindowtx(view, WorksActivity.this,
                layout, R.id.pop_cancel,
                new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(final PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layout.findViewById(R.id.lv_honor);
                        // The adapter is built and its getList called only once; later popups
                        // reuse the same instance and its data.
                        if (mSeachXbAdapter == null) {
                            mSeachXbAdapter = new SeachXbAdapter(WorksActivity.this);
                            mSeachXbAdapter.getList();
                        }
                        listView.setAdapter(mSeachXbAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                popupWindowtx.dismiss();
                                // The cast to IdAndName assumes every entry the adapter's list
                                // holds has that type. The chosen object replaces xb, including
                                // one built from the Intent.
                                xb = (IdAndName) mSeachXbAdapter.getList().get(position);
                                mWirksXbTv.setText(xb.getName());
                                // Starting a refresh runs the OnRefreshListener set in initView,
                                // which resets page to 1 and calls getList with the new filter.
                                mWirksRefreshLayout.autoRefresh();
                            }
                        });
                    }
                });
    }

    /**
     * Works the same way as PopupWindowXb, but fills fc and its label.
     */
    private void PopupWindowFc(View view) {
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
        //设置背景颜色透明
        layout.getBackground().setAlpha(100);
        PopupwindowtxUtil.getInstance().Popupwindowtx(view, WorksActivity.this,
                layout, R.id.pop_cancel,
                new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(final PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layout.findViewById(R.id.lv_honor);
                        if (mSeachFcAdapter == null) {
                            mSeachFcAdapter = new SeachFcAdapter(WorksActivity.this);
                            mSeachFcAdapter.getList();
                        }
                        listView.setAdapter(mSeachFcAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                popupWindowtx.dismiss();
                                fc = (IdAndName) mSeachFcAdapter.getList().get(position);
                                mWirksFcTv.setText(fc.getName());
                                mWirksRefreshLayout.autoRefresh();
                            }
                        });
                    }
                });
    }

    /**
     * Works the same way as PopupWindowXb, but fills jl and its label.
     */
    private void PopupWindowJl(View view) {
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
        //设置背景颜色透明
        layout.getBackground().setAlpha(100);
        PopupwindowtxUtil.getInstance().Popupwindowtx(view, WorksActivity.this,
                layout, R.id.pop_cancel,
                new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(final PopupWindow popupWindowtx) {
                        ListView listView = (ListView) layout.findViewById(R.id.lv_honor);
                        if (seachJlAdapter == null) {
                            seachJlAdapter = new SeachJlAdapter(WorksActivity.this);
                            seachJlAdapter.getList();
                        }
                        listView.setAdapter(seachJlAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                popupWindowtx.dismiss();
                                jl = (IdAndName) seachJlAdapter.getList().get(position);
                                mWirksJlTv.setText(jl.getName());
                                mWirksRefreshLayout.autoRefresh();
                            }
                        });
                    }
                });
    }

    public void getList() {
        // Filters that have not been set get defaults: jl gets an empty id, fc and xb get the
        // Intent ids, which may be null.
        if (jl == null) {
            jl = new IdAndName();
            jl.setId("");
        }
        if (fc == null) {
            fc = new IdAndName();
            fc.setId(fcid);
        }
        if (xb == null) {
            xb = new IdAndName();
            xb.setId(xbid);
        }
        // Requests up to 10 works per page. For example, after two successful load-more calls page
        // is 3, which asks for the third block of 10.
        new BarberInfoBill().getworklist(this, jl.getId(), fc.getId(), xb.getId(), id, page, 10, new AcctionEx<List<WorkInfo>, String>() {
            @Override
            public void ok(final List<WorkInfo> list) {
                if (page == 1) {
                    // The result list becomes mlist itself, not a copy, so later pages appended to
                    // mlist are also seen through the captured list.
                    mlist = list;
                    // With no results, the grid is hidden and the empty text is shown; the
                    // previous adapter is left as it was.
                    if(mlist.size() == 0){
                        mWirksgv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    }else{
                        mWirksgv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                        adapter = new WorksAdapter(WorksActivity.this, mlist);
                        mWirksgv.setAdapter(adapter);
                        mWirksgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                mPosition = position;
                                Intent intent = new Intent(WorksActivity.this, WorksDetailActivity.class);
                                // Uses the captured page-1 list. Since it is the same object as
                                // mlist, positions on appended pages resolve as well.
                                intent.putExtra("id", list.get(position).getId() + "");
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                } else if (mlist != null) {
                    mlist.addAll(list);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both are finished whichever gesture started the load, so the spinner stops in
                // either case.
                mWirksRefreshLayout.finishRefresh();
                mWirksRefreshLayout.finishLoadmore();
            }

            @Override
            public void err(String s) {
                // Undoes the page++ done by load-more, so a retry asks for the same page; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                mWirksRefreshLayout.finishRefresh();
                mWirksRefreshLayout.finishLoadmore();
                showToast(s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in the grid's click handler; results that
        // are cancelled or have other codes are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String praise = data.getStringExtra("praise");
            // Updates the item at the position recorded at click time, then redraws the grid so
            // the new praise value is shown.
            adapter.getList().get(mPosition).setPraise(praise);
            adapter.notifyDataSetChanged();
        }
    }
}
