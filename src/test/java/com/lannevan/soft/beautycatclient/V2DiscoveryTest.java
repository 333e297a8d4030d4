/*
 * Drives the app's V2 discovery screens end to end under Robolectric, against the in-process
 * backend that TestBackend starts once for the class. Each test logs user 1 in and builds an
 * activity, often from the intent an earlier screen recorded as started. It waits with
 * TestBackend.await for asynchronous loads, then clicks views and checks adapter rows, toasts,
 * started intents and the backend store's tables. The helpers read list and recycler items by
 * building and binding them through the adapter, so the checks see every item and not only what is
 * laid out. Follow toggles are undone, but added comments, replies, likes and searches remain, so
 * those tests compare against counts or snapshots taken just before.
 */
package com.lannevan.soft.beautycatclient;

import static com.lannevan.soft.beautycatclient.TestBackend.click;
import static com.lannevan.soft.beautycatclient.TestBackend.clickRow;
import static com.lannevan.soft.beautycatclient.TestBackend.popup;
import static com.lannevan.soft.beautycatclient.TestBackend.rows;
import static com.lannevan.soft.beautycatclient.TestBackend.text;
import static com.lannevan.soft.beautycatclient.TestBackend.textViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.activity.community.NoteHuiFu2Activity;
import com.lannevan.soft.beautycatclient.activity.community.WorkIntrolActivity;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailActivity;
import com.lannevan.soft.beautycatclient.activity.main.BannerDetailTwoActivity;
import com.lannevan.soft.beautycatclient.activity.main.HairActivity;
import com.lannevan.soft.beautycatclient.activity.main.LocationActivity;
import com.lannevan.soft.beautycatclient.activity.main.MainPInglunActivity;
import com.lannevan.soft.beautycatclient.activity.main.MakeOrderActivity;
import com.lannevan.soft.beautycatclient.activity.main.SearchActivity;
import com.lannevan.soft.beautycatclient.activity.main.SearchBannerFragment;
import com.lannevan.soft.beautycatclient.activity.main.SearchHairFragment;
import com.lannevan.soft.beautycatclient.activity.main.SearchResultActivity;
import com.lannevan.soft.beautycatclient.activity.main.SearchShopFragment;
import com.lannevan.soft.beautycatclient.activity.main.ShopDetailActivity;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.pili.pldroid.player.widget.PLVideoView;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;


