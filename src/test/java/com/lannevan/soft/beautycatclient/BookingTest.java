/*
 * Robolectric tests of booking, payment, order codes and order handling, each started from the
 * screen that launches the flow. A test opens an activity with TestBackend.open, follows each
 * launched screen with next or started, and checks the UI together with rows in
 * TestBackend.store(). Orders are made through the app's own OrderBill and CommBill calls, with
 * the test waiting for their callbacks, so rows carry server-made codes. Other helpers build the
 * intents that real callers pass, or insert coupons straight into the store. Native graphics mode
 * gives real bitmaps, so QR codes can be written and read with ZXing.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.next;
import static com.lannevan.soft.beautycatclient.TestBackend.open;
import static com.lannevan.soft.beautycatclient.TestBackend.started;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.AppointmentActivity;
import com.lannevan.soft.beautycatclient.activity.home.AvailableCouponsActivity;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectBarberActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectHairDresserActivity;
import com.lannevan.soft.beautycatclient.activity.my.CancelOrderSuccessActivity;
import com.lannevan.soft.beautycatclient.activity.my.CodeActivity;
import com.lannevan.soft.beautycatclient.activity.my.ComplaintsActivity;
import com.lannevan.soft.beautycatclient.activity.my.EvaluationActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyAddressActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderConfirmActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderDetailActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderListActrivity;
import com.lannevan.soft.beautycatclient.activity.my.ShareEvaluationActivity;
import com.lannevan.soft.beautycatclient.beans.Coupon;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.AcctionEx;
import com.lannevan.soft.beautycatclient.bill.CommBill;
import com.lannevan.soft.beautycatclient.bill.OrderBill;
import com.lannevan.soft.beautycatclient.utlis.MyDao;
import com.lannevan.soft.beautycatclient.view.DiscountDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * V1 booking, payment, codes and orders against the in-process server, each job from the
 * screen its callers open, logged in as user 1 (13800000001).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // real pixels for the QR codes
public class BookingTest {

    /**
     * Runs once per class, so all tests share the backend and its rows. That is why each order
     * gets its own day and hour and lookups go by code.
     */
    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @Before
    public void login() {
        // Granted before every test, so the screens' permission checks find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Every test runs as user 1, logged in with phone and password.
        TestBackend.logIn("13800000001", "123456");
    }

    /** Tab 1 books in a shop: service and slot, shop, barber, confirm; the slot is then taken. */
    @Test
    public void bookInShopFromTab1TakesTheSlot() {
        MainActivity main = open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        // Selecting tab 1 launches the booking screen, which next builds from the started intent.
        AppointmentActivity booking = next(main, AppointmentActivity.class);
        book(booking, 2);  // 11:00

        // Confirming the slot opens the shop list; the first shop's page and its book button lead
        // on to the barber list.
        SelectHairDresserActivity shops = next(booking, SelectHairDresserActivity.class);
        AdapterView<?> shopList = shops.findViewById(R.id.dresser_lv);
        TestBackend.await(() -> shopList.getCount() > 0);
        click(shopList, 0);
        WebActivity shopPage = next(shops, WebActivity.class);
        TestBackend.click(shopPage.findViewById(R.id.web_btn));

        // firstBarber picks the first barber from the shop page and returns the confirmation
        // screen.
        OrderConfirmActivity confirm = firstBarber(shopPage);
        TextView pay = confirm.findViewById(R.id.tv_fk);
        // The price in tv_fk must be filled before btn_ok is clicked.
        TestBackend.await(() -> pay.getText().length() > 0);
        TestBackend.click(confirm.findViewById(R.id.btn_ok));
        // The pay screen starts after the create-order request answers, so its intent is awaited
        // rather than read at once.
        Intent toPay = await(confirm);
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        JsonObject order = TestBackend.store().find("orders", "code", toPay.getStringExtra("orderno"));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, order.get("ordertype").getAsInt());
        // Status 0 is unpaid and ordertype 1 is in-shop, and the service date ends with the chosen
        // 11:00 slot.
        assertTrue(order.get("servicedate").getAsString().endsWith(" 11:00:00"));

        // Booking this barber again (as his page does): tomorrow's 11:00 is taken.
        Intent again = new Intent().putExtra("id", order.get("artificerid").getAsString());
        // The barber id extra makes the booking screen show that barber's taken slots.
        AppointmentActivity rebook = open(AppointmentActivity.class, again);
        GridView taken = rebook.findViewById(R.id.gv_mydate);
        TestBackend.await(() -> taken.getCount() > 0);
        ((TabLayout) rebook.findViewById(R.id.daily_tab)).getTabAt(1).select();
        // Tab 1 is tomorrow; slot 2 (11:00) now reads 已预约, while slot 3 still shows its hour.
        TestBackend.await(() -> "已预约".equals(slotText(taken, 2)));
        assertEquals("12:00", slotText(taken, 3));
    }

    /** A home visit picks one of my addresses, which goes on with the booking. */
    @Test
    public void bookHomeVisitAtMyAddress() {
        // MainActivity's 上门 choice.
        Intent home = new Intent().putExtra("stype", 0).putExtra("type", "0").putExtra("ztype", 1);
        // stype 0, type "0" and ztype 1 are the extras for a home visit.
        AppointmentActivity booking = open(AppointmentActivity.class, home);
        // ll_address opens the address picker for a result, and started returns that intent.
        TestBackend.click(booking.findViewById(R.id.ll_address));
        Intent pick = started(booking);
        MyAddressActivity addresses = open(MyAddressActivity.class, pick);
        ListView list = addresses.findViewById(R.id.address_lv);
        TestBackend.await(() -> list.getCount() > 0);
        // Picking an address finishes the picker, whose result is then delivered to the booking
        // screen.
        click(list, 0);
        assertTrue(addresses.isFinishing());
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("北京市东城区东单北大街 10 号", text(booking, R.id.btn_czaddress));

        // On to a barber who visits homes, whose page hands the address on to the confirmation.
        book(booking, 4);  // 13:00
        // For a home visit the barber list opens straight from the booking screen, with no shop
        // step.
        OrderConfirmActivity confirm = firstBarber(booking);
        assertEquals("上门服务", text(confirm, R.id.tv_fwfs));
        // The confirmation shows 上门服务 and the same address, passed on through the barber page.
        assertEquals("北京市东城区东单北大街 10 号", text(confirm, R.id.tv_address));
    }

    /** A home visit in range, with the 8折 coupon picked, is ordered at its price. */
    @Test
    public void confirmHomeVisitWithCoupon() {
        // Coupon kind 2 is the 8折 one: 88 × 0.8 = 70.4.
        JsonObject coupon = giveCoupon(2);
        // fwfs "0" is a home visit, here to address 1 at 14:00 tomorrow.
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, confirmation("0", address(1), 14));
        TestBackend.await(() -> text(confirm, R.id.tv_fk).length() > 0);
        // The full price comes first, 88.00, then 70.40 once the coupon is picked.
        assertEquals("88.00", text(confirm, R.id.tv_fk));
        pickCoupon(confirm, coupon.get("id").getAsString());
        assertEquals("70.40", text(confirm, R.id.tv_fk));
        TestBackend.click(confirm.findViewById(R.id.btn_ok));
        Intent toPay = await(confirm);
        // The discounted price goes to the pay screen and onto the order; the coupon row, kept by
        // reference, is then marked used.
        assertEquals("70.40", toPay.getStringExtra("price"));
        JsonObject order = TestBackend.store().find("orders", "code", toPay.getStringExtra("orderno"));
        assertEquals(70.4, order.get("actualpay").getAsDouble(), 0.001);
        assertEquals(0, order.get("ordertype").getAsInt());
        assertEquals("北京市东城区东单北大街 10 号", order.get("address").getAsString());
        assertEquals(1, coupon.get("used").getAsInt());
    }

    /** An address beyond the barber's range is refused and nothing is ordered. */
    @Test
    public void homeVisitOutOfRangeIsRefused() {
        // deepCopy leaves address 1 untouched; the copy is moved to Shanghai coordinates before
        // insertion.
        JsonObject far = address(1).deepCopy();
        far.addProperty("cityname", "上海市");
        far.addProperty("latitude", "31.23");
        far.addProperty("longitude", "121.47");
        TestBackend.store().insert("addresses", far);
        // The order count before the attempt, to show the refusal adds none.
        int orders = TestBackend.store().table("orders").size();
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, confirmation("0", far, 15));
        TestBackend.await(() -> text(confirm, R.id.tv_fk).length() > 0);
        TestBackend.click(confirm.findViewById(R.id.btn_ok));
        // The refusal toast arrives asynchronously; once it shows, no screen has been started and
        // no order added.
        TestBackend.await(() -> "超出服务范围！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(orders, TestBackend.store().table("orders").size());
    }

    /** A coupon below its minimum is refused; one for this service makes it cost 1. */
    @Test
    public void pickCouponChecksItsRules() {
        // Kind 1 needs a minimum of 100, above the 88 price; kind 3 brings this service down to 1.
        JsonObject minimum = giveCoupon(1);
        JsonObject trial = giveCoupon(3);
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, confirmation("1", null, 16));
        TestBackend.await(() -> text(confirm, R.id.tv_fk).length() > 0);
        TestBackend.click(confirm.findViewById(R.id.ll_coupon));
        Intent pick = started(confirm);
        // The picker gets 88.0, the price the coupons are checked against.
        assertEquals(88.0, pick.getDoubleExtra("dtl_ffprice", 0), 0.001);
        AvailableCouponsActivity coupons = open(AvailableCouponsActivity.class, pick);
        ListView list = coupons.findViewById(R.id.availablecoupons_lv);
        TestBackend.await(() -> list.getCount() > 0);
        // Rows are found by coupon id, not by position, since earlier tests may have given user 1
        // more coupons.
        click(list, position(list, minimum.get("id").getAsString()));
        // The coupon below its minimum is refused with a toast, and the picker stays open.
        assertEquals("需满100.0可用", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
        click(list, position(list, trial.get("id").getAsString()));
        // The valid coupon finishes the picker, and its result sets the total to 1.00.
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("1.00", text(confirm, R.id.tv_fk));
    }

    /** Paying from the card moves the balance; the order awaits service and its code shows. */
    @Test
    public void payFromCardBalance() {
        // An unpaid in-store order tomorrow at 17:00; only its code comes back.
        String code = order(1, 17);
        // The live card row, matched on id as the string "1".
        JsonObject card = TestBackend.store().find("userCards", "id", "1");
        double balance = card.get("balance").getAsDouble();
        PayActivity pay = open(PayActivity.class, payment(code, "0"));
        // With no method clicked, the default payment draws on user 1's card.
        TestBackend.click(pay.findViewById(R.id.pay_pay));
        // CodeActivity starts after the server answers; the balance drops by 88 and the status
        // becomes 1.
        Intent codes = await(pay);
        assertEquals(CodeActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals(balance - 88, card.get("balance").getAsDouble(), 0.001);
        assertEquals(1, TestBackend.store().find("orders", "code", code).get("status").getAsInt());
        assertTrue(pay.isFinishing());
    }

    /** WeChat gets the server's pay request, but without WeChat the order stays unpaid. */
    @Test
    public void payByWeChatStaysUnpaid() {
        String code = order(1, 18);
        PayActivity pay = open(PayActivity.class, payment(code, "0"));
        TestBackend.click(pay.findViewById(R.id.pay_wx));
        TestBackend.click(pay.findViewById(R.id.pay_pay));
        TestBackend.await(pay::isFinishing);
        JsonObject order = TestBackend.store().find("orders", "code", code);
        // The server stored a prepayid for the WeChat request, yet the order stays at status 0.
        assertTrue(order.has("prepayid"));
        assertEquals(0, order.get("status").getAsInt());
    }

    /** Alipay gets the server's config, but without Alipay the order stays unpaid. */
    @Test
    public void payByAlipayStaysUnpaid() {
        String code = order(1, 19);
        PayActivity pay = open(PayActivity.class, payment(code, "0"));
        TestBackend.click(pay.findViewById(R.id.pay_zfb));
        TestBackend.click(pay.findViewById(R.id.pay_pay));
        // The Alipay outcome is seen only through the AliPayUtils log, and the first entry must
        // not contain resultStatus=9000.
        TestBackend.await(() -> !ShadowLog.getLogsForTag("AliPayUtils").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("AliPayUtils").get(0).msg.contains("resultStatus=9000"));
        // The screen stays open and the order unpaid.
        assertFalse(pay.isFinishing());
        assertEquals(0, TestBackend.store().find("orders", "code", code).get("status").getAsInt());
    }

    /** My codes page shows the paid order with a QR code; the barber scanning it finishes the service. */
    @Test
    public void myCodesShowTheOrderQrCode() throws Exception {
        // Marked paid directly in the store, with no payment flow.
        JsonObject order = TestBackend.store().find("orders", "code", order(1, 20));
        order.addProperty("status", 1);  // paid
        ViewPager pager = openCodes().findViewById(R.id.code_vp);
        String url = null;
        // Pages are built one by one with instantiateItem, and their QR images are decoded until
        // one holds this order's id.
        for (int i = 0; i < pager.getAdapter().getCount() && url == null; i++) {
            View page = (View) pager.getAdapter().instantiateItem(pager, i);
            String text = decode(((BitmapDrawable) ((ImageView) page.findViewById(R.id.code_img)).getDrawable()).getBitmap());
            // The trailing & keeps ids apart: searching for orderid=2& does not match orderid=21&.
            if (text.contains("orderid=" + order.get("id").getAsString() + "&")) {
                url = text;
                assertEquals("Tony", ((TextView) page.findViewById(R.id.code_name)).getText().toString());
            }
        }
        assertNotNull(url);
        // The code is a finish-order URL on the app's host for user 1.
        assertTrue(url.startsWith(MyApplication.host + "/app/api/finishorder?userid=1&"));
        // Opening the URL plays the barber's scan, after which the row reads status 2.
        new URL(url).openStream().close();  // the barber scans it
        assertEquals(2, order.get("status").getAsInt());
    }

    /** Each code page navigates to its own order's shop, and only once that shop has loaded. */
    @Test
    public void eachCodePageNavigatesToItsOwnShop() {
        // Two paid orders with different barbers and shops, three days ahead: barber 1 at shop 1,
        // and barber 3 at shop 2 with service 5.
        TestBackend.store().find("orders", "code", order("1", "1", "1", 3, 10)).addProperty("status", 1);
        TestBackend.store().find("orders", "code", order("3", "2", "5", 3, 11)).addProperty("status", 1);
        CodeActivity codes = openCodes();
        ViewPager pager = codes.findViewById(R.id.code_vp);
        Map<String, View> pages = new HashMap<>();
        // The test holds the store's lock and relies on the backend being unable to answer the
        // shop request meanwhile, so this navigation click must open no dialog.
        synchronized (TestBackend.store()) {
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                View page = (View) pager.getAdapter().instantiateItem(pager, i);
                // putIfAbsent keeps the first page for each barber name, since earlier tests may
                // have left more paid orders.
                pages.putIfAbsent(((TextView) page.findViewById(R.id.code_name)).getText().toString(), page);
            }
            Dialog before = ShadowDialog.getLatestDialog();
            TestBackend.click(pages.get("Tony").findViewById(R.id.iv_navigation));
            assertSame(before, ShadowDialog.getLatestDialog());
        }
        for (String[] barberShop : new String[][]{{"Tony", "星光美发"}, {"Lily", "剪艺工坊"}}) {
            Dialog before = ShadowDialog.getLatestDialog();
            // The click is repeated until a new dialog shows, because it only works once that
            // page's shop has loaded.
            TestBackend.await(() -> {
                TestBackend.click(pages.get(barberShop[0]).findViewById(R.id.iv_navigation));
                return ShadowDialog.getLatestDialog() != before;
            });
            // pop_gaode starts an intent whose dname query parameter must be this order's shop
            // name.
            TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_gaode));
            assertEquals(barberShop[1], shadowOf(codes).getNextStartedActivity().getData().getQueryParameter("dname"));
        }
    }

    /**
     * Opens the codes page the way a user does, from the my tab, and waits for its pager adapter.
     */
    private static CodeActivity openCodes() {
        MainActivity main = open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        // Runs pending main-looper work so the my tab's views exist before my_mycode is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.click(main.findViewById(R.id.my_mycode));
        // The codes screen starts asynchronously, hence await.
        CodeActivity codes = open(CodeActivity.class, await(main));
        ViewPager pager = codes.findViewById(R.id.code_vp);
        TestBackend.await(() -> pager.getAdapter() != null);
        return codes;
    }

    /** The scan on my page reads the barber's QR image and opens the scanned order. */
    @Test
    public void scanBarbersOrderCode() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // scan_code starts the capture screen for a result, and its intent is kept for
        // receiveResult.
        TestBackend.click(main.findViewById(R.id.scan_code));
        Intent scan = started(main);
        File image = File.createTempFile("qrcode", ".png");
        // A 300 by 300 QR code is copied pixel by pixel, black where the matrix is set, then saved
        // as a PNG.
        BitMatrix matrix = new QRCodeWriter().encode("aid=1serid=1uid=1", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path extra hands the capture screen that image in place of the camera.
        CaptureActivity capture = open(CaptureActivity.class, new Intent(scan).putExtra("path", image.getPath()));
        // The capture screen's own result code and intent go back to MainActivity.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent order = started(main);
        // The decoded text yields the address, service and user ids, all "1", which reach
        // OrderActivity.
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra(OrderActivity.ADDRESS_ID));
        assertEquals("1", order.getStringExtra(OrderActivity.SERVICE_ID));
        assertEquals("1", order.getStringExtra(OrderActivity.USER_ID));
    }

    /** The scanned order (shop 1, Tony's 洗剪吹) with the 8折 coupon is submitted and goes to payment. */
    @Test
    public void submitScannedOrderWithCoupon() {
        JsonObject coupon = giveCoupon(2);
        // The three ids the scan passes on.
        Intent scanned = new Intent().putExtra(OrderActivity.ADDRESS_ID, "1").putExtra(OrderActivity.SERVICE_ID, "1")
                .putExtra(OrderActivity.USER_ID, "1");
        OrderActivity review = open(OrderActivity.class, scanned);
        // The review screen loads the service and barber, and the wait ends when the service text
        // fills.
        TestBackend.await(() -> text(review, R.id.tv_fwnr).length() > 0);
        assertEquals("洗剪吹", text(review, R.id.tv_fwnr));
        assertEquals("Tony", text(review, R.id.tv_uname));
        pickCoupon(review, coupon.get("id").getAsString());
        // 88 × 0.8 = 70.40 with the 8折 coupon.
        assertEquals("70.40", text(review, R.id.tv_fk));
        TestBackend.click(review.findViewById(R.id.btn_ok));
        Intent pay = await(review);
        // Scanned orders pay on PayNewActivity; the row, found by its ORDER_NUM code, is marked
        // scanned.
        assertEquals(PayNewActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = TestBackend.store().find("orders", "code", pay.getStringExtra(PayNewActivity.ORDER_NUM));
        assertEquals(1, order.get("scavengingstate").getAsInt());
        assertEquals(70.4, order.get("actualpay").getAsDouble(), 0.001);
        assertEquals(1, coupon.get("used").getAsInt());
    }

    /** A scanned order paid by card shows success and, of my coupons, just the one not shown before. */
    @Test
    public void payResultShowsCouponsGained() {
        // Records every coupon user 1 already holds as shown, so the dialog can list only the one
        // added next.
        for (JsonElement owned : TestBackend.store().table("userCoupons")) {
            MyDao.getInstance().addPersonData(owned.getAsJsonObject().get("id").getAsInt());  // already shown
        }
        // The only coupon not yet recorded.
        giveCoupon(1);
        String[] code = new String[1];
        // Makes a scanned order of 88.0 through CommBill, with the text "null" passed for two
        // arguments.
        new CommBill().qrAddOrder(RuntimeEnvironment.getApplication(), "1", "1", "88.0", "null", "洗剪吹", "1", "null",
                new AcctionEx<String, String>() {
                    @Override
                    public void ok(String s) {
                        code[0] = s;
                    }

                    @Override
                    public void err(String s) {
                        // A server error fails the test with its message.
                        throw new AssertionError(s);
                    }
                });
        TestBackend.await(() -> code[0] != null);
        // As OrderActivity opens it after the scanned order is made.
        PayNewActivity pay = open(PayNewActivity.class, new Intent().putExtra(PayNewActivity.ORDER_NUM, code[0])
                .putExtra(PayNewActivity.PRICE, "88.0").putExtra(PayNewActivity.MINUTES, "14")
                .putExtra(PayNewActivity.SECONDS, "59"));
        // The default method is the card, so payment completes and the result screen opens.
        TestBackend.click(pay.findViewById(R.id.pay_pay));
        PayResultActivity result = open(PayResultActivity.class, await(pay));
        assertEquals("支付成功", text(result, R.id.pay_txt));
        assertEquals(1, TestBackend.store().find("orders", "code", code[0]).get("status").getAsInt());
        // The gained-coupon dialog opens asynchronously and must list exactly one coupon.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DiscountDialog);
        RecyclerView gained = ShadowDialog.getLatestDialog().findViewById(R.id.discount_rv);
        assertEquals(1, gained.getAdapter().getItemCount());
    }

    /** The order tabs list my orders; paying one from an order screen refreshes the list by broadcast. */
    @Test
    public void orderTabsRefreshAfterPayment() {
        // An unpaid order two days ahead at 9:00, so the all tab lists it as 待支付.
        String code = order(2, 9);
        OrderListActrivity orders = open(OrderListActrivity.class);
        ViewPager pager = orders.findViewById(R.id.order_vp);
        // Tab 0 is the pager's starting page, so its list view already exists.
        ListView all = orderList(pager, 0);
        TestBackend.await(() -> all.getAdapter() != null && "待支付".equals(status(all, code)));

        // isrefresh "1" is the order-screen caller; after paying, the open list shows 待服务 without
        // being reopened.
        PayActivity pay = open(PayActivity.class, payment(code, "1"));
        TestBackend.click(pay.findViewById(R.id.pay_pay));
        TestBackend.await(() -> "待服务".equals(status(all, code)));

        // The 待服务 tab, loaded before the payment, shows it once pulled down.
        ((TabLayout) orders.findViewById(R.id.order_tab)).getTabAt(1).select();
        // The 待服务 tab's list had loaded before payment; autoRefresh pulls it down again so it
        // shows the order.
        ListView toServe = orderList(pager, 1);
        ((SmartRefreshLayout) ((View) toServe.getParent()).findViewById(R.id.order_refresh)).autoRefresh();
        TestBackend.await(() -> "待服务".equals(status(toServe, code)));
    }

    /** An unpaid order offers payment, is cancelled (and shows so), then deleted. */
    @Test
    public void unpaidOrderPayCancelDelete() {
        // An unpaid order two days ahead at 10:00, opened by its id.
        JsonObject order = TestBackend.store().find("orders", "code", order(2, 10));
        OrderDetailActivity detail = open(OrderDetailActivity.class, detail(order));
        // For an unpaid order the main button reads 立即支付 and starts PayActivity with this code and
        // isrefresh "1".
        TestBackend.await(() -> "立即支付".equals(text(detail, R.id.dtl_zlyd)));
        assertEquals("待支付", text(detail, R.id.dtl_type));
        TestBackend.click(detail.findViewById(R.id.dtl_zlyd));
        Intent pay = started(detail);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("code").getAsString(), pay.getStringExtra("orderno"));
        assertEquals("1", pay.getStringExtra("isrefresh"));

        // dtl_xqdd cancels the order: status 3, the label 已取消, and the main button becomes 删除订单.
        TestBackend.click(detail.findViewById(R.id.dtl_xqdd));
        TestBackend.await(() -> "删除订单".equals(text(detail, R.id.dtl_zlyd)));
        assertEquals("已取消", text(detail, R.id.dtl_type));
        assertEquals(3, order.get("status").getAsInt());

        // The same button now deletes: the screen finishes with RESULT_OK and no row has the id.
        TestBackend.click(detail.findViewById(R.id.dtl_zlyd));
        TestBackend.await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertNull(TestBackend.store().find("orders", "id", order.get("id").getAsString()));
    }

    /** A done order is booked again at its barber; a served one is evaluated. */
    @Test
    public void doneOrderBookAgainAndEvaluate() {
        JsonObject done = TestBackend.store().find("orders", "code", order(2, 11));
        // Status 6 is set directly; the main button then reads 再来一单 and opens barber 1's page.
        done.addProperty("status", 6);
        OrderDetailActivity detail = open(OrderDetailActivity.class, detail(done));
        TestBackend.await(() -> "再来一单".equals(text(detail, R.id.dtl_zlyd)));
        TestBackend.click(detail.findViewById(R.id.dtl_zlyd));
        // The started intent is awaited rather than read at once.
        Intent again = await(detail);
        assertEquals(WebActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getStringExtra("url").startsWith("/app/view/artificerdetail?id=1&"));

        JsonObject served = TestBackend.store().find("orders", "code", order(2, 12));
        // Status 2 (served): the main button reads 立即评价 and opens EvaluationActivity with the
        // order, barber id and barber name.
        served.addProperty("status", 2);
        OrderDetailActivity review = open(OrderDetailActivity.class, detail(served));
        TestBackend.await(() -> "立即评价".equals(text(review, R.id.dtl_zlyd)));
        TestBackend.click(review.findViewById(R.id.dtl_zlyd));
        Intent evaluate = started(review);
        assertEquals(EvaluationActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(served.get("id").getAsString(), evaluate.getStringExtra("orderid"));
        assertEquals("1", evaluate.getStringExtra("barberid"));
        assertEquals("Tony", evaluate.getStringExtra("jsname"));

        // The page's two buttons say what they open.
        assertEquals("分享评价", text(review, R.id.dtl_btn1));
        // btn1 must open ShareEvaluationActivity and btn2 CancelOrderSuccessActivity.
        TestBackend.click(review.findViewById(R.id.dtl_btn1));
        started(review, ShareEvaluationActivity.class);
        assertEquals("取消详情", text(review, R.id.dtl_btn2));
        TestBackend.click(review.findViewById(R.id.dtl_btn2));
        started(review, CancelOrderSuccessActivity.class);
    }

    /** A complaint from an order's page reaches the server with my phone. */
    @Test
    public void complainAboutOrder() {
        JsonObject served = TestBackend.store().find("orders", "code", order(2, 13));
        // Set to served so that the page, once loaded, shows 立即评价, which the wait uses as its
        // signal.
        served.addProperty("status", 2);
        OrderDetailActivity detail = open(OrderDetailActivity.class, detail(served));
        TestBackend.await(() -> "立即评价".equals(text(detail, R.id.dtl_zlyd)));
        // title_right opens the complaint screen.
        TestBackend.click(detail.findViewById(R.id.title_right));
        ComplaintsActivity complaint = next(detail, ComplaintsActivity.class);
        type(complaint, R.id.complaints_content, "理发师迟到了半小时");
        TestBackend.click(complaint.findViewById(R.id.complaints_submit));
        TestBackend.await(complaint::isFinishing);
        // The feedback row carries the text, user 1's id and the phone used to log in.
        JsonObject row = TestBackend.store().find("feedback", "content", "理发师迟到了半小时");
        assertEquals("13800000001", row.get("mobile").getAsString());
        assertEquals(1, row.get("userid").getAsInt());
    }

    /** On the booking screen: tomorrow, the first service (洗剪吹) and the slot, then on. */
    private static void book(AppointmentActivity booking, int slot) {
        // Slot positions run hourly from 9:00 in these tests: 2 is 11:00, 3 is 12:00 and 4 is
        // 13:00.
        GridView services = booking.findViewById(R.id.gv_allServiceGrid);
        GridView slots = booking.findViewById(R.id.gv_mydate);
        // Both grids fill from requests, so the clicks wait until each has cells.
        TestBackend.await(() -> services.getCount() > 0 && slots.getCount() > 0);
        ((TabLayout) booking.findViewById(R.id.daily_tab)).getTabAt(1).select();
        // Tab 1, tomorrow, is chosen first, then the first service and the slot, and btn_ok moves
        // on.
        click(services, 0);
        click(slots, slot);
        TestBackend.click(booking.findViewById(R.id.btn_ok));
    }

    /** From the screen that opened the barber list: the first barber, his page's book button, the confirmation. */
    private static OrderConfirmActivity firstBarber(Activity from) {
        // The barber list started by from, its first barber, that barber's page and its book
        // button lead to the confirmation.
        SelectBarberActivity barbers = next(from, SelectBarberActivity.class);
        AdapterView<?> barberList = barbers.findViewById(R.id.barber_lv);
        TestBackend.await(() -> barberList.getCount() > 0);
        click(barberList, 0);
        WebActivity barberPage = next(barbers, WebActivity.class);
        TestBackend.click(barberPage.findViewById(R.id.web_btn));
        return next(barberPage, OrderConfirmActivity.class);
    }

    private static String slotText(GridView slots, int position) {
        // A fresh cell from the adapter, with no convertView, reads any position whether on screen
        // or not.
        View cell = slots.getAdapter().getView(position, null, slots);
        return ((TextView) cell.findViewById(R.id.txt_view)).getText().toString();
    }

    /** Waits for the network callback that starts the next screen. */
    private static Intent await(Activity activity) {
        // A one-element array so the lambda can keep the intent it finds.
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void click(AdapterView<?> list, int position) {
        // Builds a row with the adapter. Lists with an item listener get performItemClick with
        // that row, position and id; lists without one are clicked through the row's own listener.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View row = adapter.getView(position, null, list);
        if (list.getOnItemClickListener() != null) {
            list.performItemClick(row, position, adapter.getItemId(position));
        } else {
            row.performClick();
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads the ARGB pixels into an array, makes a luminance source, binarizes it and decodes;
        // an image with no readable code throws.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private static ListView orderList(ViewPager pager, int tab) {
        // The fragment that getItem returns must already have a view, so callers use tab 0 or
        // select the tab first.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.order_lv);
    }

    /** The status an order list shows for the order with the code; null when not listed. */
    private static String status(ListView list, String code) {
        // Builds each row and compares its order-number text with the code, returning that row's
        // status text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (code.equals(((TextView) row.findViewById(R.id.adp_order_yyddh)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.adp_order_status)).getText().toString();
            }
        }
        return null;
    }

    /** How the order lists and the codes page open an order. */
    private static Intent detail(JsonObject order) {
        // Only the order id; the detail screen loads the rest itself.
        return new Intent().putExtra("orderid", order.get("id").getAsString());
    }

    private static JsonObject address(int id) {
        return TestBackend.store().byId("addresses", id);
    }

    /** Gives user 1 one more coupon of the kind (coupons row); returns the user's coupon row. */
    private static JsonObject giveCoupon(int couponid) {
        // An unused userCoupons row for user 1 of that kind; the returned object shows later
        // changes to used.
        JsonObject owned = new JsonObject();
        owned.addProperty("userid", 1);
        owned.addProperty("couponid", couponid);
        owned.addProperty("used", 0);
        return TestBackend.store().insert("userCoupons", owned);
    }

    private static String tomorrow() {
        // ISO date of the next day in the JVM's zone, the form the booking screens use.
        return LocalDate.now().plusDays(1).toString();
    }

    /** What Tony's page hands to the order confirmation: 洗剪吹 tomorrow at the hour. */
    private static Intent confirmation(String fwfs, JsonObject address, int hour) {
        // Builds the JSON extras by hand. myday pairs tomorrow with the hour, so 14 gives "14:00",
        // and address is the row's JSON or empty for in-shop.
        return new Intent()
                .putExtra("myday", "{\"date\":\"" + tomorrow() + "\",\"day\":\"" + hour + ":00\"}")
                .putExtra("service", "{\"id\":\"1\",\"serviceid\":\"1\",\"title\":\"洗剪吹\"}")
                .putExtra("uinfo", "{\"id\":\"1\",\"name\":\"Tony\",\"honor\":\"首席设计师\"}")
                .putExtra("sinfo", "{\"shopid\":\"1\",\"shopname\":\"星光美发\",\"provincename\":\"北京市\",\"cityname\":\"北京市\"}")
                .putExtra("address", address == null ? "" : address.toString())
                .putExtra("fwfs", fwfs)
                .putExtra("shopid", "1");
    }

    private static void pickCoupon(Activity confirm, String id) {
        // Opens the picker, clicks the coupon with that id and delivers its result back as
        // RESULT_OK.
        TestBackend.click(confirm.findViewById(R.id.ll_coupon));
        Intent pick = started(confirm);
        AvailableCouponsActivity coupons = open(AvailableCouponsActivity.class, pick);
        ListView list = coupons.findViewById(R.id.availablecoupons_lv);
        TestBackend.await(() -> list.getCount() > 0);
        click(list, position(list, id));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    }

    private static int position(ListView list, String couponid) {
        // Compares each listed Coupon's id with the row id; a coupon that is not listed fails with
        // AssertionError.
        for (int i = 0; i < list.getCount(); i++) {
            if (couponid.equals(((Coupon) list.getAdapter().getItem(i)).getId())) {
                return i;
            }
        }
        throw new AssertionError("coupon " + couponid + " not listed");
    }

    /** An unpaid in-store order of Tony's 洗剪吹 (88) in so many days at the hour, made as the app makes it. */
    private static String order(int days, int hour) {
        // Barber 1, shop 1 and service 1.
        return order("1", "1", "1", days, hour);
    }

    /** Books the barber jsid's offer sid at shopid for days from now at hour; returns the order code. */
    private static String order(String jsid, String shopid, String sid, int days, int hour) {
        String[] code = new String[1];
        // The service date is the date, a space and the hour with no leading zero, so hour 9 gives
        // "<date> 9:00"; the price is "88" and the type "1".
        new OrderBill().orderadd(RuntimeEnvironment.getApplication(), jsid, shopid, "88", "", "1", sid, "洗剪吹",
                LocalDate.now().plusDays(days) + " " + hour + ":00", "", "", new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        code[0] = s;
                    }

                    @Override
                    public void err(String s) {
                        throw new AssertionError(s);
                    }
                });
        // Waits for the callback to deliver the code.
        TestBackend.await(() -> code[0] != null);
        return code[0];
    }

    /** The extras the order confirmation (isrefresh 0) or an order screen (1) pass to PayActivity. */
    private static Intent payment(String code, String isrefresh) {
        // The price is fixed at 88.00 to match order(days, hour), and isrefresh tells which kind
        // of caller is paying.
        return new Intent().putExtra("orderno", code).putExtra("price", "88.00").putExtra("minutes", "14")
                .putExtra("Seconds", "60").putExtra("isrefresh", isrefresh);
    }
}
