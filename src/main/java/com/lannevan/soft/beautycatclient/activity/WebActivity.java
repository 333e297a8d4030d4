package com.lannevan.soft.beautycatclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.BaseActivity;
import com.lannevan.soft.beautycatclient.ConstantValues.WebTypeValues;
import com.lannevan.soft.beautycatclient.MyApplication;
import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.home.AppointmentActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectBarberActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderConfirmActivity;
import com.lannevan.soft.beautycatclient.utlis.web.BarberInfoWebJsFunction;
import com.lannevan.soft.beautycatclient.utlis.web.HairDresserWebJsFunction;
import com.lannevan.soft.beautycatclient.utlis.web.WebJsFunction;

/**
 * Shows a web page. V1 starts it with a relative "url" of a barber or shop page (extras type 0
 * barber / 1 shop, shop_name, shop_id, shop_address), loaded from the backend; its booking
 * button goes on with the booking context the url carries. V2 starts it with a full "url" and a
 * title "name". The page can call window.android.back(), alert(msg) and, on a barber page,
 * yyshop(shopid).
 */
public class WebActivity extends BaseActivity {
    /** The page open now; PayActivity closes it once an order is paid. */
    public static WebActivity webActivity;

    private String url;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webActivity = this;
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        type = intent.getIntExtra("type", -1);
        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title_tv);
        TextView address = (TextView) findViewById(R.id.web_address);
        TextView button = (TextView) findViewById(R.id.web_btn);
        WebView webView = (WebView) findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (type == WebTypeValues.理发师.getValue()) {
            title.setText(R.string.web_barber);
            webView.addJavascriptInterface(new BarberInfoWebJsFunction(this), "android");
        } else if (type == WebTypeValues.爱美屋.getValue()) {
            title.setText(intent.getStringExtra("shop_name"));
            webView.addJavascriptInterface(new HairDresserWebJsFunction(this), "android");
        } else {
            title.setText(intent.getStringExtra("name"));
            webView.addJavascriptInterface(new WebJsFunction(this), "android");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("shop_address"))) {
            address.setText(intent.getStringExtra("shop_address"));
            address.setVisibility(View.VISIBLE);
        }
        // V1 pages are relative to the backend; the page's own button is hidden (isshowbtn=0) and
        // this one carries its text (showbtnstr).
        if (url.startsWith("/")) {
            url = MyApplication.host + url;
            String text = Uri.parse(url).getQueryParameter("showbtnstr");
            if (type >= 0 && text != null) {
                button.setText(text);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        book();
                    }
                });
            }
        }
        webView.loadUrl(url);
    }

    /**
     * A url with type=1 already carries the booking (day, service, address, barber, shop): it goes
     * on to a barber of the shop, or from a barber to the order confirmation. Otherwise the
     * booking starts at this barber or shop.
     */
    private void book() {
        if (!isLogin()) {
            return;
        }
        Uri uri = Uri.parse(url);
        boolean shop = type == WebTypeValues.爱美屋.getValue();
        Intent intent;
        if ("1".equals(uri.getQueryParameter("type"))) {
            // A shop page goes on to a barber of this shop (SelectBarberActivity reads the shop as
            // "hid"), a barber page to the order confirmation.
            intent = new Intent(this, shop ? SelectBarberActivity.class : OrderConfirmActivity.class);
            for (String key : new String[]{"myday", "service", "address", "uinfo", "sinfo", "fwfs"}) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
            intent.putExtra("type", 1);
            intent.putExtra("hid", getIntent().getStringExtra("shop_id"));
            intent.putExtra("shopid", shop ? getIntent().getStringExtra("shop_id") : uri.getQueryParameter("shopid"));
        } else {
            intent = new Intent(this, AppointmentActivity.class);
            if (shop) {
                // In-store booking at this shop: every service, then a barber of the shop.
                intent.putExtra("id", getIntent().getStringExtra("shop_id"));
                intent.putExtra("stype", 1);
                intent.putExtra("type", "1");
                intent.putExtra("sinfo", uri.getQueryParameter("sinfo"));
            } else {
                // This barber's services.
                intent.putExtra("id", uri.getQueryParameter("id"));
                intent.putExtra("uinfo", uri.getQueryParameter("uinfo"));
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webActivity == this) {
            webActivity = null;
        }
    }
}
