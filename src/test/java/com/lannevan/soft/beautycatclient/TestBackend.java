package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.Store;

/**
 * Test support: the in-process backend (stubs/server), waiting for network callbacks, logging in
 * and the screen steps the tests share.
 * Call {@link #start()} before the Robolectric application is created (static initializer or
 * {@code @BeforeClass}): it points the app at the server through the "beautycat.host" property.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Starts the server once (on a free port) and sets "beautycat.host" to it. Each Robolectric
     * sandbox (e.g. another graphics mode) has its own server, so the setting is made on every
     * call: a class's {@code @BeforeClass} points its applications at its own server.
     */
    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("beautycat.host", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** The server's data: users, SMS codes sent ({@code store().smsCode(phone)}), uploads ... */
    public static Store store() {
        return start().store;
    }

    /** Runs the main looper, moving the clock on, until the condition holds; fails after about 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The clock moves on as the test waits, as it would for a user: delayed messages on
            // background loopers (e.g. Picasso's batched completions) then run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps a view as a user does, then runs the main looper. ButterKnife's click bindings ignore a
     * tap until the previous tap's "enable again" has run on the main looper, and a test's end
     * drops that from the looper: the flag is set back first.
     */
    public static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** V1's log-in (UserInfoBill, as its log-in screen calls it) with a phone and password; waits for the token. */
    public static void logIn(String phone, String pwd) {
        new UserInfoBill().login(loginPrefs(), RuntimeEnvironment.getApplication(), phone, pwd, new Acction<String>() {
            @Override
            public void ok(String s) {
            }

            @Override
            public void err(String s) {
                throw new AssertionError(s);
            }
        });
        await(() -> loginPrefs().getString("TOKEN", null) != null);
    }

    /** The preferences V1 keeps its login in. */
    public static SharedPreferences loginPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
    }

    /** Logs the user in the way V1 keeps a login: a token the server made (and the phone) in its preferences. */
    public static JsonObject logInV1(JsonObject user) {
        loginPrefs().edit().putString("TOKEN", token(user)).putString("PHONE", user.get("mobile").getAsString()).commit();
        return user;
    }

    /** Logs the user in the way V2 keeps a login (UserManager): a token the server made, the id and phone. */
    public static JsonObject logInV2(JsonObject user) {
        UserManager.getInstance().setToken(token(user));
        UserManager.getInstance().setId(user.get("id").getAsString());
        UserManager.getInstance().setPhone(user.get("mobile").getAsString());
        return user;
    }

    /** A fresh login token of the user (the server's requests hold the store's lock while they run). */
    private static String token(JsonObject user) {
        Store store = store();
        synchronized (store) {
            return store.login(user);
        }
    }

    /** Builds and shows the screen with the intent (made to name the screen). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The screen the activity started last; fails if it started none. */
    public static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** The screen the activity started last, which must be the one named. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen the activity started last, which must be the one named, built as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The views of the type in the tree, the root first, each before its children. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The page at the URL (as a web view loads it: characters a URL may not hold are encoded). */
    public static String fetch(String url) {
        Uri uri = Uri.parse(url);
        try (InputStream in = new URL(new URI(uri.getScheme(), uri.getEncodedAuthority(), uri.getPath(), uri.getQuery(), null).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** The texts of each row the list's adapter makes, joined per row. */
    public static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (TextView t : textViews(list.getAdapter().getView(i, null, list))) {
                row.append(row.length() > 0 && t.getText().length() > 0 ? " " : "").append(t.getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** The text views in a view tree, in order. */
    public static List<TextView> textViews(View view) {
        return views(view, TextView.class);
    }

    /** Clicks a list row like a user. */
    public static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Pulls the content of a refresh layout up and lets go, as a user loads more. */
    private static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, i == 0 ? y : y - 500 * i, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end, pulls up for the next page and waits for its answer. */
    public static void loadMore(SmartRefreshLayout refresh) {
        ListView list = (ListView) refresh.getChildAt(0);
        list.scrollListBy(10_000);
        await(() -> refresh.getState() == RefreshState.None && !list.canScrollVertically(1));
        synchronized (store()) {
            pullUp(refresh);
            assertEquals(RefreshState.Loading, refresh.getState());
        }
        await(() -> refresh.getState() == RefreshState.None);
    }
}
