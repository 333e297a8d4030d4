package com.lannevan.soft.beautycatclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.activity.login.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README "Start the app"): the backend replacement in-process, then the app
 * under Robolectric from its first screen, walking on as a new user does. Each screen reached is
 * printed (activity, visible texts, any dialog or toast) and drawn to target/screens/NN-Name.png.
 * A screen is left by what it starts itself; else each tab of a TabLayout is shown in turn (a tab
 * that opens a screen leads on); else its first button is pressed.
 * Not matched by surefire's default includes; run with
 * {@code mvn -B -q test -Dtest=StartV1 -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartV1 {

    private static final int MAX_SCREENS = 8;
    private static int shot;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void start() {
        walk(SplashActivity.class);
    }

    /** Starts {@code first} and follows the screens it leads to. */
    public static void walk(Class<? extends Activity> first) {
        shot = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), first);
        for (int n = 0; intent != null && n < MAX_SCREENS; n++) {
            if (intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent);
                return;
            }
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            grantAsked(activity);
            settle(activity);
            show(activity, "");
            Intent next = started();
            if (next == null) {
                next = tabs(activity);
            }
            if (next == null) {
                next = pressFirstButton(activity);
            }
            intent = next;
        }
    }

    /** The intent started last, if any, passing over permission requests; the others are dropped. */
    public static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (last == null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                last = i;
            }
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user allows what the screen asks for. */
    private static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    /** Lets about 4 s of screen time pass, with time for the server's replies, or less if the screen moves on. */
    public static void settle(Activity activity) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (activity.isFinishing()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Shows each tab after the first; the first screen a tab opens leads on. */
    private static Intent tabs(Activity activity) {
        List<TabLayout> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TabLayout.class, found);
        Intent next = null;
        for (TabLayout tabLayout : found) {
            for (int i = 1; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).select();
                settle(activity);
                Intent opened = started();
                show(activity, "tab " + i);
                next = next == null ? opened : next;
            }
        }
        return next;
    }

    private static Intent pressFirstButton(Activity activity) {
        List<Button> buttons = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Button.class, buttons);
        for (Button button : buttons) {
            if (button.isShown()) {
                System.out.println("  press: " + button.getText());
                TestBackend.click(button);
                settle(activity);
                return started();
            }
        }
        return null;
    }

    /** Saves the screen (and a dialog over it) as pictures and prints its texts. */
    public static void show(Activity activity, String part) {
        shot++;
        String name = String.format("%02d-%s%s", shot, activity.getClass().getSimpleName(),
                part.isEmpty() ? "" : "-" + part.replace(' ', '_'));
        System.out.println("== " + name + ": " + activity.getClass().getName());
        // Drawing first also ends a pager's scroll, which runs in draw.
        String picture = save(activity.getWindow().getDecorView(), name);
        System.out.println("   " + texts(activity.getWindow().getDecorView()) + picture);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            picture = save(dialog.getWindow().getDecorView(), name + "-dialog");
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()) + picture);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    public static List<String> texts(View root) {
        return texts(root, true);
    }

    /** The texts shown under {@code root}: only those on the screen, or also those scrolled off it. */
    public static List<String> texts(View root, boolean onScreenOnly) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            CharSequence text = view.getText();
            if (!view.isShown() || onScreenOnly && !view.getGlobalVisibleRect(new Rect())) {
                continue;
            }
            if (text.length() == 0 && view instanceof EditText && view.getHint() != null) {
                texts.add("[" + view.getHint() + "]");
            } else if (text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        return texts;
    }

    private static String save(View root, String name) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return " -> " + file.getPath();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
