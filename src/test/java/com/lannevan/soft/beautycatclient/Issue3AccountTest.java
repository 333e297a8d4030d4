package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.login.PasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: V1's account screens (jobs 10, 50-55 and the phone change) against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class Issue3AccountTest {

    private static int users;

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /** Job 10: forgot password - the code the server made resets it, and the login screen takes the new one. */
    @Test
    public void forgotPasswordResetsWithTheSmsCode() {
        JsonObject user = newUser();
        String phone = user.get("mobile").getAsString();
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(screen, R.id.password_phonenumber, phone);
        click(screen, R.id.passworder_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        String code = TestBackend.store().smsCode(phone);

        type(screen, R.id.passworder_verificatio, code);
        type(screen, R.id.password_password, "newpass1");
        type(screen, R.id.password_passwordtwo, "newpass1");
        click(screen, R.id.password_ok);
        TestBackend.await(screen::isFinishing);
        assertEquals("找回成功！", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_accountlogin);
        type(login, R.id.login_phonenumber, phone);
        type(login, R.id.login_verificatio, "newpass1");
        click(login, R.id.login_login);
        TestBackend.await(() -> prefs().getString("TOKEN", null) != null);
        assertEquals(user.get("id").getAsInt(),
                TestBackend.store().userByToken(prefs().getString("TOKEN", null)).get("id").getAsInt());
    }

    /** Job 10: a wrong code is refused, the screen says so and stays, the password is unchanged. */
    @Test
    public void forgotPasswordRefusesAWrongCode() {
        JsonObject user = newUser();
        String phone = user.get("mobile").getAsString();
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(screen, R.id.password_phonenumber, phone);
        click(screen, R.id.passworder_getcode);
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.passworder_verificatio, wrong(TestBackend.store().smsCode(phone)));
        type(screen, R.id.password_password, "newpass1");
        type(screen, R.id.password_passwordtwo, "newpass1");
        click(screen, R.id.password_ok);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("secret1", user.get("password").getAsString());
    }

    /** A fresh user (so password and phone changes touch no seed user), password "secret1". */
    private static JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", String.format("1390300%04d", ++users));
        user.addProperty("password", "secret1");
        user.addProperty("nickname", "测试" + users);
        user.addProperty("imgurl", server.Store.FILES + "avatar.png");
        for (String field : new String[]{"sex", "birthday", "synopsis", "wopenid", "qopenid", "qrcode"}) {
            user.addProperty(field, "");
        }
        return TestBackend.store().insert("users", user);
    }

    /** Logs the user in the way the app keeps a login: TOKEN and PHONE in the "LOGIN" preferences. */
    private static JsonObject logIn(JsonObject user) {
        prefs().edit().putString("TOKEN", TestBackend.store().login(user))
                .putString("PHONE", user.get("mobile").getAsString()).commit();
        return user;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper (ButterKnife takes one click per frame). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A code that is not the given one. */
    private static String wrong(String code) {
        return code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
    }
}
