/*
 * Lets the user pin a contact address on the map and sends it back to the screen that opened this
 * one. onCreate seeds the six place fields from the address passed in or, if none was passed, from
 * the location callback. setPlace is the only method that writes those fields and the on-screen
 * summary. Typing in the search box asks LocationUtil for suggestions inside the current city, and
 * tapping one moves the place while keeping the province. confirm hands the fields back as string
 * extras with RESULT_OK.
 */
package com.lannevan.soft.beautycatclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.adapter.PoiResultAdapter;
import com.lannevan.soft.beautycatclient.beans.LoactionInfo;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.utlis.LocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pins the place of a contact address: it starts at the address being edited (extra
 * "MyAddressBean") or at the current location, and a place search in that city moves it (with
 * the place's city and district). "确定" returns province, city, district, describe, latitude and
 * longitude to ContactActivity.
 */
public class AddMapAddressActivity extends BaseActivity {
    private TextView mPlaceTv;
    private PoiResultAdapter mAdapter;
    private List<SuggestionResult.SuggestionInfo> mSuggestions = new ArrayList<>();
    /**
     * All six fields stay null until setPlace first runs. A null province marks the place as not
     * yet set, both for the location callback and for confirm.
     */
    private String province, city, district, describe, latitude, longitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmapaddress);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.addmap_title);
        TextView right = (TextView) findViewById(R.id.title_right);
        right.setText(R.string.addmap_ok);
        mPlaceTv = (TextView) findViewById(R.id.addmap_place);
        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // The extra is optional. Without it dataBean is null and the location callback supplies
        // the starting place. String.valueOf turns the bean's coordinates into text, the same form
        // the other sources use.
        MyAddressBean.DataBean dataBean = (MyAddressBean.DataBean) getIntent().getSerializableExtra("MyAddressBean");
        if (dataBean != null) {
            setPlace(dataBean.getProvincename(), dataBean.getCityname(), dataBean.getAreaname(), dataBean.getAddress(),
                    String.valueOf(dataBean.getLatitude()), String.valueOf(dataBean.getLongitude()));
        }
        // The location result may arrive after the passed-in address has already been set.
        LocationUtil.getIntenice(this).getLocation(new Acction<LoactionInfo>() {
            @Override
            public void ok(LoactionInfo info) {
                // Only fills in the place when nothing set it first, so an address being edited is
                // never replaced by the current position.
                if (province == null) {
                    setPlace(info.getProvince(), info.getCity(), info.getDistrict(), info.getLocationDescribe(),
                            info.getLatitude(), info.getLongitude());
                }
            }

            @Override
            public void err(LoactionInfo info) {
                // When location fails and no address was passed in, city stays null, so the search
                // box does nothing until a place is set.
                showToast(getString(R.string.addmap_nolocation));
            }
        });
        initSearch();
    }

    private void initSearch() {
        mAdapter = new PoiResultAdapter(this);
        ListView listView = (ListView) findViewById(R.id.addmap_lv);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is looked up in mSuggestions, which holds the list from the
                // latest search result.
                SuggestionResult.SuggestionInfo info = mSuggestions.get(position);
                // A suggestion without a point has no coordinates to store, so it is refused with
                // the same message confirm uses.
                if (info.pt == null) {
                    showToast(getString(R.string.addmap_none));
                    return;
                }
                // A suggestion carries no province, so the current province is passed back in, and
                // its key becomes the description.
                setPlace(province, info.city, info.district, info.key, String.valueOf(info.pt.latitude), String.valueOf(info.pt.longitude));
            }
        });
        ((EditText) findViewById(R.id.addmap_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the search for empty text or while city is unknown, because the suggestion
                // query is scoped to city.
                if (s.length() == 0 || city == null) {
                    return;
                }
                LocationUtil.getIntenice(AddMapAddressActivity.this).onGetSuggestionResult(city, s.toString(),
                        new LocationUtil.Suggestionsearch<SuggestionResult>() {
                            @Override
                            public void onGetSuggestionResult(SuggestionResult res) {
                                // Replaces mSuggestions with a copy of this result, then appends
                                // the same items to the adapter's own list before redrawing.
                                mSuggestions = new ArrayList<>(res.getAllSuggestions());
                                mAdapter.getAllSuggestions().addAll(mSuggestions);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
    }

    /**
     * The parameters shadow the fields, hence the this. prefix. The summary joins province, city
     * and district on one line, then the description, then the coordinates. For example, latitude
     * "23.1" and longitude "113.3" show as "23.1, 113.3".
     */
    private void setPlace(String province, String city, String district, String describe, String latitude, String longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.describe = describe;
        this.latitude = latitude;
        this.longitude = longitude;
        mPlaceTv.setText(province + city + district + "\n" + describe + "\n" + latitude + ", " + longitude);
    }

    private void confirm() {
        // Only latitude and province are checked here. City, district, describe and longitude are
        // sent as they stand.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(province)) {
            showToast(getString(R.string.addmap_none));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("describe", describe);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // The caller reads the place back by the six extra keys set above.
        setResult(RESULT_OK, intent);
        finish();
    }
}
