package com.lannevan.soft.beautycatclient;

import android.app.Activity;
import android.widget.RadioGroup;

import com.lannevan.soft.beautycatclient.activity.main.HomeActivity;
import com.lannevan.soft.beautycatclient.activity.person.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * V2's start command (README "Start the app"): the backend replacement in-process, then V2's tab
 * host under Robolectric as a new user meets it: each of its four tabs in turn, then the log-in
 * screen the Me tab's header opens, printed and drawn as {@link StartV1} does.
 * Run with {@code mvn -B -q -o test -Dtest=StartV2 -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartV2 {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void start() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartV1.settle(home);
        StartV1.show(home, "");
        RadioGroup tabs = home.findViewById(R.id.home_tabs);
        for (int i = 1; i < tabs.getChildCount(); i++) {
            TestBackend.click(tabs.getChildAt(i));
            StartV1.settle(home);
            StartV1.show(home, "tab " + i);
        }
        // Signed out, the Me tab's header opens the log-in screen (no extras); the walk goes on there.
        TestBackend.click(home.findViewById(R.id.p_person_layout));
        System.out.println("== opens " + StartV1.started().getComponent().getClassName());
        StartV1.walk(LoginActivity.class);
    }
}
