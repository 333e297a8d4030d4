package com.lannevan.soft.beautycatclient.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait on a "get code" button: while it runs the button is disabled and shows the
 * seconds left through tickFormat ("%ds..."); at the end it shows finishText and is enabled again.
 */
public class CountDownHelper extends CountDownTimer {

    private TextView mView;
    private String mFinishText;
    private String mTickFormat;

    public CountDownHelper(TextView view, String finishText, String tickFormat) {
        super(60 * 1000, 1000);
        mView = view;
        mFinishText = finishText;
        mTickFormat = tickFormat;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        mView.setText(String.format(mTickFormat, (int) (millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        mView.setEnabled(true);
        mView.setText(mFinishText);
    }
}
