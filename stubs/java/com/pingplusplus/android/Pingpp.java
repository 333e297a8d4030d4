// Stand-in for the Ping++ payment SDK (not on Maven Central; a payment needs a payment app and
// Ping++'s servers). createPayment opens PaymentActivity, which answers the calling Activity's
// onActivityResult (request REQUEST_CODE_PAYMENT) with the extras pay_result, error_msg and
// extra_msg. It answers unpaid: pay_result "cancel". Only test code may set testPaid, to make it
// answer "success".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x10;

    /** Test code only: true makes the next answers "success". */
    public static boolean testPaid;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
