/*
 * Lets the user pick an address and hands the choice back to the caller through the activity
 * result. The screen shows saved contact addresses, nearby points from the location helper and,
 * while the search box has text, search suggestions for the city shown in the city label. Every
 * address pick first stores latitude and longitude in the "loaction" preferences, geocoding the
 * name when no coordinates are at hand. It then returns RESULT_OK with "islocation" false and the
 * "address" text, while the current-location button returns "islocation" true with no address. A
 * city popup with a letter index lets the user browse cities, and adding a new address reloads the
 * saved list.
 */
package com.lannevan.soft.beautycatclient.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.Poi;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.my.ContactActivity;
import com.lannevan.soft.beautycatclient.adapter.home.CitysAdapter;
import com.lannevan.soft.beautycatclient.adapter.home.LocationAddressAdapter;
import com.lannevan.soft.beautycatclient.adapter.PoiAdapter;
import com.lannevan.soft.beautycatclient.adapter.PoiResultAdapter;
import com.lannevan.soft.beautycatclient.beans.AllCityBean;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.HomeBill;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.utlis.LocationUtil;
import com.lannevan.soft.beautycatclient.utlis.PopupwindowtxUtil;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.view.QuickIndexView;

import java.util.List;

/**
 * 选择地址
 */

public class LocationActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.location_myaddresslv)
    ListviewForScrollview mLocationMyaddresslv;
    @BindView(R.id.location_nearaddress)
    ListviewForScrollview mLocationNearaddress;
    @BindView(R.id.location_city)
    TextView mLocationCity;
    @BindView(R.id.location_edt)
    EditText mLocationEdt;
    @BindView(R.id.location_address_ll)
    LinearLayout mLocationAddressLl;
    @BindView(R.id.location_poi_lv)
    ListviewForScrollview mPoiLv;


    /**
     * Request code for the new-address screen; onActivityResult matches it to decide when to
     * reload the saved addresses.
     */
    private int NEWADDRESS_RESULT = 1;
    private CitysAdapter mAdapter;
    /**
     * City name passed in the "city" extra, shown in the city label and handed to the city list
     * adapter; searches and geocoding read the label's text rather than this field.
     */
    private String city;
    private LocationAddressAdapter mAddressAdapter;
    /**
     * Current search text, or null when the box is empty; getPoiResult does nothing while it is
     * null.
     */
    private String searchedt = null;
    /**
     * Created on the first suggestion result and reused for every later one.
     */
    private PoiResultAdapter mPoiResultAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Binding must come before initView and initData, since both use the bound views at once.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("选择地址");
        mTitleRight.setText("新增地址");
        city = getIntent().getStringExtra("city");//城市名字
        mLocationCity.setText(city);
        mLocationEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Non-empty text swaps the address section for the suggestion list, and clearing
                // the box swaps them back.
                if (s.length() > 0) {
                    mPoiLv.setVisibility(View.VISIBLE);
                    mLocationAddressLl.setVisibility(View.GONE);
                    searchedt = s.toString();
                    // Each change posts its own query 100 ms later; the query reads searchedt when
                    // it runs, so it searches the newest text rather than the text at posting
                    // time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPoiResult();
                        }
                    }, 100);

                } else {
                    // Resetting to null makes any query still pending from earlier keystrokes skip
                    // its search.
                    searchedt = null;
                    mPoiLv.setVisibility(View.GONE);
                    mLocationAddressLl.setVisibility(View.VISIBLE);
                }


            }
        });


    }

    /**
     * Both loads are asynchronous, and their callbacks fill the saved-address and nearby lists
     * independently of each other.
     */
    private void initData() {
        getMyAddress();
        getPoi();
    }

    @OnClick({R.id.title_return, R.id.title_right, R.id.location_location, R.id.location_selectaddress, R.id.location_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                // Adding an address needs a logged-in user; when isLogin is false this branch
                // starts nothing.
                boolean isLogin = isLogin();
                if (isLogin) {
                    Intent intent = new Intent(LocationActivity.this, ContactActivity.class);
                    startActivityForResult(intent, NEWADDRESS_RESULT);
                }
                break;
            case R.id.location_location:
                // The result carries only "islocation" true and no "address", and nothing is
                // written to the preferences on this path.
                Intent intent1 = new Intent();
                intent1.putExtra("islocation", true);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.location_selectaddress:
                popupWindow(view);
                break;

        }
    }

    private void getPoiResult() {
        if (searchedt != null) {
            // Suggestions are searched within the city currently shown in the label, which can
            // differ from the city extra.
            LocationUtil.getIntenice(LocationActivity.this).onGetSuggestionResult(mLocationCity.getText().toString(), searchedt, new LocationUtil.Suggestionsearch<SuggestionResult>() {
                @Override
                public void onGetSuggestionResult(SuggestionResult result) {
                    final List<SuggestionResult.SuggestionInfo> allSuggestions = result.getAllSuggestions();
                    if (mPoiResultAdapter == null) {
                        mPoiResultAdapter = new PoiResultAdapter(LocationActivity.this);
                    }
                    // The adapter is set again on every result before the new suggestions are
                    // added and the list is redrawn.
                    mPoiLv.setAdapter(mPoiResultAdapter);
                    mPoiResultAdapter.getAllSuggestions().addAll(allSuggestions);
                    mPoiResultAdapter.notifyDataSetChanged();

                    // The handler captures this callback's suggestion list, so a clicked position
                    // is looked up in the suggestions that arrived with this result.
                    mPoiLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Coordinates go into the "loaction" preferences before the result is
                            // set. commit() writes them at once, so the caller can read them when
                            // this screen closes. A suggestion without coordinates is geocoded.
                            if (allSuggestions.get(position).pt == null) {
                                getGeoCoder(mLocationCity.getText().toString(), allSuggestions.get(position).key);
                                return;
                            }
                            SharedPreferences.Editor editor = CommBill.getSharedPreferences(LocationActivity.this,"loaction").edit();
                            editor.putString("latitude", allSuggestions.get(position).pt.latitude + "");
                            editor.putString("longitude", allSuggestions.get(position).pt.longitude + "");
                            editor.commit();

                            // Same result shape as the other pick paths: "islocation" false plus
                            // the suggestion's key text as the address.
                            Intent intent1 = new Intent();
                            intent1.putExtra("islocation", false);
                            intent1.putExtra("address", allSuggestions.get(position).key);
                            setResult(RESULT_OK, intent1);
                            finish();
                        }
                    });
                }
            });
        }
    }


    /**
     * Opens the city picker popup; the city list is fetched through HomeBill.getAllCity each time
     * the popup opens.
     */
    private void popupWindow(View view) {
        final RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_location, null);
        PopupwindowtxUtil.getInstance().Popupwindow(view, this, layout, new AcctionEx1<PopupWindow>() {
            @Override
            public void callback(final PopupWindow popupWindowtx) {
                final RecyclerView mCityRcl = (RecyclerView) layout.findViewById(R.id.city_rcl);
                final QuickIndexView mQuickIndexView = (QuickIndexView) layout.findViewById(R.id.quickIndexView);
                new HomeBill().getAllCity(LocationActivity.this, new AcctionEx<AllCityBean, String>() {
                    @Override
                    public void ok(AllCityBean allCityBean) {
                        // mAdapter is replaced on every opening, and initEvent reads its data to
                        // find index letters, so the index listener is attached only after the
                        // adapter is set.
                        mAdapter = new CitysAdapter(LocationActivity.this, allCityBean.getData(), city, mLocationCity, popupWindowtx);
                        LinearLayoutManager manager2 = new LinearLayoutManager(LocationActivity.this);
                        manager2.setOrientation(manager2.VERTICAL);
                        mCityRcl.setLayoutManager(manager2);
                        mCityRcl.setAdapter(mAdapter);

                        initEvent(mCityRcl,mQuickIndexView);
                    }

                    // A failed city load leaves the popup's list without an adapter, so it stays
                    // empty.
                    @Override
                    public void err(String s) {

                    }
                });
            }
        });
    }

    /**
     * 获取周边信息
     */
    private void getPoi() {
        // A picked nearby point is returned by its name, which is geocoded against the city label
        // before the screen closes.
        LocationUtil.getIntenice(LocationActivity.this).getPoi(new LocationUtil.Pois<List<Poi>>() {
            @Override
            public void poi(final List<Poi> pois) {

                final PoiAdapter poiAdapter = new PoiAdapter(LocationActivity.this, pois);
                mLocationNearaddress.setAdapter(poiAdapter);
                mLocationNearaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        getGeoCoder(mLocationCity.getText().toString(), pois.get(position).getName());
                    }
                });
            }
        });
    }

    /**
     * 获取我的地址
     */
    private void getMyAddress() {
        // Requests page 1 with a size of 100, so the saved addresses load in one request rather
        // than being paged; onActivityResult calls this again after a new address is added.
        new OrderBill().getcontactaddr(this, String.valueOf(1), String.valueOf(100), new AcctionEx<MyAddressBean, String>() {
            @Override
            public void ok(final MyAddressBean myAddressBean) {
                // Each load builds a new adapter and click listener over the fresh data, so clicks
                // always index the latest list.
                mAddressAdapter = new LocationAddressAdapter(LocationActivity.this, myAddressBean.getData());
                mLocationMyaddresslv.setAdapter(mAddressAdapter);
                mLocationMyaddresslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        SharedPreferences.Editor editor = CommBill.getSharedPreferences(LocationActivity.this,"loaction").edit();
                        // Saved addresses already hold coordinates as strings, so no geocoding is
                        // needed, unlike nearby points.
                        editor.putString("latitude", myAddressBean.getData().get(position).getLatitude());
                        editor.putString("longitude", myAddressBean.getData().get(position).getLongitude());
                        editor.commit();

                        Intent intent = new Intent();
                        intent.putExtra("islocation", false);
                        intent.putExtra("address", myAddressBean.getData().get(position).getAddress());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }

            // On failure the saved-address list keeps whatever it showed before, which is nothing
            // on the first load.
            @Override
            public void err(String s) {

            }
        });

    }

    // 地址转经纬度
    private void getGeoCoder(String Cityname, final String address) {
        // The screen closes only inside the callback, so it stays open until coordinates come
        // back; the address returned is the text passed in, not one produced by geocoding.
        LocationUtil.getIntenice(LocationActivity.this).getGeoCoder(Cityname, address, new LocationUtil.GeoCoder<String>() {
            @Override
            public void LatLng(String latitude, String longitude) {
                SharedPreferences.Editor editor = CommBill.getSharedPreferences(LocationActivity.this,"loaction").edit();
                editor.putString("latitude", latitude);
                editor.putString("longitude", longitude);
                editor.commit();

                Intent intent = new Intent();
                intent.putExtra("islocation", false);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initEvent(final RecyclerView mCityRcl, QuickIndexView mQuickIndexView) {

        mQuickIndexView.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChange(String words) {
                //这里需要获取到该字母开通的城市，然后把recyclerView滑到指定城市的位置
                if (words.equals("当")) {
                    // The "当" index jumps to the very top, position 0.
                    LinearLayoutManager llm = (LinearLayoutManager) mCityRcl.getLayoutManager();
                    llm.scrollToPositionWithOffset(0, 0);
                } else {
                    List<AllCityBean.DataBean> datas = mAdapter.getData();
                    if (datas != null && datas.size() > 0) {
                        // count tracks where each initials group starts: every earlier group adds
                        // its cities plus one row for its letter. For groups A with 3 cities and B
                        // with 2, pressing B passes A (count 0+3+1=4) and scrolls to 4+1=5, while
                        // pressing A scrolls to 0+1=1, one past the top row.
                        int count = 0;
                        for (int i = 0; i < datas.size(); i++) {
                            AllCityBean.DataBean datasBean = datas.get(i);

                            // Initials are upper-cased before comparing, so lower-case data still
                            // matches; a letter with no matching group ends the loop without
                            // scrolling.
                            if (datasBean.getInitials().toUpperCase().equals(words)) {

                                LinearLayoutManager llm = (LinearLayoutManager) mCityRcl.getLayoutManager();
                                llm.scrollToPositionWithOffset(count + 1, 0);

                                return;//返回即可
                            }
                            count = count + datasBean.getCityname().size() + 1;//索引的长度
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the new-address screen reloads the saved addresses; a
        // cancelled one keeps the list as it was.
        if (requestCode == NEWADDRESS_RESULT){
            if (resultCode == RESULT_OK){
                getMyAddress();
            }
        }
    }


}
