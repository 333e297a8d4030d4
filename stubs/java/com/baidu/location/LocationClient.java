// Stand-in for the Baidu location SDK's client (the SDK is not on Maven Central, and a fix needs
// a device's radios plus Baidu's servers). The location is a setting: start() reads
// assets/location.properties (stubs/assets) through the context's assets and hands that fix to
// every registered listener, posted to the main thread as the SDK's answer would be. One fix per
// start(); with no readable setting no fix arrives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readSetting();
                if (location == null) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation readSetting() {
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(context.getAssets().open("location.properties"), StandardCharsets.UTF_8)) {
            p.load(in);
            return new BDLocation(p);
        } catch (Exception e) {
            Log.w("LocationClient", "no location setting (assets/location.properties)", e);
            return null;
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
