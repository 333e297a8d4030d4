/*
 * Robolectric tests for the V2 profile, settings, messages, invitations, wallet and bank-card
 * screens, run against the backend started once for the class. Most tests first clone the seeded
 * user 1 into a new account with its own copies of user 1's cards, wallet rows, invitees and
 * messages, and log it in. This keeps tests from seeing each other's changes. Screens are driven
 * through TestBackend helpers, and results are checked in the store rows, which the server changes
 * in place, and in toasts.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.logInV2;
import static com.lannevan.soft.beautycatclient.TestBackend.next;
import static com.lannevan.soft.beautycatclient.TestBackend.open;
import static com.lannevan.soft.beautycatclient.TestBackend.popup;
import static com.lannevan.soft.beautycatclient.TestBackend.started;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lannevan.soft.beautycatclient.activity.money.BankAddCardActivity;
import com.lannevan.soft.beautycatclient.activity.money.BankAuthActivity;
import com.lannevan.soft.beautycatclient.activity.money.BankListActivity;
import com.lannevan.soft.beautycatclient.activity.money.MoneyOutSideActivity;
import com.lannevan.soft.beautycatclient.activity.money.MoneyRecordActivity;
import com.lannevan.soft.beautycatclient.activity.money.MoneyStatusActivity;
import com.lannevan.soft.beautycatclient.activity.money.WalletActivity;
import com.lannevan.soft.beautycatclient.activity.person.FeedbackActivity;
import com.lannevan.soft.beautycatclient.activity.person.InvitationActivity;
import com.lannevan.soft.beautycatclient.activity.person.InvitationCodeActivity;
import com.lannevan.soft.beautycatclient.activity.person.InvitationHuodongActivity;
import com.lannevan.soft.beautycatclient.activity.person.InvitationListActivity;
import com.lannevan.soft.beautycatclient.activity.person.InvitationOrderActivity;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.person.NewsActivity;
import com.lannevan.soft.beautycatclient.activity.person.NickNameActivity;
import com.lannevan.soft.beautycatclient.activity.person.PersonActivity;
import com.lannevan.soft.beautycatclient.activity.person.PhoneUpdateNewActivity;
import com.lannevan.soft.beautycatclient.activity.person.PhoneUpdateOldActivity;
import com.lannevan.soft.beautycatclient.activity.person.SetActivity;
import com.lannevan.soft.beautycatclient.bean.BankDisBean;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.yalantis.ucrop.UCrop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

import server.BackendServer;
import server.Store;

/** V2 profile, settings, messages, invitations and wallet. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWalletTest {

    /**
     * Counter shared by every test in the run, used to give each new account or new phone number
     * its own last four digits. The first call gives "13912000001", 11 digits in all.
     */
    private static int phones = 0;

    @BeforeClass
    public static void backend() {
        // Started once for the class; because each test works on its own new account, the shared
        // store does not need resetting.
        TestBackend.start();
    }

    /**
     * A new account like the seeded user 1 (its bank cards, Alipay, invitees, messages and balance
     * records, dated now), logged in: tests of other issues may change user 1 itself.
     */
    private static JsonObject newUser() throws IOException {
        // The seed file is read again on every call, so each account starts from the seeded values
        // rather than from rows that earlier tests changed.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(BackendServer.DIR.resolve("seed.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        Store store = TestBackend.store();
        synchronized (store) {
            // The inserted row is what the method returns. The tests then read it to see the
            // server's updates, for example to the user's sex, birthday or mobile.
            JsonObject user = store.insert("users", seed.getAsJsonArray("users").get(0).getAsJsonObject());
            user.addProperty("mobile", "1391200" + String.format("%04d", ++phones));
            for (String table : new String[]{"bankCards", "wallet", "invites", "news"}) {
                for (JsonElement e : seed.getAsJsonArray(table)) {
                    JsonObject row = e.getAsJsonObject();
                    // Only user 1's rows are copied. Their userid is switched to the new account's
                    // id, and any createtime is set to now so that date-filtered lists include
                    // them.
                    if (row.get("userid").getAsInt() == 1) {
                        row.add("userid", user.get("id"));
                        if (row.has("createtime")) {
                            row.addProperty("createtime", System.currentTimeMillis());
                        }
                        store.insert(table, row);
                    }
                }
            }
            // logInV2 signs the account in and returns it; the whole clone runs under the store's
            // lock so the server never sees it half-built.
            return logInV2(user);
        }
    }

    private static String row(ListView list, int position, int id) {
        // A fresh row view is built with no recycled view, so the text read is what the adapter
        // puts at that position now.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the dialog shown last. */
    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Some screens show a platform AlertDialog and others a support-library one, and each type
        // has its own getButton.
        TestBackend.click(dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---- 92-98: profile, settings, messages ----

    @Test
    public void avatarSexAndBirthdayAreSaved() throws Exception {
        // The nickname 小美, the girl sex and the birthday come from the seeded user that newUser
        // cloned.
        JsonObject user = newUser();
        PersonActivity person = open(PersonActivity.class);
        TestBackend.await(() -> "小美".equals(text(person, R.id.person_nickname_txt)));
        assertEquals(str(R.string.sex_girl), text(person, R.id.person_sex_txt));
        assertEquals("1995-06-01", text(person, R.id.person_birth_txt));

        TestBackend.click(person.findViewById(R.id.person_sex));
        TestBackend.click(popup().findViewById(R.id.sex_boy));
        // Each save reloads the profile behind a loading dialog; the next dialog opens after it.
        TestBackend.await(() -> "1".equals(user.get("sex").getAsString()) && !ShadowDialog.getLatestDialog().isShowing());

        TestBackend.click(person.findViewById(R.id.person_birth));
        // The birthday dialog is accepted without changing its picker, and the server then stores
        // 2020-12-31.
        ok();
        TestBackend.await(() -> "2020-12-31".equals(user.get("birthday").getAsString()) && !ShadowDialog.getLatestDialog().isShowing());

        // Avatar: pick a photo, crop it, upload it; the profile then names the uploaded picture.
        TestBackend.click(person.findViewById(R.id.persong_img_layout));
        // The dialog's "picture" entry starts the album; its result carries one photo, which then
        // starts the crop screen.
        TestBackend.click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.picture));
        Intent album = shadowOf(person).getNextStartedActivity();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("/sdcard/Pictures/me.jpg"));
        shadowOf(person).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        Intent crop = shadowOf(person).getNextStartedActivity();
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A few bytes are written at the crop screen's output path, so the upload has a file to
        // send when the crop result comes back.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // After the upload, imgurl names a path under /files/up. The sex chosen earlier is still
        // shown, so the reload after the upload kept it.
        TestBackend.await(() -> user.get("imgurl").getAsString().startsWith("/files/up") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(str(R.string.sex_boy), text(person, R.id.person_sex_txt));
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        JsonObject user = newUser();
        PersonActivity person = open(PersonActivity.class);
        TestBackend.click(person.findViewById(R.id.person_nickname));
        NickNameActivity nick = next(person, NickNameActivity.class);
        type(nick, R.id.nick_name, "新名字");
        TestBackend.click(nick.findViewById(R.id.main_title_right_txt));
        TestBackend.await(nick::isFinishing);
        // The nickname screen finishes only after the server has stored the new name; a second
        // profile screen then loads it.
        assertEquals("新名字", user.get("nickname").getAsString());
        PersonActivity back = open(PersonActivity.class);
        TestBackend.await(() -> "新名字".equals(text(back, R.id.person_nickname_txt)));
    }

    @Test
    public void clearDataAndLogOut() throws Exception {
        newUser();
        String token = UserManager.getInstance().getToken();
        // A 300 KiB file in the cache directory makes the displayed cache size change once the
        // cache is cleared.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SetActivity set = open(SetActivity.class);
        String before = text(set, R.id.person_cleardata);
        TestBackend.click(set.findViewById(R.id.person_cleardata_layout));
        ok();
        assertFalse(cached.exists());
        assertFalse(before.equals(text(set, R.id.person_cleardata)));

        TestBackend.click(set.findViewById(R.id.person_exit));
        ok();
        // Logging out clears the local token, and the server no longer resolves the old token to a
        // user.
        TestBackend.await(() -> UserManager.getInstance().getToken() == null);
        assertNull(TestBackend.store().userByToken(token));
        assertEquals(str(R.string.success_log_out), toast());
        started(set, LoginActivity.class);
    }

    @Test
    public void verifyTheOldPhone() throws Exception {
        JsonObject user = newUser();
        String phone = user.get("mobile").getAsString();
        SetActivity set = open(SetActivity.class);
        TestBackend.click(set.findViewById(R.id.person_phone_layout));
        PhoneUpdateOldActivity old = next(set, PhoneUpdateOldActivity.class);
        // phone.substring(7) is the last four digits; for "13912000001" that is "0001". The screen
        // shows at least those digits of the old number.
        assertTrue(text(old, R.id.phone_old).contains(phone.substring(7)));
        TestBackend.click(old.findViewById(R.id.phone_get_code));
        // The code is read from the store once the server has issued it, just as a user would type
        // it from an SMS.
        TestBackend.await(() -> TestBackend.store().smsCode(phone) != null);
        type(old, R.id.phone_code, TestBackend.store().smsCode(phone));
        TestBackend.click(old.findViewById(R.id.phone_ok));
        TestBackend.await(() -> shadowOf(old).peekNextStartedActivity() != null);
        started(old, PhoneUpdateNewActivity.class);
        // A used code is removed from the store, so it cannot be used again.
        assertNull(TestBackend.store().smsCode(phone));
    }

    @Test
    public void setTheNewPhone() throws Exception {
        JsonObject user = newUser();
        // The number uses a different prefix from the seeded accounts and the shared counter, so
        // no other account has it.
        String phone = "1371200" + String.format("%04d", ++phones);
        PhoneUpdateNewActivity update = open(PhoneUpdateNewActivity.class);
        type(update, R.id.update_phone, phone);
        TestBackend.click(update.findViewById(R.id.update_get_code));
        TestBackend.await(() -> TestBackend.store().smsCode(phone) != null);
        type(update, R.id.update_code, TestBackend.store().smsCode(phone));
        TestBackend.click(update.findViewById(R.id.update_ok));
        TestBackend.await(update::isFinishing);
        assertEquals(phone, user.get("mobile").getAsString());
        // The new number is saved on the server and also in the local UserManager.
        assertEquals(phone, UserManager.getInstance().getPhone());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        newUser();
        SetActivity set = open(SetActivity.class);
        TestBackend.click(set.findViewById(R.id.person_feedback_layout));
        FeedbackActivity feedback = next(set, FeedbackActivity.class);
        type(feedback, R.id.suggest_context, "预约时间能否更灵活一些");
        TestBackend.click(feedback.findViewById(R.id.main_title_right_txt));
        TestBackend.await(feedback::isFinishing);
        assertEquals(str(R.string.success_feedback), toast());
        // The feedback is looked up by its exact text in the feedback table.
        assertNotNull(TestBackend.store().find("feedback", "content", "预约时间能否更灵活一些"));
    }

    @Test
    public void messagesByTab() throws Exception {
        newUser();
        NewsActivity news = open(NewsActivity.class);
        ListView list = news.findViewById(R.id.news_listview);
        // The first tab shows one of the account's two copied messages; the "all" tab shows both.
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertTrue(row(list, 0, R.id.news_intro).contains("已支付成功"));
        TestBackend.click(news.findViewById(R.id.news_all_layout));
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        assertTrue(row(list, 1, R.id.news_intro).contains("欢迎使用"));
    }

    // ---- 105-109: invitations ----

    @Test
    public void earningsAndTheShareLink() throws Exception {
        JsonObject user = newUser();
        InvitationActivity invite = open(InvitationActivity.class);
        TestBackend.await(() -> "2".equals(text(invite, R.id.yaoqing_num)));
        assertEquals("152.4", text(invite, R.id.money_leiji));
        assertEquals("102.4", text(invite, R.id.money_tixian));

        // The log is cleared so that only the ShareSDK lines written by this share are scanned.
        // The loop keeps the url= value from the last of those lines, cut off at the next comma or
        // brace.
        ShadowLog.clear();
        TestBackend.click(invite.findViewById(R.id.yaoqing_liji));
        android.app.AlertDialog share = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(share).clickOnItem(0);
        String url = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            url = item.msg.replaceAll(".*url=([^,}]*).*", "$1");
        }
        assertTrue(url, url.endsWith("/APPH5/registered_users.html?id=" + user.get("id")));
        // The share link serves the inviter's page, which shows the inviter's nickname.
        assertTrue(TestBackend.fetch(url).contains("小美"));
        TestBackend.click(invite.findViewById(R.id.tixian));
        started(invite, WalletActivity.class);
    }

    @Test
    public void faceToFaceQrCode() throws Exception {
        newUser();
        InvitationActivity invite = open(InvitationActivity.class);
        TestBackend.click(invite.findViewById(R.id.yaoqing_mianduimian));
        InvitationCodeActivity code = next(invite, InvitationCodeActivity.class);
        ImageView image = code.findViewById(R.id.code);
        TestBackend.await(() -> image.getDrawable() != null);
    }

    @Test
    public void rulesOpenAndClose() throws Exception {
        newUser();
        InvitationActivity invite = open(InvitationActivity.class);
        TestBackend.click(invite.findViewById(R.id.main_title_right_txt));
        InvitationHuodongActivity rules = next(invite, InvitationHuodongActivity.class);
        TestBackend.click(rules.findViewById(R.id.main_title_left_img));
        assertTrue(rules.isFinishing());
    }

    @Test
    public void inviteesWithSearch() throws Exception {
        newUser();
        InvitationActivity invite = open(InvitationActivity.class);
        TestBackend.click(invite.findViewById(R.id.yaoqing_list));
        InvitationListActivity invitees = next(invite, InvitationListActivity.class);
        ListView list = invitees.findViewById(R.id.listview);
        // The search narrows the account's two invitees to the one whose name matches.
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        type(invitees, R.id.search_edit, "小雨");
        TestBackend.click(invitees.findViewById(R.id.search_txt));
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("小雨", row(list, 0, R.id.name));
        assertEquals("45.6", row(list, 0, R.id.money));
    }

    @Test
    public void anInviteesOrders() throws Exception {
        newUser();
        InvitationListActivity invitees = open(InvitationListActivity.class);
        ListView list = invitees.findViewById(R.id.listview);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // Loading more adds no rows, because everything came in the first page. The order of the
        // two invitees is not fixed, so 小雨's row is found by name.
        TestBackend.loadMore(invitees.findViewById(R.id.refreshLayout));
        assertEquals(2, list.getAdapter().getCount());
        int xiaoyu = "小雨".equals(row(list, 0, R.id.name)) ? 0 : 1;
        shadowOf(list).performItemClick(xiaoyu);
        InvitationOrderActivity orders = next(invitees, InvitationOrderActivity.class);
        assertEquals("小雨", text(orders, R.id.name));
        ListView rows = orders.findViewById(R.id.listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
        // The row shows the invitee's project list and its 45.6 share; one more page again adds
        // nothing.
        assertEquals("洗剪吹,烫发,", row(rows, 0, R.id.project));
        assertEquals("45.6", row(rows, 0, R.id.fenhong));
        TestBackend.loadMore(orders.findViewById(R.id.refreshLayout));
        assertEquals(1, rows.getAdapter().getCount());
    }

    // ---- 110-116: wallet and bank cards ----

    @Test
    public void walletShowsTheBalanceAndStartsAWithdrawal() throws Exception {
        newUser();
        WalletActivity wallet = open(WalletActivity.class);
        // 102.4 is the balance the seeded wallet rows give the account.
        TestBackend.await(() -> "102.4".equals(text(wallet, R.id.money)));
        TestBackend.click(wallet.findViewById(R.id.btn_outside));
        // The withdraw button opens its screen only after the server has answered, so the test
        // waits for the start.
        TestBackend.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        started(wallet, MoneyOutSideActivity.class);
        TestBackend.click(wallet.findViewById(R.id.bindcard));
        started(wallet, BankListActivity.class);
        TestBackend.click(wallet.findViewById(R.id.main_title_right_txt));
        started(wallet, MoneyRecordActivity.class);
    }

    /** The screen the wallet's withdraw button opens (withdrawal, or the status of a failed one). */
    private static <T extends Activity> T withdrawal(Class<T> screen) {
        WalletActivity wallet = open(WalletActivity.class);
        // Any balance text means the wallet data has loaded, so the withdraw button now acts on
        // it.
        TestBackend.await(() -> !text(wallet, R.id.money).isEmpty());
        TestBackend.click(wallet.findViewById(R.id.btn_outside));
        TestBackend.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        return next(wallet, screen);
    }

    private static void withdraw(MoneyOutSideActivity out, int method, String money) {
        TestBackend.click(out.findViewById(R.id.put_method_layout));
        // Position 0 in the method popup is the 1234 card, and position 2 is Alipay, as the
        // withdrawal test's assertions show.
        ListView methods = popup().findViewById(R.id.method_listview);
        shadowOf(methods).performItemClick(method);
        type(out, R.id.put_money, money);
        TestBackend.click(out.findViewById(R.id.put_ok));
    }

    @Test
    public void withdrawToABankCardAndToAlipay() throws Exception {
        JsonObject user = newUser();
        MoneyOutSideActivity out = withdrawal(MoneyOutSideActivity.class);
        withdraw(out, 0, "20");
        assertEquals("工商银行(1234)", text(out, R.id.put_method_txt));
        TestBackend.await(out::isFinishing);
        assertEquals(str(R.string.success_putoutside), toast());

        // A second withdrawal screen is opened with the first one's intent.
        MoneyOutSideActivity alipay = open(MoneyOutSideActivity.class, out.getIntent());
        withdraw(alipay, 2, "2.4");
        TestBackend.await(alipay::isFinishing);
        // Withdrawals are stored as wallet rows. A card withdrawal has paytype "3" and an Alipay
        // withdrawal has paytype "5". The balance falls from 102.4 by 20 and then by 2.4, to 80.0.
        assertEquals("5", rowOf(user, "wallet", "money", "2.4").get("paytype").getAsString());
        assertEquals("3", rowOf(user, "wallet", "money", "20").get("paytype").getAsString());
        WalletActivity wallet = open(WalletActivity.class);
        TestBackend.await(() -> "80.0".equals(text(wallet, R.id.money)));
    }

    @Test
    public void withdrawalWithNoAmountOrAboveTheBalanceIsRefused() throws Exception {
        newUser();
        MoneyOutSideActivity out = withdrawal(MoneyOutSideActivity.class);
        // "." and "" are refused on the device with the same tip toast and no request. The amount
        // 500 is over the 102.4 balance, so it goes to the server, which refuses it with 余额不足.
        withdraw(out, 0, ".");
        assertEquals(str(R.string.tips_putoutside_money), toast());
        withdraw(out, 0, "");
        assertEquals(str(R.string.tips_putoutside_money), toast());
        withdraw(out, 0, "500");
        TestBackend.await(() -> "余额不足".equals(toast()));
        assertFalse(out.isFinishing());
        WalletActivity wallet = open(WalletActivity.class);
        TestBackend.await(() -> "102.4".equals(text(wallet, R.id.money)));
    }

    @Test
    public void aFailedWithdrawalsStatusAndRetry() throws Exception {
        // Seeded user 2 is used here because, going by this test, that user's last withdrawal
        // failed, so the withdraw button opens the status screen instead.
        logInV2(TestBackend.store().byId("users", 2));
        MoneyStatusActivity status = withdrawal(MoneyStatusActivity.class);
        assertEquals("提现至中国银行", text(status, R.id.status_name));
        assertEquals(str(R.string.error_process), text(status, R.id.status_txt_result));
        assertEquals("银行卡信息有误，请核对后重试", text(status, R.id.status_txt_result_reason));
        // Retrying from the status screen starts a new withdrawal and closes the status screen.
        TestBackend.click(status.findViewById(R.id.status_ok));
        started(status, MoneyOutSideActivity.class);
        assertTrue(status.isFinishing());
    }

    @Test
    public void recordsByTypeAndMonth() throws Exception {
        newUser();
        MoneyRecordActivity records = open(MoneyRecordActivity.class);
        ListView list = records.findViewById(R.id.record_listview);
        // The account's four wallet rows split into one withdrawal, which shows as "-50", and
        // three earnings.
        TestBackend.await(() -> list.getAdapter().getCount() == 4);
        TestBackend.click(records.findViewById(R.id.record_put_layout));
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("工商银行 - 提现", row(list, 0, R.id.record_name));
        assertEquals("-50", row(list, 0, R.id.record_money));
        TestBackend.click(records.findViewById(R.id.record_profit_layout));
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        // The picker opens on this year; a year back there is nothing.
        TestBackend.click(records.findViewById(R.id.main_title_right_img));
        NumberPicker year = TestBackend.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year.getValue());
        // Moving the picker back one year and accepting it leaves no records for that year, so
        // record_tv, the empty-list text, becomes visible.
        year.setValue(year.getValue() - 1);
        ok();
        TestBackend.await(() -> records.findViewById(R.id.record_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listAndDeleteCards() throws Exception {
        JsonObject user = newUser();
        WalletActivity wallet = open(WalletActivity.class);
        TestBackend.await(() -> !text(wallet, R.id.money).isEmpty());
        TestBackend.click(wallet.findViewById(R.id.bindcard));
        BankListActivity banks = next(wallet, BankListActivity.class);
        ListView list = banks.findViewById(R.id.bank_listview);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // The first of the two cards shows only the last four digits of its number,
        // 6222020200001234.
        assertEquals("**** **** **** 1234", row(list, 0, R.id.bank_num));
        // The delete button sits in an adapter row built fresh here, and the confirm dialog is
        // accepted to go ahead with the delete.
        TestBackend.click(list.getAdapter().getView(0, null, list).findViewById(R.id.bank_delete));
        ok();
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(str(R.string.success_delete), toast());
        // The deleted card's row is gone from this account's bankCards.
        assertNull(rowOf(user, "bankCards", "bankcard", "6222020200001234"));
        TestBackend.click(banks.findViewById(R.id.main_title_right_txt));
        started(banks, BankAddCardActivity.class);
    }

    @Test
    public void addACardLooksTheNumberUp() throws Exception {
        newUser();
        BankAddCardActivity add = open(BankAddCardActivity.class);
        type(add, R.id.bank_card, "6228480000001111");
        TestBackend.click(add.findViewById(R.id.bank_next));
        TestBackend.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        BankAuthActivity auth = next(add, BankAuthActivity.class);
        assertEquals("6228480000001111", text(auth, R.id.bank_card_num));
        // Looking up the card number on the server fills in the bank name and card type shown on
        // the auth screen.
        assertEquals("农业银行    借记卡", text(auth, R.id.bank_type));
    }

    @Test
    public void verifyTheHolderBindsTheCard() throws Exception {
        JsonObject user = newUser();
        // The auth screen is opened directly with the "bean" extra the add screen would pass, a
        // looked-up card built here, so the number lookup is skipped.
        BankDisBean.DataBean card = new BankDisBean.DataBean();
        card.setCardname("中国银行");
        card.setCardnumber("6216610000002222");
        card.setCardtype("借记卡");
        BankDisBean bean = new BankDisBean();
        bean.setData(card);
        Bundle extras = new Bundle();
        extras.putSerializable("bean", bean);
        BankAuthActivity auth = open(BankAuthActivity.class, new Intent().putExtras(extras));
        type(auth, R.id.bank_name, "王小美");
        type(auth, R.id.bank_id_card, "11010519491231002X");
        type(auth, R.id.bank_phone, user.get("mobile").getAsString());
        TestBackend.click(auth.findViewById(R.id.bank_auth_next));
        // The auth screen finishes once the server has bound the card. The new row keeps the
        // bean's bank name and card type.
        TestBackend.await(auth::isFinishing);
        assertEquals(str(R.string.success_bind), toast());
        JsonObject bound = rowOf(user, "bankCards", "bankcard", "6216610000002222");
        assertEquals("中国银行", bound.get("bankname").getAsString());
        assertEquals("借记卡", bound.get("bankattr").getAsString());
    }

    /** The user's row of the server's table whose field reads the value, or null. */
    private static JsonObject rowOf(JsonObject user, String table, String field, String value) {
        // The user is matched by comparing JSON values, so the row's userid and the user's id must
        // have the same JSON form. The method returns the first row that matches.
        for (JsonElement e : TestBackend.store().table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userid").equals(user.get("id")) && value.equals(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }
}
