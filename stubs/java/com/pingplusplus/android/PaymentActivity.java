// Stand-in for the Ping++ payment screen (Ping++ is not on Maven Central). It takes the charge,
// pays nothing and finishes at once with pay_result "cancel" (or "success" when test code set
// Pingpp.testPaid).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "charge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (Pingpp.testPaid) {
            result.putExtra("pay_result", "success");
            result.putExtra("error_msg", "");
            result.putExtra("extra_msg", "");
        } else {
            result.putExtra("pay_result", "cancel");
            result.putExtra("error_msg", "user_cancelled");
            result.putExtra("extra_msg", "no payment channel in this build");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
