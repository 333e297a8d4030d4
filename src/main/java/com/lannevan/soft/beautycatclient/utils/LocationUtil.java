/*
 * Wraps the Baidu location SDK and its search services behind small callback interfaces. One
 * LocationClient, configured by setLocation, delivers fixes to MyLocationListenner. That listener
 * hands a LoactionInfo to the callback stored by getLocation and, when getPoi has set the flag,
 * the nearby POI list to the stored Pois callback, then stops the client. Suggestion, POI and
 * geocode searches each destroy the previous SDK search object and create a new one bound to a
 * shared listener field. Results go to the most recently stored callback of that kind. getDistance
 * answers synchronously, without the client.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.app.Activity;
import android.content.Context;
import com.lannevan.soft.beautycatclient.bill.Acction;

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
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lannevan.soft.beautycatclient.beans.LoactionInfo;

import java.util.List;

public class LocationUtil {
    private LocationClient mLocationClient;
    /**
     * Static, so it is shared by every instance; each getIntenice call and the public constructor
     * overwrite it.
     */
    private static Context mContext;
    /**
     * Singleton returned by getIntenice; the public constructor does not set it.
     */
    private static LocationUtil _LocationUtil;
    /**
     * Replaced by each getLocation call and never cleared, so fixes started through getPoi also
     * reach it.
     */
    private Acction<LoactionInfo> callback;
    public MyLocationListenner myListener;
    /**
     * Set by getPoi and cleared after the first fix that hands over its POI list.
     */
    private boolean isgetpoi = false;
    private Pois<List<Poi>> locationpoi;
    private Suggestionsearch<SuggestionResult> mSuggestionSearch;
    private PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> poiSearch;
    private GeoCoder<String> locationcoder;
    /**
     * The last SDK search objects are kept so the next request of the same kind can destroy them
     * first.
     */
    private SuggestionSearch lastSuggestionSearch;
    private PoiSearch lastPoiSearch;
    private com.baidu.mapapi.search.geocode.GeoCoder lastGeoCoder;

    public interface Pois<T> {
        void poi(T t);
    }

    public interface Suggestionsearch<T> {
        void onGetSuggestionResult(T result);
    }

    public interface PoiSearchs<T1, T2, T3> {
        void onGetPoiResult(T1 t1);

        void onGetPoiDetailResult(T2 t2);

        void onGetePoiIndoorResult(T3 t3);
    }

    public interface Distance<T> {
        void distance(T t);
    }

    /**
     * Latitude and longitude arrive as strings produced by String.valueOf in the geocode listener.
     */
    public interface GeoCoder<T> {
        void LatLng(T lat, T lon);
    }

    /**
     * The application context is stored on every call, but the client is built only once, from
     * the context given on the first call.
     */
    public static LocationUtil getIntenice(Context context) {
        mContext = context.getApplicationContext();
        if (_LocationUtil == null) {
            _LocationUtil = new LocationUtil();
        }
        return _LocationUtil;
    }

    /**
     * Reads the static mContext, so it relies on getIntenice having stored a context just before.
     */
    private LocationUtil() {
        mLocationClient = new LocationClient(mContext);

        myListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(myListener);
        // Options must be applied before the first start().
        setLocation();
    }

    /**
     * Builds a separate instance with its own client, but still overwrites the shared static
     * context with the application context.
     */
    public LocationUtil(Activity context) {
        mContext = context.getApplicationContext();
        mLocationClient = new LocationClient(mContext);
        myListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(myListener);
        setLocation();
    }

    void setLocation() {
        // Package-private; called once per client from a constructor.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度
        option.setCoorType("bd09ll");
        //设置坐标类型为百度经纬度坐标
        option.setScanSpan(1000);
        //设置发起定位请求的间隔，单位ms
        option.setOpenGps(true);
        //设置使用gps
        option.setLocationNotify(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);
        //设置在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);


        // 5 * 60 * 1000 = 300000 ms, five minutes.
        option.setWifiCacheTimeOut(5*60*1000);
        //设置WiFi缓存的有效期，超出有效期后重新扫描WiFi再定位
        option.setEnableSimulateGps(false);
        //设置过滤GPS仿真结果
        option.setIsNeedAddress(true);
        // Without this, location.getPoiList() would give getPoi nothing to deliver.
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);


    }

    public  void start(){
        // Unregistering first keeps repeated start() calls from registering the same listener
        // twice, which would deliver each fix twice.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }
    /**
     * Unregisters the listener and stops the client. start() registers the listener again.
     */
    public void stop(){
        if (mLocationClient!=null){
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }
    public void getPoi(Pois<List<Poi>> pois) {
        // The flag is set before the client starts so the first fix includes the POI hand-off.
        isgetpoi = true;
        start();
        locationpoi = pois;
    }

    public void getLocation(Acction<LoactionInfo> acction) {
        start();
        // A later call replaces this callback; only the newest one is notified.
        callback = acction;
    }

    /**
     * Turns each fix into a LoactionInfo for the getLocation callback and stops the client
     * afterwards, so one start() yields one fix despite the 1000 ms scan span. A null fix returns
     * early and leaves the client running.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null) {
                return;
            }
            double latitude = location.getLatitude();
//获取纬度信息
            double longitude = location.getLongitude();
//获取经度信息
            float radius = location.getRadius();
//获取定位精度
            String addr = location.getAddrStr();
//获取详细地址信息
            String country = location.getCountry();
//获取国家
            String province = location.getProvince();
//获取省份
            String city = location.getCity();
//获取城市
            String district = location.getDistrict();
//获取区县
            String street = location.getStreet();
//获取街道信息
            String streetNumber = location.getStreetNumber();
//获取街道码
            String locationDescribe = location.getLocationDescribe();
//获取当前位置描述信息
            LoactionInfo info = new LoactionInfo();
            // Numbers are stored as text, e.g. latitude 39.915 becomes "39.915".
            info.setLatitude(String.valueOf(latitude));
            info.setLongitude(String.valueOf(longitude));
            info.setRadius(String.valueOf(radius));
            info.setAddr(addr);
            info.setCountry(country);
            info.setProvince(province);
            info.setCity(city);
            info.setDistrict(district);
            info.setStreet(street);
            info.setStreetNumber(streetNumber);
            info.setLocationDescribe(locationDescribe);
            // Null only until the first getLocation call on this instance.
            if (callback != null) {
                callback.ok(info);
            }
            if (isgetpoi) {
                List<Poi> poiList = location.getPoiList();
//附近poi列表
                locationpoi.poi(poiList);
                isgetpoi = false;
            }
            mLocationClient.stop();
        }
    }

    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                double latitude = location.getLatitude();// 获取纬度信息
                double lontitude = location.getLongitude();// 获取经度信息
                String addstr = location.getAddrStr();
                if (mLocationClient.isStarted()) {
                }
            }
        }
    }

    /**
     * Stores the callback in the field, then destroys the previous SDK object so only the newest
     * request reports. The local variable below shares the field's name but holds the SDK object.
     */
    public  void onGetSuggestionResult(String city, String key, Suggestionsearch<SuggestionResult> callback) {
        mSuggestionSearch = callback;
        if (lastSuggestionSearch != null) {
            lastSuggestionSearch.destroy();
        }
        SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
        lastSuggestionSearch = mSuggestionSearch;
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestlistener);
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(key).city(city));

    }

    OnGetSuggestionResultListener suggestlistener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result or one without a suggestion list is dropped, and the caller is not
            // called back.
            if (null != suggestionResult && suggestionResult.getAllSuggestions() != null) {
                mSuggestionSearch.onGetSuggestionResult(suggestionResult);
            }
        }

    };

    /**
     * Same pattern as the suggestion search: store the callback, destroy the previous PoiSearch,
     * then query the city with the keyword and page number.
     */
    public  void getPoiResult(String city, String key,int pageNum, PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> callback) {
        poiSearch = callback;
        if (lastPoiSearch != null) {
            lastPoiSearch.destroy();
        }
        PoiSearch poiSearch = PoiSearch.newInstance();
        lastPoiSearch = poiSearch;
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(pageNum));
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            // Forwards to whichever callback getPoiResult stored last.
            poiSearch.onGetPoiResult(result);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            poiSearch.onGetPoiDetailResult(poiDetailResult);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult detailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
            poiSearch.onGetePoiIndoorResult(indoorResult);
        }
    };

    public  void getDistance(LatLng llA, LatLng llB, Distance<Double> distance) {
        // Computed on the calling thread and passed straight to the callback, with no stored
        // state.
        double dis = DistanceUtil.getDistance(llA, llB);
        distance.distance(dis);
    }
    /**
     * Same pattern as the other searches. The GeoCoder parameter is this class's callback
     * interface, while the fully qualified type is the SDK geocoder.
     */
    public void getGeoCoder(String city, String address, GeoCoder<String> geoCoder) {
        locationcoder = geoCoder;
        if (lastGeoCoder != null) {
            lastGeoCoder.destroy();
        }
        com.baidu.mapapi.search.geocode.GeoCoder mSearch = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
        lastGeoCoder = mSearch;
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.geocode(new GeoCodeOption().city(city).address(address));
    }
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        @Override

        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Failed or null results return without calling back, so the caller receives nothing
            // in that case.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // Coordinates are turned into strings before the callback, latitude first.
            locationcoder.LatLng(String.valueOf(result.getLocation().latitude),  String.valueOf(result.getLocation().longitude));

        }

        @Override

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }


        }

    };
}
