/*
 * Robolectric tests of how the V1 app starts and manages accounts: splash with its permission
 * result and auto-login, first-run welcome, the main tabs, the forced upgrade dialog, several ways
 * of logging in, phone binding, registration, text pages, home lists and banners, the coupon
 * popup, the barber web page and its JS bridge, the My tab and settings. The backend is started
 * once per class. Tests set login state through loginPrefs or logIn and run delayed main-thread
 * work by idling the main looper. They read each started intent through StartV1.started() and
 * check results in the backend store. One test raises the seed's version and restores it in a
 * finally block so the tests after it see the usual value.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.fetch;
import static com.lannevan.soft.beautycatclient.TestBackend.logIn;
import static com.lannevan.soft.beautycatclient.TestBackend.loginPrefs;
import static com.lannevan.soft.beautycatclient.TestBackend.type;
import static com.lannevan.soft.beautycatclient.TestBackend.text;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.BaseWebview;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.AppointmentActivity;
import com.lannevan.soft.beautycatclient.activity.login.BindPhoneActivity;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.login.RegistActivity;
import com.lannevan.soft.beautycatclient.activity.login.SplashActivity;
import com.lannevan.soft.beautycatclient.activity.login.WelcomeActivity;
import com.lannevan.soft.beautycatclient.activity.my.MySettingActivity;
import com.lannevan.soft.beautycatclient.utlis.web.BarberInfoWebJsFunction;
import com.lannevan.soft.beautycatclient.utlis.web.WebJsFunction;
import com.lannevan.soft.beautycatclient.view.DiscountDialog;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** V1 starts - splash, welcome, the tabs, logging in and registering, settings, web pages. */
@RunWith(RobolectricTestRunner.class)
public class V1StartTest {

