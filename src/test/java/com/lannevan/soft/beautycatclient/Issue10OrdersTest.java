package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.main.AddBeizhuActivity;
import com.lannevan.soft.beautycatclient.activity.main.DailyFragment;
import com.lannevan.soft.beautycatclient.activity.main.MakeOrderActivity;
import com.lannevan.soft.beautycatclient.activity.main.PayActivity;
import com.lannevan.soft.beautycatclient.bean.MyDate;
import com.lannevan.soft.beautycatclient.bean.TimeListBean;
import com.lannevan.soft.beautycatclient.utils.UserManager;
import com.lannevan.soft.beautycatclient.widget.HorizontalListView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** V2 ordering and payment, and my orders: jobs 76-81 and 100-104. */
@RunWith(RobolectricTestRunner.class)
public class Issue10OrdersTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** User 1 signed in the way V2 keeps a login (UserManager), with a token the server made. */
    @Before
    public void login() {
        Store store = TestBackend.store();
        UserManager user = UserManager.getInstance();
        user.setToken(store.login(store.byId("users", 1)));
        user.setId("1");
        user.setPhone("13800000001");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** The order screen as a stylist's project choice opens it: Tony (1), 洗剪吹, 68. */
    private static MakeOrderActivity makeOrder() {
        return open(MakeOrderActivity.class, new Intent().putExtra("id", 1).putExtra("content", "洗剪吹,")
                .putExtra("nocontent", "洗剪吹").putExtra("price", 68.0).putExtra("sId", "1,").putExtra("shopId", 1));
    }

    /** The slot grid of the day tab at the index, once its slots arrived. */
    private static GridView day(MakeOrderActivity make, int index) {
        ((HorizontalListView) make.findViewById(R.id.time_tab)).performItemClick(null, index, index);
        String date = LocalDate.now().plusDays(index).toString();
        for (Fragment f : make.getSupportFragmentManager().getFragments()) {
            if (f instanceof DailyFragment && date.equals(((MyDate) f.getArguments().getSerializable("bean")).getDate())) {
                GridView grid = f.getView().findViewById(R.id.daily_gv);
                TestBackend.await(() -> grid.getAdapter().getCount() > 0);
                return grid;
            }
        }
        throw new AssertionError("no day tab for " + date);
    }

    private static int slot(GridView grid, String time) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (time.equals(((TimeListBean.DataBean) grid.getAdapter().getItem(i)).getYlTime())) {
                return i;
            }
        }
        throw new AssertionError("no slot " + time);
    }

    @Test
    public void makeOrderBooksTheChosenSlotWithARemark() {
        MakeOrderActivity make = makeOrder();
        assertEquals("洗剪吹", text(make, R.id.project));
        GridView grid = day(make, 1);
        int ten = slot(grid, "10:00");
        assertEquals(0, ((TimeListBean.DataBean) grid.getAdapter().getItem(ten)).getStatus());
        grid.performItemClick(null, ten, ten);

        TestBackend.click(make.findViewById(R.id.beizhu));
        Intent ask = started(make);
        AddBeizhuActivity remark = open(AddBeizhuActivity.class, new Intent(ask));
        ((EditText) remark.findViewById(R.id.content)).setText(" 短一点 ");
        assertEquals("3/50", text(remark, R.id.num));
        TestBackend.click(remark.findViewById(R.id.main_title_right_txt));
        assertTrue(remark.isFinishing());
        shadowOf(make).receiveResult(ask, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("短一点", text(make, R.id.beizhu));

        TestBackend.click(make.findViewById(R.id.make_order));
        TestBackend.await(() -> make.isFinishing());
        Intent pay = started(make);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = TestBackend.store().byId("bookings", pay.getIntExtra("id", 0));
        assertEquals("短一点", order.get("remark").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("yldate").getAsString());
        assertEquals("10:00", order.get("yltime").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(68.0, pay.getDoubleExtra("price", 0), 0);

        // The booked slot is no longer free for the next customer.
        GridView again = day(makeOrder(), 1);
        assertEquals(1, ((TimeListBean.DataBean) again.getAdapter().getItem(slot(again, "10:00"))).getStatus());
    }
}
