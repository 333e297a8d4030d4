package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;

/**
 * Countdown on a resend-code TextView. The view is unclickable while ticking and becomes clickable
 * again in onFinish.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private Context mContext;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Context Context,TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = Context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        //设置倒计时的颜色格式
        mTextView.setText(millisUntilFinished / 1000+"秒后可重新发送");
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textloginhint));
        //获取textview的值转成Spannable来设置不同颜色的format
        SpannableString spannableString=new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span =new ForegroundColorSpan(Color.RED);
        // Colors the first two characters red. At 10 to 99 seconds that is the whole number; at 5
        // seconds it covers "5" and the next character.
        spannableString.setSpan(span,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        // Restores the idle text and color once the countdown ends.
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.BottomNavigationBar));
    }
}
