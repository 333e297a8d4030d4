package server;

import static server.Api.v1;
import static server.Api.v1User;
import static server.Api.v1err;
import static server.V1.given;
import static server.V1.number;
import static server.V1.page;
import static server.V1.text;
import static server.V1.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * V1 browsing (bill/HomeBill, BarberInfoBill, ShopInfoBill, CodeAdapter): banners, cities,
 * honors, barbers, shops, works with their likes, services and prices. Lists near the caller are
 * nearest first; "distance" (metres) limits them; "sfield" sorts (SortValues: barbers 3 / 4 by their
 * lowest price up / down, shops 3 by their barbers' likes). The booking variants (getbespeakbarber /
 * getbespeakshop) keep only barbers free at the asked date and time (see {@link V1Booking#free}).
 */
public class V1Home implements BackendServer.Area {

    @Override
    public void register(BackendServer s) {
        s.v1("getbanner", r -> {
            JsonArray banners = new JsonArray();
            for (JsonObject b : V1.rows(r.store, "banners", b -> true)) {
                JsonObject o = b.deepCopy();
                if (text(b, "url").startsWith("/")) {
                    o.addProperty("url", r.base + text(b, "url"));
                }
                banners.add(o);
            }
            return v1(banners);
        });
        s.v1("getAllCity", r -> v1(r.store.table("cities")));
        s.v1("gethonor", r -> v1(r.store.table("honors")));

        s.v1("gettopbarberlist", r -> {
            List<JsonObject> barbers = V1.rows(r.store, "barbers", b -> true);
            barbers.sort(Comparator.comparingDouble(b -> -praise(r.store, b)));
            return v1(page(r, barbers, b -> {
                JsonObject o = V1.barber(b);
                JsonArray imgs = new JsonArray();
                for (JsonObject w : where(r.store, "works", "barberid", text(b, "id"))) {
                    if (imgs.size() < 4) {
                        imgs.add(Rows.obj("imgurl", w.get("imgurl")));
                    }
                }
                o.add("imgs", imgs);
                return o;
            }));
        });
        s.v1("getbarberlist", r -> v1(barbers(r, false)));
        s.v1("getbespeakbarber", r -> v1(barbers(r, true)));
        s.v1("getbarberbyid", r -> v1(V1.barber(V1.need(r, "barbers", "uid", "该技师不存在"))));
        s.v1("getuserservicerange", r -> {
            JsonObject barber = V1.need(r, "barbers", "id", "该技师不存在");
            JsonObject shop = V1.shopOf(r.store, barber);
            JsonObject o = V1.fields(new JsonObject(), shop, "latitude", "longitude");
            o.addProperty("servicerange", (int) number(barber, "servicerange"));
            return v1(o);
        });

        s.v1("getbarbershoplist", r -> {
            if (given(r, "id") != null) {
                return v1(V1.shop(r, V1.need(r, "shops", "id", "该店铺不存在")));
            }
            return v1(shops(r, false));
        });
        s.v1("getbespeakshop", r -> v1(shops(r, true)));
        s.v1("getshopbyid", r -> {
            return v1(V1.shop(r, V1.need(r, "shops", "sid", "该店铺不存在")));
        });

        s.v1("getworklist", r -> {
            // A work's sex is stored 1 men / 0 women; V1's filter sends 1 men / 2 women.
            List<JsonObject> works = V1.rows(r.store, "works", w -> matches(r, "sex", "0".equals(text(w, "sex")) ? "2" : text(w, "sex"))
                    && matches(r, "barberid", text(w, "barberid")) && matches(r, "hairlong", text(w, "hairlong")));
            works = V1.near(r, works, w -> V1.shopOf(r.store, r.store.find("barbers", "id", text(w, "barberid"))));
            return v1(page(r, works, w -> V1.work(r.store, w)));
        });
        s.v1("gettopworklist", r -> {
            List<JsonObject> works = V1.rows(r.store, "works", w -> true);
            works.sort(Comparator.comparingDouble(w -> -number(w, "praise")));
            return v1(page(r, works, w -> V1.work(r.store, w)));
        });
        s.v1("getworkdetail", r -> {
            JsonObject work = V1.need(r, "works", "id", "作品不存在");
            work.addProperty("browse", (int) number(work, "browse") + 1);
            JsonObject o = V1.work(r.store, work);
            JsonArray imgs = new JsonArray();
            imgs.add(Rows.obj("imgurl", work.get("imgurl")));
            o.add("imgList", imgs);
            JsonObject user = Api.viewer(r);
            o.addProperty("islike", user != null && like(r.store, user, work) != null);
            return v1(o);
        });
        s.v1("addpraise", r -> praise(r, true));
        s.v1("delpraise", r -> praise(r, false));

        s.v1("getallservice", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject service : V1.rows(r.store, "services", x -> true)) {
                JsonObject o = V1.fields(new JsonObject(), service, "id", "name", "title=name", "price");
                List<JsonObject> offers = where(r.store, "barberServices", "serviceid", text(service, "id"));
                o.addProperty("door", offers.stream().anyMatch(x -> "1".equals(text(x, "door"))) ? "1" : "0");
                o.addProperty("store", offers.stream().anyMatch(x -> "1".equals(text(x, "store"))) ? "1" : "0");
                out.add(o);
            }
            return v1(out);
        });
        s.v1("getbarberservice", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject offer : where(r.store, "barberServices", "barberid", r.str("id"))) {
                out.add(barberService(r.store, offer));
            }
            return v1(out);
        });
        s.v1("getserviceprice", r -> {
            for (JsonObject offer : where(r.store, "barberServices", "barberid", r.str("id"))) {
                if (text(offer, "serviceid").equals(r.str("sid"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", text(offer, "id"));
                    o.addProperty("price", text(offer, "price"));
                    return v1(o);
                }
            }
            throw v1err(-1, "该技师不提供此服务");
        });
    }

    /** ServiceInfo of one barber's offer: id is the offer's, serviceid the catalogue's. */
    static JsonObject barberService(Store store, JsonObject offer) {
        JsonObject o = V1.fields(new JsonObject(), offer, "id", "serviceid", "price", "door", "store");
        o.addProperty("name", V1.serviceName(store, offer));
        o.addProperty("title", V1.serviceName(store, offer));
        return o;
    }

    /** True when the request leaves the filter open or gives the row's value. */
    private static boolean matches(Req r, String param, String value) {
        String want = given(r, param);
        return want == null || want.equals(value);
    }

    private static double praise(Store store, JsonObject barber) {
        return where(store, "works", "barberid", text(barber, "id")).stream().mapToDouble(w -> number(w, "praise")).sum();
    }

    private static JsonArray barbers(Req r, boolean booking) {
        JsonObject honor = r.store.find("honors", "id", given(r, "honor"));
        String name = given(r, "name");
        String serviceid = given(r, "serviceid");
        List<JsonObject> list = V1.rows(r.store, "barbers", b ->
                (honor == null || text(honor, "name").equals(text(b, "honor")))
                        && (name == null || text(b, "name").contains(name))
                        && (!booking || matches(r, "shopid", text(b, "shopid"))
                        && (serviceid == null || where(r.store, "barberServices", "barberid", text(b, "id")).stream()
                        .anyMatch(o -> serviceid.equals(text(o, "serviceid"))))
                        && V1Booking.free(r.store, text(b, "id"), r.str("date"), r.str("time"))));
        list = V1.near(r, list, b -> V1.shopOf(r.store, b));
        String sfield = given(r, "sfield");
        if ("3".equals(sfield) || "4".equals(sfield)) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(b -> where(r.store, "barberServices", "barberid",
                    text(b, "id")).stream().mapToDouble(o -> number(o, "price")).min().orElse(0));
            list.sort("3".equals(sfield) ? byPrice : byPrice.reversed());
        }
        return page(r, list, V1::barber);
    }

    private static JsonArray shops(Req r, boolean booking) {
        String configure = given(r, "configure");
        List<JsonObject> list = V1.rows(r.store, "shops", shop -> matches(r, "shopid", text(shop, "id"))
                && (configure == null || Arrays.asList(text(shop, "configure").split(","))
                .containsAll(Arrays.asList(configure.split(","))))
                && (!booking || where(r.store, "barbers", "shopid", text(shop, "id")).stream()
                .anyMatch(b -> matches(r, "barberid", text(b, "id"))
                        && V1Booking.free(r.store, text(b, "id"), r.str("date"), r.str("time")))));
        list = V1.near(r, list, shop -> shop);
        if ("3".equals(given(r, "sfield"))) {
            list.sort(Comparator.comparingDouble(shop -> -where(r.store, "barbers", "shopid", text(shop, "id")).stream()
                    .mapToDouble(b -> praise(r.store, b)).sum()));
        }
        return page(r, list, shop -> V1.shop(r, shop));
    }

    private static JsonObject like(Store store, JsonObject user, JsonObject work) {
        return Rows.first(store, "praises", "workid", work.get("id"), "userid", user.get("id"));
    }

    /** Likes or unlikes the work for the user; data = the work's new praise count. */
    private static JsonObject praise(Req r, boolean add) {
        JsonObject user = v1User(r);
        JsonObject work = V1.need(r, "works", "id", "作品不存在");
        JsonObject like = like(r.store, user, work);
        if (add && like == null) {
            JsonObject p = new JsonObject();
            p.add("userid", user.get("id"));
            p.add("workid", work.get("id"));
            r.store.insert("praises", p);
            work.addProperty("praise", (int) number(work, "praise") + 1);
        } else if (!add && like != null) {
            r.store.table("praises").remove(like);
            work.addProperty("praise", (int) number(work, "praise") - 1);
        }
        return v1(text(work, "praise"));
    }
}
