package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.AppointmentActivity;
import com.lannevan.soft.beautycatclient.activity.home.PayActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectBarberActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectHairDresserActivity;
import com.lannevan.soft.beautycatclient.activity.my.OrderConfirmActivity;
import com.lannevan.soft.beautycatclient.bill.Acction;
import com.lannevan.soft.beautycatclient.bill.UserInfoBill;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 7: V1 booking, payment, codes and orders against the in-process server, each job from the
 * screen its callers open, logged in as user 1 (13800000001).
 */
@RunWith(RobolectricTestRunner.class)
public class Issue7BookingTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @Before
    public void login() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        new UserInfoBill().login(app.sp, app, "13800000001", "123456", new Acction<String>() {
            @Override
            public void ok(String s) {
            }

            @Override
            public void err(String s) {
            }
        });
        TestBackend.await(() -> app.sp.getString("TOKEN", null) != null);
    }

    /** Job 25: tab 1 books in a shop: service and slot, shop, barber, confirm; the slot is then taken. */
    @Test
    public void bookInShopFromTab1TakesTheSlot() {
        MainActivity main = build(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        AppointmentActivity booking = build(AppointmentActivity.class, next(main));
        GridView services = booking.findViewById(R.id.gv_allServiceGrid);
        GridView slots = booking.findViewById(R.id.gv_mydate);
        TestBackend.await(() -> services.getCount() > 0 && slots.getCount() > 0);
        ((TabLayout) booking.findViewById(R.id.daily_tab)).getTabAt(1).select();  // tomorrow
        click(services, 0);  // 洗剪吹
        click(slots, 2);     // 11:00
        booking.findViewById(R.id.btn_ok).performClick();

        SelectHairDresserActivity shops = build(SelectHairDresserActivity.class, next(booking));
        AdapterView<?> shopList = shops.findViewById(R.id.dresser_lv);
        TestBackend.await(() -> shopList.getCount() > 0);
        click(shopList, 0);
        WebActivity shopPage = build(WebActivity.class, next(shops));
        shopPage.findViewById(R.id.web_btn).performClick();

        SelectBarberActivity barbers = build(SelectBarberActivity.class, next(shopPage));
        AdapterView<?> barberList = barbers.findViewById(R.id.barber_lv);
        TestBackend.await(() -> barberList.getCount() > 0);
        click(barberList, 0);
        WebActivity barberPage = build(WebActivity.class, next(barbers));
        barberPage.findViewById(R.id.web_btn).performClick();

        OrderConfirmActivity confirm = build(OrderConfirmActivity.class, next(barberPage));
        TextView pay = confirm.findViewById(R.id.tv_fk);
        TestBackend.await(() -> pay.getText().length() > 0);
        confirm.findViewById(R.id.btn_ok).performClick();
        Intent toPay = await(confirm);
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        JsonObject order = TestBackend.store().find("orders", "code", toPay.getStringExtra("orderno"));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, order.get("ordertype").getAsInt());
        assertTrue(order.get("servicedate").getAsString().endsWith(" 11:00:00"));

        // Booking this barber again (as his page does): tomorrow's 11:00 is taken.
        Intent again = new Intent().putExtra("id", order.get("artificerid").getAsString());
        AppointmentActivity rebook = build(AppointmentActivity.class, again);
        GridView taken = rebook.findViewById(R.id.gv_mydate);
        TestBackend.await(() -> taken.getCount() > 0);
        ((TabLayout) rebook.findViewById(R.id.daily_tab)).getTabAt(1).select();
        TestBackend.await(() -> "已预约".equals(slotText(taken, 2)));
        assertEquals("12:00", slotText(taken, 3));
    }

    private static String slotText(GridView slots, int position) {
        View cell = slots.getAdapter().getView(position, null, slots);
        return ((TextView) cell.findViewById(R.id.txt_view)).getText().toString();
    }

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    /** Waits for the network callback that starts the next screen. */
    private static Intent await(Activity activity) {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void click(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View row = adapter.getView(position, null, list);
        if (list.getOnItemClickListener() != null) {
            list.performItemClick(row, position, adapter.getItemId(position));
        } else {
            row.performClick();
        }
    }
}
