package com.lannevan.soft.beautycatclient.utlis;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs an Alipay app-payment order with the key from the backend's pay config and hands it to
 * the Alipay SDK on a worker thread; the result comes back on the main thread.
 */
public class AliPayUtils {

    public interface AliPayResult {
        void success();

        void onError();
    }

    /**
     * @param subject     the order's title (the order number)
     * @param outTradeNo  the order number
     * @param startTime   the backend's time of the request, used as the order timestamp
     */
    public AliPayUtils(final Activity activity, String appid, String privateKey, String price, String subject,
                       final String outTradeNo, String notifyUrl, Object startTime, final AliPayResult result) {
        final String orderInfo;
        try {
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", appid);
            params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                    + "\"total_amount\":\"" + price + "\",\"subject\":\"" + subject + "\",\"body\":\"" + subject
                    + "\",\"out_trade_no\":\"" + outTradeNo + "\"}");
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("notify_url", notifyUrl);
            params.put("sign_type", "RSA2");
            params.put("timestamp", String.valueOf(startTime));
            params.put("version", "1.0");
            orderInfo = encode(params) + "&sign=" + URLEncoder.encode(sign(params, privateKey), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result.onError();
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> payResult = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("AliPayUtils", "pay " + outTradeNo + ": " + payResult);
                        if (payResult != null && "9000".equals(payResult.get("resultStatus"))) {
                            result.success();
                        } else {
                            result.onError();
                        }
                    }
                });
            }
        }).start();
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /** SHA256withRSA over the sorted raw "key=value&..." string; the key is Base64 PKCS#8. */
    private static String sign(Map<String, String> params, String privateKey) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        Signature signature = Signature.getInstance("SHA256WithRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        signature.update(sb.toString().getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
