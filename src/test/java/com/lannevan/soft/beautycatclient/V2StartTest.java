/*
 * Drives the app's tab host under Robolectric against a backend started once for the class,
 * covering the hairstyle, community and followed feeds, the Me tab, log-in by SMS code,
 * third-party sign-in, phone binding, the web pages and the forced logout. The helpers seed a
 * signed-in user before the host is built, click a tab and find the fragment it shows, read the
 * SMS code the server stored, and scan server tables for rows. Server replies arrive
 * asynchronously, so each check waits with TestBackend.await instead of reading state straight
 * after a click. The UserManager singleton and the backend store are shared by all tests, so each
 * test sets up the sign-in state it needs.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.fetch;
import static com.lannevan.soft.beautycatclient.TestBackend.next;
import static com.lannevan.soft.beautycatclient.TestBackend.started;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.community.CommunityFragment;
import com.lannevan.soft.beautycatclient.activity.follow.FollowFragment;
import com.lannevan.soft.beautycatclient.activity.main.HomeActivity;
import com.lannevan.soft.beautycatclient.activity.main.MainFragment;
import com.lannevan.soft.beautycatclient.activity.person.BindPhoneActivity;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.person.PersonFragment;
import com.lannevan.soft.beautycatclient.activity.person.SetActivity;
import com.lannevan.soft.beautycatclient.bean.ThirdLoginBean;
import com.lannevan.soft.beautycatclient.presenter.Presenter;
import com.lannevan.soft.beautycatclient.pview.ThirdLoginView;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** V2's start, the tab host, with its four tabs, log-in and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class V2StartTest {

    /**
     * Runs once before any test, so every test talks to the same backend and its store; changes
     * one test makes to server rows are still there for later tests.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** V2's tab host with the seeded user signed in the way V2's log-in stores it (0: signed out). */
    private static ActivityController<HomeActivity> home(int userId) {
        // A userId of 0 or less skips the log-in, so the host starts with whatever UserManager
        // already holds; expiredTokenLogsOut relies on this to keep its planted token.
        if (userId > 0) {
            TestBackend.logInV2(TestBackend.store().byId("users", userId));
        }
        // setup() drives the activity through create, start and resume, so the tab views exist
        // before any tab is clicked.
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Clicks the tab and answers the fragment it shows. */
    private static View tab(HomeActivity home, int tabId, Class<? extends Fragment> screen) {
        TestBackend.click(home.findViewById(tabId));
        // Returns the first added fragment of the requested class, found by type rather than by
        // which one is visible; if none is found, the AssertionError names the class.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(screen + " not shown");
    }

    /** Every text shown under the view. */
    private static List<String> texts(View view) {
        return StartV1.texts(view, false);
    }

    /** From the Me tab, signed out, to the log-in screen. */
    private static LoginActivity loginScreen(HomeActivity home) {
        View me = tab(home, R.id.home_tab_person, PersonFragment.class);
        TestBackend.click(me.findViewById(R.id.p_person_layout));
        return next(home, LoginActivity.class);
    }

    /** Types the phone into the log-in screen, asks for a code and types the one the server sent. */
    private static void typeCode(LoginActivity login, String phone) {
        type(login, R.id.phone, phone);
        TestBackend.click(login.findViewById(R.id.get_code));
        // The code request is answered asynchronously, so this waits until the server has stored a
        // code for the phone; reading it earlier would type null.
        TestBackend.await(() -> TestBackend.store().smsCode(phone) != null);
        type(login, R.id.code, TestBackend.store().smsCode(phone));
    }

    /** Whether the server's table holds a row with these field values. */
    private static boolean has(Store store, String table, Object... fieldsAndValues) {
        // Holds the store's monitor while iterating, so a backend thread that locks the same store
        // cannot change the table mid-scan.
        synchronized (store) {
            for (com.google.gson.JsonElement row : store.table(table)) {
                boolean match = true;
                // Arguments come as name, value pairs, and both sides are compared as strings, so
                // 2 and "2" both match a stored "2"; has(store, "likes", "userid", 2, "kid", 3,
                // "type", 2) checks three fields. An odd count of arguments or a row without a
                // named field throws.
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    // The &= keeps AND-ing every pair, so a row matches only when all pairs agree;
                    // with no pairs the first row matches.
                    match &= String.valueOf(fieldsAndValues[i + 1]).equals(
                            ((JsonObject) row).get((String) fieldsAndValues[i]).getAsString());
                }
                if (match) {
                    return true;
                }
            }
        }
        // Reached when no row matches, including when the table is empty.
        return false;
    }

    @Test
    public void hairstyleFeedSwitchesTabsAndFiltersByTag() {
        HomeActivity home = home(1).get();
        View main = tab(home, R.id.home_tab_main, MainFragment.class);
        View list = main.findViewById(R.id.listview);
        // The feed loads from the server, so this waits for a known seeded title before the tag
        // grid is used.
        TestBackend.await(() -> texts(list).contains("法式波波头"));
        GridView tags = main.findViewById(R.id.gridview);
        // Finds the tag's position by its shown text and clicks that child, passing the same
        // number as position and id; a missing tag gives -1 and no child.
        int perm = texts(tags).indexOf("纹理烫");
        tags.performItemClick(tags.getChildAt(perm), perm, perm);
        // Requires both that the tag's item appears and that the earlier title is gone, so the
        // list must be replaced by the filtered one rather than added to.
        TestBackend.await(() -> texts(list).contains("纹理烫") && !texts(list).contains("法式波波头"));

        // The other category reloads both the list and the tag grid, checked by a title and a tag
        // that belong to it.
        TestBackend.click(main.findViewById(R.id.main_hair_boy_layout));
        TestBackend.await(() -> texts(list).contains("清爽短发"));
        assertTrue(texts(tags).contains("渐变"));
    }

    @Test
    public void miniProgramOpensNothingWithoutWeChat() {
        HomeActivity home = home(1).get();
        View main = tab(home, R.id.home_tab_main, MainFragment.class);
        // The feed is shown first, so its reply is not left to run at the next test's start.
        TestBackend.await(() -> texts(main.findViewById(R.id.listview)).contains("法式波波头"));
        TestBackend.click(main.findViewById(R.id.open_wx));
        // No activity is started and the host stays open when the button is clicked.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void communityFeedLikesSharesAndFollows() {
        HomeActivity home = home(2).get();
        View community = tab(home, R.id.home_tab_community, CommunityFragment.class);
        TestBackend.await(() -> texts(community).contains("今日作品：渐变油头"));
        ViewGroup list = community.findViewById(R.id.note_listview);
        View stylistPost = list.getChildAt(0);
        Store store = TestBackend.store();

        // Like and follow each flip what the server holds (user 2 likes the stylist's post 3 and
        // follows stylist 1 in the seed data: neither).
        boolean liked = has(store, "likes", "userid", 2, "kid", 3, "type", 2);
        TestBackend.click(stylistPost.findViewById(R.id.note_item_layout_zan));
        TestBackend.await(() -> has(store, "likes", "userid", 2, "kid", 3, "type", 2) != liked);
        boolean followed = has(store, "follows", "userid", 2, "barberid", 1);
        TestBackend.click(stylistPost.findViewById(R.id.note_item_guanzhu));
        // Reads the label from the list's current first row rather than from stylistPost; if the
        // stylist was followed before the click, the label returns to follow_add, otherwise it
        // becomes followed.
        TestBackend.await(() -> ((TextView) list.getChildAt(0).findViewById(R.id.note_item_guanzhu)).getText()
                .toString().equals(home.getString(followed ? R.string.follow_add : R.string.followed)));
        assertEquals(!followed, has(store, "follows", "userid", 2, "barberid", 1));

        TestBackend.click(list.getChildAt(0).findViewById(R.id.note_item_layout_delete));
        // Waits for a dialog that is not a ProgressDialog, so a loading dialog shown on the way is
        // not taken for the share list.
        TestBackend.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // The first entry is the first platform name that OnekeyShare lists.
        assertEquals("Wechat", share.getListView().getAdapter().getItem(0));
        // Nothing can be sent from here: the share stand-in reports an error, which the feed logs.
        shadowOf(share).clickOnItem(0);
        // Picking an item closes the list.
        assertFalse(share.isShowing());
    }

    @Test
    public void followedFeedShowsTheFollowedStylistsWorks() {
        HomeActivity home = home(1).get();
        View follow = tab(home, R.id.home_tab_follow, FollowFragment.class);
        // The followed feed shows the followed stylist's work but not the other seeded title.
        TestBackend.await(() -> texts(follow).contains("清爽短发"));
        assertFalse(texts(follow).contains("法式波波头"));
    }

    @Test
    public void meTabShowsTheSignedInUser() {
        HomeActivity home = home(1).get();
        View me = tab(home, R.id.home_tab_person, PersonFragment.class);
        TestBackend.await(() -> texts(me).contains("小美"));
        // The seeded user's phone is shown masked.
        assertTrue(texts(me).contains("138****0001"));
        TestBackend.click(me.findViewById(R.id.p_set));
        started(home, SetActivity.class);

        // Call support: confirm, then allow the call when asked; the tab host hands the answer on.
        TestBackend.click(me.findViewById(R.id.p_call));
        TestBackend.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        // Robolectric does not answer permission prompts itself, so the test takes the host's last
        // request and feeds a grant back through onRequestPermissionsResult, which then places the
        // call.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:" + Constant.PHONE, call.getDataString());
    }

    /** Signing out starts the tab host afresh under the log-in screen, so the next user's Me tab is theirs. */
    @Test
    public void signOutAndInAsAnotherUserShowsThatUser() {
        HomeActivity home = home(1).get();
        View me = tab(home, R.id.home_tab_person, PersonFragment.class);
        TestBackend.await(() -> texts(me).contains("小美"));
        TestBackend.click(me.findViewById(R.id.p_set));
        SetActivity set = next(home, SetActivity.class);
        TestBackend.click(set.findViewById(R.id.person_exit));
        TestBackend.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        // Logging out clears the token asynchronously, so the launches are only checked after it
        // is gone.
        TestBackend.await(() -> UserManager.getInstance().getToken() == null);
        Intent login = started(set, LoginActivity.class);
        Intent host = started(set, HomeActivity.class);
        // CLEAR_TASK on the host intent is what makes the host start afresh under the log-in
        // screen.
        assertTrue((host.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Opens the log-in screen from the intent the settings screen started, so it sees the same
        // extras.
        LoginActivity second = TestBackend.open(LoginActivity.class, login);
        typeCode(second, "13800000003");
        TestBackend.click(second.findViewById(R.id.agreement_img));
        TestBackend.click(second.findViewById(R.id.login_ok));
        // The log-in screen finishes only once the server accepts the code.
        TestBackend.await(second::isFinishing);
        // A new host built from the started intent, whose Me tab must load the user who just
        // signed in.
        View next = tab(TestBackend.open(HomeActivity.class, host), R.id.home_tab_person, PersonFragment.class);
        TestBackend.await(() -> texts(next).contains("小雨"));
        assertFalse(texts(next).contains("小美"));
    }

    @Test
    public void logInByPhoneAndCodeAfterTheAgreement() {
        ActivityController<HomeActivity> home = home(0);
        LoginActivity login = loginScreen(home.get());
        typeCode(login, "13800000003");
        TestBackend.click(login.findViewById(R.id.login_ok));
        // Without the agreement ticked, the button only shows this toast, which is already there
        // with no waiting.
        assertEquals(login.getString(R.string.tips_agreement), ShadowToast.getTextOfLatestToast());
        TestBackend.click(login.findViewById(R.id.agreement_img));
        TestBackend.click(login.findViewById(R.id.login_ok));
        TestBackend.await(login::isFinishing);
        // Both the id kept on the client and the server's token lookup must name user 3.
        assertEquals("3", UserManager.getInstance().getId());
        assertEquals("3", TestBackend.store().userByToken(UserManager.getInstance().getToken()).get("id").getAsString());
        // Back on the tab host, the Me tab shows the new user.
        View me = tab(home.pause().resume().get(), R.id.home_tab_person, PersonFragment.class);
        TestBackend.await(() -> texts(me).contains("小雨"));
    }

    @Test
    public void weChatAndQqSignInReportTheirError() {
        LoginActivity login = loginScreen(home(0).get());
        for (int id : new int[]{R.id.wx_login, R.id.qq_login}) {
            // Clears earlier toasts so the wait below sees only this button's message.
            ShadowToast.reset();
            TestBackend.click(login.findViewById(id));
            TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(login.getString(R.string.error_share_media)));
        }
        // After both attempts no token is stored and the log-in screen stays open.
        assertNull(UserManager.getInstance().getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindPhoneAfterThirdPartyLogin() {
        LoginActivity login = loginScreen(home(0).get());
        // The sign-in stand-in never answers with a profile; the log-in screen's next step, as
        // for an unknown WeChat account, asks the server for a binding token.
        ThirdLoginBean[] reply = new ThirdLoginBean[1];
        // Calls the presenter directly with fixed values for the third-party account instead of
        // going through the sign-in buttons.
        new Presenter().thirdLogin(new ThirdLoginView() {
            public int lag() {
                return 11;
            }

            public String getOpenId() {
                return "wx-openid-new";
            }

            public String getUId() {
                return "wx-uid-new";
            }

            public String getTYpe() {
                return "0";
            }

            public void success(ThirdLoginBean bean) {
                reply[0] = bean;
            }

            public void failed() {
            }
        });
        TestBackend.await(() -> reply[0] != null);
        // The reply's code is checked, and its data is then handed to the binding screen as the
        // token extra.
        assertEquals(105, reply[0].getCode());
        // Builds the binding screen's intent directly, with the openid, a display name, an empty
        // image url, the type and the server's token.
        Intent intent = new Intent(login, BindPhoneActivity.class).putExtra("openid", "wx-openid-new")
                .putExtra("screen_name", "新朋友").putExtra("profile_image_url", "").putExtra("dtype", "0")
                .putExtra("token", reply[0].getData());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.update_phone, "13800000004");
        TestBackend.click(bind.findViewById(R.id.update_get_code));
        TestBackend.await(() -> TestBackend.store().smsCode("13800000004") != null);
        type(bind, R.id.update_code, TestBackend.store().smsCode("13800000004"));
        TestBackend.click(bind.findViewById(R.id.update_ok));
        // Binding finishes its own screen and also the log-in screen under it.
        TestBackend.await(bind::isFinishing);
        assertTrue(login.isFinishing());
        // The server user behind the new token now holds the bound phone and the WeChat openid.
        JsonObject user = TestBackend.store().userByToken(UserManager.getInstance().getToken());
        assertEquals("13800000004", user.get("mobile").getAsString());
        assertEquals("wx-openid-new", user.get("wopenid").getAsString());
    }

    @Test
    public void agreementAndAboutPagesOpenFromTheServer() {
        LoginActivity login = loginScreen(home(0).get());
        TestBackend.click(login.findViewById(R.id.agreement_layout));
        WebActivity agreement = next(login, WebActivity.class);
        assertEquals(login.getString(R.string.agreement_user), text(agreement, R.id.title_tv));
        String url = shadowOf((WebView) agreement.findViewById(R.id.web_webview)).getLastLoadedUrl();
        // The page address is the app's host plus a fixed path, and fetch checks that the backend
        // serves a page with the expected heading.
        assertEquals(MyApplication.host + "/APPH5/user.html", url);
        assertTrue(fetch(url).contains("用户协议"));

        // A second host, signed in as user 1, reaches the about page through settings in the same
        // test.
        HomeActivity home = home(1).get();
        TestBackend.click(tab(home, R.id.home_tab_person, PersonFragment.class).findViewById(R.id.p_set));
        SetActivity set = next(home, SetActivity.class);
        TestBackend.click(set.findViewById(R.id.person_about_layout));
        WebActivity about = next(set, WebActivity.class);
        assertEquals(set.getString(R.string.about_us), text(about, R.id.title_tv));
        assertTrue(fetch(shadowOf((WebView) about.findViewById(R.id.web_webview)).getLastLoadedUrl()).contains("关于我们"));
    }

    @Test
    public void expiredTokenLogsOut() {
        // The token is planted before the host is built with 0, so no seeded log-in replaces it.
        UserManager.getInstance().setToken("expired");
        HomeActivity home = home(0).get();
        tab(home, R.id.home_tab_person, PersonFragment.class);
        // The server rejects the token, and the client clears it, shows the toast and starts the
        // log-in screen through the application rather than the activity, which is why the
        // application's shadow is read.
        TestBackend.await(() -> UserManager.getInstance().getToken() == null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
    }
}
