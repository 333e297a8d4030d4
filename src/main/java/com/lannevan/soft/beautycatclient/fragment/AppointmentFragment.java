package com.lannevan.soft.beautycatclient.fragment;

import android.os.Bundle;

import com.lannevan.soft.beautycatclient.BaseFragment;
import com.lannevan.soft.beautycatclient.R;

/**
 * MainActivity's "我要理发" page. Selecting that tab opens AppointmentActivity instead, so this
 * page only holds the pager's place.
 */
public class AppointmentFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The text is stored in the arguments under the key "ARGS".
     */
    public static AppointmentFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("ARGS", text);
        AppointmentFragment fragment = new AppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
