/*
 * Robolectric tests that drive the V1 discovery screens against an in-process backend that is
 * started once for the class: location, search and its results, works and a work's detail, shops,
 * promotions, messages, followed barbers and the invite pages. Each test builds an activity and
 * waits through TestBackend.await for asynchronous loads to fill adapters or views. It then clicks
 * views or list rows and checks the started intents, texts, toasts or records in the backend
 * store. Tests that need a signed-in user call login first. Tests that change shared store data
 * (likes, follows) undo the change, through the UI or in a finally block, so later tests see the
 * seed values.
 */
package com.lannevan.soft.beautycatclient;

import static com.lannevan.soft.beautycatclient.TestBackend.clickRow;
import static com.lannevan.soft.beautycatclient.TestBackend.popup;
import static com.lannevan.soft.beautycatclient.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannevan.soft.beautycatclient.TestBackend.fetch;
import static com.lannevan.soft.beautycatclient.TestBackend.views;
import static com.lannevan.soft.beautycatclient.TestBackend.started;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycatclient.activity.BaseWebview;
import com.lannevan.soft.beautycatclient.activity.WebActivity;
import com.lannevan.soft.beautycatclient.activity.home.HotActivity;
import com.lannevan.soft.beautycatclient.activity.home.LocationActivity;
import com.lannevan.soft.beautycatclient.activity.home.MessageActivity;
import com.lannevan.soft.beautycatclient.activity.home.NewBarberActivity;
import com.lannevan.soft.beautycatclient.activity.home.NewUserActivity;
import com.lannevan.soft.beautycatclient.activity.home.SearchActivity;
import com.lannevan.soft.beautycatclient.activity.home.SearchResultActivity;
import com.lannevan.soft.beautycatclient.activity.home.SelectHairDresserActivity;
import com.lannevan.soft.beautycatclient.activity.home.WorksActivity;
import com.lannevan.soft.beautycatclient.activity.home.WorksDetailActivity;
import com.lannevan.soft.beautycatclient.activity.login.LoginActivity;
import com.lannevan.soft.beautycatclient.activity.my.BuyCardListActivity;
import com.lannevan.soft.beautycatclient.activity.my.MyCollectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The V1 discovery screens against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class V1DiscoveryTest {

    /**
     * Runs once before any test in the class; every test sends its requests to this backend.
     */
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /** Saved addresses and nearby places show; a city is picked and a suggestion in it chosen. */
    @Test
    public void locationPicksCityAndSuggestion() {
        login();
        MyApplication.isfirstLocation = true; // a fresh start: statics outlive each test's application
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView here = main.findViewById(R.id.home_location_tv);
        // The location text is filled asynchronously, so the test polls until it settles instead
        // of asserting at once.
        TestBackend.await(() -> "在环球金融中心附近".equals(here.getText().toString()));
        TestBackend.click(main.findViewById(R.id.home_location));
        // Takes the intent the home location click recorded; its city extra comes from the
        // resolved location.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("上海市", started.getStringExtra("city"));
        // The picker is built from that same intent so it starts with the city it was sent.
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, started).setup().get();
        ListView addresses = activity.findViewById(R.id.location_myaddresslv);
        ListView near = activity.findViewById(R.id.location_nearaddress);
        TestBackend.await(() -> addresses.getAdapter() != null && near.getAdapter() != null);
        // User 1 has two saved addresses in the store, and the nearby list must start with the
        // place the home screen resolved.
        assertEquals(2, rows(addresses).size());
        assertTrue(rows(near).toString(), rows(near).size() > 1 && rows(near).get(0).contains("上海环球金融中心"));

        TestBackend.click(activity.findViewById(R.id.location_selectaddress));
        // The city picker appears in a popup opened by the click, so its list is looked up inside
        // that popup's view.
        RecyclerView cities = popup().findViewById(R.id.city_rcl);
        TestBackend.await(() -> cities.getAdapter() != null);
        List<TextView> cityViews = new ArrayList<>();
        RecyclerView.Adapter adapter = cities.getAdapter();
        // Each item is created and bound directly through the adapter rather than read from
        // laid-out children, so every city can be reached whether or not it would be on screen.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(cities, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            cityViews.addAll(views(holder.itemView, TextView.class));
        }
        // If no bound row reads the target city, get() throws and the test fails here.
        TextView beijing = cityViews.stream().filter(t -> "北京市".equals(t.getText().toString())).findFirst().get();
        assertTrue(cityViews.stream().anyMatch(t -> "深圳市".equals(t.getText().toString())));
        // Clicking the bound row must update the city label of the activity, which shows that the
        // adapter's listener reaches the activity.
        TestBackend.click(beijing);
        assertEquals("北京市", text(activity, R.id.location_city));

        // Typing starts a suggestion search in the city just picked. The wait needs a non-empty
        // adapter, because an adapter alone could still have no rows.
        type(activity, R.id.location_edt, "王府井");
        ListView suggestions = activity.findViewById(R.id.location_poi_lv);
        TestBackend.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        assertEquals("[王府井百货大楼]", rows(suggestions).toString());
        // Choosing a suggestion ends the picker with a result that carries the address and stores
        // its latitude. startsWith only checks the leading digits of the stored coordinate.
        clickRow(suggestions, 0);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("王府井百货大楼", result.getStringExtra("address"));
        assertTrue(activity.getSharedPreferences("loaction", Context.MODE_PRIVATE).getString("latitude", "").startsWith("39.91"));
    }

    /** Searches are kept as history and open the result list; an empty search just closes. */
    @Test
    public void searchKeepsHistoryAndEmptySearchCloses() {
        // Runs without login; search history does not depend on a user.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.search_ed);
        TextView confirm = activity.findViewById(R.id.tv_cancel);
        // Putting text in the box turns the right-hand button into the confirm label, and clicking
        // it opens the result list with the word.
        for (String word : new String[]{"Tony", "Lily"}) {
            edit.setText(word);
            assertEquals("确认", confirm.getText().toString());
            TestBackend.click(confirm);
            Intent next = started(activity, SearchResultActivity.class);
            assertEquals(word, next.getStringExtra("edtresult"));
        }
        // A second instance must read the history saved by the first, in the order it was entered:
        // Tony, then Lily.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AdapterView<?> history = again.findViewById(R.id.fll_search_hostory);
        assertEquals("[Tony, Lily]", rows(history).toString());
        // Row 1 is Lily, so the history entry reopens results for that word.
        clickRow(history, 1);
        assertEquals("Lily", shadowOf(again).getNextStartedActivity().getStringExtra("edtresult"));

        // Once the box is empty, the same button shows the cancel label and only closes the
        // screen; nothing is started.
        assertEquals("取消", text(again, R.id.tv_cancel));
        TestBackend.click(again.findViewById(R.id.tv_cancel));
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** All barbers, by price, then one honor, then a barber opens; a name nobody has shows the empty text. */
    @Test
    public void searchResultFiltersByHonorAndOpensBarber() {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.searchresilt_lv);
        TestBackend.await(() -> list.getAdapter() != null);
        // The unfiltered list holds three barbers, with Tony first.
        assertTrue(rows(list).toString(), rows(list).size() == 3 && rows(list).get(0).contains("Tony"));

        // Row 2 of the sort popup reorders the list so that Kevin comes first and Lily third.
        TestBackend.click(activity.findViewById(R.id.searchresilt_paixu));
        clickRow(popup().findViewById(R.id.lv_honor), 2);
        TestBackend.await(() -> rows(list).get(0).contains("Kevin"));
        assertTrue(rows(list).get(2).contains("Lily"));

        TestBackend.click(activity.findViewById(R.id.searchresilt_tx));
        ListView honors = popup().findViewById(R.id.lv_honor);
        // The honor popup offers four choices, and row 3 leaves only Lily.
        assertEquals(4, rows(honors).size());
        clickRow(honors, 3);
        assertEquals("染烫技师", text(activity, R.id.searchresilt_tx_tv));
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertTrue(rows(list).get(0).contains("Lily"));
        clickRow(list, 0);
        Intent web = started(activity, WebActivity.class);
        // A row opens WebActivity with a relative barber detail url for id 3. More query
        // parameters follow the '&', so only the prefix is checked.
        assertTrue(web.getStringExtra("url").startsWith("/app/view/artificerdetail?id=3&"));

        // A name that matches no barber hides the list and shows the empty text in its place.
        type(activity, R.id.searchresilt_edt, "无此人");
        TestBackend.await(() -> activity.findViewById(R.id.none_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Women's works, of medium length (one opens its detail), then within 1 km (none). */
    @Test
    public void worksFilterByLengthAndDistance() {
        // The xbid extra "2" selects women's works, which the gender label then shows.
        WorksActivity activity = Robolectric.buildActivity(WorksActivity.class,
                new Intent().putExtra("xbid", "2")).setup().get();
        AdapterView<?> grid = activity.findViewById(R.id.wirks_gv);
        TestBackend.await(() -> grid.getAdapter() != null);
        assertEquals("女", text(activity, R.id.wirks_xb_tv));
        assertEquals(2, rows(grid).size());

        TestBackend.click(activity.findViewById(R.id.wirks_fc));
        // Row 3 of the length popup filters to one work. Its click opens the detail with the work
        // id as a string.
        clickRow(popup().findViewById(R.id.lv_honor), 3);
        assertEquals("中发", text(activity, R.id.wirks_fc_tv));
        TestBackend.await(() -> grid.getAdapter().getCount() == 1);
        assertTrue(rows(grid).get(0).contains("法式波波头"));
        clickRow(grid, 0);
        Intent detail = started(activity, WorksDetailActivity.class);
        assertEquals("3", detail.getStringExtra("id"));

        TestBackend.click(activity.findViewById(R.id.wirks_jl));
        // Row 1 of the distance popup; no seeded work lies within it, so the empty view replaces
        // the grid.
        clickRow(popup().findViewById(R.id.lv_honor), 1);
        assertEquals("1km以内", text(activity, R.id.wirks_jl_tv));
        TestBackend.await(() -> activity.findViewById(R.id.none_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());
    }

    /** A work's detail; like and unlike change the server's count; the barber opens. */
    @Test
    public void workDetailLikeAndUnlike() {
        login();
        WorksDetailActivity activity = Robolectric.buildActivity(WorksDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        TextView good = activity.findViewById(R.id.works_detail_good);
        TestBackend.await(() -> good.getText().length() > 0);
        assertEquals("清爽短发", text(activity, R.id.works_detail_pdname));
        assertEquals("Tony", text(activity, R.id.works_detail_name));
        // The checks below read praise from this same store object after each click, so they see
        // the server's change.
        JsonObject work = TestBackend.store().byId("works", 1);
        int before = work.get("praise").getAsInt();

        // The first click likes the work. The server count, the label and the result intent's
        // praise all become before + 1, so a calling screen can refresh.
        TestBackend.click(activity.findViewById(R.id.works_detail_dz));
        TestBackend.await(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, work.get("praise").getAsInt());
        assertEquals(String.valueOf(before + 1), good.getText().toString());
        assertEquals(String.valueOf(before + 1), shadowOf(activity).getResultIntent().getStringExtra("praise"));

        // A second click on the same view unlikes the work and brings the count back to before,
        // which also leaves the store as the other tests expect.
        TestBackend.click(activity.findViewById(R.id.works_detail_dz));
        TestBackend.await(() -> "取消点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, work.get("praise").getAsInt());
        assertEquals(String.valueOf(before), good.getText().toString());

        TestBackend.click(activity.findViewById(R.id.works_detail_ll));
        // The barber row opens the detail page of barber 1, who made work 1.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").startsWith("/app/view/artificerdetail?id=1&"));
    }

    /** The shops, those with parking, and one opens with its name and id. */
    @Test
    public void shopsFilterAndOpen() {
        SelectHairDresserActivity activity = Robolectric.buildActivity(SelectHairDresserActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.dresser_lv);
        // Waits for at least one row, because the adapter can be set before the shops arrive.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> shops = rows(list);
        assertTrue(shops.toString(), shops.size() > 1 && shops.get(0).contains("星光美发"));

        TestBackend.click(activity.findViewById(R.id.dresser_sx));
        View filter = popup();
        // Parking is toggled in the filter popup, then ok applies the filter; only shop 2 has
        // parking.
        TestBackend.click(filter.findViewById(R.id.tv_parking));
        TestBackend.click(filter.findViewById(R.id.btn_ok));
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        Intent web = started(activity, WebActivity.class);
        // The shop's name and id travel as extras along with a relative shop detail url.
        assertEquals("剪艺工坊", web.getStringExtra("shop_name"));
        assertEquals("2", web.getStringExtra("shop_id"));
        assertTrue(web.getStringExtra("url").startsWith("/app/view/user/shopdetail?id=2&"));
    }

    /** The promotions open recruiting, inviting and cards; without login recruiting asks for one. */
    @Test
    public void hotOpensPromotions() {
        // Built before login() in a fresh test, so no login is stored and the recruiting ad leads
        // to LoginActivity.
        HotActivity out = Robolectric.buildActivity(HotActivity.class).setup().get();
        TestBackend.click(out.findViewById(R.id.hot_ads1));
        started(out, LoginActivity.class);

        login();
        HotActivity activity = Robolectric.buildActivity(HotActivity.class).setup().get();
        // Parallel arrays: each ad id at index i must start the activity class at the same index.
        int[] ids = {R.id.hot_ads1, R.id.hot_ads2, R.id.hot_ads3};
        Class<?>[] opens = {NewBarberActivity.class, NewUserActivity.class, BuyCardListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            TestBackend.click(activity.findViewById(ids[i]));
            started(activity, opens[i]);
        }
    }

    /** Appointment messages, then system messages. */
    @Test
    public void messagesOfBothKinds() {
        login();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.msg_lv);
        TestBackend.await(() -> list.getAdapter() != null);
        List<String> bookings = rows(list);
        // The list first shows appointment messages.
        assertTrue(bookings.toString(), bookings.size() > 1 && bookings.get(0).contains("服务完成"));

        // Switching to system messages refills the same list asynchronously, so the test waits
        // until the rows differ from the bookings.
        TestBackend.click(activity.findViewById(R.id.msg_xt));
        TestBackend.await(() -> !rows(list).equals(bookings));
        List<String> system = rows(list);
        assertTrue(system.toString(), system.size() > 1 && system.get(1).contains("新店开业"));
    }

    /** The followed barbers; unfollowing one removes it on the server and from the list. */
    @Test
    public void followedBarbersUnfollow() {
        login();
        Store store = TestBackend.store();
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.collection_lv);
        TestBackend.await(() -> list.getAdapter() != null);
        List<String> barbers = rows(list);
        assertTrue(barbers.toString(), barbers.size() == 2 && barbers.get(0).contains("Tony") && barbers.get(1).contains("Lily"));

        // Keeps the follow record of barber 1 so it can be put back after the test.
        JsonObject follow = store.find("collections", "barberid", "1");
        try {
            // getView builds a fresh row 0 (Tony), and its unfollow button is clicked directly.
            // This relies on the listener the adapter sets while building the row.
            TestBackend.click(list.getAdapter().getView(0, null, list).findViewById(R.id.mycollection_btn));
            TestBackend.await(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, store.find("collections", "barberid", "1"));
            assertEquals(1, rows(list).size());
            assertTrue(rows(list).get(0).contains("Lily"));
        } finally {
            // Re-adds the record only if it is gone. The seed follow survives a failed assertion,
            // and no duplicate is added if unfollow never happened.
            if (store.find("collections", "barberid", "1") == null) {
                store.table("collections").add(follow);
            }
        }
    }

    /** The invite rules page and sharing the invite link after fetching the user. */
    @Test
    public void inviteFriends() {
        invite(NewUserActivity.class, R.id.newuser_jz, R.id.newuser_yq, "222", "邀请好友注册");
    }

    /** The recruiting rules page and sharing the recruit link. */
    @Test
    public void recruitBarbers() {
        invite(NewBarberActivity.class, R.id.newbarber_jz, R.id.newbarber_yq, "221", "邀请技师注册");
    }

    /**
     * Shared by both invite tests. type is the page type the rules button must send, and rules is
     * text the served page must contain.
     */
    private static void invite(Class<? extends Activity> screen, int rulesId, int inviteId, String type, String rules) {
        login();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TestBackend.click(activity.findViewById(rulesId));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(type, page.getStringExtra("type"));
        BaseWebview web = Robolectric.buildActivity(BaseWebview.class, page).setup().get();
        // Reads the url the WebView was asked to load and fetches it from the backend. The body is
        // passed as the message so a failure shows it.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.basewebview)).getLastLoadedUrl();
        assertTrue(fetch(url), fetch(url).contains(rules));

        TestBackend.click(activity.findViewById(inviteId));
        // Sharing to WeChat is judged by logs: the test waits until something is logged under the
        // tag throw, then requires an entry under plat.
        TestBackend.click(popup().findViewById(R.id.lin_wx));
        TestBackend.await(() -> !ShadowLog.getLogsForTag("throw").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("plat").isEmpty());
    }

    /** Stores a fresh login of user 1 where the app keeps it. */
    private static void login() {
        // User 1 is the account the tests above expect, with two saved addresses and follows of
        // Tony and Lily.
        TestBackend.logInV1(TestBackend.store().byId("users", 1));
    }
}
