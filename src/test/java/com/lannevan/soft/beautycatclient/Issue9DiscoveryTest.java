package com.lannevan.soft.beautycatclient;

import static com.lannevan.soft.beautycatclient.TestBackend.click;
import static com.lannevan.soft.beautycatclient.TestBackend.clickRow;
import static com.lannevan.soft.beautycatclient.TestBackend.popup;
import static com.lannevan.soft.beautycatclient.TestBackend.rows;
import static com.lannevan.soft.beautycatclient.TestBackend.textViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.activity.main.LocationActivity;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Issue 9: the V2 discovery screens (jobs 65-75) against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class Issue9DiscoveryTest {

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /** Job 65: nearby places show; a city is picked from the list and a suggestion in it chosen. */
    @Test
    public void locationPicksCityAndSuggestion() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        login();
        new Constant().setSPKeyValue(Constant.CITY_NAME, "上海市");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ListView near = activity.findViewById(R.id.location_nearaddress);
        TestBackend.await(() -> near.getAdapter() != null);
        assertTrue(rows(near).toString(), rows(near).size() > 1 && rows(near).get(0).contains("上海环球金融中心"));

        click(activity.findViewById(R.id.location_selectaddress));
        RecyclerView cities = popup().findViewById(R.id.city_rcl);
        TestBackend.await(() -> cities.getAdapter() != null);
        List<TextView> cityViews = new ArrayList<>();
        RecyclerView.Adapter adapter = cities.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(cities, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            cityViews.addAll(textViews(holder.itemView));
        }
        TextView beijing = cityViews.stream().filter(t -> "北京市".equals(t.getText().toString())).findFirst().get();
        assertTrue(cityViews.stream().anyMatch(t -> "深圳市".equals(t.getText().toString())));
        click(beijing);
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.location_city)).getText().toString());

        ((EditText) activity.findViewById(R.id.location_edt)).setText("王府井");
        ListView suggestions = activity.findViewById(R.id.location_poi_lv);
        TestBackend.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        assertEquals("[王府井百货大楼]", rows(suggestions).toString());
        clickRow(suggestions, 0);
        assertTrue(activity.isFinishing());
        assertEquals("北京市", new Constant().getSPKeyValue(Constant.CITY_NAME));
        assertEquals("王府井百货大楼", new Constant().getSPKeyValue(Constant.STREET));
        assertTrue(new Constant().getSPKeyValue(Constant.LATITUDE).startsWith("39.91"));
    }

    /** Stores a fresh login of user 1 where V2 keeps it. */
    private static void login() {
        Store store = TestBackend.store();
        UserManager.getInstance().setToken(store.login(store.byId("users", 1)));
        UserManager.getInstance().setId("1");
    }
}
