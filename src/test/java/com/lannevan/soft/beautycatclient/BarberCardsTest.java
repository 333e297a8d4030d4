/*
 * Robolectric tests that build each screen from an intent, drive its views through the TestBackend
 * helpers, and then check both what the screen shows and the JSON rows in TestBackend.store() that
 * the app's requests read and write. The private helpers at the bottom insert fixture rows
 * straight into the store. The tests then read later changes from the very objects those helpers
 * return, so a status or balance the server sets shows up on the kept reference. Tests that need a
 * user call login themselves, picking the session per test.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.views;
import static com.lannevan.soft.beautycatclient.TestBackend.started;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectBarberActivity;
import com.lannevan.soft.beautycatclient.activity.my.AddMapAddressActivity;
import com.lannevan.soft.beautycatclient.activity.my.BuyCardActivity;
import com.lannevan.soft.beautycatclient.activity.my.BuyCardListActivity;
import com.lannevan.soft.beautycatclient.activity.my.CancelOrderActivity;
import com.lannevan.soft.beautycatclient.activity.my.ContactActivity;
import com.lannevan.soft.beautycatclient.activity.my.EvaluationActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyCardActivity;
import com.lannevan.soft.beautycatclient.activity.my.ShareEvaluationActivity;
import com.lannevan.soft.beautycatclient.beans.MyAddressBean;
import com.lannevan.soft.beautycatclient.beans.MyDay;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Choosing a barber, contact addresses, cancel and evaluation, member cards, scanned-order payment. */
@RunWith(RobolectricTestRunner.class)
public class BarberCardsTest {

    /**
     * Runs once before any test in the class, so all tests share one backend and one store. Rows
     * inserted by one test stay visible to later ones, which is why counts are taken relative to a
     * before value or rows are looked up by a unique code or mobile.
     */
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    // The barbers free for the chosen service and hour; one opens its page with the booking.
    @Test
    public void selectBarberListsTheFreeBarbersOfTheService() {
        // 86_400_000 ms is 24 hours, so this is the next day as yyyy-MM-dd, the same date the
        // MyDay below carries.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        // A paid (status 1) in-shop order of user 2, re-pointed at barber 2 and tomorrow 20:00, so
        // that barber is busy in exactly the slot being searched.
        JsonObject busy = order(2, 1, 0);
        busy.addProperty("artificerid", 2);
        busy.addProperty("servicedate", tomorrow + " 20:00:00");
        // The MyDay's toString is sent as the myday extra and is later expected back, decoded, in
        // the barber page URL.
        MyDay day = new MyDay();
        day.setDate(tomorrow);
        day.setDay("20:00");
        // type 1 and fwfs "1" go with an in-shop booking, and the service JSON names service 3,
        // whose free barbers the list shows; address and uinfo are left empty.
        Intent intent = new Intent(app(), SelectBarberActivity.class).putExtra("type", 1)
                .putExtra("myday", day.toString()).putExtra("service", "{\"id\":\"3\",\"serviceid\":\"3\"}")
                .putExtra("address", "").putExtra("uinfo", "").putExtra("fwfs", "1");
        SelectBarberActivity act = Robolectric.buildActivity(SelectBarberActivity.class, intent).setup().get();
        ListView list = act.findViewById(R.id.barber_lv);
        // The list is filled by an asynchronous request, so the test waits until an adapter exists
        // and has at least one row before counting.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount()); // Kevin (2) is booked at 20:00, Lily (3) is free
        // Clicks row 0, the single free barber, without building a row view.
        list.performItemClick(null, 0, 0);
        // The click must launch WebActivity; its url extra is a relative path that starts with
        // barber 3's page and carries the booking parameters.
        Intent web = started(act, WebActivity.class);
        assertTrue(web.getStringExtra("url").startsWith("/app/view/artificerdetail?id=3&"));
        assertTrue(web.getStringExtra("url").contains("&type=1&fwfs=1&ztype=0&myday="));
        // Uri.parse accepts the relative path and getQueryParameter decodes the value, so this
        // checks that the MyDay string survives URL encoding unchanged.
        assertEquals(day.toString(), Uri.parse(web.getStringExtra("url")).getQueryParameter("myday"));
    }

