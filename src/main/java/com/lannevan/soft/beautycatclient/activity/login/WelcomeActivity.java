package com.lannevan.soft.beautycatclient.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.MainActivity;
import com.lannevan.soft.beautycatclient.R;

/**
 * The first-run welcome. Its button stores that the first run is done ("isFirst" = false), so
 * SplashActivity goes straight on next time, and opens MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.welcome_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.edit().putBoolean("isFirst", false).commit();
                startActivity(MainActivity.class);
                finish();
            }
        });
    }
}
