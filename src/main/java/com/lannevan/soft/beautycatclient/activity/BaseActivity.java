/*
 * Gives each V2 screen one lifecycle and a set of helpers. Since subclasses call setContentView
 * before super.onCreate, ButterKnife fills their fields before EventBus can deliver anything to
 * them. onDestroy closes the loading dialog, then unregisters. The loading dialog is made once and
 * reused. The phone check and the map helper report failures as ToastUtil toasts instead of
 * returning an error.
 */
package com.lannevan.soft.beautycatclient.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.callback.DialogCallback;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.UUID;

/**
 * Base of the V2 screens: the title bar (main_title_left_img, main_title_txt,
 * main_title_right_txt, main_title_right_img), a loading dialog, a two-button dialog and
 * start helpers. Subclasses set their layout before super.onCreate; setContentView binds
 * ButterKnife, and onCreate registers the activity on EventBus when it has @Subscribe methods.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // EventBus refuses a subscriber with no @Subscribe method by throwing. Catching only
            // EventBusException lets plain screens extend this class, while other failures still
            // surface.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // No @Subscribe method: this screen listens to nothing.
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog first keeps it from outliving its window when the screen closes while
        // a request is still loading.
        dismissLoading();
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ButterKnife.bind needs the inflated layout, so it runs after super.setContentView. Every
        // @BindView field of a subclass is filled here.
        ButterKnife.bind(this);
    }

    /**
     * The back arrow closes the screen.
     */
    public void setLeftClick() {
        // findViewById gives null when the current layout has no main_title_left_img. This helper
        // and the other title helpers therefore need that title bar in the layout.
        findViewById(R.id.main_title_left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setMiddleText(String text) {
        ((TextView) findViewById(R.id.main_title_txt)).setText(text);
    }

    public void setRightText(String text) {
        TextView right = findViewById(R.id.main_title_right_txt);
        // The view is made visible before its text is set, so calling this reveals the right text
        // whatever visibility the layout gave it.
        right.setVisibility(View.VISIBLE);
        right.setText(text);
    }

    public void setRightImg(int resId) {
        ImageView right = findViewById(R.id.main_title_right_img);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(resId);
    }

    public void showLoading() {
        // The dialog is built once and then reused. It cannot be cancelled, so only dismissLoading
        // closes it: every showLoading needs a matching dismiss on both the success and the
        // failure path.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage(getString(R.string.v2_loading));
            mLoading.setCancelable(false);
        }
        // The isShowing check keeps repeated calls from stacking dialogs. The isFinishing check
        // skips showing a window on an activity that is closing.
        if (!mLoading.isShowing() && !isFinishing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever made or it is already hidden, so onDestroy and
        // reply callbacks may call it in any order.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * A two-button dialog: icon (0 for none), title, message, the cancel and the ok text.
     */
    public void showDialog(int icon, String title, String message, String cancel, String ok,
                           final DialogCallback callback) {
        // callback must not be null, because both buttons call it without a check. A new dialog is
        // built and shown on each call, and nothing is kept.
        new AlertDialog.Builder(this)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancleClick();
                    }
                })
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.okClick();
                    }
                })
                .show();
    }

    public String getTrim(TextView view) {
        // Leading and trailing whitespace is stripped, so "  " becomes an empty string.
        return view.getText().toString().trim();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Otherwise a toast says what is wrong.
     */
    public boolean isTelephone(EditText phone) {
        String number = getTrim(phone);
        // Because the text is trimmed first, input of only spaces counts as empty and shows the
        // empty-number message.
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast(getString(R.string.v2_phone_empty));
            return false;
        }
        // A 1 followed by ten digits passes, e.g. "10000000000". "20000000000", or a number one
        // digit short, fails with the format message.
        if (!number.matches("1\\d{10}")) {
            ToastUtil.showToast(getString(R.string.v2_phone_error));
            return false;
        }
        return true;
    }

    /**
     * Per-install id, created once and kept under Constant.PREF_KEY_UUID.
     */
    public String getAppUUid() {
        Constant constant = new Constant();
        String uuid = constant.getSPKeyValue(Constant.PREF_KEY_UUID);
        // Missing or empty means first use: a random UUID is made and stored, so later calls
        // return that same string.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            constant.setSPKeyValue(Constant.PREF_KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * Directions to a place: hands a geo: address with the place name to a map app.
     */
    public void appNote(double lat, double lng, String name) {
        // Example: lat 31.2, lng 121.5, name "A B" gives geo:31.2,121.5?q=31.2,121.5(A%20B).
        // Encoding the name keeps spaces or & from breaking the query.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")"));
        // resolveActivity returns null when no installed app handles geo:. A toast then replaces
        // the ActivityNotFoundException that starting the intent would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showToast(getString(R.string.v2_no_map_app));
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * These overloads add one extra (a String or an int under key) or a whole Bundle. The started
     * screen must read it back with the matching type.
     */
    public void startActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void startActivity(Class<?> cls, String key, int value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(this, cls).putExtras(extras));
    }
}