    // Editing a contact shows it split into area and detail, and saves the changes.
    @Test
    public void contactEditSavesTheChangedAddress() {
        // User 2's session, so the edited address belongs to the logged-in user.
        login(2);
        // The fixture address carries the codes for 朝阳区 in 北京市 together with the detail passed
        // here.
        JsonObject row = address(2, "北京市朝阳区三里屯路19号");
        // The store row goes through fastjson into the bean type the screen reads from the
        // MyAddressBean extra, so the screen opens in edit mode for this row.
        Intent intent = new Intent(app(), ContactActivity.class)
                .putExtra("MyAddressBean", JSON.parseObject(row.toString(), MyAddressBean.DataBean.class));
        ContactActivity act = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        // Province and city are both 北京市 in the row, yet the area label shows it once, followed by
        // the district.
        assertEquals("北京市朝阳区", text(act, R.id.contact_addtv));
        assertEquals("三里屯路19号", text(act, R.id.contact_add_dec));
        type(act, R.id.contact_phone, "13900000002");
        // contact_nv changes the saved sex: the row starts at 1 and is expected at 2 after saving.
        TestBackend.click(act.findViewById(R.id.contact_nv));
        TestBackend.click(act.findViewById(R.id.title_right));
        TestBackend.await(act::isFinishing);
        // The toast and the finish come only after the server answers, hence the wait on
        // isFinishing first.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // These read the fixture object itself, which the server updated in place; detail and
        // areacode come back unchanged because the save resends the existing values.
        assertEquals("13900000002", row.get("mobile").getAsString());
        assertEquals(2, row.get("sex").getAsInt());
        assertEquals("三里屯路19号", row.get("address").getAsString());
        assertEquals("110105", row.get("areacode").getAsString());
    }

    // A new contact's place is pinned on the map (a place search), then resolved to codes and saved.
    @Test
    public void contactPlaceFromTheMapIsSavedWithItsCodes() {
        login(2);
        // No extras, so the screen is in new-contact mode with no area chosen yet.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        type(contact, R.id.contact_name, "小李");
        type(contact, R.id.contact_phone, "13900000003");
        TestBackend.click(contact.findViewById(R.id.contact_add));
        // The intent that opened the map is kept: it builds the map screen with the same extras
        // and is passed back to receiveResult so the result answers that request.
        Intent toMap = shadowOf(contact).getNextStartedActivity();
        AddMapAddressActivity map = Robolectric.buildActivity(AddMapAddressActivity.class, toMap).setup().get();
        // The map fills its place label asynchronously; searching starts only after it appears.
        TestBackend.await(() -> text(map, R.id.addmap_place).startsWith("上海市上海市浦东新区"));
        type(map, R.id.addmap_search, "人民广场");
        ListView places = map.findViewById(R.id.addmap_lv);
        // The search for 人民广场 must give exactly one place, which is then picked.
        TestBackend.await(() -> places.getAdapter().getCount() == 1);
        places.performItemClick(null, 0, 0);
        TestBackend.click(map.findViewById(R.id.title_right));
        assertTrue(map.isFinishing());
        // Delivers the map's result intent to the contact screen as a RESULT_OK answer to the kept
        // request.
        shadowOf(contact).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The picked place sets the area label and the detail field together.
        assertEquals("上海市黄浦区", text(contact, R.id.contact_addtv));
        assertEquals("人民广场", text(contact, R.id.contact_add_dec));
        // areacode is a private field that a further lookup fills after the result arrives, so it
        // is read by reflection, and saving waits until it holds 310101.
        TestBackend.await(() -> "310101".equals(ReflectionHelpers.getField(contact, "areacode")));
        TestBackend.click(contact.findViewById(R.id.title_right));
        TestBackend.await(contact::isFinishing);
        // The test has no id for a new row, so it finds it by the unique phone typed above.
        JsonObject saved = TestBackend.store().find("addresses", "mobile", "13900000003");
        assertEquals("小李", saved.get("name").getAsString());
        // Province and city codes are saved along with the area code, and the latitude is stored
        // as a string.
        assertEquals("310000", saved.get("provincecode").getAsString());
        assertEquals("310100", saved.get("citycode").getAsString());
        assertEquals("31.2356", saved.get("latitude").getAsString());
    }

