package com.lannevan.soft.beautycatclient;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The V1 application: the login preferences, the backend address and the list of live activities.
 */
public class MyApplication extends Application {

    /** The backend address: the system property beautycat.host, else the host setting. */
    public static String host;
    /** Set by PayNewActivity before a WeChat payment of a scanned order. */
    public static boolean IS_NEW_PAY = false;
    /** True until HomeFragment has got its first location fix. */
    public static boolean isfirstLocation = true;

    private static MyApplication instance;
    private static Handler mAppHandler;
    private static int mMainThreadId;

    /** The "LOGIN" preferences: TOKEN, type, PHONE, isFirst ... */
    public SharedPreferences sp;
    private final List<Activity> mActivities = new ArrayList<>();
    private Resources mResources;

    @Override
    public void onCreate() {
        host = System.getProperty("beautycat.host", super.getResources().getString(R.string.host));
        super.onCreate();
        instance = this;
        mAppHandler = new Handler();
        mMainThreadId = Process.myTid();
        sp = getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    /** Finishes every live activity, which ends the app. */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    public static Handler getAppHanler() {
        return mAppHandler;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public Resources getResources() {
        if (mResources == null) {
            mResources = new HostResources(super.getResources());
        }
        return mResources;
    }

    /**
     * The same resources (sharing their implementation and class loader, as the framework's own
     * Resources objects do), except that R.string.host answers the backend address in use.
     */
    static class HostResources extends Resources {

        HostResources(Resources base) {
            super(base.getClassLoader());
            setImpl(base.getImpl());
        }

        @Override
        public String getString(int id) throws NotFoundException {
            if (id == R.string.host && host != null) {
                return host;
            }
            return super.getString(id);
        }
    }
}
