package com.lannevan.soft.beautycatclient.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lannevan.soft.beautycatclient.AmmApplication;
import com.lannevan.soft.beautycatclient.activity.main.HomeActivity;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;

/**
 * The signed-in user: token, user id and phone, kept in the Constant.USER_INFO preferences.
 * A missing value reads as null, which every screen takes for "not signed in".
 */
public class UserManager {

    private static final String TOKEN = "token";
    private static final String ID = "id";
    private static final String PHONE = "phone";

    private static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return AmmApplication.getInstance().getSharedPreferences(Constant.USER_INFO, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(TOKEN, null);
    }

    public void setToken(String token) {
        sp().edit().putString(TOKEN, token).apply();
    }

    public String getId() {
        return sp().getString(ID, null);
    }

    public void setId(String id) {
        sp().edit().putString(ID, id).apply();
    }

    public String getPhone() {
        return sp().getString(PHONE, null);
    }

    public void setPhone(String phone) {
        sp().edit().putString(PHONE, phone).apply();
    }

    public void clearUserInfo() {
        sp().edit().clear().apply();
    }

    /**
     * Signs out here and starts V2's tab host afresh, clearing the task (the old tabs keep the old
     * user's data), with the log-in screen over it.
     */
    public void logout() {
        clearUserInfo();
        AmmApplication app = AmmApplication.getInstance();
        app.startActivities(new Intent[]{new Intent(app, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), new Intent(app, LoginActivity.class)});
    }
}