    // The harmless mistake: no area chosen on the map; the screen says so and nothing is saved.
    @Test
    public void contactWithoutAreaIsNotSaved() {
        login(2);
        // The table is shared across tests, so the check compares against this count instead of a
        // fixed number.
        int before = TestBackend.store().table("addresses").size();
        ContactActivity act = Robolectric.buildActivity(ContactActivity.class).setup().get();
        type(act, R.id.contact_name, "小王");
        type(act, R.id.contact_phone, "13900000004");
        type(act, R.id.contact_add_dec, "人民大道200号");
        // The map was never used, so no area is set even though name, phone and detail are filled.
        TestBackend.click(act.findViewById(R.id.title_right));
        // The save is refused on the client: the toast shows at once, the screen stays open and no
        // row is added.
        assertEquals("请选择地区!", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertEquals(before, TestBackend.store().table("addresses").size());
    }

    // Applying to cancel a paid order sends the reason and the note; the order goes to after-sale.
    @Test
    public void cancelOrderAppliesForAfterSale() {
        login(2);
        JsonObject paid = order(2, 1, 0);
        Intent intent = new Intent(app(), CancelOrderActivity.class).putExtra("orderid", paid.get("id").getAsString());
        CancelOrderActivity act = Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
        ((RadioButton) act.findViewById(R.id.cancelorder_rb2)).setChecked(true);
        // With the second reason checked above, the order's cancelreason is expected as "2", and
        // the note typed here becomes its remark.
        type(act, R.id.cancelorder_edt, "临时有事");
        // The counter is consistent with a 100-character limit: four characters typed leave 96.
        assertEquals("96", text(act, R.id.cancelorder_edt_num));
        TestBackend.click(act.findViewById(R.id.cancelorder_tj));
        TestBackend.await(act::isFinishing);
        // The screen returns RESULT_OK to its caller, and the order row then holds status 4 with
        // the reason and the note.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(4, paid.get("status").getAsInt());
        assertEquals("2", paid.get("cancelreason").getAsString());
        assertEquals("临时有事", paid.get("remark").getAsString());
    }

    // The picked photo is uploaded, and the stars, texts and photo reach the server.
    @Test
    public void evaluationUploadsThePhotoAndSendsTheComment() throws Exception {
        login(2);
        // Status 2 is a served order, the kind that can be evaluated.
        JsonObject done = order(2, 2, 0);
        // One small file is written to the public pictures directory for the picker to offer; its
        // bytes are compared with the uploaded copy at the end.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(new File(dir, "haircut.png").toPath(), photo);
        // All extras are strings, including index "-1"; ordertype "1" matches the fixture's
        // in-shop type.
        Intent intent = new Intent(app(), EvaluationActivity.class).putExtra("orderid", done.get("id").getAsString())
                .putExtra("ordertype", "1").putExtra("jsname", "Tony").putExtra("dpname", "星光美发")
                .putExtra("shopid", "1").putExtra("barberid", "1").putExtra("index", "-1");
        EvaluationActivity act = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        ((AdapterView<?>) act.findViewById(R.id.js_gv)).performItemClick(null, 0, 0);
        // The click on the first photo-grid cell above opens the picker, and its intent builds the
        // picker screen.
        Intent toPicker = shadowOf(act).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, toPicker).setup().get();
        // views collects the ListViews under the picker's decor view; the first one lists the file
        // written above.
        ListView files = views(picker.getWindow().getDecorView(), ListView.class).get(0);
        files.performItemClick(null, 0, 0);
        shadowOf(act).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The image counter reaching 1 shows the picked photo was taken in.
        TestBackend.await(() -> "1".equals(text(act, R.id.js_imgnum)));
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN at x 0 on js_js; afterwards the comment carries technology 1 and
        // attitude 5, and attitude is never touched.
        act.findViewById(R.id.js_js).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        type(act, R.id.js_pj, "剪得很好");
        type(act, R.id.dp_pj, "环境干净");
        TestBackend.click(act.findViewById(R.id.dp_tj));
        // Submitting waits for the server; then the screen finishes with RESULT_OK and the order
        // moves to status 6.
        TestBackend.await(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(6, done.get("status").getAsInt());
        // The comment row is found by the order id, which is unique per inserted order.
        JsonObject comment = TestBackend.store().find("comments", "orderid", done.get("id").getAsString());
        assertEquals("剪得很好", comment.get("jscontent").getAsString());
        assertEquals("环境干净", comment.get("dpcontent").getAsString());
        assertEquals("5", comment.get("attitude").getAsString());
        assertEquals("1", comment.get("technology").getAsString());
        // jsimgs holds a URL the backend serves, and reading it back must give exactly the bytes
        // written above.
        try (InputStream in = new URL(comment.get("jsimgs").getAsString()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    // The share screen shows; its share buttons do nothing, return closes it.
    @Test
    public void shareEvaluationButtonsDoNothing() {
        // Built without extras; the title shows the screen loaded.
        ShareEvaluationActivity act = Robolectric.buildActivity(ShareEvaluationActivity.class).setup().get();
        assertEquals("分享评价", text(act, R.id.title_tv));
        // Clicking share leaves the screen open; only title_return then finishes it.
        TestBackend.click(act.findViewById(R.id.share_wechat));
        assertFalse(act.isFinishing());
        TestBackend.click(act.findViewById(R.id.title_return));
        assertTrue(act.isFinishing());
    }

    // The cards on sale are listed; one opens its buying screen.
    @Test
    public void buyCardListShowsTheCardsOnSale() {
        BuyCardListActivity act = Robolectric.buildActivity(BuyCardListActivity.class).setup().get();
        ListView list = act.findViewById(R.id.cardlist_lv);
        // Waits only for an adapter, then expects one list row per row in the cards table.
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals(TestBackend.store().table("cards").size(), list.getAdapter().getCount());
        // Position 1 is the second card, whose id is expected as "2" in the buying screen's id
        // extra.
        list.performItemClick(null, 1, 1);
        Intent next = started(act, BuyCardActivity.class);
        assertEquals("2", next.getStringExtra("id"));
    }

    // Buying a card makes a card order, paid on the pay screen by WeChat (no card), which stays unpaid here.
    @Test
    public void buyCardMakesACardOrderPaidByWeChat() {
        login(2);
        Intent intent = new Intent(app(), BuyCardActivity.class).putExtra("id", "2");
        BuyCardActivity act = Robolectric.buildActivity(BuyCardActivity.class, intent).setup().get();
        // Card 2 is the one shown as 金卡, whose description says 1000 paid gives 1100.
        TestBackend.await(() -> "金卡".equals(text(act, R.id.money_name)));
        assertEquals("充值1000元到账1100元，余额可用于到店及上门服务", text(act, R.id.money_content));
        // money_buy makes a card order on the server and the pay screen starts afterwards, hence
        // the wait below.
        TestBackend.click(act.findViewById(R.id.money_buy));
        // A one-element array lets the lambda keep the intent it finds while returning whether it
        // found one.
        Intent[] pay = new Intent[1];
        TestBackend.await(() -> (pay[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // isrefresh "2" marks the card purchase; BookingTest's payment helper uses "0" and "1" for
        // the order screens.
        assertEquals("2", pay[0].getStringExtra("isrefresh"));
        // The card order is found by the orderno the pay screen received; it belongs to user 2 and
        // costs 1000.
        JsonObject cardOrder = TestBackend.store().find("cardOrders", "code", pay[0].getStringExtra("orderno"));
        assertEquals(2, cardOrder.get("userid").getAsInt());
        assertEquals(1000, cardOrder.get("actualpay").getAsInt());
        PayActivity payAct = Robolectric.buildActivity(PayActivity.class, pay[0]).setup().get();
        // For a card purchase the card option is hidden and WeChat is preselected, so the 1000.00
        // goes to WeChat.
        assertEquals(View.GONE, payAct.findViewById(R.id.pay_card).getVisibility());
        assertEquals("1000.00", text(payAct, R.id.pay_price));
        assertTrue(payAct.findViewById(R.id.pay_wx_img).isSelected());
        TestBackend.click(payAct.findViewById(R.id.pay_pay));
        TestBackend.await(payAct::isFinishing);
        // The server stored a prepayid, but the payment never completes here: status stays 0 and
        // user 2 gets no card.
        assertNotNull(cardOrder.get("prepayid"));
        assertEquals(0, cardOrder.get("status").getAsInt());
        assertTrue(rows("userCards", "userid", 2).isEmpty());
    }

    // The user's card, its balance and its statement.
    @Test
    public void myCardShowsBalanceAndStatement() {
        // User 1 owns card 1, shown as 银卡.
        login(1);
        MyCardActivity act = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        ListView list = act.findViewById(R.id.mymoney_lv);
        TestBackend.await(() -> list.getAdapter() != null);
        JsonObject card = TestBackend.store().byId("userCards", 1);
        assertEquals("银卡", text(act, R.id.mymymoney_name));
        // The balance is shown with two decimals; for example, 1234.5 becomes 1234.50.
        assertEquals(new DecimalFormat("0.00").format(card.get("balance").getAsDouble()), text(act, R.id.mymoney_price));
        // The first page holds at most 10 statement lines: 23 finance rows show 10, and 4 rows
        // show 4.
        assertEquals(Math.min(10, rows("finance", "userid", 1).size()), list.getAdapter().getCount());

        login(2);  // no card: the card on offer, with nothing to spend
        MyCardActivity none = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        // Without a card the screen names the card on offer and shows a zero balance.
        TestBackend.await(() -> "家庭套餐卡".equals(text(none, R.id.mymymoney_name)));
        assertEquals("0.00", text(none, R.id.mymoney_price));
        // Loading more with no statement asks for a page and still shows none.
        TestBackend.loadMore(none.findViewById(R.id.mymoney_refresh));
        assertEquals("0.00", text(none, R.id.mymoney_price));
    }

    // A scanned order; Alipay answers unpaid, then the card pays it from the balance.
    @Test
    public void payNewByCardMovesTheBalance() {
        login(1);
        // An unpaid (status 0), scanned (1) order of user 1 for 30.
        JsonObject scanned = order(1, 0, 1);
        JsonObject card = TestBackend.store().byId("userCards", 1);
        // Kept to compare after paying; the store object is the live card row.
        double balance = card.get("balance").getAsDouble();
        PayNewActivity act = payNew(scanned);
        // Alipay first: the result screen opens with PAY_RESULT false, and the default of true
        // means the extra must be present. The order stays unpaid.
        TestBackend.click(act.findViewById(R.id.pay_zfb));
        TestBackend.click(act.findViewById(R.id.pay_pay));
        Intent[] result = new Intent[1];
        TestBackend.await(() -> (result[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertFalse(result[0].getBooleanExtra(PayResultActivity.PAY_RESULT, true));
        assertEquals(0, scanned.get("status").getAsInt());
        // Switching to the card pays at once: PAY_RESULT is true, status becomes 1 and the balance
        // drops by 30, compared within 0.001 because these are doubles.
        TestBackend.click(act.findViewById(R.id.pay_card));
        TestBackend.click(act.findViewById(R.id.pay_pay));
        TestBackend.await(act::isFinishing);
        assertTrue(shadowOf(act).getNextStartedActivity().getBooleanExtra(PayResultActivity.PAY_RESULT, false));
        assertEquals(1, scanned.get("status").getAsInt());
        assertEquals(balance - 30, card.get("balance").getAsDouble(), 0.001);
    }

    // Without a card, paying by card says there is none and picks WeChat instead.
    @Test
    public void payNewByCardWithoutACardPicksWeChat() {
        login(2);
        JsonObject scanned = order(2, 0, 1);
        PayNewActivity act = payNew(scanned);
        // Paying with the default choice, the card, finds none for user 2: pay_card_none shows,
        // WeChat gets selected and the order stays unpaid.
        TestBackend.click(act.findViewById(R.id.pay_pay));
        TestBackend.await(() -> act.findViewById(R.id.pay_card_none).isShown());
        assertTrue(act.findViewById(R.id.pay_wx_img).isSelected());
        assertEquals(0, scanned.get("status").getAsInt());
    }

    /** The pay screen for a scanned order of 30, with the whole 15 minutes left. */
    private static PayNewActivity payNew(JsonObject scanned) {
        // 14 minutes 59 seconds starts the countdown of a fresh 15-minute window, and price 30
        // matches the order helper.
        Intent intent = new Intent(app(), PayNewActivity.class).putExtra(PayNewActivity.ORDER_NUM, scanned.get("code").getAsString())
                .putExtra(PayNewActivity.PRICE, "30").putExtra(PayNewActivity.MINUTES, "14").putExtra(PayNewActivity.SECONDS, "59");
        return Robolectric.buildActivity(PayNewActivity.class, intent).setup().get();
    }

    private static Context app() {
        // Robolectric's application, used as the context for intents built outside an activity.
        return RuntimeEnvironment.getApplication();
    }

    private static void login(int userId) {
        // Logs in with the user's store row and no password, unlike BookingTest's
        // phone-and-password login.
        TestBackend.logInV1(TestBackend.store().byId("users", userId));
    }

    /** An order of the user for Tony's 洗剪吹 (30) at shop 1, made now, in the status. */
    private static JsonObject order(int userId, int status, int scanned) {
        JsonObject o = new JsonObject();
        // "T5" plus System.nanoTime gives every order a distinct code, so a find by code hits only
        // this row.
        o.addProperty("code", "T5" + System.nanoTime());
        o.addProperty("userid", userId);
        o.addProperty("artificerid", 1);
        o.addProperty("shopid", 1);
        o.addProperty("sid", 1);
        o.addProperty("servicecontent", "洗剪吹");
        // ordertype 1 is the in-shop kind. Status and scavengingstate come from the caller; for
        // example, (2, 0, 1) is an unpaid scanned order of user 2.
        o.addProperty("ordertype", 1);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.addProperty("servicedate", now);
        o.addProperty("addorderdate", now);
        o.addProperty("price", 30);
        o.addProperty("actualpay", 30);
        o.addProperty("couponid", 0);
        o.addProperty("status", status);
        o.addProperty("scavengingstate", scanned);
        // insert returns the stored row; callers keep it and read the server's later edits from
        // it.
        return TestBackend.store().insert("orders", o);
    }

    /** A contact address of the user in 北京市朝阳区. */
    private static JsonObject address(int userId, String detail) {
        JsonObject a = new JsonObject();
        a.addProperty("userid", userId);
        // Name/value pairs added as strings, including codes and coordinates; sex is added
        // afterwards as a number.
        String[][] fields = {{"name", "阿杰"}, {"mobile", "13800000002"}, {"provincename", "北京市"},
                {"provincecode", "110000"}, {"cityname", "北京市"}, {"citycode", "110100"}, {"areaname", "朝阳区"},
                {"areacode", "110105"}, {"address", detail}, {"latitude", "39.9368"}, {"longitude", "116.4547"}};
        for (String[] f : fields) {
            a.addProperty(f[0], f[1]);
        }
        a.addProperty("sex", 1);
        return TestBackend.store().insert("addresses", a);
    }

    /** The rows of the table whose field has the value. */
    private static List<JsonElement> rows(String table, String field, int value) {
        // A linear scan of the whole table. Every row must have the field, since get would return
        // null and getAsInt would then throw.
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement row : TestBackend.store().table(table)) {
            if (row.getAsJsonObject().get(field).getAsInt() == value) {
                found.add(row);
            }
        }
        return found;
    }
}
