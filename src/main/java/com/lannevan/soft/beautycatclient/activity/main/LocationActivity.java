/*
 * Lets the user pick the location the app stores: type a query to get search suggestions, pick a
 * nearby point of interest, or switch city from a popup list. Typing swaps the nearby-address
 * block for a suggestion list, and clearing the text swaps it back. Each selection ends in the
 * same place. Either the suggestion's own coordinates are used, or the city text and a name are
 * geocoded through getGeoCoder. Latitude, longitude, address, city and street are then written
 * through Constant and the activity finishes. The city shown in mLocationCity scopes both
 * suggestions and geocoding, so changing it in the popup changes later searches.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.adapter.CitysAdapter;
import com.lannevan.soft.beautycatclient.adapter.LocationAddressAdapter;
import com.lannevan.soft.beautycatclient.adapter.PoiAdapter;
import com.lannevan.soft.beautycatclient.adapter.PoiResultAdapter;
import com.lannevan.soft.beautycatclient.bean.CityListBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.CityLIstView;
import com.lannevan.soft.beautycatclient.bill.AcctionEx1;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.LocationUtil;
import com.lannevan.soft.beautycatclient.utils.PopupwindowtxUtil;
import com.lannevan.soft.beautycatclient.widget.ListviewForScrollview;
import com.lannevan.soft.beautycatclient.view.QuickIndexView;

import java.util.List;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.location_edt)
    EditText mLocationEdt;
    @BindView(R.id.location_nearaddress)
    ListviewForScrollview mLocationNearaddress;
    @BindView(R.id.location_city)
    TextView mLocationCity;
    @BindView(R.id.location_poi_lv)
    ListviewForScrollview mPoiLv;
    @BindView(R.id.location_address_ll)
    LinearLayout mLocationAddressLl;

    /**
     * Created only when the city list loads in the popup; initEvent reads its data to map index
     * letters to list positions.
     */
    private CitysAdapter mAdapter;
    private LocationAddressAdapter mAddressAdapter;
    private String city;
    /**
     * Latest suggestion list; the item click listener reads this field at click time, so it always
     * indexes the most recent results.
     */
    List<SuggestionResult.SuggestionInfo> allSuggestions;
    private int NEWADDRESS_RESULT=1;
    /**
     * Latest non-empty query text, or null once the field is cleared; read by getPoiResult when
     * its delayed call runs.
     */
    private  String searchedt=null;
    @BindView(R.id.current_location)
    TextView currentLocation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and views are bound before super.onCreate, so the bound fields
        // are non-null by the time base setup runs.
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        setLeftClick();
        setMiddleText(getString(R.string.location_select));
        setRightText(getString(R.string.cancle));
        // The city and street saved by an earlier selection are shown as the starting values.
        mLocationCity.setText(new Constant().getSPKeyValue(Constant.CITY_NAME));
        currentLocation.setText(new Constant().getSPKeyValue(Constant.STREET));
        mLocationEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change posts its own delayed search. The call reads searchedt
                // when it runs, so typing "ab" quickly fires two searches, both for "ab". If the
                // text is emptied within the 100 ms, searchedt is null and nothing is searched.
                if (s.length()>0){
                    mPoiLv.setVisibility(View.VISIBLE);
                    mLocationAddressLl.setVisibility(View.GONE);
                    searchedt=s.toString();
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPoiResult();
                        }
                    },100);
                }else {
                    searchedt=null;
                    mPoiLv.setVisibility(View.GONE);
                    mLocationAddressLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        getPoi();
    }

    /**
     * Back and cancel both leave without storing anything; only the address selector opens the
     * city popup.
     */
    @OnClick({R.id.location_agin, R.id.main_title_right_txt, R.id.location_selectaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_agin:
                finish();
                break;
            case R.id.main_title_right_txt:
                finish();
                break;
            case R.id.location_selectaddress:
                popupWindow(view);
                break;
        }
    }

    private  PoiResultAdapter mPoiResultAdapter;
    private void getPoiResult() {
        // The null check covers a delayed call that runs after the field was cleared.
        if (searchedt!=null){
            LocationUtil.getIntenice(LocationActivity.this).onGetSuggestionResult(
                    mLocationCity.getText().toString(), searchedt
                    , new LocationUtil.Suggestionsearch<SuggestionResult>() {
                        @Override
                        public void onGetSuggestionResult(SuggestionResult str) {
                            allSuggestions=str.getAllSuggestions();
                            // The first result creates the adapter and attaches the click listener
                            // once; later results only replace the adapter's contents.
                            if (mPoiResultAdapter==null){
                                mPoiResultAdapter=new PoiResultAdapter(LocationActivity.this);
                                mPoiLv.setAdapter(mPoiResultAdapter);
                                mPoiResultAdapter.getAllSuggestions().addAll(allSuggestions);
                                mPoiResultAdapter.notifyDataSetChanged();
                                mPoiLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Suggestions without coordinates are resolved by
                                        // geocoding their key within the current city instead.
                                        if (allSuggestions.get(i).pt==null){
                                            getGeoCoder(mLocationCity.getText().toString(), allSuggestions.get(i).key);
                                            return;
                                        }
                                        // Coordinates are stored as strings, and the suggestion
                                        // key serves as both the address and the street.
                                        new Constant().setSPKeyValue(Constant.LATITUDE, allSuggestions.get(i).pt.latitude+"");
                                        new Constant().setSPKeyValue(Constant.LONGITUDE, allSuggestions.get(i).pt.longitude+"");
                                        new Constant().setSPKeyValue(Constant.LOCATIONADDR,allSuggestions.get(i).key);
                                        new Constant().setSPKeyValue(Constant.CITY_NAME,mLocationCity.getText().toString());
                                        new Constant().setSPKeyValue(Constant.STREET,allSuggestions.get(i).key);
                                        finish();
                                    }
                                });
                            }else {
                                // show only the latest results so list positions match allSuggestions
                                mPoiResultAdapter.getAllSuggestions().clear();
                                mPoiResultAdapter.getAllSuggestions().addAll(allSuggestions);
                                mPoiResultAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    private void popupWindow(View view) {
        // The popup's views are looked up inside the callback from this inflated layout, not from
        // the activity.
        final RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_location, null);
        PopupwindowtxUtil.getInstance().Popupwindow(view, this, layout, new AcctionEx1<PopupWindow>() {
            @Override
            public void callback(PopupWindow t) {
                RecyclerView mCityRcl = layout.findViewById(R.id.city_rcl);
                QuickIndexView mQuickIndexView = layout.findViewById(R.id.quickIndexView);
                // The loading indicator is shown after the request starts, and both the success
                // and failure callbacks dismiss it.
                new Presenter().cityList(new CityLIstView() {
                    @Override
                    public void success(CityListBean cityListBean) {
                        dismissLoading();
                        // The adapter receives the city TextView and the popup so a city pick can
                        // update the shown city and close the popup.
                        mAdapter = new CitysAdapter(LocationActivity.this, cityListBean.getData(), city, mLocationCity, t);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(LocationActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mCityRcl.setLayoutManager(layoutManager);
                        mCityRcl.setAdapter(mAdapter);
                        // Index events are wired only after the adapter exists, because initEvent
                        // reads mAdapter's data.
                        initEvent(mCityRcl, mQuickIndexView);
                    }

                    @Override
                    public void falied() {
                        dismissLoading();
                    }
                });
                showLoading();
            }
        });
    }

    /**
     * Lists nearby points of interest; tapping one geocodes its name within the city currently
     * shown.
     */
    private void getPoi() {
        new LocationUtil(LocationActivity.this).getPoi(new LocationUtil.Pois<List<Poi>>() {
            @Override
            public void poi(final List<Poi> pois) {
                PoiAdapter adapter=new PoiAdapter(LocationActivity.this,pois);
                mLocationNearaddress.setAdapter(adapter);
                mLocationNearaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        getGeoCoder(mLocationCity.getText().toString(),
                                pois.get(i).getName());
                    }
                });
            }
        });
    }

    /**
     * Shared end point for both selection paths. It stores the same five values as a suggestion
     * with coordinates, then closes the activity.
     */
    private void getGeoCoder(String Cityname, final String address) {
        LocationUtil.getIntenice(LocationActivity.this).getGeoCoder(Cityname,
                address, new LocationUtil.GeoCoder<String>() {
                    @Override
                    public void LatLng(String latitude, String longitude) {
                        new Constant().setSPKeyValue(Constant.LATITUDE, latitude);
                        new Constant().setSPKeyValue(Constant.LONGITUDE, longitude);
                        new Constant().setSPKeyValue(Constant.LOCATIONADDR,address);
                        new Constant().setSPKeyValue(Constant.CITY_NAME,Cityname);
                        new Constant().setSPKeyValue(Constant.STREET,address);
                        finish();
                    }
                });
    }

    private void initEvent(final RecyclerView mCityRcl, QuickIndexView mQuickIndexView) {
        mQuickIndexView.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChange(String word) {
                // The "current" entry jumps to position 0, the row ahead of all letter groups.
                if (word.equals(getString(R.string.current))) {
                    ((LinearLayoutManager) mCityRcl.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    List<CityListBean.DataBean> datas = mAdapter.getData();
                    if (datas != null && datas.size() > 0)
                        for (int i = 0, count = 0; i < datas.size(); i++) {

                            CityListBean.DataBean dataBean = datas.get(i);

                            // Initials are upper-cased before an exact comparison with the index
                            // letter. A letter with no matching group scrolls nothing.
                            if (dataBean.getInitials().toUpperCase().equals(word)) {

                                ((LinearLayoutManager) mCityRcl.getLayoutManager()).scrollToPositionWithOffset(count + 1, 0);

                                return;
                            } else {
                                // each group takes one header row plus one row per city
                                count = count + dataBean.getCityname().size() + 1;

                            }
                        }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==NEWADDRESS_RESULT){
        }
    }
}
