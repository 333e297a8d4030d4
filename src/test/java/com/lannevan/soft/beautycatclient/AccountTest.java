/*
 * Drives the account screens under Robolectric against TestBackend's server and checks both what
 * they show or toast and what the store holds afterwards. Each test makes its own user with
 * newUser and usually logs it in with logInV1. It then types into fields and clicks views by id.
 * Replies arrive asynchronously, so each step that depends on one waits with TestBackend.await on
 * a toast, a label or isFinishing. A screen started for a result is built from the Intent its
 * launcher recorded, and its result is fed back with receiveResult. Assertions read server changes
 * from the user JsonObject the store returned.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.logInV1;
import static com.lannevan.soft.beautycatclient.TestBackend.loginPrefs;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;
import static com.lannevan.soft.beautycatclient.TestBackend.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.login.PasswordActivity;
import com.lannevan.soft.beautycatclient.activity.my.ChangeIntroduceActivity;
import com.lannevan.soft.beautycatclient.activity.my.ChangeNameActivity;
import com.lannevan.soft.beautycatclient.activity.my.ChangePasswordActivity;
import com.lannevan.soft.beautycatclient.activity.my.ChangePhoneActivity;
import com.lannevan.soft.beautycatclient.activity.my.ChangeSexActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyInformationActivity;
import com.lannevan.soft.beautycatclient.activity.my.SuggestionsActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** V1's account screens, with the phone change, against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Counter behind unique phone numbers; newUser and the phone-change test both increment it, so
     * no two numbers repeat in a run.
     */
    private static int users;

    /**
     * The server starts once, before any test of the class.
     */
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /** Forgot password - the code the server made resets it, and the login screen takes the new one. */
    @Test
    public void forgotPasswordResetsWithTheSmsCode() {
        JsonObject user = newUser();
        String phone = user.get("mobile").getAsString();
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(screen, R.id.password_phonenumber, phone);
        // Asks for an SMS code. Once the reply toast shows, the code is read from the store, not
        // from a message.
        click(screen, R.id.passworder_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        String code = TestBackend.store().smsCode(phone);

        type(screen, R.id.passworder_verificatio, code);
        type(screen, R.id.password_password, "newpass1");
        type(screen, R.id.password_passwordtwo, "newpass1");
        click(screen, R.id.password_ok);
        // Closing the screen is the sign the reset was accepted.
        TestBackend.await(screen::isFinishing);
        assertEquals("找回成功！", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password and getting a TOKEN proves the server took it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_accountlogin);
        type(login, R.id.login_phonenumber, phone);
        type(login, R.id.login_verificatio, "newpass1");
        click(login, R.id.login_login);
        TestBackend.await(() -> loginPrefs().getString("TOKEN", null) != null);
        // The token maps back to this test's user.
        assertEquals(user.get("id").getAsInt(),
                TestBackend.store().userByToken(loginPrefs().getString("TOKEN", null)).get("id").getAsInt());
    }

    /** A wrong code is refused, the screen says so and stays, the password is unchanged. */
    @Test
    public void forgotPasswordRefusesAWrongCode() {
        JsonObject user = newUser();
        String phone = user.get("mobile").getAsString();
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(screen, R.id.password_phonenumber, phone);
        click(screen, R.id.passworder_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));

        // The code from wrong differs from the real one only in its sixth digit.
        type(screen, R.id.passworder_verificatio, wrong(TestBackend.store().smsCode(phone)));
        type(screen, R.id.password_password, "newpass1");
        type(screen, R.id.password_passwordtwo, "newpass1");
        click(screen, R.id.password_ok);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Still the password newUser set.
        assertEquals("secret1", user.get("password").getAsString());
    }

    /** No code is made for a number nobody registered, and the screen says why. */
    @Test
    public void forgotPasswordRefusesAnUnknownNumber() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(screen, R.id.password_phonenumber, "13903999999");
        click(screen, R.id.passworder_getcode);
        TestBackend.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The store holds no code for the unregistered number.
        assertNull(TestBackend.store().smsCode("13903999999"));
    }

    /** The profile shows the server's data; a picked picture is uploaded as the avatar, a picked date saved as the birthday. */
    @Test
    public void profileUploadsTheAvatarAndSavesTheBirthday() throws Exception {
        JsonObject user = logInV1(newUser());
        // A PNG is written into the public pictures folder so the image picker can list it; the
        // source path is relative to the working directory.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/avatar.png"));
        Files.write(new File(pictures, "me.png").toPath(), png);
        MyInformationActivity info = openProfile();
        assertEquals(user.get("mobile").getAsString(), text(info, R.id.persion_phonetv));

        click(info, R.id.persion_userimg);
        // getNext takes the recorded start; its Intent both builds the picker and routes the
        // result back.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ListView list = views(grid.getWindow().getDecorView(), ListView.class).get(0);
        // Picks item 0 of the picker's list.
        list.performItemClick(null, 0, 0);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        TestBackend.await(() -> user.get("imgurl").getAsString().matches("http://.*/files/up\\d+\\.png"));
        try (InputStream served = new URL(user.get("imgurl").getAsString()).openStream()) {
            assertArrayEquals(png, served.readAllBytes());
        }

        click(info, R.id.persion_date);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> fields = views(picker.getWindow().getDecorView(), NumberPicker.class);
        // The three pickers are set to 1990, 5 and 1, and the label is expected as 1990-05-01 with
        // a zero-padded month.
        fields.get(0).setValue(1990);
        fields.get(1).setValue(5);
        fields.get(2).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "1990-05-01".equals(text(info, R.id.persion_datetv)));
        assertEquals("1990-05-01", user.get("birthday").getAsString());
    }

    /** The nickname edited from the profile is saved (trimmed) and shown there. */
    @Test
    public void nicknameIsSavedAndShown() {
        JsonObject user = logInV1(newUser());
        // The spaces around the typed name must be trimmed off.
        assertEquals("新昵称", editOnProfile(R.id.persion_name, ChangeNameActivity.class, R.id.name_edt,
                R.id.persion_nametv, " 新昵称 "));
        assertEquals("新昵称", user.get("nickname").getAsString());
    }

    /** A user with no sex set starts as 女; choosing 男 is saved and shown. */
    @Test
    public void sexIsSavedAndShown() {
        JsonObject user = logInV1(newUser());
        MyInformationActivity info = openProfile();
        // newUser leaves sex empty.
        assertEquals("女", text(info, R.id.persion_sextv));
        ChangeSexActivity screen = open(info, R.id.persion_sex, ChangeSexActivity.class);
        click(screen, R.id.modifygender_man);
        saveAndReturn(info, screen);
        // The server stores 男 as "1".
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("男", text(info, R.id.persion_sextv));
    }

    /** The signature is saved and shown. */
    @Test
    public void signatureIsSavedAndShown() {
        JsonObject user = logInV1(newUser());
        assertEquals("爱生活", editOnProfile(R.id.persion_mydec, ChangeIntroduceActivity.class, R.id.int_edt,
                R.id.persion_mydectv, "爱生活"));
        assertEquals("爱生活", user.get("synopsis").getAsString());
    }

    /** The code goes to the logged-in phone, which the screen shows masked; the new password is set. */
    @Test
    public void passwordChangesWithTheSmsCode() {
        JsonObject user = logInV1(newUser());
        String phone = user.get("mobile").getAsString();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // 13903000005 is shown as 139****0005: the first three digits, four stars, then digits 7
        // on.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(screen, R.id.tv_ph));
        click(screen, R.id.psd_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.psd_verificatio, TestBackend.store().smsCode(phone));
        type(screen, R.id.psd_password, "changed1");
        click(screen, R.id.psd_ok);
        TestBackend.await(screen::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("changed1", user.get("password").getAsString());
    }

    /** Feedback reaches the server with its user, text and contact phone. */
    @Test
    public void feedbackIsSent() {
        JsonObject user = logInV1(newUser());
        SuggestionsActivity screen = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        type(screen, R.id.suggest_context, "预约时间能再多一些");
        type(screen, R.id.suggest_phone, "13912345678");
        click(screen, R.id.title_right);
        TestBackend.await(screen::isFinishing);
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        // The feedback record is looked up by its text.
        JsonObject feedback = TestBackend.store().find("feedback", "content", "预约时间能再多一些");
        assertEquals(user.get("id"), feedback.get("userid"));
        assertEquals("13912345678", feedback.get("mobile").getAsString());
    }

    /** The phone change: the code goes to the current number; the new one is stored and shown on the profile. */
    @Test
    public void phoneChangesWithTheCodeSentToTheOldNumber() {
        JsonObject user = logInV1(newUser());
        String old = user.get("mobile").getAsString();
        MyInformationActivity info = openProfile();
        ChangePhoneActivity screen = open(info, R.id.persion_phone, ChangePhoneActivity.class);
        click(screen, R.id.phone_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.phone_verificatio, TestBackend.store().smsCode(old));
        // Prefix 1390399 cannot clash with newUser's 1390300 numbers.
        String fresh = String.format("1390399%04d", ++users);
        type(screen, R.id.phone_newphone, fresh);
        // This screen saves with phone_ok rather than title_right.
        saveAndReturn(info, screen, R.id.phone_ok);
        assertEquals(fresh, user.get("mobile").getAsString());
        // The stored PHONE pref must follow the change.
        assertEquals(fresh, loginPrefs().getString("PHONE", null));
        assertEquals(fresh, text(info, R.id.persion_phonetv));
    }

    /** The phone change refuses a number another user has; the screen says so and nothing changes. */
    @Test
    public void phoneChangeRefusesANumberInUse() {
        JsonObject user = logInV1(newUser());
        String old = user.get("mobile").getAsString();
        // Built directly, not from the profile, since only the refusal is checked.
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        click(screen, R.id.phone_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.phone_verificatio, TestBackend.store().smsCode(old));
        // A second user's number, so it is already taken.
        type(screen, R.id.phone_newphone, newUser().get("mobile").getAsString());
        click(screen, R.id.phone_ok);
        TestBackend.await(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(old, user.get("mobile").getAsString());
        assertEquals(old, loginPrefs().getString("PHONE", null));
    }

    /** A fresh user (so password and phone changes touch no seed user), password "secret1". */
    private static JsonObject newUser() {
        JsonObject user = new JsonObject();
        // The seventh user gets 13903000007; %04d zero-pads the count to four digits.
        user.addProperty("mobile", String.format("1390300%04d", ++users));
        user.addProperty("password", "secret1");
        user.addProperty("nickname", "测试" + users);
        user.addProperty("imgurl", server.Store.FILES + "avatar.png");
        user.addProperty("synopsis", "在路上");
        // Empty strings make these fields exist with no value.
        for (String field : new String[]{"sex", "birthday", "wopenid", "qopenid", "qrcode"}) {
            user.addProperty(field, "");
        }
        return TestBackend.store().insert("users", user);
    }

    /** The profile screen of the logged-in user, once the server's data is shown. */
    private static MyInformationActivity openProfile() {
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        // A non-empty nickname label shows the profile's data has arrived.
        TestBackend.await(() -> !text(info, R.id.persion_nametv).isEmpty());
        return info;
    }

    /** Clicks a profile entry and starts the screen it asks for, with the Intent it built. */
    private static <T extends Activity> T open(MyInformationActivity info, int entry, Class<T> type) {
        click(info, entry);
        // peek leaves the start recorded so saveAndReturn can later take it with getNext.
        Intent intent = shadowOf(info).peekNextStartedActivityForResult().intent;
        // Checks that the entry starts the expected screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens a text edit screen from the profile (it must show the profile's text), types, saves,
     * and answers what the profile shows then.
     */
    private static String editOnProfile(int entry, Class<? extends Activity> type, int field, int label, String typed) {
        MyInformationActivity info = openProfile();
        Activity screen = open(info, entry, type);
        // The edit screen must open prefilled with the profile's current text.
        assertEquals(text(info, label), text(screen, field));
        type(screen, field, typed);
        saveAndReturn(info, screen);
        return text(info, label);
    }

    /** Saves on the edit screen, waits until it closes and hands its result to the profile. */
    private static void saveAndReturn(MyInformationActivity info, Activity screen) {
        saveAndReturn(info, screen, R.id.title_right);
    }

    private static void saveAndReturn(MyInformationActivity info, Activity screen, int save) {
        click(screen, save);
        TestBackend.await(screen::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Hands the screen's result code and Intent to the profile under the Intent it started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void click(Activity screen, int id) {
        TestBackend.click(screen.findViewById(id));
    }

    /** A code that is not the given one. */
    private static String wrong(String code) {
        // "123459" becomes "12345" plus (9 + 1) % 10, giving "123450". Only the first six
        // characters are used, and the sixth must be a digit.
        return code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
    }
}
