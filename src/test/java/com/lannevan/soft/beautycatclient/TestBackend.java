package com.lannevan.soft.beautycatclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.Store;

/**
 * Test support: the in-process backend (stubs/server) and waiting for network callbacks.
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

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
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
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks a list row like a user. */
    public static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }
}
