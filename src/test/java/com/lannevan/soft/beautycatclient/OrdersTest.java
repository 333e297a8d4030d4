/*
 * Robolectric tests for V2 booking, payment and "my orders", run against the backend started once
 * for the class, with user 1 signed in before each test. Most tests write a booking row straight
 * into the server's store under its lock, drive the screens, and then read the same live row back
 * to check its status. A payment's outcome is set in two places, and the order of those steps
 * matters. The Ping++ result comes from Pingpp.testPaid, which is reset after every test. The
 * server learns of a payment only through V2Orders.paid or V2Hospital.paid, which runs before the
 * client asks.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.open;
import static com.lannevan.soft.beautycatclient.TestBackend.started;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannevan.soft.beautycatclient.activity.main.AddBeizhuActivity;
import com.lannevan.soft.beautycatclient.activity.main.DailyFragment;
import com.lannevan.soft.beautycatclient.activity.main.MakeOrderActivity;
import com.lannevan.soft.beautycatclient.activity.main.PayActivity;
import com.lannevan.soft.beautycatclient.activity.main.ShopDetailActivity;
import com.lannevan.soft.beautycatclient.activity.money.BankListActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderCancleActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderDetailActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderDetailYimeiActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderListActivity;
import com.lannevan.soft.beautycatclient.activity.person.OrderPingjiaActivity;
import com.lannevan.soft.beautycatclient.bean.BankListBean;
import com.lannevan.soft.beautycatclient.bean.MyDate;
import com.lannevan.soft.beautycatclient.bean.OrderListBean;
import com.lannevan.soft.beautycatclient.bean.TimeListBean;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.HorizontalListView;
import com.lannevan.soft.beautycatclient.widget.StarBar;
import com.lannevan.soft.beautycatclient.wxapi.WXPayEntryActivity;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.V2Hospital;
import server.V2Orders;

/** V2 ordering and payment, and my orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The backend is started once and shared by every test in the class, so rows added by one test
     * stay in the store for the next.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** User 1 signed in the way V2 keeps a login (UserManager), with a token the server made. */
    @Before
    public void login() {
        // Each test signs in again as user 1 from the store, so the orders inserted below belong
        // to the signed-in user.
        TestBackend.logInV2(TestBackend.store().byId("users", 1));
    }

    @After
    public void unpaid() {
        // Clears the Ping++ result so that a paid outcome from one test cannot carry over into the
        // next one.
        Pingpp.testPaid = false;
    }

    /** A new order of user 1 with Kevin (2), 烫发 198, in the status, made just now. */
    private static JsonObject order(int status) {
        // The row is inserted under the store's lock, which is the same lock the tests hold
        // whenever they read or change rows the server also touches. Going by the assertions,
        // status 0 shows as 待付款, 1 as 待服务, 2 as 待评价, 3 as 已取消 and 4 as 退单中. The yldate is five
        // days ahead and createtime is now, which starts the pay screen's countdown from its full
        // length.
        Store store = TestBackend.store();
        synchronized (store) {
            return store.insert("bookings", JsonParser.parseString("{userid: 1, barberid: 2, shopid: 1, workid: -1,"
                    + " serverid: '3,', servername: '烫发,', remark: '', yldate: '" + LocalDate.now().plusDays(5)
                    + "', yltime: '11:00', price: 198, status: " + status + ", cancelreason: 0, createtime: "
                    + System.currentTimeMillis() + "}").getAsJsonObject());
        }
    }

    /**
     * The row is the server's live object, so its status is read under the store's lock while the
     * server may be writing to it.
     */
    private static int status(JsonObject row) {
        synchronized (TestBackend.store()) {
            return row.get("status").getAsInt();
        }
    }

    /** The pay screen as the order screen opens it for the order. */
    private static PayActivity pay(JsonObject order) {
        // The extras mirror the inserted row: a price of 198.0, the createtime as "time", from
        // which the pay screen counts its time limit, and the row id.
        return open(PayActivity.class, new Intent().putExtra("price", 198.0)
                .putExtra("time", order.get("createtime").getAsLong()).putExtra("id", order.get("id").getAsInt()));
    }

    /** Waits until the screen's loading dialog is gone, i.e. its request was answered. */
    private static void answered() {
        // This relies on the screen having shown a loading dialog before the call; otherwise
        // getLatestDialog may hold an older dialog.
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Ping++ (its stand-in) answers the payment the screen started; Ping++ reports a paid order to the server first. */
    private static void pingpp(Activity screen, JsonObject order, boolean paid) {
        // The screen starts Ping++ for a result, so the test waits until that request is queued
        // before taking it.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent charge = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), charge.getComponent().getClassName());
        // The outcome is fixed before the Ping++ screen opens, because that screen decides its
        // result code as it starts.
        Pingpp.testPaid = paid;
        if (paid) {
            synchronized (TestBackend.store()) {
                // The server is told of the payment before the client hears of it, so the client's
                // follow-up check finds the order paid.
                V2Orders.paid(TestBackend.store(), order);
            }
        }
        // The Ping++ screen is opened on a copy of the queued intent, and its result code and data
        // are handed back to the paying screen as its activity result.
        PaymentActivity sdk = open(PaymentActivity.class, new Intent(charge));
        shadowOf(screen).receiveResult(charge, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
    }

    /** The order screen as a stylist's project choice opens it: Tony (1), 洗剪吹, 68. */
    private static MakeOrderActivity makeOrder() {
        // The extras are what the stylist's project choice passes: stylist id 1, the project list
        // with and without its trailing comma, a price of 68.0, the service ids "1," and shop 1.
        return open(MakeOrderActivity.class, new Intent().putExtra("id", 1).putExtra("content", "洗剪吹,")
                .putExtra("nocontent", "洗剪吹").putExtra("price", 68.0).putExtra("sId", "1,").putExtra("shopId", 1));
    }

    /** The slot grid of the day tab at the index, once its slots arrived. */
    private static GridView day(MakeOrderActivity make, int index) {
        ((HorizontalListView) make.findViewById(R.id.time_tab)).performItemClick(null, index, index);
        // Tab index n is the day today plus n, so index 1 is tomorrow. The matching DailyFragment
        // is found by comparing the date in its "bean" argument, because the fragment manager also
        // holds the other days' tabs.
        String date = LocalDate.now().plusDays(index).toString();
        for (Fragment f : make.getSupportFragmentManager().getFragments()) {
            if (f instanceof DailyFragment && date.equals(((MyDate) f.getArguments().getSerializable("bean")).getDate())) {
                GridView grid = f.getView().findViewById(R.id.daily_gv);
                // The grid fills only once the server has answered with that day's slots, so an
                // empty grid means the answer has not arrived yet.
                TestBackend.await(() -> grid.getAdapter().getCount() > 0);
                return grid;
            }
        }
        throw new AssertionError("no day tab for " + date);
    }

    private static TimeListBean.DataBean slot(GridView grid, int position) {
        return (TimeListBean.DataBean) grid.getAdapter().getItem(position);
    }

    @Test
    public void makeOrderBooksTheChosenSlotWithARemark() {
        MakeOrderActivity make = makeOrder();
        assertEquals("洗剪吹", text(make, R.id.project));
        TestBackend.click(make.findViewById(R.id.make_order));
        // Ordering before a slot is picked is refused locally with a toast, and no request is
        // made.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        GridView grid = day(make, 1);
        int free = 0;
        // This finds the first slot whose status is 0, which is a free slot. Its position is used
        // again at the end to check the same slot once it is booked.
        while (slot(grid, free).getStatus() != 0) {
            free++;
        }
        String time = slot(grid, free).getYlTime();
        grid.performItemClick(null, free, free);

        TestBackend.click(make.findViewById(R.id.beizhu));
        Intent ask = started(make);
        AddBeizhuActivity remark = open(AddBeizhuActivity.class, new Intent(ask));
        type(remark, R.id.content, " 短一点 ");
        // The remark counter and the saved remark both ignore the surrounding spaces. Five
        // characters are typed, but only the three characters of 短一点 are counted, giving "3/50".
        assertEquals("3/50", text(remark, R.id.num));
        TestBackend.click(remark.findViewById(R.id.main_title_right_txt));
        assertTrue(remark.isFinishing());
        // The remark screen's result is fed back to the order screen by hand, just as the
        // framework would deliver it.
        shadowOf(make).receiveResult(ask, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("短一点", text(make, R.id.beizhu));

        TestBackend.click(make.findViewById(R.id.make_order));
        // The order screen finishes only after the server has accepted the booking, and only then
        // does it start the pay screen with the new booking's id.
        TestBackend.await(() -> make.isFinishing());
        Intent pay = started(make);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = TestBackend.store().byId("bookings", pay.getIntExtra("id", 0));
        assertEquals("短一点", order.get("remark").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("yldate").getAsString());
        assertEquals(time, order.get("yltime").getAsString());
        // A new booking starts at status 0, which is unpaid, and the pay screen gets the project's
        // price of 68 rather than a price from the server.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(68.0, pay.getDoubleExtra("price", 0), 0);

        // The booked slot is no longer free for the next customer.
        GridView again = day(makeOrder(), 1);
        // A fresh order screen for the same day now reports status 1 at the slot position that was
        // free before.
        assertEquals(1, slot(again, free).getStatus());
    }

    @Test
    public void payByWeChatCountsOnlyOnceWeChatReportedThePayment() {
        JsonObject order = order(0);
        PayActivity pay = pay(order);
        // The assertion expects 14:59 for an order created a moment ago, one second short of the
        // fifteen-minute limit the timeout test exercises.
        assertEquals("198.0", text(pay, R.id.money));
        assertEquals("14:59", text(pay, R.id.time));
        TestBackend.click(pay.findViewById(R.id.wx_pay));
        TestBackend.click(pay.findViewById(R.id.pay));
        answered();
        // Asking WeChat to pay changes nothing on the server; the order stays at 0 until a payment
        // notice arrives.
        assertEquals(0, status(order));

        // WeChat's answer reaches WXPayEntryActivity; the server has no notice of a payment yet.
        PayResp resp = new PayResp();
        // errCode 0 is the success code of a WeChat pay response, and the extData tag selects the
        // ordinary-order path in WXPayEntryActivity.
        resp.errCode = 0;
        resp.extData = Constant.AIMEIMAO_PAY_WX_TAG;
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, new Intent());
        wx.onResp(resp);
        // Although WeChat reported success, the server has no notice of the payment yet, so the
        // client refuses to count the order as paid. It starts no screen and leaves the pay screen
        // open.
        TestBackend.await(() -> "订单未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(wx).getNextStartedActivity());
        assertTrue(!pay.isFinishing());

        synchronized (TestBackend.store()) {
            V2Orders.paid(TestBackend.store(), order);
        }
        // A fresh entry screen replays the same response, which is how WeChat would deliver it
        // again, and this time the server confirms the payment.
        WXPayEntryActivity again = open(WXPayEntryActivity.class, new Intent());
        again.onResp(resp);
        TestBackend.await(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        started(again, OrderListActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payByAlipayWithoutTheAlipayAppStaysUnpaid() {
        JsonObject order = order(0);
        PayActivity pay = pay(order);
        TestBackend.click(pay.findViewById(R.id.ali_pay));
        TestBackend.click(pay.findViewById(R.id.pay));
        // With no Alipay app to hand the payment to, the screen reports a failure and the order
        // keeps status 0.
        TestBackend.await(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, status(order));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void payByUnionPayCancelledInPingppLeavesTheOrderUnpaid() {
        JsonObject order = order(0);
        PayActivity pay = pay(order);
        TestBackend.click(pay.findViewById(R.id.bank_pay));
        TestBackend.click(pay.findViewById(R.id.pay));
        pingpp(pay, order, false);
        // A payment not completed in Ping++ comes back as a result whose text the screen shows as
        // its toast, here "cancel".
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status(order));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void payWithASavedCardAndItsPasswordOpensMyOrders() {
        JsonObject order = order(0);
        BankListActivity cards = open(BankListActivity.class, new Intent().putExtra("id", order.get("id").getAsInt()));
        ListView list = cards.findViewById(R.id.bank_listview);
        TestBackend.await(() -> list.getAdapter().getCount() > 0);
        // The card that asks for its password (not kept password-free): the password popup pays on Done.
        int card = 0;
        // Cards whose iskeep is "2" are skipped, so the loop stops at the first card that needs
        // its password.
        while ("2".equals(((BankListBean.DataBean) list.getAdapter().getItem(card)).getIskeep())) {
            card++;
        }
        list.performItemClick(null, card, card);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText password = popup.getContentView().findViewById(R.id.pw_et);
        password.setText("123456");
        // The Done action on the password field closes the popup and starts Ping++ for this order.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(!popup.isShowing());
        pingpp(cards, order, true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        started(cards, OrderListActivity.class);
        assertTrue(cards.isFinishing());
        // The server notice from pingpp(..., true) moved the order from 0 to 1.
        assertEquals(1, status(order));
    }

    @Test
    public void orderListCardPaysOrCancelsTheLatestOrderAndTheTabsList() {
        JsonObject order = order(0);
        // Tapped before the latest order has arrived, the card's buttons only say so.
        synchronized (TestBackend.store()) {
            OrderListActivity early = open(OrderListActivity.class, new Intent());
            TestBackend.click(early.findViewById(R.id.dtl_agin));
            // The net_no toast is the only reaction to the tap; no screen is started.
            assertEquals(early.getString(R.string.net_no), ShadowToast.getTextOfLatestToast());
        }
        OrderListActivity orders = myOrders("待付款");
        assertEquals("烫发", text(orders, R.id.dtl_project));
        TestBackend.click(orders.findViewById(R.id.dtl_shop_to_map));
        // Robolectric has no map app installed, so the map button only shows a toast.
        assertEquals("没有可用的地图应用", ShadowToast.getTextOfLatestToast());
        // With CALL_PHONE granted, the call button starts ACTION_CALL with a tel: URI.
        shadowOf(orders.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestBackend.click(orders.findViewById(R.id.dtl_shop_call));
        Intent call = started(orders);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:"));
        TestBackend.click(orders.findViewById(R.id.dtl_agin));
        Intent pay = started(orders);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("id").getAsInt(), pay.getIntExtra("id", 0));

        // On an unpaid order the dtl_tuidan button cancels the order outright, setting status 3,
        // rather than opening the refund screen.
        TestBackend.click(orders.findViewById(R.id.dtl_tuidan));
        TestBackend.await(() -> "已取消".equals(text(orders, R.id.dtl_state)));
        assertEquals(3, status(order));

        TestBackend.click(orders.findViewById(R.id.order_layout_all));
        ListView all = orders.findViewById(R.id.order_listview);
        TestBackend.await(() -> all.getAdapter().getCount() > 0 && all.isShown());
        // The first row of the "all" tab is expected to be this test's order, and tapping it opens
        // OrderDetailActivity with that order's id.
        all.performItemClick(null, 0, 0);
        Intent detail = started(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("id").getAsInt(), detail.getIntExtra("id", 0));
    }

    @Test
    public void orderDetailConfirmsTheServiceThenOffersTheRating() {
        JsonObject order = order(1);
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("id", order.get("id").getAsInt()));
        TestBackend.await(() -> "待服务".equals(text(detail, R.id.dtl_state)));
        // The first tap on dtl_pingjia confirms the service and moves the order from 1 to 2. The
        // second tap on the same button opens the rating screen.
        TestBackend.click(detail.findViewById(R.id.dtl_pingjia));
        TestBackend.await(() -> "待评价".equals(text(detail, R.id.dtl_state)));
        assertEquals(2, status(order));
        TestBackend.click(detail.findViewById(R.id.dtl_pingjia));
        Intent rate = started(detail);
        assertEquals(OrderPingjiaActivity.class.getName(), rate.getComponent().getClassName());
        // bId 2 is the inserted order's barberid, which is Kevin.
        assertEquals(2, rate.getIntExtra("bId", 0));
    }

    /** My orders, once its latest-order card shows the order in the state. */
    private static OrderListActivity myOrders(String state) {
        // Waiting on the card's state text means the latest order has loaded; since this test's
        // order is the newest, that is the order the card shows.
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        TestBackend.await(() -> state.equals(text(orders, R.id.dtl_state)));
        return orders;
    }

    @Test
    public void refundRequestReachesTheOrderWithItsReason() {
        JsonObject order = order(1);
        OrderListActivity orders = myOrders("待服务");
        TestBackend.click(orders.findViewById(R.id.dtl_tuidan));
        OrderCancleActivity refund = open(OrderCancleActivity.class, started(orders));
        type(refund, R.id.edit, "临时有事");
        ((RadioButton) ((RadioGroup) refund.findViewById(R.id.radiogroup)).getChildAt(0)).setChecked(true);
        // Checking the group's first button gives cancelreason 1, and the free text is stored as
        // refundremark. Submitting puts the order in status 4.
        TestBackend.click(refund.findViewById(R.id.submit));
        TestBackend.await(refund::isFinishing);
        assertEquals(4, status(order));
        synchronized (TestBackend.store()) {
            assertEquals(1, order.get("cancelreason").getAsInt());
            assertEquals("临时有事", order.get("refundremark").getAsString());
        }
        OrderListActivity after = myOrders("退单中");
        TestBackend.click(after.findViewById(R.id.order_layout_after));
        ListView list = after.findViewById(R.id.order_listview);
        TestBackend.await(() -> list.isShown() && list.getAdapter().getCount() > 0);
        // The refund shows up in the after tab, and the first row there is this order.
        assertEquals(order.get("id").getAsInt(), ((OrderListBean.DataBean) list.getAdapter().getItem(0)).getOrdersId());
    }

    @Test
    public void ratingFromTheLatestOrderCardReachesTheOrder() {
        JsonObject order = order(2);
        OrderListActivity orders = myOrders("待评价");
        TestBackend.click(orders.findViewById(R.id.dtl_pingjia));
        OrderPingjiaActivity rate = open(OrderPingjiaActivity.class, started(orders));
        assertEquals("Kevin", text(rate, R.id.banner_name));
        ((StarBar) rate.findViewById(R.id.starBar1)).setStarMark(4);
        ((StarBar) rate.findViewById(R.id.starBar3)).setStarMark(3);
        // Stars are stored at 20 points each: 4 stars become attitude 80 and 3 stars become
        // environment 60. Clicking no_name sets anonymous to 1. A successful submission puts the
        // order in status 6.
        type(rate, R.id.edit_banner, "手艺好");
        type(rate, R.id.edit_shop, "环境不错");
        TestBackend.click(rate.findViewById(R.id.no_name));
        TestBackend.click(rate.findViewById(R.id.submit));
        TestBackend.await(rate::isFinishing);
        assertEquals(6, status(order));
        Store store = TestBackend.store();
        synchronized (store) {
            JsonObject rating = store.find("ratings", "orderid", order.get("id").getAsString());
            assertEquals(80, rating.get("attitude").getAsInt());
            assertEquals(60, rating.get("environment").getAsInt());
            assertEquals("手艺好", rating.get("jscontent").getAsString());
            assertEquals(1, rating.get("anonymous").getAsInt());
        }
        // The shop's page lists the review with its 3 stars.
        ShopDetailActivity shop = open(ShopDetailActivity.class, new Intent().putExtra("id", 1).putExtra("name", "shop"));
        ListView reviews = shop.findViewById(R.id.shop_pingjia_list);
        // The review reaches shop 1's page; the test matches on the environment text.
        TestBackend.await(() -> TestBackend.rows(reviews).toString().contains("环境不错"));
    }

    @Test
    public void hospitalOrderIsPaidByWeChatFromItsDetail() {
        Store store = TestBackend.store();
        JsonObject order;
        synchronized (store) {
            // A hospital order uses its own table and a paystatus field, and starts unpaid at 0.
            order = store.insert("hospitalOrders", JsonParser.parseString("{userid: 1, hospitalid: 1, serverid: 1,"
                    + " mobile: '13800000001', nickname: '王小美', servername: '光子嫩肤', price: '1180', maketime: "
                    + System.currentTimeMillis() + ", paystatus: 0, code: 'YM20261217T', createtime: "
                    + System.currentTimeMillis() + "}").getAsJsonObject());
        }
        // The tab is tapped before the latest order arrives; that late answer is not the tab's list.
        OrderListActivity orders;
        // The hospital tab is tapped while the latest-order answer is held back by the lock. The
        // list is then expected to be filled from the tab's own request, not from that late
        // answer.
        synchronized (store) {
            orders = open(OrderListActivity.class, new Intent());
            TestBackend.click(orders.findViewById(R.id.order_layout_yimei));
        }
        ListView list = orders.findViewById(R.id.order_listview_yimei);
        TestBackend.await(() -> list.isShown() && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        OrderDetailYimeiActivity detail = open(OrderDetailYimeiActivity.class, started(orders));
        TestBackend.await(() -> "待付款".equals(text(detail, R.id.dtl_state)));
        assertEquals("光子嫩肤", text(detail, R.id.dtl_project));
        TestBackend.click(detail.findViewById(R.id.dtl_pay));
        // After the pay request is answered, the server still needs V2Hospital.paid before
        // WeChat's reply can count.
        answered();

        synchronized (store) {
            V2Hospital.paid(store, order);
        }
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The hospital tag sends the WeChat response down the hospital-order path.
        resp.extData = Constant.HOSPITAL_ORDER_PAY_WX_TAG;
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, new Intent());
        wx.onResp(resp);
        TestBackend.await(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A fresh detail screen reads paystatus again; once the order is paid it shows 待服务 and
        // hides the pay button.
        OrderDetailYimeiActivity paid = open(OrderDetailYimeiActivity.class, new Intent().putExtra("id", order.get("id").getAsInt()));
        TestBackend.await(() -> "待服务".equals(text(paid, R.id.dtl_state)));
        assertTrue(!paid.findViewById(R.id.dtl_pay).isShown());
    }

    @Test
    public void payScreenOfAnOrderPastItsFifteenMinutesClosesAndTheOrderIsCancelled() {
        JsonObject order = order(0);
        synchronized (TestBackend.store()) {
            // The createtime is set to now − 16×60000 − 30000 = now − 990000 ms, which is 16 min
            // 30 s ago and past the fifteen-minute limit.
            order.addProperty("createtime", System.currentTimeMillis() - 16 * 60_000 - 30_000);
        }
        PayActivity pay = pay(order);
        // The pay screen checks the time as it opens, so the toast and finish() have happened by
        // the time open() returns.
        assertEquals("订单已超时", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("id", order.get("id").getAsInt()));
        // The expired order also shows as cancelled on the server when its detail is loaded.
        TestBackend.await(() -> "已取消".equals(text(detail, R.id.dtl_state)));
    }
}
