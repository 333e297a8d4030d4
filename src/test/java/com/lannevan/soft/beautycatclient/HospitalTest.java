/*
 * Robolectric tests of the hospital booking flow against the shared TestBackend and its seeded
 * hospitals, projects and users. The flow runs from the home list, through a hospital's categories
 * and projects and a project's prices, then a calendar date, an order, and a WeChat pay callback.
 * Seeded user 1 is logged in before each test. Most screens are built directly with the extras
 * their previous screen would send, and tests check the intents a screen starts rather than
 * following them. Calendar day views are found by a depth-first search that reads each leaf's date
 * by reflection.
 */
package com.lannevan.soft.beautycatclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.next;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.main.HomeActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalDateActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalDetailActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalListActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalMakeOrderActivity;
import com.lannevan.soft.beautycatclient.activity.yimei.HospitalProjectDetailActivity;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.wxapi.WXPayEntryActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.ZoneId;

import server.V2Hospital;

/** V2 hospital services - browse, a hospital's projects, prices, a date, order and pay. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {

    /**
     * The backend starts once per class, and the same store serves every test.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** Logs in the seeded user 1 the way V2's log-in stores it. */
    @Before
    public void login() {
        // The seeded user 1 is fetched from the store and logged in before each test.
        TestBackend.logInV2(TestBackend.store().byId("users", 1));
    }

    /** A hospital's detail screen as the list opens it, once its first category's projects are shown. */
    private static HospitalDetailActivity hospital(int id) {
        HospitalDetailActivity detail = Robolectric.buildActivity(HospitalDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        ListView projects = detail.findViewById(R.id.listview_project);
        // Only the first category's projects are awaited; other categories load when they are
        // tapped.
        TestBackend.await(() -> projects.getAdapter().getCount() > 0);
        return detail;
    }

    @Test
    public void homeRowOpensHospitalList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.listview);
        // The home list fills after a server answer, so it is awaited before taking its first row.
        TestBackend.await(() -> rows.getChildCount() > 0);
        TestBackend.click(rows.getChildAt(0).findViewById(R.id.img_yimei));
        HospitalListActivity list = next(home, HospitalListActivity.class);
        ListView hospitals = list.findViewById(R.id.hospital_listview);
        // Two hospitals are seeded, and position 1 opens the second, id 2.
        TestBackend.await(() -> hospitals.getAdapter().getCount() == 2);
        hospitals.performItemClick(null, 1, 0);
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void hospitalShowsCategoriesAndTheirProjects() {
        HospitalDetailActivity detail = hospital(1);
        assertEquals("美丽人生医疗美容", text(detail, R.id.tv_name));
        assertEquals("无痛技术", text(detail, R.id.tv_rongyu3));
        ListView projects = detail.findViewById(R.id.listview_project);
        assertEquals(2, projects.getAdapter().getCount());
        RecyclerView menus = detail.findViewById(R.id.recycleview_project);
        // Tapping the second category reloads the project list, which then holds a single
        // injection project, id 3.
        TestBackend.click(menus.getChildAt(1).findViewById(R.id.tv_name));
        TestBackend.await(() -> projects.getAdapter().getCount() == 1);
        assertEquals("注射美容", text(detail, R.id.tv_project_name));
        projects.performItemClick(null, 0, 0);
        Intent project = shadowOf(detail).getNextStartedActivity();
        assertEquals(3, project.getIntExtra("id", 0));
        assertNotNull(project.getSerializableExtra("bean"));
    }

    @Test
    public void projectPriceIsPickedAndBooked() {
        HospitalDetailActivity detail = hospital(1);
        ((ListView) detail.findViewById(R.id.listview_project)).performItemClick(null, 0, 0);
        HospitalProjectDetailActivity project = next(detail, HospitalProjectDetailActivity.class);
        ListView prices = project.findViewById(R.id.listview_price);
        TestBackend.await(() -> prices.getAdapter().getCount() == 2);
        TextView total = project.findViewById(R.id.tv_money_all);
        // The first price is selected at first, 980; picking position 1 switches the total to
        // 1280, and that price is passed on.
        assertEquals("980", total.getText().toString());
        prices.performItemClick(null, 1, 0);
        assertEquals("1280", total.getText().toString());
        TestBackend.click(project.findViewById(R.id.tv_buy));
        Intent date = shadowOf(project).getNextStartedActivity();
        assertEquals("光子嫩肤(颈部护理)", date.getStringExtra("name"));
        assertEquals("1280", date.getStringExtra("price"));
        // id carries the hospital and p_id the project, both 1 here.
        assertEquals(1, date.getIntExtra("id", 0));
        assertEquals(1, date.getIntExtra("p_id", 0));
    }

    /** The date screen as the project screen opens it. */
    private static HospitalDateActivity dateScreen(int hospital) {
        // p_id 4 matches the serverid of the booked order in fullyBookedDayCannotBePicked, so that
        // booking counts on this screen.
        return Robolectric.buildActivity(HospitalDateActivity.class, new Intent().putExtra("id", hospital)
                .putExtra("p_id", 4).putExtra("name", "双眼皮").putExtra("price", "6800")).setup().get();
    }

    /** The calendar's shown day view of the date (disabled when past or fully booked). */
    private static View day(MaterialCalendarView calendar, LocalDate date) {
        // CalendarDay months start at 0, so a LocalDate month value of 3 becomes 2.
        CalendarDay wanted = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return find(calendar, wanted);
    }

    private static View find(View view, CalendarDay wanted) {
        // The search is depth first and checks leaf views only, returning the first shown leaf
        // whose getDate equals the wanted day; a leaf without getDate gives null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        } else if (view.isShown()) {
            try {
                Method date = view.getClass().getMethod("getDate");
                date.setAccessible(true);
                return wanted.equals(date.invoke(view)) ? view : null;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    @Test
    public void fullyBookedDayCannotBePicked() {
        // The 15th of next month is always in the future and in the month that goToNext shows.
        LocalDate full = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        JsonObject booked = new JsonObject();
        booked.addProperty("userid", 2);
        booked.addProperty("hospitalid", 2);
        booked.addProperty("serverid", 4);
        // maketime is the start of the day in the system zone, so it lands on that calendar day.
        booked.addProperty("maketime", full.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // paystatus 1 marks the order as paid, which is what makes the day count as booked.
        booked.addProperty("paystatus", 1);
        // The write holds the store's monitor, so it cannot interleave with other code that
        // synchronizes on the same store.
        synchronized (TestBackend.store()) {
            TestBackend.store().insert("hospitalOrders", booked);
        }
        HospitalDateActivity screen = dateScreen(2);
        MaterialCalendarView calendar = screen.findViewById(R.id.calendarView);
        calendar.goToNext();
        TestBackend.await(() -> day(calendar, full) != null && !day(calendar, full).isEnabled());
        assertTrue(day(calendar, full.plusDays(1)).isEnabled());
        TestBackend.click(day(calendar, full.plusDays(1)));
        // The label shows the month number without zero padding, followed by 16日.
        assertEquals(full.getMonthValue() + "月16日", text(screen, R.id.tv_date));
        TestBackend.click(screen.findViewById(R.id.tv_next));
        Intent order = shadowOf(screen).getNextStartedActivity();
        // The time extra is year-month-day with no zero padding, built in the same way as the
        // expected string here.
        assertEquals(full.getYear() + "-" + full.getMonthValue() + "-16", order.getStringExtra("time"));
        assertEquals(2, order.getIntExtra("id", 0));
    }

    @Test
    public void nextWithoutDateAsksForOne() {
        HospitalDateActivity screen = dateScreen(2);
        TestBackend.click(screen.findViewById(R.id.tv_next));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // With no date chosen, only a toast appears and no activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void orderIsMadeAndPaidByWeChat() {
        LocalDate day = LocalDate.now().plusMonths(1).withDayOfMonth(20);
        String time = day.getYear() + "-" + day.getMonthValue() + "-20";
        HospitalMakeOrderActivity screen = Robolectric.buildActivity(HospitalMakeOrderActivity.class, new Intent()
                .putExtra("id", 1).putExtra("p_id", 2).putExtra("name", "水光针(二次补打)").putExtra("price", "1880")
                .putExtra("time", time)).setup().get();
        type(screen, R.id.edit_phone, "13800000001");
        type(screen, R.id.edit_name, "王小美");
        // The new order is expected at index before, since rows are appended.
        int before = TestBackend.store().table("hospitalOrders").size();
        TestBackend.click(screen.findViewById(R.id.tv_make_order));
        TestBackend.await(() -> TestBackend.store().table("hospitalOrders").size() > before);
        JsonObject order = TestBackend.store().table("hospitalOrders").get(before).getAsJsonObject();
        // The screen keeps the created order's id in a static field once the server has answered.
        TestBackend.await(() -> HospitalMakeOrderActivity.mOrderId == order.get("id").getAsInt());
        assertEquals("水光针(二次补打)", order.get("servername").getAsString());
        // A new order starts unpaid, with paystatus 0.
        assertEquals(0, order.get("paystatus").getAsInt());

        // The pay parameters came (the loading dialog is gone); WeChat, not here, sends nothing. WeChat tells
        // the server the order is paid, then answers the app through its callback screen.
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        synchronized (TestBackend.store()) {
            // This marks the order paid on the server side, as WeChat would.
            V2Hospital.paid(TestBackend.store(), order);
        }
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 reports success, and extData set to the hospital tag sends the answer to the
        // hospital payment flow.
        resp.errCode = 0;
        resp.extData = Constant.HOSPITAL_PAY_WX_TAG;
        wx.onResp(resp);
        // On success the order screen finishes, and the test waits for that before checking the
        // toast.
        TestBackend.await(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
