/*
 * Robolectric tests that open single screens and check their title texts and what tapping their
 * buttons does: finish the screen, start another screen, or leave it open. One in-process backend
 * is started before the tests, so the app's network calls reach it. The QR test logs a stored user
 * in, switches the main screen to its third tab and waits for the server's profile reply. It then
 * follows the code entry and waits until the picture has loaded. The TestBackend helpers build
 * each activity, tap views and run the main looper.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lannevan.soft.beautycatclient.TestBackend.open;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.started;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.lannevan.soft.beautycatclient.activity.appointment.ShangMenActivity;
import com.lannevan.soft.beautycatclient.activity.home.PriceActivity;
import com.lannevan.soft.beautycatclient.activity.my.BuyCardListActivity;
import com.lannevan.soft.beautycatclient.activity.my.CancelOrderSuccessActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyCardActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyCodeActivity;
import com.lannevan.soft.beautycatclient.activity.my.SelectCardActicity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first screens of the build, and the two screens nothing starts yet. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void backend() {
        // Points this class's Robolectric applications at the shared server through the host
        // property.
        TestBackend.start();
    }

    @Test
    public void priceListShowsItsTitleAndCloses() {
        PriceActivity price = open(PriceActivity.class, new Intent());
        assertEquals("公正价", text(price, R.id.title_tv));
        // The click resets the debounce flag and runs the main looper, so the handler has run
        // before isFinishing is checked.
        TestBackend.click(price.findViewById(R.id.title_return));
        assertTrue(price.isFinishing());
    }

    @Test
    public void cancelledPageClosesFromItsButton() {
        CancelOrderSuccessActivity page = open(CancelOrderSuccessActivity.class, new Intent());
        assertEquals("订单详情", text(page, R.id.title_tv));
        TestBackend.click(page.findViewById(R.id.cancelorder_btn));
        assertTrue(page.isFinishing());
    }

    /** My tab -> 我的二维码 shows the QR picture the server made for the user. */
    @Test
    public void myCodeShowsTheUsersQrPicture() {
        // Writes a fresh server token for user 3 into the LOGIN preferences before the main screen
        // is built, so it opens signed in.
        TestBackend.logInV1(TestBackend.store().byId("users", 3));
        MainActivity main = open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        // Polls for up to about 10 s, moving the clock on, until the My tab shows the stored
        // nickname.
        TestBackend.await(() -> TestBackend.store().byId("users", 3).get("nickname").getAsString().equals(text(main, R.id.my_name)));
        TestBackend.click(main.findViewById(R.id.my_code));
        // Fails unless the code screen was the one started, then builds it from that intent so its
        // extras arrive.
        MyCodeActivity code = TestBackend.next(main, MyCodeActivity.class);
        assertEquals("我的二维码", text(code, R.id.title_tv));
        assertTrue(code.getIntent().getStringExtra("qrcode").endsWith("/files/qr-3.png"));
        ImageView image = code.findViewById(R.id.mycode_img);
        // The picture arrives asynchronously; await moves the clock on so background completions
        // also run.
        TestBackend.await(() -> image.getDrawable() != null);
    }

    @Test
    public void cardPackOpensMyCardsAndTheCardsToBuy() {
        SelectCardActicity pack = open(SelectCardActicity.class, new Intent());
        assertEquals("我的卡包", text(pack, R.id.title_tv));
        TestBackend.click(pack.findViewById(R.id.card_btn1));
        // Each check takes the next started intent, so each button is checked right after its own
        // click.
        started(pack, MyCardActivity.class);
        TestBackend.click(pack.findViewById(R.id.card_btn2));
        started(pack, BuyCardListActivity.class);
        assertTrue(!pack.isFinishing());
    }

    @Test
    public void homeVisitPageShowsItsTitles() {
        ShangMenActivity page = open(ShangMenActivity.class, new Intent());
        assertEquals("预约", text(page, R.id.title_tv));
        assertEquals("帮助", text(page, R.id.title_right));
        TestBackend.click(page.findViewById(R.id.title_right));
        // The help button leaves the page open; only the return button finishes it.
        assertTrue(!page.isFinishing());
        TestBackend.click(page.findViewById(R.id.title_return));
        assertTrue(page.isFinishing());
        assertNotNull(page.findViewById(R.id.shangmen_title4));
    }
}
