/*
 * Shows a paged list of barbers for the search keyword passed in the intent, and lets the user
 * narrow it by distance, honor and sort order picked from popups. Every change of keyword or
 * filter calls the SmartRefreshLayout's autoRefresh, whose refresh listener resets the page to 1
 * and reloads, while load-more moves to the next page. getbarberlist builds its request from the
 * current filter fields and merges the returned page into BarberAdapter, and gethonor refills the
 * honor popup's adapter with an "all" entry in front. The page index is shared state: it is reset
 * to 1 before first-page loads and rolled back when a later page fails. Tapping a result opens
 * WebActivity on a detail URL that carries the barber serialized as JSON.
 */
package com.lannevan.soft.beautycatclient.activity.home;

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
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import com.lannevan.soft.beautycatclient.bill.BarberInfoBill;
import com.lannevan.soft.beautycatclient.utlis.PopupwindowtxUtil;

import java.util.List;

/**
 *
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at this instance, so destroying an older instance never clears a newer one.
     */
    public static SearchResultActivity searchResultActivity = null;
    @BindView(R.id.searchresilt_edt)
    EditText mSearchresiltEdt;
    @BindView(R.id.dresser_jl_img)
    ImageView mDresserJlImg;
    @BindView(R.id.searchadresser_jl_tv)
    TextView mDresserJlTv;
    @BindView(R.id.searchresilt_tx_img)
    ImageView mSearchresiltTxImg;
    @BindView(R.id.searchresilt_tx_tv)
    TextView mSearchresiltTxTv;
    @BindView(R.id.searchresilt_paixu_img)
    ImageView mSearchresiltPaixuImg;
    @BindView(R.id.searchresilt_paixu_tv)
    TextView mSearchresiltPaixuTv;
    @BindView(R.id.searchresilt_lv)
    ListView mSearchresiltLv;
    @BindView(R.id.searchresilt_refresh)
    SmartRefreshLayout mSearchresiltRefresh;
    @BindView(R.id.none_tv)
    TextView mNoneTv;
    /**
     * Current search keyword, seeded from the "edtresult" extra and then kept in step with the
     * edit text; it is sent as the search term on every list request.
     */
    private String edtresult=null;


    private HonorAdapter honorAdapter;
    private SeachJlAdapter seachJlAdapter;
    private BarberAdapter adapter;
    /**
     * Filter choices from the popups; null means nothing picked, and getbarberlist then sends ""
     * for honor, "2" for the sort field and "" for distance.
     */
    private IdAndName chosehoner;
    private IdAndName choosesfield;
    private IdAndName jl;
    /**
     * One-based page number sent with each list request; 1 means the adapter's list is replaced
     * rather than appended to.
     */
    private int index=1;
    private int size=10;
    /**
     * Sort code taken from the sort popup position: position 2 gives "1", position 3 gives "2",
     * and any other position gives null.
     */
    private String sort=null;
    private SelectBaberPxAdapter mSelectBaberPxAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresult);
        ButterKnife.bind(this);
        // The static handle is set before initView and initData, so it is already in place while
        // the first requests are made.
        searchResultActivity=this;
        initView();
        // The first load is called directly rather than through autoRefresh; index already starts
        // at 1, so the first page is loaded.
        initData();
    }

    @Override
    protected void onDestroy() {
        if(searchResultActivity==this){
            searchResultActivity=null;
        }
        super.onDestroy();
    }

    private void initView() {
        Intent intent=getIntent();
        edtresult=intent.getStringExtra("edtresult");
        mSearchresiltEdt.setText(edtresult);
       // The cursor is moved to the end of the text only when the extra exists, because length()
       // cannot be taken on a null keyword.
       if(edtresult!=null){
           mSearchresiltEdt.setSelection(edtresult.length());
       }
        // The watcher is added after setText, so the initial text does not start a second load;
        // from then on each edit starts a full refresh with the new text.
        mSearchresiltEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtresult=s.toString();
                mSearchresiltRefresh.autoRefresh();
            }
        });
        initRefresh(mSearchresiltRefresh,new int[]{R.color.white_light_line,R.color.clolrLightYellow});
        mSearchresiltRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh, and every autoRefresh call, restarts from page 1 so the ok
                // callback clears the old results.
                index=1;
                initData();
            }
        });
        mSearchresiltRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; if the request fails, err steps index back.
                index++;
                initData();
            }
        });
        // The honor adapter must exist before initData runs, because gethonor fills it and the
        // honor popup binds it.
        honorAdapter=new HonorAdapter(this);
    }

    private void initData() {
        // Both requests run on every refresh, so the honor list is fetched again each time the
        // results reload.
        getbarberlist();
        gethonor();
    }

    @OnClick({R.id.searchresilt_return, R.id.searchdresser_jl, R.id.searchresilt_tx, R.id.searchresilt_paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchresilt_return:
                finish();
                break;
            case R.id.searchdresser_jl:
               // Each popup opening inflates a new pop_tx layout, and all three popups reuse its
               // lv_honor list.
               final  LinearLayout layout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                // setAlpha works on a 0–255 scale, so 100 leaves the popup background partly
                // transparent.
                layout2.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout2, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(final PopupWindow popupWindowtx) {
                        ListView listView1= (ListView) layout2.findViewById(R.id.lv_honor);
                        // The distance adapter is created on the first opening and kept, so later
                        // openings reuse the same instance.
                        if(seachJlAdapter==null){
                            seachJlAdapter= new SeachJlAdapter(SearchResultActivity.this);
                            seachJlAdapter.getList();
                        }

                        listView1.setAdapter(seachJlAdapter);
                        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                popupWindowtx.dismiss();
                                 // index is not reset here; the refresh listener started by
                                 // autoRefresh sets it to 1 before reloading.
                                 jl = seachJlAdapter.getList().get(position);
                                 mDresserJlTv.setText(jl.getName());
                                 mSearchresiltRefresh.autoRefresh();

                            }
                        });
                    }
                });
                break;
            case R.id.searchresilt_tx:
              final   LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                layout.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(final PopupWindow popupWindowtx) {
                        ListView listView= (ListView) layout.findViewById(R.id.lv_honor);
                        listView.setAdapter(honorAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Picking an honor restarts paging, so the filtered results
                                // replace the current list.
                                index=1;
                                chosehoner = honorAdapter.getList().get(position);
                                mSearchresiltTxTv.setText(chosehoner.getName());
                                popupWindowtx.dismiss();
                                mSearchresiltRefresh.autoRefresh();

                            }
                        });
                    }
                });
                break;
            case R.id.searchresilt_paixu:
                final  LinearLayout layout1= (LinearLayout) getLayoutInflater().inflate(R.layout.pop_tx, null);
                layout1.getBackground().setAlpha(100);
                PopupwindowtxUtil.getInstance().Popupwindowtx(view, this, layout1, R.id.pop_cancel, new AcctionEx1<PopupWindow>() {
                    @Override
                    public void callback(final PopupWindow popupWindowtx) {
                        ListView listView1= (ListView) layout1.findViewById(R.id.lv_honor);
                        if(mSelectBaberPxAdapter==null){
                            mSelectBaberPxAdapter=new SelectBaberPxAdapter(SearchResultActivity.this);
                            mSelectBaberPxAdapter.getList();
                        }
                        listView1.setAdapter(mSelectBaberPxAdapter);
                        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                index=1;
                                choosesfield = mSelectBaberPxAdapter.getList().get(position);
                                mSearchresiltPaixuTv.setText(choosesfield.getName());
                                popupWindowtx.dismiss();
                                // The sort code depends on position, not on the item's id. For
                                // example, tapping position 2 sets sort to "1", and tapping
                                // position 0 or 1 clears it to null.
                                switch (position){
                                    case 2:
                                        sort="1";
                                        break;
                                    case 3:
                                        sort="2";
                                        break;
                                    default:
                                        sort=null;
                                        break;
                                }
                                mSearchresiltRefresh.autoRefresh();

                            }
                        });

                    }
                });
                break;
        }
    }

    private void getbarberlist() {
        // Fall back to defaults when nothing is chosen: an empty honor id, sort field "2" and an
        // empty distance.
        String  honerid="";
        if(chosehoner!=null){
            honerid=chosehoner.getId();
        }
       String  sfield="2";
        if(choosesfield!=null){
            sfield=choosesfield.getId();
        }
        String mdistance="";
        if(jl!=null){
            mdistance=jl.getId();
        }
        // Page and size are passed as strings; for example, the third load-more after a refresh
        // sends index "4" with size "10".
        new BarberInfoBill().getbarberlist(this, mdistance, edtresult, honerid, sort, sfield, "1", 0, "", "", "", String.valueOf(index), String.valueOf(size), new AcctionEx<List<BarberInfo>, String>() {
            @Override
            public void ok(List<BarberInfo> list) {
                // The adapter is created and attached on the first successful response, so the
                // list has no adapter until data arrives.
                if(adapter==null){
                    adapter=new BarberAdapter(SearchResultActivity.this);
                    mSearchresiltLv.setAdapter(adapter);


                }
                // Only a first-page response replaces the list and decides the empty state; an
                // empty later page leaves the current list and its visibility unchanged.
                if(index == 1){
                    adapter.getList().clear();
                    if(list.size()==0){
                        mSearchresiltLv.setVisibility(View.GONE);
                        mNoneTv.setVisibility(View.VISIBLE);
                    }else{
                        mSearchresiltLv.setVisibility(View.VISIBLE);
                        mNoneTv.setVisibility(View.GONE);
                    }
                }
                adapter.getList().addAll(list);
                adapter.notifyDataSetChanged();
                // Both finish calls are made because the code does not record whether a refresh or
                // a load-more started this request.
                mSearchresiltRefresh.finishRefresh();
                mSearchresiltRefresh.finishLoadmore();
                // The click listener is set again on every success; it reads the adapter at tap
                // time, so it also reaches rows from appended pages.
                mSearchresiltLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String type = "&type=0&fwfs=0&ztype=0";
                        BarberInfo barberInfo = adapter.getList().get(position);
                        // The barber is serialized to JSON and passed through Uri.encode so that
                        // characters such as quotes and braces stay inside the uinfo query value;
                        // the fixed type parameters follow it.
                        String url = "/app/view/artificerdetail?id=" + barberInfo.getId() + "&isshowbtn=0&showbtnstr=立即预约" + "&uinfo=" + Uri.encode(JSON.toJSONString(barberInfo)) + type;
                        Intent intent=new Intent(SearchResultActivity.this, WebActivity.class);
                        intent.putExtra("url",url);
                        intent.putExtra("type", WebTypeValues.理发师.getValue());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void err(String msg) {
                // A failed load-more undoes the increment so the next attempt asks for the same
                // page again; a failed first page leaves index at 1.
                if(index>1){
                    index--;
                }
                mSearchresiltRefresh.finishRefresh();
                mSearchresiltRefresh.finishLoadmore();
                showToast(msg);
            }
        });
    }

    private void gethonor() {
        new BarberInfoBill().gethonor(this, new AcctionEx<List<IdAndName>, String>() {
            @Override
            public void ok(List<IdAndName> list) {
                // An entry with an empty id is placed in front of the list, so choosing it sends
                // an empty honerid, just like having no honor chosen.
                IdAndName ex=new IdAndName();
                ex.setId("");
                ex.setName("全部");
                list.add(0,ex);
                // The list is replaced rather than appended to, because gethonor runs again on
                // every refresh.
                honorAdapter.getList().clear();
                honorAdapter.getList().addAll(list);
                honorAdapter.notifyDataSetChanged();
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
    }
}
