/*
 * Holds string keys and tag names used across the app, and reads and writes string values in the
 * shared preferences file named by ADDRESS_INFO. Latitude and longitude get special handling:
 * writes trim them to six decimals, and reads substitute fixed coordinates when nothing usable is
 * stored. Both accessors are instance methods, so callers create a Constant before using them.
 */
package com.lannevan.soft.beautycatclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannevan.soft.beautycatclient.AmmApplication;

/**
 * description:
 * 常量 key value
 */
public class Constant {
    //key 值
    public static String PUSH = "push";
    public static String PUSH_OK = "push ok";
    public static String WXPAY_ID = "wxpay_id";
    public static String PHONE = "01000000000";
    public static String ADDRESS_INFO = "address_info";
    public static String CITY_NAME = "city_name";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String STREET = "street";
    public static String LOCATIONADDR = "location_addr";
    public static String USER_INFO = "user_info";
    public static String MAIN_PUSH_COMMUNITY = "main_push_community";
    public static String ALIA_TYPE_AMW = "alia_type_amw";
    public static String PREF_KEY_UUID = "prey_key_uuid";

    public static String HOSPITAL_PAY_WX_TAG = "HospitalMakeOrderActivity";
    public static String HOSPITAL_ORDER_PAY_WX_TAG =  "OrderDetailYimeiActivity";
    public static String AIMEIMAO_PAY_WX_TAG =  "PayActivity";



    /**
     * sp 存取值
     */
    public void setSPKeyValue(String key,String value){

        AmmApplication app = AmmApplication.getInstance();
        SharedPreferences sp = app.getSharedPreferences(Constant.ADDRESS_INFO,Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        // Coordinate strings keep at most six digits after the point: for 116.4042691 the point is
        // at index 3 and the tail .4042691 has length 8, so the value becomes its first 10
        // characters, 116.404269.
        if(LATITUDE.equals(key) || LONGITUDE.equals(key)){
            int num = value.indexOf(".");
            if(value.substring(num).length()>6){
                value = value.substring(0,num+6+1);
            }
        }
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
    public String getSPKeyValue(String key){
        AmmApplication app = AmmApplication.getInstance();
        SharedPreferences sp = app.getSharedPreferences(Constant.ADDRESS_INFO,Context.MODE_MULTI_PROCESS);
        String value = "";
        if(LATITUDE.equals(key) || LONGITUDE.equals(key)){
            // Missing coordinates default to the sentinel 4.9E-324 so the check below can tell
            // them apart from stored values; other keys default to an empty string.
            value = sp.getString(key,"4.9E-324");
        }else {
            value = sp.getString(key,"");
        }
        // A stored or defaulted sentinel is replaced by fixed fallback coordinates, so a missing
        // latitude or longitude still yields a usable value.
        if("4.9E-324".equals(value)){
            if(LATITUDE.equals(key)){
                value = "39.91737";
            }else if(LONGITUDE.equals(key)){
                value = "116.404269";
            }
        }
        return value;
    }
    /**
     * 包装环境变量的内部类，通过此类来限定环境变量取值的范围
     */
    public static final class EnvironmentVariables{
        public static final String DEV="dev";
        public static final String TEST="test";
        public static final String STAGING="staging";
        public static final String ONLINE="online";
        public static final String LOCAL ="local";
    }
}
