/*
 * Wraps a location client and three map search modules behind one process-wide instance.
 * getLocation and getPoi store a callback and start the client. MyLocationListenner turns the
 * first fix into a LoactionInfo, hands it to the stored callback and, if requested, passes on the
 * POI list. It then stops the client, so each start yields one delivery. Suggestion, POI and
 * geocode searches each destroy the previous search object of their kind before making a new one,
 * and route results through a listener field to the latest caller. getDistance answers
 * synchronously.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lannevan.soft.beautycatclient.beans.LoactionInfo;
import com.lannevan.soft.beautycatclient.bill.Acction;

import java.util.List;

public class LocationUtil {
    private static LocationUtil _LocationUtil;
    /**
     * Application context read by the constructor; it must be set before the single instance is
     * built.
     */
    private static Context mContext;
    private LocationClient mLocationClient;
    public MyLocationListenner myListener;
    /**
     * Stays set after delivery, so a later start from getPoi also reports the fix to the last
     * getLocation callback.
     */
    private Acction<LoactionInfo> callback;
    /**
     * One-shot request for the POI list; the listener clears it after passing the list on.
     */
    private boolean isgetpoi = false;
    private Pois<List<Poi>> locationpoi;
    private GeoCoder<String> locationcoder;
    private SuggestionSearch lastSuggestionSearch;
    private PoiSearch lastPoiSearch;
    private com.baidu.mapapi.search.geocode.GeoCoder lastGeoCoder;

    /*定位
     * 获取一次经纬度，定位，返回
     */
    public static LocationUtil getIntenice(Context Context) {
        // mContext is overwritten on every call. The LocationClient is built only once, with the
        // application context of the context given on the first call.
        mContext = Context.getApplicationContext();
        if (_LocationUtil == null) {
            _LocationUtil = new LocationUtil();
        }
        return _LocationUtil;
    }

    private LocationUtil() {
        // Uses the application context that getIntenice stored just before building the instance.
        mLocationClient = new LocationClient(mContext);
        myListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数

        setLocation();
    }

    /**
     * Requests bd09ll coordinates with a scan span of 1000 ms. Address and POI list are turned on
     * because the listener reads both. The listener stops the client after the first fix, so the
     * scan span does not produce repeated deliveries.
     */
    void setLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//1s定位一次
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前wifi是否超出有效期，若超出有效期，会先重新扫描wifi，然后定位
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        option.setIsNeedAddress(true);//是否需要地址信息
        option.setIsNeedLocationPoiList(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
    }

    public void start() {
        // Unregistering first keeps the listener registered exactly once, including after stop()
        // has removed it.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Removes the listener and stops the client; start() registers the listener again.
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * The flag is set before start and the callback after it; the listener reads both when a fix
     * arrives.
     */
    public void getPoi(Pois<List<Poi>> locationpoi) {
        isgetpoi = true;
        start();
        this.locationpoi = locationpoi;
    }

    public void getLocation(Acction<LoactionInfo> callback) {
        start();
        this.callback = callback;
    }


    public interface Suggestionsearch<T> {
        public void onGetSuggestionResult(T res);

    }

    /**
     * Latest caller of onGetSuggestionResult; suggestlistener forwards each usable result to it.
     */
    Suggestionsearch<SuggestionResult> mSuggestionSearch;

    /**
     * 初始化建议搜索模块，注册建议搜索事件监听，结果在suggestlistener中返回
     */
    public void onGetSuggestionResult(String city, String keyword, Suggestionsearch<SuggestionResult> suggestionsearch) {
        mSuggestionSearch = suggestionsearch;
        // Destroying the previous search object means this class holds at most one suggestion
        // search at a time.
        if (lastSuggestionSearch != null) {
            lastSuggestionSearch.destroy();
        }
        // This local shadows the callback field of the same name; the field keeps the caller's
        // callback, and the local is the search object.
        SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
        lastSuggestionSearch = mSuggestionSearch;
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestlistener);
        mSuggestionSearch
                .requestSuggestion((new SuggestionSearchOption())
                        .keyword(keyword)
                        .city(city));
    }

    /**
     * 获取建议搜索结果，更新列表（替换position，即可）
     */
    OnGetSuggestionResultListener suggestlistener = new OnGetSuggestionResultListener() {
        public void onGetSuggestionResult(SuggestionResult res) {
            // Results that are null or have no suggestion list are dropped, so the caller is not
            // called at all.
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            mSuggestionSearch.onGetSuggestionResult(res);
        }
    };

    /**
     * 接口poi检索
     */
    PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> poiSearch;

    /**
     * 初始化搜索模块，注册搜索事件监听，本地POI检索指定页的结果
     */
    public void getPoiResult(String city, String keyword, int load_index, PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> poiSearch) {
        this.poiSearch = poiSearch;
        // Same single-object rule as the suggestion search: the previous POI search object is
        // destroyed first.
        if (lastPoiSearch != null) {
            lastPoiSearch.destroy();
        }
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        lastPoiSearch = mPoiSearch;
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // load_index is passed as the page number of the in-city search.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city).keyword(keyword).pageNum(load_index));
    }

    public interface Pois<T> {
        public void poi(T poiResult);
    }

    /**
     * The three methods mirror the three results of poiListener; the indoor one is named
     * onGetePoiIndoorResult.
     */
    public interface PoiSearchs<T1, T2, T3> {
        /**
         * 获取POI搜索结果，更新列表
         *
         * @param poiResult
         */
        public void onGetPoiResult(T1 poiResult);

        /**
         * @param poiDetailResult
         */
        public void onGetPoiDetailResult(T2 poiDetailResult);

        public void onGetePoiIndoorResult(T3 poiIndoorResult);
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Forwards each result without checking for null or an error, unlike the geocode
            // listener.
            poiSearch.onGetPoiResult(poiResult);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            poiSearch.onGetPoiDetailResult(poiDetailResult);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            poiSearch.onGetePoiIndoorResult(poiIndoorResult);
        }
    };

    public interface Distance<T> {
        public void distance(T distance);
    }

    /**
     * Computed on the calling thread, and d is called before this method returns.
     */
    public void getDistance(LatLng start, LatLng end, Distance<Double> d) {
        double distance = DistanceUtil.getDistance(start, end);
        d.distance(distance);

    }

    /**
     * Receives latitude and longitude as strings, in that order.
     */
    public interface GeoCoder<T> {
        public void LatLng(T lat, T lon);
    }

    /**
     * 接口地址转经纬度
     */
    public void getGeoCoder(String city, String address, GeoCoder<String> geoCoder) {
        this.locationcoder = geoCoder;
        // Same single-object rule: the previous geocoder is destroyed before a new one is created.
        if (lastGeoCoder != null) {
            lastGeoCoder.destroy();
        }
        // The full package name is needed because the nested GeoCoder interface hides the search
        // class of the same name.
        com.baidu.mapapi.search.geocode.GeoCoder mSearch = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
        lastGeoCoder = mSearch;
        /**
         * 重点：初始化检索模块，注册地址编码查询结果事件监听
         */
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.geocode(new GeoCodeOption().city(
                city).address(address));
    }

    /**
     * 接口地址转经纬度
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null or failed result is dropped, so the caller is never told about the failure.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // Coordinates become strings with String.valueOf; a latitude of 39.9 is passed as
            // "39.9".
            locationcoder.LatLng(String
                            .valueOf(result.getLocation().latitude),
                    String.valueOf(result.getLocation().longitude));

        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Reverse geocode results are checked but not used.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }

        }
    };

    /**
     * 实现实位回调监听
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                //坐标
                double mCurrentLat = location.getLatitude();
                double mCurrentLon = location.getLongitude();
                float mCurrentAccracy = location.getRadius();
                //地址
                String addr = location.getAddrStr();
                String country = location.getCountry();
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                String street = location.getStreet();
                String streetNumber = location.getStreetNumber();
                String locationDescribe = location.getLocationDescribe();

                LoactionInfo loactionInfo = new LoactionInfo();
                // Numbers are turned into strings by concatenation; a radius of 40.0f is stored as
                // "40.0".
                loactionInfo.setLatitude(mCurrentLat + "");
                loactionInfo.setLongitude(mCurrentLon + "");
                loactionInfo.setRadius(mCurrentAccracy + "");

                loactionInfo.setAddr(addr);
                loactionInfo.setCountry(country);
                loactionInfo.setProvince(province);
                loactionInfo.setCity(city);
                loactionInfo.setDistrict(district);
                loactionInfo.setStreet(street);
                loactionInfo.setStreetNumber(streetNumber);
                loactionInfo.setLocationDescribe(locationDescribe);

                if (callback != null) {
                    callback.ok(loactionInfo);
                }

                // The POI list, which may be null, goes to locationpoi only once per getPoi call,
                // because the flag is cleared right after.
                if (isgetpoi) {
                    List<Poi> poiList = location.getPoiList();
                    locationpoi.poi(poiList);
                    isgetpoi = false;
                }

                // Stopping after the first fix makes each start one-shot. The listener stays
                // registered, and start() re-registers it anyway.
                mLocationClient.stop();
            }
        }
    }


    private class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //BDLocationListener为结果监听接口，异步获取定位结果
            if (location != null) {
                double mCurrentLat = location.getLatitude();
                double mCurrentLon = location.getLongitude();
                String addStr = location.getAddrStr();

                if (mLocationClient.isStarted()) {
                }
            }
        }

    }

}