    /**
     * Starts the backend once; every test below talks to it.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    // ---- 1 start: permission, splash, auto-login from the stored login ----
    @Test
    public void splashRestoresTheStoredLoginEvenWhenLocationIsRefused() {
        // Stores a login whose token the server will not accept, together with a phone and a
        // password under the keys the app reads. isFirst false skips the welcome page.
        loginPrefs().edit().putBoolean("isFirst", false).putString("TOKEN", "expired").putString("type", "0")
                .putString("PHONE", "13800000001").putString("PUSSWORD", "123456").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first permission the splash asks for must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // The result is delivered by hand with request code 1. A denial only shows a toast and
        // does not stop the start.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在软件管理给与定位和拨打电话权限", ShadowToast.getTextOfLatestToast());
        // Advances the main looper past the splash's 3-second delay so that it hands over to
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), StartV1.started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Re-login with the stored phone and password is asynchronous. The wait ends when the
        // stored token changes, and the new token must map to that phone.
        TestBackend.await(() -> !"expired".equals(loginPrefs().getString("TOKEN", "expired")));
        assertEquals("13800000001", TestBackend.store().userByToken(loginPrefs().getString("TOKEN", null)).get("mobile").getAsString());
    }

    // ---- 2 first-run welcome ----
    @Test
    public void firstRunShowsWelcomeOnceThenMain() {
        // Fresh preferences have no isFirst, so the splash opens WelcomeActivity.
        splash();
        Intent welcome = StartV1.started();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        TestBackend.click(activity.findViewById(R.id.welcome_start));
        // The start button writes isFirst false, so the second splash below goes straight to
        // MainActivity.
        assertFalse(loginPrefs().getBoolean("isFirst", true));
        assertEquals(MainActivity.class.getName(), StartV1.started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        splash();
        assertEquals(MainActivity.class.getName(), StartV1.started().getComponent().getClassName());
    }

    // ---- 3 the three tabs ----
    @Test
    public void tabsShowHomeAndMeAndOpenBookingOnceLoggedIn() {
        // No login is stored, so the booking tab has to refuse.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        ViewPager pager = main.findViewById(R.id.mian_viewpager);
        assertEquals(3, tabs.getTabCount());
        // Each tab uses a custom view; tab 2 must carry the My label.
        assertEquals("我的", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        // The settings entry shows at once, but the login button only appears after the tab has
        // loaded asynchronously.
        assertTrue(main.findViewById(R.id.my_setting).isShown());
        TestBackend.await(() -> main.findViewById(R.id.my_login).isShown());
        // Logged out, the booking tab shows a toast and opens LoginActivity. After logIn, the same
        // tab opens AppointmentActivity instead.
        tabs.getTabAt(1).select();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), StartV1.started().getComponent().getClassName());
        logIn("13800000001", "123456");
        tabs.getTabAt(1).select();
        Intent booking = StartV1.started();
        assertEquals(AppointmentActivity.class.getName(), booking.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so reading 1 proves that stype and ztype were set.
        assertEquals("1", booking.getStringExtra("type"));
        assertEquals(1, booking.getIntExtra("stype", 0));
        assertEquals(1, booking.getIntExtra("ztype", 0));
    }

    // ---- 4 the version check and its forced upgrade ----
    @Test
    public void newerServerVersionForcesAnUndismissableUpgradeDialog() {
        // Raises the seed's version from 1.0 to 1.1 so the start-up check finds a newer one. The
        // finally block puts 1.0 back even if no dialog ever appears.
        JsonObject version = TestBackend.store().seed.getAsJsonObject("version");
        version.addProperty("version", "1.1");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            version.addProperty("version", "1.0");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本升级", shadowOf(dialog).getTitle().toString());
        // The dialog cannot be cancelled: a back press leaves it showing, so the upgrade cannot be
        // skipped.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    // ---- 5 log in with phone and password (from the My tab) ----
    @Test
    public void passwordLoginFromMyTabReturnsWithToken() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        TestBackend.await(() -> main.findViewById(R.id.my_login).isShown());
        TestBackend.click(main.findViewById(R.id.my_login));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, StartV1.started()).setup().get();
        // Switches to account mode, where login_verificatio holds the password instead of an SMS
        // code.
        TestBackend.click(login.findViewById(R.id.login_accountlogin));
        type(login, R.id.login_phonenumber, "13800000001");
        // A wrong password gives a toast and stores no token. The second attempt with the correct
        // one finishes the screen.
        type(login, R.id.login_verificatio, "wrong");
        TestBackend.click(login.findViewById(R.id.login_login));
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(loginPrefs().getString("TOKEN", null));
        type(login, R.id.login_verificatio, "123456");
        TestBackend.click(login.findViewById(R.id.login_login));
        TestBackend.await(login::isFinishing);
        // Type "0" marks a password login; the SMS login below stores "1".
        assertEquals("0", loginPrefs().getString("type", null));
        assertNotNull(TestBackend.store().userByToken(loginPrefs().getString("TOKEN", null)));
    }

    // ---- 6 log in with phone and SMS code ----
    @Test
    public void smsLoginSendsCodeAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Phone mode: the code is sent by the backend, and store.smsCode reads the code it issued
        // for that number.
        TestBackend.click(login.findViewById(R.id.login_phonelogin));
        type(login, R.id.login_phonenumber, "13800000002");
        TestBackend.click(login.findViewById(R.id.login_getcode));
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_verificatio, TestBackend.store().smsCode("13800000002"));
        TestBackend.click(login.findViewById(R.id.login_login));
        // On success the login screen finishes and opens MainActivity, and the token belongs to
        // the phone that was entered.
        TestBackend.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), StartV1.started().getComponent().getClassName());
        assertEquals("1", loginPrefs().getString("type", null));
        assertEquals("13800000002", TestBackend.store().userByToken(loginPrefs().getString("TOKEN", null)).get("mobile").getAsString());
    }

    // ---- 7 log in with WeChat or QQ: the sign-in stand-in reports an error ----
    @Test
    public void weChatLoginErrorIsShownAndNobodyLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The WeChat sign-in reports an error here, so the toast starts with the failure prefix,
        // the screen stays open and no token is stored.
        TestBackend.click(login.findViewById(R.id.login_wx));
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败："));
        assertFalse(login.isFinishing());
        assertNull(loginPrefs().getString("TOKEN", null));
    }

    // ---- 8 bind a phone to a new third-party account ----
    @Test
    public void bindPhoneRegistersTheThirdPartyAccount() {
        // Extras a third-party sign-in would pass for an account not yet known. With dtype "1",
        // the openid is saved as qopenid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "qq-openid-new").putExtra("screen_name", "新朋友")
                .putExtra("profile_image_url", "/files/avatar.png").putExtra("dtype", "1");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.bind_phonenumber, "13900000008");
        TestBackend.click(bind.findViewById(R.id.bind_getcode));
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.bind_verificatio, TestBackend.store().smsCode("13900000008"));
        TestBackend.click(bind.findViewById(R.id.bind_ok));
        // Binding creates the user with the typed phone, the openid and the nickname, then opens
        // MainActivity.
        TestBackend.await(bind::isFinishing);
        assertEquals(MainActivity.class.getName(), StartV1.started().getComponent().getClassName());
        JsonObject user = TestBackend.store().find("users", "mobile", "13900000008");
        assertEquals("qq-openid-new", user.get("qopenid").getAsString());
        assertEquals("新朋友", user.get("nickname").getAsString());
    }

    // ---- 9 register with phone, SMS code and password ----
    @Test
    public void registerThenLogsInAndOpensMain() {
        // Registration logs in afterwards, so the test waits for a token and then checks that the
        // password was stored as typed.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.regist_phonenumber, "13900000009");
        TestBackend.click(regist.findViewById(R.id.register_getcode));
        TestBackend.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.register_verificatio, TestBackend.store().smsCode("13900000009"));
        type(regist, R.id.regist_password, "pass99");
        TestBackend.click(regist.findViewById(R.id.regist_ok));
        TestBackend.await(() -> loginPrefs().getString("TOKEN", null) != null);
        assertEquals(MainActivity.class.getName(), StartV1.started().getComponent().getClassName());
        assertEquals("pass99", TestBackend.store().find("users", "mobile", "13900000009").get("password").getAsString());
    }

    // ---- 11 the agreement and about pages ----
    @Test
    public void agreementAndAboutPagesShowTheServersText() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The agreement opens from the register screen without login, while the about page is
        // reached from settings after logIn.
        TestBackend.click(regist.findViewById(R.id.regist_agreement));
        assertPage(StartV1.started(), "用户协议", "使用本应用即表示您同意");
        logIn("13800000001", "123456");
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        TestBackend.click(setting.findViewById(R.id.setting_gy));
        assertPage(StartV1.started(), "关于爱美猫", "美发预约平台");
    }

    /**
     * Builds the page from the started intent and checks its title. It checks that the loaded url
     * is a single-text url on the app's host and that the fetched body contains the expected text.
     */
    private static void assertPage(Intent intent, String title, String text) {
        BaseWebview page = Robolectric.buildActivity(BaseWebview.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.basewebview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(MyApplication.host + "/app/api/single?type="));
        assertTrue(fetch(url).contains(text));
    }