/** The V2 discovery screens against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class V2DiscoveryTest {

    /**
     * Runs once before any test of the class, so all tests talk to the one backend started here
     * and share its store.
     */
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /** A nearby place is chosen; then a city is picked from the list and a suggestion in it chosen. */
    @Test
    public void locationPicksCityAndSuggestion() {
        login();
        // Sets the stored city before the activity is built, so the screen starts from a known
        // city rather than one left by an earlier test.
        new Constant().setSPKeyValue(Constant.CITY_NAME, "上海市");
        LocationActivity nearby = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ListView near = nearby.findViewById(R.id.location_nearaddress);
        // The nearby list's adapter stays null until the backend answers, so the test waits on it
        // before reading any row.
        TestBackend.await(() -> near.getAdapter() != null);
        // At least two rows are required because row 1 is clicked next, and row 0 must be the
        // seeded place.
        assertTrue(rows(near).toString(), rows(near).size() > 1 && rows(near).get(0).contains("上海环球金融中心"));
        clickRow(near, 1);
        // Finishing is awaited rather than checked at once, since it can happen only after work
        // that follows the click.
        TestBackend.await(nearby::isFinishing);
        assertEquals("东方明珠广播电视塔", new Constant().getSPKeyValue(Constant.STREET));
        // Only the start of the latitude is compared, so the number of decimals the app stores
        // does not matter.
        assertTrue(new Constant().getSPKeyValue(Constant.LATITUDE).startsWith("31.24"));

        // A second, fresh activity is built for the city-picking flow, because the first one has
        // finished.
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();

        click(activity.findViewById(R.id.location_selectaddress));
        // The city list lives in a popup window, not in the activity's own view tree, so it is
        // found through the latest popup.
        RecyclerView cities = popup().findViewById(R.id.city_rcl);
        TestBackend.await(() -> cities.getAdapter() != null);
        assertTrue(cards(cities).toString(), cards(cities).containsAll(Arrays.asList("北京市", "上海市", "深圳市")));
        // card() binds a fresh view holder for the city's position, so clicking its first TextView
        // runs the click handler bound for that city without the item being laid out.
        click(textViews(card(cities, cards(cities).indexOf("北京市"))).get(0));
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.location_city)).getText().toString());

        ((EditText) activity.findViewById(R.id.location_edt)).setText("王府井");
        // Typing into the field is what starts the suggestion query; the adapter may exist before
        // results arrive, so the wait also requires at least one row.
        ListView suggestions = activity.findViewById(R.id.location_poi_lv);
        TestBackend.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        assertEquals("[王府井百货大楼]", rows(suggestions).toString());
        clickRow(suggestions, 0);
        // Checked without waiting, so choosing a suggestion must finish the screen within the
        // click itself.
        assertTrue(activity.isFinishing());
        // The city picked in the popup has replaced the one seeded at the start, and the latitude
        // prefix moves with it.
        assertEquals("北京市", new Constant().getSPKeyValue(Constant.CITY_NAME));
        assertEquals("王府井百货大楼", new Constant().getSPKeyValue(Constant.STREET));
        assertTrue(new Constant().getSPKeyValue(Constant.LATITUDE).startsWith("39.91"));
    }

    /** The server's history shows and opens results; an empty search only hints; the history is cleared. */
    @Test
    public void searchHistoryOpensResultsAndIsCleared() {
        login();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GridView history = activity.findViewById(R.id.gridview);
        // More than one entry is awaited because both seeded history words are checked next.
        TestBackend.await(() -> history.getAdapter().getCount() > 1);
        assertTrue(rows(history).toString(), rows(history).containsAll(Arrays.asList("Tony", "短发")));
        // The row index is looked up by its text, so the check does not depend on the order in
        // which the server returns the history.
        clickRow(history, rows(history).indexOf("Tony"));
        // Under Robolectric the result screen is only recorded as started, so the search word is
        // read from that intent's content extra.
        assertEquals("Tony", shadowOf(activity).getNextStartedActivity().getStringExtra("content"));

        ((EditText) activity.findViewById(R.id.edit)).setText("  ");
        // Two spaces count as empty: the app only shows the hint toast and starts nothing, which
        // the null next intent confirms.
        click(activity.findViewById(R.id.search));
        assertEquals(activity.getString(R.string.tips_search_content), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.record_delete));
        // Clearing asks for confirmation first; the dialog's positive button is pressed directly.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.await(() -> history.getAdapter().getCount() == 0);
        assertEquals(activity.getString(R.string.success_delete), ShadowToast.getTextOfLatestToast());
        // The table is checked as JSON text; the comma after userid 1 keeps the match from also
        // hitting ids such as 10.
        assertFalse(TestBackend.store().table("searches").toString().contains("\"userid\":1,"));
    }

    /** One search fills the stylist and style tabs; a new one the shop tab, whose row opens the shop. */
    @Test
    public void searchResultTabs() {
        login();
        // The search word goes in the content extra, the same extra SearchActivity puts on the
        // intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("content", "发");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // tab() throws if no fragment of that class is attached, so these lookups need all result
        // tabs created by setup.
        RecyclerView works = tab(activity, SearchHairFragment.class).findViewById(R.id.listview);
        ListView barbers = tab(activity, SearchBannerFragment.class).findViewById(R.id.listview);
        // The stylist and style tabs load separately, so the wait covers both before either is
        // asserted.
        TestBackend.await(() -> works.getAdapter().getItemCount() > 1 && barbers.getAdapter().getCount() == 3);
        // Four cards are expected; cards() joins all texts of a card with spaces, so the fourth
        // must hold both the style name and the stylist name.
        assertTrue(cards(works).toString(), cards(works).size() == 4 && cards(works).get(3).contains("商务油头") && cards(works).get(3).contains("Tony"));
        assertTrue(rows(barbers).toString(), rows(barbers).get(0).contains("Tony"));
        // The third stylist row is built through the adapter and its layout view clicked, which is
        // expected to open that stylist's page.
        click(barbers.getAdapter().getView(2, null, barbers).findViewById(R.id.layout));
        Intent barber = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), barber.getComponent().getClassName());

        // The shop tab is selected before the new search so its fragment shows the results; the
        // search word is also stored in the searches table.
        click(activity.findViewById(R.id.tab3));
        ((EditText) activity.findViewById(R.id.edit)).setText("北京");
        click(activity.findViewById(R.id.search));
        ListView shops = tab(activity, SearchShopFragment.class).findViewById(R.id.listview);
        TestBackend.await(() -> shops.getAdapter().getCount() == 2);
        assertTrue(TestBackend.store().table("searches").toString().contains("北京"));
        // The shop is accepted in either row, so the test does not fix the order of shop results.
        assertTrue(rows(shops).toString(), rows(shops).get(0).contains("星光美发") || rows(shops).get(1).contains("星光美发"));
        // Row 1 is clicked whichever shop it holds; the checks after it only look at the target
        // screen and the name extra.
        clickRow(shops, 1);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("shop", shop.getStringExtra("name"));
    }

    /** A hairstyle's pictures, projects and comments; an empty comment is refused; a project is picked; the stylist (un)followed. */
    @Test
    public void hairstyleShowsProjectsCommentsAndFollows() {
        login();
        WorkIntrolActivity activity = openWork(1);
        // The Banner's first child is its ViewPager, whose adapter must report two pages for
        // hairstyle 1.
        assertEquals(2, ((ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        ListView projects = activity.findViewById(R.id.introl_project_listview);
        ListView comments = activity.findViewById(R.id.introl_list_pinglun);
        // Projects and comments come from separate answers, so both counts are awaited together.
        TestBackend.await(() -> projects.getCount() == 2 && comments.getCount() == 2);
        // Each project row reads as name, currency sign and price with one decimal, and the whole
        // list is compared as one string.
        assertEquals("[洗剪吹 ￥ 68.0, 烫发(短发) ￥ 388.0]", rows(projects).toString());
        assertTrue(rows(comments).toString(), rows(comments).toString().contains("适合圆脸吗？"));

        // Sending with the comment box still empty only shows a hint toast.
        click(activity.findViewById(R.id.work_introl_pinglun_ok));
        assertEquals(activity.getString(R.string.tips_edit_pinglun), ShadowToast.getTextOfLatestToast());
        // Picking the second project sets the selected text and the price carried into the order,
        // 388.0 in the extra checked below.
        clickRow(projects, 1);
        assertEquals("烫发(短发)", text(activity, R.id.introl_project_select_txt));
        click(activity.findViewById(R.id.dingzhitongkuan));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(388.0, order.getDoubleExtra("price", 0), 0);

        AdapterView<?> styles = activity.findViewById(R.id.introl_list_faxingcanshu);
        // The parameter count is taken before following, because each follow reloads the details
        // and a repeated append would grow this list.
        int shown = styles.getCount();
        assertTrue(shown > 0);
        followTwice(activity, R.id.work_introl_guanzhu, R.mipmap.yiguanzhu, R.mipmap.guanzhu);
        // Each follow reloads the details; the hairstyle parameters are listed once still.
        assertEquals(shown, styles.getCount());
    }

    /** A video hairstyle plays in the player and the overlay closes when it ends. */
    @Test
    public void videoHairstylePlays() {
        login();
        // Hairstyle 5 is opened because its page is expected to show the video layout.
        WorkIntrolActivity activity = openWork(5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_layout).getVisibility());
        click(activity.findViewById(R.id.video));
        PLVideoView player = activity.findViewById(R.id.pl_video);
        // The player must be playing right after the tap, and the overlay stays visible until
        // playback ends, which the final wait observes.
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative).getVisibility());
        TestBackend.await(() -> activity.findViewById(R.id.relative).getVisibility() == View.GONE);
    }

    /** Sharing as a mini-program card: without WeChat nothing is sent and the screen stays. */
    @Test
    public void shareHairstyleWithoutWeChat() {
        login();
        WorkIntrolActivity activity = openWork(1);
        click(activity.findViewById(R.id.main_title_right_img));
        // The title's right image opens a share popup, which is reached as the application's
        // latest popup window.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.share_money));
        assertFalse(share.isShowing());
        // With no messaging app to receive it, the SDK only logs a failed sendReq under this tag;
        // that log line shows nothing was sent.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(activity.isFinishing());
    }

    /** Related hairstyles of the same sex show below; "more" lists those with the chosen style. */
    @Test
    public void relatedHairstyles() {
        login();
        WorkIntrolActivity activity = openWork(1);
        RecyclerView related = activity.findViewById(R.id.xiangguan_recycleview);
        // Related hairstyles load after the details, so more than one card is awaited before
        // checking that the excluded style is absent.
        TestBackend.await(() -> related.getAdapter().getItemCount() > 1);
        assertTrue(cards(related).toString(), cards(related).stream().noneMatch(c -> c.contains("法式波波头")));
        click(activity.findViewById(R.id.xiangguan_more));
        Intent more = shadowOf(activity).getNextStartedActivity();
        // The more button is expected to pass type 3, and HairActivity is then built from that
        // same intent.
        assertEquals(3, more.getIntExtra("type", 0));
        HairActivity hair = Robolectric.buildActivity(HairActivity.class, more).setup().get();
        RecyclerView list = hair.findViewById(R.id.listview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(cards(list).toString(), cards(list).get(1).contains("商务油头"));
        // Clicking card 1's works_item must open hairstyle 5 and carry the chosen tag in the name
        // extra.
        click(card(list, 1).findViewById(R.id.works_item));
        Intent work = shadowOf(hair).getNextStartedActivity();
        assertEquals(5, work.getIntExtra("id", 0));
        assertEquals("短发", work.getStringExtra("name"));
    }

    /** All comments of a hairstyle; one is liked and a new one posted. */
    @Test
    public void readLikeAndPostComments() {
        login();
        click(openWork(1).findViewById(R.id.pinglun_more));
        // The work activity is not kept in a variable, so the started intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainPInglunActivity activity = Robolectric.buildActivity(MainPInglunActivity.class, intent).setup().get();
        ListView comments = activity.findViewById(R.id.pinglun_listview);
        TestBackend.await(() -> comments.getAdapter() != null && comments.getCount() > 1);
        int before = comments.getCount();
        // The likes table is kept as text; the wait below passes on any change, like or unlike, so
        // it holds whether or not comment 0 was already liked.
        String likes = TestBackend.store().table("likes").toString();
        click(comments.getAdapter().getView(0, null, comments).findViewById(R.id.pinglun_item_layout_zan));
        TestBackend.await(() -> !likes.equals(TestBackend.store().table("likes").toString()));

        ((EditText) activity.findViewById(R.id.edit)).setText("发型很好看");
        click(activity.findViewById(R.id.pinglun_ok));
        // Waiting for before + 1 rows means a plain reload with the same rows does not pass.
        TestBackend.await(() -> comments.getCount() == before + 1);
        assertEquals(activity.getString(R.string.success_pinglun), ShadowToast.getTextOfLatestToast());
        // The new comment is expected in the first row.
        assertTrue(rows(comments).get(0), rows(comments).get(0).contains("发型很好看"));
    }

    /** A comment opens with its replies; an empty reply is refused; the comment and then a reply are answered. */
    @Test
    public void replyToCommentAndToReply() {
        login();
        WorkIntrolActivity work = openWork(1);
        ListView comments = work.findViewById(R.id.introl_list_pinglun);
        TestBackend.await(() -> comments.getCount() > 1);
        // The seeded comment's row is found by its text, since either of the two rows may hold it.
        int row = rows(comments).get(0).contains("适合圆脸吗？") ? 0 : 1;
        clickRow(comments, row);
        Intent intent = shadowOf(work).getNextStartedActivity();
        // That comment must have id 4, the commentid checked in the replies table at the end.
        assertEquals(4, intent.getIntExtra("commentId", 0));
        NoteHuiFu2Activity activity = Robolectric.buildActivity(NoteHuiFu2Activity.class, intent).setup().get();
        ListView replies = activity.findViewById(R.id.huifu_listview);
        // The wait covers both the replies and the comment header, which are filled separately.
        TestBackend.await(() -> replies.getCount() > 0 && text(activity, R.id.huifu_content).length() > 0);
        assertEquals("适合圆脸吗？", text(activity, R.id.huifu_content));
        int before = replies.getCount();

        click(activity.findViewById(R.id.huifu_ok));
        // Sending an empty reply only shows a hint toast.
        assertEquals(activity.getString(R.string.tips_edit_huifu), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit)).setText("可以试试");
        click(activity.findViewById(R.id.huifu_ok));
        TestBackend.await(() -> replies.getCount() == before + 1);
        // Clicking a reply row switches the target from the comment to that reply, so the next
        // send is stored with replytype 2 and that reply's id.
        clickRow(replies, 0);
        ((EditText) activity.findViewById(R.id.edit)).setText("谢谢建议");
        click(activity.findViewById(R.id.huifu_ok));
        TestBackend.await(() -> replies.getCount() == before + 2);
        assertTrue(rows(replies).toString(), rows(replies).toString().contains("谢谢建议"));
        // The stored JSON must show comment 4, replytype 2 and replyid 3; the trailing comma keeps
        // replyid 3 from matching 30.
        assertTrue(TestBackend.store().table("replies").toString().contains("\"commentid\":4,\"replytype\":2,\"replyid\":3,"));
    }

    /** A stylist's services, reviews and works; booking with nothing picked is refused; a colour is picked; follow; the shop opens. */
    @Test
    public void stylistPage() {
        login();
        click(openWork(1).findViewById(R.id.yuyue));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), intent.getComponent().getClassName());
        BannerDetailActivity activity = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
        ListView services = activity.findViewById(R.id.listview1);
        // The page is ready once the stylist name reads Tony and all three services are listed.
        TestBackend.await(() -> "Tony".equals(text(activity, R.id.banner_name)) && services.getCount() == 3);
        assertEquals("星光美发", text(activity, R.id.shop_name));

        click(activity.findViewById(R.id.yuyue));
        // Booking before any service is picked only shows a hint toast.
        assertEquals(activity.getString(R.string.tips_select_project), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("洗剪吹", "染发", "烫发"), services(services));
        // Service 1 has choices, so clicking it opens a popup with a grid of lengths and a list of
        // colours instead of selecting it at once.
        clickRow(services, 1);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("短发", "长发"), rows(pop.findViewById(R.id.gridview)));
        clickRow(pop.findViewById(R.id.gridview), 0);
        ListView colours = pop.findViewById(R.id.listview);
        assertEquals(2, colours.getCount());
        clickRow(colours, 1);
        click(pop.findViewById(R.id.yuyue));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeOrderActivity.class.getName(), order.getComponent().getClassName());
        // Both content and sId end with a comma after the single picked service; 328.0 is the
        // price of the chosen length and colour.
        assertEquals("染发(短发-亚麻灰),", order.getStringExtra("content"));
        assertEquals("212,", order.getStringExtra("sId"));
        assertEquals(328.0, order.getDoubleExtra("price", 0), 0);

        ListView reviews = activity.findViewById(R.id.listview2);
        click(activity.findViewById(R.id.tab2));
        // The reviews tab is selected first, and then the row count is awaited.
        TestBackend.await(() -> reviews.getCount() == 2);
        assertTrue(rows(reviews).toString(), rows(reviews).get(0).contains("油头很精神") && rows(reviews).get(1).contains("剪得很满意"));
        RecyclerView works = activity.findViewById(R.id.listview3);
        click(activity.findViewById(R.id.tab3));
        TestBackend.await(() -> works.getAdapter().getItemCount() == 2);
        followAndOpenShop(activity);
    }

    /** The same page with the works first, then reviews; a service without choices is booked. */
    @Test
    public void stylistPageSecondLayout() {
        login();
        // Tapping the stylist name opens the second layout of the stylist page.
        click(openWork(1).findViewById(R.id.introl_name));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BannerDetailTwoActivity activity = Robolectric.buildActivity(BannerDetailTwoActivity.class, intent).setup().get();
        RecyclerView works = activity.findViewById(R.id.listview3);
        TestBackend.await(() -> "Tony".equals(text(activity, R.id.banner_name)) && works.getAdapter().getItemCount() == 2);
        assertTrue(cards(works).toString(), cards(works).toString().contains("商务油头"));
        ListView reviews = activity.findViewById(R.id.listview2);
        click(activity.findViewById(R.id.tab2));
        TestBackend.await(() -> reviews.getCount() == 2);
        ListView services = activity.findViewById(R.id.listview1);
        click(activity.findViewById(R.id.tab1));
        TestBackend.await(() -> services.getCount() == 3);
        clickRow(services, 0);
        // Service 0 has no choices, so one click selects it and booking goes on without a popup,
        // giving its name with a comma and 68.0.
        click(activity.findViewById(R.id.yuyue));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("洗剪吹,", order.getStringExtra("content"));
        assertEquals(68.0, order.getDoubleExtra("price", 0), 0);
        followAndOpenShop(activity);
    }

    /** A shop's info, facilities, stylists and reviews; a stylist opens; the shop is called and navigated to. */
    @Test
    public void shopPage() throws Exception {
        login();
        // Shop 1 is opened with the same name extra that the search result row sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", 1).putExtra("name", "shop");
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        GridView facilities = activity.findViewById(R.id.shop_setting_grid);
        AdapterView<?> barbers = activity.findViewById(R.id.shop_banner_list);
        ListView reviews = activity.findViewById(R.id.shop_pingjia_list);
        // Facilities, stylists and reviews fill from the loaded data, so all three counts are
        // awaited together.
        TestBackend.await(() -> facilities.getCount() == 3 && barbers.getAdapter().getCount() == 2 && reviews.getCount() > 1);
        assertEquals("星光美发", text(activity, R.id.shop_name));
        assertEquals("北京市东城区王府井大街 1 号", text(activity, R.id.shop_location));
        assertEquals("[免费WiFi, 停车位, 免费饮品]", rows(facilities).toString());
        assertTrue(rows(barbers).toString(), rows(barbers).get(0).contains("Tony") && rows(barbers).get(1).contains("Kevin"));
        assertTrue(rows(reviews).toString(), rows(reviews).toString().contains("停车方便"));
        // The second stylist's booking button must open stylist 2.
        click(barbers.getAdapter().getView(1, null, barbers).findViewById(R.id.yuyue));
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));

        // CALL_PHONE is granted before the click so that confirming the dialog leads straight to
        // the call intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity.findViewById(R.id.call));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-88880001", call.getDataString());

        ComponentName map = new ComponentName("map.app", "map.app.Map");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(map);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(map, geo);
        click(activity.findViewById(R.id.location));
        Intent route = shadowOf(activity).getNextStartedActivity();
        // Only the start holding the shop's coordinates is compared, so any query text the app
        // appends is left free.
        assertTrue(route.getDataString(), route.getDataString().startsWith("geo:39.91537,116.40386"));
    }

    /** Stores a fresh login of user 1 where V2 keeps it. */
    private static void login() {
        // Reads user 1 from the seeded store and hands it to TestBackend, so each screen's
        // requests are made as that user.
        TestBackend.logInV2(TestBackend.store().byId("users", 1));
    }

    /** Opens a hairstyle as the home feed does (tag 短发 chosen) and waits for its details. */
    private static WorkIntrolActivity openWork(int id) {
        // The intent extras mirror what the feed passes; only the id changes between callers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkIntrolActivity.class)
                .putExtra("id", id).putExtra("type", 1).putExtra("name", "短发");
        WorkIntrolActivity activity = Robolectric.buildActivity(WorkIntrolActivity.class, intent).setup().get();
        // The details count as loaded once the name view shows text, so callers can read the page
        // straight away.
        TestBackend.await(() -> text(activity, R.id.introl_name).length() > 0);
        return activity;
    }

    /**
     * Follows or unfollows stylist 1 with the button and then undoes it (other tests rely on the
     * seeded follows); each time the server and the button's icon change.
     */
    private static void followTwice(Activity activity, int button, int followedIcon, int notFollowedIcon) {
        ImageView icon = activity.findViewById(button);
        // Two passes: the first flips the seeded state and the second restores it.
        for (int i = 0; i < 2; i++) {
            // The state is read from the store before each click, so the expected icon is its
            // opposite: when followed is true, the not-followed icon must appear.
            boolean followed = following(1);
            click(icon);
            // The wait needs both the store change and the icon change, so a click that updates
            // only one of them keeps it waiting.
            TestBackend.await(() -> following(1) != followed
                    && shadowOf(icon.getDrawable()).getCreatedFromResId() == (followed ? notFollowedIcon : followedIcon));
        }
    }

    private static boolean following(int barber) {
        // Matches the follow row as JSON text; the comma after the id keeps barber 1 from matching
        // 10 or 12.
        return TestBackend.store().table("follows").toString().contains("\"userid\":1,\"barberid\":" + barber + ",");
    }

    /** The service names of a stylist's service list. */
    private static List<String> services(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh through the adapter, so the names come from adapter data,
            // not from rows laid out on screen.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** (Un)follows stylist 1 from the page's title and back, then opens the stylist's shop. */
    private static void followAndOpenShop(Activity activity) {
        // The stylist page's title uses its own pair of icons, passed here in place of the
        // hairstyle page's.
        followTwice(activity, R.id.title_guanzhu, R.mipmap.guanzhu_fill, R.mipmap.guanzhu_white);
        click(activity.findViewById(R.id.shop_layout));
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("id", 0));
    }

    /** The view of the result tab of the given class. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // get() throws if no fragment of that class is attached, which fails the test at this
        // point.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** The texts of each card the recycler's adapter makes, joined per card. */
    private static List<String> cards(RecyclerView list) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A card's texts are joined with a space, so a contains check on one card can match
            // across two neighbouring views.
            cards.add(textViews(card(list, i)).stream().map(t -> t.getText().toString()).collect(Collectors.joining(" ")));
        }
        return cards;
    }

    /** The card the recycler's adapter makes for a position. */
    private static View card(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound for the position instead of reading laid-out children,
        // so off-screen positions can be read and clicks on it run the handlers bound for that
        // position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
