package com.lannevan.soft.beautycatclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.callback.DialogCallback;

/**
 * Base of the V2 fragments: subclasses give their view in getContentView and bind it themselves.
 * The loading and the two-button dialog are the host activity's (an activity.BaseActivity).
 */
public abstract class BaseFragment extends Fragment {

    public Context context;

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getContentView(inflater, container);
    }

    /**
     * The host, or null once the fragment has left it (a reply may still arrive then).
     */
    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    public void dismissLoading() {
        if (host() != null) {
            host().dismissLoading();
        }
    }

    public void showDialog(int icon, String title, String message, String cancel, String ok, DialogCallback callback) {
        if (host() != null) {
            host().showDialog(icon, title, message, cancel, ok, callback);
        }
    }

    public String getTrim(TextView view) {
        return view.getText().toString().trim();
    }

    public void startActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
}