    // ---- 12 the home tab ----
    @Test
    public void homeTabShowsBannerHotBarbersAndWorks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView barbers = main.findViewById(R.id.home_hot_barber_rl);
        GridView works = main.findViewById(R.id.home_hot_works_rl);
        // The banner, the barbers and the works load independently, so the test waits for all
        // three adapters.
        TestBackend.await(() -> barbers.getAdapter() != null && works.getAdapter() != null && bannerPager(main).getAdapter() != null);
        // Each count must equal its store table, so every banner, barber and work is shown.
        assertEquals(TestBackend.store().table("banners").size(), bannerPager(main).getAdapter().getCount());
        assertEquals(TestBackend.store().table("barbers").size(), barbers.getAdapter().getItemCount());
        assertEquals(TestBackend.store().table("works").size(), works.getAdapter().getCount());
        // The most liked barber (Lily, 15 likes) leads the row.
        TestBackend.await(() -> barbers.getChildCount() > 0);
        assertEquals("Lily", ((TextView) barbers.getChildAt(0).findViewById(R.id.hotbarber_name)).getText().toString());
    }

    // ---- 13 open a banner: shop page, barber page, web link ----
    @Test
    public void bannersOpenShopPageBarberPageAndLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> bannerPager(main).getAdapter() != null);
        // Banner pages 0, 1 and 2 are set to a shop, a barber and a link. The type extra is 1 for
        // a shop and 0 for a barber, and -1 means it is missing.
        Intent shop = openBanner(main, 0);
        assertEquals(WebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("type", -1));
        assertEquals("星光美发", shop.getStringExtra("shop_name"));
        assertEquals("1", shop.getStringExtra("shop_id"));
        assertTrue(shop.getStringExtra("url").startsWith("/app/view/user/shopdetail?id=1&"));
        Intent barber = openBanner(main, 1);
        assertEquals(0, barber.getIntExtra("type", -1));
        assertTrue(barber.getStringExtra("url").startsWith("/app/view/artificerdetail?id=1&"));
        Intent link = openBanner(main, 2);
        // A link banner opens a VIEW intent with the absolute url instead of an app screen.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(MyApplication.host + "/app/api/single?type=217", link.getDataString());
    }

    /**
     * Jumps without animation and idles so the pager lays out. It then clicks the child whose left
     * edge equals the scroll offset, which is the page in view, because the pager can hold
     * neighbouring pages too.
     */
    private static Intent openBanner(MainActivity main, int page) {
        ViewPager pager = bannerPager(main);
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        // A one-element array lets the lambda keep the intent it polled, since a local variable
        // captured by a lambda cannot be reassigned.
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = StartV1.started()) != null);
        return started[0];
    }

    private static ViewPager bannerPager(MainActivity main) {
        // The banner's first child is taken to be its ViewPager; the cast fails if it is not.
        return (ViewPager) ((Banner) main.findViewById(R.id.home_banner)).getChildAt(0);
    }

    // ---- 14 the coupon popup ----
    @Test
    public void newCouponsPopUpOnceOnHome() {
        // User 2 has one new coupon, which pops up on the home screen.
        logIn("13800000002", "654321");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DiscountDialog);
        DiscountDialog dialog = (DiscountDialog) ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.discount_rv);
        assertEquals(1, coupons.getAdapter().getItemCount());
        TestBackend.click(dialog.findViewById(R.id.discount_close));
        assertFalse(dialog.isShowing());
        // Resetting the shadow dialogs makes getLatestDialog null, so any dialog shown after pause
        // and resume would be caught by the last assertion.
        ShadowDialog.reset();
        controller.pause().resume();
        StartV1.settle(controller.get());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- 24 the barber / shop web page, its JS bridge and booking button ----
    @Test
    public void barberPageFromHotBarbersBooksThatBarber() {
        // The first hot barber opens WebActivity with a relative url, which the page loads under
        // the app's host.
        logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView barbers = main.findViewById(R.id.home_hot_barber_rl);
        TestBackend.await(() -> barbers.getAdapter() != null && barbers.getChildCount() > 0);
        barbers.getChildAt(0).findViewById(R.id.hotbarber_rl).performClick();
        Intent intent = StartV1.started();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("理发师详情", text(web, R.id.title_tv));
        WebView view = web.findViewById(R.id.web_webview);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(MyApplication.host + intent.getStringExtra("url"), url);
        assertTrue(fetch(url).contains("服务项目"));
        // The page exposes the bridge under the name android. Calling yyshop directly stands for
        // the page's script, and idling runs what it posted before the toast is read.
        BarberInfoWebJsFunction bridge = (BarberInfoWebJsFunction) shadowOf(view).getJavascriptInterface("android");
        bridge.yyshop("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        TextView book = web.findViewById(R.id.web_btn);
        assertEquals("立即预约", book.getText().toString());
        // The book button opens AppointmentActivity for the barber id in the page url, together
        // with user info JSON that has an id.
        TestBackend.click(book);
        Intent booking = StartV1.started();
        assertEquals(AppointmentActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(android.net.Uri.parse(url).getQueryParameter("id"), booking.getStringExtra("id"));
        assertTrue(booking.getStringExtra("uinfo").contains("\"id\""));
        AppointmentActivity appointment = Robolectric.buildActivity(AppointmentActivity.class, booking).setup().get();
        GridView services = appointment.findViewById(R.id.gv_allServiceGrid);
        // Counts the store's barberServices rows for that barber; the appointment grid must show
        // exactly that many.
        long offered = java.util.stream.StreamSupport.stream(TestBackend.store().table("barberServices").spliterator(), false)
                .filter(o -> o.getAsJsonObject().get("barberid").getAsString().equals(booking.getStringExtra("id"))).count();
        TestBackend.await(() -> services.getAdapter().getCount() == offered);
        // An alert from the page closes it once the main looper has run.
        bridge.alert("该技师不存在");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageTakesV2Extras() {
        // Gives an absolute url and a name, as V2 does. The page loads the url unchanged, uses the
        // plain WebJsFunction bridge and hides the book button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", MyApplication.host + "/app/api/single?type=217").putExtra("name", "关于我们");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("关于我们", text(web, R.id.title_tv));
        WebView view = web.findViewById(R.id.web_webview);
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        assertEquals(WebJsFunction.class, shadowOf(view).getJavascriptInterface("android").getClass());
        assertEquals(View.GONE, web.findViewById(R.id.web_btn).getVisibility());
    }

    // ---- 47 the My tab ----
    @Test
    public void myTabShowsTheUser() {
        // User 1's nickname and description come from the server. Once they show, the login button
        // is hidden and the service count is filled.
        logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        TextView name = main.findViewById(R.id.my_name);
        TestBackend.await(() -> "小美".contentEquals(name.getText()));
        assertEquals("喜欢短发", text(main, R.id.my_dic));
        assertFalse(main.findViewById(R.id.my_login).isShown());
        TextView count = main.findViewById(R.id.my_ser_num);
        TestBackend.await(() -> count.getText().length() > 0);
    }

    // ---- 48 bind and unbind WeChat or QQ ----
    @Test
    public void settingsBindFailsInStandInAndUnbindClearsWeChat() {
        // User 2 logs in with a WeChat openid in the preferences, so settings open with WeChat
        // shown as bound.
        logIn("13800000002", "654321");
        loginPrefs().edit().putString("wopenid", "wx-openid-2").commit();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // The QQ bind attempt reports an error, which leaves the WeChat state unchanged.
        TestBackend.click(setting.findViewById(R.id.setting_qq));
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败："));
        assertEquals("已绑定", text(setting, R.id.setting_wxtv));
        TestBackend.click(setting.findViewById(R.id.setting_wx));
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the unbind sets the label to unbound and empties wopenid for that user in the
        // store.
        TestBackend.click(confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        TextView wx = setting.findViewById(R.id.setting_wxtv);
        TestBackend.await(() -> "未绑定".contentEquals(wx.getText()));
        assertEquals("", TestBackend.store().find("users", "mobile", "13800000002").get("wopenid").getAsString());
    }

    // ---- 49 clear the cache, check the version, log out ----
    @Test
    public void settingsClearCacheCheckVersionAndLogOut() throws IOException {
        logIn("13800000001", "123456");
        // Writes a 4096-byte file into the cache dir so the cache size label has something to show
        // before clearing.
        java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp").toPath(), new byte[4096]);
        Robolectric.buildActivity(MainActivity.class).setup();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        TextView cache = setting.findViewById(R.id.setting_hctv);
        String before = cache.getText().toString();
        TestBackend.click(setting.findViewById(R.id.setting_hc));
        // Confirming the clear must change the shown cache size.
        TestBackend.click(((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertFalse(before.equals(cache.getText().toString()));
        TestBackend.click(setting.findViewById(R.id.rl_version));
        // The seed version is unchanged, so the version check reports that the app is up to date.
        TestBackend.await(() -> "已经最新版本".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.click(setting.findViewById(R.id.setting_exit));
        // Confirming log out removes the token and ends settings with RESULT_OK.
        TestBackend.click(((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertNull(loginPrefs().getString("TOKEN", null));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
    }

    // ---- helpers ----

    /** The splash screen with location allowed, after its 3 s. */
    private static void splash() {
        // Delivers a granted location result, then advances past the 3-second delay so the splash
        // starts its next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
